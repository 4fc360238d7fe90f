/*
 * Holds an effect-list server response and exposes it through the BaseResponse overrides: response
 * data comes from dataList, the code from statusCode and the message from message. Each
 * constructor parameter seeds its matching private var, and each setter replaces a whole list or
 * value. checkValid passes every effect in collection, the bind effects and data to EffectChecker,
 * and fails on the first one that does not pass.
 */
package unnamed

open class EffectListResponse(
    url_prefix: List<String> = mutableListOf(),
    bind_effects: List<EffectItem> = mutableListOf(),
    collection: List<EffectItem> = mutableListOf(),
    status_code: Int = 0,
    message: String? = null,
    data: List<EffectItem> = mutableListOf()
) : BaseResponse() {

    private var urlPrefix: List<String> = url_prefix

    private var bindEffects: List<EffectItem> = bind_effects

    private var collection: List<EffectItem> = collection

    private var statusCode: Int = status_code

    private var message: String? = message

    private var data: List<EffectItem> = data

    /**
     * Goes through the open dataList rather than reading data directly, so a subclass that
     * overrides dataList changes what callers of getResponseData receive.
     */
    override fun getResponseData(): Any {
        return dataList()
    }

    open fun setUrlPrefix(urlPrefix: List<String>) {
        this.urlPrefix = urlPrefix
    }

    open fun getUrlPrefix(): List<String> {
        return this.urlPrefix
    }

    open fun getBindEffects(): List<EffectItem> {
        return this.bindEffects
    }

    open fun setBindEffects(bindEffects: List<EffectItem>) {
        this.bindEffects = bindEffects
    }

    open fun getStatusCode(): Int {
        return this.statusCode
    }

    open fun setStatusCode(statusCode: Int) {
        this.statusCode = statusCode
    }

    open fun getMessage(): String? {
        return this.message
    }

    open fun setMessage(message: String?) {
        this.message = message
    }

    fun getData(): List<EffectItem> {
        return this.data
    }

    fun setData(data: List<EffectItem>) {
        this.data = data
    }

    fun getCollection(): List<EffectItem> {
        return this.collection
    }

    fun setCollection(collection: List<EffectItem>) {
        this.collection = collection
    }

    /**
     * By default this is just the data list. collection and the bind effects are validated in
     * checkValid but are never returned here.
     */
    open fun dataList(): List<EffectItem> {
        return getData()
    }

    override fun getResponseMessage(): String? {
        return this.getMessage()
    }

    override fun getResponseCode(): Int {
        return this.getStatusCode()
    }

    /**
     * Lists are checked in a fixed order: collection, then bind effects, then data. It returns
     * false at the first invalid effect without checking the rest. If all three lists are empty,
     * it returns true.
     */
    override fun checkValid(): Boolean {
        // lists may still be null after deserialization
        for (effect in this.collection.orEmpty()) {
            if (!EffectChecker.isEffectValid(effect)) {
                return false
            }
        }

        // Unlike the other two loops, this one reads through the open getter, so an override of
        // getBindEffects decides which effects get checked.
        for (effect in getBindEffects().orEmpty()) {
            if (!EffectChecker.isEffectValid(effect)) {
                return false
            }
        }

        for (effect in this.data.orEmpty()) {
            if (!EffectChecker.isEffectValid(effect)) {
                return false
            }
        }

        return true
    }

}
