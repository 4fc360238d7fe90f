/*
 * Receives a Double time value and an integer count.
 */
package unnamed

interface MetricsCallback {
    fun onTime(time: Double)
    fun onCount(count: Int)
}
