/*
 * Gives the JVM bodies of expected platform functions: UTF-8 conversion between strings and byte
 * arrays, and a synchronized that delegates to Kotlin's own.
 */
@file:JvmName("_Platform")

package okio

import kotlin.text.Charsets

actual inline fun ByteArray.toUtf8String(): String =
    String(this, Charsets.UTF_8)

actual inline fun String.asUtf8ToByteArray(): ByteArray =
    (this as java.lang.String).getBytes(Charsets.UTF_8)

public actual inline fun <R> synchronized(lock: Any, block: () -> R): R =
    kotlin.synchronized(lock, block)
