/*
 * Copies a coroutine's debug state into fixed fields once, at construction: its context, creation
 * frame and stack trace, sequence number, state name, last thread, last frame and last stack
 * trace. Later reads never go back to the debug state. The last stack trace is stored privately
 * and exposed through a getter whose JVM name is lastObservedStackTrace.
 */
package lorlelin

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class ThreadSnapshot(info: CoroutineDebugState, context: CoroutineContext) {
    val context: CoroutineContext
    val creationFrame: CoroutineStackFrame?
    val sequenceNumber: Long
    val creationStackTrace: List<StackTraceElement>
    val state: String
    val lastThread: Thread?
    val lastFrame: CoroutineStackFrame?
    private val observedStackTrace: List<StackTraceElement>

    /**
     * Every field is read from info once, here.
     */
    init {
        this.context = context
        this.creationFrame = info.creationFrame()
        this.sequenceNumber = info.sequenceNumber
        this.creationStackTrace = info.creationStackTrace()
        this.state = info.stateName()
        this.lastThread = info.lastThread
        this.lastFrame = info.lastFrame()
        this.observedStackTrace = info.lastStackTrace()
    }

    /**
     * 最后观测到的堆栈。
     */
    @get:JvmName("lastObservedStackTrace")
    val lastObservedStackTrace: List<StackTraceElement>
        get() {
            // Returns the list captured in init, so repeated reads do not query the debug state
            // again.
            return observedStackTrace
        }

}
