/*
 * Shows a reward picker as one flat list of rows. update turns the reward groups (cash vouchers,
 * merchant offers, revisit offers and promo codes) into ViewModule rows in items, each with its
 * layoutRes as view type and its itemId as stable id. selectedRewards collects the chosen models:
 * pre-selected ones at update time and cash voucher quantities from the number picker.
 * refreshGroupIds recomputes the group ids that all selected rewards share and pushes the
 * selection to every reward row. When update gets an error message, it appends a timeout row whose
 * tap sets shouldRefresh.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.RewardListRewardResponse.RewardModel
import com.norvitix.android.network.models.TMOfferModel
import com.norvitix.android.ui.activity.emenu.RewardType
import com.norvitix.android.ui.activity.emenu.adapter.RewardAmlToggleViewModel
import com.norvitix.android.ui.activity.emenu.adapter.RewardHeaderViewModel
import com.norvitix.android.ui.activity.emenu.adapter.RewardTimeoutViewModel
import com.norvitix.android.ui.activity.emenu.adapter.RewardTopHeaderViewModel
import com.norvitix.android.ui.activity.emenu.viewModel.RewardItemViewModel
import com.norvitix.android.ui.activity.widget.NumberPicker
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum

class RewardListAdapter(
    private val isAmlToggle: MutableLiveData<Boolean>? = null,
    val showAsiaMilesToggle: Boolean? = false,
    promoCodes: List<RewardModel>?,
    private var rewardItemEvent: MutableLiveData<RewardModel?>,
    private var rewardSelectEvent: MutableLiveData<RewardModel?>,
    private var status: Int?,
    extraOffers: List<RewardModel>? = null,
    revisitOffers: List<RewardModel>? = null,
    cashVouchers: List<RewardModel>? = null,
    context: Context,
    private var rewardTypeEvent: MutableLiveData<Triple<RewardType, RewardModel?, Boolean>>?,
    private var unavailableOfferModel: TMOfferModel? = null,
    private var selectable: Boolean? = true,
    private val errorMessage: String? = null,
    private val shouldRefresh: MutableLiveData<Boolean>? = null,
    private val orderType: MutableLiveData<String>? = null,
    private val isLastPage: Boolean? = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A single list object that update and the picker listeners change in place, so reward rows
     * that were handed it through selectedModels share this same list.
     */
    val selectedRewards: MutableLiveData<ArrayList<RewardModel>> = MutableLiveData(arrayListOf())
    /**
     * Each group keeps its own row list besides items, so a tap can mark the chosen offer within
     * that one group only.
     */
    private val cashVoucherItems: MutableList<ViewModule> = mutableListOf()
    private val extraOfferItems: MutableList<ViewModule> = mutableListOf()
    /**
     * The group ids common to all selected rewards that carry any, or null when none of them does;
     * see refreshGroupIds.
     */
    var groupIds: Array<String>? = null
    val items: MutableList<ViewModule> = mutableListOf()
    private val promoCodeItems: MutableList<ViewModule> = mutableListOf()
    private val retentionItems: MutableList<ViewModule> = mutableListOf()

    /**
     * One listener for every reward row; it reads the model and the reward type from the tapped
     * view's tags.
     */
    private val itemClickListener = View.OnClickListener { v -> onRewardItemClick(v) }

    /**
     * Wraps each model in a row view model of the given type. orderType and status are read now:
     * each row gets its own MutableLiveData holding the status of this moment, so a later update
     * builds new rows instead of changing these.
     */
    private fun buildItems(list: List<RewardModel>, type2: RewardType): List<RewardItemViewModel> {
        return list.map { item ->
            RewardItemViewModel(
                rewardItemEvent,
                rewardSelectEvent,
                itemClickListener,
                orderType?.value,
                MutableLiveData(status),
                NorviTixApplication.getInstance(
                    arrayOfNulls<Any>(0),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication,
                item,
                rewardTypeEvent,
                type2
            )
        }
    }

    /**
     * Passes the tapped offerId to every row of one group through updateSelectedItem.
     */
    private fun setOfferId(list: List<ViewModule>, offerId: Int) {
        for (item in list) {
            item.updateSelectedItem(offerId)
        }
    }

    /**
     * setHasStableIds relies on getItemId, where the headers and the toggle use the fixed negative
     * ids of the companion object. The first update runs with the constructor's values;
     * isAmlToggle, shouldRefresh, orderType, selectable and isLastPage are not parameters of
     * update and keep their constructor values.
     */
    init {
        setHasStableIds(true)
        update(
            showAsiaMilesToggle,
            promoCodes,
            rewardItemEvent,
            rewardSelectEvent,
            status,
            extraOffers,
            revisitOffers,
            cashVouchers,
            context,
            rewardTypeEvent,
            unavailableOfferModel,
            errorMessage
        )
    }

    /**
     * viewType is the row's layout resource (see getItemViewType), so it is inflated as is; any
     * layout not matched here becomes a reward row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_reward_top_header -> {
                val binding = DataBindingUtil.inflate<ItemRewardTopHeaderBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ).apply {
                    // as? leaves the lifecycle owner null when the parent's context is not a
                    // LifecycleOwner, instead of throwing.
                    lifecycleOwner = parent.context as? LifecycleOwner
                }
                TopHeaderViewHolder(binding)
            }
            R.layout.item_reward_header -> {
                val binding = DataBindingUtil.inflate<ItemRewardHeaderBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = parent.context as? LifecycleOwner
                }
                HeaderViewHolder(binding)
            }
            R.layout.item_reward_aml_toggle -> {
                val binding = DataBindingUtil.inflate<ItemRewardAmlToggleBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = parent.context as? LifecycleOwner
                }
                AmlToggleViewHolder(binding)
            }
            R.layout.item_reward_timeout -> {
                val binding = DataBindingUtil.inflate<ItemRewardTimeoutBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = parent.context as? LifecycleOwner
                }
                TimeoutViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<LayoutRewardListItemBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = parent.context as? LifecycleOwner
                }
                ItemViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].layoutRes
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each cast holds because the holder's view type came from the layoutRes of the row at this
     * same position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ItemViewHolder) {
            val viewModel = items[position] as RewardItemViewModel
            viewHolder.bind(
                viewModel.rewardModelData.value,
                viewModel,
                unavailableOfferModel
            )
        } else if (viewHolder is TopHeaderViewHolder) {
            viewHolder.bind(items[position] as RewardTopHeaderViewModel)
        } else if (viewHolder is HeaderViewHolder) {
            viewHolder.bind(items[position] as RewardHeaderViewModel)
        } else if (viewHolder is AmlToggleViewHolder) {
            viewHolder.bind(items[position] as RewardAmlToggleViewModel)
        } else if (viewHolder is TimeoutViewHolder) {
            viewHolder.bind(items[position] as RewardTimeoutViewModel)
        }
    }

    /**
     * Taps with no type or on a cash voucher only recompute the group ids, since voucher
     * quantities go through the number picker. For the other types with a model on the tag, only
     * the rows of the matching group learn the offerId; revisit offer rows are built with type
     * RETENTION_OFFER and live in retentionItems.
     */
    private fun onRewardItemClick(view: View) {
        val rewardModel = view.getTag(R.id.model) as? RewardModel
        val rewardType = view.getTag(R.id.type) as? RewardType
        if (rewardType != null && rewardType != RewardType.CASH_VOUCHER) {
            rewardModel?.let { model ->
                when (rewardType) {
                    RewardType.RETENTION_OFFER -> setOfferId(retentionItems, model.offerId)
                    RewardType.PROMOCODE -> setOfferId(promoCodeItems, model.offerId)
                    RewardType.EXTRA_OFFER -> setOfferId(extraOfferItems, model.offerId)
                    else -> Unit
                }
            }
            refreshGroupIds()
        } else {
            refreshGroupIds()
        }
    }

    /** True when a reward other than a cash voucher is ticked in the list. */
    fun hasSelection(): Boolean {
        return items.any { it is RewardItemViewModel && it.isSelected.value == true }
    }

    /**
     * Example: selected rewards with group ids [A, B], [B, C] and none give [B]; when no selected
     * reward has group ids, groupIds becomes null, and disjoint lists give an empty array.
     */
    fun refreshGroupIds() {
        // Keeps only the group ids shared by every selected reward that has any.
        this.groupIds = selectedRewards.value?.filter { it.groupIds?.isNotEmpty() == true }?.mapNotNull { it.groupIds }?.takeIf { it.isNotEmpty() }?.let { idLists -> idLists.fold(idLists.first() as Array<String>?) { acc, ids -> acc?.intersect(ids.toList())?.toTypedArray() } }
        // Every reward row gets the shared selection list, so rows bound earlier also see the
        // latest change.
        this.items.forEach {
            if (it is RewardItemViewModel) {
                it.selectedModels.value = this.selectedRewards.value
            }
        }
    }

    /**
     * Either appends a timeout row after the rows already there, or rebuilds everything in this
     * order: top header when selectable, Asia Miles toggle, cash vouchers, merchant offers,
     * revisit offers, promo codes, each group under its own header. The caller has to notify the
     * adapter itself; nothing here does.
     */
    fun update(showAsiaMilesToggle: Boolean? = false, promoCodes: List<RewardModel>?, rewardItemEvent: MutableLiveData<RewardModel?>, rewardSelectEvent: MutableLiveData<RewardModel?>, status: Int?, extraOffers: List<RewardModel>? = null, revisitOffers: List<RewardModel>? = null, cashVouchers: List<RewardModel>? = null, context: Context, rewardTypeEvent: MutableLiveData<Triple<RewardType, RewardModel?, Boolean>>?, unavailableOfferModel: TMOfferModel? = null, errorMessage: String? = null) {
        val list = promoCodes
        val extraOffer = extraOffers
        val revisitOffer = revisitOffers
        val cashVoucherOffer = cashVouchers
        val type = status
        if (!errorMessage.isNullOrEmpty()) {
            // With an error message, only a timeout row is appended, and the stored fields and
            // lists are left as they are. Tapping it sets shouldRefresh to true.
            items.add(RewardTimeoutViewModel(errorMessage) { view ->
                shouldRefresh?.value = true
            })
        } else {
            this.rewardItemEvent = rewardItemEvent
            this.rewardSelectEvent = rewardSelectEvent
            this.status = type
            this.rewardTypeEvent = rewardTypeEvent
            // The row lists and the selection are emptied in place; the selectedRewards list
            // object stays the same one.
            items.clear()
            cashVoucherItems.clear()
            extraOfferItems.clear()
            promoCodeItems.clear()
            retentionItems.clear()
            selectedRewards.value?.clear()
            selectedRewards.value?.clear()
            this.unavailableOfferModel = unavailableOfferModel
            if (selectable == true) {
                items.add(RewardTopHeaderViewModel())
            }
            // Models already flagged isSelected start out selected, in the order promo codes,
            // extra offers, revisit offers, cash vouchers, which differs from the order they are
            // shown in.
            list?.forEach { model ->
                if (model.isSelected) {
                    selectedRewards.value?.add(model)
                }
            }
            extraOffer?.forEach { model ->
                if (model.isSelected) {
                    selectedRewards.value?.add(model)
                }
            }
            revisitOffer?.forEach { model ->
                if (model.isSelected) {
                    selectedRewards.value?.add(model)
                }
            }
            cashVoucherOffer?.forEach { model ->
                if (model.isSelected) {
                    selectedRewards.value?.add(model)
                }
            }
            if (showAsiaMilesToggle == true) {
                // The toggle shows Asia Miles' default partner icon (as PointPartnerImageHelper builds it)
                val amlIconUrl = PointPartnerImageHelper().partnerModels()
                    .firstOrNull { it.pointType == ThirdPartyPartnerEnum.AsiaMiles.id }?.iconUrl
                // The toggle is bound to isAmlToggle. The icon URL is null when no partner model
                // has the Asia Miles point type.
                items.add(RewardAmlToggleViewModel(isAmlToggle, AML_TOGGLE_ID, amlIconUrl))
            }
            // A null or empty group adds neither header nor rows. When status is 5, every group
            // header is left out and the rows still follow, e.g. two vouchers give two rows with
            // no header.
            cashVoucherOffer?.takeIf { it.isNotEmpty() }?.let { list2 ->
                if (type != 5) {
                    items.add(RewardHeaderViewModel(context.getString(com.daltelor.R.string.reward_cash_voucher_name), CASH_VOUCHER_HEADER_ID))
                }
                // The group list and items hold the same view model objects, so marking a group
                // through setOfferId also marks the rows on screen.
                cashVoucherItems.addAll(buildItems(list2, RewardType.CASH_VOUCHER))
                items.addAll(cashVoucherItems)
            }
            extraOffer?.takeIf { it.isNotEmpty() }?.let { list3 ->
                if (type != 5) {
                    items.add(RewardHeaderViewModel(context.getString(com.daltelor.R.string.reward_merchant_offer), MERCHANT_OFFER_HEADER_ID))
                }
                extraOfferItems.addAll(buildItems(list3, RewardType.EXTRA_OFFER))
                items.addAll(extraOfferItems)
            }
            revisitOffer?.takeIf { it.isNotEmpty() }?.let { list4 ->
                if (type != 5) {
                    items.add(RewardHeaderViewModel(context.getString(com.daltelor.R.string.reward_revisit_offer_name), REVISIT_OFFER_HEADER_ID))
                }
                retentionItems.addAll(buildItems(list4, RewardType.RETENTION_OFFER))
                items.addAll(retentionItems)
            }
            list?.takeIf { it.isNotEmpty() }?.let { list5 ->
                if (type != 5) {
                    items.add(RewardHeaderViewModel(context.getString(com.daltelor.R.string.reward_promo_code), PROMO_CODE_HEADER_ID))
                }
                promoCodeItems.addAll(buildItems(list5, RewardType.PROMOCODE))
                items.addAll(promoCodeItems)
            }
        }
    }

    /**
     * A position past the end falls back to RecyclerView's default id instead of throwing.
     */
    override fun getItemId(position: Int): Long {
        return if (position < items.size) {
            items[position].itemId
        } else {
            super.getItemId(position)
        }
    }

    /**
     * Fixed stable ids for the non-reward rows, one per kind, so a header keeps its id across
     * updates.
     */
    companion object {
        private const val AML_TOGGLE_ID: Long = -5
        private const val CASH_VOUCHER_HEADER_ID: Long = -1
        private const val MERCHANT_OFFER_HEADER_ID: Long = -2
        private const val PROMO_CODE_HEADER_ID: Long = -3
        private const val REVISIT_OFFER_HEADER_ID: Long = -4
    }

    inner class AmlToggleViewHolder(private val binding: ItemRewardAmlToggleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: RewardAmlToggleViewModel) {
            binding.viewModel = viewModel
        }
    }

    inner class HeaderViewHolder(private val binding: ItemRewardHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: RewardHeaderViewModel) {
            binding.viewModel = viewModel
        }
    }

    inner class ItemViewHolder(private val binding: LayoutRewardListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The shared selection list and every unavailable offer, keyed by offerId, are set on the
         * view model before rewardModelData, so they are already in place when the model arrives.
         */
        fun bind(rewardModel: RewardModel?, vm: RewardItemViewModel, tmOfferModel: TMOfferModel? = null) {
            binding.viewModel = vm
            binding.viewModel?.selectedModels?.value = selectedRewards.value
            tmOfferModel?.unavailableOffers?.forEach { mOffer ->
                binding.viewModel?.selectedOffers?.put(mOffer.offerId, mOffer)
            }
            binding.viewModel?.rewardModelData?.value = rewardModel
            // Only cash vouchers get number picker listeners; for other reward types the intercept
            // listener is set to null.
            if (vm.rewardType == RewardType.CASH_VOUCHER) {
                binding.pointsPicker.setOnNumberChangedListener(object : NumberPicker.OnNumberChangedListener {
                    override fun add(num: Int) {
                        val limit = rewardModel?.redemptionLimit
                        // The toast shows when the redemption limit lies in 1..num: with limit 3
                        // it shows at num 3 and above, and with limit 0 it never shows.
                        if (limit != null && (1..num).contains(limit)) {
                            var msg: String? = null
                            if (rewardModel != null) {
                                val count = rewardModel.redemptionLimit
                                msg = String.format(binding.root.context.getString(com.daltelor.R.string.reward_offer_error_max_redeem_qty), count)
                            }
                            Toast.makeText(binding.root.context, msg, Toast.LENGTH_LONG).show()
                        }
                    }

                    override fun sub(num: Int) {
                    }
                })
                binding.pointsPicker.setOnInterceptListener(object : NumberPicker.OnInterceptListener {
                    // Each add appends the model to selectedRewards once more, so a voucher at
                    // quantity 3 is in the list three times; onQuantityChanged gets the picker's
                    // current number and the new one.
                    override fun onAddIntercept(num: Int): Boolean {
                        binding.viewModel?.quantityData?.value = num
                        rewardModel?.run {
                            selectedRewards.value?.add(this)
                            refreshGroupIds()
                        }
                        binding.viewModel?.onQuantityChanged(binding.pointsPicker.num, num)
                        return false
                    }

                    override fun onSubIntercept(num: Int): Boolean {
                        binding.viewModel?.quantityData?.value = num
                        rewardModel?.run {
                            // List.remove takes out one occurrence of the model, so one step down
                            // lowers its count in the selection by one.
                            selectedRewards.value?.remove(this)
                            refreshGroupIds()
                        }
                        binding.viewModel?.onQuantityChanged(binding.pointsPicker.num, num)
                        return false
                    }
                })
            } else {
                binding.pointsPicker.setOnInterceptListener(null)
            }
        }
    }

    inner class TimeoutViewHolder(private val binding: ItemRewardTimeoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: RewardTimeoutViewModel) {
            binding.viewModel = viewModel
        }
    }

    inner class TopHeaderViewHolder(private val binding: ItemRewardTopHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: RewardTopHeaderViewModel) {
            binding.viewModel = viewModel
            // The non-null assertion holds because the line above sets the view model; the
            // header's edit state follows isLastPage.
            binding.viewModel!!.isInEdit.value = isLastPage
        }
    }
}
