/*
 * Holds one page of effect lists with its paging cursor and an optional last-update timestamp, all
 * open and mutable.
 */
package unnamed

open class EffectsPage(
                  open var cursor: Int = 0,
                  open var collection: List<EffectModel> = ArrayList(),
                  open var effects: List<EffectModel> = ArrayList(),
                  open var bindEffects: List<EffectModel> = ArrayList(),
                  open var lastUpdatedAt: Long? = null)
