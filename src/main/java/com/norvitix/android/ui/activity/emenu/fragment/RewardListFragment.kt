/*
 * Shows a list of rewards and promo codes during payment and sends the user's choice back into
 * checkout. The fragment owns its own RewardListViewModel and hands it three shared models from
 * the activity: PaymentPreviewViewModel, LoyaltyRedeemLayerViewModel and, when the parent is a
 * PaymentMethodsFragment, PaymentMethodsViewModel. onCreateView fills the list model from the
 * fragment arguments, observes its events for the life of the view and then calls initView.
 * loadData fetches rewards using the same arguments. Item taps open RewardDetailActivity, and
 * onActivityResult either marks a voucher as selected or records a promo code as the applied
 * reward.
 */
package com.norvitix.android.ui.activity.emenu.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.TMOfferModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.emenu.OfferCodeWalletItemTypeEnum
import com.norvitix.android.ui.activity.emenu.RewardType
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity
import com.norvitix.android.ui.activity.emenu.viewModel.RewardItemViewModel
import com.norvitix.android.ui.activity.emenu.viewModel.RewardListViewModel
import com.norvitix.android.ui.activity.promocode.AddPromoCodeActivity
import com.norvitix.android.ui.activity.promocode.AddPromoCodeViewModel
import com.belritec.util.Log
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.LayoutRewardListFragmentBinding
import unnamed.Marker2
import unnamed.SnackbarBuilder
import unnamed.debounce

/**
 * Reward list screen used on its own or embedded in a parent fragment. The "isEmbeddedFragment"
 * argument decides whether the parent fragment is handed to the view models and asked to proceed.
 */
class RewardListFragment : NorviTixSuperFragment(), Marker2 {

    private lateinit var binding: LayoutRewardListFragmentBinding

