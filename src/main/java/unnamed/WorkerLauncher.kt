/*
 * Two overloads wrap a kotlinx.serialization binary or string format in SerialFormatConverter and
 * register it for a content type. JvmName exposes them to Java as WorkerLauncher.
 */
@file:JvmName("WorkerLauncher")

package unnamed

import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.StringFormat

fun registerFormat(
    registry: ConverterRegistry,
    contentType: ContentType,
    format: BinaryFormat
) {
    registry.register(contentType, SerialFormatConverter(format))
}

fun registerFormat(
    registry: ConverterRegistry,
    contentType: ContentType,
    format: StringFormat
) {
    registry.register(contentType, SerialFormatConverter(format))
}
