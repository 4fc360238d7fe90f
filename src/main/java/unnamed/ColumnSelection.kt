/*
 * Describes a filter on one column; the statement is the column, the operator's option and a
 * single ? placeholder, with the stored args as the value.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.Selection

/**
 * 筛选条件
 */
data class ColumnSelection(
    private val column: String,
    private val operator: Selection.Operator,
    private val args: String
) : Selection() {
    /**
     * copy() gives a new instance holding the same three values.
     */
    override fun makeCopy(): Selection {
        return copy()
    }

    override fun getStatement(): String {
        return "$column ${operator.getOption()} ?"
    }

    override fun getArgs(): String {
        return args
    }

    fun value(): String {
        return getArgs()
    }
}
