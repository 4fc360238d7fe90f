/*
 * An effect node identified only by id. Equality and hashing use only the id, so nodes with
 * different keys or values still compare equal when their ids match.
 */
package com.volcengine.ck.res.bean

/**
 * @desc: 组合特效中子特效
 */
data class ComposerNode @JvmOverloads constructor(
    val id: Int = 0,
    var node: String? = null,
    var key: String? = null,      //特效key
    var value: Float = 0f       //默认value
) {
    /**
     * A snapshot of the constructor value, which ComposerItem.reset() writes back into value.
     */
    val defaultValue = value
    override fun equals(other: Any?): Boolean {
        if (other !is ComposerNode) return false
        return other.id == id
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "ComposerNode(id=$id, node=$node, key=$key, value=$value)"
    }

}
