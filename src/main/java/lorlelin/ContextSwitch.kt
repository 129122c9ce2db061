package lorlelin

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs suspending code in another context without dispatching to it (kotlinx.coroutines keeps its
 * own withContextUndispatched internal).
 */
internal object ContextSwitch {
    /**
     * Calls [block] with [value] at once on this thread, with [newContext] as its coroutine
     * context, and returns what it returns; [countOrElement] is accepted as kotlinx.coroutines
     * passes it and sets no thread-context elements here.
     */
    suspend fun <T, V> runUndispatched(newContext: CoroutineContext, value: V, countOrElement: Any, block: suspend (V) -> T): T =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            block.startCoroutineUninterceptedOrReturn(value, Continuation(newContext) { uCont.resumeWith(it) })
        }
}
