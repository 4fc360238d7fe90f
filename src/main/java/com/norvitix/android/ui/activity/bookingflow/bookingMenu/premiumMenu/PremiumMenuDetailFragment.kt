/*
 * Shows the detail page of a premium booking menu: it binds a PremiumMenuDetailViewModel shared
 * with the host activity, asks it to load the menu named by the "menuId" argument, and shows a
 * ConnectionErrorFragment whenever the view model's errorCode turns non-null. A header image
 * starts expanded above the info block; a downward scroll or a tap collapses it to a 4:3 box, and
 * scrolling back to the top expands it again. The animators drive the view model's iconPadding,
 * iconScale and textScale values and the toolbar of the host PremiumMenuDetailActivity. The flags
 * isAnimating, isCollapsed and isExpanded make sure only one of these animations runs at a time.
 * Price-info buttons lead to the price tier list, membership binding, login or an add-card dialog,
 * and their result launchers call reload(), which reruns loadData(); the booking button opens a
 * time picker whose callback starts BookingFlowActivity.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.network.manager.PartnerPromotionModel
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.SpecialPriceInfoModel
import com.norvitix.android.network.models.TmTimeSlotModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.PoiDishEnlargePhotoActivity
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.member.payment.EditCreditCardActivity
import com.norvitix.android.ui.activity.member.payment.EditCreditCardNewCardDialogFragment
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker
import com.norvitix.android.ui.enums.BookingEntryPointEnum
import com.norvitix.android.ui.enums.EnumBookingMenuPriceInfoBtnType
import com.norvitix.android.ui.enums.EnumMembershipBindStatus
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import unnamed.BaseActivity
import unnamed.ThirdPartyListener
import unnamed.IndexCounter
import unnamed.IndexHolder
import unnamed.RNLocalizeModule
import unnamed.ThirdPartyHelper
import unnamed.OnItemClickListener
import unnamed.BindingAdapters
import unnamed.DateTextUtils
import unnamed.ScreenUtil
import unnamed.CommonUtils
import unnamed.FragmentPremiumMenuDetailBinding
import unnamed.AnalyticsTracker
import unnamed.`TERecorder$$ExternalSyntheticLambda27`
import unnamed.AclConstants

class PremiumMenuDetailFragment : NorviTixSuperFragment() {

    /**
     * Pixel height of the header image when expanded. The layout listener in setupListeners sets
     * it to the display height minus the info block height minus 40dp. It is 0 until that listener
     * first sees the info block measured, visible and fully opaque.
     */
    private var expandedImageHeight: Int = 0

    private var currentDishIndex: Int = 0

    /**
     * Recorded by startLogin together with pendingBtnType and pendingMembershipPointType; the
     * membership and login result callbacks reset all three to null.
     */
    private var pendingBindingStatus: Int? = null

    private var pendingBtnType: Int? = null

    /**
     * Set in onCreateView; listeners, animators and loadData all read it, so none of them may run
     * before the view is created.
     */
    lateinit var binding: FragmentPremiumMenuDetailBinding

    private var isCollapsed: Boolean = false

    /**
     * Set at the start of expandImage and collapseImage and cleared only in their image animator's
     * onAnimationEnd. While it is true, handleScroll and the tap on binding.R start nothing new.
     */
    private var isAnimating: Boolean = false

    private var isBindingDone: Boolean = false

    /**
     * Holds the listener that loadData last added to the info layout, so the next loadData call
     * can remove it before adding a fresh one instead of stacking them.
     */
    private var infoLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Scoped to the host activity through ViewModelProvider(activity), so the activity and this
     * fragment share one instance. If the fragment is not attached when this is first read, lazy
     * caches null and every mViewModel?. call afterwards does nothing. The listeners installed
     * here capture this fragment.
     */
    private val mViewModel: PremiumMenuDetailViewModel? by lazy {
        val hostActivity = activity ?: return@lazy null
        val viewModel = ViewModelProvider(hostActivity).get(PremiumMenuDetailViewModel::class.java)
        viewModel.buttonClickListener = View.OnClickListener {
            // Opened with "is_show_select_booking_menu_layout" set, the button closes the screen
            // with result code 10 instead of opening the time picker.
            if (arguments?.getBoolean("is_show_select_booking_menu_layout", false) == true) {
                activity?.setResult(10)
                activity?.onBackPressed()
            } else {
                showTimePicker()
            }
        }
        // With no arguments this stores null rather than false; openPriceTierList treats any value
        // other than true as "button shown".
        viewModel.buttonHidden.value = arguments?.getBoolean("is_hide_booking", false)
        viewModel.priceClickListener = View.OnClickListener {
            openPriceTierList()
        }
        viewModel.specialPrices = OnItemClickListener { model, _, _ ->
            onPriceInfoButtonClick(model)
        }
        viewModel.menuPhotos = OnItemClickListener { _, position, view ->
            view.tag = position.toString()
            val bookingMenu = mViewModel?.menuData?.value
            if (bookingMenu != null) {
                openDishPhotos(view, bookingMenu)
            }
        }
        viewModel
    }

    private val mMaxDisplayHeight: Int? by lazy {
        // Screen height minus the status bar and notch padding, computed once on first read, which
        // needs an attached context. Example: a 2340px screen with an 80px status bar and no notch
        // gives 2260.
        CommonUtils.getScreenHeight(context) - (DateTextUtils.getStatusBarHeight(context) + ScreenUtil.getNotchPaddingHeight(context))
    }

    private var isExpanded: Boolean = true

    private val dishTopPositions = ArrayList<Int>()

    private val dishBottomPositions = ArrayList<Int>()

    /**
     * Used by startMembershipBinding. Only RESULT_OK reloads the menu, but every result clears the
     * pending login state.
     */
    private val membershipBindingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                reload()
            }
            pendingMembershipPointType = null
            pendingBtnType = null
            pendingBindingStatus = null
        }

    /**
     * Launched by startLogin. On RESULT_OK it reloads the menu and clears the pending values that
     * startLogin recorded.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                reload()
                pendingMembershipPointType = null
                pendingBtnType = null
                pendingBindingStatus = null
            }
        }

    private var pendingMembershipPointType: String? = ""

    /**
     * Launched by openAddCard; a successful card add reloads the menu detail.
     */
    private val addCardLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                reload()
            }
        }

    /**
     * Handed to the time picker builder in showTimePicker. The picker reports the chosen slot as
     * an Intent, which onTimeSelected unpacks.
     */
    private val timePickerCallback = TimePicker.TimePickerCallback<Intent> { intent ->
        onTimeSelected(intent)
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_premium_menu_detail

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding gets the view model so layout expressions can read its LiveData values and
        // listeners.
        binding = DataBindingUtil.inflate<FragmentPremiumMenuDetailBinding>(inflater, getRootViewLayoutId(), container, false).apply {
            setViewModel(mViewModel)
        }
        // Tying bound LiveData to the view's lifecycle stops layout updates after the view is
        // destroyed, while the fragment itself may live on.
        binding.lifecycleOwner = this.viewLifecycleOwner
        rootView = binding.root
        initView()
        return binding.root
    }

    /**
     * reload() comes back here, so a retry or a successful login also replaces the observer and the
     * layout listener below. A missing "menuId" argument loads id 0.
     */
    override fun loadData() {
        val arguments = arguments
        if (arguments != null) {
            val menuId = arguments.getInt("menuId")
            // initObserver removes any earlier errorCode observer first, so repeated loads leave
            // exactly one.
            initObserver()
            mViewModel?.loadMenuDetail(menuId, mRegionID)
        }
        // Each listener added here removes itself as soon as a layout pass finds the info block
        // not visible; while it stays visible the listener does nothing.
        infoLayoutListener?.let { binding.delete_NLEAIMatting.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        binding.delete_NLEAIMatting
                .viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (binding.delete_NLEAIMatting.visibility != View.VISIBLE) {
                            binding.delete_NLEAIMatting.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }.also { infoLayoutListener = it })
    }

    override fun initView() {
        setupViews()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // Without arguments menuId is null and the tracked name ends in ".null". With menuId 123
        // it is the BookingMenu tag followed by ".123".
        val menuId = arguments?.getInt("menuId")
        AnalyticsTracker.getInstance().trackScreen(
                context,
                "${GAScreenNameEnum.BookingMenu.gaTagName}.$menuId"
        )
    }

    private fun setupViews() {
        // The container is pinned to the display height here; collapseImage later switches it to
        // WRAP_CONTENT.
        binding.getAuthRequestContext.layoutParams.height = mMaxDisplayHeight ?: 0
        // screenRatio / imageRatio reduces to (W*4/3)/(W*3/4) = 16/9, so the image is 16/9 of the
        // screen width. Example: W = 1080 gives 1440 / 810 * 1080 = 1920px, wider than the screen.
        val screenRatio = (CommonUtils.getScreenWidth(context).toFloat() / 3f) * 4f
        val imageRatio = (CommonUtils.getScreenWidth(context) / 4f) * 3f
        binding.indexOfKeyframe.layoutParams.width = (screenRatio / imageRatio * CommonUtils.getScreenWidth(context)).toInt()
    }

    private fun setupListeners() {
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            handleScroll(scrollY, oldScrollY)
        })

        binding.R.setOnClickListener {
            // A tap collapses the image only when it is not already collapsed and no animation is
            // running.
            if (!isCollapsed && !isAnimating) {
                collapseImage()
            }
        }

        binding.getRecordSlotList.setOnClickListener {
            val screenLocation = IntArray(2)
            // The target's offset inside the scroll content is its on-screen y relative to the
            // scroll view plus the current scroll position.
            binding.J.getLocationOnScreen(screenLocation)
            val scrollLocation = IntArray(2)
            binding.scrollView.getLocationOnScreen(scrollLocation)
            // The extra 50dp moves binding.J 50dp higher than the top of the visible area.
            // Example: J at screen y 1500, scroll view at 200, scrollY 300 and 50dp = 150px give a
            // target of 1750.
            binding.scrollView.smoothScrollTo(0, screenLocation[1] - scrollLocation[1] + binding.scrollView.scrollY + CommonUtils.dpToPx(context, 50))
        }

        binding.getFullStageMonitor.setOnClickListener {
            it.tag = "0"
            // With no menu loaded yet, or no uploaded photos, the tap does nothing; otherwise all
            // uploaded menu photos open starting from tag "0".
            val uploadMenuPhotos = mViewModel?.menuData?.value?.uploadMenuPhotos ?: return@setOnClickListener
            PoiDishEnlargePhotoActivity.launchFromPhotos(
                    uploadMenuPhotos as ArrayList<PhotoModel>,
                    norviTixSuperActivity,
                    it
            )
        }

        binding.getCallingPid.setOnClickListener {
            openPoiList()
        }

        // An empty listener still makes the view clickable, so taps on it are consumed here.
        binding.registerStringToReplace.setOnClickListener { }

        // Recomputes the expanded image height on every layout pass while the info block is
        // visible, measured and fully opaque. Example: maxHeight 2260, info height 900 and 40dp =
        // 120px give 1240. Once the condition fails, for example when collapseImage fades the info
        // block, the listener removes itself and expandedImageHeight keeps its last value for
        // later expansions.
        binding.delete_NLEAIMatting
                .viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val infoLayout = binding.delete_NLEAIMatting
                        if (infoLayout.visibility == View.VISIBLE && infoLayout.height > 0 && infoLayout.alpha == 1f) {
                            val maxHeight = mMaxDisplayHeight ?: 0
                            expandedImageHeight = maxHeight - binding.delete_NLEAIMatting.height - CommonUtils.dpToPx(binding.root.context, 40)
                            binding.indexOfKeyframe.layoutParams.height = expandedImageHeight
                            binding.indexOfKeyframe.requestLayout()
                            // iconScale starts at the same value as the expanded image height.
                            mViewModel?.iconScale?.value = expandedImageHeight.toFloat()
                        } else {
                            binding.delete_NLEAIMatting.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })

        binding.A.setOnClickListener {
            openSubPoiPage()
        }
    }

    private fun handleScroll(scrollY: Int, oldScrollY: Int) {
        // Scroll events that arrive during an animation are ignored entirely, including the
        // toolbar check.
        if (!isAnimating) {
            updateBookingBar(scrollY)
            // Expansion needs the scroll to land exactly on 0 coming from below, while any
            // downward movement, even from 0 to 12, collapses the image.
            if (scrollY == 0 && oldScrollY > 0 && !isExpanded) {
                expandImage()
            } else if (scrollY > oldScrollY && !isCollapsed) {
                collapseImage()
            }
        }
    }

    private fun updateBookingBar(scrollY: Int) {
        val premiumActivity = activity as? PremiumMenuDetailActivity
        // The toolbar is shown once scrollY passes 100px, only while it is hidden, and never when
        // "is_hide_booking" is set. Hosts other than PremiumMenuDetailActivity are skipped.
        if (scrollY > 100 && premiumActivity != null && !premiumActivity.isToolbarShown) {
            if (arguments?.getBoolean("is_hide_booking", false) == true) {
                return
            }
            premiumActivity.showToolbarWithAnimation()
        }
    }

    private fun openPoiList() {
        // The group ids travel as a Serializable ArrayList; if no menu is loaded the list is sent
        // empty.
        val intent = Intent(activity, PremiumPoiSr1Activity::class.java)
        val poiGroupIds = ArrayList<String>()
        mViewModel?.menuData?.value?.poiGroupId?.forEach { poiGroupId ->
            runCatching { poiGroupIds.add(poiGroupId) }
        }
        intent.putExtra("premiumBookingMenuPoiGroupId", poiGroupIds as Serializable)
        startActivity(intent)
    }

    /**
     * Grows the image from the collapsed 4:3 height back to expandedImageHeight over 400ms.
     * progress = (target - h) / range runs from 1 to 0. Example: W = 1080, collapsed 810, expanded
     * 1240 and range 430; at h = 1025, progress is 0.5, the width is 1080 + 840 * 0.5 = 1500, and
     * the toolbar and info block are both at alpha 0.5. Scrolling is disabled and the toolbar
     * hidden for the whole run.
     */
    private fun expandImage() {
        isAnimating = true
        val statusBarHeight = DateTextUtils.getStatusBarHeight(context)
        val toolbarHeight = CommonUtils.dpToPx(context, 46)
        val maxDisplayHeight = mMaxDisplayHeight ?: 0
        val collapsedHeight = CommonUtils.getScreenWidth(context).toFloat() / 4f * 3f
        val targetHeight = expandedImageHeight
        val screenWidth = CommonUtils.getScreenWidth(binding.root.context)
        // The same 16/9-of-screen-width value that setupViews uses; 1920px at W = 1080.
        val expandedWidth = (CommonUtils.getScreenWidth(context) / 3f * 4f
                / (CommonUtils.getScreenWidth(context) / 4f * 3f)
                * CommonUtils.getScreenWidth(context)).toInt()
        val contentHeight = (CommonUtils.getScreenHeight(binding.root.context)
                - DateTextUtils.getActionBarHeight(binding.root.context)
                - ScreenUtil.getNotchPaddingHeight(binding.root.context)).toFloat()
        // Both this view and the info block must have ConstraintLayout.LayoutParams, or this cast
        // throws.
        val titleTopMargin = (binding.registerStringToReplace.layoutParams as ConstraintLayout.LayoutParams).topMargin
        val heightRange = expandedImageHeight - collapsedHeight
        val infoTopMargin = (binding.delete_NLEAIMatting.layoutParams as ConstraintLayout.LayoutParams).topMargin
        val widthRange = expandedWidth - screenWidth
        val contentRange = maxDisplayHeight - titleTopMargin

        val imageAnimator = ValueAnimator.ofFloat(collapsedHeight, expandedImageHeight.toFloat())
        imageAnimator.addUpdateListener { animator ->
            val animatedHeight = animator.animatedValue as Float
            val progress = (targetHeight - animatedHeight) / heightRange
            mViewModel?.iconPadding?.value = statusBarHeight * progress
            val reverseProgress = 1 - progress
            val newWidth = (screenWidth + widthRange * reverseProgress).toInt()
            // The width is capped at expandedWidth so rounding cannot push it past the width set
            // in setupViews.
            if (newWidth > expandedWidth) {
                binding.indexOfKeyframe.layoutParams.width = expandedWidth
            } else {
                binding.indexOfKeyframe.layoutParams.width = newWidth
            }
            binding.indexOfKeyframe.layoutParams.height = animatedHeight.toInt()
            binding.indexOfKeyframe.requestLayout()
            (activity as? PremiumMenuDetailActivity)?.setToolbarAlpha(progress)
            binding.delete_NLEAIMatting.alpha = reverseProgress
            // iconScale moves from infoTopMargin - status bar - toolbar at the start to
            // infoTopMargin + contentRange - status bar - toolbar at the end.
            mViewModel?.iconScale?.value = infoTopMargin + contentRange * reverseProgress - statusBarHeight - toolbarHeight
        }
        imageAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isAnimating = false
                binding.scrollView.setScrollingEnabled(true)
                isCollapsed = false
                isExpanded = true
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.scrollView.setScrollingEnabled(false)
                (activity as? PremiumMenuDetailActivity)?.hideToolbarWithAnimation()
            }
        })

        // Runs from expanded to collapsed over 200ms, so progress goes from 1 to 0 and textScale
        // moves from titleTopMargin to titleTopMargin + titleRange, which equals contentHeight.
        val titleAnimator = ValueAnimator.ofFloat(expandedImageHeight.toFloat(), collapsedHeight)
        val titleRange = contentHeight - titleTopMargin
        titleAnimator.addUpdateListener { animator ->
            val progress = ((animator.animatedValue as Float) - collapsedHeight) / heightRange
            mViewModel?.textScale?.value = titleTopMargin.toFloat() + titleRange * (1f - progress)
        }
        titleAnimator.duration = 200L
        imageAnimator.duration = 400L
        // Both animators start together. Only the 400ms image animator's end clears isAnimating,
        // so the shorter title animator has finished by then.
        imageAnimator.start()
        titleAnimator.start()
    }

    private fun collapseImage() {
        isAnimating = true
        // Releases the fixed height set in setupViews so the container follows its content.
        binding.getAuthRequestContext.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val statusBarHeight = DateTextUtils.getStatusBarHeight(context)
        val toolbarHeight = CommonUtils.dpToPx(context, 46)
        // The collapsed height is 3/4 of the screen width, for example 810px at W = 1080.
        val collapsedHeight = CommonUtils.getScreenWidth(context).toFloat() / 4 * 3
        val screenWidth = CommonUtils.getScreenWidth(context)
        val expandedHeight = expandedImageHeight.toFloat()
        val heightRange = expandedHeight - collapsedHeight

        val imageAnimator = ValueAnimator.ofFloat(expandedHeight, collapsedHeight)
        imageAnimator.addUpdateListener { animator ->
            val animatedHeight = animator.animatedValue as Float
            // progress runs from 0 at the expanded height to 1 at the collapsed height, the
            // reverse of expandImage.
            val progress = 1.0f - (animatedHeight - collapsedHeight) / heightRange
            mViewModel?.iconPadding?.value = statusBarHeight * progress
            // The width scales with the height ratio but is only ever reduced. Example: h = 1025,
            // collapsed 810, W = 1080 give 1366, accepted when the current width is 1920.
            val newWidth = (animatedHeight / collapsedHeight * screenWidth).toInt()
            if (newWidth < binding.indexOfKeyframe.layoutParams.width) {
                binding.indexOfKeyframe.layoutParams.width = newWidth
            }
            binding.indexOfKeyframe.layoutParams.height = animatedHeight.toInt()
            binding.indexOfKeyframe.requestLayout()
            mViewModel?.textScale?.value = animatedHeight - toolbarHeight
            (activity as? PremiumMenuDetailActivity)?.setToolbarAlpha(progress)
        }
        imageAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // After each collapse, a tap on the image opens one photo. It is the first POI's
                // premium menu photo if present, else a copy of the first door photo's url and
                // urls, else an empty PhotoModel. Each collapse replaces the listener set by the
                // previous one.
                binding.indexOfKeyframe.setOnClickListener { view ->
                    view.tag = "0"
                    val bookingMenu = mViewModel?.menuData?.value ?: return@setOnClickListener
                    val premiumMenuPhoto = bookingMenu.pois?.firstOrNull()?.premiumMenuPhoto
                    // fall back to the first door photo, or an empty photo
                    val photo: PhotoModel? = if (premiumMenuPhoto != null) {
                        bookingMenu.pois?.firstOrNull()?.premiumMenuPhoto
                    } else if (bookingMenu.doorPhotos?.firstOrNull() != null) {
                        PhotoModel().apply {
                            url = bookingMenu.doorPhotos?.firstOrNull()?.url
                            urls = bookingMenu.doorPhotos?.firstOrNull()?.urls
                        }
                    } else {
                        PhotoModel()
                    }
                    val photos = ArrayList<PhotoModel>()
                    photos.add(photo ?: PhotoModel())
                    PoiDishEnlargePhotoActivity.launchFromPhotos(photos, norviTixSuperActivity, view)
                }
                isCollapsed = true
                isExpanded = false
                isAnimating = false
                binding.scrollView.setScrollingEnabled(true)
                (activity as? PremiumMenuDetailActivity)?.showToolbarWithAnimation()
                // Runs after the flags are settled; if the view can move by one pixel, the
                // resulting scroll change reaches handleScroll.
                binding.scrollView.scrollBy(0, 1)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.scrollView.setScrollingEnabled(false)
            }
        })

        // Fades the info block from alpha 1 to 0 over 200ms, which also makes the layout listener
        // from setupListeners remove itself. iconScale ends at h/2, for example 405 for h = 810.
        val infoAnimator = ValueAnimator.ofFloat(expandedImageHeight.toFloat(), collapsedHeight)
        infoAnimator.addUpdateListener { animator ->
            val animatedHeight = animator.animatedValue as Float
            val progress = (animatedHeight - collapsedHeight) / heightRange
            binding.delete_NLEAIMatting.alpha = progress
            mViewModel?.iconScale?.value = animatedHeight / 2 + toolbarHeight * progress
        }
        infoAnimator.addListener(object : AnimatorListenerAdapter() {})
        imageAnimator.duration = 400L
        infoAnimator.duration = 200L
        imageAnimator.start()
        infoAnimator.start()
    }

    private fun calculateDishPositions() {
        if (binding.lookAheadTest.childCount > 0) {
            val location = IntArray(2)
            val screenWidth = CommonUtils.getScreenWidth(context)
            val childCount = binding.lookAheadTest.childCount
            for (index in 0 until childCount) {
                binding.lookAheadTest.getChildAt(index)
                        .findViewById<ImageView>(R.id.dish_photo).getLocationOnScreen(location)
                dishTopPositions.add(location[1] + CommonUtils.dpToPx(context, 10))
                val dishPhoto = mViewModel?.menuData?.value?.menuPhotos?.get(index)
                val ratio = (dishPhoto?.height ?: 1).toFloat() / (dishPhoto?.width ?: 1)
                dishBottomPositions.add(location[1] + (ratio * screenWidth).toInt() - CommonUtils.dpToPx(context, 10))
            }
        }
    }

    private fun updateDishPhoto(scrollY: Int, oldScrollY: Int) {
        for (position in dishTopPositions) {
            if (position < 0) {
                dishTopPositions.clear()
                dishBottomPositions.clear()
                calculateDishPositions()
                currentDishIndex = 5
                return
            }
        }
        if (dishTopPositions.isNotEmpty()) {
            if (oldScrollY < scrollY) {
                val scrollOffset = ScreenUtil.getScrollOffset(context)
                val nextIndex = currentDishIndex + 1
                if (nextIndex >= 0 && nextIndex < dishTopPositions.size
                        && scrollY + scrollOffset >= dishTopPositions[currentDishIndex + 1]) {
                    mViewModel?.currentDishPhotoUrl?.value =
                            mViewModel?.menuData?.value?.menuPhotos?.get(currentDishIndex + 1)?.urls?.full
                    currentDishIndex++
                }
            } else {
                val index = currentDishIndex
                if (index >= 0 && index < dishBottomPositions.size && scrollY <= dishBottomPositions[currentDishIndex]) {
                    mViewModel?.currentDishPhotoUrl?.value =
                            mViewModel?.menuData?.value?.menuPhotos?.get(currentDishIndex)?.urls?.full
                    currentDishIndex--
                }
            }
            Log.d("DishItemPosition = ", currentDishIndex.toString())
        }
    }

    private fun initObserver() {
        // Observing with the fragment as owner, rather than the view's lifecycle owner, lets
        // removeObservers(this) drop exactly the previous registration.
        mViewModel?.errorCode?.removeObservers(this)
        mViewModel?.errorCode?.observe(this) { errorCode ->
            if (errorCode != null) {
                val backgroundColor = mViewModel?.backgroundColor?.value
                        ?: binding.root.context.resources.getColor(R.color.premium_bg)
                val textColor = mViewModel?.itemTextColor?.value
                        ?: binding.root.context.resources.getColor(R.color.premium_gold_text)
                val rippleColor = ColorStateList.valueOf(binding.root.context.resources.getColor(R.color.w))
                val context = binding.root.context
                val background = BindingAdapters.createGradientDrawable(0, textColor, null, null, 8, context) as Drawable
                val rippleDrawable = RippleDrawable(rippleColor, background, null)
                // The error page is only attached while isActive() returns true; otherwise the
                // error code stays set without a page being shown.
                if (isActive()) {
                    val errorFragment = ConnectionErrorFragment.newInstance(0, errorCode, null)
                    errorFragment.setBackButtonVisible(false)
                    errorFragment.setOnRetryClickListener {
                        // The code must be cleared before loadData, because loadData registers a
                        // new observer, and LiveData would hand it the old code at once and bring
                        // the error page straight back.
                        mViewModel?.errorCode?.value = null
                        // commitAllowingStateLoss does not throw when the activity state is
                        // already saved, at the cost of the change possibly being lost on restore.
                        childFragmentManager.beginTransaction().remove(errorFragment).commitAllowingStateLoss()
                        loadData()
                    }
                    errorFragment.setBackgroundColor(backgroundColor)
                    errorFragment.setRetryButtonBackground(rippleDrawable)
                    errorFragment.setToolbarColor(backgroundColor)
                    errorFragment.setTextColor(textColor)
                    childFragmentManager.beginTransaction()
                            .replace(R.id.error_page, errorFragment)
                            .commitAllowingStateLoss()
                }
            }
        }
    }

    private fun onPriceInfoButtonClick(model: SpecialPriceInfoModel) {
        // Routing: TierDetail and unknown types open the tier list. MemberShip and AddCard open it
        // too once bindingStatus equals BINDED. Otherwise a guest is sent to login, a MemberShip
        // user to the membership binding screen, and an AddCard user to the add-card dialog.
        val btnType = model.btnType
        if (btnType == EnumBookingMenuPriceInfoBtnType.TierDetail.valueOf()) {
            openPriceTierList()
        } else if (btnType == EnumBookingMenuPriceInfoBtnType.MemberShip.valueOf()) {
            if (model.bindingStatus != EnumMembershipBindStatus.BINDED.value) {
                if (!AuthStore.getIsGuest()) {
                    startMembershipBinding(model.membershipPointType, model.partnerType)
                } else {
                    startLogin(EnumBookingMenuPriceInfoBtnType.MemberShip.valueOf(), model.membershipPointType, model.bindingStatus)
                }
            } else {
                openPriceTierList()
            }
        } else if (btnType == EnumBookingMenuPriceInfoBtnType.AddCard.valueOf()) {
            if (model.bindingStatus != EnumMembershipBindStatus.BINDED.value) {
                if (!AuthStore.getIsGuest()) {
                    showAddCardDialog(model.membershipPointType)
                    return
                }
                startLogin(EnumBookingMenuPriceInfoBtnType.AddCard.valueOf(), model.membershipPointType, model.bindingStatus)
                return
            }
            openPriceTierList()
        } else {
            openPriceTierList()
        }
    }

    private fun startLogin(btnType: Int, membershipPointType: String?, bindingStatus: Int?) {
        // These values are recorded before the launch so they are on hand when the login result
        // returns.
        pendingBtnType = btnType
        pendingMembershipPointType = membershipPointType
        pendingBindingStatus = bindingStatus
        val intent = Intent(activity, ORLoginActivity::class.java)
        intent.putExtra("registerPhoneOnly", true)
        loginLauncher.launch(intent)
    }

    private fun startMembershipBinding(membershipPointType: String?, partnerType: Int?) {
        // Does nothing when the fragment is detached; a missing partnerType is sent as 0. The
        // binding screen reports back through membershipBindingLauncher.
        val context = context ?: return
        val partner = partnerType ?: 0
        RNLocalizeModule.openMyPoint(membershipBindingLauncher, context, membershipPointType, partner)
    }

    private fun showPartnerBindingDialog(bindingStatus: Int) {
        val pois = mViewModel?.menuData?.value?.pois
        val poiId = if (pois != null && pois.size > 0) pois[0].poiId else 0
        ThirdPartyHelper.showBindCardSheet(
                context,
                "AIA",
                null,
                norviTixSuperActivity,
                bindingStatus == PartnerPromotionModel.BINDING_STATUS_INACTIVE,
                object : ThirdPartyListener {
                    override fun onComplete() {
                        isBindingDone = true
                        reload()
                    }
                },
                { trackScreen() },
                poiId
        )
        try {
            val label = "RegionId:$mRegionID;POIID: $poiId; Sr:PremiumMenuDetail"
            ThirdPartyHelper.trackMemberAction(requireContext(), label)
        } catch (e: Exception) {
            Log.d("Error on GA")
        }
    }

    private fun showAddCardDialog(membershipPointType: String?) {
        pendingMembershipPointType = membershipPointType
        val dialogFragment = EditCreditCardNewCardDialogFragment()
        // Request code 5559 routes the dialog's result to onActivityResult below; the dialog
        // receives the region and country ids.
        dialogFragment.setTargetFragment(this, 5559)
        val bundle = Bundle()
        bundle.putInt("regionId", mRegionID)
        bundle.putInt("countryId", mCountryId)
        dialogFragment.arguments = bundle
        dialogFragment.show(parentFragmentManager, "EditCreditCardNewCardDialogFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 5559 with RESULT_OK is handled. ARG_ADD_CARD_TYPE 0 or 1 opens the card
        // editor; a missing extra (-1), null data or any other value does nothing.
        if (requestCode == 5559 && resultCode == Activity.RESULT_OK) {
            val addCardType = data?.getIntExtra("ARG_ADD_CARD_TYPE", -1)
            if (addCardType == 0) {
                openAddCard(0)
                return
            }
            if (addCardType == 1) {
                openAddCard(1)
            }
        }
    }

    private fun openAddCard(addCardType: Int) {
        val intent = Intent(activity, EditCreditCardActivity::class.java)
        // The action is passed as the AddFromSetting ordinal under the Action class's simple name;
        // the editor's result returns through addCardLauncher.
        intent.putExtra(EditCreditCardActivity.Action::class.java.simpleName,
                EditCreditCardActivity.Action.AddFromSetting.ordinal)
        intent.putExtra("ARG_ADD_CARD_TYPE", addCardType)
        addCardLauncher.launch(intent)
    }

    private fun reload() {
        loadData()
    }

    private fun trackScreen() {
        AnalyticsTracker.getInstance().trackScreen(activity, GAScreenNameEnum.PrmeiumMenuDetail.gaTagName)
    }

    private fun showTimePicker() {
        // Defaults to 2 seats when the argument is absent.
        var seat = arguments?.getInt("seat", 2) ?: 2
        arguments?.getString("bookingDate")
        arguments?.getString("timeSlot")
        val builder = ApiTimePickerStrategy.Builder()
        val periodBuilder = builder.setPeriod(arguments?.getInt("period") ?: -1)
        // The POI id comes from the first POI, then the menu's own poiId, then 0 when no menu is
        // loaded.
        val poiId = mViewModel?.menuData?.value?.pois?.firstOrNull()?.poiId
                ?: mViewModel?.menuData?.value?.poiId
                ?: 0
        periodBuilder.setPoiId(poiId).setRegionId(mRegionID).setCallback(timePickerCallback).setSeats(seat)
                .setPremiumMenu(true).setEntryPoint(BookingEntryPointEnum.PREMIUM_MENU_DETAIL.value)
        val bookingMenu = mViewModel?.menuData?.value
        if (bookingMenu != null) {
            builder.setBookingMenuId(bookingMenu.bookingMenuId.toString())
        }
        val poiBookingInfo = arguments?.getParcelable<PoiModel>("EXTRA_POI_MODEL")?.tmBookingWidget?.poiBookingInfo
        if (poiBookingInfo != null) {
            // A seat count outside the POI's booking range is reset to its minimum. Example: 2
            // seats with min 4 and max 10 becomes 4; with no POI model in the arguments the value
            // is kept.
            if (seat < poiBookingInfo.minSeatPerBook || seat > poiBookingInfo.maxSeatPerBook) {
                seat = poiBookingInfo.minSeatPerBook
            }
        }
        builder.setSeats(seat)
        val strategy = builder.build()
        val superActivity = norviTixSuperActivity
        // The picker is only shown while norviTixSuperActivity is available.
        if (superActivity != null) {
            TimePicker.newInstance(superActivity, strategy)
        }
    }

    private fun onTimeSelected(intent: Intent) {
        // Calendar.set keeps the current seconds and milliseconds and takes month as given, so the
        // picker's month value passes through unchanged.
        val year = intent.getIntExtra("year", 2016)
        val month = intent.getIntExtra("month", 8)
        val day = intent.getIntExtra("day", 1)
        // An hour of -1 means no time was chosen. The calendar then gets hour 1 and the time slot
        // text is formatted from the current time instead.
        val hour = intent.getIntExtra("hour", -1)
        val minute = intent.getIntExtra("minute", 0)
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day, if (hour == -1) 1 else hour, minute)
        val time = calendar.time
        val datePattern = arrayOfNulls<Any>(1)
        // decryptString places the text of a format pattern in datePattern[0], which formatDate
        // then applies to the selected date.
        decryptString((android.os.Process.getThreadPriority(0) + 20) shr 6,
                9 - TextUtils.indexOf("", '0', 0),
                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                datePattern)
        val bookingDate = DateTextUtils.formatDate(time, (datePattern[0] as String).intern())
        val timeSlot: String
        if (hour != -1) {
            val selectedTime = calendar.time
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val timePattern = arrayOfNulls<Any>(1)
            decryptString(11 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    5 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (3804 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                    timePattern)
            timeSlot = DateTextUtils.formatDate(selectedTime, (timePattern[0] as String).intern())
        } else {
            val now = Date()
            val timePattern = arrayOfNulls<Any>(1)
            decryptString(TextUtils.indexOf("", '0') + 11,
                    TextUtils.getOffsetAfter("", 0) + 5,
                    (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 3804).toChar(),
                    timePattern)
            timeSlot = DateTextUtils.formatDate(now, (timePattern[0] as String).intern())
        }
        // The remaining picker extras are forwarded unchanged; the seat count defaults to 2.
        val seatZoneId = intent.getStringExtra("seatZoneId")
        val specialOccasionIds = intent.getIntegerArrayListExtra("specialOccasionIds")
        val remark = intent.getStringExtra("remark")
        val seat = intent.getIntExtra("seat", 2)
        val timeSlotModel = intent.getParcelableExtra<TmTimeSlotModel>("time_slot_model")
        startBookingFlow(bookingDate, timeSlot, seat, timeSlotModel, seatZoneId, specialOccasionIds, remark)
    }

    private fun startBookingFlow(bookingDate: String, timeSlot: String, seat: Int, timeSlotModel: TmTimeSlotModel?,
                                 seatZoneId: String?, specialOccasionIds: ArrayList<Int>?, remark: String?) {
        // Without a time slot model nothing is started.
        if (timeSlotModel != null) {
            val intent = Intent(activity, BookingFlowActivity::class.java)
            val bundle = Bundle()
            val bookingMenu = mViewModel?.menuData?.value
            if (bookingMenu != null) {
                // The POI id comes from the first POI or, failing that, the menu's own poiId;
                // regionId is sent as text.
                bundle.putInt("poi_id", bookingMenu.pois?.firstOrNull()?.poiId ?: bookingMenu.poiId)
                bundle.putInt("bookingMenuId", bookingMenu.bookingMenuId)
                bundle.putString("regionId", bookingMenu.regionId.toString())
                bundle.putInt("period", bookingMenu.period)
            }
            // This may put null when the menu has no POIs or has not loaded.
            bundle.putParcelable("PARAM_POI_MODEL_KEY", mViewModel?.menuData?.value?.pois?.firstOrNull())
            bundle.putString("booking_date", bookingDate)
            bundle.putString("timeSlot", timeSlot)
            bundle.putInt("seat", seat)
            bundle.putParcelable("time_slot_model", timeSlotModel)
            bundle.putString("seatZoneId", seatZoneId)
            bundle.putIntegerArrayList("specialOccasionIds", specialOccasionIds)
            bundle.putString("remark", remark)
            val classKey = Color.rgb(0, 0, 0) + 16777252
            val classSeed = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // the entry point extra key is looked up at runtime
            bundle.putInt((BaseActivity.resolveClass(classKey, classSeed,
                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1) as Class<*>)
                    .getField("C").get(null) as String,
                    BookingEntryPointEnum.PREMIUM_MENU_DETAIL.value)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun openDishPhotos(view: View, bookingMenu: BookingMenuModel) {
        PoiDishEnlargePhotoActivity.launchFromBookingMenu(bookingMenu, bookingMenu.pois?.firstOrNull(), norviTixSuperActivity, view)
    }

    private fun openPriceTierList() {
        // The button on the tier list is shown unless buttonHidden is true, and the menu is
        // flagged inactive only when isClosed is true.
        val intent = Intent(norviTixSuperActivity, BookingMenuPriceTierListActivity::class.java)
        val isHideBooking = mViewModel?.buttonHidden?.value == true
        intent.putExtra("is_show_button", !isHideBooking)
        intent.putExtra("menu_status_inactive", mViewModel?.isClosed?.value == true)
        intent.putExtra("bookingMenuModel", mViewModel?.menuData?.value as Parcelable?)
        // Date, time slot, seat and POI model come straight from this fragment's arguments and are
        // null when absent.
        intent.putExtra("booking_date", arguments?.getString("booking_date"))
        intent.putExtra("timeSlot", arguments?.getString("timeSlot"))
        intent.putExtra("seat", arguments?.getInt("seat", 2) as Serializable?)
        intent.putExtra("EXTRA_POI_MODEL", arguments?.getParcelable<PoiModel>("EXTRA_POI_MODEL") as Parcelable?)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // the entry point extra key is looked up at runtime
        intent.putExtra((BaseActivity.resolveClass(
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 36,
                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                View.getDefaultSize(0, 0)) as Class<*>)
                .getField("C").get(null) as String,
                BookingEntryPointEnum.PREMIUM_MENU_DETAIL.value)
        startActivity(intent)
    }

    private fun openSubPoiPage() {
        val intent = Intent(activity, PremiumMenuSubPoiActivity::class.java)
        val bundle = Bundle()
        // Each color falls back to a premium resource color, and the dark theme defaults to true.
        bundle.putInt("textColor", mViewModel?.itemTextColor?.value
                ?: binding.root.context.resources.getColor(R.color.premium_gold_text))
        bundle.putInt("backgroundColor", mViewModel?.backgroundColor?.value
                ?: binding.root.context.resources.getColor(R.color.premium_bg))
        bundle.putInt("titleTextColor", mViewModel?.titleBarTextColor?.value
                ?: binding.root.context.resources.getColor(R.color.w))
        bundle.putInt("titleBackgroundColor", mViewModel?.titleBarBackgroundColor?.value
                ?: binding.root.context.resources.getColor(R.color.premium_bg))
        bundle.putBoolean("isDarkTheme", mViewModel?.darkTheme?.value ?: true)
        bundle.putParcelable("poiModel", mViewModel?.poi?.value)
        val subPagePhotoSource = mViewModel?.menuData?.value?.subPagePhotoSource
        // Lists are joined with commas, for example [3, 7] becomes "3,7". Null or empty lists
        // leave the "source" and "photoTypeId" keys out.
        if (subPagePhotoSource != null && subPagePhotoSource.isNotEmpty()) {
            val builder = StringBuilder()
            for (source in subPagePhotoSource) {
                if (builder.isNotEmpty()) {
                    builder.append(",")
                }
                builder.append(source)
            }
            bundle.putString("source", builder.toString())
        }
        val subPagePhotoType = mViewModel?.menuData?.value?.subPagePhotoType
        if (subPagePhotoType != null && subPagePhotoType.isNotEmpty()) {
            val builder = StringBuilder()
            for (photoType in subPagePhotoType) {
                if (builder.isNotEmpty()) {
                    builder.append(",")
                }
                builder.append(photoType)
            }
            bundle.putString("photoTypeId", builder.toString())
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    companion object {

        const val TAG = "PremiumMenuDetailFragment"

        /**
         * Input table for decryptString; offset plus length must stay within its 15 entries.
         */
        private val encryptedChars: CharArray = charArrayOf('\uadd1', '\u9c93', '\ucf55', '\u3e17', '\u688d', '\u5baf',
                '\u8a69', '\uf54b', '\u27dc', '\u169e', '\ua33c', '\u927e', '\uc1ca', '\u30df', '\u6611')

        private val cipherKey: Long = -1824090845583467286L

        /**
         * Callers pass a bundle with "menuId" plus the optional flags, seat, date and POI model
         * keys read throughout this fragment.
         */
        fun newInstance(bundle: Bundle) = PremiumMenuDetailFragment().apply {
            arguments = bundle
        }

        // Decodes a stored string and puts it into out[0].
        private fun decryptString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // The first pass computes one long per position from table entry offset + i, the
            // position i, cipherKey and key. The loop index lives in an IndexHolder advanced by
            // IndexCounter.increment.
            val holder = IndexHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                values[holder.index] = `TERecorder$$ExternalSyntheticLambda27`.l(
                        AclConstants.o(encryptedChars[holder.index + offset]), holder.index, cipherKey, key)
                IndexCounter.increment(holder, holder)
            }
            // The second pass narrows each long to an Int and then to a Char before the characters
            // are joined into the String.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                IndexCounter.increment(holder, holder)
            }
            out[0] = String(chars)
        }
    }

}
