/*
 * A flow collector that adds every emitted value to the given mutable collection.
 */
package lorlelin

import kotlinx.coroutines.flow.FlowCollector

internal class CollectingEmitter<T>(val collection: MutableCollection<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collection.add(value)
    }
}
