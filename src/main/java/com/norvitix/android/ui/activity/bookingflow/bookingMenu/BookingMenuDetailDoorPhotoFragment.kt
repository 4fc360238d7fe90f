/*
 * Shows the first door photo of a booking menu passed in the fragment arguments and drives the
 * host activity's collapsing app bar: it sizes the bar, sets its title and puts bookmark and share
 * action views into the options menu. onCreateView inflates the binding and calls initView, which
 * reads toolbar views and sizes from the activity and builds a ProfileOnOffsetChangedListener.
 * loadData then reads the model, loads the photo and calls updateStatusUi, whose status result
 * decides whether the options menu is offered. The offset listener is attached in onResume and
 * detached in onPause. Its callback recolors scrims, title and icons through applyToolbarColors
 * and applyIconColors, which use the action views that onCreateOptionsMenu creates.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu

import unnamed.DensityUtils
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.norvitix.android.R
import com.norvitix.android.manager.ShareManager
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper
import com.norvitix.android.ui.enums.BookingMenuStatusEnum

import unnamed.DetailImageBinding
import unnamed.CommonUtils
import unnamed.DrawableUtil
import unnamed.StringUtils
import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener

class BookingMenuDetailDoorPhotoFragment: NorviTixSuperFragment() {
    /**
     * Assigned in onCreateView; loadData and updateStatusUi dereference it, so they must not run
     * before the view is created.
     */
    private lateinit var binding: DetailImageBinding
    /**
     * Set only by loadData; while it is null, onCreateOptionsMenu inflates nothing and
     * shareBookingMenu does nothing.
     */
    private var bookingMenu: BookingMenuModel? = null
    /**
     * First POI of the menu, or null for a null or empty list; the bookmark icon branches read its
     * isBookmarked only when it is non-null.
     */
    var poi: PoiModel? = null

    /**
     * Scoped to the activity, so fragments of the same activity share one instance; if the first
     * access happens while detached, lazy caches null for good.
     */
    val viewModel: BookingMenuDetailViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(BookingMenuDetailViewModel::class.java)
        }
    }

    companion object {
        const val DOOR_PHOTO_LIMIT = 8;
        /**
         * The bundle becomes the arguments as is; loadData expects a BookingMenuModel parcelable
         * under "booking_menu_offer_model".
         */
        fun newInstance(bundle: Bundle?): BookingMenuDetailDoorPhotoFragment {
            val fragment = BookingMenuDetailDoorPhotoFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Casts the bar's params to CoordinatorLayout.LayoutParams, so the bar must sit in a
         * CoordinatorLayout; with no behavior set, nothing is installed, otherwise the callback
         * answers true from canDrag.
         */
        private fun disableDrag(appBarLayout: AppBarLayout) {

            val layoutParams = appBarLayout.layoutParams
            val behavior =
                (layoutParams as CoordinatorLayout.LayoutParams).behavior
            if (behavior != null) {
                val appBarLayoutBehavior = behavior as AppBarLayout.Behavior
                appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return true
                    }
                })
            }
        }

        /**
         * Offset-listener callback. It sets both scrims, then branches on the title color: fully
         * transparent is replaced by R.color.w with no elevation; R.color.br gets 4dp elevation;
         * any other color gets white back and share icons and no elevation. Example:
         * titleTextColor 0x00FFFFFF has alpha 0, so currentToolbarColor becomes R.color.w and
         * applyIconColors takes its white branch.
         */
        private fun applyToolbarColors(
            fragment: BookingMenuDetailDoorPhotoFragment,
            drawables: Array<out Drawable?>?,
            highSatVibColor: Int,
            darkMutedColor: Int,
            titleTextColor: Int
        ) {
            fragment.collapsingToolbar?.setContentScrimColor(highSatVibColor)
            fragment.collapsingToolbar?.setStatusBarScrimColor(darkMutedColor)

            fragment.currentToolbarColor = titleTextColor
            fragment.titleView?.setTextColor(titleTextColor)
            when {
                Color.alpha(fragment.currentToolbarColor) == 0 -> {
                    fragment.appBarLayout?.elevation = 0f
                    fragment.currentToolbarColor = fragment.resources.getColor(R.color.w)
                }
                fragment.currentToolbarColor == fragment.resources.getColor(R.color.br) -> {
                    fragment.appBarLayout?.elevation =
                        CommonUtils.dpToPx(fragment.context, 4).toFloat()
                }
                else -> {
                    fragment.getNorviTixSuperActivity()?.toolbar?.setNavigationIcon(R.drawable.offer_sr_2_back_wt)
                    fragment.shareIcon?.setImageResource(R.drawable.offer_sr_2_share_wt)

                    // Bookmark icons are only swapped once the action view exists and a POI was
                    // loaded.
                    if (fragment.bookmarkSwitch != null && fragment.poi != null) {
                        if (fragment.poi?.isBookmarked!!) {
                            fragment.bookmarkSwitch!!.setPositiveViewResource(R.drawable.offer_sr2_bookmarked_wt)
                        } else {
                            fragment.bookmarkSwitch!!.setNegativeViewResource(R.drawable.bookmark_w)
                        }
                    }
                    fragment.appBarLayout?.elevation = 0f
                }
            }

            // The count text uses currentToolbarColor, which may already have been swapped to
            // white, while the title keeps the raw titleTextColor.
            fragment.bookmarkCountView?.setTextColor(fragment.currentToolbarColor)
            fragment.titleView?.setTextColor(titleTextColor)
            fragment.applyIconColors()
        }

        /**
         * Bookmark state comes from the first POI of bookingMenu, not from isChecked, and nothing
         * happens when the menu has no POIs. When a guest tries to bookmark, the icon is reset
         * through BookmarkWidgetHelper and ORLoginActivity is started with registerPhoneOnly and
         * request code 1118. A signed-in bookmark or an unbookmark only shows a toast.
         */
        private fun onBookmarkCheckedChanged(
            fragment: BookingMenuDetailDoorPhotoFragment,
            bookmarkSwitch: AnimationSwitch,
            isChecked: Boolean
        ) {
            val menu = fragment.bookingMenu
            val poiModel = if (menu?.pois != null && menu.pois.size > 0) menu.pois[0] else null
            poiModel?.let {
                if (!poiModel.isBookmarked) {
                    // Bookmark
                    if (AuthStore.getIsGuest()) {
                        BookmarkWidgetHelper.setBookmarkIcon(bookmarkSwitch)
                        fragment.apply {
                            val intent = Intent(activity, ORLoginActivity::class.java)
                            intent.putExtra("registerPhoneOnly", true)
                            startActivityForResult(intent, 1118)
                        }
                    } else {
                        Toast.makeText(fragment.context, "bookmark menu", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Unbookmark
                    Toast.makeText(fragment.context, "unbookmark menu", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Forwards the tap to shareBookingMenu, which does nothing without a large share message.
         */
        private fun onShareClicked(fragment: BookingMenuDetailDoorPhotoFragment, view: View) {
            fragment.shareBookingMenu()
        }
    }

    /**
     * Action views created in onCreateOptionsMenu; they stay null until then, and applyIconColors
     * returns early while the switch or share icon is missing.
     */
    private var bookmarkCountView: TextView? = null
    private var bookmarkSwitch: AnimationSwitch? = null
    private var titleView: TextView? = null
    private var shareIcon: ImageView? = null
    private var backButton: ImageButton? = null
    /**
     * Last color picked by applyToolbarColors; it is 0 until the first offset callback.
     */
    private var currentToolbarColor = 0

    /**
     * The current drawables of the action views; applyIconColors refreshes them before tinting in
     * its fallback branch.
     */
    private var bookmarkBackground: Drawable? = null
    private var negativeDrawable: Drawable? = null
    private var positiveDrawable: Drawable? = null
    private var shareDrawable: Drawable? = null
    private var backDrawable: Drawable? = null

    private var collapsingToolbar: CollapsingToolbarLayout? = null
    private var appBarLayout: AppBarLayout? = null
    /**
     * Pixel sizes filled by initView; they stay 0 when the host is not a
     * BookingMenuDetailActivity, and setupToolbarColorListener still uses them.
     */
    private var statusBarOffset: Int = 0
    private var screenWidth: Int = 0
    private var appBarHeight: Int = 0
    private var toolbarLayoutHeight = 0
    /**
     * Array from the activity's navIcons; onCreateOptionsMenu writes slots 0 and 1, so it needs at
     * least two entries. It is the same array object passed to the offset listener.
     */
    private var toolbarDrawables: Array<Drawable?>? = null
    private var offsetListener: ProfileOnOffsetChangedListener? = null

    /**
     * Slot 0 holds the bookmark item and slot 1 the share item.
     */
    private val menuItems = arrayOfNulls<MenuItem>(2)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // rootView is assigned before initView so that view lookups there and in updateStatusUi
        // can use it.
        binding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        rootView = binding.root

        initView()
        return binding.root
    }
    /**
     * Does nothing when the arguments or the model are missing. Only the first door photo is
     * shown; it is also published to doorPhotoLiveData, and a null entry or null urls leaves the
     * image empty.
     */
    override fun loadData() {
        arguments?.let {
            val bookingMenuData = it.getParcelable<BookingMenuModel>("booking_menu_offer_model")
            bookingMenuData?.let { menu ->

                bookingMenu = bookingMenuData

                val photos = bookingMenuData.doorPhotos
                if (photos != null && photos.size > 0) {
                    viewModel?.doorPhotoLiveData?.value = photos[0]

                    photos[0]?.urls?.let {
                        binding.photoView.loadImageUrl(it.full)
                    }
                }

                val poi = bookingMenuData.pois
                this.poi = poi?.firstOrNull()

                updateStatusUi()
                setHasOptionsMenu(true)

            }
        }
    }

    /**
     * Toolbar fields are filled only inside BookingMenuDetailActivity; in any other activity only
     * the color listener is built. The bar height is half the screen width plus
     * DensityUtils.dpToPx(resources, 18f), e.g. 540 plus that value on a 1080px-wide screen.
     */
    override fun initView() {
        val activity = getActivity()
        if (activity != null) {
            if (activity is BookingMenuDetailActivity) {
                collapsingToolbar = activity.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
                collapsingToolbar?.setTitle("")

                toolbarDrawables = activity.navIcons
                backButton = activity.backButton
                screenWidth = CommonUtils.getScreenWidth(getActivity())
                appBarHeight = (screenWidth / 2 + DensityUtils.dpToPx(
                    resources,
                    18f
                ))
                statusBarOffset = (getActivity() as BookingMenuDetailActivity).getStatusBarHeight()
                val toolbarLayout = activity.findViewById<View>(R.id.toolbar_layout)
                toolbarLayoutHeight = toolbarLayout.layoutParams.height

                appBarLayout = activity.findViewById<AppBarLayout>(R.id.appbar)
                if (appBarLayout != null) {
                    val layoutParams =
                        appBarLayout!!.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = appBarHeight
                    layoutParams.width = screenWidth
                    appBarLayout!!.layoutParams = layoutParams
                    // disableDrag is deferred through post, so it runs in a later UI message after
                    // the resized params are set.
                    appBarLayout!!.post {
                        run() {
                            disableDrag(appBarLayout!!)
                        }
                    }
                }

                titleView = activity.findViewById<View>(R.id.toolbar_text) as TextView
                // The activity title view shows the fixed page title, and the collapsing toolbar's
                // own title was cleared above.
                titleView?.setText(getString(R.string.booking_menu_details_page_title))
            }
            setupToolbarColorListener()
        }
    }

    /**
     * Builds the menu only once bookingMenu is loaded. The bookmark item is always hidden, and the
     * share item is shown only when a non-empty large share message exists. The share drawable is
     * mutated before wrapping, so tinting through the shared toolbarDrawables array does not alter
     * other users of that resource.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (bookingMenu != null) {
            inflater.inflate(R.menu.menu_offer_detail, menu)
            this.menuItems[0] = menu.findItem(R.id.action_bookmark)
            this.menuItems[1] = menu.findItem(R.id.action_share)

            this.bookmarkSwitch = createBookmarkActionView(this.menuItems[0])
            this.shareIcon = this.createShareActionView(this.menuItems[1])
            bookmarkBackground = bookmarkSwitch?.background?.current

            toolbarDrawables?.let { drawables ->
                drawables[0] = bookmarkBackground
                shareIcon?.drawable?.let { it1 ->
                    shareDrawable = DrawableCompat.wrap(it1.mutate())
                    drawables[1] = shareDrawable
                }
            }

            this.menuItems[0]?.isVisible = false
            this.menuItems[1]?.let {
                val shareMsg = bookingMenu?.shareMessages?.large
                it.isVisible = !StringUtils.isEmpty(shareMsg)
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Inflates against the toolbar for its layout params without attaching, then forces the height
     * to toolbarLayoutHeight so the view matches the bar. It assumes the activity is a
     * NorviTixSuperActivity. Also stores bookmarkCountView and routes checked changes to the
     * companion handler.
     */
    private fun createBookmarkActionView(item: MenuItem?): AnimationSwitch? {
        if (item == null) return null
        val inflater = LayoutInflater.from(getActivity())
        val container = inflater.inflate(R.layout.offer_menu_action_bookmark, (activity as NorviTixSuperActivity).toolbar, false)

        val params = container.layoutParams as ViewGroup.LayoutParams
        params.height = toolbarLayoutHeight
        container.layoutParams = params
        MenuItemCompat.setActionView(item, container)

        bookmarkCountView = container.findViewById<View>(R.id.bookmark_count) as TextView

        bookmarkSwitch = container.findViewById<View>(R.id.bookmark_icon) as AnimationSwitch
        if (bookmarkSwitch != null) {
            bookmarkSwitch?.setOnCheckedChangeListener { bookmarkSwitch, isChecked ->
                BookingMenuDetailDoorPhotoFragment.onBookmarkCheckedChanged(this, bookmarkSwitch, isChecked)
            }
        }
        return bookmarkSwitch
    }

    /**
     * The click listener sits on the whole inflated container, so a tap anywhere in it shares;
     * only the inner share_icon image is returned for recoloring.
     */
    private fun createShareActionView(item: MenuItem?): ImageView? {
        if (item == null) return null
        val inflater = LayoutInflater.from(getActivity())
        val container = inflater.inflate(R.layout.offer_menu_share, (activity as NorviTixSuperActivity).toolbar, false)
        container.setOnClickListener { view ->
            BookingMenuDetailDoorPhotoFragment.onShareClicked(this, view)
        }

        val params = container.layoutParams as ViewGroup.LayoutParams
        params.height = toolbarLayoutHeight
        container.layoutParams = params
        MenuItemCompat.setActionView(item, container)
        return container.findViewById<View>(R.id.share_icon) as ImageView
    }

    /**
     * The listener gets the negated range and a second threshold of appBarHeight − statusBarOffset
     * − toolbarLayoutHeight − range plus the int that CommonUtils.dispatch returns. With the
     * numbers below, a 72px status bar and a 168px toolbar, that is 600−72−168−195 = 165 plus that
     * int. Each color update is forwarded to applyToolbarColors.
     */
    private fun setupToolbarColorListener() {
        // With appBarHeight 600px at density 3, 135dp is 405px, giving
        // a range of 195 that is passed in negated as -195. The float result is truncated by
        // toInt.
        val totalScrollRange = (appBarHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135.0f, resources.displayMetrics)).toInt()
        this.offsetListener = ProfileOnOffsetChangedListener.newInstance(
            resources, toolbarDrawables, -1 * totalScrollRange, appBarHeight - statusBarOffset - toolbarLayoutHeight + (-1 * totalScrollRange) + (CommonUtils.dispatch(arrayOf<Any?>(
                context, 18),
                -1099337556, 1099337559, 18) as Int
            ))
        { drawables, highSatVibColor, darkMutedColor, titleTextColor ->
            applyToolbarColors(
                this,
                drawables,
                highSatVibColor,
                darkMutedColor,
                titleTextColor
            )
        }
    }

    /**
     * Three cases on currentToolbarColor: R.color.w uses the white icon resources and cycler_w
     * background, R.color.br uses the bgy resources, and any other color tints the current
     * drawables in place. Each drawable is mutated first, so the tint stays local to this view.
     */
    private fun applyIconColors() {
        if (bookmarkSwitch == null || shareIcon == null) return
        if (currentToolbarColor == this.resources.getColor(R.color.w)) {
            getNorviTixSuperActivity()?.toolbar?.setNavigationIcon(R.drawable.offer_sr_2_back_wt)
            shareIcon?.setImageResource(R.drawable.offer_sr_2_share_wt)
            bookmarkSwitch?.setBackgroundResource(R.drawable.cycler_w)
            if (poi != null) {
                if (poi?.isBookmarked!!) {
                    bookmarkSwitch?.setPositiveViewResource(R.drawable.offer_sr2_bookmarked_wt)
                } else {
                    bookmarkSwitch?.setNegativeViewResource(R.drawable.bookmark_w)
                }
            }
        } else if (currentToolbarColor == this.resources.getColor(R.color.br)) {
            getNorviTixSuperActivity()?.toolbar?.setNavigationIcon(R.drawable.offer_sr_2_back_bgy)
            shareIcon?.setImageResource(R.drawable.offer_sr_2_share_bgy)
            bookmarkSwitch?.setBackgroundResource(R.drawable.cycler_bgy)

            if (poi != null) {
                if (poi?.isBookmarked!!) {
                    bookmarkSwitch?.setPositiveViewResource(R.drawable.offer_sr2_bookmarked_bgy)
                } else {
                    bookmarkSwitch?.setNegativeViewResource(R.drawable.bookmark_off)
                }
            }
        } else {
            // The drawables are read again here because the resource branches above may have
            // replaced them with setImageResource.
            bookmarkBackground = bookmarkSwitch?.background?.current
            positiveDrawable = bookmarkSwitch?.positiveDrawable?.current
            negativeDrawable = bookmarkSwitch?.negativeDrawable?.current
            shareDrawable = shareIcon?.drawable?.current
            backDrawable = backButton?.drawable?.current

            bookmarkBackground?.let {
                DrawableUtil.tintDrawable(it.mutate(), currentToolbarColor)
            }
            negativeDrawable?.let {
                DrawableUtil.tintDrawable(it.mutate(), currentToolbarColor)
            }
            positiveDrawable?.let {
                DrawableUtil.tintDrawable(it.mutate(), currentToolbarColor)
            }
            shareDrawable?.let { DrawableUtil.tintDrawable(it.mutate(), currentToolbarColor) }
            backDrawable?.let { DrawableUtil.tintDrawable(it.mutate(), currentToolbarColor) }
        }
    }

    /**
     * The tint is set on the wrapper, so callers must use the returned drawable, not the one
     * passed in.
     */
    private fun tintDrawable(drawable: Drawable, colors: ColorStateList): Drawable {
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(wrappedDrawable, colors)
        return wrappedDrawable
    }


    /**
     * Layout inflated by onCreateView into the data binding.
     */
    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_booking_menu_detial_image
    }

    /**
     * Inactive, expired and full (active but at quota) statuses each show their text, blur the
     * photo, swap the gradient for the black background and turn the options menu off. Any other
     * status, or a null status, hides the text and unblurs the photo. The chosen margin then goes
     * to photoView, photoContainer and bottomView, so a status banner leaves all three at 0.
     */
    private fun updateStatusUi() {
        val model = this.bookingMenu
        var bottomMarginValue = 0
        model?.let {
            val b = binding
            val context = context

            val activeMarginValue = CommonUtils.dispatch(
                arrayOf<Any?>(context, 18),
                -1099337556, 1099337559, 18
            ) as Int
            val current = model.currentStatus
            if (current != null) {
                val currentVal = current.toInt()
                if (currentVal == BookingMenuStatusEnum.BookingMenuStatusInactive.value()) {
                    b.statusText.text = getString(R.string.booking_menu_inactive)
                    b.statusText.visibility = View.VISIBLE
                    binding.photoView.setDisplayBlur(true)
                    rootView.findViewById<View>(R.id.gradient_background).visibility = View.GONE
                    rootView.findViewById<View>(R.id.black_background).visibility = View.VISIBLE
                    this.setHasOptionsMenu(false)

                } else if (currentVal == BookingMenuStatusEnum.BookingMenuStatusExpired.value()) {
                    b.statusText.text = getString(R.string.booking_menu_expired)
                    b.statusText.visibility = View.VISIBLE
                    binding.photoView.setDisplayBlur(true)

                    rootView.findViewById<View>(R.id.gradient_background).visibility = View.GONE
                    rootView.findViewById<View>(R.id.black_background).visibility = View.VISIBLE
                    this.setHasOptionsMenu(false)
                } else if (currentVal == BookingMenuStatusEnum.BookingMenuStatusActiveAndReachedQuota.value()) {
                    b.statusText.text = getString(R.string.booking_menu_full)
                    b.statusText.visibility = View.VISIBLE

                    this.setHasOptionsMenu(false)
                    binding.photoView.setDisplayBlur(true)
                    rootView.findViewById<View>(R.id.gradient_background).visibility = View.GONE
                    rootView.findViewById<View>(R.id.black_background).visibility = View.VISIBLE

                } else {
                    // Only a menu without a status banner keeps the bottom margin
                    b.statusText.visibility = View.GONE
                    this.setHasOptionsMenu(true)
                    binding.photoView.setDisplayBlur(false)
                    rootView.findViewById<View>(R.id.gradient_background).visibility = View.VISIBLE
                    rootView.findViewById<View>(R.id.black_background).visibility = View.GONE
                    bottomMarginValue = activeMarginValue
                }
            } else {
                b.statusText.visibility = View.GONE
                this.setHasOptionsMenu(true)
                binding.photoView.setDisplayBlur(false)
                rootView.findViewById<View>(R.id.gradient_background).visibility = View.VISIBLE
                rootView.findViewById<View>(R.id.black_background).visibility = View.GONE
                bottomMarginValue = activeMarginValue

            }

            (binding.photoView.layoutParams as ConstraintLayout.LayoutParams)
                .also { a ->
                    a.bottomMargin = bottomMarginValue
                    // Changing a margin inside existing LayoutParams does not relayout by itself,
                    // so each view requests layout.
                    binding.photoView.requestLayout()
                }

            (binding.photoContainer.layoutParams as ConstraintLayout.LayoutParams)
                .also { a ->
                    a.bottomMargin = bottomMarginValue
                    binding.photoContainer.requestLayout()
                }

            (binding.bottomView.layoutParams as ConstraintLayout.LayoutParams)
                .also { a ->
                    a.bottomMargin = bottomMarginValue
                    binding.bottomView.requestLayout()
                }

        }
    }

    /**
     * Does nothing without a non-empty large share message; otherwise it wraps ShareManager's
     * intent in a chooser titled with R.string.menu_share.
     */
    private fun shareBookingMenu() {
        val menu = bookingMenu;
        if (menu != null && menu.shareMessages != null && !StringUtils.isEmpty(menu.shareMessages.large)) {
            startActivity(
                Intent.createChooser(
                    ShareManager.createShareIntent(menu.shareMessages.large, getActivity()),
                    getString(R.string.menu_share)
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so offset callbacks only arrive while the fragment is resumed.
        appBarLayout?.addOnOffsetChangedListener(offsetListener as AppBarLayout.OnOffsetChangedListener?)
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener here keeps a paused fragment from recoloring the activity's
        // toolbar.
        appBarLayout?.removeOnOffsetChangedListener(offsetListener as AppBarLayout.OnOffsetChangedListener?)
    }

}
