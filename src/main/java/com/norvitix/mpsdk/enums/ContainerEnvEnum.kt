/*
 * Two container environments, decodable from an int by declaration order.
 */
package com.norvitix.mpsdk.enums

enum class ContainerEnvEnum {
    OR,
    OJ;

    companion object {
        fun fromInt(value: Int): ContainerEnvEnum {
            // 0 gives OR and 1 gives OJ; any other value throws IllegalArgumentException.
            return values().firstOrNull { it.ordinal == value }
                ?: throw IllegalArgumentException("Value not found for ContainerEnvEnum")
        }
    }
}
