/*
 * Adapts Android's LruCache so that entry sizing, creation of missing entries and removal
 * notifications come from lambdas passed at construction rather than from subclassing; each
 * override only forwards its arguments to the matching lambda.
 */
package lorlelin

import android.util.LruCache

internal class FunctionLruCache<K : Any, V : Any>(
    val sizeFunction: (K, V) -> Int,
    val createFunction: (K) -> V?,
    val entryRemovedFunction: (Boolean, K, V, V?) -> Unit,
    val maxSize: Int
) : LruCache<K, V>(maxSize) {

    override fun create(key: K): V? = createFunction.invoke(key)

    override fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) {
        entryRemovedFunction.invoke(evicted, key, oldValue, newValue)
    }

    override fun sizeOf(key: K, value: V): Int = sizeFunction.invoke(key, value)
}
