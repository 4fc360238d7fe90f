/*
 * Shows one booking menu's details and passes the user on to booking. initView lays the screen out
 * edge to edge, binds BookingMenuDetailViewModel and places the detail fragment, built from the
 * launch intent's extras. When the menu model arrives through onCallback, setBookingMenu writes it
 * back into those extras, adds the door-photo header and wires the continue button. Continue
 * either returns a result to the caller or opens a TimePicker, whose callback turns the chosen
 * date, time, seats and options into extras for BookingFlowActivity. A dish-detail fragment can
 * cover the page, and back-press removes it before leaving.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alipay.security.mobile.module.c.c
import unnamed.Equivalence
import unnamed.CachedSQLiteTableManager
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TmTimeSlotModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker
import java.util.Calendar
import java.util.Date
import org.emvco.threeds.core.MessageExtension
import unnamed.ActivityBookingMenuOfferDetailBinding
import unnamed.DateTextUtils
import unnamed.IndexHolder
import unnamed.ImageLoadingTimeControllerListener
import unnamed.CountFormatter

/**
 * The image-loading listener interface is used here only to receive the menu model through
 * onCallback; the detail and door-photo fragments read the activity intent's extras as their
 * arguments.
 */
class BookingMenuDetailActivity : NorviTixSuperActivity(), ImageLoadingTimeControllerListener<Any?> {
    /**
     * Header fragment, replaced each time setBookingMenu runs with a non-null model.
     */
    private var doorPhotoFragment: BookingMenuDetailDoorPhotoFragment? = null
    private var detailFragment: BookingMenuDetailFragment? = null
    /**
     * Starts from the launch intent's extra and is overwritten by setBookingMenu; the continue
     * button is wired only once this is non-null.
     */
    private var bookingMenu: BookingMenuModel? = null
    /**
     * Assigned in initTitleBar only when a toolbar exists; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backButton : ImageButton
    private var dishDetailFragment: BookingMenuDishDetailFragment? = null
    /**
     * Only slot 2 is filled, by initTitleBar, with the mutable back-arrow drawable.
     */
    val navIcons = arrayOfNulls<Drawable>(3)
    private lateinit var binding : ActivityBookingMenuOfferDetailBinding
    /**
     * Handed to the time picker in openTimePicker; each picked result comes back as an Intent and
     * goes on to handleTimeSelected.
     */
    private val timeCallback= TimePicker.TimePickerCallback<Intent> {
            intent -> handleTimeSelected(this,intent)
    }
    /**
     * Reads the picker's extras, formats a booking date and a time-slot string from them, and
     * forwards everything to startBookingFlow; the activity parameter is always this instance.
     */
    private fun handleTimeSelected(activity: BookingMenuDetailActivity, intent: Intent) {
        val year = intent.getIntExtra("year", 2016)
        val month = intent.getIntExtra("month", 8)
        val day = intent.getIntExtra("day", 1)
        val hour = intent.getIntExtra("hour", -1)
        val minute = intent.getIntExtra("minute", 0)
        // Without a picked hour the calendar falls back to 1 o'clock
        val date = Calendar.getInstance().apply {
            set(year, month, day, if (hour == -1) 1 else hour, minute)
        }.time
        // The booking date is always taken from the picked calendar fields, whether or not an hour
        // was chosen.
        val bookingDate = DateTextUtils.formatDate(date, decodeText(true, intArrayOf(0, 10, 166, 6),null).intern())
        // With hour 19 and minute 30 the slot string comes from the picked date at 19:30; with
        // hour -1 it is formatted from the current time instead, not from the fallback 1 o'clock.
        val pickupDate =
            if (hour != -1)
                DateTextUtils.formatDate(date, decodeText(false, intArrayOf(10, 5, 64, 0),byteArrayOf(0, 0, 0, 1, 0)).intern())
                else DateTextUtils.formatDate(Date(), decodeText(false, intArrayOf(10, 5, 64, 0),byteArrayOf(0, 0, 0, 1, 0)).intern())
        val seatZoneId = intent.getStringExtra("seatZoneId")
        val specialOccasionIds = intent.getIntegerArrayListExtra("specialOccasionIds")
        val remark = intent.getStringExtra("remark")
        val seat=intent.getIntExtra("seat", 2)
        // If this extra is missing, startBookingFlow does nothing, so the pick is silently
        // dropped.
        val time_date = intent.getParcelableExtra<TmTimeSlotModel>("time_slot_model")
        activity.startBookingFlow(
            date = bookingDate,
            timeSlot = pickupDate,
            seat = seat,
            model = time_date,
            seatZoneId = seatZoneId,
            specialOccasionIds = specialOccasionIds,
            remark = remark
        )
    }

