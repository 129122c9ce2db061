/*
 * Wraps a BooleanArray as a read-only List without copying it, so every query reads the array
 * directly and later writes to the array show through the list.
 */
package lorlelin

import java.util.RandomAccess

// 以只读List的形式访问BooleanArray
class BooleanArrayList(private val array: BooleanArray) : AbstractList<Boolean>(), RandomAccess {
    override val size: Int
        get() = array.size

    override fun isEmpty(): Boolean {
        return array.isEmpty()
    }

    override operator fun contains(element: Boolean): Boolean {
        return array.contains(element)
    }

    override fun indexOf(element: Boolean): Int {
        return array.indexOf(element)
    }

    override fun lastIndexOf(element: Boolean): Int {
        return array.lastIndexOf(element)
    }

    /**
     * An index out of range throws from the array access itself, with no separate range check.
     */
    override fun get(index: Int): Boolean {
        return array.get(index)
    }
}
