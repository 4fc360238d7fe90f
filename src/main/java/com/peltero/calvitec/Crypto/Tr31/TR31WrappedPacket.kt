/*
 * Keeps a key block's header, wrapped key and MAC as strings, alongside the raw packet text.
 */
package com.peltero.calvitec.Crypto.Tr31

data class TR31WrappedPacket(
    val header: TR31HEADER,
    val wrappedKey: String,
    val mac: String,
    val rawPacket: String
)
