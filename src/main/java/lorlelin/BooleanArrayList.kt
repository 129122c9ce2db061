package lorlelin

import java.util.RandomAccess

// 以只读List的形式访问BooleanArray
class BooleanArrayList(private val array: BooleanArray) : BaseList<Boolean>(), RandomAccess {
    override val size: Int
        get() = array.size

    override fun isEmpty(): Boolean {
        return array.isEmpty()
    }

    override operator fun contains(element: Boolean): Boolean {
        return ArrayUtils.contains(array, element)
    }

    override fun indexOf(element: Boolean): Int {
        return ArrayUtils.indexOf(array, element)
    }

    override fun lastIndexOf(element: Boolean): Int {
        return ArrayUtils.lastIndexOf(array, element)
    }

    override fun get(index: Int): Boolean {
        return array.get(index)
    }
}
