/*
 * Fetches the search offer count from a fixed endpoint, after passing the caller's headers through
 * OfferCountRepositoryDefaults.addHeaders. Returns -1 whenever the service is null or the request
 * fails.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.PaginationResultModelHolder
import retrofit2.Response
import java.util.concurrent.CancellationException

class OfferCountRepositoryImpl @ConstructorInject constructor(
        private val service: SearchApiService?
) : OfferCountRepository {

    override suspend fun fetchOfferCount(headers: Map<String, String>): Int {
        try {
            if (service == null) return -1
            val headerMap = addHeaders(headers)

            val response: Response<PaginationResultModelHolder>? = service.fetch("/api/v7/search/offer/count", headerMap)
            val result = response?.body()
            // An absent body or paginationResult makes !! throw a NullPointerException, which the
            // generic catch turns into -1.
            return result?.paginationResult!!.count;
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            return -1;
        }
    }

    override fun addHeaders(headers: Map<String, String>): Map<String, String> {
        return OfferCountRepositoryDefaults.addHeaders(this, headers)
    }
}
