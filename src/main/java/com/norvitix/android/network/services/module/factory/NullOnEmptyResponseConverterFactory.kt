package com.norvitix.android.network.services.module.factory

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A custom Retrofit2 [Converter.Factory] that returns `null` for empty response bodies.
 *
 * By wrapping the default delegated response body converter, this factory intercepts the
 * response to safely handle empty payloads, preventing parsing exceptions.
 */
class NullOnEmptyResponseConverterFactory : Converter.Factory() {

    /**
     * Creates a [Converter] for converting HTTP responses to [java.lang.reflect.Type] values.
     *
     * @param type The response type to convert to
     * @param annotations The annotations on the response
     * @param retrofit The [Retrofit] instance handling this conversion
     * @return A [Converter] that safely handles empty response bodies by returning `null`.
     *         If the response is not empty, it delegates to the next response body converter.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return Converter<ResponseBody, Any?> { value ->
            // Bodies of length 0, or of unknown length (-1) with nothing to read, yield null.
            if (value.contentLength() == 0L || (value.contentLength() == -1L && value.source().exhausted())) {
                null
            } else {
                // Delegate to the next converter in the chain
                retrofit.nextResponseBodyConverter<Any?>(this, type, annotations).convert(value)
            }
        }
    }

}
