/*
 * Multi-select scopes stored as bit flags, where ALL (17) combines VIDEO (16) and IMAGE (1), with
 * helpers to find the difference between two scopes and to test whether one covers another.
 */
package com.bytedance.creativex.mediaimport.view.internal

enum class MultiSelectStrategy(private val value: Int) {
    ALL(17), VIDEO(16), IMAGE(1), NON(0);

    fun findChange(other: MultiSelectStrategy): MultiSelectStrategy {
        if (this == other) return NON
        // Values are bit flags, so the change is the strategy matching their XOR.
        val bitwiseOperationResult = other.value.xor(value)
        // For example, ALL (17) against VIDEO (16) gives 1, which is IMAGE, and IMAGE against
        // VIDEO gives 17, which is ALL.
        return values().first { it.value == bitwiseOperationResult }
    }

    fun contains(target: MultiSelectStrategy): Boolean {
        // NON contains nothing, and nothing contains NON, not even NON itself.
        if (target == NON || this == NON) return false
        if (this == target) return true
        if (this == ALL) return target == VIDEO || target == IMAGE
        return false
    }
}
