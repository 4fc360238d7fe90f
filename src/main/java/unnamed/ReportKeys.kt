/*
 * Shared keys for report payloads: name, params, metrics, aggregation, counts, sums, time range
 * and group id, plus a default numeric value of 1.
 */
package unnamed

object ReportKeys {
    const val INTERVAL = "interval"
    const val VALUE_ARRAY = "value_array"
    const val NAME = "name"
    const val SUM = "sum"
    const val PARAMS = "params"
    const val DEFAULT_VALUE = 1
    const val COUNT = "count"
    const val AGG_TYPES = "agg_types"
    const val END_TIME = "end_time"
    const val START_TIME = "start_time"
    const val METRICS = "metrics"
    const val GROUP_ID = "group_id"
}
