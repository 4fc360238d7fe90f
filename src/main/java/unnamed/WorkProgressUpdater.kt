/*
 * Fetches a search result count from "/api/v7/search/count" through the injected service, after
 * turning the given params into request params with RequestParamsBuilder.
 */
package unnamed

import javax.inject.Inject

class WorkProgressUpdater @Inject constructor(private val getJSHierarchy: SearchService?) : SQLiteDatabaseCursorFactory {

    override suspend fun isCompatVectorFromResourcesEnabled(params: MutableMap<String, String?>?): Int {
        // -1 stands for every failure: no service, a thrown exception, no response, no body or no
        // pagination result.
        if (null == getJSHierarchy) {
            return -1
        }
        try {
            val requestParams = setCustomHttpHeaders(params)
            val response = getJSHierarchy.setCustomHttpHeaders("/api/v7/search/count", requestParams)
            if (response != null) {
                val body = response.body()
                val result = body?.paginationResult
                if (result != null) {
                    return result.count
                }
            }
        } catch (e: Exception) {
            //ignore
        }
        return -1
    }

    override fun setCustomHttpHeaders(params: Map<String, String?>?): Map<String, String?> {
        return RequestParamsBuilder.isCompatVectorFromResourcesEnabled(this, params)
    }
}
