package unnamed

/** Converts this string to bytes with [Codec]. */
public fun String.decodeToBytes(): ByteArray = Codec.decode(this)

/** Converts these bytes to a string with [Codec]. */
public fun ByteArray.encodeToText(): String = Codec.encode(this)
