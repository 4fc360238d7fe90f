/*
 * Declares Retrofit GET calls for search filters and for district, cuisine group, landmark and
 * dish group metadata. Each call suspends and returns a Response, so HTTP error codes come back
 * inside the Response rather than as exceptions, and callers must check it. Most metadata kinds
 * have two forms. The region form puts regionId in the path and returns a list. The form without a
 * region returns a map of lists keyed by string.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchFilterMetaDataHolderModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SearchMetadataApi {
    /**
     * A null apiEntryPoint is left out of the query, and every optionalParams entry becomes one
     * more query parameter.
     */
    @GET("/api/v7/search/filter")
    suspend fun getSearchFilter(
        @Query("regionId") regionId: Int,
        @Query("apiEntryPoint") apiEntryPoint: Int?,
        @QueryMap optionalParams: Map<String, String>
    ): Response<SearchFilterMetaDataHolderModel>

    @GET("/api/v3/metadata/region/{regionId}/districts")
    suspend fun getRegionDistricts(
        @Path("regionId") regionId: Int,
    ): Response<List<SearchDistrictMetaDataModel>>

    @GET("/api/v3/metadata/districts")
    suspend fun getDistricts(): Response<Map<String, List<SearchDistrictMetaDataModel>>>

    @GET("/api/v3/metadata/region/{regionId}/category/group/cuisine")
    suspend fun getRegionCuisineGroups(
        @Path("regionId") regionId: Int,
    ): Response<List<SearchCuisineOrDishGroupMetaDataModel>>

    @GET("/api/v3/metadata/category/group/cuisine")
    suspend fun getCuisineGroups(): Response<Map<String, List<SearchCuisineOrDishGroupMetaDataModel>>>

    @GET("/api/v3/metadata/region/{regionId}/landmarks")
    suspend fun getRegionLandmarks(
        @Path("regionId") regionId: Int,
    ): Response<List<SearchLandmarkMetaDataModel>>

    /**
     * Unlike the other calls without a region, this one returns a flat list, not a map.
     */
    @GET("/api/v3/metadata/landmarks")
    suspend fun getLandmarks(): Response<List<SearchLandmarkMetaDataModel>>

    @GET("/api/v3/metadata/region/{regionId}/category/group/dish")
    suspend fun getRegionDishGroups(
        @Path("regionId") regionId: Int,
    ): Response<List<SearchCuisineOrDishGroupMetaDataModel>>

    @GET("/api/v3/metadata/category/group/dish")
    suspend fun getDishGroups(): Response<Map<String, List<SearchCuisineOrDishGroupMetaDataModel>>>
}

/** The name the app module and the sync helper give this API. */
typealias SearchMetaDataApi = SearchMetadataApi
