/*
 * Joins two selections with AND or OR into one node of a selection tree, printed as a
 * parenthesised expression and exposing both operands' argument strings, comma-joined, for
 * parts().
 */
package com.bytedance.creativex.mediaimport.repository.api

import unnamed.Required

data class Aggregation internal constructor(private val primary: Selection, private val secondary: Selection,
                                            private val aggregate: Aggregate = Aggregate.AND) : Selection() {

    override fun duplicate(): Selection = copy()

    override fun describe(): String {
        // Operands print through Selection.toString, so a negated one keeps its NOT inside, e.g.
        // (A AND NOT B).
        return "(" + primary + " " + aggregate.option + " " + secondary + ")"
    }

    override fun contentString(): String {
        return "${operandString(primary)},${operandString(secondary)}"
    }

    fun operandString(selection: Selection): String {
        return when (selection) {
            is Required -> selection.argumentString()
            is Aggregation -> selection.contentString()
        }
    }

    /**
     * 聚合操作符
     */
    enum class Aggregate(option: String) {

        AND("AND"),

        OR("OR");

        val option: String = option
    }
}
