/*
 * One item in an effect tree, wrapping a ComposerNode and optional child items. reset() restores
 * its selection and node value to what they were at construction.
 */
package com.volcengine.ck.res.bean

/**
 * @desc: 组合特效
 */
data class ComposerItem(
    var icon: Int = 0,
    var title: Int = 0,
    var composeNode: ComposerNode,
    var items: List<ComposerItem>? = null,
    var isSelected: Boolean = false
) {
    /**
     * Captured once at construction, so later changes to isSelected do not change what reset()
     * restores.
     */
    private val defaultSelect = isSelected
    fun reset() {
        isSelected = defaultSelect
        composeNode.value = composeNode.defaultValue
    }

    fun hasChild(): Boolean {
        return items?.isEmpty() == false
    }

    /**
     * A node id of -1 marks this item as the close entry.
     */
    fun isClose() = composeNode.id == -1

    fun getSelectChild(): ComposerItem? {
        return items?.firstOrNull {
            it.isSelected
        }
    }
}
