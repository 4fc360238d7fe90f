/*
 * Binds a paged list of points of interest, each row showing a header, a photo banner and a
 * menu-info banner built from the POI's booking menus, and sends taps on them to other screens.
 * Rows are matched by poiId and rebound when the models are not equal. The host sets the drawable,
 * flag and color fields before binding, and assigning a non-null colorMap rebuilds four of the
 * drawables that each bind passes to the row and its banner adapters. The two banners follow each
 * other through page callbacks, with timers paused while scrolling and restarted once idle. Detach
 * and recycle reset the menu banner's auto-scroll and timer, and recycle also resets its padding
 * and margin, so a reused row starts clean.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.PageConfigPartnerModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.enums.BookingMenuTypeEnum

class PoiBookingMenuAdapter(
    private val timeSlotClickListener: View.OnClickListener
) : PagingDataAdapter<PoiModel, PoiBookingMenuAdapter.PoiViewHolder>(object : DiffUtil.ItemCallback<PoiModel>() {
    /**
     * Identity is poiId alone, so a reload that changes a POI's other fields keeps the same row
     * and only rebinds its content.
     */
    override fun areItemsTheSame(oldItem: PoiModel, newItem: PoiModel): Boolean {
        return oldItem.poiId == newItem.poiId
    }

    override fun areContentsTheSame(oldItem: PoiModel, newItem: PoiModel): Boolean {
        // Any difference PoiModel's equals detects triggers onBindViewHolder for that row; equal
        // models skip the rebind.
        return oldItem == newItem
    }
}) {

    // Title background used when a POI has exactly one booking menu; it stays null until a
    // non-null colorMap is assigned.
    var singleMenuTitleDrawable: Drawable? = null
    // Gradient from transparent to itemSolidColor, set on every row as its watermark, even while
    // null.
    var gradientBackground: Drawable? = null
    // Item background handed to every MenuInfoBannerAdapter created in setupBannerMenus.
    var normalTextDrawable: Drawable? = null
    var menuTitleDrawable: Drawable? = null
    // Three-state flag: only an explicit false picks the dummy time-slot drawables, while true and
    // null both pick the premium ones.
    var timeSlotSelected: Boolean? = null
    // Put into the premium-menu Bundle under "pageConfig"; a null value is put as a null
    // parcelable.
    var pageConfig: PageConfigPartnerModel? = null
    // When false, the menu banner neither autoplays nor moves the photo banner when its own page
    // changes.
    var autoPlayEnabled: Boolean = true

    // Inner class, so each bind reads the adapter's field values as they are at bind time, not at
    // creation.
    inner class PoiViewHolder(val binding: ItemPoiBookingMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Header and menus are bound only for a non-null model, since getItem yields null for
         * paging placeholders. executePendingBindings applies the data-binding values right away,
         * before RecyclerView measures the row.
         */
        fun bindPoi(poiModel: PoiModel?, listener: View.OnClickListener, colorMap: HashMap<String, Int>?, position: Int) {
            binding.setTimeSlotSelected(timeSlotSelected)
            // disable nested scrolling of the banners' inner views
            binding.menuPhotoBanner.getChildAt(0).isNestedScrollingEnabled = false
            binding.menuBanner.getChildAt(0).isNestedScrollingEnabled = false
            val context = binding.root.context
            poiModel?.let {
                bindHeader(it, context)
                bindBookingMenus(it, context, colorMap, position)
            }
            // A key missing from the map sets that binding color to null.
            colorMap?.let {
                binding.setNormalTextColor(it["normalTextColor"])
                binding.setMenuPhotoShadowColor(it["menuPhotoShadowColor"])
                binding.setPageBackgroundColor(it["pageBackgroundColor"])
            }
            binding.setWatermarkDrawable(gradientBackground)
            binding.executePendingBindings()
        }

        /**
         * Every view wired to the binding's click listener opens the POI's Sr2Activity screen.
         */
        private fun bindHeader(poiModel: PoiModel, context: Context) {
            binding.setPoiGroupName(poiModel.poiGroupName)
            binding.setDoorPhotoUrl(poiModel.doorPhoto?.urls?.thumbnail)
            binding.setPoiName(poiModel.name)
            binding.setPoiDescription(UiUtil.getPoiDescription(poiModel))
            binding.setClickListener { onPoiHeaderClick(poiModel, context, it) }
        }

        private fun onPoiHeaderClick(poiModel: PoiModel, context: Context, v: View) {
            openSr2(poiModel, context)
        }

        /**
         * Shows slots only when the widget has at least one; otherwise the count is 0. The
         * selected position is the index of the last slot whose id matches the widget's
         * timeSlotId, or -1: ids [5, 7, 9] with timeSlotId 7 give 1.
         */
        private fun bindTimeSlots(poiModel: PoiModel, listener: View.OnClickListener) {
            if (poiModel.tmBookingWidget?.timeSlots != null && poiModel.tmBookingWidget.timeSlots.isNotEmpty()) {
                binding.setTimeSlotCount(poiModel.tmBookingWidget.timeSlots.size)
                binding.timeSlotList.adapter = TimeSlotAdapter()
                var selectedPosition = -1
                //traverse to get selected position
                poiModel.tmBookingWidget.timeSlots.forEachIndexed { index, timeSlotModel ->
                    if (timeSlotModel!= null && timeSlotModel.timeSlotId == poiModel.tmBookingWidget.timeSlotId)
                        selectedPosition = index
                }

                // colorMap here is the adapter's field, because this method has no such parameter.
                binding.timeSlotList.updateData(poiModel.tmBookingWidget.timeSlots, selectedPosition,
                    true, false, poiModel.regionId, true,
                    colorMap?.get("normalTextColor"),
                    if(timeSlotSelected == false) R.drawable.dummy_img_timeslot_default else R.drawable.premium_timeslot,
                    if(timeSlotSelected == false) R.drawable.dummy_img_timeslot_selected else R.drawable.premium_timeslot_press,
                    if(timeSlotSelected == false) R.drawable.selector_dummy_img_timeslot else R.drawable.selector_premium_timeslot_bg
                )
                // The tap is forwarded through onTimeSlotClick, which tags the view with this POI
                // so the shared listener can tell which POI was tapped.
                binding.timeSlotList.setOnClickListener { v ->
                    onTimeSlotClick(poiModel, listener, v)
                }
            } else {
                binding.setTimeSlotCount(0)
            }
        }

        private fun onTimeSlotClick(poiModel: PoiModel, listener: View.OnClickListener, view: View?) {
            // The tag must be set before the listener runs, since the listener reads it from the
            // view.
            view?.setTag(R.id.poi_model, poiModel)
            listener.onClick(view)
        }

        /**
         * The count is set even for a null list (0), but the banners are configured only when at
         * least one menu exists.
         */
        private fun bindBookingMenus(poiModel: PoiModel, context: Context, colorMap: HashMap<String, Int>?, position: Int) {
            binding.setBookingMenuCount(poiModel.bookingMenu?.size ?: 0)
            if (poiModel.bookingMenu != null && poiModel.bookingMenu.isNotEmpty()) {
                setupBanner(poiModel)
                setupBannerMenus(poiModel, context, colorMap, position)
            }
        }

        /**
         * The photo banner never autoplays, auto-scrolls or shows an indicator; it loops only with
         * two or more menus and keeps every page in the offscreen limit.
         */
        private fun setupBanner(poiModel: PoiModel) {
            binding.menuPhotoBanner.setCanShowIndicator(false)
            binding.menuPhotoBanner.setOffscreenPageLimit(poiModel.bookingMenu.size)
            binding.menuPhotoBanner.setAutoPlay(false)
            binding.menuPhotoBanner.setCanAutoScroll(false)
            if (poiModel.bookingMenu.size > 1) {
                binding.menuPhotoBanner.setCanLoop(true)
            } else {
                binding.menuPhotoBanner.setCanLoop(false)
            }
            binding.menuPhotoBanner.setAdapter(MenuPhotoBannerAdapter({ model: BookingMenuModel, pos: Int, v: View ->
                onBannerMenuClick(poiModel, model, pos, v)
            }))
            binding.menuPhotoBanner.create(poiModel.bookingMenu)
            // keeps the menu banner in step with this banner
            binding.menuPhotoBanner.setOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // When the menu banner is off-window, its timer is stopped instead of moving
                    // it. The currentItem check stops the two page callbacks from setting each
                    // other's page back and forth without end.
                    if (!binding.menuBanner.isAttachedToWindow) {
                        binding.menuBanner.stopTimer()
                    } else if (binding.menuBanner.currentItem != position) {
                        binding.menuBanner.setCurrentItem(position, true)
                    }
                }

                // Restarting on idle and stopping on every scroll tick pauses the menu banner's
                // timer for as long as the user drags the photo banner.
                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        binding.menuBanner.startTimer()
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    binding.menuBanner.stopTimer()
                }
            })
        }

        /**
         * pos indexes poiModel.bookingMenu, so it must be the data index of the tapped page.
         */
        private fun onBannerMenuClick(poiModel: PoiModel, model: BookingMenuModel, pos: Int, v: View ) {
            openBookingMenu(binding.root.context, poiModel.bookingMenu[pos], poiModel)
        }

        /**
         * The right padding is 10% of the screen width minus 10dp. For example, 1080px at density
         * 3 gives 108 − 30 = 78px, which leaves room on the right for the next menu card.
         */
        private fun setupBannerMenus(poiModel: PoiModel, context: Context, colorMap: HashMap<String, Int>?, position: Int) {
            val screenWidth = CommonUtils.getScreenWidth(context)
            // Same call and arguments as in onViewRecycled, so a recycled row gets the same
            // padding as a fresh bind.
            val horizontalPadding = CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 10), -1099337556, 1099337559, 10) as Int
            binding.menuBanner.setViewPagerPadding(horizontalPadding, 0, horizontalPadding, 0)
            if (poiModel.bookingMenu.size > 1) {
                val rightPadding = (screenWidth - (screenWidth * 0.9f) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)).toInt()
                binding.menuBanner?.apply {
                    if (autoPlayEnabled) {
                        setAutoPlay(true)
                    } else {
                        setAutoPlay(false)
                    }
                    setCanLoop(true)
                    setInterval(3)
                    setPageMargin(10)
                    setViewPagerPadding(horizontalPadding, 0, rightPadding, 0)
                    setOffscreenPageLimit(2)

                    // If the banner is not attached yet, its timer is stopped now. If it is
                    // attached, a one-shot listener stops the timer at the next detach and removes
                    // itself first, so it runs only once.
                    if (!ViewCompat.isAttachedToWindow(this)) {
                        binding.menuBanner.stopTimer()
                    } else {
                        this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewDetachedFromWindow(v: View) {
                                this@apply.removeOnAttachStateChangeListener(this)
                                binding.menuBanner.stopTimer()
                            }

                            override fun onViewAttachedToWindow(view: View) {}
                        })
                    } }
            } else {
                binding.menuBanner.removePageMargin()
                binding.menuBanner.setCanLoop(false)
            }
            // Only the row at adapter position 0 may auto-scroll its menu banner; every other
            // row's banner stays put.
            binding.menuBanner.setCanAutoScroll(position == 0)
            binding.menuBanner.setCanShowIndicator(false)

            val itemBackgroundDrawable = normalTextDrawable
            // More than one menu uses menuTitleDrawable; a single menu uses
            // singleMenuTitleDrawable.
            val menuTitleBackgroundDrawable = if (poiModel.bookingMenu.size>1) menuTitleDrawable else singleMenuTitleDrawable
            binding.menuBanner.setAdapter(MenuInfoBannerAdapter(
                colorMap, itemBackgroundDrawable, menuTitleBackgroundDrawable, { model: BookingMenuModel, pos: Int, v: View ->
                    onBannerMenuSelected(poiModel, model, pos, v)
                }))
            binding.menuBanner.create(poiModel.bookingMenu)
            // Moves the photo banner to match only while it is attached and autoPlayEnabled is
            // true. The timer handling mirrors the photo banner's callback.
            binding.menuBanner.setOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (binding.menuPhotoBanner.isAttachedToWindow) {
                        if (binding.menuPhotoBanner.currentItem != position && autoPlayEnabled) {
                            binding.menuPhotoBanner.setCurrentItem(position, true)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        binding.menuBanner.startTimer()
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    binding.menuBanner.stopTimer()
                }
            })
            // Only the first row with several menus starts the timer, 200 ms after posting on the
            // row's root view.
            if (poiModel.bookingMenu.size > 1 && position == 0) {
                binding.root.postDelayed({
                    startBannerTimer()
                }, 200)
            }
        }

        private fun onBannerMenuSelected(poiModel: PoiModel, model: BookingMenuModel, pos: Int, v: View) {
            openBookingMenu(binding.root.context, poiModel.bookingMenu[pos], poiModel)
        }

        private fun startBannerTimer() {
            binding.menuBanner.startTimer()
        }

        /**
         * The region id is put before putExtras, so a key with the same name in the built
         * arguments would overwrite it.
         */
        private fun openSr2(poiModel: PoiModel, context: Context) {
            Intent(context, Sr2Activity::class.java).apply {
                val extras = Sr2Activity.buildArguments(poiModel)
                putExtra("TEMP_REGION_ID_KEY", poiModel.regionId)
                putExtras(extras)
            }.run {
                context.startActivity(this)
            }
        }

        /**
         * Menus whose type equals PREMIUM_MENU.value go through PremiumMenuLauncher with a Bundle.
         * Every other case, including a null menu, starts BookingMenuDetailActivity, and a null
         * menu omits menuId and the menu parcel.
         */
        private fun openBookingMenu(context: Context, menu: BookingMenuModel?, poi: PoiModel) {
            if (menu != null && menu.type == BookingMenuTypeEnum.PREMIUM_MENU.value) {
                PremiumMenuLauncher.openPremiumMenu(context, Bundle().apply {
                    putInt("menuId", menu.bookingMenuId)
                    putInt("PoiID", poi.poiId)
                    putParcelable("EXTRA_POI_MODEL", poi)
                    putParcelable("pageConfig", pageConfig)
                })
            } else {
                Intent(context, BookingMenuDetailActivity::class.java).apply {
                    menu?.let {
                        putExtra("menuId", menu.bookingMenuId)
                        putExtra("booking_menu_offer_model", menu as Parcelable)
                    }
                    putExtra("PoiID", poi.poiId)
                    putExtra("EXTRA_POI_MODEL", poi as Parcelable)
                }.run {
                    context.startActivity(this)
                }
            }
        }
    }

    // colorMap is the adapter's current field value, read on every bind.
    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
        holder.bindPoi(getItem(position), timeSlotClickListener, colorMap, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {
        val binding = ItemPoiBookingMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The binding gets a lifecycle owner only when the parent's context is one; otherwise it
        // stays unset.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return PoiViewHolder(binding)
    }

    // Stops auto-scroll and the timer when a row leaves the window; bind turns auto-scroll back on
    // only for position 0.
    override fun onViewDetachedFromWindow(holder: PoiViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.binding.menuBanner.setCanAutoScroll(false)
        holder.binding.menuBanner.stopTimer()
    }

    // Resets the padding to symmetric and removes the page margin, undoing the multi-menu layout
    // before the holder is reused.
    override fun onViewRecycled(holder: PoiViewHolder) {
        super.onViewRecycled(holder)
        val horizontalPadding = CommonUtils.dispatch(arrayOf<Any>(holder.binding.root.context, 10), -1099337556, 1099337559, 10) as Int
        holder.binding.menuBanner.setViewPagerPadding(horizontalPadding, 0, horizontalPadding, 0)
        holder.binding.menuBanner.removePageMargin()
        holder.binding.menuBanner.setCanAutoScroll(false)
        holder.binding.menuBanner.stopTimer()
    }

    // A null assignment keeps the previously built drawables. The setter does not notify the
    // adapter, so only rows bound afterwards see the new colors and drawables.
    var colorMap: HashMap<String, Int>? = null
        set(colorMap) {
            field = colorMap
            colorMap?.let {
                val context = (NorviTixApplication.obtainInstance(emptyArray<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext
                val cornerSize = CommonUtils.dpToPx(context, 16)
                val bgDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the bottom corners are rounded, at 16dp.
                    cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, cornerSize.toFloat(), cornerSize.toFloat(), cornerSize.toFloat(), cornerSize.toFloat())
                    val transparentColor = context.resources.getColor(com.talnenor.ui.R.color.transparent)
                    val bgColor = it["itemSolidColor"] ?: context.resources.getColor(R.color.premium_bg)
                    // With GradientDrawable's default top-to-bottom orientation, the fill fades
                    // from transparent at the top to the item color at the bottom.
                    colors = intArrayOf(transparentColor, bgColor)
                }
                gradientBackground = bgDrawable
                // Falls back to the premium_bg resource color when normalTextColor is absent.
                val normalTextColor = it["normalTextColor"] ?: (NorviTixApplication.obtainInstance(emptyArray<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).resources.getColor(R.color.premium_bg)
                normalTextDrawable = DrawableUtil.createColorDrawable(0, normalTextColor, null, null, 4, context) as Drawable
                // Both title drawables read the same key and fallback color. They differ only in
                // being separate instances for single-menu and multi-menu rows.
                val menuTitleBp = it["menuTitleSectionBackgroundColor"] ?: (NorviTixApplication.obtainInstance(emptyArray<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).resources.getColor(com.norvitix.mpsdk.R.color.black_70_transparent)
                menuTitleDrawable = DrawableUtil.createColorDrawable(0, menuTitleBp, null, null, 8, context) as Drawable
                val singleMenuBp = it["menuTitleSectionBackgroundColor"] ?: (NorviTixApplication.obtainInstance(emptyArray<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).resources.getColor(com.norvitix.mpsdk.R.color.black_70_transparent)
                singleMenuTitleDrawable = DrawableUtil.createColorDrawable(0, singleMenuBp, null, null, 8, context) as Drawable
            }
        }
}
