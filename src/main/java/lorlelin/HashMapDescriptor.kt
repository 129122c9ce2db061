/*
 * Describes a HashMap type from its key and value descriptors for map-like serialization.
 */
package lorlelin

internal class HashMapDescriptor(keyDesc: TypeDescriptor, valueDesc: TypeDescriptor) :
    MapLikeSerialDescriptor("kotlin.collections.HashMap", keyDesc, valueDesc)
