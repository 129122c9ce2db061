/*
 * Plain JUnit tests without Robolectric for Kotlin helpers: LongMath's wide multiply-and-divide
 * checked against BigInteger, JsonStringReader's string and token reading, BooleanArrayList's
 * index search, and the flow emitters. The flow test runs inside runBlocking so that emit and
 * collect can suspend.
 */
package lorlelin

import java.math.BigInteger
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class KotlinPiecesTest {

    @Test
    fun longMathMultipliesAndDividesPastTheLongRange() {
        val big = BigInteger.valueOf(Long.MAX_VALUE)
        // Each triple is a value, a multiplier and a divisor whose product overflows a Long
        // (MAX_VALUE times 4, and -3e12 times 7e9 = -2.1e22), so the exact quotient and remainder
        // come from BigInteger, which truncates toward zero.
        for ((v, c, b) in listOf(Triple(Long.MAX_VALUE, 4L, 8L), Triple(-3_000_000_000_000L, 7_000_000_000L, 1_000_000_007L))) {
            val exact = BigInteger.valueOf(v).multiply(BigInteger.valueOf(c)).divideAndRemainder(BigInteger.valueOf(b))
            val res = LongMath.divideWithRemainder(v, c, b)
            assertEquals(exact[0].toLong(), res.quotient())
            assertEquals(exact[1].toLong(), res.remainder())
        }
        // MAX_VALUE times 5, divided by 5, comes back to MAX_VALUE even though the product
        // overflows.
        assertEquals(big.toLong(), LongMath.divideWithRemainder(Long.MAX_VALUE, 5, 5).quotient())
        // MIN_VALUE times -1 lies past the Long range, and multiplyOrZero gives 0 for it.
        assertEquals(0L, LongMath.multiplyOrZero(Long.MIN_VALUE, -1))
        assertEquals(1L, LongMath.divideWide(1, 10, -3, 4))
        assertEquals(Int.MIN_VALUE, LongMath.toIntClamped(Long.MIN_VALUE))
        try {
            // MIN_VALUE times 3, divided by 2, falls below Long.MIN_VALUE, so the call throws
            // ArithmeticException.
            LongMath.divideWithRemainder(Long.MIN_VALUE, 3, 2)
            throw AssertionError("a quotient past the long range must throw")
        } catch (expected: ArithmeticException) {
        }
    }

    @Test
    fun jsonStringReaderReadsPlainAndEscapedStrings() {
        val plain = JsonStringReader("\"ab\"")
        assertEquals("ab", plain.readString())
        // Index 4 lies just past the closing quote: two quotes and two letters.
        assertEquals(4, plain.processedCurrentIndex)

        val reader = JsonStringReader("  \"a\\\"b\\u0041\\n\" , 1")
        assertEquals("a\"bA\n", reader.readString())
        assertTrue(reader.consumeComma())
        assertTrue(reader.hasNextValue())
        assertEquals(0.toByte(), reader.nextToken())
        assertEquals(10.toByte(), reader.nextToken())
        try {
            // An unknown escape such as \x raises IllegalArgumentException.
            JsonStringReader("\"a\\x\"").readString()
            throw AssertionError("an unknown escape must fail")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun booleanArrayListFindsFirstAndLastIndex() {
        val list = BooleanArrayList(booleanArrayOf(true, false, true))
        assertEquals(0, list.indexOf(true))
        assertEquals(2, list.lastIndexOf(true))
        assertEquals(1, list.lastIndexOf(false))
        assertFalse(BooleanArrayList(booleanArrayOf(true)).contains(false))
    }

    @Test
    fun flowPiecesCollectAndEmitInTheScopeContext() = runBlocking {
        val seen = mutableSetOf<Int>()
        // Collecting into a set keeps the repeated 1 only once.
        LambdaFlow<Int> { emit(1); emit(2); emit(1) }.collect(CollectingEmitter(seen))
        assertEquals(setOf(1, 2), seen)

        val names = mutableListOf<String?>()
        val downstream = FlowCollector<Any?> { names.add(currentCoroutineContext()[CoroutineName]?.name + ":" + it) }
        // ScopedEmitter hands 7 to the downstream collector inside the CoroutineName("scope")
        // context, which the collector reads back as "scope:7".
        ScopedEmitter(ContextSwitchTask(downstream, CoroutineName("scope"), 0)).emit(7)
        assertEquals(listOf("scope:7"), names)
    }
}
