package unnamed

import java.io.IOException

/**
 * Converts a value to another object.
 *
 * @param <T> source type
 * @param <R> result type
 */
interface Converter<T, R> {
    /**
     * Convert the value.
     *
     * @param value Source object.
     * @return Converted data
     * @throws IOException if unable to convert the value.
     */
    @Throws(IOException::class)
    fun convert(value: T): R
}
