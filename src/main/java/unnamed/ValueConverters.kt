/*
 * Converts scalar values to strings and back. asStringList wraps a supported scalar, enum or UUID
 * in a one-element list of strings. convertFromString first tries a fixed set of parsable types,
 * then matches enum constants by name.
 */
package unnamed

import io.ktor.util.converters.DataConversionException
import java.math.BigDecimal
import java.math.BigInteger
import java.util.UUID
import kotlin.reflect.KClass

/**
 * Returns null for every type not listed, such as collections.
 */
fun asStringList(value: Any): List<String>? {
    return when (value) {
        is String -> listOf(value)
        is Int, is Float, is Double, is Long, is Boolean, is Short, is Char, is BigDecimal, is BigInteger, is UUID -> {
            listOf(value.toString())
        }
        is Enum<*> -> listOf(value.name)
        else -> null
    }
}

fun convertFromString(value: String, type: KClass<*>): Any? {
    // Parse errors such as NumberFormatException propagate; null here only means parseValue does
    // not handle the type.
    parseValue(value, type)?.let { return it }

    if (type.java.isEnum) {
        // Matching uses the exact, case-sensitive constant name.
        val enumValue = type.java.enumConstants?.firstOrNull { (it as Enum<*>).name == value }
        if (enumValue != null) {
            return enumValue
        }
    } else {
        // Types that are neither parsable nor enums give null instead of an exception.
        return null
    }

    // Reached only for an enum type that has no constant with this name.
    throw DataConversionException("Value $value is not a enum member name of $type")
}

private fun parseValue(value: String, type: KClass<*>): Any? {
    return when (type) {
        Int::class -> value.toInt()
        Float::class -> value.toFloat()
        Double::class -> value.toDouble()
        Long::class -> value.toLong()
        Short::class -> value.toShort()
        // Yields true only for "true" in any letter case; every other string gives false.
        Boolean::class -> value.toBoolean()
        String::class -> value
        // Takes the first character; an empty string throws.
        Char::class -> value[0]
        BigDecimal::class -> BigDecimal(value)
        BigInteger::class -> BigInteger(value)
        UUID::class -> UUID.fromString(value)
        else -> null
    }
}
