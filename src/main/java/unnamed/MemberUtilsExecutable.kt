/*
 * Byte-order and half-splitting helpers for unsigned integers. Each one either delegates to the
 * signed JDK reverseBytes or masks and shifts the raw bits.
 */
package unnamed

/**
 * 无符号使用方法
 */

inline fun UShort.reverseBytes(): UShort {
    return java.lang.Short.reverseBytes(toShort()).toUShort()
}

inline fun UInt.reverseBytes(): UInt {
    return Integer.reverseBytes(toInt()).toUInt()
}

inline fun ULong.reverseBytes(): ULong {
    return java.lang.Long.reverseBytes(toLong()).toULong()
}

inline fun UShort.lowByte(): Byte {
    return (toInt() and 0xff).toByte()
}

inline fun ULong.highInt(): Int {
    // shr on ULong is a logical shift, so 0xFFFFFFFF00000000 becomes 0xFFFFFFFF, which toInt
    // reinterprets as -1.
    return (shr(32)).toInt()
}

inline fun UInt.lowShort(): UShort {
    return (this and 0xffffu).toUShort()
}
inline fun UShort.highByte(): Byte {
    return (toInt() ushr 8).toByte()
}

inline fun ULong.lowInt(): Int {
    return (this and 0xffffffffu.toULong()).toInt()
}

inline fun UInt.highShort(): UShort {
    return (shr(16)).toUShort()
}
