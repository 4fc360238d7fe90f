/*
 * Builds or reuses a cache entry for each refresh, keyed by name, version, an optional threshold
 * band and values from the request data. All work runs on the given runner. It looks the key up,
 * binds the group id onto the entry, then writes it back with put for a new entry or update for an
 * existing one.
 */
package unnamed

import org.json.JSONObject

class CacheRequestHandler(
    val name: String,
    val version: Int,
    val keys: List<String>?,       // [2] 获取json数据
    val thresholds: List<Number>?, // [3] 分档可选，例如[0, 20, 50]
    val store: CacheStore,
    val runner: TaskRunner,
) : RefreshCallback {

    override fun refresh(groupId: Any?, requestData: JSONObject?) {
        runner.execute {
            val thresholdStr = thresholdText(groupId, thresholds)
            // Each listed key's value is read from the request and joined with "-". A null request
            // or missing value gives the text "null" in its slot.
            val groupKey = keys?.joinToString("-") { requestData?.opt(it).toString() }
            val key = "$name|$version|$thresholdStr|$groupKey"
            val cached = store.get(key)
            val isNew = cached == null
            val entry = cached ?: CacheEntry(
                name = name,
                key = key,
                version = version,
                timeStamp = System.currentTimeMillis(),
                requestData = requestData?.let { JsonCopier.copy(it) },
                paramsKey = thresholdStr
            )
            entry.bind(groupId)

            if (isNew) {
                store.put(key, entry)
            } else {
                store.update(key, entry)
            }
        }
    }
    private fun getOrCreate(key: String, requestData: JSONObject?, groupKey: String?): CacheEntry {
        return store.get(key) ?: CacheEntry(
            name = name,
            key = key,
            version = version,
            timeStamp = System.currentTimeMillis(),
            requestData = requestData?.let { JsonCopier.copy(it) },
            paramsKey = groupKey
        )
    }
    private fun thresholdText(groupId: Any?, thresholds: List<Number>?): String? {
        // Banding needs bit 0x10 of version set, a non-empty thresholds list and a numeric group
        // id. Otherwise the result is null, which shows as "null" in the key.
        if ((version and 0x10) > 0 && thresholds?.isNotEmpty() == true && groupId is Number) {
            val v = groupId.toDouble()
            var start = ""
            var end = "+"
            // For thresholds [0, 20, 50] and group id 30, start becomes 0 and then 20, and the
            // loop stops at 50, giving "(20,50)". A group id of 60 gives "(50,+)" and -5 gives
            // "(,0)".
            for (i in thresholds) {
                if (v < i.toDouble()) {
                    end = String.format("%.0f", i.toDouble())
                    break
                } else {
                    start = String.format("%.0f", i.toDouble())
                    continue
                }
            }
            return "($start,$end)"
        } else {
            return null
        }
    }
}
