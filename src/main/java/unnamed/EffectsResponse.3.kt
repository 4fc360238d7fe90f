/*
 * Carries one page of effects: three model lists, a paging cursor with a has_more flag, and a
 * status code and message, all exposed through BaseResponse overrides. The response counts as
 * valid only when every model in all three lists passes EffectValidator.
 */
package unnamed

open class EffectsResponse(
    open var has_more: Boolean = false,
    open var cursor: Int = 0,
    var effects: List<EffectModel> = java.util.ArrayList(),
    var collection: List<EffectModel> = java.util.ArrayList(),
    open var bind_effects: List<EffectModel> = java.util.ArrayList(),
    open var status_code: Int = 0,
    open var message: String? = null
) : BaseResponse() {

    /**
     * Returns the same instance, not a copy.
     */
    override fun getResult(): EffectsResponse {
        return this
    }

    override fun getMessageText(): String? {
        return message
    }

    override fun getStatusCode(): Int {
        return status_code
    }

    /**
     * Looks only at effects, so a response whose models sit only in collection or bind_effects
     * reports false.
     */
    override fun hasEffects(): Boolean {
        return effects.isNotEmpty()
    }

    /**
     * Checks collection, then bind_effects, then effects, stopping at the first invalid model;
     * empty lists pass.
     */
    override fun isValid(): Boolean {
        // a list that is null is skipped
        for (effectModel in collection.orEmpty()) {
            if (!EffectValidator.isValid(effectModel)) {
                return false
            }
        }
        for (effectModel in bind_effects.orEmpty()) {
            if (!EffectValidator.isValid(effectModel)) {
                return false
            }
        }
        for (effectModel in effects.orEmpty()) {
            if (!EffectValidator.isValid(effectModel)) {
                return false
            }
        }
        return true
    }
}
