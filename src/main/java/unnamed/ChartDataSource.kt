/*
 * Declares a date setter and a suspending chart fetch for a given period.
 */
package unnamed

import com.norvitix.android.network.models.ChartSR1Model

interface ChartDataSource {
    fun updateDate(date: String?)
    suspend fun fetchChart(period: Int): ChartSR1Model?
}
