/*
 * Converts data between React Native bridge containers and plain Kotlin collections, in both
 * directions. readableMapToHashMap and readableMapArrayToHashMapArray start from a shallow
 * toHashMap or toArrayList copy. They then replace nested entries by calling each other
 * recursively, and they narrow whole-valued doubles to Int. hashMapToWritableMap and
 * hashMapArrayToWritableMapArray take the reverse path, building new WritableMap and WritableArray
 * objects through Arguments and recursing the same way. The methods keep no state, so the shared
 * object from getInstance only gives access to them.
 */
package com.norvitix.mpsdk.utils

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

class ReactNativeUtil {
    companion object {
        /**
         * Holds the one shared object, which getInstance fills lazily.
         */
        private var instance: ReactNativeUtil? = null

        @JvmStatic
        fun getInstance(): ReactNativeUtil {
            // Returns the existing object without locking; otherwise it checks again under the
            // class lock, so threads that pass the first check together still create only one
            // object.
            return instance ?: synchronized(ReactNativeUtil::class.java) {
                if (instance == null) {
                    instance = ReactNativeUtil()
                }
                return@synchronized instance!!
            }
        }
    }

    /**
     * Copies the array with toArrayList, then overwrites each slot by its bridge type: nested
     * arrays and maps are replaced by recursive conversions, and null, boolean and string slots
     * are kept as copied.
     */
    fun readableMapArrayToHashMapArray(snapshot: ReadableArray): ArrayList<Any?> {
        val array = snapshot.toArrayList()
        array.forEachIndexed { index, item ->
            when (snapshot.getType(index)) {
                ReadableType.Array -> {
                    array[index] = snapshot.getArray(index)?.let { readableMapArrayToHashMapArray(it) }
                }
                ReadableType.Map -> {
                    array[index] = snapshot.getMap(index)?.let { readableMapToHashMap(it) }
                }
                ReadableType.Number -> {
                    /*
                    * If the number is integer,
                    * React Native interprets the number as Double when casting, so it needs to be handled separately
                    * */
                    val number = item as? Number
                    // A whole-valued double such as 3.0 becomes Int 3, while 3.5 stays Double; a
                    // value beyond Int range such as 1e10 also stays Double, because toInt clamps
                    // it and the difference is not zero.
                    if (item is Double && number != null && (number.toDouble() - number.toInt()).compareTo(0.0) == 0) {
                        array[index] = number.toInt()
                    } else {
                        array[index] = item
                    }
                }
                ReadableType.Null, ReadableType.Boolean, ReadableType.String -> {
                }
                else -> {
                    // Any bridge type not listed above stops the whole conversion with an
                    // exception naming the failing index.
                    throw IllegalArgumentException("Could not convert object with key: $index.")
                }
            }

        }
        return array
    }

    fun readableMapToHashMap(snapshot: ReadableMap?): HashMap<String, Any?> {
        // A null map gives an empty HashMap rather than an exception.
        if(snapshot == null){
            return HashMap<String, Any?>()
        }
        val hashMap = snapshot.toHashMap()
        // Only values of keys already present are overwritten, never added or removed, while their
        // key set is being iterated.
        for (keyItem in hashMap.keys) {
            when (snapshot.getType(keyItem)) {
                ReadableType.Array -> {
                    hashMap[keyItem] = snapshot.getArray(keyItem)?.let { readableMapArrayToHashMapArray(it) }
                }
                ReadableType.Map -> {
                    hashMap[keyItem] = snapshot.getMap(keyItem)?.let { readableMapToHashMap(it) }
                }
                ReadableType.Number -> {
                    /*
                    * If the number is integer,
                    * React Native interprets the number as Double when casting, so it needs to be handled separately
                    * */
                    val item = hashMap[keyItem]
                    val number = item as? Number
                    // Same narrowing as for arrays: 2.0 is stored as Int 2, while 2.25 stays
                    // Double.
                    if (item is Double && number != null && (number.toDouble() - number.toInt()).compareTo(0.0) == 0) {
                        hashMap[keyItem] = number.toInt()
                    } else {
                        hashMap[keyItem] = item
                    }
                }
                ReadableType.Null, ReadableType.Boolean, ReadableType.String -> {
                }
                else -> {
                    throw IllegalArgumentException("Could not convert object with key: $keyItem.")
                }
            }
        }
        return hashMap
    }

    /**
     * Accepts Any but converts only an ArrayList; any other input, including null, returns an
     * empty WritableArray.
     */
    fun hashMapArrayToWritableMapArray(snapshot: Any?): WritableArray {
        val readableArray: WritableArray = Arguments.createArray()
        if (snapshot is ArrayList<*>) {
            for (item in snapshot) {
                if (item == null) {
                    readableArray.pushNull()
                } else {
                    when (item) {
                        is Boolean -> {
                            readableArray.pushBoolean(item.toString().toBoolean())
                        }
                        is Int -> {
                            readableArray.pushInt(item.toString().toInt())
                        }
                        is String -> {
                            readableArray.pushString(item.toString())
                        }
                        is Double -> {
                            readableArray.pushDouble(item.toString().toDouble())
                        }
                        is ArrayList<*> -> {
                            // Nested lists and maps recurse into the two writer methods, which
                            // call each other for deeper nesting.
                            readableArray.pushArray(hashMapArrayToWritableMapArray(item))
                        }
                        is Map<*, *> -> {
                            readableArray.pushMap(hashMapToWritableMap(item))
                        }
                        else -> {
                            // Types not listed above, such as Long or Float, and lists that are
                            // not an ArrayList are pushed as their toString text, so 5L becomes
                            // the string "5".
                            readableArray.pushString(item.toString())
                        }
                    }
                }
            }
        }
        return readableArray;
    }

    /**
     * Only Map input is converted, and any other input gives an empty map; entries whose key is
     * not a String are skipped entirely.
     */
    fun hashMapToWritableMap(snapshot: Any): WritableMap {
        val map: WritableMap = Arguments.createMap()
        if (snapshot is Map<*, *>) {
            for ((key, item) in snapshot) {
                if (key is String) {
                    if (item == null) {
                        map.putNull(key)
                        // Skips the type dispatch below, which would otherwise have no branch for
                        // null.
                        continue
                    }

                    when (item) {
                        is Boolean -> {
                            map.putBoolean(key, item.toString().toBoolean())
                        }
                        is Int -> {
                            map.putInt(key, item.toString().toInt())
                        }
                        is String -> {
                            map.putString(key, item.toString())
                        }
                        is Double -> {
                            map.putDouble(key, item.toString().toDouble())
                        }
                        is ArrayList<*> -> {
                            map.putArray(key, hashMapArrayToWritableMapArray(item))
                        }
                        is Map<*, *> -> {
                            map.putMap(key, hashMapToWritableMap(item))
                        }
                        else -> {
                            // Unlisted value types are written as their string form, as the array
                            // writer does.
                            map.putString(key, "$item")
                        }
                    }
                }
            }
        }
        return map;
    }
}
