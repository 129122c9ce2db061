package lorlelin

import kotlin.coroutines.Continuation

/**
 * 句柄接口；[context] 返回结果类型为 [R] 的续体。
 */
@InternalApi
interface CoroutineHandle<R> {
    /**
     * Both receive methods return Any?, so callers must cast the result.
     */
    fun receive(descriptor: SelectDescriptor): Any?

    fun receiveResult(pending: LinkedNode.Preparation?): Any?

    fun attachHandle(handle: Disposable)

    fun fail(exception: Throwable)

    fun isClosed(): Boolean

    fun isActive(): Boolean

    fun context(): Continuation<R>
}