    /**
     * Shared with other fragments of the same activity. The lazy keeps the first value, so a null
     * from an access made before attach stays null for good.
     */
    private val paymentPreviewViewModel: PaymentPreviewViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(PaymentPreviewViewModel::class.java) }
    }

    private val loyaltyRedeemLayerViewModel: LoyaltyRedeemLayerViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(LoyaltyRedeemLayerViewModel::class.java) }
    }

    /**
     * Scoped to this fragment, unlike the shared models it is wired to. Reading it also reads
     * paymentMethodsViewModel, so the parent must already be set. The reward-applied flag starts
     * as true only when the parent's promoCodeApplied is true.
     */
    private val rewardListViewModel: RewardListViewModel? by lazy {
        activity?.let {
            ViewModelProvider(this).get(RewardListViewModel::class.java).apply {
                setPaymentPreviewViewModel(this@RewardListFragment.paymentPreviewViewModel)
                setLoyaltyRedeemViewModel(this@RewardListFragment.loyaltyRedeemLayerViewModel)
                setPaymentMethodsViewModel(this@RewardListFragment.paymentMethodsViewModel)
                if(arguments?.getBoolean("isEmbeddedFragment", false) == true){
                    fragment = this@RewardListFragment.parentFragment
                }
                setRewardApplied(this.getPaymentMethodsViewModel()?.promoCodeApplied?.value == true)
            }
        }
    }

    /**
     * Observers for this model use viewLifecycleOwner, so they are registered in onCreateView
     * for each new view.
     */
    private val addPromoCodeViewModel: AddPromoCodeViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(AddPromoCodeViewModel::class.java).apply {
                // The "themeMode" argument becomes the service type. It stays null when arguments
                // are missing.
                serviceType.value = arguments?.getString("themeMode")
                if(arguments?.getBoolean("isEmbeddedFragment", false) == true){
                    fragment = this@RewardListFragment.parentFragment
                }
            }
        }
    }

    private fun observeAddPromoCodeViewModel() {
        addPromoCodeViewModel?.apply {
                loading.observe(
                    viewLifecycleOwner,
                    Observer { isLoading ->
                        if (isLoading == true) {
                            showLoadingDialog(false)
                        } else {
                            dismissLoadingDialog()
                        }
                    }
                )
                responseCode.observe(
                    viewLifecycleOwner,
                    Observer {
                        // A response code of 0 is handled as a failure. It shows a red snackbar
                        // with errorMessage, or an empty text when no message is set.
                        if (it == 0) {
                            SnackbarBuilder(
                                activity,
                                rootView
                            ).setBackground(
                                R.color.red_error_bg
                            ).show(
                                Snackbar.LENGTH_SHORT,
                                errorMessage.value ?: "",
                                R.drawable.common_toast_error
                            )
                        }
                    }
                )
        }
    }

    /**
     * Non-null only when the direct parent is a PaymentMethodsFragment. Inside run, activity is
     * the parent's activity, so the instance is the one that parent uses too.
     */
    private val paymentMethodsViewModel: PaymentMethodsViewModel? by lazy {
        (parentFragment as? PaymentMethodsFragment)?.run {
            ViewModelProvider(activity!!).get(PaymentMethodsViewModel::class.java)
        }
    }

    /**
     * The request codes 123 and 124 tell the two activity results apart in onActivityResult. The
     * EXTRA_ keys are the argument and intent keys read throughout this class.
     */
    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5
        const val TYPE_6 = 6
        const val TYPE_7 = 7
        const val TYPE_8 = 8
        const val TYPE_9 = 9
        const val TYPE_10 = 10

        /**
         * Unlike the const values, this is exposed as a plain static field for Java callers.
         */
        @JvmField
        val DEFAULT_TYPE = 8

        const val CHECKOUT_REQUEST_CODE_PROMO = 123

        const val REWARD_DETAIL_REQUEST_CODE = 124
        const val EXTRA_BOOKING_ID = "EXTRA_BOOKING_ID"
        const val EXTRA_POI_ID = "EXTRA_POI_ID"
        const val EXTRA_GATEWAY = "EXTRA_GATEWAY"
        const val EXTRA_SESSION_ID = "EXTRA_SESSION_ID"
        const val EXTRA_PROMO_CODE = "EXTRA_PROMO_CODE"
        const val EXTRA_TEMP_PROMO_CODE = "EXTRA_TEMP_PROMO_CODE"
        const val EXTRA_TYPE = "EXTRA_TYPE"
        const val EXTRA_QUANTITY = "EXTRA_QUANTITY"
        const val EXTRA_COUPON_ID = "EXTRA_COUPON_ID"
        const val EXTRA_TIME_SLOT = "EXTRA_TIME_SLOT"
        const val EXTRA_BOOKING_DATE = "EXTRA_BOOKING_DATE"
        const val EXTRA_BOOKING_TIME = "EXTRA_BOOKING_TIME"
        const val EXTRA_BOOKING_MENU = "EXTRA_BOOKING_MENU"
        const val EXTRA_IS_FROM_BOOKING_PREVIEW = "EXTRA_IS_FROM_BOOKING_PREVIEW"
        const val EXTRA_MPGS_MODEL = "EXTRA_MPGS_MODEL"
        const val ADDITIONAL_INFO = "ADDITIONAL_INFO"
        const val FOOD_COURT_MODE = "FOOD_COURT_MODE"

        const val TAG = "RewardListFragment"

        /**
         * A null bundle is allowed. Every argument read then falls back to its null or default
         * branch.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): RewardListFragment {
            return RewardListFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * False until the first loadData call. It is passed inverted, so only the first load is marked
     * as the initial one.
     */
    private var loaded = false

    override fun getRootViewLayoutId(): Int {
        return R.layout.layout_reward_list_fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a local until the end, so the lateinit field is set just before
        // initView, which reads binding.recyclerView.
        val binding: LayoutRewardListFragmentBinding = DataBindingUtil.inflate<LayoutRewardListFragmentBinding>(
            inflater, getRootViewLayoutId(),
            container, false
        ).apply {
            setViewModel(rewardListViewModel)
            setLifecycleOwner(viewLifecycleOwner)
        }
        // Bundle.getInt returns 0 for a missing key. So -1 is used only when there are no
        // arguments at all.
        rewardListViewModel?.setQuantity(arguments?.getInt(EXTRA_QUANTITY) ?: -1)
        rewardListViewModel?.setPromoCode(arguments?.getString(EXTRA_PROMO_CODE) ?: arguments?.getString(EXTRA_TEMP_PROMO_CODE))
        // Seeds the applied reward from the promo code. For example, EXTRA_PROMO_CODE "X" gives
        // RewardModel(promoCode = "X"). With neither promo key present, the applied reward becomes
        // null.
        rewardListViewModel?.getAppliedReward()?.value = rewardListViewModel?.getPromoCode()?.run {
            RewardListRewardResponse.RewardModel(promoCode = this)
        }
        rewardListViewModel?.getOrderTypeLiveData()?.value = arguments?.getString("themeMode")
        rewardListViewModel?.getSelectedStatus()?.value = arguments?.getInt(EXTRA_TYPE)
        rewardListViewModel?.isLoadingLiveData()?.observe(viewLifecycleOwner, Observer {
            if (it) {
                showLoadingDialog(false)
            } else {
                dismissLoadingDialog()
            }
        })
        // Passes each selected reward to the shared PaymentMethodsViewModel, if there is one.
        rewardListViewModel?.getRewardSelectEvent()?.observe(viewLifecycleOwner, Observer {
            paymentMethodsViewModel?.rewardSelected?.value = it
        })
        rewardListViewModel?.getRefreshEvent()?.observe(viewLifecycleOwner, Observer {
            rewardListViewModel?.refreshSelectedOffer()
        })
        rewardListViewModel?.shouldRefresh()?.apply {
            observe(viewLifecycleOwner, Observer {
                if (it) {
                    rewardListViewModel?.refreshSelectedOffer()
                }
            })
        }
        rewardListViewModel?.getErrorCodeLiveData()?.observe(
            viewLifecycleOwner,
            Observer {
                showConnectionError(it)
            }
        )
        rewardListViewModel?.getRewardItemEvent()?.observe(
            viewLifecycleOwner,
            Observer { model ->
                if (model != null) {
                    // Forbidden when none of the reward's groups is offered by the list; unknown when it has no groups
                    val isGroupForbid: Boolean? = model.groupIds?.let { array ->
                        !array.any { groupId ->
                            rewardListViewModel?.getAdapterLiveData()?.value?.groupIds?.contains(groupId) ?: true
                        }
                    }
                    // For groups [3,5] with adapter groups [5], isGroupForbid is false; with
                    // adapter groups [7] it is true. If the adapter or its groupIds is null, every
                    // check counts as a match, so any non-empty array gives false. An empty array
                    // gives true.
                    startActivityForResult(
                        Intent(this.activity, RewardDetailActivity::class.java).apply {
                            putExtra("offerId", model.offerId)
                            putExtra(
                                "isSelected",
                                when {
                                    model.isSelected -> true
                                    // A reward also counts as selected when its non-null promo
                                    // code equals the code of the reward already applied.
                                    model.promoCode != null && model.promoCode == rewardListViewModel?.getAppliedReward()?.value?.promoCode -> true
                                    else -> false
                                }
                            )
                            putExtra("isHidePoiInfo", true)
                            putExtra("isGroupForbid", isGroupForbid)
                            putExtra("isPayment", true)
                            // Total price from the preview model. It is sent as null when no
                            // preview response has arrived.
                            putExtra("TOTAL_PRICE", paymentPreviewViewModel?.rewardResponse?.value?.billing?.totalPrice)
                        },
                        REWARD_DETAIL_REQUEST_CODE
                    )
                }
            }
        )
        rewardListViewModel?.setOnAddPromoCodeClickListener(this::openAddPromoCode)
        rewardListViewModel?.setOnApplyClickListener(this::openPromoCodeSelection)
        rewardListViewModel?.getProceedEvent()?.observe(
            viewLifecycleOwner,
            Observer {
                if (it == true) {
                    // Proceeds only when nothing blocks it and the preview model has asked to
                    // proceed. The pending flag is cleared first, so a repeated true event does
                    // not proceed twice.
                    if (rewardListViewModel?.getProceedBlocked()?.value != true
                        && paymentPreviewViewModel?.proceedPending?.value == true) {
                        paymentPreviewViewModel?.proceedPending?.value = false
                        proceedWithPaymentMethod()
                    }
                }
            }
        )
        rewardListViewModel?.getRewardTypeEvent()?.run {
            // Selection events go through debounce with 200 and a Main-dispatcher scope before
            // onRewardSelectionChanged runs. The context check skips them once the fragment is
            // detached.
            debounce(this, 200, CoroutineScope(Dispatchers.Main)).observe(viewLifecycleOwner){ (type, model, changeAvailability) ->
                context?.let{
                    rewardListViewModel?.onRewardSelectionChanged(type, model, changeAvailability)
                }
            }
        }
        observeAddPromoCodeViewModel()
        // ADDITIONAL_INFO may hold a TMOfferModel to show as unavailable. Without it, null is
        // passed on.
        rewardListViewModel?.setUnavailableOfferModel(arguments?.getParcelable<TMOfferModel>(ADDITIONAL_INFO))
        this.binding = binding
        // rootView is also the anchor for the error snackbar in observeAddPromoCodeViewModel.
        this.rootView = binding.root
        initView()
        return this.binding.root
    }

    private fun showConnectionError(errorCode: Int?) {
        // Clears any error shown before, so a null code only removes the old message. The retry
        // action clears the error again and reloads through loadData.
        removeConnectionError()
        if (errorCode == null) return
        Log.w("Error Code: $errorCode")
        showConnectionError(
            getString(R.string.empty_api_timeout_action),
            getString(R.string.empty_api_error_message, errorCode),
            getString(R.string.alert_retry)
        ) {
            removeConnectionError()
            loadData()
        }
    }

    /**
     * True when the applied reward carries a promo code, including one seeded from the arguments.
     */
    fun hasAppliedPromoCode(): Boolean {
        return rewardListViewModel?.getAppliedReward()?.value?.promoCode != null
    }

    fun performConfirmClick() {
        // Runs the view model's confirm listener directly, with no view.
        rewardListViewModel?.getOnConfirmClickListener()?.onClick(null)
    }


    fun proceedWithPaymentMethod() {
        // Resolves to the parent fragment only when embedded, and to null otherwise. A
        // PaymentMethodsFragment parent handles the step itself, so return@apply skips the apply
        // button.
        arguments?.getBoolean("isEmbeddedFragment", false)?.let {
            if (it) parentFragment else null
        }.apply {
            if (this is PaymentMethodsFragment) {
                triggerAddPromoClick()
                return@apply
            }
            binding.applyButton.performClick()
        }
    }

    private fun openPromoCodeSelection(view: View) {
        addPromoCodeViewModel?.run {
            // Copies the applied code into the shared promo-code model before the selection is
            // applied.
            promoCode.value = rewardListViewModel?.getAppliedReward()?.value?.promoCode
            applySelectedRewards(this)
        }
    }

    override fun initView() {
        // Needs the host to be a NorviTixSuperActivity; the unchecked cast throws otherwise. The
        // toolbar back arrow then acts as the back button.
        setHasOptionsMenu(true)
        (activity as NorviTixSuperActivity).toolbar.setNavigationOnClickListener(this::closeView)

        rewardListViewModel?.getAdapterLiveData()?.apply {
            observe(viewLifecycleOwner, Observer {
                it?.let {
                    // Each new non-null adapter is reported as ready, then the list scrolls to the
                    // selected index, or 0 when none is set.
                    rewardListViewModel?.onAdapterReady()
                    val pos = rewardListViewModel?.getSelectedIndexLiveData()?.value ?: 0
                    binding.recyclerView.scrollToPosition(pos)
                }
            })
        }

        rewardListViewModel?.getSelectedIndexLiveData()?.apply {
            observe(viewLifecycleOwner, Observer {
                // -1 marks no selection, so the list keeps its position.
                if (it != -1) {
                    binding.recyclerView.scrollToPosition(it)
                }
            })
        }
    }

    private fun closeView(view: View) {
        activity?.onBackPressed()
    }

    private fun openAddPromoCode(view: View) {
        val context = context
        val intent = Intent(context, AddPromoCodeActivity::class.java)
        arguments?.let {
            // Forwards all of this fragment's arguments, then replaces EXTRA_TYPE with the current
            // status, or 0 when it is unset.
            intent.putExtras(it)
        }
        intent.putExtra(
            EXTRA_TYPE,
            rewardListViewModel?.getSelectedStatus()?.value ?: 0
        )
        startActivityForResult(intent, CHECKOUT_REQUEST_CODE_PROMO)
    }

    private fun applySelectedRewards(model: AddPromoCodeViewModel) {
        // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 0. The flag is true
        // when the selected list is non-empty or the adapter reports a selection.
        var isPromoSelected =
            rewardListViewModel?.getAdapterLiveData()?.value?.selectedRewards?.value?.size
                ?: 0 > 0 || rewardListViewModel?.getAdapterLiveData()?.value?.hasSelection() == true
        if (isPromoSelected) {
            // Only a true result is pushed. The shared flag is never reset to false here.
            paymentMethodsViewModel?.promoCodeApplied?.value = true
        }
        rewardListViewModel?.applyRewardSelection()
    }

    override fun loadData() {
        context?.let {
            // Old values are cleared before each fetch. A retry therefore starts from an empty
            // state.
            rewardListViewModel?.clearAllLiveData()
            rewardListViewModel?.loadRewards(
                it,
                arguments?.getString(EXTRA_SESSION_ID) ?: "",
                mRegionID,
                arguments?.getInt(EXTRA_COUPON_ID, 0) ?: 0,
                arguments?.getInt(EXTRA_TIME_SLOT) ?: 0,
                arguments?.getString(EXTRA_BOOKING_DATE) ?: "",
                arguments?.getInt(EXTRA_POI_ID, 0) ?: 0,
                arguments?.getInt(EXTRA_BOOKING_ID, 0)?.takeIf { it > 0 },
                arguments?.getString(EXTRA_PROMO_CODE),
                arguments?.getString(EXTRA_BOOKING_MENU),
                !loaded
            )
        }
        // Set even when there is no context and nothing was loaded.
        loaded = true
    }

    private var menuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu is added only when EXTRA_TYPE is not 8, the same value as DEFAULT_TYPE. Missing
        // arguments give null, so the menu is added then too.
        if (arguments?.getInt(EXTRA_TYPE) != 8) {
            inflater.inflate(R.menu.menu_reward_list, menu)
            menuItem = menu.getItem(0)
            // The item starts hidden, and its reference is kept in menuItem.
            menuItem?.isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add_reward -> {
                // The add action follows the same path as a proceed request from the preview
                // model.
                proceedWithPaymentMethod()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CHECKOUT_REQUEST_CODE_PROMO -> {
                // The promo-code screen's result is passed through unchanged to the host activity,
                // which then closes.
                activity?.setResult(resultCode, data)
                activity?.finish()
            }
            REWARD_DETAIL_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The item type is compared with enum ordinals. Only the three voucher kinds
                    // take the first branch.
                    if (rewardListViewModel?.getRewardItemEvent()?.value?.type == OfferCodeWalletItemTypeEnum.OfferCodeWalletItemTypeVoucher.ordinal
                        || rewardListViewModel?.getRewardItemEvent()?.value?.type == OfferCodeWalletItemTypeEnum.OfferCodeWalletItemTypeVoucherMerchant.ordinal
                        || rewardListViewModel?.getRewardItemEvent()?.value?.type == OfferCodeWalletItemTypeEnum.OfferCodeWalletItemTypeVoucherMall.ordinal
                    ) { //Voucher types are added to the list item holding the same reward
                        // Finds the row whose reward model equals the reward last opened. No match
                        // means no change.
                        rewardListViewModel?.getAdapterLiveData()?.value?.items
                            ?.withIndex()?.find {
                                (it.value as? RewardItemViewModel)?.rewardModelData?.value == rewardListViewModel?.getRewardItemEvent()?.value
                            }?.value?.apply {
                                this as RewardItemViewModel
                                // Marks the row with status 1 and adds its reward to the row's
                                // selected models. Group ids are then refreshed before the
                                // selection is reported as one cash voucher.
                                this.statusData.value = 1
                                this.rewardModelData.value?.let {
                                    this.selectedModels.value?.add(it)
                                    rewardListViewModel?.getAdapterLiveData()?.value?.refreshGroupIds()
                                    rewardListViewModel?.onRewardSelectionChanged(
                                        RewardType.CASH_VOUCHER,
                                        it.copy(quantity = 1),
                                        true)
                                }
                            }
                    } else { //Other rewards are applied as the promo code
                        // The reward's code becomes the pending promo code and the applied reward.
                        // A full adapter redraw then updates which rows show as selected.
                        addPromoCodeViewModel?.promoCode
                            ?.value = rewardListViewModel?.getRewardItemEvent()?.value?.promoCode
                        rewardListViewModel?.getAppliedReward()?.value =
                            rewardListViewModel?.getRewardItemEvent()?.value
                        rewardListViewModel?.getAdapterLiveData()?.value?.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed so a loading dialog shown by these observers does not outlive the view.
        dismissLoadingDialog()
    }

}
