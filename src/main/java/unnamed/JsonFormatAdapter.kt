/*
 * Wraps a Json format in a JsonFormatExtension and returns null for any other SerialFormat.
 */
package unnamed

import kotlinx.serialization.SerialFormat
import kotlinx.serialization.json.Json

class JsonFormatAdapter : FormatExtensionProvider {
    override fun extensionFor(format: SerialFormat): FormatExtension? {
        if (format is Json) {
            return JsonFormatExtension(format)
        }
        return null
    }
}
