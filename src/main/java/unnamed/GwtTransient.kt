/*
 * Holds a response of templates, each carrying effect lists and URL prefixes, plus a message and
 * status code reported through the BaseResponse overrides. Validation walks every template and
 * stops at the first effect EffectChecker rejects. The first-template getters read data[0] or
 * return a new empty list. The setters first replace an empty data with a one-item list holding a
 * default Template, so callers need not create a template before setting effects or collection.
 */
package unnamed

open class GwtTransient(
    var data: List<Template> = mutableListOf(),
    var message : String? = null,
    var status_code: Int = 0
) : BaseResponse() {

    open class Template(
        var type: String = "",
        var effects: List<Effect> = mutableListOf(),
        var collection: List<Effect> = mutableListOf(),
        var bind_effects: List<Effect> = mutableListOf(),
        var url_prefix: List<String> = mutableListOf()
    )

    override fun responseData(): Any {
        return result()
    }

    fun result(): GwtTransient {
        return this
    }

    override fun getMsg(): String? {
        return message
    }

    override fun hasTemplates (): Boolean {
        return data?.isNotEmpty() ?: false
    }
    override fun getCode():Int{
        return status_code
    }

    /**
     * For each template in turn, bind_effects are checked before effects and then collection, and
     * the first unavailable effect returns false; an empty data list returns true.
     */
    override fun allEffectsValid(): Boolean {
        data?.forEach {
            it.bind_effects?.forEach {
                if (!EffectChecker.isAvailable(it)) {
                    return false
                }
            }

            it.effects?.forEach {
                if (!EffectChecker.isAvailable(it)) {
                    return false
                }
            }

            it.collection?.forEach {
                if (!EffectChecker.isAvailable(it)) {
                    return false
                }
            }
        }
        return true
    }

    fun firstEffects(): List<Effect> {
         return data?.firstOrNull()?.effects ?: mutableListOf()
    }

    fun setFirstEffects(list: List<Effect>) {
        // A non-empty data keeps all its templates and only the first one's list is replaced.
        if (data.isNullOrEmpty()) {
            data = arrayListOf(Template())
        }
        data[0].effects = list
    }

    fun firstCollection() : List<Effect> {
        return data?.firstOrNull()?.collection ?: mutableListOf()
    }

    fun setFirstCollection(list: List<Effect>) {
        if (data.isNullOrEmpty()) {
            data = arrayListOf(Template())
        }
        data[0].collection = list
    }
}
