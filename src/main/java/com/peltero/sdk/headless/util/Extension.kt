package com.peltero.sdk.headless.util

import android.content.Context

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.serializer

/**
 * Digits cycle 1 to 9 then 0, e.g. 12 gives "123456789012". Zero or a negative number gives "".
 */
fun Int.sequentialString(): String = (1..this).joinToString("") { (it % 10).toString() }

fun String.stripUrl() = this.replace(Regex("https?://[^/]+"), "")

@OptIn(ExperimentalSerializationApi::class)
inline fun <reified T> Context.loadJsonFromAsset(fileName: String): Result<T> {
    // A missing asset and a decode error both come back as a failed Result instead of throwing.
    return runCatching {
        val jsonString = applicationContext.assets
            .open(fileName)
            .bufferedReader()
            .use { it.readText() }
        jsonUtil.decodeFromString<T>(jsonUtil.serializersModule.serializer(), jsonString)
    }
}

/**
 * Prepend a length byte. This extension can only be used if the total bytes is smaller than 256 (fits in one byte)
 */
fun ByteArray.prependLengthByte(): ByteArray = byteArrayOf(this.size.toByte()) + this

/** prependLengthByte in the function form the parameter conversions call. */
@JvmName("prependLengthByteOf")
fun prependLengthByte(bytes: ByteArray): ByteArray = bytes.prependLengthByte()

/**
 * Drops the first byte without checking it. An empty array makes copyOfRange throw.
 */
fun ByteArray.trimLengthByte(): ByteArray = this.copyOfRange(1, this.size)

/** trimLengthByte in the function form the parameter conversions call. */
@JvmName("trimLengthByteOf")
fun trimLengthByte(bytes: ByteArray): ByteArray = bytes.trimLengthByte()

/**
 * An empty array counts as all zero.
 */
fun ByteArray.isAllZero(): Boolean {
    var result = true
    for (b in this) {
        if (b != 0.toByte()) {
            result = false
            break
        } else {
            result = true
        }
    }
    return result
}
