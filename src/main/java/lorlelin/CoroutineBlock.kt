package lorlelin

// 持有以作用域为接收者的挂起代码块
@SinceVersion(version = "1.4")
@ExperimentalApi
class CoroutineBlock<T, R>(val block: suspend CoroutineBuilderScope<T, R>.(T) -> R)
