/*
 * Declares a handle that can be completed through an atomic descriptor or a pending prepare
 * operation, carry a disposable handle, be failed with an exception, report whether it is closed
 * or active, and expose its continuation of type R.
 */
package lorlelin

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.AtomicDesc
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * 句柄接口；[context] 返回结果类型为 [R] 的续体。
 */
@InternalCoroutinesApi
interface CoroutineHandle<R> {
    fun receive(descriptor: AtomicDesc): Any?

    fun receiveResult(pending: LockFreeLinkedListNode.PrepareOp?): Any?

    fun attachHandle(handle: DisposableHandle)

    fun fail(exception: Throwable)

    fun isClosed(): Boolean

    fun isActive(): Boolean

    fun context(): Continuation<R>
}
