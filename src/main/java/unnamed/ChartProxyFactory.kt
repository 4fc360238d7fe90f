/*
 * Maps a numeric chart type id to a ChartProxy singleton; only ids 0, 3, 4 and 6 are accepted, and
 * any other id throws IllegalStateException.
 */
package unnamed

object ChartProxyFactory {

    const val DEFAULT_CHART_TYPE = 0

    fun getChartProxy(chartType: Int): ChartProxy =
        when (chartType) {
            0 -> ChartProxy.ChartType0 as ChartProxy
            3 -> ChartProxy.ChartType3 as ChartProxy
            4 -> ChartProxy.ChartType4 as ChartProxy
            6 -> ChartProxy.ChartType6 as ChartProxy
            else -> throw IllegalStateException("Unknown chart type id")
        }
}
