/*
 * Base of a filter expression tree whose subclasses supply a copy, a description and a
 * comma-separated content string, while this class adds negation printed as a NOT prefix.
 */
package com.bytedance.creativex.mediaimport.repository.api

sealed class Selection {

    private var negated: Boolean = false

    protected abstract fun duplicate(): Selection

    protected abstract fun describe(): String

    protected abstract fun contentString(): String

    /**
     * 过滤操作符
     */
    enum class Operator(internal val option: String) {

        EQUAL("="), GREATER(">"), LESS("<"),

        GOE(">="), LOE("<="), NE("!="),

        BETWEEN("BETWEEN"), LIKE("LIKE"), IN("IN");
    }

    /**
     * Flips the flag on a copy, leaving this one unchanged; negating twice restores it.
     */
    fun negate(): Selection {
        return duplicate().apply {
            negated = !this@Selection.negated
        }
    }

    fun parts(): Array<String> {
        return contentString().split(",").toTypedArray()
    }

    final override fun toString(): String {
        with(describe()) {
            return if (this@Selection.negated) "NOT $this" else this
        }
    }

}