    /**
     * Throws if the model is null or not a BookingMenuModel, because the cast is unchecked.
     */
    override fun onCallback(model: Any?) {
        setBookingMenu(model as BookingMenuModel)
    }

    /**
     * Runs the edge-to-edge window setup before inflating, so the layout is drawn under a
     * transparent status bar.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility =(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setStatusBarColor(Color.TRANSPARENT)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_menu_offer_detail)
        val viewModel = ViewModelProvider(this).get(BookingMenuDetailViewModel::class.java)
        // Set before the binding receives the view model, so the first bind already sees whether
        // booking is hidden.
        viewModel.hideBooking.value = intent.getBooleanExtra(IS_HIDE_BOOKING_KEY,false)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        window.setBackgroundDrawable(null)
        // May be null here; the door photo and continue button wait for setBookingMenu.
        bookingMenu = intent.getParcelableExtra(BOOKING_MENU_OFFER_MODEL_KEY)
        val arguments = intent.extras
        // The fragment gets the whole intent extras bundle, including the menu model and the seat,
        // date and POI extras put by start.
        val fragmentContent = BookingMenuDetailFragment.newInstance(arguments)
        this.detailFragment = fragmentContent
        if (fragmentContent != null) {
            // commitAllowingStateLoss avoids an IllegalStateException if the activity state was
            // already saved, at the cost of losing this transaction on restore.
            supportFragmentManager.beginTransaction().replace(R.id.content, fragmentContent)
                .commitAllowingStateLoss()
        }
    }
    /**
     * Overlays the dish detail by replacing content_detail and hiding the app bar and main
     * content; onBackPressed undoes exactly these visibility changes.
     */
    private fun showDishDetail(arguments: Bundle){
        val fragmentDishDetail = BookingMenuDishDetailFragment.newInstance(arguments)
        this.dishDetailFragment= fragmentDishDetail
        if(fragmentDishDetail != null){
            supportFragmentManager.beginTransaction().replace(R.id.content_detail, fragmentDishDetail)
                .commitAllowingStateLoss()
            findViewById<View>(R.id.appbar).visibility=View.GONE
            findViewById<View>(R.id.content).visibility=View.GONE
            findViewById<View>(R.id.content_detail_layout).visibility=View.VISIBLE

            val toolbar = findViewById<Toolbar>(R.id.content_toolbar_layout)
            toolbar.setNavigationIcon(R.drawable.common_back)
            // The toolbar's back arrow goes through onBackPressed, so it closes the overlay
            // instead of the activity.
            toolbar.setNavigationOnClickListener {onBackPressed()}
            toolbar.setTitle(R.string.booking_menu_details_page_title)
        }
    }
    /**
     * Launches BookingFlowActivity only when a time-slot model is present; with a null model
     * nothing is started and no feedback is given.
     */
    private fun startBookingFlow(date: String,timeSlot: String, seat: Int,model: TmTimeSlotModel?,seatZoneId:String?,specialOccasionIds : ArrayList<Int>?, remark : String?) {
        if(model != null){
            val intent = Intent(this, BookingFlowActivity::class.java)
            val extras = Bundle().apply {
                val bookingModel = bookingMenu
                if (bookingModel != null) {
                    // Menu-level fields are added only if the menu model is known; otherwise the
                    // booking flow gets just the time and seat extras.
                    putParcelable("PARAM_POI_MODEL_KEY", bookingModel.pois?.firstOrNull())
                    putInt(
                        "poi_id",
                        bookingModel.pois?.firstOrNull()?.poiId ?: bookingModel.poiId
                    )
                    putInt("bookingMenuId", bookingModel.bookingMenuId)
                    // regionId is passed as a string, unlike the other numeric ids.
                    putString("regionId", bookingModel.regionId.toString())
                    putInt("period", bookingModel.period)
                }
                putString("booking_date", date)
                putString("timeSlot", timeSlot)
                putInt("seat", seat)
                putParcelable("time_slot_model", model)
                putString("seatZoneId",seatZoneId)
                putIntegerArrayList("specialOccasionIds",specialOccasionIds)
                putString("remark",remark)
            }
            intent.putExtras(extras)
            startActivity(intent)
        }
    }

