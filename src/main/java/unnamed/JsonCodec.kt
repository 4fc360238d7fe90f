package unnamed

/**
 * A JSON codec: JsonConverter (the shared Gson one) implements it. Written from JsonConverter's
 * overrides.
 */
interface JsonCodec {
    fun <T> fromJson(json: String, type: Class<T>): T

    fun <T> toJson(data: T): String
}
