package lorlelin

import kotlin.DeepRecursiveScope

// 持有以作用域为接收者的挂起代码块
@SinceKotlin(version = "1.4")
@ExperimentalStdlibApi
class CoroutineBlock<T, R>(val block: suspend DeepRecursiveScope<T, R>.(T) -> R)
