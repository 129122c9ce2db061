/*
 * Thin calls to Math.addExact and Math.multiplyExact, which throw when a long overflows.
 */
package lorlelin

/**
 * Long arithmetic that throws ArithmeticException instead of overflowing, for LongMath.
 */
internal object LongOps {
    fun add(a: Long, b: Long): Long = Math.addExact(a, b)

    fun multiply(a: Long, b: Long): Long = Math.multiplyExact(a, b)
}
