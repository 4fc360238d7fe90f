@file:JvmName("JsonUtils")

package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * Shallow copy of a JSONObject
 *
 * @param jsonObject source object
 * @return new JSONObject holding the same key-value pairs
 */
fun copyJson(jsonObject: JSONObject): JSONObject {
    // Values are shared, not cloned, so nested objects and arrays are the same instances as in the
    // source.
    val newJson = JSONObject()
    try {
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            newJson.put(key, jsonObject.opt(key))
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return newJson
}

/**
 * Merge two JSONObjects
 *
 * @param jsonObjectA base object
 * @param jsonObjectB object to append
 * @return modified jsonObjectA
 */
fun mergeJson(jsonObjectA: JSONObject, jsonObjectB: JSONObject?): JSONObject {
    try {
        if (jsonObjectB != null) {
            val iterator: Iterator<*> = jsonObjectB.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // jsonObjectA is changed in place and keys from B overwrite equal keys. For
                // example, {"a":1,"b":2} merged with {"b":3} gives {"a":1,"b":3}.
                jsonObjectA.put(key as String, jsonObjectB.opt(key))
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return jsonObjectA
}

/**
 * Safe JSONObject parse
 *
 * @param str json string
 * @return parsed json object, null on failure
 */
fun parseJsonObject(str: String): JSONObject? {
    // Any parse failure, including valid JSON that is not an object, yields null instead of
    // throwing.
    return try {
        JSONObject(str)
    } catch (e: Exception) {
        null
    }
}

/**
 * Safe JSONArray parse
 *
 * @param str json string
 * @return parsed json array, null on failure
 */
fun parseJsonArray(str: String): JSONArray? {
    // Text that is not an array, such as an object, also yields null.
    return try {
        JSONArray(str)
    } catch (e: Exception) {
        null
    }
}
