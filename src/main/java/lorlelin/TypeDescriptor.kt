package lorlelin

/**
 * Describes a serializable type (kotlinx.serialization's SerialDescriptor; that library is not on
 * the class path).
 */
internal interface TypeDescriptor
