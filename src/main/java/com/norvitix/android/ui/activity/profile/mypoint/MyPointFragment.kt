/*
 * Runs the member points screen. It shows a list bound to MyPointViewModel, stretches the header's
 * padding on drags past either end, and turns the view model's events into screens such as partner
 * history, card binding, gift redemption and a third-party splash. onCreate must build the view
 * model and start loading before onCreateView binds it, because the binding, initView and every
 * observer read viewModel. Fragment arguments put a pending partner id and membership type into
 * the view model. Observers on isLoading use them once loading ends, open the matching item and
 * then clear the pending value. The gift request code refreshes points on return, and a completed
 * bind sets a flag that makes the next onResume refetch.
 */
package com.norvitix.android.ui.activity.profile.mypoint

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.PartnerModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.payment.BindCardBottomSheet
import com.norvitix.android.ui.activity.member.payment.EditCreditCardListActivity
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity
import com.norvitix.android.ui.activity.splashscreen.ThirdPartySplashScreenDialogFragment
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import unnamed.ThirdPartyHelper
import unnamed.AnalyticsTracker
import unnamed.ThirdPartyListener
import unnamed.CountryHandler
import unnamed.CommonUtils
import unnamed.FragmentMyPointBinding
import unnamed.DragOffsetItemDecoration
import com.norvitix.android.ui.activity.profile.myBooking.PointHeaderItem
import unnamed.PointPartnerItem
import unnamed.SnackbarBuilder
import unnamed.PartnerDetailModel
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate
import unnamed.UiUtil
import unnamed.BindingAdapters

class MyPointFragment : NorviTixSuperFragment(), CountryHandler {
    /**
     * Request code for the card list screen launched from the bind sheet; onActivityResult
     * refreshes points when a result with this code comes back.
     */
    private val requestCodeGift = 5555
    /**
     * Assigned in onCreate only when the fragment has a host activity; initView, onCreateView and
     * all observers read it.
     */
    internal lateinit var viewModel: MyPointViewModel
    /**
     * Raw screen Y of the last ACTION_DOWN; every ACTION_MOVE measures its drag distance from
     * here.
     */
    private var touchDownY = 0f
    /**
     * Signed distance since touch-down: positive while the finger has moved down, negative while
     * it has moved up.
     */
    private var scrollOffset = 0f
    private lateinit var binding: FragmentMyPointBinding
    /**
     * Set by the bind listener's onComplete and consumed by the next onResume, which then
     * refetches points instead of logging a screen view.
     */
    private var reloadAfterBind = false

    companion object {
        const val REQUEST_PARTNER = 8
    }

