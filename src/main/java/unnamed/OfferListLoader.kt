/*
 * Fetches a page of offers from the repository on the main dispatcher and passes the result to the
 * callback, with the config's isEnabled flag included in the request.
 */
package unnamed

import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OfferListLoader @Inject constructor(
    private val repository: OfferRepository,
    private val settings: NewsConfig
) {
    fun loadOffers(
        requestParams: Map<String, String>,
        page: Int,
        callback: ImageLoadingTimeControllerListener<List<OfferModel>>
    ) {
        // Each call creates its own scope, backed by a SupervisorJob.
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        scope.launch {
            val offers = repository.fetchOffers(requestParams, page, settings.isEnabled)
            // The callback runs on the main dispatcher, after fetchOffers returns.
            callback.onCallback(offers)
        }
    }

}
