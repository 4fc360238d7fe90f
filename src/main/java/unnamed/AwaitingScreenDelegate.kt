package unnamed

import java.nio.charset.Charset

/**
 * Converts values to and from [EncodedContent] for a given charset and type.
 */
interface AwaitingScreenDelegate {
  fun isApplicable(content: EncodedContent): Boolean

  /**
   * Each serialize default calls the other, so implementations override at least one. A null value
   * throws here unless overridden.
   */
  suspend fun serializeNullable(charset: Charset, typeInfo: ValueTypeInfo, value: Any?): EncodedContent {
    return serialize(charset, typeInfo, value!!)
  }

  suspend fun deserialize(charset: Charset, typeInfo: ValueTypeInfo, content: EncodedContent): Any?

  suspend fun serialize(charset: Charset, typeInfo: ValueTypeInfo, value: Any): EncodedContent {
    return serializeNullable(charset, typeInfo, value)
  }
}
