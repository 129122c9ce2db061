/*
 * Does long arithmetic on products that may exceed 64 bits: (h * c + a) / b and h * c + a, plus an
 * overflow-aware multiply, int clamping and bit helpers. divideWide gets the quotient of h * c
 * from divideWithRemainder. That function tries a plain multiply first and otherwise forms a
 * 128-bit product and divides it bit by bit, throwing ArithmeticException when the quotient does
 * not fit in a long.
 */
package lorlelin

internal object LongMath {
    const val NANOS_PER_MILLI: Int = 1000000
    const val MILLIS_PER_SECOND: Int = 1000
    const val NANOS_PER_SECOND: Int = 1000000000

    /** 计算 (h * c + a) / b，乘积超出 long 时按 128 位处理。 */
    fun divideWide(h: Long, c: Long, a: Long, b: Long): Long {
        // Moving one c between h and a gives them the same sign and keeps h * c + a unchanged.
        // Example: h 2, c 1000, a -300, b 300 becomes h 1, a 700; 1000 / 300 gives q 3, r 100;
        // (100 + 100) / 300 is 0 and 700 / 300 is 2, so the result is 5 = 1700 / 300.
        var h = h
        var a = a
        if (h > 0L && a < 0L) {
            h--
            a += c
        } else if (h < 0L && a > 0L) {
            h++
            a -= c
        }

        if (h == 0L) {
            return a / b
        }

        val res = divideWithRemainder(h, c, b)
        val q = res.quotient()
        val r = res.remainder()

        val mod = LongOps.add(a % b, r)
        val modDivResult = mod / b
        val sum = LongOps.add(a / b, modDivResult)

        return LongOps.add(q, sum)
    }

    // 返回 v * c 除以 b 的商和余数，乘积溢出时按 128 位计算
    fun divideWithRemainder(v: Long, c: Long, b: Long): QuotientRemainder {
        if (v == 0L || c == 0L) {
            return QuotientRemainder(0, 0)
        }
        val result = multiplyOrZero(v, c)
        // Both factors are non-zero here, so a zero result can only mean overflow.
        if (result != 0L) {
            val q = result / b
            val r = result % b
            return QuotientRemainder(q, r)
        }
        if (c == b) {
            return QuotientRemainder(v, 0L)
        } else if (v == b) {
            return QuotientRemainder(c, 0L)
        }

        // These sign extensions make the 32-bit partial products form a two's-complement 128-bit
        // product, with the high 64 bits in hdl and the low 64 bits in tts.
        val hv = if (v < 0L) -1L else 0L
        val hc = if (c < 0L) -1L else 0L

        val cHigh = getHigh32(c)
        val vLow = getLow32(v)
        val cLow = getLow32(c)
        val vHigh = getHigh32(v)
        val hh = hv * cLow + vHigh * cHigh + hc * vLow
        val t0 = vHigh * cLow
        val t1 = cHigh * vLow
        val tt = vLow * cLow
        val tths = getLow32(t0) + getLow32(t1) + getHigh32(tt)
        val lh = getHigh32(tths) + getLow32(hh) + getHigh32(t0) + getHigh32(t1)
        val tts = (getLow32(tths) shl 32) or getLow32(tt)
        val hdl = getLow32(lh) or ((getHigh32(lh) + getHigh32(hh) + getLow32(hv * cHigh + vHigh * hc)) shl 32)

        val negator = if (getBit(hdl, 63) == 1L) -1 else 1
        var tts1 = tts
        var hdl1 = hdl
        // Negates a negative product across both words and puts the sign back on the quotient and
        // the remainder at the end.
        if (negator == -1) {
            tts1 = tts1.inv() + 1
            hdl1 = hdl1.inv()

            if (tts1 == 0L) {
                hdl1 += 1
            }
        }
        var n = 127
        var q: Long
        var r1: Long
        r1 = 0L
        q = r1

        while (true) {
            val b0 = if (n < 64) getBit(tts1, n) else getBit(hdl1, n - 64)
            r1 = r1 shl 1
            r1 = r1 or b0
            // A negative r1 means the shift carried past bit 63, so it counts as at least b. A
            // quotient bit at position 63 or higher would not fit in a long.
            if (r1 >= b || r1 < 0L) {
                r1 -= b
                if (n >= 63) {

                    throw ArithmeticException(
                            "The result of a multiplication followed by division overflows a long")
                } else {
                    q = q or (1L shl n)
                }
            }
            n--
            if (n < 0) {
                break
            }
        }

        return QuotientRemainder(q * negator, r1 * negator)
    }

    fun multiplyOrZero(v: Long, c: Long): Long {
        // Handled separately because Long.MIN_VALUE * -1 and Long.MIN_VALUE / -1 both give
        // Long.MIN_VALUE, so the division check below would miss this overflow.
        if (c == -1L) {
            if (v == Long.MIN_VALUE) {
                return 0L
            }
            return -v
        }
        if (c == 1L) {
            return v
        }
        var x = v * c
        if (x / c != v) {
            x = 0
        }
        return x
    }

    // 计算 h * c + a
    fun addWide(h: Long, c: Long, a: Long): Long {
        var h = h
        var a = a
        if (h > 0L && a < 0L) {
            h--
            a += c
        } else if (h < 0L && a > 0L) {
            h++
            a -= c
        }

        return LongOps.add(LongOps.multiply(h, c), a)
    }

    // Clamps a long to the int range
    fun toIntClamped(x: Long): Int {
        if (x > Int.MAX_VALUE) {
            return Int.MAX_VALUE
        }
        if (x < Int.MIN_VALUE) {
            return Int.MIN_VALUE
        }
        return x.toInt()
    }

    fun getBit(x: Long, n: Int): Long {
        // Shifts and masks, so the result is 0 or 1 for n in 0..63.
        return x shr n and 1
    }

    fun getHigh32(x: Long): Long {
        // The mask drops the sign bits that shr copies in, so the result is in 0 to 2^32 - 1.
        return x shr 32 and 0x00000000FFFFFFFFL
    }

    fun getLow32(x: Long): Long {
        return x and 0x00000000FFFFFFFFL
    }
}
