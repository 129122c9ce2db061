package lorlelin

/**
 * Describes a map-like type by its serial name and the descriptors of its keys and values
 * (kotlinx.serialization keeps its own MapLikeDescriptor internal).
 */
internal open class MapLikeSerialDescriptor(
    val serialName: String,
    val keyDescriptor: TypeDescriptor,
    val valueDescriptor: TypeDescriptor
)
