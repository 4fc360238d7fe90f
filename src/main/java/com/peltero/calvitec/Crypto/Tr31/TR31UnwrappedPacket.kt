/*
 * Pairs a TR-31 header with the key bytes it describes.
 */
package com.peltero.calvitec.Crypto.Tr31

data class TR31UnwrappedPacket(
val header: TR31HEADER,
val key: ByteArray,
)
