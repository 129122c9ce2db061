package lorlelin

/**
 * Each value is added straight to collection, so duplicate handling follows the collection type; a
 * Set drops repeats.
 */
internal class CollectingEmitter<T>(val collection: MutableCollection<T>) : ValueCollector<T> {
    override suspend fun emit(value: T) {
        collection.add(value)
    }
}
