/*
 * A two-valued selection state for a material, with a boolean view of it and a toggle that flips
 * it.
 */
package com.bytedance.creativex.mediaimport.view.internal

enum class MaterialSelectedState {
    SELECTED, NON_SELECTED;

    val isSelected: Boolean
        get() = this == SELECTED

    fun toggle(): MaterialSelectedState {
        return when (this) {
            SELECTED -> NON_SELECTED
            NON_SELECTED -> SELECTED
        }
    }
}
