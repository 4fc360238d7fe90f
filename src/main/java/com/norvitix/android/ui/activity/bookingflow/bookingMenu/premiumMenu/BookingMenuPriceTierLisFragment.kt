/*
 * Shows a booking menu's price tiers through a view model bound to the layout, and hands the user
 * on to the booking flow. The view model's secondary click either returns result 10 to the host
 * activity and goes back, or opens a time picker. The picker is configured from the menu's first
 * POI, the fragment arguments and the view model, and its callback turns the picked Intent into
 * date and time strings. startBookingFlow then starts BookingFlowActivity with a Bundle that
 * combines the menu data with the picked values.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TmTimeSlotModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker
import com.norvitix.android.ui.enums.GAScreenNameEnum

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import unnamed.KClasses

import unnamed.ClassResolver
import unnamed.DecoderState
import unnamed.FragmentMenuPriceTierListBinding
import unnamed.DateTextUtils

class BookingMenuPriceTierLisFragment : NorviTixSuperFragment() {

    /**
     * The view model is scoped to the host activity. If the activity is null on first access, the
     * lazy caches null, and binding.viewModel stays null for this fragment.
     */
    private val viewModelLazy = lazy {
        activity?.let {

            ViewModelProvider(it).get<BookingMenuPriceTierLisViewModel>(BookingMenuPriceTierLisViewModel::class.java).apply {
                secondaryClickListener = (
                    View.OnClickListener {
                        // If the argument is missing or there are no arguments, the flag counts as
                        // false and the time picker opens.
                        if (arguments?.getBoolean("is_show_select_booking_menu_layout", false) == true) {
                            activity?.setResult(10)
                            activity?.onBackPressed()
                        } else {
                            showTimePicker()
                        }
                    }
                )
            }
        }
    }

    private lateinit var binding: FragmentMenuPriceTierListBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated layout comes from rootViewLayoutId, which getRootViewLayoutId supplies. The
        // cast fails if that layout does not generate FragmentMenuPriceTierListBinding.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, rootViewLayoutId, container, false) as FragmentMenuPriceTierListBinding
        binding.viewModel = viewModelLazy.value
        // Using the view's lifecycle rather than the fragment's stops binding observers when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        rootView = binding.root
        initView()
        return binding.root
    }

    /**
     * Turns the picker's result Intent into the booking flow's inputs. The defaults apply only
     * when an extra is absent, and an hour of -1 marks that no time was picked.
     */
    private val onTimeSlotPickedCallback = TimePicker.TimePickerCallback<Intent> { data ->
        val year = data.getIntExtra("year", 2016)
        val month = data.getIntExtra("month", 8)
        val day = data.getIntExtra("day", 1)
        val hour = data.getIntExtra("hour", -1)
        val minute = data.getIntExtra("minute", 0)
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so the "month" extra is used exactly as given. When the
        // hour is -1, hour 1 is set so the calendar still holds a valid time, and the minute is
        // kept.
        calendar[year, month, day, if (hour == -1) 1 else hour] = minute
        // The date part is formatted with a pattern string that decode builds at call time.
        val datePart = DateTextUtils.formatDate(
            calendar.time,
            decode(
                ViewConfiguration.getScrollBarFadeDuration() shr 16,
                charArrayOf('\u476b', '\u4712', '\u74df', '\u1e59', '\u3908', '\u95fe', '\u857c', '\u71fe', '\ubd23', '\u7c8d', '\u5725', '\u6362', '\u2a7f', '\u8272')
            ).intern()
        )
        // With a picked hour, the time comes from the calendar. Without one, it comes from the
        // current moment, and both branches use the same decoded pattern.
        val timePart = if (hour != -1) DateTextUtils.formatDate(
            calendar.time,
            decode(
                ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                charArrayOf('\u4661', '\u4629', '\ue333', '\u7d00', '\uaed5', '\u8082', '\ue666', '\u70b4', '\u69e5')
            ).intern()
        )
            else DateTextUtils.formatDate(
            Date(),
            decode(
                ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                charArrayOf('\u4661', '\u4629', '\ue333', '\u7d00', '\uaed5', '\u8082', '\ue666', '\u70b4', '\u69e5')
            ).intern()
        )
        // Seats default to 2. If time_slot_model is missing, startBookingFlow returns without
        // navigating.
        startBookingFlow(datePart, timePart, data.getIntExtra("seat", 2), data.getParcelableExtra<TmTimeSlotModel>("time_slot_model"), data.getStringExtra("seatZoneId"), data.getIntegerArrayListExtra("specialOccasionIds"), data.getStringExtra("remark"))
    }

    private fun showTimePicker() {
        val timeSlotPickerStrategy: ApiTimePickerStrategy
        // Only the menu's first POI feeds the picker.
        val poi = binding.viewModel?.bookingMenu?.value?.pois?.firstOrNull()
        // The POI id falls back to the menu's own poiId, then to 0 when no menu is loaded.
        val poiId = poi?.poiId ?: binding.viewModel?.bookingMenu?.value?.poiId ?: 0
        // The boost id stays -1 unless the first POI is boosted and carries a boostId.
        val boostId = if (poi?.isBoosted == true) poi?.boostId ?: -1 else -1
        val builder: ApiTimePickerStrategy.Builder = ApiTimePickerStrategy.Builder()
        // The analytics screen name joins the region code, the screen tag and the POI id.
        val gaSnPrefix = RegionManager.getInstance(NorviTixApplication.getInstance()).getRegionCode(mRegionID) + GAScreenNameEnum.BookingMenuList.gaTagName + poiId
        // Bundle.getInt returns 0 for a missing key, so the view model's period is used only when
        // there are no arguments at all. The same holds for the seat default below.
        val period = arguments?.getInt("period") ?: binding.viewModel?.bookingMenu?.value?.period ?: -1
        builder.setPeriod(period)
            .setPoiId(poiId)
            .setBoostId(boostId)
            .setGASn(
                gaSnPrefix
            )
            .setRegionId(mRegionID)
            .setCallback(onTimeSlotPickedCallback)
            .setSeats(arguments?.getInt("seat") ?: 2)
            .also { builder ->
                arguments?.let {
                    // the entry point key is resolved at runtime
                    val entryPoint = it.getInt(
                        (ClassResolver.resolve(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 12,
                            TextUtils.indexOf("", '0', 0, 0) + 1,
                            (Color.green(0) + 13489).toChar()
                        ) as Class<*>).getField("readMicros").get(null) as String,
                        -1
                    )
                    // An entry point of -1 means the argument was absent, and then none is passed
                    // to the picker.
                    if (entryPoint != -1) {
                        builder.setEntryPoint(entryPoint)
                    }
                }
            }.also { builder ->
                arguments?.getString("bookingDate")?.let {
                    // A preset date is passed only when the arguments carry one.
                    builder.setDate(it)
                }
            }.also { builder ->
                arguments?.getString("timeSlot")?.let {
                    // A preset time is likewise passed only when present.
                    builder.setTime(it)
                }
            }.also { builder ->
                binding.viewModel?.bookingMenu?.value?.let {
                    // The picker receives the menu id as a string.
                    builder.setBookingMenuId(it.bookingMenuId.toString())
                }
            }.also { builder ->
                val selectSeatNumber = arguments?.getInt("seat") ?: 2
                // This value replaces the seats set earlier in the chain, because setSeats is
                // called again after it.
                var pickSeatNumber = selectSeatNumber
                arguments?.getParcelable<PoiModel>("EXTRA_POI_MODEL")?.tmBookingWidget?.poiBookingInfo?.let {
                    // A selection below the POI's minimum seats per booking is raised to that
                    // minimum.
                    if (selectSeatNumber < it.minSeatPerBook) {
                        pickSeatNumber = it.minSeatPerBook
                    } else if (selectSeatNumber > it.maxSeatPerBook) {
                        pickSeatNumber = it.minSeatPerBook
                    }
                }

                builder.setSeats(pickSeatNumber)
            }.also { builder ->
                builder.setPremiumMenu(binding.viewModel?.bookingMenu?.value?.isPremiumMenu == true)
            }

        // Build runs only after every setter above, so the strategy reflects the whole chain.
        timeSlotPickerStrategy = builder.build()
        val norviTixSuperActivity = norviTixSuperActivity
        // The picker opens only while a host activity exists, and that activity must be an
        // AppCompatActivity for the cast to succeed.
        if (norviTixSuperActivity != null) {
            TimePicker.newInstance(norviTixSuperActivity as AppCompatActivity, timeSlotPickerStrategy)
        }
    }

    private fun startBookingFlow(bookingDate: String, timeSlot: String, seats: Int, timeSlotModel: TmTimeSlotModel?, seatZoneId: String?, specialOccasionIds: ArrayList<Int>?, remark: String?) {
        // Without a picked time slot, nothing is started.
        if (timeSlotModel == null) return
        val bookingMenuToBookingFlowIntent = Intent(activity, BookingFlowActivity::class.java)

        val bundle = Bundle()
        // Menu fields are written only when a menu is loaded. poi_id prefers the first POI's id
        // over the menu's poiId.
        binding?.viewModel?.bookingMenu?.value?.let { booking ->
            bundle.putInt("poi_id", booking.pois?.firstOrNull()?.poiId ?: booking.poiId)
            bundle.putInt("bookingMenuId", booking.bookingMenuId)
            // regionId is stored as a string, not an int.
            bundle.putString("regionId", booking.regionId.toString())
            bundle.putInt("period", booking.period)
        }

        // This stores null when the menu has no POIs or is not loaded.
        bundle.putParcelable(
            "PARAM_POI_MODEL_KEY",
            binding?.viewModel?.bookingMenu?.value?.pois?.firstOrNull()
        )
        bundle.putString("booking_date", bookingDate)
        bundle.putString("timeSlot", timeSlot)
        bundle.putInt("seat", seats)
        bundle.putParcelable("time_slot_model", timeSlotModel)
        bundle.putString("seatZoneId", seatZoneId)
        bundle.putIntegerArrayList(
            "specialOccasionIds", specialOccasionIds
        )
        bundle.putString("remark", remark)
        arguments?.let {
            val minVolume = AudioTrack.getMinVolume()
            val length = PointF.length(0.0f, 0.0f)
            it.getBoolean(
                (ClassResolver.resolve(
                    12 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    KeyEvent.getModifierMetaStateMask().toByte() + 1,
                    (13489 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
                ) as Class<*>).getField("RandomNumberGenerator").get(null) as String,
                false
            )
        }
        // The entry point argument is read under a key resolved at runtime by reflection on a
        // class that ClassResolver returns.
        arguments?.let {
            val minVolume = AudioTrack.getMinVolume()
            // pass the entry point on to the booking flow
            val entryPoint = it.getInt(
                (ClassResolver.resolve(
                    -16777204 - Color.rgb(0, 0, 0),
                    -16777216 - Color.rgb(0, 0, 0),
                    (13489 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                ) as Class<*>).getField("readMicros").get(null) as String,
                -1
            )
            // The entry point is copied into the Bundle only when it is present, using the same
            // kind of reflected key.
            if (entryPoint != -1) {
                bundle.putInt(
                    (ClassResolver.resolve(
                        12 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        KeyEvent.normalizeMetaState(0),
                        (13489 - View.MeasureSpec.getSize(0)).toChar()
                    ) as Class<*>).getField("readMicros").get(null) as String,
                    entryPoint
                )
            }
        }
        // Every value collected above travels to BookingFlowActivity as Intent extras.
        bookingMenuToBookingFlowIntent.putExtras(bundle)
        startActivity(bookingMenuToBookingFlowIntent)
    }

    /**
     * No data loading is needed here, because the shared view model holds the menu.
     */
    override fun loadData() {
    }

    /**
     * onCreateView calls this hook, and it does nothing in this fragment.
     */
    override fun initView() {
    }

    /**
     * onCreateView inflates this layout through rootViewLayoutId.
     */
    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_menu_price_tier_list
    }

    companion object {

        private const val DECODE_KEY = -7953807049561397320L

        /**
         * Arguments are set before the fragment is attached. A null bundle makes every argument
         * lookup fall back to its default.
         */
        fun newInstance(bundle: Bundle?): BookingMenuPriceTierLisFragment {
            val fragment = BookingMenuPriceTierLisFragment()
            fragment.arguments = bundle
            return fragment
        }

        // Decodes an obfuscated string constant
        private fun decode(seed: Int, chars: CharArray): String {
            // decode rebuilds a string from the packed characters and a seed. The first four
            // decoded characters serve as a repeating key and are not part of the result.
            val state = DecoderState()
            val decoded = DecoderState.unpack(DECODE_KEY xor 0x54430540fa96a16L, chars, seed)
            state.index = 4
            while (state.index < decoded.size) {
                state.offset = state.index - 4
                // Each character from index 4 on is XORed with one of the four key characters,
                // chosen by index mod 4. It is then mixed with its offset past the key and
                // DECODE_KEY.
                decoded[state.index] = PremiumMenuSubPoiFragment.CharMixer.mix(
                    decoded[state.index].code xor decoded[state.index % 4].code, state.offset, DECODE_KEY
                )
                // state.index is not incremented in this loop, so the loop ends only if this call
                // advances it.
                KClasses.x(state, state)
            }
            // The result skips the four key characters, so decoded must hold at least four.
            return String(decoded, 4, decoded.size - 4)
        }
    }
}
