/*
 * Models a page of reward effects, returning itself as data and exposing status code and message;
 * it is valid only when every listed effect is valid, so an empty list passes.
 */
package unnamed

open class RewardEffectsResponse(
    open var url_prefix: List<String> = mutableListOf(),
    open var status_code: Int = 0,
    open var message: String? = null,
    open var has_more: Boolean = false,
    open var next_cursor: Int = 0,
    open var reward_effects: List<RemoteEffect> = mutableListOf()
) : BaseResponse() {


    override fun data(): RewardEffectsResponse {
        return this
    }

    override fun responseMessage(): String? {
        return message
    }

    override fun responseCode(): Int {
        return status_code
    }

    override fun isValid(): Boolean {
        reward_effects?.forEach {
            if (!it.isEffectValid()) {
                return false
            }
        }
        return true
    }

}
