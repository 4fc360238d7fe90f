/*
 * Tracks which rewards a user has picked: cash vouchers keyed by offer id, so several can be held,
 * one promo code, and at most one reward for each other type. select, deselect and updateSelection
 * change this state one model at a time. load and selectList copy in the items that a response
 * marks as selected, and removeWithErrors drops picks that carry error text. Each change method
 * ignores a null model.
 */
package unnamed

import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.ui.activity.emenu.RewardType

class RewardSelection {
    var isApplied: Boolean = false

    var isChanged: Boolean = false

    var isConfirmed: Boolean = false

    /** Set once the preview's selected extra/revisit offers (vouchers) have been copied in. */
    var isOffersLoaded: Boolean = false

    /**
     * Reset only by clearSelection; clear leaves it and isOffersLoaded as they are.
     */
    var isCashVouchersLoaded: Boolean = false

    private var selectedPromoCode: RewardListRewardResponse.RewardModel? = null

    private val cashVouchers = LinkedHashMap<Int, RewardListRewardResponse.RewardModel>()

    /**
     * Holds one entry per type, so selecting a second reward of the same type replaces the first.
     */
    private val otherRewards = LinkedHashMap<RewardType, RewardListRewardResponse.RewardModel>()

    fun select(type: RewardType, model: RewardListRewardResponse.RewardModel?) {
        if (model == null) return
        when (type) {
            RewardType.CASH_VOUCHER -> {
                cashVouchers[model.offerId] = model
            }
            RewardType.PROMOCODE -> {
                selectedPromoCode = model
            }
            else -> {
                otherRewards[type] = model
            }
        }
    }

    fun deselect(type: RewardType, model: RewardListRewardResponse.RewardModel?) {
        if (model == null) return
        when (type) {
            RewardType.CASH_VOUCHER -> {
                // A voucher selected more than once is replaced by the given model instead of being removed
                val existing = cashVouchers[model.offerId]
                // The quantity is read from the stored model. A stored quantity of 3 keeps the
                // voucher and swaps in the given model; a stored quantity of 1, or no entry,
                // removes it.
                val keep = existing != null &&
                    existing.selectedQuantity > 1 &&
                    cashVouchers.put(model.offerId, model) != null
                if (!keep) {
                    cashVouchers.remove(model.offerId)
                }
            }
            RewardType.PROMOCODE -> {
                // Clears the promo code whatever model is passed.
                selectedPromoCode = null
            }
            else -> {
                otherRewards.remove(type)
            }
        }
    }

    fun updateSelection(type: RewardType, model: RewardListRewardResponse.RewardModel?) {
        if (model == null) return
        when (type) {
            RewardType.CASH_VOUCHER -> {
                // The given quantity decides the outcome: 2 stores or replaces the entry, while 0
                // or a negative value removes it.
                if (model.selectedQuantity > 0) {
                    cashVouchers[model.offerId] = model
                } else {
                    cashVouchers.remove(model.offerId)
                }
            }
            RewardType.PROMOCODE -> {
                selectedPromoCode = if (model.selectedQuantity <= 0) null else model
            }
            else -> {
                if (model.selectedQuantity > 0) {
                    otherRewards[type] = model
                } else {
                    otherRewards.remove(type)
                }
            }
        }
    }

    /**
     * Only rewards that are neither vouchers nor promo codes contribute ids; vouchers come from
     * getVoucherMap and the promo code from getPromoCode.
     */
    fun getOfferIds(): IntArray {
        val ids = otherRewards.values
            .mapNotNull { it?.offerId }
            .toIntArray()
        return ids
    }

    fun getPromoCode(): String? = selectedPromoCode?.promoCode

    /**
     * Returns the backing map itself, so changes made through it alter this selection.
     */
    fun getVoucherMap(): MutableMap<Int, RewardListRewardResponse.RewardModel> = cashVouchers

    fun clear() {
        cashVouchers.clear()
        otherRewards.clear()
        selectedPromoCode = null
        isConfirmed = false
        isApplied = false
        isChanged = false
    }

    /**
     * Lets the next request copy the preview's selections in again.
     */
    fun clearSelection() {
        isOffersLoaded = false
        isCashVouchersLoaded = false
    }

    /**
     * Adds to what is already held without clearing it first; a response with no selected promo
     * code leaves the current one in place.
     */
    fun load(response: RewardListRewardResponse) {
        loadVouchers(response)
        loadExtra(response)
        loadRetention(response)
        loadPromo(response)
    }

    private fun loadPromo(response: RewardListRewardResponse) {
        val selected = response.promoCodes?.firstOrNull { it.isSelected }
        if (selected != null) {
            selectedPromoCode = selected
        }
    }

    private fun loadRetention(response: RewardListRewardResponse) {
        // If several revisit offers are selected, the last one in the list is kept.
        response.revisitOffers?.filter { it.isSelected }?.forEach { model ->
            otherRewards[RewardType.RETENTION_OFFER] = model
        }
    }

    private fun loadExtra(response: RewardListRewardResponse) {
        response.extraOffers?.filter { it.isSelected }?.forEach { model ->
            otherRewards[RewardType.EXTRA_OFFER] = model
        }
    }

    private fun loadVouchers(response: RewardListRewardResponse) {
        response.cashVouchers?.filter { it.isSelected }?.forEach { model ->
            cashVouchers[model.offerId] = model
        }
    }

    fun selectList(type: RewardType, list: List<RewardListRewardResponse.RewardModel>?) {
        list?.forEach { model ->
            if (model.isSelected) {
                select(type, model)
            }
        }
    }

    fun removeWithErrors() {
        cashVouchers.entries.removeAll { !it.value.errorText.isNullOrEmpty() }
        otherRewards.entries.removeAll { !it.value.errorText.isNullOrEmpty() }
        // A null errorText keeps the promo code, as does an empty one.
        if (selectedPromoCode?.errorText?.isNullOrEmpty() == false) {
            selectedPromoCode = null
        }
    }
}
