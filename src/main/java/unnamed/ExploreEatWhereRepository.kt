/*
 * Fetches the explore list for a fixed region on the IO dispatcher and publishes the outcome
 * through two state flows, exposed read-only as the provider's state and status. A successful
 * response publishes its body, while a failed one publishes its HTTP code. loadData then returns
 * the model flow's current value.
 */
package unnamed

import com.norvitix.android.network.services.HomeChartService
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.HomeExploreEatWhereModel
import com.belritec.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ExploreEatWhereRepository(val apiService: HomeChartService, val ioDispatcher: CoroutineDispatcher, val regionId: Int) :
    ViewStateProvider<HomeExploreEatWhereModel> {

    val modelState = MutableStateFlow<HomeExploreEatWhereModel?>(null)
    val codeState = MutableStateFlow<Int?>(null)

    override val state: StateFlow<HomeExploreEatWhereModel?>
        get() = modelState.asStateFlow()
    override val status: StateFlow<Int?>
        get() = codeState.asStateFlow()

    override suspend fun loadData(sType: String?, sID: Int?): HomeExploreEatWhereModel? {
        try {
            // Exceptions here, other than coroutine cancellation, return null and leave both flows
            // at their previous values.
            withContext(ioDispatcher) {
                // A null sID is sent as 0.
                val response = apiService.getExploreList(0, sID ?: 0, regionId, null, emptyMap())
                // After either branch the model and the code are never both non-null.
                if (response.isSuccessful) {
                    modelState.value = response.body()
                    codeState.value = null
                } else {
                    modelState.value = null
                    codeState.value = response.code()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the caller still propagates instead of
            // turning into a null result.
            throw e
        } catch (e: Exception){
            Log.d("error")
            return null
        }

        try {
            // This is null after an unsuccessful response, because that branch cleared the model.
            return state.value
        } catch (e: Exception) {
            Log.d("error")
        }
        return null
    }
}
