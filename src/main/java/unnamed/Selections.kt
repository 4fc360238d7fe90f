/*
 * Small builder DSL. filter makes a field selection that defaults to EQUAL, and the infix and/or
 * combine two selections into an Aggregation, so calls chain as filter(a, b) and filter(c, d).
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.Aggregation
import com.bytedance.creativex.mediaimport.repository.api.Selection

fun filter(
    key: String,
    value: String,
    operator: Selection.Operator = Selection.Operator.EQUAL
): Selection {
    return FieldSelection(key, operator, value)
}

infix fun Selection.and(other: Selection): Selection {
    return Aggregation(this, other, Aggregation.Aggregate.AND)
}

infix fun Selection.or(other: Selection): Selection {
    return Aggregation(this, other, Aggregation.Aggregate.OR)
}
