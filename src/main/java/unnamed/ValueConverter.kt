/*
 * Converts between a stored value and a list of URL strings, in both directions.
 */
package unnamed

import io.ktor.util.converters.DataConversionException

interface ValueConverter {
    @Throws(DataConversionException::class)
    fun decode(value: Any): List<String>

    fun encode(urls: List<String>, typeInfo: ValueTypeInfo): Any
}
