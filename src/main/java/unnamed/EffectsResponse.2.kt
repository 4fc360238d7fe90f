/*
 * Holds an effects response with data, a message and a status code, and counts it valid only when
 * each effect in its three lists passes the validator.
 */
package unnamed

data class EffectsResponse(
    override var data: EffectsData? = null,

    override var message: String? = null,

    override var statusCode: Int = 0,
) : ResponseBase<EffectsData>() {
    override fun hasData(): Boolean = data != null

    /**
     * Stops at the first failing effect; null data or a null list is skipped, so a response
     * without data is still valid.
     */
    override fun isValid(): Boolean {
        data?.items?.forEach { effect ->
            if (!EffectsValidator.validate(effect)) {
                return false
            }
        }

        data?.extras?.forEach { effect ->
            if (!EffectsValidator.validate(effect)) {
                return false
            }
        }

        data?.others?.forEach { effect ->
            if (!EffectsValidator.validate(effect)) {
                return false
            }
        }

        return true
    }

    override fun toString(): String =
        "QueryTopChecklistEffectsResponse(data=$data, message=$message, status_code=$statusCode)"

}