    /**
     * Called from onCreateView after binding is assigned. It sets up a vertical list with a
     * decoration, slower add animations and a touch listener that only resizes the header, then
     * adjusts the gift redemption text's margin.
     */
    override fun initView() {
        observeEnabled()
        setupSwipeRefreshLayout(binding.swipeRefreshLayout, false, false)
        val recycler = binding.recyclerView
        recycler.layoutManager =
            LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)
        val dateUtil = DragOffsetItemDecoration(bottom = -
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, recycler.resources.displayMetrics).toInt())
        recycler.addItemDecoration(dateUtil)
        val animator = DefaultItemAnimator()
        // Added items fade in over 500 ms instead of the default duration.
        animator.addDuration = 500
        recycler.itemAnimator = animator
        // Padding limits in pixels: 15dp at rest, up to 25dp when pulling down at the top, down to
        // 5dp when pulling up at the bottom. At density 2 these are 30, 50 and 10 px.
        val defaultPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, recycler.resources.displayMetrics).toInt()
        val maxPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, recycler.resources.displayMetrics).toInt()
        val offsetPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, recycler.resources.displayMetrics).toInt()
        // Stretches the header's vertical padding while the list is dragged past its ends
        recycler.addOnItemTouchListener(object: RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> touchDownY = e.rawY
                    MotionEvent.ACTION_MOVE -> {
                        // Measured from touch-down rather than from the previous move, so every
                        // move adds the whole drag so far to the current padding. At density 2,
                        // starting from 30 px, moves of 4 and then 8 px give 34 and then 42, and
                        // the next move reaches the 50 cap.
                        scrollOffset = e.rawY - touchDownY
                        if (scrollOffset > 0) {
                            // Only when the list can no longer scroll up does a downward drag
                            // stretch the header, capped at maxPadding.
                            if (!recycler.canScrollVertically(-1)) {
                                val newPadding = min((binding.headerTextView.paddingTop + scrollOffset).toInt(), maxPadding)
                                binding.headerTextView.setPadding(
                                    binding.headerTextView.paddingStart,
                                    newPadding,
                                    binding.headerTextView.paddingEnd,
                                    newPadding
                                )
                            }
                        } else if (scrollOffset < 0) {
                            // Only when the list can no longer scroll down does an upward drag
                            // shrink the header, floored at offsetPadding.
                            if (!recycler.canScrollVertically(1)) {
                                val newPadding = max((binding.headerTextView.paddingTop + scrollOffset).toInt(), offsetPadding)
                                binding.headerTextView.setPadding(
                                    binding.headerTextView.paddingStart,
                                    newPadding,
                                    binding.headerTextView.paddingEnd,
                                    newPadding
                                )
                            }
                        }
                        binding.headerTextView.invalidate()
                    }
                    // Lifting the finger snaps top and bottom padding back to defaultPadding,
                    // whatever the drag did.
                    MotionEvent.ACTION_UP -> {
                        binding.headerTextView.setPadding(
                            binding.headerTextView.paddingStart,
                            defaultPadding,
                            binding.headerTextView.paddingEnd,
                            defaultPadding
                        )
                        binding.headerTextView.invalidate()
                    }
                }
                // Returning false never claims the gesture, so RecyclerView keeps handling
                // scrolling itself and this listener only observes.
                return false
            }
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        // When this UiUtil.dispatch call with the context returns false, the gift redemption text
        // gets a 1dp top margin and is laid out again.
        if (!(UiUtil.dispatch(arrayOf<Any?>(context), 1793412468, -1793412447, System.currentTimeMillis().toInt()) as Boolean)) {
            val giftRedemptionText = binding.root.findViewById<View>(R.id.git_redeption_text)
            with(BindingAdapters) { giftRedemptionText.setMargins(0f, CommonUtils.dpToPxFloat(context, 1), 0f, 0f) }
            binding.root.findViewById<TextView>(R.id.git_redeption_text).requestLayout()
        }
    }

    /**
     * Both events carry Boolean flags, and only true acts. The country event passes
     * viewModel.countryModel and the host activity to CountryHandler.handle.
     */
    private fun observeEnabled() {
        viewModel.giftRedemptionEvent.observe(viewLifecycleOwner, Observer {
            if (it == true) openGiftRedemption()
        })
        viewModel.countryModelEvent.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                handle(viewModel.countryModel, activity)
            }
        })
    }

    /**
     * getInt returns 0 when "partnerId" is missing, and refreshTabs treats 0 as a request to open
     * the member's own points.
     */
    private fun applyPartnerIdArgument() {
        val bundle = arguments
        if (bundle != null) {
            val partnerId = bundle.getInt("partnerId")
            viewModel.pendingPartnerId.value = partnerId
        }
    }

    /**
     * Registers a one-shot observer that applies the partnerId argument once partners are loaded.
     * It then copies "preopen_partner" (default -1) and "membershipPointType" into the view model.
     * observeScroll runs last, so a pending membership type is already set when it decides whether
     * to attach MyPointPartnerObserver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            bundle.getInt("partnerId")
            // An object expression rather than a lambda, so `this` is the observer itself and it
            // can unregister after the first true value.
            viewModel.partnersLoaded.observe(viewLifecycleOwner, object : Observer<Any> {
                override fun onChanged(t: Any) {
                    val result = t as Boolean
                    if (result) {
                        applyPartnerIdArgument()
                        viewModel.partnersLoaded.removeObserver(this)
                    }
                }
            })
        }
        val bundle2 = arguments
        if (bundle2 != null) {
            // The default -1 is not 0, so refreshTabs takes the partner search path for it rather
            // than opening own points.
            val partnerId = bundle2.getInt("preopen_partner", -1 )
            viewModel.pendingPartnerId.value = partnerId
        }
        val bundle3 = arguments
        if (bundle3 != null) {
            val membershipType = bundle3.getString("membershipPointType")
            if (membershipType != null) {
                viewModel.pendingMembershipType.value = membershipType
            }
        }
        observeScroll()
    }


    /**
     * Observes scroll requests, loading state and errors for the lifetime of the view.
     */
    private fun observeScroll() {
        viewModel.scrollPosition.observe(viewLifecycleOwner, Observer {
            binding.recyclerView.smoothScrollToPosition(it)
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // When loading ends, the header text is hidden if the list's first item is a
            // PointHeaderItem. It is shown otherwise, including when the list is null or empty.
            if (!it) binding.headerTextView.visibility = if (viewModel.pointList.value?.allItems?.getOrNull(0) is PointHeaderItem) android.view.View.GONE else android.view.View.VISIBLE
        })
        observeLoading()
        val membershipType = viewModel.pendingMembershipType.value
        // The pending type is read once here, so MyPointPartnerObserver is attached only if a type
        // was set before the view was created.
        if (membershipType != null)
            viewModel.isLoading.observe(viewLifecycleOwner, MyPointPartnerObserver(membershipType, this))
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            val error = it.first
            val status = it.second
            // Error 417 with status 200 only shows a retry snackbar. Any other pair shows the
            // connection error view in R.id.container, and tapping it refreshes with the current
            // country.
            if (error == 417 && status != null && status == 200) {
                SnackbarBuilder.showMessage(rootView, getString(R.string.mypoint_binding_error_try_again), R.drawable.common_toast_error)
            } else {
                showConnectionError(R.id.container, error, View.OnClickListener {
                    refresh(mCountryId)
                })
            }
        })
    }

    private fun observeLoading() {
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            refreshTabs(it)
        })
    }

    /**
     * Receives every isLoading value and acts only on false, and only when a partner id is
     * pending. Id 0 opens own points; any other id opens each PointPartnerItem whose typeId
     * matches. The pending id is then cleared, so each request is handled once.
     */
    private fun refreshTabs(isEmpty: Boolean) {
        val partnerId = viewModel.pendingPartnerId.value ?: return
        if (!isEmpty) {
            if (partnerId == 0) {
                viewModel.ownPointClickListener.onClick(null)
            } else {
                val partner = viewModel.pointList.value
                partner?.allItems?.forEach { model ->
                    if (model is PointPartnerItem) {
                        if (model.typeId == partnerId) {
                            model.openPartner()
                        }
                    }
                }
            }
            viewModel.pendingPartnerId.value = null
        }
    }

    /**
     * Creates the view model, fills in partner, country and region ids (partnerId is -1 when
     * arguments or the key are missing), sets the discount text from the region's offer config for
     * type id 3 and starts loading. Navigation and history events are observed with the fragment
     * as owner because no view exists yet at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        if (activity != null) {
            val viewModel = ViewModelProvider(this).get(MyPointViewModel::class.java)
            val args = arguments
            viewModel.partnerId = args?.getInt("partnerId", -1) ?: -1
            viewModel.countryId = mCountryId
            viewModel.regionId = mRegionID
            RegionManager.getInstance(activity)
                .getCountryModel(mRegionID)?.let { countryModel ->
                    viewModel.discountTypeText.value = countryModel.tmConfig
                        ?.offerConfig?.getDiscountTypeStringByTypeId(activity, 3)
                }
            viewModel.loadInitialData()
            this.viewModel = viewModel
        }
        viewModel.navigationEvent.observe(this, Observer {
            navigateTo(
                it.first,
                it.second,
                it.third
            )
        })
        viewModel.partnerHistoryEvent.observe(this, Observer {
            openPartnerHistory(it)
        })
    }

    /**
     * Request code 2020 shows the third-party splash before starting the screen. Code 2021 starts
     * it directly only for a verified email; otherwise it goes through
     * CheckEmailVerificationStatusDelegate, whose callback ignores its arguments and starts the
     * screen. Every other code starts the screen directly.
     */
    private fun navigateTo(requestCode: Int, activityClass: KClass<*>, bundle: Bundle?) {
        when (requestCode) {
            2020 -> {
                showThirdPartySplash(activityClass, bundle, requestCode)
            }
            2021 -> {
                if (ProfileStore.isEmailVerified()) {
                    startActivityOf(activityClass, bundle, requestCode)
                } else {
                    CheckEmailVerificationStatusDelegate(
                        mCountryId,
                        ProfileStore.getSsoUserId(),
                        norviTixSuperActivity as AppCompatActivity,
                        { _: String?, _: Int -> startActivityOf(activityClass, bundle, requestCode) }
                    )
                }
            }
            else -> {
                startActivityOf(activityClass, bundle, requestCode)
            }
        }
    }

    /**
     * Puts the parcelable into the bundle as "partnerModel". For a PartnerDetailModel it also adds
     * the bind flag (true when null) and the membership type.
     */
    private fun openPartnerHistory(it: Pair<View?, Parcelable?>) {
        val bundle = Bundle()
        it.second?.let {
            bundle.putParcelable("partnerModel", it)
        }
        val partnerModel = it.second as? PartnerDetailModel
        if (partnerModel != null) {
            bundle.putBoolean("isBinded", partnerModel.isBinded ?: true)
            bundle.putString("memberShipType", partnerModel.partnerModel?.membershipPointType)
        }
        val intent = Intent(context, PartnerHistoryActivity::class.java)
        intent.putExtras(bundle)
        // Request code depends on the partner shown in the history screen
        val requestCode = when (partnerModel?.partnerTypeId) {
            ThirdPartyPartnerEnum.Hysan.id, ThirdPartyPartnerEnum.Lubuds.id -> 2020
            ThirdPartyPartnerEnum.AsiaMiles.id -> 2021
            else -> 2019
        }
        // When the event carries a source view, the history screen opens with a shared-element
        // transition; otherwise it opens plainly.
        it.first?.let {
            startPartnerHistoryWithTransition(bundle, it, intent, requestCode)
        } ?: startPartnerHistory(bundle, intent, requestCode)
    }

    private fun startPartnerHistory(
        bundle: Bundle,
        intent: Intent,
        requestCode: Int
    ) {
        startActivityForResult(intent, requestCode, bundle)
    }

    private fun startPartnerHistoryWithTransition(
        bundle: Bundle,
        view: View,
        intent: Intent,
        requestCode: Int
    ) {
        // Transition names include the row view's hashCode so they differ between rows. Only the
        // row view is passed as a shared element, while the logo's name travels in the extras.
        bundle.putString("transitionName", "transitionName" + view.hashCode())
        bundle.putString("transitionIv", "transitionIv" + view.hashCode())
        view.transitionName = "transitionName" + view.hashCode()
        view.findViewById<View>(R.id.ivLogo).transitionName =
            "transitionIv" + view.hashCode()
        // Needed again because Intent.putExtras copies the bundle at call time, and the transition
        // names were added after openPartnerHistory's first copy.
        intent.putExtras(bundle)
        activity?.let {
            PartnerHistoryActivity.startWithTransition(
                it, intent,
                arrayOf(androidx.core.util.Pair<View, String>(view, "transitionName" + view.hashCode())),
                requestCode
            )
        }
    }

    /**
     * Partners whose type is the aia id bind through ThirdPartyHelper; every other partner, and
     * null, goes to the card bind sheet.
     */
    private fun handlePartnerBind(it: PartnerModel?) {
        if (it != null && it.type == ThirdPartyPartnerEnum.aia.id) {
            showAiaBind(it)
        } else {
            showBindCardSheet(it)
        }
    }

    /**
     * The hint passes the currently bound partner's name. onComplete only sets the reload flag
     * used by onResume, the click listener logs a screen view, and a member action is tracked with
     * the region id.
     */
    private fun showAiaBind(it: PartnerModel) {
        val context = context
        val type = it.membershipPointType
        val unbindHint = viewModel.boundPartner?.partnerName
        ThirdPartyHelper.showBindCardSheet(
            context,
            type,
            unbindHint,
            norviTixSuperActivity,
            false,
            object: ThirdPartyListener {
                override fun onComplete() {
                    reloadAfterBind = true
                }
            },
            View.OnClickListener {
                trackScreenView()
            })
        context?.let {
            ThirdPartyHelper.trackMemberAction(it, "RegionId:$mRegionID; Sr:membershippoint")
        }
    }

    /**
     * Shown only when context, partner and membership type are all present. The positive button
     * dismisses the sheet and opens the card list for that type under requestCodeGift, so
     * returning refreshes points.
     */
    private fun showBindCardSheet(it: PartnerModel?) {
        context?.let { context ->
            it?.let { partnerModel ->
                partnerModel.membershipPointType?.let { type ->
                    BindCardBottomSheet.newInstance(
                        context,
                        mRegionID,
                        type
                    ).apply {
                        setPositiveClickListener {
                            dismiss()
                            this@MyPointFragment.startActivityForResult(
                                Intent(
                                    context,
                                    EditCreditCardListActivity::class.java
                                ).apply {
                                    putExtra("listType", type)
                                },
                                requestCodeGift
                            )
                        }
                        this@MyPointFragment.activity?.let {
                            show(
                                it.supportFragmentManager,
                                BindCardBottomSheet::class.java.name
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * Looks up the region's icon for the bundle's thirdParty_id and stores it as
     * "thirdParty_iconUrl". It then shows the splash dialog and starts the target screen from the
     * dialog's callback. Nothing happens without a context.
     */
    private fun showThirdPartySplash(
        openActivityClass: KClass<*>,
        bundle: Bundle?,
        requestCode: Int
    ) {
        val context = context ?: return
        val dialog = ThirdPartySplashScreenDialogFragment.newInstance(bundle)
        val thirdPartyId = bundle?.getInt("thirdParty_id")
        val iconUrl = RegionManager.getInstance(context)
            .getCountryModel(mRegionID)?.userPointPartnerIcon?.firstOrNull { it.pointType == thirdPartyId }?.appIcon
        bundle?.putString("thirdParty_iconUrl", iconUrl)
        activity?.supportFragmentManager?.let { fragmentManager ->
            dialog.showDialog(fragmentManager) {
                startActivityOf(openActivityClass, bundle, requestCode)
            }
        }
    }

    /**
     * Starts the screen from the host activity, so its result goes to the activity rather than
     * directly to this fragment's onActivityResult. Nothing starts when the fragment is detached.
     */
    private fun startActivityOf(openActivityClass: KClass<*>, bundle: Bundle?, requestCode: Int) {
        activity?.let { activity ->
            val intent = Intent(
                context,
                openActivityClass.java
            ).apply {
                bundle?.let {
                    putExtras(bundle)
                }
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Only requestCodeGift triggers a refresh, whatever the result code; all other codes go to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == requestCodeGift) {
            refresh(mCountryId)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * binding must be assigned before initView and the bind-event observer run, because both use
     * it. viewModel already exists from onCreate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentMyPointBinding>(inflater, getRootViewLayoutId(), container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        this.binding = binding
        rootView = binding.root
        initView()
        viewModel.bindPartnerEvent.observe(viewLifecycleOwner, Observer {
            handlePartnerBind(it)
        })
        return binding.root
    }

    /**
     * Clears any error view, prefers the host activity's region id and sets the pending partner
     * (null by default, so no partner opens after the reload) before refetching points.
     */
    fun refresh(countryId: Int, partnerId: Int? = null) {
        removeConnectionError()
        mCountryId = countryId
        mRegionID = norviTixSuperActivity?.regionId ?: mRegionID
        viewModel.pendingPartnerId.value = partnerId
        viewModel.regionId = mRegionID
        viewModel.fetchPoints(countryId)
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_my_point
    }

    /**
     * Empty because loading runs through loadInitialData in onCreate and through fetchPoints.
     */
    override fun loadData() {
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_my_point, menu)
        menu.findItem(R.id.action_gift_redemption)?.isVisible = true
    }

    override fun onResume() {
        super.onResume()
        // The resume after a completed bind refetches points and skips the screen-view log that
        // other resumes send.
        if (reloadAfterBind) {
            viewModel.fetchPoints(mCountryId)
            reloadAfterBind = false
        } else trackScreenView()
    }

    private fun trackScreenView() {
        AnalyticsTracker.getInstance().trackScreen(context, GAScreenNameEnum.MEMBERSHIPPOINT.gaTagName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_gift_redemption) {
            openGiftRedemption()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passes the current point root model, which may be null, and the country id to the gift
     * redemption screen.
     */
    private fun openGiftRedemption() {
        val intent = Intent(activity, GiftRedemptionActivity::class.java).apply {
            putExtra("pointRootModel", viewModel.pointRootModel.value as Parcelable?)
            putExtra("countryId", mCountryId)
        }
        startActivity(intent)
    }
}
