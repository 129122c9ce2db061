package lorlelin

/**
 * block runs with the collector as receiver, so emit calls inside it reach that collector
 * directly.
 */
internal class LambdaFlow<T>(val block: suspend ValueCollector<T>.() -> Unit) : BaseFlow<T>() {
    override suspend fun collectSafely(collector: ValueCollector<T>) {
        collector.block()
    }
}
