/*
 * Two reified suspend helpers on AwaitingScreen build a type descriptor from T's full type,
 * keeping generic arguments through typeOf, and pass it with the charset to convert. One encodes a
 * value; the other decodes content and casts it to T.
 */
package unnamed

import java.nio.charset.Charset
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T : Any> AwaitingScreen.sendValue(
    value: T,
    charset: Charset = Charsets.UTF_8,
) = convert(
    charset,
    TypeDescriptors.of(typeOf<T>().javaType, T::class, null),
    value
)

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T : Any> AwaitingScreen.receiveValue(
    content: EncodedContent,
    charset: Charset = Charsets.UTF_8,
): T = convert(
    charset,
    TypeDescriptors.of(typeOf<T>().javaType, T::class, null),
    content
) as T
