/*
 * Holds the shared UI state of the payment-method screens as LiveData that the screens and their
 * bindings read and set, and builds the tip and loyalty-earn lists as MultiTypeAdapter instances.
 * When a LifecycleOwner is given, init observes tipsItems, loyaltyPointEarnOptions and
 * loyaltyPointEarn and hands each change to the companion's bindTipItems, bindEarnItems and
 * updateEarnText, which rebuild the adapters or text and post them back. Item click callbacks flip
 * the selected flags on the shared item lists in place, record the chosen tip or earn, and refresh
 * the adapter. Values such as descriptionLive, hasPopUpLive, statusVisibilityLive and
 * promotionLabel are mapped from a source LiveData, so they change only when that source is set.
 */
package com.norvitix.android.ui.activity.emenu.fragment

import android.app.Application
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.CreditCardPromotionModel
import com.norvitix.android.network.models.LoyaltyPointEarn
import com.norvitix.android.network.models.LoyaltyPointEarn.AvailableLoyaltyPointEarn
import com.norvitix.android.network.models.PaymentAdModel
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.RewardListRewardResponse.TipsOption
import com.norvitix.android.network.models.SupportPaymentGatewayIcon
import com.norvitix.android.network.models.creditcard.CreditCardModel
import unnamed.MultiTypeAdapter
import unnamed.CheckoutRewardItem
import unnamed.StringResources
import unnamed.PriceSpanner

/**
 * Both constructor values may be null. Without owner no observers are registered, so the empty
 * adapters first put in tipResultLive and earnResultLive are not replaced by them; without
 * regionId the bind functions post empty adapters. The Application for AndroidViewModel is fetched
 * through NorviTixApplication.getInstance and cast.
 */
