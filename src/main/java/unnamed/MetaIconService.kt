package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The region's "{token}" icons (MetaIconHelper.loadIcons). The path is shown nowhere in the app;
 * it follows the metadata API's form (MetaDataService).
 */
interface MetaIconService {

    @GET("api/v3/metadata/icons")
    suspend fun getMetaIcons(@Query("regionId") regionId: Int): Response<IconMetaModel>
}
