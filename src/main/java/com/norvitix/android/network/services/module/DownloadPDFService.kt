/*
 * Fetches a raw response body from any full URL through Retrofit's @Url parameter.
 */
package com.norvitix.android.network.services.module

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface DownloadPDFService {

    @GET
    suspend fun getCorpJobPhoto(@Url fileUrl: String): ResponseBody?
}
