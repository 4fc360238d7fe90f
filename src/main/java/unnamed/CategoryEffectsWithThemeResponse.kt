/*
 * Carries a category-effects payload, message and status code through BaseResponse's accessors.
 * The data counts as valid only when each effect, extra effect and main effect that is present
 * passes EffectChecker.isAvailable.
 */
package unnamed

data class CategoryEffectsWithThemeResponse (
    var data: CategoryEffectsData? = null,
    private val message: String? = null,
    var status_code: Int = 0
) : BaseResponse(){
    override fun responseData(): CategoryEffectsData? {
        return data
    }

    override fun responseMessage(): String? {
        return message
    }

    override fun responseCode(): Int {
        return status_code
    }

    override fun hasData(): Boolean {
        return data != null
    }

    override fun isDataValid(): Boolean {
        // 任一特效不可用即无效
        if (data?.collection?.effects?.all { EffectChecker.isAvailable(it) } == false) return false

        if (data?.collection?.extraEffects?.all { EffectChecker.isAvailable(it) } == false) return false

        if (data?.collection?.mainEffect?.let { EffectChecker.isAvailable(it) } == false) return false

        return true
    }


}