    /**
     * Public entry for a freshly loaded menu; the order matters because the header fragment reads
     * the model from the intent extras updated on the next line.
     */
    fun setBookingMenu(bookingMenu: BookingMenuModel) {
        this.bookingMenu = bookingMenu
        // Keeps the intent in step with the field, so fragments later built from intent.extras see
        // this model rather than the one the activity was launched with.
        intent.putExtra(BOOKING_MENU_OFFER_MODEL_KEY, bookingMenu)
        setupDoorPhoto()
        bindContinueButton()
    }

    /**
     * Does nothing while bookingMenu is null; otherwise replaces the header under a tag equal to
     * the fragment's class name.
     */
    private fun setupDoorPhoto() {
        if (bookingMenu != null) {
            val arguments = intent.extras
            val doorPhotoFragment = BookingMenuDetailDoorPhotoFragment.newInstance(arguments)
            this.doorPhotoFragment = doorPhotoFragment
            if (doorPhotoFragment != null) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.header,
                        doorPhotoFragment,
                        BookingMenuDetailDoorPhotoFragment::class.java.name
                    ).commitAllowingStateLoss()
            }
        }
    }

    /**
     * The listener is attached only once a model exists, so an earlier tap on the button has no
     * effect from here.
     */
    private fun bindContinueButton() {
        if (bookingMenu != null) {
            rootView.findViewById<View>(R.id.button_continue).setOnClickListener {
                if (intent.getBooleanExtra(IS_SHOW_SELECT_BOOKING_MENU_LAYOUT_KEY, false)) {
                    // In select mode the screen returns REQUEST_CODE_BOOKING_MENU_SELECT as the
                    // result code with no data, and super.onBackPressed skips the dish-overlay
                    // handling.
                    setResult(REQUEST_CODE_BOOKING_MENU_SELECT)
                    super.onBackPressed()
                } else {
                    openTimePicker()
                }
            }
        }
    }

    /**
     * Builds the picker from the launch extras and the current model; the POI id falls back from
     * the first POI, to the menu's poiId, to 0.
     */
    private fun openTimePicker() {
        var seats = intent.getIntExtra("seat", 2)
        intent.getStringExtra("bookingDate")
        intent.getStringExtra("timeSlot")
        val builder = ApiTimePickerStrategy.Builder()
        builder.setPeriod(intent.getIntExtra("period", -1)).setPoiId(
            bookingMenu?.pois?.firstOrNull()?.poiId ?: bookingMenu?.poiId ?: 0
        ).setRegionId(this.getRegionId()).setCallback(timeCallback).setSeats(seats)
        bookingMenu?.bookingMenuId?.let { builder.setBookingMenuId(it.toString()) }
        val poi = intent.getParcelableExtra<PoiModel?>("EXTRA_POI_MODEL")
        if(poi != null){
            val tmBooking = poi.tmBookingWidget
            val poiBookingInfo = tmBooking?.poiBookingInfo
            if (poiBookingInfo != null) {
                // A seat count outside the POI's per-booking range is reset to the minimum: for
                // example, 2 seats with a range of 4 to 10 becomes 4, while 12 seats also becomes
                // 4.
                if(seats < poiBookingInfo.minSeatPerBook || seats >poiBookingInfo.maxSeatPerBook){
                    seats = poiBookingInfo.minSeatPerBook
                }
            }
        }
        // Set again after the range check, so the corrected count replaces the value set in the
        // chain above.
        builder.setSeats(seats)
        TimePicker.newInstance(this, builder.build())
    }

    /**
     * Swaps in the white back icon and looks up the ImageButton that shows it, so the icon and its
     * button can be changed later.
     */
    override fun initTitleBar() {
        super.initTitleBar()
        if (this.toolbar!= null) {
            toolbar.setNavigationIcon(R.drawable.offer_sr_2_back_wt)
            val mNavIcon = toolbar.navigationIcon
            backButton = CountFormatter.findToolbarImageButton(toolbar, mNavIcon)
            if (mNavIcon != null) {
                // mutate keeps later changes to this drawable from affecting other users of the
                // same resource.
                val navIcon = DrawableCompat.wrap(mNavIcon.mutate())
                navIcons[2] = navIcon
            }
            // Empty title so that only the icon shows over the header image.
            title = ""
        }
    }
    /**
     * The retry action shown with the error reloads the detail fragment through reloadIfActive.
     */
    fun handleConnectionError(statesDisabled: Int) {
        showConnectionError(statesDisabled) {reloadIfActive()}
    }
    /**
     * Skips the reload when the detail fragment was never created or reports itself as inactive.
     */
    private fun reloadIfActive() {
        val fragment = detailFragment ?: return
        if (fragment.isActive()) {
            fragment.refresh()
        }
    }

    /**
     * A fragment in content_detail means the dish overlay is open, so back closes the overlay and
     * restores the main page instead of finishing the activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentById(R.id.content_detail) != null) {
            dishDetailFragment?.apply {
                supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
            findViewById<View>(R.id.content_detail_layout).visibility=View.GONE
            findViewById<View>(R.id.appbar).visibility= View.VISIBLE
            findViewById<View>(R.id.content).visibility= View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Public entry for the dish overlay; the bundle becomes the dish fragment's arguments.
     */
    fun showDishDetailFor(extras: Bundle) {
        showDishDetail(extras)
    }

    companion object {
        /**
         * Source table for decodeText; the two calls in handleTimeSelected read slices 0 to 9 and
         * 10 to 14, together covering all 15 entries.
         */
        private var encodedChars = charArrayOf(
            '\uFAE5',
            '\uFAC5',
            '\uFB09',
            '\uFB09',
            '\uFB09',
            '\uFB09',
            '\uFB1C',
            '\uFB1C',
            '\uFAC5',
            '\uFAE5',
            '\uFA52',
            '\uFA9E',
            '\uFA97',
            '\uFA85',
            '\uFABB'
        )
        /**
         * Request code used when the screen is opened for a result from a fragment.
         */
        const val REQUEST_CODE_BOOKING_MENU = 10101
        /**
         * Result code returned by the continue button in select mode; callers tell selection apart
         * from a normal back by this value.
         */
        const val REQUEST_CODE_BOOKING_MENU_SELECT = 10

        const val BOOKING_MENU_OFFER_MODEL_KEY = "booking_menu_offer_model"
        const val IS_HIDE_BOOKING_KEY = "is_hide_booking"

        const val IS_SHOW_SELECT_BOOKING_MENU_LAYOUT_KEY = "is_show_select_booking_menu_layout"
        /**
         * Does nothing for a null menu; otherwise copies every argument into extras, including
         * nulls, so later getIntExtra reads fall back to their defaults.
         */
        fun start(
            bookingMenu: BookingMenuModel?,
            context: Context,
            isHideBooking: Boolean,
            bookingDate: String?,
            timeSlot: String?,
            seat: Int?,
            selectedPoi: PoiModel?,
            isShowBookingMenuLayout: Boolean
        ) {
            if (bookingMenu != null) {
                val intent = Intent(context, BookingMenuDetailActivity::class.java)
                intent.putExtra(BOOKING_MENU_OFFER_MODEL_KEY, bookingMenu)
                intent.putExtra(
                    IS_HIDE_BOOKING_KEY,
                    isHideBooking
                )
                intent.putExtra(
                    "bookingDate",
                    bookingDate
                )
                intent.putExtra(
                    "timeSlot",
                    timeSlot
                )
                intent.putExtra(
                    "seat",
                    seat
                )
                intent.putExtra("EXTRA_POI_MODEL", selectedPoi)

                intent.putExtra(
                    IS_SHOW_SELECT_BOOKING_MENU_LAYOUT_KEY,
                    isShowBookingMenuLayout
                )
                // A Fragment receives the result under REQUEST_CODE_BOOKING_MENU; any other caller
                // gets a plain start with no result.
                if ((context as Any) is Fragment) {
                    ((context as Any) as Fragment).startActivityForResult(intent, REQUEST_CODE_BOOKING_MENU)
                } else {
                    context.startActivity(intent)
                }
            }
        }
        /**
         * Fragment-only variant that always launches for a result; the menu model is required
         * here.
         */
        fun start(
            bookingMenu: BookingMenuModel,
            context: Fragment,
            isHideBooking: Boolean,
            bookingDate: String?,
            timeSlot: String?,
            seat: Int?,
            selectedPoi: PoiModel?,
            isShowBookingMenuLayout: Boolean
        ) {
            // The intent is built with the application context instead of the fragment's host.
            val applicationContext = (NorviTixApplication.getInstance(
                arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
            ) as NorviTixApplication).applicationContext
            val intent = Intent(applicationContext, BookingMenuDetailActivity::class.java)
            intent.putExtra(BOOKING_MENU_OFFER_MODEL_KEY, bookingMenu)
            intent.putExtra(
                IS_HIDE_BOOKING_KEY,
                isHideBooking
            )
            intent.putExtra(
                "bookingDate",
                bookingDate
            )
            intent.putExtra(
                "timeSlot",
                timeSlot
            )
            intent.putExtra(
                "seat",
                seat
            )
            intent.putExtra("EXTRA_POI_MODEL", selectedPoi)

            intent.putExtra(
                IS_SHOW_SELECT_BOOKING_MENU_LAYOUT_KEY,
                isShowBookingMenuLayout
            )
            context.startActivityForResult(intent, REQUEST_CODE_BOOKING_MENU)
        }

        // Rebuilds a string from a slice of encodedChars: per-char chained transform,
        // rotation, optional reversal and a final subtraction.
        private fun decodeText(reverse: Boolean, obfuscated: IntArray, steps: ByteArray?): String {
            // One shared index drives all the loops below.
            val holder = IndexHolder()
            // The int array holds, in order, start offset, length, subtraction amount and
            // rotation; offset plus length must not exceed the table's 15 chars or arraycopy
            // throws IndexOutOfBoundsException.
            val offset = obfuscated.get(0)
            val length = obfuscated.get(1)
            val step2 = obfuscated.get(2)
            val rotation =obfuscated.get(3)
            // The whole table is mapped again on every call before the slice is taken.
            val encodedTempChars = encodedChars.run { CharArray(this.size) { Equivalence.y(this@run.get(it)) } }
            var tempChars = CharArray(length)
            System.arraycopy(encodedTempChars, offset, tempChars, 0, length)
            if (steps != null) {
                val steppedChars = CharArray(length)
                var lastChar = '\u0000'
                holder.index = 0
                while (holder.index< length) {
                    // A step byte of 1 picks the first helper; any other value picks the second.
                    steppedChars[holder.index] = if (steps[holder.index].toInt() == 1) c.z(tempChars[holder.index], lastChar) else MessageExtension.A(tempChars[holder.index], lastChar)
                    lastChar = steppedChars[holder.index]
                    CachedSQLiteTableManager.C(holder, holder)
                }
                tempChars = steppedChars
            }
            // Left rotation by the given count: with length 5 and rotation 1, abcde becomes bcdea;
            // a rotation above length would make the copies throw.
            if (rotation > 0) {
                val neededTempChars = CharArray(length)
                System.arraycopy(tempChars, 0, neededTempChars, 0, length)
                System.arraycopy(neededTempChars, 0, tempChars, length - rotation, rotation)
                System.arraycopy(neededTempChars, rotation, tempChars, 0, length - rotation)
            }
            // Reversal runs after rotation, so exchanging these two steps would give a different
            // string.
            if (reverse) {
                val reversedTempChars = CharArray(length)
                holder.index = 0
                while (holder.index< length) {
                    reversedTempChars[holder.index] = tempChars[length - holder.index- 1]

                    holder.index++
                }
                tempChars = reversedTempChars
            }
            // Each char code is lowered by the third array value; a code of 100 with 3 becomes 97.
            if (step2 > 0) {
                holder.index = 0
                while (holder.index< length) {
                    tempChars[holder.index] = (tempChars[holder.index].code - obfuscated[2]).toChar()
                    holder.index++
                }
            }
            return String(tempChars)
        }
    }
}