class PaymentMethodsViewModel(
    private val regionId: Int?,
    private val owner: LifecycleOwner?
) : AndroidViewModel(
    NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
) {
    val textLive = MutableLiveData<String>(null)
    val flagLive = MutableLiveData(false)
    val adList = MutableLiveData<List<PaymentAdModel.AdModel>>()
    /** Set once a promo code has been accepted on the add-promo-code page. */
    val promoCodeApplied = MutableLiveData(false)
    /** The reward last picked in the reward list (RewardListFragment). */
    val rewardSelected = MutableLiveData<RewardListRewardResponse.RewardModel?>(null)

    val stepFlagLive = MutableLiveData(false)

    val initFlagLive = MutableLiveData(false)
    val symbolFlagLive = MutableLiveData(false)
    val percentTextLive = MutableLiveData<String>()
    val maxSymbolTextLive = MutableLiveData<String>(null)

    val selectedPromotion = MutableLiveData<CreditCardPromotionModel>(null)
    // Title over the amount ("amount to pay", or the deposit total); PaymentMethodsFragment sets it.
    val amountTitle = MutableLiveData(
        (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
            .getString(R.string.order_amount_to_pay))
    // Text of the checkout button ("pay", "continue" on the sub pages).
    val checkoutButtonText = MutableLiveData(
        (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
            .getString(R.string.takeaway_checkout_pay))
    val availableFlagLive = MutableLiveData(true)

    val selectedTipsOption = MutableLiveData<TipsOption>(null)
    // The tips option applied to the order, and the one typed in the tips input before it is confirmed.
    val tipsOption = MutableLiveData<TipsOption>(null)
    val pendingTipsOption = MutableLiveData<TipsOption>(null)
    /**
     * Starts as a TipsOption whose two fields are both null, rather than as a null option.
     */
    val defaultTipsOption = MutableLiveData(TipsOption(null, null))
    val tipsItems = MutableLiveData<List<TipsOptionItem>>(ArrayList())
    val loyaltyPointEarnOptions = MutableLiveData<List<LoyaltyPointEarnOption>>(ArrayList())
    val enabledFlagLive = MutableLiveData(false)
    // The pop-up binding's names (as countVisibility/selected read statusVisibilityLive/selectedLive): the title and
    // the flag that swaps the methods list for the disabled view. CHECK: nothing sets textLive/enabledFlagLive yet.
    val title: MutableLiveData<String> get() = textLive
    val enabled: MutableLiveData<Boolean> get() = enabledFlagLive
    val tipResultLive = MutableLiveData(MultiTypeAdapter())
    val earnResultLive = MutableLiveData(MultiTypeAdapter())
    val rewardTextLive = MutableLiveData("")
    /**
     * Both start as no-op listeners for a screen to replace; the tip adapter calls them with a
     * null View, so a replacement must not rely on its argument.
     */
    var onEarnClick = View.OnClickListener { }
    var onRewardClick = View.OnClickListener { }
    var selectedLive = MutableLiveData(false)
    var response = MutableLiveData<RewardListRewardResponse>(null)
    val loyaltyPointEarn = MutableLiveData<LoyaltyPointEarn>(null)
    var amlToggleEnabled = MutableLiveData<Boolean>(null)

    /**
     * Set only by an earn item click in bindEarnItems and cleared on each rebuild;
     * popUpMessageText falls back to its message.
     */
    var selectedLoyaltyPointEarn: AvailableLoyaltyPointEarn? = null
    val toggleFlagLive = MutableLiveData(false)
    val messageFlagLive = MutableLiveData(false)
    /**
     * A null earn or description becomes an empty string before it is turned into spanned HTML at
     * size 16f.
     */
    val descriptionLive = loyaltyPointEarn.map {
        PriceSpanner.buildSpannedHtml(it?.description.orEmpty(), getApplication<Application>().applicationContext, 16f)
    }
    /**
     * True only when the earn list exists and has at least one entry; a null earn maps to false.
     */
    val hasPopUpLive = loyaltyPointEarn.map { loyaltyPointEarn ->
        loyaltyPointEarn?.availableLoyaltyPointEarn?.isNotEmpty() == true
    }
    /**
     * Sends the resolved message to onMessageListener, which does nothing until a screen assigns
     * it; the text is empty when neither message exists.
     */
    val onTipClick = View.OnClickListener { onMessageListener(popUpMessageText()) }

    // The earn's own pop-up message, falling back to the selected earn's one
    private fun popUpMessageText() =
        loyaltyPointEarn.value?.let {
            // For example, an earn message of "" with a selected earn whose message is "X" gives
            // "X"; with no loyaltyPointEarn value at all the result is "".
            if (it.popUpMessage.isNullOrEmpty()) {
                selectedLoyaltyPointEarn?.popUpMessage
            } else {
                it.popUpMessage
            }
        }?.orEmpty().orEmpty()

    val visibleLive = MutableLiveData(true)

    var visibleFlagLive = MutableLiveData(false)
    var onMessageListener: (String) -> Unit = { }
    val selectedSource = MutableLiveData(0)
    /**
     * 0 and 8 are View.VISIBLE and View.GONE, so the status view shows only while selectedSource
     * is 201, and the initial 0 keeps it hidden.
     */
    val statusVisibilityLive = selectedSource.map { if (it == 201) 0 else 8 }
    var textColorRes = R.color.g
    val pendingFlagLive = MutableLiveData(false)
    /**
     * Builds "<name> <phrase>" and colours from the end of the name to the end of the text, so the
     * space and phrase take textColorRes while the name keeps the default colour. With a name of
     * "Visa" and a 10-character phrase, the span runs from 4 to 15. textColorRes is read each time
     * the map runs, so changing it affects only labels built afterwards; a null promotion gives a
     * null label.
     */
    val promotionLabel =
        selectedPromotion.map { creditCardPromotionModel ->
            val context = NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
            creditCardPromotionModel?.let {
                val actionPhrase: String = context.getString(R.string.payment_cardblock_hangseng_earnandburnlayer_editoffer)
                SpannableStringBuilder().apply {
                    append(it.name)
                    append(" ")
                    append(actionPhrase)
                    setSpan(ForegroundColorSpan(
                        ContextCompat.getColor(context, textColorRes)),
                        it.name.length, it.name.length + 1 + actionPhrase.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

    /**
     * Matches the CompoundButton.OnCheckedChangeListener signature so a binding can point at it;
     * only the checked state is stored, and the button is ignored.
     */
    fun onCheckedChanged(button: CompoundButton, z: Boolean) {
        amlToggleEnabled.setValue(z)
    }

    val promotionClickListener = MutableLiveData<View.OnClickListener?>(null)
    val busyFlagLive = MutableLiveData(false)
    val doneFlagLive = MutableLiveData(false)
    val creditCardMetaData = MutableLiveData<CreditCardModel.CreditCardMetaData>()
    val paymentGatewayIcons = MutableLiveData<List<SupportPaymentGatewayIcon>>()
    // Read and set by the payment screens (PaymentMethodsFragment, ORPaymentMethodsFragment).
    val orderSearchId = MutableLiveData<String>(null)
    val clientOrderId = MutableLiveData<String>(null)
    val promoCode = MutableLiveData<String>(null)
    val cardTypeFilterEnabled = MutableLiveData(false)
    val smartCardSelected = MutableLiveData(false)
    val googlePaySelected = MutableLiveData(false)
    val unionPayAppSelected = MutableLiveData(false)
    val paymentReady = MutableLiveData(false)
    val loading = MutableLiveData(false)
    val loadingState = MutableLiveData(false)
    val loyaltyValid = MutableLiveData<Boolean>(null)
    val hasLoyaltyRedeem = MutableLiveData(false)
    // Loading states the payment screens set around their requests (preview, payment list,
    // checkout, loyalty redeem).
    val previewLoading = MutableLiveData(false)
    val paymentListLoading = MutableLiveData(false)
    val checkoutLoading = MutableLiveData(false)
    val loyaltyLoading = MutableLiveData(false)
    // Bottom bar state PaymentMethodsFragment posts for each create source.
    val checkoutButtonEnabled = MutableLiveData(true)
    val amountVisible = MutableLiveData(true)
    val secondaryButtonVisible = MutableLiveData(false)
    val showAddPromoCode = MutableLiveData(false)
    val promoCodeVisible = MutableLiveData(false)
    val promoCodeMessage = MutableLiveData<String>(null)
    val showPromotionLabel = MutableLiveData(false)
    val rewardSelectable = MutableLiveData(false)
    // True while a third-party payment is out and its result not yet back.
    val awaitingPaymentResult = MutableLiveData(false)
    // Deposit checkout shown through the reward list; reset when the sheet collapses.
    val depositCheckoutShown = MutableLiveData(false)
    val sessionId = MutableLiveData<String>(null)
    var onConfirmClickListener: View.OnClickListener? = null
    var onDetailClickListener: View.OnClickListener? = null
    // Whether the payment popup may open (setPaymentEnabled), and whether the user has no saved card.
    val popupEnabled = MutableLiveData(false)
    val emptyCardState = MutableLiveData(false)

    init {
        // The observers are tied to the owner's lifecycle and run on the main thread, which the
        // companion's setValue calls require.
        owner?.also {
            tipsItems.observe(it){ bindTipItems(this, it) }
            loyaltyPointEarnOptions.observe(it) { bindEarnItems(this, it) }
            loyaltyPointEarn.observe(it) { updateEarnText(this, it) }
        }
    }

    companion object {

        /**
         * A null earn leaves messageFlagLive and rewardTextLive at their earlier values.
         */
        fun updateEarnText(model: PaymentMethodsViewModel, earn: LoyaltyPointEarn?) {
            earn?.also {
                model.messageFlagLive.value = !it.popUpMessage.isNullOrEmpty()
                // A null or empty earn list shows the earned-reward text; otherwise the user is
                // asked to select a reward.
                model.rewardTextLive.value =
                    if (it.availableLoyaltyPointEarn.isNullOrEmpty())
                        StringResources.getString(model, R.string.orpay_reward_earned_reward)
                    else
                        StringResources.getString(model, R.string.orpay_reward_select_reward)
            }
        }

        /**
         * Builds a fresh adapter on each call, so every click handler is bound to this adapter and
         * this items list, and posts it with postValue.
         */
        fun bindTipItems(model: PaymentMethodsViewModel, items: List<TipsOptionItem>?) {
            val adapter = MultiTypeAdapter()
            model.regionId?.also { id ->
                items?.forEach { item ->
                    // Clicking the first tip fires onRewardClick; any other tip toggles its selection
                    val task = unnamed.TipsOptionItem(id, item, model.response.value) { option ->
                        if (items[0].tip != option) {
                            items.firstOrNull { it.tip == option }?.also {
                                items.firstOrNull { it.tip == option }?.selected =
                                    if (it.selected) false else true
                            }
                            // Clears every other tip, so at most one stays selected.
                            items.filter { it.tip != option }.forEach {
                                it.selected = false
                            }
                            model.selectedTipsOption.value = items.firstOrNull { it.selected }?.tip
                            adapter.notifyDataSetChanged()
                            // Fires after each toggle, whether the tip was selected or deselected.
                            model.onEarnClick.onClick(null)
                        } else {
                            model.onRewardClick.onClick(null)
                        }
                    }
                    adapter.addItem(task)
                }
            }
            // Posted even when regionId or items is null, so an empty adapter replaces the
            // previous one.
            model.tipResultLive.postValue(adapter)
        }

        fun bindEarnItems(model: PaymentMethodsViewModel, items: List<LoyaltyPointEarnOption>?) {
            // Cleared before rebuilding so that an earn from the old list is not used by
            // popUpMessageText or the message flag.
            model.selectedLoyaltyPointEarn = null
            val adapter = MultiTypeAdapter()
            model.regionId?.also { id ->
                items?.forEach { item ->
                    val task = CheckoutRewardItem(item) { earn ->
                        if (!earn.selected) {
                            items.filter { it.selected && it != earn }.forEach {
                                it.selected = false
                            }
                            earn.selected = true
                            model.selectedLoyaltyPointEarn = earn.pointEarn
                            // The flag is true if either the chosen earn or the overall
                            // loyaltyPointEarn has a pop-up message.
                            if (model.selectedLoyaltyPointEarn?.popUpMessage.isNullOrEmpty() && model.loyaltyPointEarn.value?.popUpMessage.isNullOrEmpty()) {
                                model.messageFlagLive.value = false
                            } else {
                                model.messageFlagLive.value = true
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                    adapter.addItem(task)
                }
            }
            model.earnResultLive.postValue(adapter)
        }

    }

    /**
     * Mutable holder whose selected flag the tip click handler flips in place, so the list in
     * tipsItems must hold the same instances the adapter was built from.
     */
    class TipsOptionItem(var selected: Boolean, var tip: TipsOption)

    /**
     * Mutable holder whose selected flag the earn click handler sets in place; pointEarn becomes
     * selectedLoyaltyPointEarn when the item is chosen.
     */
    class LoyaltyPointEarnOption(var selected: Boolean, var pointEarn: AvailableLoyaltyPointEarn)

}
