/*
 * Wraps a parsed effect-list reply: the payload is the nested data, and success is read from that
 * data, so a reply without data is never successful. hasValidItems passes every item of both item
 * lists to EffectItemChecker.
 */
package unnamed

data class EffectListResponse(
    var data: EffectListData? = null,
    var message: String? = null,
    var statusCode: Int = 0
) : BaseResponse() {

    public override fun payload(): Any? {
        return data
    }

    public override fun getText(): String? {
        return message
    }

    public override fun isSuccessful(): Boolean {
        return if (data != null) data!!.isSuccess else false
    }

    public override fun getCode(): Int {
        return statusCode
    }

    /**
     * Stops at the first invalid item and returns false. A null data or null list counts as having
     * no invalid items, so it yields true.
     */
    override fun hasValidItems(): Boolean {
        data?.items()?.let {
            for (effect in it) {
                if (!EffectItemChecker.isValid(effect)) {
                    return false
                }
            }
        }
        data?.extraItems()?.let {
            for (effect in it) {
                if (!EffectItemChecker.isValid(effect)) {
                    return false
                }
            }
        }
        return true
    }

    override fun toString(): String {
        return "EffectNetListResponse(data=$data, message=$message, status_code=$statusCode)"
    }

}
