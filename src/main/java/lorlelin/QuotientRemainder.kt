/*
 * Immutable pair, so one division hands back both results together.
 */
package lorlelin

/**
 * The quotient and the remainder of one long division in LongMath.
 */
internal class QuotientRemainder(private val quotient: Long, private val remainder: Long) {
    fun quotient(): Long = quotient

    fun remainder(): Long = remainder
}
