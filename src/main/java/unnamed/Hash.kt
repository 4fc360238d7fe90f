package unnamed

/**
 * Raw bytes of a hash, with conversions to and from text.
 */
inline class Hash(val bytes: ByteArray) {

    fun toHex(): String = HexCodec.encode(bytes)

    fun toBase64(): String = Base64Codec.encode(bytes)

    fun toBase64UrlSafe(): String = Base64Codec.encodeUrlSafe(bytes)

    fun toBase64NoPadding(): String = Base64Codec.encodeNoPadding(bytes)

    /**
     * Decoded bytes are wrapped as they are, with no length check.
     */
    companion object {
        fun fromBase64(s: String): Hash = Hash(Base64Codec.decode(s))
        fun fromHex(s: String): Hash = Hash(HexCodec.decode(s))
    }
}
