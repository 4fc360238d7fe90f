package unnamed

import com.norvitix.android.network.ApiConstants

// Drops the "status" and "offerFilter" entries; CN builds also get the geo system entries.
fun filterParams(factory: RequestParamsProvider?, map: Map<String, Any?>): Map<String, Any?> {
    // Key matching ignores case, so "Status" or "OFFERFILTER" are dropped too.
    val updateParams = map.filterNot { it.key.equals("status", true) }
        .filterNot { it.key.equals("offerFilter", true) }
    return if (ApiConstants.CN_VERSION) {
        updateParams + mapOf("inputGeoSys" to "2", "outPutGeoSys" to "2")
    } else {
        updateParams
    }
}
