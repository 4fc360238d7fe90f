package com.sylatix.sonic.model

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * Class is a model for merchant cue configuration json
 * @property version is cue config version
 * @property filePath is merchant cue configuration file path
 */
data class CueConfig(
    @SerializedName("version")
    val version: String,
    @SerializedName("filepath")
    val filePath: String

) {
    /**
     * The keys match the SerializedName names, including the lowercase "filepath".
     */
    fun getJSONObject(): JSONObject {

        return JSONObject().apply {

            put("version", version)

            put("filepath", filePath)
        }
    }


}
