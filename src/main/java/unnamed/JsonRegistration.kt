/*
 * Defines a shared Json instance and registers a Json format with a format registry under a
 * content type.
 */
package unnamed

import kotlinx.serialization.json.Json

val defaultJson = Json {
    encodeDefaults = true
    isLenient = true
    allowSpecialFloatingPointValues = true
    allowStructuredMapKeys = true
    prettyPrint = false
    useArrayPolymorphism = false
}

/**
 * Both parameters have defaults, so registerWithJson() alone registers defaultJson under the
 * preset default body type.
 */
fun FormatRegistry.registerWithJson(
    format: Json = defaultJson,
    contentType: BodyType = BodyType.Presets.INSTANCE.getDefault()
) {
    register(contentType, format)
}
