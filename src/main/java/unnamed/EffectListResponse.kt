/*
 * Holds one effect-list reply: three resource lists, URL prefixes, model and arithmetic lists,
 * plus a status code and message. Through the BaseResponse overrides, the code and message become
 * code() and errorMessage, and the resource lists drive the item and readiness checks.
 */
package unnamed

class EffectListResponse(
    val effectIds: List<String>,
    var dataList: List<ResData> = mutableListOf(),
    var collectionList: List<ResData> = mutableListOf(),
    var bindEffects: List<ResData> = mutableListOf(),
    var urlPrefixes: List<String> = mutableListOf(),
    var statusCode: Int = 0,
    var message: String? = null,
    var modelList: List<String>? = null,
    var arithmetics: List<ArithmeticReq>? = null
) :
    BaseResponse() {
    override fun scheduleTask(): Any {
        return getResponse()
    }


    fun getResponse(): EffectListResponse {
        return this
    }

    override val errorMessage: String?
        get() = message

    override fun code(): Int {
        return statusCode
    }

    override fun hasItems(): Boolean {
        // Looks only at dataList, so a reply whose items are only in collectionList or bindEffects
        // reports no items.
        return dataList.isNotEmpty()
    }

    fun allItems(): MutableList<ResData> {
        // Returns a new list in the order dataList, collectionList, bindEffects, and keeps
        // duplicates across lists.
        var data = mutableListOf<ResData>()
        data.addAll(dataList)
        data.addAll(collectionList)
        data.addAll(bindEffects)
        return data
    }

    /**
     * 判断三个列表中的所有资源是否都已就绪
     */
    override fun allChecked(): Boolean {
        for (data in dataList) {
            if (!data.isReady) {
                return false
            }
        }

        for (data in collectionList) {
            if (!data.isReady) {
                return false
            }
        }

        for (data in bindEffects) {
            if (!data.isReady) {
                return false
            }
        }

        // Also reached when all three lists are empty.
        return true
    }
}
