package unnamed

import com.norvitix.android.network.models.ChartSR1Model
import com.norvitix.android.network.services.HomeChartService
import com.belritec.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Repository to manage data from remote data source
 *
 */
class HomeChartRepository(
        val apiService: HomeChartService,
        val ioDispatcher: CoroutineDispatcher,
        val regionId: Int) : ViewStateProvider<ChartSR1Model> {

    /**
     * Both flows start as null, meaning nothing has been fetched yet.
     */
    val mutableChart = MutableStateFlow<ChartSR1Model?>(null)
    val mutableStatus = MutableStateFlow<Int?>(null)

    override val state: StateFlow<ChartSR1Model?>
        get() = mutableChart.asStateFlow()

    override val status: StateFlow<Int?>
        get() = mutableStatus.asStateFlow()

    /**
     * Requests the chart on [ioDispatcher] and publishes either the body or the error code.
     * Returns the current chart, or null when the request failed with an exception.
     *
     *  @param rankType popular or other types
     *  @param categoryId extra filter condition
     */
    override suspend fun loadData(rankType: String?, categoryId: Int?): ChartSR1Model? {
        // Any exception from the request other than cancellation returns null and leaves state and
        // status as they were.
        try {
            withContext(ioDispatcher) {
                // A null categoryId is sent as 0.
                apiService.getHomeRankChart(rankType.orEmpty(), categoryId = categoryId
                        ?: 0, regionId = regionId).apply {
                    // A success clears the status and a failure clears the chart. After a
                    // completed call, state and status never both hold a value. A successful body
                    // may still be null.
                    if (isSuccessful) {
                        mutableChart.update { body() }
                        mutableStatus.update { null }
                    } else {
                        mutableChart.update { null }
                        mutableStatus.update { code() }
                    }
                }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Log.d("error")
            return null
        }
        return try {
            state.value
        } catch (error: Exception) {
            Log.d("error")
            null
        }
    }

}
