/*
 * Shows the details of one reward or offer, built from the fragment's arguments: onCreate reads
 * them, builds RewardDetailViewModel through PromoCodeDetailViewModelFactory, and the views then
 * observe it. The offer LiveData fills two vertical lists, one of valid date periods and one of
 * excluded ones. Navigation events from the view model either open another activity directly or
 * first show a card-binding bottom sheet. Results from the activities it opens come back through
 * onActivityResult and either finish the host activity or refresh the view model. The view model
 * is built only when an offer id is supplied, so every later step checks that it exists first.
 */
package com.norvitix.android.ui.activity.emenu.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.emenu.viewModel.RewardDetailViewModel
import com.norvitix.android.ui.activity.member.payment.BindCardBottomSheet
import com.norvitix.android.ui.activity.voucher.detail.VoucherRedeemMethodTutorialDialog
import com.belritec.util.Log
import kotlin.jvm.JvmStatic
import java.util.Calendar
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherRedemptionPeriodItem
import unnamed.FragmentRewardDetailBinding
import unnamed.PromoCodeDetailViewModelFactory

class RewardDetailFragment : NorviTixSuperFragment() {

    companion object {
        const val OFFER_ID_KEY = "offerId"
        const val REGION_ID_KEY = "regionId"
        const val COUNTRY_ID_KEY = "countryId"
        const val ENTITY_ID_KEY = "entityId"
        const val IS_SELECTED_KEY = "isSelected"
        const val BOOKING_ID_KEY = "bookingId"
        const val IS_GROUP_FORBID_KEY = "isGroupForbid"
        const val IS_MY_REWARD_KEY = "isMyReward"
        const val IS_HIDE_POI_INFO_KEY = "isHidePoiInfo"
        const val SHOW_TUTORIAL_LAYER_KEY = "SHOW_TUTORIAL_LAYER"
        const val SHOW_ONCE_TUTORIAL_LAYER_KEY = "SHOW_ONCE_TUTORIAL_LAYER"
        const val PROMO_CODE_KEY = "promoCode"
        const val REWARD_TYPE_KEY = "rewardType"
        const val SHOW_BIND_BOTTOM_SHEET_KEY = "showBindBottomSheet"
        const val COUPON_ID_KEY = "couponId"
        const val IS_PAYMENT_KEY = "isPayment"
        const val EXTRA_DATA_KEY = "extraData"
        const val TOTAL_PRICE_KEY = "TOTAL_PRICE"
        /**
         * Only REQUEST_CODE_FINISH and REQUEST_CODE_REFRESH are matched in onActivityResult;
         * navigation events carry these as their requestCode.
         */
        const val REQUEST_CODE_FINISH = 1328
        const val REQUEST_CODE_REFRESH = 1329
        const val REQUEST_CODE_3 = 1330
        const val REQUEST_CODE_4 = 1331
        const val REQUEST_CODE_5 = 1332
        const val ITEM_LIMIT = 10
        @JvmField
        val GRID_SPAN_COUNT = 8

        /**
         * The given bundle becomes the arguments as is, so callers must fill it with the keys
         * above; a null bundle leaves offerId at -1 and no view model is created.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): RewardDetailFragment {
            return RewardDetailFragment().apply {
                arguments = bundle
            }
        }
    }

    lateinit var binding: FragmentRewardDetailBinding
    /**
     * Read on first access, which is when onCreate passes it to the view model factory.
     */
    private val bookingIdLazy = lazy {

        arguments?.getString(BOOKING_ID_KEY)

    }
    /**
     * Defaults to true both when there are no arguments and when the key is absent.
     */
    private val isSelectedLazy = lazy {

        arguments?.getBoolean(IS_SELECTED_KEY, true) ?: true

    }
    lateinit var viewModel: RewardDetailViewModel
    val bookingId by bookingIdLazy
    val isSelected by isSelectedLazy

    private val validDateAdapter = NorviTixRecyclerViewAdapter()
    private val excludeDateAdapter = NorviTixRecyclerViewAdapter()
    /**
     * Stays -1 when no offer id was passed, and that marks the screen as having no view model.
     */
    var offerId = -1

    /**
     * binding.viewModel is null when no view model was created, and the safe call then skips this.
     */
    override fun loadData() {
        binding.viewModel?.hidePoiInfo = arguments?.getBoolean(IS_HIDE_POI_INFO_KEY) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offerId = arguments?.getInt(OFFER_ID_KEY, -1) ?: -1
        // Returning here leaves viewModel uninitialized; onCreateView and onViewCreated check for
        // that and then skip binding, observing and the loading view.
        if (offerId == -1)
            return
        // Bundle.getInt returns 0 for a missing key, so mRegionID and mCountryId are used only
        // when there are no arguments at all, not when just these keys are missing.
        val regionId = arguments?.getInt(REGION_ID_KEY) ?: mRegionID
        val countryId = arguments?.getInt(COUNTRY_ID_KEY) ?: mCountryId
        val isGroupForbidden = arguments?.getBoolean(IS_GROUP_FORBID_KEY) ?: false
        val entityId = arguments?.getString(ENTITY_ID_KEY)
        val promoCode = arguments?.getString(PROMO_CODE_KEY)
        // Stays nullable so the factory can tell "no arguments" (null) apart from false.
        val isMyReward = arguments?.getBoolean(IS_MY_REWARD_KEY)
        val isPayment = arguments?.getBoolean(IS_PAYMENT_KEY)
        val couponId = arguments?.getInt(COUPON_ID_KEY) ?: 0
        val extraData = arguments?.getString(EXTRA_DATA_KEY)
        val totalPrice = arguments?.getDouble(TOTAL_PRICE_KEY,0.0) ?: 0.0
        val viewModelFactory = PromoCodeDetailViewModelFactory(
            context?.applicationContext as Application,
            regionId,
            countryId,
            offerId,
            entityId,
            promoCode,
            bookingId,
            isSelected,
            isGroupForbidden,
            isMyReward,
            isPayment,
            couponId,
            extraData,
            totalPrice
        )
        // Scoped to this fragment, so the view model and its data survive configuration changes
        // while the fragment lives.
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(RewardDetailViewModel::class.java)
    }

    private fun applyCloseIcon(isMyReward: Boolean?) {
        // getBoolean gives false when the key is missing, so the close icon appears unless
        // isMyReward was true or there were no arguments (null).
        if (isMyReward == false) {
            binding.backButton.setImageDrawable(
                context?.let { ContextCompat.getDrawable(it, R.drawable.close_button) }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        // Binding the view model here lets the layout's expressions read its LiveData with the
        // view lifecycle set on the next line.
        if (::viewModel.isInitialized) binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // rootView is assigned before initLoadingView, since the base class's loading view depends
        // on it.
        rootView = binding.contentContainer
        initLoadingView()
        val showTutorialLayer = arguments?.getBoolean(SHOW_TUTORIAL_LAYER_KEY) ?: false
        if (showTutorialLayer) {
            showTutorialDialog()
        }
        val showOnceTutorialLayer = arguments?.getBoolean(SHOW_ONCE_TUTORIAL_LAYER_KEY) ?: false
        if (showOnceTutorialLayer) {
            showOnceTutorial()
        }
        applyCloseIcon(arguments?.getBoolean(IS_MY_REWARD_KEY))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            navigateBack()
        }
        binding.validDateList.let { recyclerView ->
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = validDateAdapter
        }
        binding.excludeDateList.let { recyclerView ->
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = excludeDateAdapter
        }
        // The adapters are attached even without a view model, so the lists are simply empty.
        if (!::viewModel.isInitialized) return
        observeViewModel()
        showLoadingView(View.VISIBLE)
    }

    private fun observeViewModel() {
        viewModel.offer.observe(viewLifecycleOwner) {
            // Each emission rebuilds both lists from scratch; a null offer or null date lists
            // leave them empty.
            showLoadingView(View.GONE)
            validDateAdapter.clearAll()
            excludeDateAdapter.clearAll()
            it?.validDate?.forEach { date ->
                validDateAdapter.add(VoucherRedemptionPeriodItem(date))
            }
            it?.excludeDate?.forEach { date ->
                excludeDateAdapter.add(VoucherRedemptionPeriodItem(date))
            }
            validDateAdapter.notifyDataSetChanged()
            excludeDateAdapter.notifyDataSetChanged()
        }
        viewModel.errorCode.observe(viewLifecycleOwner) { errorCode ->
            try {
                showLoadingView(View.GONE)
                // Shows the error code in a short toast, then leaves the screen through the
                // activity's back handling.
                Toast.makeText(
                    context,
                    getString(R.string.empty_api_error_message,
                        errorCode),
                    Toast.LENGTH_SHORT).show()
                this.activity?.onBackPressed()
            }
            catch (e: IllegalStateException){
                Log.d("already pending transaction")
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner) { navigationLambda ->
            navigationLambda ?: return@observe
            // The bind sheet is chosen only when the navigation bundle has showBindBottomSheet set
            // to true; a missing bundle counts as false.
            val shouldShowBindBottomSheet =
                navigationLambda.getBundle()?.getBoolean(SHOW_BIND_BOTTOM_SHEET_KEY) ?: false
            if (shouldShowBindBottomSheet) {
                // If the context or the "listType" string is missing, the observer returns and
                // nothing is shown or started.
                val bindBottomSheet = BindCardBottomSheet.newInstance(
                    context ?: return@observe,
                    mRegionID,
                    navigationLambda.getBundle()?.getString("listType") ?: return@observe,
                    false
                )
                bindBottomSheet.setPositiveClickListener {
                    try {
                        bindBottomSheet.dismiss()
                    } catch (e: Exception) {
                        Log.e("Error on dismiss bottom sheet", e)
                    }
                    // The bundle is non-null here because the flag read from it was true; the
                    // target activity opens only after the positive click, with the same
                    // requestCode rule as below.
                    if (navigationLambda.requestCode > 0) {
                        startActivityForResult(Intent(context, navigationLambda.targetActivity.java).apply {
                            putExtras(navigationLambda.getBundle())
                        }, navigationLambda.requestCode)
                    } else {
                        startActivity(Intent(context, navigationLambda.targetActivity.java).apply {
                            putExtras(navigationLambda.getBundle())
                        })
                    }
                }
                bindBottomSheet.show(childFragmentManager, null)
                return@observe
            }
            // A positive requestCode, for example REQUEST_CODE_REFRESH (1329), starts the activity
            // for a result that onActivityResult handles; zero or negative starts it without one.
            if (navigationLambda.requestCode > 0) {
                startActivityForResult(
                    Intent(context, navigationLambda.targetActivity.java).apply {
                        navigationLambda.getBundle()?.let { putExtras(it) }
                    }, navigationLambda.requestCode)
            } else {
                startActivity(
                    Intent(context, navigationLambda.targetActivity.java).apply {
                        navigationLambda.getBundle()?.let { putExtras(it) }
                    }
                )
            }
        }
        // Finishes the host activity and reports RESULT_OK to whoever started it.
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    private fun showTutorialDialog() {
        val dialog = VoucherRedeemMethodTutorialDialog()
        // Committing with state loss avoids an exception if the state was already saved, at the
        // cost of the dialog not being restored.
        childFragmentManager.beginTransaction()
            .add(dialog, "VoucherRedeemMethodTutorialDialog")
            .commitAllowingStateLoss()
    }

    // Shows the tutorial at most once per day for the signed-in user
    private fun showOnceTutorial() {
        // The preferences object on the application instance holds the last date the tutorial was
        // shown for each user.
        val whenShownModel = (NorviTixApplication.getInstance(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication).preferences
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so January gives 0; this only matters as a key that is
        // compared with strings built the same way.
        val todayDateString = "${calendar.get(
            Calendar.YEAR)}-${calendar.get(Calendar.MONTH)}-${calendar.get(
            Calendar.DAY_OF_MONTH)}"
        // The stored value is keyed by the SSO user id, so each user gets their own daily check.
        if (todayDateString == whenShownModel.getCashVoucherShowTutorial(ProfileStore.getSsoUserId()))
            return
        val dialog = VoucherRedeemMethodTutorialDialog()
        childFragmentManager.beginTransaction()
            .add(dialog, "VoucherRedeemMethodTutorialDialog")
            .commitAllowingStateLoss()
        // The date is saved right after the dialog is queued, so later calls on the same day
        // return early.
        whenShownModel.setCashVoucherShowTutorial(todayDateString, ProfileStore.getSsoUserId())
    }

    private fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // REQUEST_CODE_FINISH with RESULT_OK closes this screen and passes RESULT_OK on to the
        // caller.
        if (requestCode == REQUEST_CODE_FINISH
            && resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
        else if (requestCode == REQUEST_CODE_REFRESH
            && resultCode == Activity.RESULT_OK) {
            // REQUEST_CODE_REFRESH with RESULT_OK reloads the data; the new offer value then
            // rebuilds the lists through the observer.
            viewModel.refresh()
        }
        else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The base class reads this layout id, and onCreateView inflates it through data binding.
     */
    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_reward_detail
    }

    override fun initView() {}

}
