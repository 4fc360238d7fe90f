/*
 * Converts a java.nio byte order to Ktor's: big-endian maps across, and every other order becomes
 * little-endian.
 */
package unnamed

import io.ktor.utils.io.core.ByteOrder

fun java.nio.ByteOrder.toKtorByteOrder(): ByteOrder {
    return convertByteOrder(this)
}

private fun convertByteOrder(order: java.nio.ByteOrder): ByteOrder {
    return when (order) {
        java.nio.ByteOrder.BIG_ENDIAN -> ByteOrder.BIG_ENDIAN
        else -> ByteOrder.LITTLE_ENDIAN
    }
}
