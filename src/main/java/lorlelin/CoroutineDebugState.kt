/*
 * A read-only view of one coroutine's debug record: its sequence number, last thread and state
 * name, and the frames and stack traces from its creation and its last recorded point.
 */
package lorlelin

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * What the coroutine debugger records of one coroutine, as ThreadSnapshot reads it
 * (kotlinx.coroutines keeps its own DebugCoroutineInfoImpl internal).
 */
interface CoroutineDebugState {
    val sequenceNumber: Long
    val lastThread: Thread?

    fun creationFrame(): CoroutineStackFrame?

    fun creationStackTrace(): List<StackTraceElement>

    fun stateName(): String

    fun lastFrame(): CoroutineStackFrame?

    fun lastStackTrace(): List<StackTraceElement>
}
