/*
 * Invoked as a no-argument function, it returns the wrapped iterable's iterator() on each call.
 */
package lorlelin

import kotlin.jvm.internal.Lambda

internal class IteratorFactory(private val iterable: Iterable<*>) : Lambda<Iterator<*>>(0), () -> Iterator<*> {
    override fun invoke(): Iterator<*> {
        return iterable.iterator()
    }
}
