package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 地标接口定义
 *
 */
interface LandmarkApi {

    /**
     * 根据地区和地标 id，获取地标数据
     * @param regionId 地区 id
     * @param landmarkId 地标 id
     * @return 地标数据响应
     */
    @GET("/api/v3/landmark/ismms")
    suspend fun getLandmark(@Query("regionId") regionId: Int,
                               @Query("landmarkId") landmarkId: Int): Response<String>

}
