/*
 * Implements JsonCodec with one shared Gson instance that does both parsing and serializing.
 */
package unnamed

import com.google.gson.Gson

object JsonConverter : JsonCodec {

    private val gson = Gson()

    override fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)

    override fun <T> toJson(data: T): String = gson.toJson(data)

}
