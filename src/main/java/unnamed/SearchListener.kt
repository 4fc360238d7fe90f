/*
 * Declares a suspend deserialize and two serialize variants whose default bodies call each other,
 * so an implementer must override at least one of them or the defaults recurse without end.
 * serializeNullable applies !!, which throws when value is null.
 */
package unnamed

import java.nio.charset.Charset

public interface SearchListener {
    public suspend fun deserialize(charset: Charset, info: TypeInfo?, request: ContentChannel): Any?

    @Deprecated("Please override and use serializeNullable instead", ReplaceWith("serializeNullable(charset, typeInfo, contentType, value)"), DeprecationLevel.WARNING)
    public suspend fun serialize(segment: ContentType, charset: Charset, info: TypeInfo, value: Any): SerializedContent? {
        return serializeNullable(segment, charset, info, value)
    }

    public suspend fun serializeNullable(segment: ContentType, charset: Charset, info: TypeInfo, value: Any?): SerializedContent? {
        return serialize(segment, charset, info, value!!)
    }
}
