/*
 * Builds an ApiRequest for the model list endpoint. Its query parameters come from EffectConfig,
 * with defaults of an empty string or ONLINE, and busi_id is added when the business id is
 * positive. The converter parses the JSON into ModelListResponse and flattens the model map into a
 * single ModelInfo list, throwing when the status or data is unusable. resourceName is derived
 * from the business id.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig

class ModelListRequest constructor(
    config: EffectConfig,
    businessId: Int
) : ApiRequest(
    path = "/model/api/arithmetics",
    params = mapOf(
        "sdk_version" to (config.D() ?: ""),
        "device_type" to (config.VEWatermarkParam1() ?: ""),
        "status" to (config.A() ?: EffectConfig.ModelFileEnv.ONLINE).ordinal.toString(),
        "sdk_version" to (config.D() ?: "")
    ).toMutableMap().also {
        /**
         * A business id of 0 or less leaves busi_id out of the parameters.
         */
        if (businessId > 0) {
            it["busi_id"] = businessId.toString()
        }
    },
    converter = {
        it?.let { json ->
            val response = config.getCallingPid()?.let { holder ->
                holder.getJsonConverter().fromJson(json, ModelListResponse::class.java)
            }
            val modelFiles = response?.let { info ->
                val modelInfos = mutableListOf<ModelInfo>()
                val status_code = info.statusCode
                if (status_code != 0) {
                    // Any non-zero status code aborts conversion with an exception instead of
                    // returning a list.
                    throw IllegalStateException("status code == $status_code , indicates there is no model config from server")
                }

                // Throws when data or modelMap is null, even if the status code is 0. A null json,
                // or a null getCallingPid holder, yields null instead.
                info.data?.modelMap?.apply {
                    forEach {
                        val modelName = it.key
                        val modelUrls = it.value

                        val modelList = this[modelName] ?: throw IllegalStateException(
                            "modelInfo list is null"
                        )

                        for (i in modelList) {
                            modelInfos.add(i)
                        }
                    }
                } ?: throw IllegalStateException("status_code == 0 but data == null, indicates there may be an internal server error")

                // Example: a modelMap of {a:[m1,m2], b:[m3]} yields [m1,m2,m3], in the map's
                // iteration order.
                modelInfos
            }

            modelFiles
        }
    },
    resourceName = "biz_$businessId"
)
