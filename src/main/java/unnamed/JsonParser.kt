/*
 * Parses a JSON string into type T through an optional JsonConverter; a null converter is only
 * detected when convert runs, and it raises JsonException.
 */
package unnamed

import com.ss.ugc.effectplatform.exception.JsonException
import kotlin.reflect.KClass

internal class JsonParser<T : Any>(private val converter: JsonConverter?, private val type: KClass<T>) : Converter<String, T> {
    override fun convert(from: String): T {
        val jsonConverter = converter ?: throw JsonException("json converter is null!")
        return jsonConverter.fromJson(from, type)
    }

}
