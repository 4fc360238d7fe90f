/*
 * Converts Kotlin maps and array lists, nested to any depth, into org.json objects and arrays. The
 * two converters call each other: a list item that is a Map goes through convertMapToJsonObject,
 * and a map value that is an ArrayList goes through convertArrayToJsonArray. Strings, numbers and
 * booleans are copied as values, and anything else is written as null.
 */
package com.norvitix.mpsdk.utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.floor

class ConvertUtil {
    companion object {
        fun <T> convertArrayToJsonArray(arr: ArrayList<T>?): JSONArray {
            val convertedArray = JSONArray()
            // A null list throws a NullPointerException here, while an empty list yields an empty
            // JSONArray.
            arr!!.let { arrList ->
                if (arrList.size > 0) {
                    for (index in arrList.indices) {
                        val item = arrList[index]

                        // Only ArrayList counts as a nested list, so other List types fall to the
                        // else branch and become null.
                        when (item) {
                            is Map<*, *> -> {
                                convertedArray.put(convertMapToJsonObject(item))
                            }
                            is ArrayList<*> -> {
                                convertedArray.put(convertArrayToJsonArray(item))
                            }
                            is String -> {
                                convertedArray.put(arrList[index])
                            }
                            is Number -> {
                                val value = item.toDouble()
                                // whole numbers are stored as long
                                if (value == floor(value) && !java.lang.Double.isInfinite(value)) {
                                    convertedArray.put(value.toLong())
                                } else {
                                    try {
                                        convertedArray.put(value)
                                    } catch (e: JSONException) {
                                        // Rethrown as an Error, so ordinary Exception handlers do
                                        // not catch it.
                                        throw Error("Unable to put value " + arrList[index].toString() + " in JSONArray")
                                    }
                                }
                            }
                            is Boolean -> {
                                convertedArray.put(arrList[index])
                            }
                            else -> {
                                convertedArray.put(null)
                            }
                        }
                    }
                }
            }
            return convertedArray
        }

        fun convertMapToJsonObject(map: Map<*, *>?): JSONObject {
            val jsObject = JSONObject()
            var key: Any?
            for (i in map!!.keys) {
                key = i
                try {
                    when (map[key]) {
                        is Map<*, *> -> {
                            jsObject.put(i.toString(), convertMapToJsonObject(map[key] as Map<*, *>))
                        }
                        is ArrayList<*> -> {
                            jsObject.put(i.toString(), convertArrayToJsonArray(map[key] as ArrayList<*>))
                        }
                        is String -> {
                            jsObject.put(i.toString(), map[key])
                        }
                        is Number -> {
                            // Unlike the array path, numbers are stored without long conversion,
                            // and a NaN or infinite value makes put throw, which is wrapped below.
                            jsObject.put(i.toString(), map[key])
                        }
                        is Boolean -> {
                            jsObject.put(i.toString(), map[key])
                        }
                        else -> {
                            // With org.json, putting null under a name removes that name, so null
                            // or unsupported values leave the key absent.
                            jsObject.put(i.toString(), null)
                        }
                    }
                } catch (error: JSONException) {
                    throw Error("Error setting key: $i in JSONObject", error)
                }
            }

            return jsObject
        }
    }
}
