package lorlelin

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class ThreadSnapshot(info: CoroutineDebugState, context: CoroutineContext) {
    val context: CoroutineContext
    val exception: CoroutineStackFrame?
    val timeMillis: Long
    val stackTrace: List<StackTraceElement>
    val threadName: String
    val thread: Thread?
    val cause: CoroutineStackFrame?
    private val observedStackTrace: List<StackTraceElement>

    /**
     * Every field is read from info once, here. timeMillis holds info.sequenceNumber and
     * threadName holds info.stateName().
     */
    init {
        this.context = context
        this.exception = info.creationFrame()
        this.timeMillis = info.sequenceNumber
        this.stackTrace = info.creationStackTrace()
        this.threadName = info.stateName()
        this.thread = info.lastThread
        this.cause = info.lastFrame()
        this.observedStackTrace = info.lastStackTrace()
    }

    /**
     * 最后观测到的堆栈。
     */
    @get:JvmName("lastObservedStackTrace")
    val lastObservedStackTrace: List<StackTraceElement>
        get() {
            return observedStackTrace
        }

}
