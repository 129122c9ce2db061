/*
 * Reads JSON tokens from an in-memory string by moving the shared processedCurrentIndex cursor
 * forward as each method consumes characters. A cursor of -1 means input is used up, and
 * ensureIndex turns any index past the end into -1. Each method first skips the four JSON
 * whitespace chars and then checks or consumes the next char. Strings without escapes are cut out
 * with substring, and the first backslash hands the work to decodeEscapedString.
 */
package lorlelin

internal class JsonStringReader(override val source: String) : AbstractJsonReader() {

    override fun nextToken(): Byte {
        val source = source
        var token: Byte
        // Skip whitespace chars
        do {
            val current = processedCurrentIndex
            // 10: end of input
            if (current == -1 || current >= source.length) return 10
            // The cursor moves past the char even when it is whitespace, so the next pass reads
            // the following char.
            token = tokenClassOf(source[processedCurrentIndex++])
        } while (token == 3.toByte()) // 3: whitespace
        return token
    }

    override fun skipWhitespace(): Int {
        var index = processedCurrentIndex
        if (index == -1) return index
        while (index < source.length) {
            when (source[index]) {
                ' ', '\n', '\r', '\t' -> index++
                else -> break
            }
        }
        processedCurrentIndex = index
        return index
    }

    override fun consumeComma(): Boolean {
        // The cursor is left on the first non-whitespace char, so a comma is stepped over with one
        // increment and anything else stays unconsumed.
        val next = skipWhitespace()
        when {
            next == source.length || next == -1 -> return false
            source[next] == ',' -> {
                processedCurrentIndex++
                return true
            }
            else -> return false
        }
    }

    override fun hasNextValue(): Boolean {
        // Skip whitespaces
        var index = processedCurrentIndex
        if (index == -1) return false
        val string = source
        while (index < string.length) {
            when (string[index]) {
                ' ', '\n', '\r', '\t' -> ++index
                else -> {
                    processedCurrentIndex = index
                    // The cursor stays on the value's first char, so the value itself is still
                    // unread.
                    return isValueStart(string[index])
                }
            }
        }
        processedCurrentIndex = index
        return false
    }

    override fun readString(): String {
        expectChar('"')
        val source = source
        var current = processedCurrentIndex
        var lastPosition = current
        // An escaped quote is also found here, but the loop below reaches the backslash before it
        // and hands off to the escape decoder.
        val toIndex = source.indexOf('"', current)
        if (toIndex == -1) {
            failExpectedToken(1)
        }
        while (current < toIndex) {
            if (source[current++] == '\\') {
                // Passes the start of the string content and the index of the first backslash.
                return decodeEscapedString(source, processedCurrentIndex, current - 1)
            }
        }
        // Steps past the closing quote: for "ab" with the cursor at 1 after the opening quote,
        // toIndex is 3, the result is ab and the cursor becomes 4.
        processedCurrentIndex = toIndex + 1
        return source.substring(lastPosition, toIndex)
    }

    override fun expectChar(expected: Char) {
        if (processedCurrentIndex == -1) failExpectedChar(expected)
        val source = source
        while (processedCurrentIndex < source.length) {
            val it = source[processedCurrentIndex++]
            when (it) {
                ' ', '\n', '\r', '\t' -> continue
                expected -> return
                else ->  failExpectedChar(expected)
            }
        }
        // Reached when input runs out before the expected char, so end of input is also a failure.
        failExpectedChar(expected)
    }

    override fun ensureIndex(index: Int): Int {
        return if (index >= source.length) -1 else index
    }

}
