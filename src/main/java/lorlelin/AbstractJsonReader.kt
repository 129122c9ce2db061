/*
 * Holds the shared parts of a JSON token reader: a source, a read index, the mapping of single
 * characters to token classes, and string decoding with escapes. Subclasses supply the cursor
 * moves. The decoder writes its end position back into processedCurrentIndex, so the next read
 * resumes after the closing quote. Every error becomes an IllegalArgumentException that carries
 * that index.
 */
package lorlelin

/**
 * Reads JSON tokens from a source; JsonStringReader reads them from a string
 * (kotlinx.serialization keeps its own AbstractJsonLexer internal).
 *
 * Token classes: 0 other, 1 string, 2 escape, 3 whitespace, 4 comma, 5 colon, 6 begin object,
 * 7 end object, 8 begin array, 9 end array, 10 end of input, 127 invalid.
 */
internal abstract class AbstractJsonReader {
    abstract val source: CharSequence

    /** Index of the next character to read, or -1 past the end of input. */
    var processedCurrentIndex: Int = 0

    abstract fun nextToken(): Byte

    abstract fun skipWhitespace(): Int

    abstract fun consumeComma(): Boolean

    abstract fun hasNextValue(): Boolean

    abstract fun readString(): String

    abstract fun expectChar(expected: Char)

    abstract fun ensureIndex(index: Int): Int

    /**
     * Characters below space, other than the four whitespace ones matched earlier, map to 127.
     */
    fun tokenClassOf(c: Char): Byte = when (c) {
        '"' -> 1
        '\\' -> 2
        ' ', '\n', '\r', '\t' -> 3
        ',' -> 4
        ':' -> 5
        '{' -> 6
        '}' -> 7
        '[' -> 8
        ']' -> 9
        else -> if (c < ' ') 127 else 0
    }

    /** Whether a value may start with [c]: anything but a closing bracket, a colon or a comma. */
    fun isValueStart(c: Char): Boolean = when (c) {
        '}', ']', ':', ',' -> false
        else -> true
    }

    fun failExpectedChar(expected: Char): Nothing = fail("Expected '$expected'")

    /**
     * Class 1 is a string, so its message names the quotation mark.
     */
    fun failExpectedToken(token: Byte): Nothing =
        fail(if (token == 1.toByte()) "Expected quotation mark '\"'" else "Expected token of class $token")

    /**
     * Reads a string whose content starts at [startPosition] and holds an escape at
     * [currentPosition], up to its closing quote, and moves past that quote.
     */
    fun decodeEscapedString(source: CharSequence, startPosition: Int, currentPosition: Int): String {
        // Copies the prefix that has no escapes in one call, then handles the rest one character
        // at a time. Example: for ab\ncd" with start 0 and current 2, "ab" is copied first.
        val builder = StringBuilder().append(source, startPosition, currentPosition)
        var index = currentPosition
        while (true) {
            // Running out of input before a closing quote is reported as a missing quotation mark.
            if (index >= source.length) failExpectedToken(1)
            val c = source[index++]
            if (c == '"') break
            if (c != '\\') {
                builder.append(c)
                continue
            }
            if (index >= source.length) fail("Unexpected end of input after escape")
            when (val escaped = source[index++]) {
                '"', '\\', '/' -> builder.append(escaped)
                'b' -> builder.append('\b')
                'f' -> builder.append('\u000C')
                'n' -> builder.append('\n')
                'r' -> builder.append('\r')
                't' -> builder.append('\t')
                'u' -> {
                    if (index + 4 > source.length) fail("Unexpected end of input in unicode escape")
                    val code = source.subSequence(index, index + 4).toString().toIntOrNull(16)
                        ?: fail("Invalid unicode escape")
                    // Each escape yields one UTF-16 unit, so a surrogate pair arrives as two
                    // escapes and is rebuilt by appending both.
                    builder.append(code.toChar())
                    index += 4
                }
                else -> fail("Invalid escaped char '$escaped'")
            }
        }
        // index now points just past the closing quote.
        processedCurrentIndex = index
        return builder.toString()
    }

    /**
     * The position reported is processedCurrentIndex; for a failure inside a string, this is still
     * the value from before decoding began.
     */
    private fun fail(message: String): Nothing =
        throw IllegalArgumentException("$message at position $processedCurrentIndex in JSON input")
}
