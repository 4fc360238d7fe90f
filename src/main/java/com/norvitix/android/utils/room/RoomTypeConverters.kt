/*
 * Lets Room keep lists and string-keyed maps in one text column by joining them with commas and
 * splitting them back. Map entries are written as key=value, so each reader splits on commas and
 * then on equals signs. Null passes through unchanged, and blank text reads back as null.
 */
package com.norvitix.android.utils.room

import androidx.room.TypeConverter

class RoomTypeConverters {

    /**
     * An empty list is written as an empty string, which reads back as null, and an element
     * holding a comma reads back as two elements.
     */
    @TypeConverter
    fun stringListToString(list: List<String>?): String? =
        list?.joinToString(separator = ",")

    @TypeConverter
    fun stringToStringList(value: String?): List<String>? =
        value?.takeIf { it.isNotBlank() }?.split(",")

    @TypeConverter
    fun intListToString(list: List<Int>?): String? =
        list?.joinToString(separator = ",")

    @TypeConverter
    fun stringToIntList(value: String?): List<Int>? =
        value?.takeIf { it.isNotBlank() }?.split(",")?.map {
            it.toInt()
        }

    @TypeConverter
    fun stringMapToString(map: Map<String, String>?): String? =
        map?.entries?.joinToString(separator = ",")

    @TypeConverter
    fun stringToStringMap(value: String?): Map<String, String>? =
        value?.takeIf { it.isNotBlank() }?.split(",")?.filter {
            // Pieces without an equals sign are dropped, so "a=x,b" yields only a, and a value
            // with its own equals sign keeps just the part before it.
            it.split("=").size >= 2
        }?.associate {
            val data = it.split("=")
            Pair(data[0], data[1])
        }

    @TypeConverter
    fun booleanMapToString(map: Map<String, Boolean>?): String? =
        map?.entries?.joinToString(separator = ",")

    @TypeConverter
    fun stringToBooleanMap(value: String?): Map<String, Boolean>? =
        value?.takeIf { it.isNotBlank() }?.split(",")?.filter {
            it.split("=").size >= 2
        }?.associate {
            val data = it.split("=")
            // Any text other than true, ignoring case, reads as false.
            Pair(data[0], data[1].toBoolean())
        }

    @TypeConverter
    fun intMapToString(map: Map<String, Int>?): String? =
        map?.entries?.joinToString(separator = ",")

    @TypeConverter
    fun stringToIntMap(value: String?): Map<String, Int>? =
        value?.takeIf { it.isNotBlank() }?.split(",")?.filter {
            it.split("=").size >= 2
        }?.associate {
            val data = it.split("=")
            Pair(data[0], data[1].toInt())
        }

    companion object {

        const val DEFAULT_VALUE = 0

    }
}
