/*
 * Keeps a set of cached requests for each strategy key and looks requests up by header values.
 */
package unnamed

internal class RequestSetManager : AdManagerBase() {
    private val strategySets =
            CacheMap<StrategyKey, MutableSet<CachedRequest>>()

    override fun addRequest(key: StrategyKey, request: CachedRequest) {
        val requestSet = strategySets.getOrCreate(key) { RequestSets.create() }
        // When an equal request is already present, removing and adding again stores the new
        // instance in its place.
        if (requestSet.add(request).not()) {
            // 已存在时先移除再添加，移到末尾
            requestSet.remove(request)
            requestSet.add(request)
        }
    }

    override fun findRequest(key: StrategyKey, header: Map<String, String>): CachedRequest? {
        val requestSet = strategySets.getOrCreate(key) { RequestSets.create() }
        requestSet.forEach { request ->
            if (header.all { request.headers()[it.key] == it.value }) return request
        }
        return null
    }


    /**
     * An unknown key yields an empty set, and no entry is created for it.
     */
    override fun getRequests(key: StrategyKey): Set<CachedRequest> = strategySets[key].orEmpty()

}
