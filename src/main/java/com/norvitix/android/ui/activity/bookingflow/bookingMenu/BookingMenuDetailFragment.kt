/*
 * Shows the details of one booking menu offer and drives the premium-price actions that hang off
 * it. loadData reads a BookingMenuModel from the arguments, stores its id in the view model and
 * asks the view model to fetch the menu. It then observes the load and error signals. On a
 * successful load, bindMenu rebuilds a multi-type list of rows: menu info, the first POI, terms,
 * and a spacer. Buttons in the price-info rows lead to the tier list, membership binding, phone
 * login or the add-card flow. The activity launched for membership, login or add-card can trigger
 * reloadData, which runs loadData again. The view model is scoped to the host activity, so this
 * fragment and its activity share one instance.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.DishPhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.SpecialPriceInfoModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.BookingMenuPriceTierListActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.member.payment.EditCreditCardActivity
import com.norvitix.android.ui.activity.member.payment.EditCreditCardNewCardDialogFragment
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.enums.BookingMenuStatusEnum
import com.norvitix.android.ui.enums.EnumBookingMenuPriceInfoBtnType
import com.norvitix.android.ui.enums.EnumMembershipBindStatus
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import java.util.ArrayList
import unnamed.AnalyticsTracker
import unnamed.MultiTypeAdapter
import unnamed.BookingMenuDetailBinding
import unnamed.OnItemClickListener
import unnamed.RNLocalizeModule
import unnamed.BookingMenuDetailInfoAdapter
import unnamed.BookingMenuPoiAdapter
import unnamed.TncItem
import unnamed.SpaceItem
import unnamed.StringUtils

class BookingMenuDetailFragment : NorviTixSuperFragment() {
    private lateinit var binding: BookingMenuDetailBinding
    private var adapter: MultiTypeAdapter? = null

    /**
     * Resolved once, on first access, from the host activity's ViewModelProvider. Both this
     * fragment and BookingMenuDetailActivity therefore read the same menu and flags.
     */
    private val viewModel: BookingMenuDetailViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(BookingMenuDetailViewModel::class.java) }
    }

    /* ---------------- Premium / login state ---------------- */

    private var pendingPointType: String? = ""
    /**
     * Set by startLogin before the login screen opens. The membership launcher clears all three
     * values on any result, and the login launcher clears them only on RESULT_OK.
     */
    private var pendingAddCardType: Int? = null
    private var pendingBindingStatus: Int? = null

    /* ---------------- Launchers ---------------- */

    private val membershipLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            pendingPointType = null
            // Runs for every result code, including a cancelled binding. The pending values are
            // dropped and the menu is fetched again so that binding status and prices can change.
            pendingAddCardType = null
            pendingBindingStatus = null
            reloadData()
        }

    /**
     * A cancelled login changes nothing here. The pending values set by startLogin stay in place
     * until a later login returns RESULT_OK or the membership launcher fires.
     */
    private val phoneLoginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                reloadData()
                pendingPointType = null
                pendingAddCardType = null
                pendingBindingStatus = null
            }
        }

    /**
     * Only a confirmed new card triggers a re-fetch, because only then can the card-dependent
     * price rows change.
     */
    private val addCardLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                reloadData()
            }
        }

    /* ---------------- Lifecycle ---------------- */

    override fun onResume() {
        super.onResume()
        // Analytics are sent on every resume, not only once per view, so returning from any
        // launched screen logs the screen again.
        trackScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from getRootViewLayoutId, so the generated binding class must match
        // fragment_booking_menu_detail.
        binding =
            DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        // Reads the lazy property once and reuses the local copy below.
        val viewModel = viewModel
        binding.viewModel = viewModel
        // The tier-list button in the layout reaches this fragment through a listener stored on
        // the shared view model.
        viewModel?.clickListener = View.OnClickListener {
            openPriceTierList()
        }
        // Clicks on special-price rows arrive with their SpecialPriceInfoModel, and
        // handlePriceInfoButton picks the action from that model's btnType.
        viewModel?.specialPriceItems = OnItemClickListener { model, _, _ ->
            handlePriceInfoButton(model)
        }
        // The binding needs a lifecycle owner so that LiveData-backed expressions in the layout
        // update while the fragment is active.
        binding.lifecycleOwner = this
        // rootView is stored for the base fragment before initView runs.
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun initView() {
        setupSwipeRefreshLayout(binding.swipeRefreshLayout, false, true)
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        // The adapter must exist before bindMenu runs. bindMenu works through the nullable
        // adapter, so while it is null no rows are added.
        adapter = MultiTypeAdapter()
        // The adapter is published through dateErrorLiveData on the view model; it is not attached
        // to the RecyclerView here.
        viewModel?.dateErrorLiveData?.value = adapter
    }

    override fun loadData() {
        // With no arguments, or no model under booking_menu_offer_model, nothing is fetched and no
        // observers are attached.
        val arguments = arguments ?: return
        val bookingMenuModel =
            arguments.getParcelable<BookingMenuModel>("booking_menu_offer_model")
                ?: return
        // The menu id is set before fetchBookingMenu, which receives only the region id.
        viewModel?.menuIdLiveData?.value = bookingMenuModel.bookingMenuId
        viewModel?.fetchBookingMenu(mRegionID)
        // Observers are registered on every loadData call, including each reloadData, which is why
        // observeViewModel first removes the earlier ones.
        observeViewModel()
    }

    private fun observeViewModel() {
        val viewModel = viewModel ?: return
        // Removing this fragment's observers first keeps repeated loadData calls from stacking up
        // callbacks that would each bind the menu.
        viewModel.loadedLiveData.removeObservers(this)
        viewModel.errorCodeLiveData.removeObservers(this)
        viewModel.loadedLiveData.observe(this) { shouldLoad ->
            if (shouldLoad) {
                binding.swipeRefreshLayout.isRefreshing = false
                // Consumes the one-shot flag before binding. bindMenu rebuilds the rows, so a
                // redelivered true value (for example after the observer re-subscribes) would
                // otherwise bind the header, terms and spacer again.
                viewModel.loadedLiveData.value = false
                // The model is read from the view model at the time the flag fires, not from the
                // arguments, so bindMenu sees the freshly fetched data.
                val bookingMenuModel = viewModel.bookingMenuLiveData.value
                if (bookingMenuModel != null) {
                    bindMenu(bookingMenuModel)
                    val activity = activity
                    if (activity is BookingMenuDetailActivity) {
                        activity.setBookingMenu(bookingMenuModel)
                    }
                }
            }
        }
        // Null error codes are ignored. After handling, the code is reset to null so the same
        // error is not reported again when observers re-attach.
        viewModel.errorCodeLiveData.observe(this) { errorCode ->
            if (errorCode != null) {
                binding.swipeRefreshLayout.isRefreshing = false
                val activity = activity
                if (activity is BookingMenuDetailActivity) {
                    activity.handleConnectionError(errorCode)
                }
                viewModel.errorCodeLiveData.setValue(null)
            }
        }
    }

    /* ---------------- Data binding ---------------- */

    fun bindMenu(bookingMenuModel: BookingMenuModel) {
        // Old rows are cleared first, so a re-fetch replaces the list instead of appending a
        // second copy.
        adapter?.clearItems()
        val bookingMenuDetailViewModel = adapter
        if (bookingMenuDetailViewModel != null) {
            val vm = viewModel
            if (vm != null) {
                bookingMenuDetailViewModel.addItem(BookingMenuDetailInfoAdapter(vm,
                    View.OnClickListener { view -> onMenuDetailClick(bookingMenuModel, view) },
                    photoClickListener))
                // Only the first POI gets a row, and an empty pois list adds none. The branches
                // action still receives the full list.
                bookingMenuModel.pois.firstOrNull()?.let { poiModel ->
                    bookingMenuDetailViewModel.addItem(
                        BookingMenuPoiAdapter(
                            vm,
                            { it -> openRestaurantPage(it, poiModel) },
                            { openPoiBranches(bookingMenuModel) }
                        ))
                }
            }
            // Terms text: with requiredTc "<p>A</p>" and optionalTc "<ul>B</ul>", full becomes
            // "<p>A</p><ul>B</ul>". If requiredTc is empty, only tc is used and optionalTc is
            // ignored.
            var full = ""
            if (bookingMenuModel.requiredTc.isNullOrEmpty()) {
                if (!bookingMenuModel.tc.isNullOrEmpty()) {
                    full = bookingMenuModel.tc
                }
            } else {
                full = bookingMenuModel.requiredTc
                if (!bookingMenuModel.optionalTc.isNullOrEmpty()) {
                    full += bookingMenuModel.optionalTc
                }
            }
            // When showAlcoholTnc is true, the terms row is added even if the text is empty.
            if (!StringUtils.isEmpty(full) || bookingMenuModel.showAlcoholTnc) {
                // Every "<ul>" tag gets a 22px left margin so that list bullets are not clipped in
                // the rendered HTML.
                full = full.replace("<ul>", "<ul style='margin-left:22px'>")
                bookingMenuDetailViewModel.addItem(
                    TncItem(
                        full,
                        bookingMenuModel.status,
                        false,
                        bookingMenuModel.showAlcoholTnc,
                        R.style.BGY18B
                    )
                )
            }
            // The 76 spacer is always the last row, whatever else was added.
            bookingMenuDetailViewModel.addItem(SpaceItem(76, true))
            // statusFlag becomes true when currentStatus is null or active, or when it is inactive
            // and both priceTag and originalPriceTag are empty. For an inactive menu with priceTag
            // "100", the flag is left unchanged, not set false.
            val currentStatus = bookingMenuModel.currentStatus
            if (currentStatus != null && currentStatus != BookingMenuStatusEnum.BookingMenuStatusActive.value()) {
                if (StringUtils.isEmpty(bookingMenuModel.priceTag) && StringUtils.isEmpty(
                        bookingMenuModel.originalPriceTag
                    )
                ) {
                    viewModel?.statusFlag?.value = true
                }
            } else {
                viewModel?.statusFlag?.value = true
            }
            bookingMenuDetailViewModel.notifyDataSetChanged()
        }
    }

    /* ---------------- UI actions ---------------- */

    private fun onMenuDetailClick(bookingMenuModel: BookingMenuModel, view: View) {
        val activity = activity
        // Dish details open only when the host is BookingMenuDetailActivity; any other host
        // ignores the click.
        if (activity == null || activity !is BookingMenuDetailActivity) return
        val bundle = Bundle().apply {
            putInt("bottom_margin", 68)
            putString("menuDesc", bookingMenuModel.desc)
            // If menuPhotos is not an ArrayList, the safe cast stores null under menuDishPhotos.
            putParcelableArrayList("menuDishPhotos", bookingMenuModel.menuPhotos as? ArrayList<DishPhotoModel>)
            bookingMenuModel.pois?.firstOrNull()?.let { putParcelable("EXTRA_POI_MODEL", it) }
            putInt("regionId", bookingMenuModel.regionId)
            putInt("PoiID", bookingMenuModel.poiId)
        }
        val bookingMenuDetailActivity = activity as BookingMenuDetailActivity
        bookingMenuDetailActivity.showDishDetailFor(bundle)
    }

    private fun openRestaurantPage(view: View, poiModel: PoiModel) {
        // The region of the clicked POI is passed separately from the arguments built by
        // Sr2Activity.buildArguments.
        val intent = Intent(activity, Sr2Activity::class.java)
        intent.putExtra(
            "TEMP_REGION_ID_KEY",
            poiModel.regionId
        )
        intent.putExtras(Sr2Activity.buildArguments(poiModel))
        startActivity(intent)
    }

    private fun openPoiBranches(bookingMenuModel: BookingMenuModel) {
        val intent = Intent(activity, BookingMenuPoiBranchesActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelableArrayList(
            "POI_LIST",
            bookingMenuModel.pois as ArrayList<out Parcelable?>
        )
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun onPhotoClick(view: View) {
        // Uses the last fetched model from the view model. Before any load finishes, the click
        // does nothing.
        val bookingMenuModel = viewModel?.bookingMenuLiveData?.value ?: return
        val poiModel = bookingMenuModel.pois?.firstOrNull()
        PoiDishEnlargePhotoActivity.launchFromBookingMenu(bookingMenuModel, poiModel, norviTixSuperActivity as Activity?, view)
    }

    private fun openPriceTierList() {
        val intent = Intent(
            norviTixSuperActivity as Context?,
            BookingMenuPriceTierListActivity::class.java
        )
        // is_show_button is the inverse of hideBooking. For example, hideBooking true gives false,
        // and false or null gives true.
        val isShowButton = viewModel?.hideBooking?.value == true
        intent.putExtra("is_show_button", !isShowButton)
        val isInactive = viewModel?.soldOutLiveData?.value == true
        intent.putExtra("menu_status_inactive", isInactive)
        intent.putExtra("bookingMenuModel", viewModel?.bookingMenuLiveData?.value)
        intent.putExtra("booking_date", arguments?.getString("booking_date"))
        intent.putExtra("timeSlot", arguments?.getString("timeSlot"))
        // A missing seat count defaults to 2. If the fragment has no arguments at all, the extra
        // is null.
        intent.putExtra("seat", arguments?.getInt("seat", 2))
        intent.putExtra("EXTRA_POI_MODEL", arguments?.getParcelable<PoiModel>("EXTRA_POI_MODEL"))

        startActivity(intent)
    }

    fun refresh() {
        setupSwipeRefreshLayout(binding.swipeRefreshLayout, false, true)
        viewModel?.fetchBookingMenu(mRegionID)
    }

    /* ---------------- Premium actions ---------------- */

    private fun handlePriceInfoButton(model: SpecialPriceInfoModel) {
        // Each btnType chooses a flow, and any unknown type falls back to the tier list.
        when (model.btnType) {
            EnumBookingMenuPriceInfoBtnType.TierDetail.valueOf() -> {
                openPriceTierList()
            }

            EnumBookingMenuPriceInfoBtnType.MemberShip.valueOf() -> {
                // An unbound member is sent to membership binding, and a guest must log in first.
                // Once bound, the button just opens the tier list.
                if (model.bindingStatus != EnumMembershipBindStatus.BINDED.value) { //未绑定会员
                    if (!AuthStore.getIsGuest()) {
                        launchMembershipBind(
                            model.membershipPointType,
                            model.partnerType
                        )
                    } else {
                        startLogin(EnumBookingMenuPriceInfoBtnType.MemberShip.valueOf(),
                            model.membershipPointType, model.bindingStatus)
                    }
                } else {
                    openPriceTierList()
                }
            }

            EnumBookingMenuPriceInfoBtnType.AddCard.valueOf() -> {
                // Same gate as the membership branch, but a logged-in unbound user gets the
                // add-card dialog instead of membership binding.
                if (model.bindingStatus != EnumMembershipBindStatus.BINDED.value) { //未绑定会员
                    if (!AuthStore.getIsGuest()) {
                        showAddCreditCardDialog(model.membershipPointType)
                    } else {
                        startLogin(EnumBookingMenuPriceInfoBtnType.AddCard.valueOf(),
                            model.membershipPointType, model.bindingStatus)
                    }
                } else {
                    openPriceTierList()
                }
            }

            else -> {
                openPriceTierList()
            }
        }
    }

    private fun launchMembershipBind(pointType: String?, appId: Int?) {
        context?.let {
            // A null partnerType is sent as app id 0. Without a context, nothing opens.
            RNLocalizeModule.openMyPoint(membershipLauncher, it, pointType, appId ?: 0)
        }
    }

    private fun startLogin(
         addCardType: Int,
         pointType: String?,
         bindingStatus: Int?,
    ) {
        // The button type, point type and binding status are stored before login; the login
        // launcher clears them when login returns RESULT_OK.
        pendingAddCardType = addCardType
        pendingPointType = pointType
        pendingBindingStatus = bindingStatus
        val intent = Intent(activity, ORLoginActivity::class.java)
        intent.putExtra("registerPhoneOnly", true)
        phoneLoginLauncher.launch(intent)
    }

    private fun showAddCreditCardDialog(pointType: String?) {
        pendingPointType = pointType
        val frag = EditCreditCardNewCardDialogFragment()
        // Request code 5559 is the one onActivityResult checks to continue into openAddCard.
        frag.setTargetFragment(this, 5559)
        val bundle = Bundle()
        bundle.putInt("regionId", mRegionID)
        bundle.putInt("countryId", mCountryId)
        frag.arguments = bundle
        frag.show(parentFragmentManager, "EditCreditCardNewCardDialogFragment")
    }

    private fun openAddCard(addCardType: Int) {
        val intent = Intent(activity, EditCreditCardActivity::class.java)
        intent.putExtra(
            EditCreditCardActivity.Action::class.java.simpleName,
            EditCreditCardActivity.Action.AddFromSetting.ordinal
        )
        // The card type picked in the dialog, 0 or 1, is forwarded to EditCreditCardActivity.
        intent.putExtra("ARG_ADD_CARD_TYPE", addCardType)
        addCardLauncher.launch(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 5559 && resultCode == Activity.RESULT_OK) {
            // A missing extra gives -1 and a null intent gives null. Only 0 or 1 opens the card
            // screen; other values are ignored.
            val addCardType = data?.getIntExtra("ARG_ADD_CARD_TYPE", -1)
            if (addCardType == 0) {
                openAddCard(0)
            } else if (addCardType == 1) {
                openAddCard(1)
            }
        }
    }

    /**
     * Created with the fragment and handed to the info row in bindMenu, so every rebuild reuses
     * the same listener.
     */
    private val photoClickListener: View.OnClickListener = View.OnClickListener { onPhotoClick(it) }

    /**
     * A reload goes back through loadData, which re-reads the arguments, re-fetches and
     * re-attaches observers.
     */
    private fun reloadData() {
        loadData()
    }

    private fun trackScreen() {
        // Any exception during tracking is swallowed, so analytics problems never interrupt the
        // screen. For example, with region 1, menuId 12 and PoiID 34, the event label is
        // "CityId:1;OfferID:12;POIID:34". A missing key reads as 0.
        try {
            val menuId = arguments?.let { ";OfferID:" + it.getInt("menuId") } ?: ""
            val poiId = arguments?.let { ";POIID:" + it.getInt("PoiID") } ?: ""
            // The screen name gets the raw PoiID appended. trackScreen then uses the BookingMenu
            // tag plus '.' and the menu id, which becomes the text "null" before the id is set.
            AnalyticsTracker.getInstance().screenName = GAScreenNameEnum.BookingMenuList.getGaTagName() + arguments?.getInt("PoiID")
            AnalyticsTracker.getInstance().trackScreen(
                activity as Context?,
                GAScreenNameEnum.BookingMenu.getGaTagName() + '.' + viewModel?.menuIdLiveData?.value
            )
            AnalyticsTracker.getInstance().trackEvent(
                context,
                GAActionGroupEnum.TableMapRelated.getGaTagName(),
                GAActionNameEnum.TMMENUOFFERDETAIL.getGaTagName(),
                "CityId:$mRegionID" + menuId + poiId
            )
        } catch (exception: Exception) {
        }
    }

    companion object {
        /**
         * Passes the bundle through unchanged. loadData expects booking_menu_offer_model in it,
         * and the other keys feed the tier list and analytics.
         */
        fun newInstance(bundle: Bundle?): BookingMenuDetailFragment {
            val fragment = BookingMenuDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read by onCreateView through rootViewLayoutId when inflating the binding.
     */
    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_booking_menu_detail
    }
}
