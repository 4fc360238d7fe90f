/*
 * Backs one row of a reward, promo-code or voucher list with a single RewardModel held in
 * rewardModelData, turning it into LiveData for the row's colours, drawables, texts, visibilities
 * and alpha. Each derived value reads the same inputs: the shared status LiveData passed in by the
 * caller, the theme mode, the group check in groupMatch, and whether the offer id sits in
 * selectedOffers. Clicks go through the private companion handlers, which change isSelected or
 * quantityData and report the result as a Triple on shouldUpdateData. Cash vouchers work by
 * quantity; every other reward type toggles isSelected. The init block must fill rewardModelData,
 * isSelected and quantityData before the row is bound.
 */
package com.norvitix.android.ui.activity.emenu.viewModel

import android.app.Application
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.R
import com.norvitix.android.network.models.RewardListRewardResponse.RewardModel
import com.norvitix.android.network.models.UnavailableOffer
import com.norvitix.android.ui.activity.emenu.OfferCodeWalletItemTypeEnum
import com.norvitix.android.ui.activity.emenu.RewardType
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum
import unnamed.DrawableUtil
import unnamed.DateTextFormatter
import unnamed.ViewModule
import unnamed.combine
import unnamed.StringUtils

class RewardItemViewModel(
    rewardModelForDetail: MutableLiveData<RewardModel?>,
    selectedRewardModel: MutableLiveData<RewardModel?>,
    onClickListener: View.OnClickListener?,
    themeMode: String? = null,
    statusLiveData: MutableLiveData<Int>,
    application: Application,
    data: RewardModel?,
    shouldUpdateData: MutableLiveData<Triple<RewardType, RewardModel?, Boolean>>?,
    rewardType: RewardType
) : AndroidViewModel(application), ViewModule {
    /**
     * Compared only with the literal "dinein". On a match, the status-based colour and drawable
     * choices below give way to fixed resources.
     */
    val themeMode: String? = themeMode
    companion object {
        /**
         * Every hide case in this class uses GONE rather than INVISIBLE, so hidden views take no
         * layout space.
         */
        private const val HIDDEN_VISIBILITY = View.GONE

        @JvmStatic
        private fun onSelectClick(
            selectedRewardModel: MutableLiveData<RewardModel?>,
            viewModel: RewardItemViewModel,
            view: View
        ) {
            // Opens this reward in detail by pushing the current model to the detail LiveData.
            // Selection state is left alone.
            selectedRewardModel.value = viewModel.rewardModelData.value
        }

        @JvmStatic
        private fun onToggleClick(
            viewModel: RewardItemViewModel,
            onSelectClickLiveData: MutableLiveData<RewardModel?>,
            itemClickListener: View.OnClickListener?,
            view: View
        ) {

            // The shared click listener reads these two tags to learn which reward type and model
            // were tapped, so they are set before any early return.
            view.setTag(R.id.type, viewModel.rewardType)
            view.setTag(R.id.model, viewModel.rewardModelData.value)
            val isSelect = viewModel.rewardModelData.value?.let {
                viewModel.hasOffer(it.offerId)
            }

            val isActive = viewModel.rewardModelData.value?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() ||
                    viewModel.rewardModelData.value?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()
            // The tap is ignored in these cases: status 5, an inactive coupon, a failed group
            // check, or an offer id already in selectedOffers.
            if (viewModel.statusData.value == 5 || !isActive || viewModel.groupMatch.value != true || isSelect == true) {
                return
            }
            // A non-empty errorText also blocks the tap. An empty or null one lets it through.
            viewModel.rewardModelData.value?.errorText?.takeIf { it.isNotEmpty() }?.let {
                return
            }

            // A tap on a cash voucher always selects exactly one unit. quantityData is set first
            // because onQuantityChanged copies the model with the current quantityData value.
            if (viewModel.rewardType == RewardType.CASH_VOUCHER) {
                viewModel.quantityData.value = 1
                viewModel.rewardModelData.value?.let {
                    viewModel.selectedModels.value?.add(it)
                    itemClickListener?.onClick(view)
                }
                // Going from 0 to 1 publishes the model with selectedQuantity 1 and the flag true.
                viewModel.onQuantityChanged(0, 1)
            } else {
                // Other reward types flip between selected and not. Each flip clears or sets the
                // shared selection LiveData and publishes the new state.
                if (viewModel.isSelected.value == true) {
                    onSelectClickLiveData.value = null
                    viewModel.isSelected.value = false
                    viewModel.shouldUpdateSelectedModel?.value = Triple(viewModel.rewardType, viewModel.rewardModelData.value, false)
                } else {
                    onSelectClickLiveData.value = viewModel.rewardModelData.value
                    viewModel.isSelected.value = true
                    viewModel.shouldUpdateSelectedModel?.value = Triple(viewModel.rewardType, viewModel.rewardModelData.value, true)
                }
                itemClickListener?.onClick(view)
            }
        }

        @JvmStatic
        private fun onRemoveClick(
            viewModel: RewardItemViewModel,
            itemClickListener: View.OnClickListener?,
            view: View
        ) {
            if (viewModel.rewardType == RewardType.CASH_VOUCHER) {
                // A missing quantity counts as 0. If it was already 0, onQuantityChanged(0, 0)
                // publishes nothing.
                val quantityBeforeChange = viewModel.quantityData.value ?: 0
                viewModel.quantityData.value = 0
                viewModel.rewardModelData.value?.let {
                    viewModel.selectedModels.value?.remove(it)
                    itemClickListener?.onClick(view)
                }
                // Going from 2 to 0, for example, publishes the model with selectedQuantity 0 and
                // the flag false.
                viewModel.onQuantityChanged(quantityBeforeChange, 0)
            } else {
                // For non-cash rewards, removal only publishes a false flag. isSelected is left
                // for the receiver of shouldUpdateData to reset.
                viewModel.shouldUpdateSelectedModel?.value = Triple(viewModel.rewardType, viewModel.rewardModelData.value, false)
            }
        }
    }

    /**
     * A status LiveData supplied by the caller and possibly shared with other rows. Numeric cases
     * such as 5 or 3, 4, 6, 8 choose colours and drawables throughout.
     */
    val statusData: MutableLiveData<Int> = statusLiveData

    private val shouldUpdateSelectedModel = shouldUpdateData
    val rewardType = rewardType
    val rewardModelData = MutableLiveData<RewardModel?>()
    /**
     * No list is assigned in this class, so the ?.add and ?.remove calls are skipped until some
     * caller sets one.
     */
    val selectedModels = MutableLiveData<ArrayList<RewardModel>>()
    /**
     * Keyed by offer id. hasOffer checks only the keys. This is a plain map rather than LiveData,
     * so changing it does not recompute the derived values on its own.
     */
    val selectedOffers = mutableMapOf<Int, UnavailableOffer>()

    // True unless the selected offers share common group ids and none of them belongs to this reward
    private val groupMatch = combine(selectedModels, rewardModelData) { selectedOfferList, rewardModel ->
        var isGroupMatch = true
        if (!rewardModel?.groupIds.isNullOrEmpty()) {
            // The intersection starts from the first list entry and is narrowed by every entry.
            // Example: selected groups [1,2] and [2,3] intersect to [2]. A reward with groups
            // [2,5] then matches, while one with [3] does not. An empty intersection, or no
            // selected models with groups, leaves the result true.
            val intersectGroupIds = selectedOfferList?.filter { !it.groupIds.isNullOrEmpty() }
                ?.takeUnless { it.isEmpty() }
                ?.let { list ->
                    var intersect = list[0].groupIds!!
                    list.forEach { intersect = intersect.intersect(it.groupIds!!.toList()).toTypedArray() }
                    intersect
                }
            if (!intersectGroupIds.isNullOrEmpty()) {
                isGroupMatch = rewardModel?.groupIds?.any { it in intersectGroupIds } ?: false
            }
        }
        isGroupMatch
    }

    /**
     * Both listeners pass this view model into the companion handlers along with the LiveData
     * objects captured from the constructor.
     */
    val selectClickListener = View.OnClickListener {
        onSelectClick(rewardModelForDetail, this, it)
    }

    val toggleClickListener = View.OnClickListener {
        onToggleClick(this, selectedRewardModel, onClickListener, it)
    }

    val isSelected = MutableLiveData<Boolean>(false)

    /**
     * The first branch applies to an enabled, unselected row. The second applies to a selected
     * non-cash row that is not special. Any other case gives null, so no background drawable is
     * supplied.
     */
    val cardBackground = combine(isSelected, groupMatch) { selectedValue, matchValue ->
        val isSelected = hasOffer(this.rewardModelData.value?.offerId)
        val isActive = this.rewardModelData.value?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() ||
                this.rewardModelData.value?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()
        if ((this.rewardModelData.value?.errorText.isNullOrEmpty() && isActive && matchValue == true && !isSelected && selectedValue == false)) {
            (AppCompatResources.getDrawable(application, R.drawable.rect_cor_g) as? GradientDrawable)?.apply {
                // The 14dp radius is converted to pixels for the device density. At density 3 it
                // becomes 42px.
                cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    14F, application.resources.displayMetrics)
                if(themeMode == "dinein"){
                    setColor(ContextCompat.getColor(application, R.color.o))
                }else{
                    setColor(ContextCompat.getColor(application,
                        when(this@RewardItemViewModel.statusData.value){
                            5 -> R.color.y
                            3,4,8,6 -> R.color.dgr
                            2,7 -> R.color.o
                            else -> R.color.or
                        }
                    ))
                }
            }
        } else if (this.rewardModelData.value?.errorText.isNullOrEmpty() && !isSelected && !isSpecialType && rewardType != RewardType.CASH_VOUCHER && selectedValue == true) {
            (AppCompatResources.getDrawable(application, R.drawable.rect_cor_e5e5e5_hollow_radius_4dp) as? GradientDrawable)?.apply {
                cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    14F, application.resources.displayMetrics)
            }
        } else
            null
    }

    /**
     * Scans the map keys one by one, which is equivalent to containsKey. A null offerId matches no
     * key and returns false.
     */
    private fun hasOffer(offerId: Int?): Boolean {
        selectedOffers.forEach { (key, _) ->
            if (offerId == key) {
                return true
            }
        }
        return false
    }

    /**
     * A background is produced only for a selected row with no error, a status other than 5, and
     * an offer id not already in selectedOffers. Otherwise the result is null.
     */
    val buttonBackground = isSelected.map { selectedValue ->
        val isSelected = hasOffer(this.rewardModelData.value?.offerId)
        if ((this.rewardModelData.value?.errorText.isNullOrEmpty() && selectedValue!! && statusData.value != 5 && !isSelected)) {
            if(themeMode == "dinein"){
                AppCompatResources.getDrawable(application, R.drawable.bg_bg_rewards_o)
            }else {
                AppCompatResources.getDrawable(application, when (this@RewardItemViewModel.statusData.value) {
                    5 -> R.drawable.bg_bg_rewards_or
                    3, 4, 8, 6 -> R.drawable.bg_bg_rewards_g
                    2 -> R.drawable.bg_bg_rewards_o
                    7 -> R.drawable.bg_bg_rewards_or
                    1, 9, 10 -> R.drawable.bg_bg_rewards_or
                    else -> R.drawable.bg_bg_rewards_gy
                })
            }
        } else null
    }

    /**
     * mutate() gives this drawable its own state, so the tint does not carry over to other uses of
     * the same resource.
     */
    val addIcon: Drawable? =AppCompatResources.getDrawable(application,
        R.drawable.icon_qty_add_plus_g
    )?.mutate()?.apply {
        DrawableCompat.setTint(this, ContextCompat.getColor(getApplication<Application>(), R.color.max_add_btn))
    }

    /**
     * Maps the shared status to one of the add-icon drawables; the theme mode is checked first.
     * Statuses outside the listed cases fall back to the _g icon.
     */
    val addButtonIcon=statusLiveData.map {
        if(themeMode == "dinein"){
            AppCompatResources.getDrawable(application,
                R.drawable.icon_qty_add_plus_o)
        }else {
            val drawable = AppCompatResources.getDrawable(application, when (statusData.value) {
                3, 4, 8, 6 -> R.drawable.icon_qty_add_plus_g
                2, 7 -> R.drawable.icon_qty_add_plus_o
                1, 10 -> R.drawable.icon_qty_add_plus_or
                else -> R.drawable.icon_qty_add_plus_g
            })
            drawable
        }
    }

    /**
     * Same status mapping as addButtonIcon, using the minus icons.
     */
    val minusButtonIcon=statusLiveData.map {
        if(themeMode == "dinein"){
            AppCompatResources.getDrawable(application,
                R.drawable.icon_qty_add_minus_o)
        }else {
            val drawable = AppCompatResources.getDrawable(application, when (statusData.value) {
                3, 4, 8, 6 -> R.drawable.icon_qty_add_minus_g
                2, 7 -> R.drawable.icon_qty_add_minus_o
                1, 10 -> R.drawable.icon_qty_add_minus_or
                else -> R.drawable.icon_qty_add_minus_g
            })
            drawable
        }
    }

    /**
     * Returns a CharSequence. An enabled and selected row gets a tick image, an enabled but
     * unselected row gets the apply text, a blocked row gets the invalid text, and any other row
     * gets the reward tag or an empty string.
     */
    val toggleText = combine(isSelected, groupMatch) { selectedValue, matchValue ->
        val isSelected = hasOffer(this.rewardModelData.value?.offerId)
        val isActive = this.rewardModelData.value?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() ||
                this.rewardModelData.value?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()

        when {
            this.rewardModelData.value?.errorText.isNullOrEmpty() && isActive && matchValue == true && !isSelected-> {
                if(selectedValue == true){
                    // The "@" is a one-character placeholder. The span set below draws the tinted
                    // tick in its place.
                    SpannableString("@").apply {
                        val color = when(this@RewardItemViewModel.statusData.value){
                            5 -> R.color.y
                            3,4,8,6 -> R.color.dgr
                            2,7 -> R.color.o
                            else -> R.color.or
                        }
                        AppCompatResources.getDrawable(application, R.drawable.tick_g)?.mutate()
                            ?.let { drawable ->
                                if(themeMode == "dinein"){
                                    DrawableUtil.tintDrawable(
                                        drawable,
                                        ContextCompat.getColor(
                                            application,
                                            R.color.o
                                        )
                                    )
                                }else {
                                    DrawableUtil.tintDrawable(
                                        drawable,
                                        ContextCompat.getColor(
                                            application,
                                            color
                                        )
                                    )
                                }
                            }?.apply {
                                // The span sizes the image from these bounds, so the drawable's
                                // own intrinsic size is used.
                                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                setSpan(BetterImageSpan(this, 1),
                                    0,
                                    1,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                    }
                }else {
                    application.resources.getString(R.string.voucher_promo_code_apply)
                }
            }
            // Reached when the group check fails, the offer is already in selectedOffers, or
            // errorText is set. An inactive coupon with none of these falls through to the tag.
            matchValue == false || isSelected || !this.rewardModelData.value?.errorText.isNullOrEmpty()->{
                application.resources.getString(R.string.payment_offer_invalid)
            }
            else -> {
                this.rewardModelData.value?.tag ?: ""
            }
        }
    }

    /**
     * buttonTextColor, subTextColor, labelColor and alphaValue all rebuild the same enableAction
     * test from the combined model. They differ only in the values they return.
     */
    val buttonTextColor = combine(rewardModelData, groupMatch) { rewardModelData, matchValue ->
        val isSelected = hasOffer(rewardModelData?.offerId)
        val isActive = rewardModelData?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() ||
                rewardModelData?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()
        val enableAction = rewardModelData?.errorText.isNullOrEmpty() && isActive && matchValue == true && !isSelected

        ContextCompat.getColor(application,
            if(enableAction){
                if(themeMode == "dinein"){
                    R.color.o
                }else {
                    when (this@RewardItemViewModel.statusData.value) {
                        5 -> R.color.dgy
                        3, 4, 8, 6 -> R.color.dgr
                        2, 7 -> R.color.o
                        1, 10 -> R.color.or
                        else -> R.color.dgr
                    }
                }
            }else{
                R.color.dgy
            }
        )
    }

    val quantityLabel = rewardModelData.map { model ->
        StringBuilder().apply {
            // A cash voucher with a total of 3, for example, shows the qty text followed by 3. A
            // total of 1 or 0 adds nothing here.
            if (this@RewardItemViewModel.rewardType == RewardType.CASH_VOUCHER && model != null && model.totalQuantity >= 2) {
                append(application.getString(R.string.reward_qty))
                append(model?.totalQuantity)
            }
            // Status 5 appends the held quantity and, when an expiry date exists, a formatted
            // expiry after a " | " separator.
            if (statusData.value == 5) {
                append(application.getString(R.string.reward_qty))
                append(model?.quantity)
                model?.expiryDate?.takeIf { it.isNotEmpty() }?.let {
                    if (length > 0) {
                        append(" | ")
                    }
                    append(
                        application.resources.getString(
                            R.string.reward_sr1_offer_expiry,
                            DateTextFormatter.formatDateText(
                                application,
                                it,
                                "yyyy-MM-dd'T'HH:mm:ss"
                            )
                        )
                    )
                }
            }
        }.takeIf { it.isNotEmpty() }
    }

    val subTextColor = combine(rewardModelData, groupMatch) { rewardModelData, matchValue ->
        val isSelected = hasOffer(rewardModelData?.offerId)
        val isActive = rewardModelData?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() ||
                rewardModelData?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()
        val enableAction = rewardModelData?.errorText.isNullOrEmpty() && isActive && matchValue == true && !isSelected

        ContextCompat.getColor(application,
            if(enableAction){
                R.color.w
            }else{
                R.color.dgy
            }
        )
    }

    val headerText = rewardModelData.map { model ->
        model?.let {
            when {
                StringUtils.isEmpty(model.header) -> {
                    when {
                        // type is compared with enum ordinals, so the numeric type from the model
                        // must follow the enum's declaration order. Reordering the enum changes
                        // which header is shown.
                        model.type == OfferCodeWalletItemTypeEnum.OfferCodeWalletItemTypePromoCode.ordinal ||
                        model.type == OfferCodeWalletItemTypeEnum.OfferCodeWalletItemTypeRewards.ordinal  ->
                            application.getString(R.string.reward_promo_code)
                        model.type == OfferCodeWalletItemTypeEnum.OfferCodeWalletItemTypeVoucher.ordinal ->
                            application.getString(R.string.reward_cash_voucher_universal_name)
                        model.type == OfferCodeWalletItemTypeEnum.OfferCodeWalletItemTypeVoucherMerchant.ordinal ->
                            application.getString(R.string.reward_cash_voucher_nonuniversal_name)
                        model.type == OfferCodeWalletItemTypeEnum.OfferCodeWalletItemTypeVoucherMall.ordinal ->
                            application.getString(R.string.reward_cash_voucher_mall_name)
                        model.type == OfferCodeWalletItemTypeEnum.OfferCodeWalletItemTypeExtraOffer.ordinal ->
                            application.getString(R.string.reward_merchant_offer)
                        // Revisit offers prefer the model's poiName and fall back to the generic
                        // revisit name.
                        model.type == OfferCodeWalletItemTypeEnum.OfferCodeWalletItemTypeRevistOffer.ordinal ->
                            model.poiName ?: application.getString(R.string.reward_revisit_offer_name)
                        else -> ""
                    }
                }
                else -> {
                    // A non-empty header from the model always wins over the type-based defaults.
                    model.header
                }
            }
        }
    }

    val labelColor = combine(rewardModelData, groupMatch) { rewardModelData, matchValue ->
        val isSelected = hasOffer(rewardModelData?.offerId)
        val isActive = rewardModelData?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() ||
                rewardModelData?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()
        val enableAction = rewardModelData?.errorText.isNullOrEmpty() && isActive && matchValue == true && !isSelected

        ContextCompat.getColor(application,
            if(enableAction){
                R.color.bgy
            }else{
                R.color.dgy
            }
        )
    }

    val alphaValue = combine(rewardModelData, groupMatch) { rewardModelData, matchValue ->
        val isSelected = hasOffer(rewardModelData?.offerId)
        val isActive = rewardModelData?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() ||
                rewardModelData?.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()

        if(rewardModelData?.errorText.isNullOrEmpty() && isActive && matchValue == true && !isSelected){
            // An enabled row is fully opaque. A row blocked for any reason is drawn at half alpha.
            1F
        }else{
            .5F
        }
    }

    val quantityData = MutableLiveData<Int>()
    /**
     * Read once at construction. Later status changes do not update it, even though cardBackground
     * reads it.
     */
    val isSpecialType = statusLiveData.value == 5


    val tagVisibility = rewardModelData.map { model ->
        if(!model?.tag.isNullOrEmpty()){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    /**
     * Non-cash rewards show the toggle unless the status is 5. Cash vouchers show it only when the
     * group check fails; for example, a cash voucher in a matching group gets no toggle.
     */
    private val showToggle = combine(statusLiveData, groupMatch) { it, matchValue ->
        if((this.rewardType != RewardType.CASH_VOUCHER && (it == null || it != 5)) || (this.rewardType == RewardType.CASH_VOUCHER && matchValue == false)){
            true
        }else
            false
    }

    private val toggleHintVisibility = combine(showToggle, toggleText) { it, text ->
        if(it == true && text != null){
            View.VISIBLE
        }else{
            HIDDEN_VISIBILITY
        }
    }

    val quantityHintVisibility = combine(toggleHintVisibility, quantityData) { toggleHintVisibility, quantityValue ->
        if(toggleHintVisibility == View.VISIBLE && rewardType != RewardType.CASH_VOUCHER){
            View.VISIBLE
        }else if((this.rewardModelData.value?.errorText?.isNullOrEmpty() == false) && rewardType == RewardType.CASH_VOUCHER){
            View.VISIBLE
        }else if(rewardType == RewardType.CASH_VOUCHER && quantityValue == 0){
            View.VISIBLE
        }else{
            HIDDEN_VISIBILITY
        }
    }

    val minusVisibility = combine(quantityData, quantityHintVisibility) { quantityValue, hintVisibility ->
        if(quantityValue != null && quantityValue > 0 && hintVisibility == HIDDEN_VISIBILITY && rewardType == RewardType.CASH_VOUCHER && rewardModelData.value?.errorText.isNullOrEmpty()){
            View.VISIBLE
        }else{
            HIDDEN_VISIBILITY
        }
    }

    val stockVisibility = rewardModelData.map { model ->
        val hasOffer = hasOffer(model?.offerId)
        // The stock line appears for an errored row and for an offer already in selectedOffers,
        // which matches the two non-null cases of selectedText.
        if(!model?.errorText.isNullOrEmpty() || hasOffer){
            View.VISIBLE
        }else{
            HIDDEN_VISIBILITY
        }
    }

    val selectedText = rewardModelData.map { model->
        val isSelected = hasOffer(model?.offerId)
        when {
            // A model errorText takes priority over the generic block message used for offers
            // already in selectedOffers.
            rewardModelData.value?.errorText.isNullOrEmpty()==false -> {
                rewardModelData.value?.errorText
            }
            isSelected -> {
                application.getString(R.string.reward_offer_block_error_invalid)
            }
            else -> {
                null
            }
        }
    }

    val removeClickListener = View.OnClickListener {
        onRemoveClick(this, onClickListener, it)
    }

    init {
        // The model is set first so the derived LiveData see it before the selection and quantity
        // values arrive.
        rewardModelData.value = data
        isSelected.value = when (rewardType) {
            // A cash voucher counts as selected when its selectedQuantity is above 0, for example
            // 2. Other types use the model's own isSelected flag.
            RewardType.CASH_VOUCHER -> data != null && data.selectedQuantity > 0
            else -> data != null && data.isSelected
        }
        quantityData.value = data?.selectedQuantity ?: 0
    }

    override val itemId: Long get() {
        // Rows with no model or no offer id all report 0.
        return this.rewardModelData.value?.offerId?.toLong() ?: 0L
    }

    override fun updateSelectedItem(id: Int) {
        // Only clears selection, when another id is chosen. It never sets it, so selection comes
        // from the click handlers or from init.
        if(this.rewardModelData.value?.offerId != id && this.isSelected.value == true){
            this.isSelected.value = false
        }

        // Then selectedModels is synced to the current isSelected. The add and remove calls only
        // run if a list has been assigned.
        this.rewardModelData.value?.let {
            if(this.isSelected.value ==true){
                this.selectedModels.value?.add(it)
            } else {
                this.selectedModels.value?.remove(it)
            }
        }
    }

    /**
     * The layout that this row's bindings are inflated into.
     */
    override val layoutRes: Int get() = R.layout.layout_reward_list_item

    // Publishes the reward with its current quantity; the flag tells whether the quantity grew
    fun onQuantityChanged(oldValue: Int, newValue: Int) {
        // Equal values publish nothing. A change from 0 to 1 publishes a copy with
        // selectedQuantity taken from quantityData, so callers must update quantityData before
        // calling.
        if (newValue != oldValue) {
            shouldUpdateSelectedModel?.value = Triple(rewardType, rewardModelData.value?.copy(selectedQuantity = quantityData.value ?: 0), newValue > oldValue)
        }
    }

}
