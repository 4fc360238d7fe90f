/*
 * Shows a bottom sheet for picking a takeaway pickup date and time slot, and where the pickup
 * place is relative to the user. The fragment reads its arguments once on first start and turns
 * the incoming TakeAwayDataTimeModel into date and time items. It publishes those items, the
 * adapters and the location state through an activity-scoped S2OTimePickerViewModel, which the
 * data-bound layout renders. Its observers react to location refreshes, region changes and
 * walking-distance results. Confirming passes the chosen date, time and distance to the caller's
 * OnResultListener as Intent extras and dismisses the sheet.
 */
package com.norvitix.android.ui.activity.emenu.timePicker

import unnamed.GoogleGpsManager
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.SiftingAppenderBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.IndexableBuilder
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.PoiDistanceModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TakeAwayDataTimeModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import com.norvitix.android.ui.activity.emenu.WalkingDistanceDialog
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity
import com.norvitix.android.ui.activity.sr2.overview.map.Sr2MapActivity
import com.norvitix.android.ui.activity.widget.DividerItemDecoration
import com.belritec.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.CharDecoder
import unnamed.CommonUtils
import unnamed.DateTextFormatter
import unnamed.DateAdapter
import unnamed.DecodeCursor
import unnamed.DistanceUtil
import unnamed.FragmentS2oTimePickerBinding
import unnamed.PermissionDialogHelper
import unnamed.TimeAdapter
import unnamed.TimePickerModel

/**
 * The sheet holds the caller's listener as a constructor field rather than in the arguments
 * Bundle. Only show2 or a direct constructor call can supply it.
 */
class S2OTimePickerBottomSheetFragment(private val resultListener: OnResultListener<Intent>) : NorviTixSuperBottomSheetDialogFragment() {

    /**
     * The system recreates the sheet through this constructor; such a copy has no listener for the
     * choice, so it closes (onCreate).
     */
    constructor() : this(OnResultListener {})

    /**
     * Single-method callback, so callers can pass a lambda. The sheet calls it at most once, from
     * the confirm button, and then dismisses itself.
     */
    fun interface OnResultListener<T> {
        fun onResult(result: T)
    }

    /**
     * The ViewModel comes from ViewModelProvider(activity), so it outlives the sheet and is shared
     * with the host activity. It is null while the fragment has no activity, which is why every
     * access below uses ?. calls. Because its state survives between sheets, onDismiss resets it.
     */
    val viewModel: S2OTimePickerViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(S2OTimePickerViewModel::class.java) }
    }

    /**
     * Assigned in onCreateView. initViews and the observers use it from onStart onwards, so it
     * must not be read before the view exists.
     */
    lateinit var binding: FragmentS2oTimePickerBinding
    private var rootView: View? = null
    /**
     * Date label from the DISPLAY_DATE argument. loadTimeSlots matches it against each date item's
     * text to preselect the caller's earlier choice, and an empty value means no preselection.
     */
    private var displayDate = ""
    /**
     * Time label from the DISPLAY_TIME argument. It is matched only inside the preselected date's
     * time list.
     */
    private var displayTime = ""
    /**
     * Makes the poiDistanceModel observer handle only the first non-null value. Later distance
     * updates therefore do not redo the margins or the toast in showWalkingDistance.
     */
    private var isFirstDistance = true
    /**
     * onStart runs each time the sheet comes back to the foreground. This flag limits view setup,
     * observer registration and data loading to the first start, so decorations and observers are
     * not added twice.
     */
    private var isFirstStart = true

    companion object {

        const val KEY_POI_DISTANCE_MODEL = "poi_distance_model"
        const val KEY_IS_GPS_DISABLED = "is_gps_disabled"
        /**
         * 1000 * 60 * 15 = 900,000 ms. It is compared against the elapsed times from
         * getTimeSinceLocationRefresh and getTimeSinceGpsPrompt.
         */
        private const val REFRESH_INTERVAL: Long = 1000L * 60 * 15 // 15 minutes
        private const val REQUEST_PICK_SETTINGS = 32534
        private const val REQUEST_PICK_PHONE_LOCATION = 1323

        private val encodedChars = charArrayOf()
        private val cipherKey = 5232192766341347712L

        /**
         * Puts the listener into a new sheet, attaches the Bundle as arguments and adds the sheet
         * under a fixed tag. commitAllowingStateLoss lets the add go through even after the host
         * activity has saved its state.
         */
        fun show2(bundle: Bundle, fragmentManager: FragmentManager, resultListener: OnResultListener<Intent>) {
            val dialog = S2OTimePickerBottomSheetFragment(resultListener)
            dialog.arguments = bundle
            fragmentManager.beginTransaction().add(dialog, "S2OTimePickerBottomSheetFragment").commitAllowingStateLoss()
        }

        // Decodes an encoded string from encodedChars
        private fun decode(offset: Int, key: Char, length: Int): String {
            val cursor = DecodeCursor()
            val codes = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                codes[cursor.index] = CharDecoder.decode(
                    SiftingAppenderBase.D(encodedChars[cursor.index + offset]),
                    cursor.index,
                    cipherKey,
                    key
                ).toLong()
                IndexableBuilder.B(cursor, cursor)
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = codes[cursor.index].toInt().toChar()
                IndexableBuilder.B(cursor, cursor)
            }
            return String(chars)
        }
    }

    /**
     * If the system recreates the sheet, it closes at once, as the constructor comment explains.
     * The style is still set so the dialog can be built before the dismissal takes effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }

        //set Inner Style
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * Inflates through DataBindingUtil and hands the ViewModel to the layout. Making the fragment
     * the lifecycle owner lets the layout's LiveData bindings update while the fragment is
     * started.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentS2oTimePickerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_s2o_time_picker, container, false)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        this.binding = binding
        this.rootView = binding.root

        return binding.root
    }

    /**
     * The order matters. Views get their listeners first, then the observers are registered, and
     * only then does initData push values into the ViewModel. Because of that order, the observers
     * see the values that initData sets.
     */
    override fun onStart() {
        super.onStart()
        // 在View可见的时候进行初始化
        if (isFirstStart) {
            isFirstStart = false

            initViews()
            observeViewModel()
            initData()
        }
    }

    /**
     * Both lists get a divider and a horizontal layout, and the map and confirm clicks are wired,
     * only when a context is present. The current-location button is wired in every case.
     */
    private fun initViews() {
        val context = context
        if (context != null) {
            binding.mapImage.loadImageRes(R.drawable.bg_map)

            binding.dateList.addItemDecoration(
                DividerItemDecoration(
                    ContextCompat.getDrawable(context, R.drawable.s2o_time_picker_divider),
                    0
                )
            )
            binding.dateList.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }

            binding.timeList.addItemDecoration(
                DividerItemDecoration(
                    ContextCompat.getDrawable(context, R.drawable.s2o_time_picker_divider),
                    0
                )
            )
            binding.timeList.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }

            binding.mapImage.setOnClickListener {
                openMap()
            }

            // A pick that is still null in the ViewModel is left out of the Bundle, not stored as
            // null. The caller must therefore handle a result that lacks any of the three extras.
            binding.confirmButton.setOnClickListener {
                val intent = Intent()
                val bundle = Bundle()
                viewModel?.selectedDate?.value?.let { bundle.putParcelable("TAKE_AWAY_DATA_MODEL", it) }
                viewModel?.selectedTime?.value?.let { bundle.putParcelable("TAKE_AWAY_TIME_MODEL", it) }
                viewModel?.poiDistanceModel?.value?.let { bundle.putParcelable(KEY_POI_DISTANCE_MODEL, it) }
                intent.putExtras(bundle)
                resultListener.onResult(intent)
                dismissAllowingStateLoss()
            }
        }

        // to current location
        binding.currentLocationButton.setOnClickListener {
            if (GoogleGpsManager.getInstance(it.context.applicationContext).isGpsAvailable()) {
                if (ActivityCompat.checkSelfPermission(it.context.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    requestLocation()
                } else {
                    requestLocationPermission()
                }
            } else {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, REQUEST_PICK_SETTINGS)
            }
        }
    }

    /**
     * Nothing is loaded unless the arguments hold a TAKE_AWAY_DATA_TIME_MODEL. initLocation runs
     * before loadTimeSlots because it may set regionChanged, and loadTimeSlots then skips building
     * the lists.
     */
    private fun initData() {
        val arguments = arguments
        if (arguments != null) {
            val takeAwayDataTimeModel: TakeAwayDataTimeModel? = arguments.getParcelable("TAKE_AWAY_DATA_TIME_MODEL")
            if (takeAwayDataTimeModel != null) {
                viewModel?.takeAwayDataTimeModel?.value = takeAwayDataTimeModel
                viewModel?.regionId?.value = arguments.getInt("regionId")
                viewModel?.cacheId?.value = arguments.getInt("")

                displayDate = arguments.getString("DISPLAY_DATE") ?: ""
                displayTime = arguments.getString("DISPLAY_TIME") ?: ""

                // The poi's own address is shown first. initLocation may then replace it with the
                // address in the PoiDistanceModel argument.
                if (arguments.getParcelable<PoiModel?>("poiModel") != null) {
                    viewModel?.poiModel?.value = arguments.getParcelable("poiModel")
                    viewModel?.displayAddress?.value = viewModel?.poiModel?.value?.displayAddress
                }

                initLocation()
                loadTimeSlots(takeAwayDataTimeModel)
            }
        }

        // The post runs after the sheet has been laid out, when the root's parent has
        // CoordinatorLayout params carrying a BottomSheetBehavior. It opens the sheet fully rather
        // than leaving it at its collapsed height. The checks skip this if the fragment was
        // removed before the post ran.
        view?.let { root ->
            root.post {
                if (activity != null && isAdded && !isDetached) {
                    val parent = root.parent as View
                    val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                    val behavior = params.behavior as BottomSheetBehavior<*>
                    if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    /**
     * The branches are checked in order, and only the first that matches runs: a poi from another
     * region, then a cached distance model, then a GPS-disabled flag, and otherwise a fresh
     * location request.
     */
    private fun initLocation() {
        val arguments = arguments ?: return
        val poiModel = arguments.getParcelable<PoiModel?>("poiModel")
        val poiDistanceModel = arguments.getParcelable<PoiDistanceModel?>("poi_distance_model")

        if (poiDistanceModel != null) {
            if (poiDistanceModel.displayAddress?.isNotEmpty() == true) {
                viewModel?.displayAddress?.value = poiDistanceModel.displayAddress
            }
        }

        // A poi whose regionId differs from the regionId argument zeroes both counts and marks the
        // location unavailable. The regionChanged observer then shows the overseas message.
        if (poiModel != null && poiModel.regionId != arguments.getInt("regionId")) {
            // 如果poiModel的region id和当前region id不一样了, 清除并重置所有的数据
            viewModel?.regionChanged?.value = true
            viewModel?.timeSlotCount?.value = 0
            viewModel?.dateCount?.value = 0
            viewModel?.locationUnavailable?.value = true
        } else if (poiDistanceModel != null) {
            // The cached distance is reused unless at least 900,000 ms have passed since the last
            // refresh. On the first call for a cache id, the elapsed time is 0, so no refresh
            // happens.
            if (getTimeSinceLocationRefresh() >= REFRESH_INTERVAL) {
                context?.let {
                    val lastCacheLocation =
                            GoogleGpsManager.getInstance(it.applicationContext).getBestLocation()
                    val distance = lastCacheLocation?.let { location ->
                        val mapParam = (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                            .getLocationCache().getLastCoordinates()
                        // The cached coordinates string must split on its comma into exactly two
                        // parts. Otherwise the distance is 0.0 and no new location is requested.
                        if (!mapParam.isNullOrEmpty() && mapParam.split(",").size == 2) {
                            DistanceUtil.Companion.getDistance(
                                mapParam.split(",")[1].toDouble(), mapParam.split(",")[0].toDouble(), location.longitude, location.latitude
                            )
                        } else 0.0
                    } ?: 0.0

                    // A device that has moved more than 200 units from the cached coordinates
                    // triggers a new location request. The cached PoiDistanceModel is still
                    // published below in the meantime.
                    if (distance > 200) {
                        requestLocation()
                    }
                }
            }

            if (poiDistanceModel.displayAddress?.isNotEmpty() == true) {
                viewModel?.displayAddress?.value = poiDistanceModel.displayAddress
            }
            viewModel?.poiDistanceModel?.value = poiDistanceModel
        } else if (arguments.getBoolean("is_gps_disabled")) {
            viewModel?.gpsDisabled?.value = true
            viewModel?.locationUnavailable?.value = true
            if (getTimeSinceGpsPrompt() >= REFRESH_INTERVAL) {
                binding.currentLocationButton.performClick()
            }
        } else {
            // With no distance model and no GPS flag, a location is requested right away, which
            // fills poiDistanceModel through the ViewModel.
            requestLocation()
        }
    }

    /**
     * Builds an insertion-ordered map from each date item to its time items, then picks the
     * selected date and time. It publishes counts, item lists and adapters to the ViewModel. A
     * date or period that fails to parse drops only that date, because the catch is inside the
     * loop.
     */
    private fun loadTimeSlots(takeAwayDataTimeModel: TakeAwayDataTimeModel?) {
        if (viewModel?.regionChanged?.value == true) {
            return
        }

        val dateMap = LinkedHashMap<TimePickerModel.Item, List<TimePickerModel.Item>>()
        if (takeAwayDataTimeModel?.timeSlot != null) {
            val locale = (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getLocale()
            // One Calendar of each kind is reused for every slot. today is realigned to each
            // slot's time of day before the difference is taken.
            val today = Calendar.getInstance()
            val dateCalendar = Calendar.getInstance()
            val startCalendar = Calendar.getInstance()
            val endCalendar = Calendar.getInstance()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val dateParser = SimpleDateFormat(
                decode(
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1,
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 2343).toChar(),
                    10 - (ViewConfiguration.getEdgeSlop() shr 16)
                ).intern(),
                locale
            )
            val timeParser = SimpleDateFormat("", locale)
            val displayTimeFormat = SimpleDateFormat(
                decode(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10,
                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                    5 - Color.red(0)
                ).intern(),
                locale
            )

            for (timeSlot in takeAwayDataTimeModel.timeSlot) {
                if (timeSlot.date != null) {
                    try {
                        dateCalendar.time = dateParser.parse(timeSlot.date)
                        // Copying the slot's hour, minute, second and millisecond into today
                        // leaves the difference in whole days. For example, a slot dated tomorrow
                        // gives exactly 86,400,000 ms, which is labelled tomorrow, and a slot two
                        // or more days out gets a formatted date.
                        today.set(Calendar.HOUR_OF_DAY, dateCalendar.get(Calendar.HOUR_OF_DAY))
                        today.set(Calendar.MINUTE, dateCalendar.get(Calendar.MINUTE))
                        today.set(Calendar.SECOND, dateCalendar.get(Calendar.SECOND))
                        today.set(Calendar.MILLISECOND, dateCalendar.get(Calendar.MILLISECOND))
                        val diff = dateCalendar.timeInMillis - today.timeInMillis
                        val dateText: String = if (diff >= 0L && diff < 86400000L) {
                            getString(R.string.today)
                        } else if (diff >= 86400000L && diff < 172800000L) {
                            getString(R.string.tomorrow)
                        } else {
                            val pattern = if (DateTextFormatter.isChineseLocale()) {
                                decode(
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 15,
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    TextUtils.indexOf("", "") + 5
                                ).intern()
                            } else {
                                decode(
                                    Color.argb(0, 0, 0, 0) + 20,
                                    (2168 - TextUtils.indexOf("", "")).toChar(),
                                    5 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                                ).intern()
                            }
                            CommonUtils.formatDate(
                                timeSlot.date,
                                pattern,
                                decode(
                                    Color.rgb(0, 0, 0) + 16777216,
                                    (2343 - Color.green(0)).toChar(),
                                    ExpandableListView.getPackedPositionChild(0L) + 11
                                ).intern(),
                                locale
                            )
                        }

                        // An optional first display slot goes to the head of the list with a null
                        // value and the flag set to true. The periods are then expanded after it.
                        val timeItems = ArrayList<TimePickerModel.Item>()
                        if (timeSlot.firstTimeSlotDisplay != null) {
                            timeItems.add(TimePickerModel.Item(timeSlot.firstTimeSlotDisplay, null, true))
                        }
                        if (timeSlot.timeSlotPeriod != null) {
                            for (period in timeSlot.timeSlotPeriod) {
                                if (period == null || period.startTime == null || period.endTime == null) {
                                    continue
                                }
                                startCalendar.time = timeParser.parse(period.startTime)
                                endCalendar.time = timeParser.parse(period.endTime)
                                // The loop includes the end time. A period from 11:00 to 11:30
                                // with an interval of 15 gives 11:00, 11:15 and 11:30, each shown
                                // in the display format and carrying the time parser's format as
                                // its value.
                                while (endCalendar >= startCalendar) {
                                    timeItems.add(
                                        TimePickerModel.Item(
                                            displayTimeFormat.format(startCalendar.time),
                                            timeParser.format(startCalendar.time),
                                            false
                                        )
                                    )
                                    startCalendar.add(Calendar.MINUTE, takeAwayDataTimeModel.interval)
                                }
                            }
                        }
                        // The key is a fresh Item built from the label and the raw date. Lookups
                        // later reuse the same key objects taken from dateItems.
                        dateMap[TimePickerModel.Item(dateText, timeSlot.date, false)] = timeItems
                    } catch (e: ParseException) {
                        Log.e("Error", e)
                    }
                }
            }

            val dateItems = ArrayList<TimePickerModel.Item>()
            for (entry in dateMap.entries) {
                dateItems.add(entry.key)
            }
            if (dateItems.isNotEmpty()) {
                var selectedDateIndex = -1
                var selectedTimeIndex = -1
                // The preselection first finds the date whose label equals displayDate, then the
                // time within that date whose label equals displayTime. If the time is not found,
                // it falls back to the first time of that date, and if the date is not found, to
                // the first date.
                if (displayDate.isNotEmpty()) {
                    for (i in 0 until dateItems.size) {
                        if (TextUtils.equals(dateItems[i].text, displayDate)) {
                            selectedDateIndex = i
                            break
                        }
                    }
                    if (selectedDateIndex >= 0) {
                        val times = dateMap[dateItems[selectedDateIndex]]
                        if (times != null) {
                            for (i in 0 until times.size) {
                                if (displayTime.isNotEmpty() && TextUtils.equals(times[i].text, displayTime)) {
                                    selectedTimeIndex = i
                                    break
                                }
                            }
                            if (times.isNotEmpty() && selectedTimeIndex < 0) {
                                selectedTimeIndex = 0
                            }
                        }
                    }
                }
                if (selectedDateIndex < 0) {
                    selectedDateIndex = 0
                }
                if (selectedTimeIndex < 0) {
                    selectedTimeIndex = 0
                }

                if (selectedDateIndex < dateItems.size) {
                    dateItems[selectedDateIndex].isSelected = true
                    viewModel?.dateItems?.value = dateItems
                    viewModel?.selectedDate?.value = dateItems[selectedDateIndex]

                    // A single date that is not today gives a date count of 0, and no date adapter
                    // is built. If there are two or more dates, or today alone, the count is the
                    // list size and the date list gets an adapter.
                    if (dateItems.size == 1 && dateItems[0].text != getString(R.string.today)) {
                        viewModel?.dateCount?.value = 0
                    } else {
                        viewModel?.dateCount?.value = dateItems.size
                        viewModel?.dateItems?.let { dateData ->
                            activity?.let { hostActivity ->
                                viewModel?.dateAdapter?.value = DateAdapter(dateData, object : DateAdapter.OnItemClickListener {
                                    // Picking another date shows that date's times and selects the
                                    // first of them. selectedDateIndex is the captured local
                                    // variable, so the change stays within this closure.
                                    override fun onItemClick(position: Int) {
                                        selectedDateIndex = position
                                        val selectedDate = dateItems[position]
                                        viewModel?.selectedDate?.value = selectedDate
                                        val selectedTimes = dateMap[selectedDate] ?: return
                                        viewModel?.timeSlotCount?.value = selectedTimes.size
                                        viewModel?.timeItems?.value = selectedTimes
                                        viewModel?.selectedTime?.value = selectedTimes.firstOrNull()
                                    }
                                }, hostActivity)
                                view?.post { binding.dateList.smoothScrollToPosition(selectedDateIndex) }
                            }
                        }
                    }

                    // The time list and adapter are built for the preselected date only. The
                    // adapter is also given that date's label, and the scroll to the preselected
                    // time is posted until after layout.
                    val times = dateMap[dateItems[selectedDateIndex]]
                    if (times != null && selectedTimeIndex < times.size) {
                        times[selectedTimeIndex].isSelected = true
                        viewModel?.timeSlotCount?.value = times.size
                        viewModel?.timeItems?.value = times
                        viewModel?.timeItems?.let { timeData ->
                            activity?.let { hostActivity ->
                                viewModel?.timeAdapter?.value = TimeAdapter(
                                    timeData,
                                    dateItems[selectedDateIndex].text,
                                    object : DateAdapter.OnItemClickListener {
                                        override fun onItemClick(position: Int) {
                                            viewModel?.selectedTime?.value = times[position]
                                        }
                                    },
                                    hostActivity
                                )
                                view?.post { binding.timeList.smoothScrollToPosition(selectedTimeIndex) }
                            }
                        }
                        viewModel?.selectedTime?.value = times[selectedTimeIndex]
                    }
                }
            }
        }
    }

    /**
     * Margins are set through CommonUtils.dispatch with context and the given number, then the two
     * views are laid out again. The walking leg decides the flag, the icon and the message.
     */
    private fun showWalkingDistance(poiDistanceModel: PoiDistanceModel) {
        (binding.mapImage
            .layoutParams as ConstraintLayout.LayoutParams).topMargin =
                CommonUtils.dispatch(arrayOf<Any?>(context, 50), -1099337556, 1099337559, 50) as Int
        binding.mapImage.requestLayout()

        (binding.locationInfoLayout.layoutParams as ConstraintLayout.LayoutParams)
            .topMargin = CommonUtils.dispatch(arrayOf<Any?>(context, 16), -1099337556, 1099337559, 16) as Int
        binding.locationInfoLayout.requestLayout()

        val walking = poiDistanceModel.walking
        // A walking leg with both distance and time equal to -1 means the pickup place is too far,
        // and only the far message is shown.
        if (walking != null && walking.distanceInMeters == -1 && walking.timeInSeconds == -1) {
            viewModel?.tooFar?.value = true
            viewModel?.distanceMessage?.value = getString(R.string.takeaway_distance_message_far)
            viewModel?.walkingIcon?.value = R.drawable.icon_walking_r
        } else {
            // A walk over 15 * 60 = 900 seconds marks the place as too far, switches to the red
            // walking icon and shows a toast. For example, 901 s counts as too far, while 900 s
            // does not.
            if (walking.timeInSeconds > 15 * 60) {
                viewModel?.tooFar?.value = true
                viewModel?.walkingIcon?.value = R.drawable.icon_walking_r
                Toast.makeText(context, getString(R.string.takeaway_distance_message_far), Toast.LENGTH_SHORT).show()
            } else {
                viewModel?.tooFar?.value = false
                viewModel?.walkingIcon?.value = R.drawable.icon_walking
            }

            viewModel?.walkingIcon?.value?.let { id -> binding.walkingDistanceText.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0) }

            // Distances over 100 get the formatted distance with the formatted time in
            // parentheses. Anything up to 100 shows a fixed "<" string built from the value 100.
            if (walking.distanceInMeters > 100) {
                viewModel?.distanceMessage?.value =
                        "${WalkingDistanceDialog.formatDistance(context?.applicationContext, walking)}(${
                            WalkingDistanceDialog.formatTime(
                                context?.applicationContext,
                                walking
                            )
                        })"
            } else {
                val value = getString(R.string.phone_layer_walking_distance_m, 100)
                viewModel?.distanceMessage?.value = getString(R.string.phone_layer_walking_distance_a, "<$value")
            }
        }
    }

    /**
     * The work goes to the ViewModel, which later signals locationRefreshed or a new
     * poiDistanceModel through the observers.
     */
    private fun requestLocation() {
        if (context == null) {
            return
        }

        viewModel?.requestLocation(context!!)
    }

    /**
     * The map opens only when the arguments hold a poi. It opens either Sr2MapActivity, when the
     * host is a NorviTixSuperActivity, or an ACTION_VIEW intent for a web map URI built from the
     * poi's coordinates, name and other-language name.
     */
    private fun openMap() {
        val arguments = arguments
        if (arguments != null) {
            val poiModel = arguments.getParcelable<PoiModel>("poiModel")
            if (poiModel != null) {
                if (!"googlePlayProdAssetDelivery".contains("")) {
                    if (activity is NorviTixSuperActivity) {
                        Sr2MapActivity.Companion.start(activity!! as AppCompatActivity, poiModel)
                    }
                } else {
                    val uri = Uri.parse(
                        "http://api.map.baidu.com/marker?location=" + poiModel.mapLatitude + "," + poiModel.mapLongitude + "&title=" + poiModel.name + "&content=" + poiModel.nameOtherLang + "&output=html"
                    )
                    val uriIntent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(uriIntent)
                }
            }
        }
    }

    /**
     * Asks for both fine and coarse location. onRequestPermissionsResult handles the answer under
     * REQUEST_PICK_PHONE_LOCATION.
     */
    private fun requestLocationPermission() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_PICK_PHONE_LOCATION)
    }

    /**
     * Returns the milliseconds since the stored GPS prompt time for this cache id. If none is
     * stored (the value -1), it stores the current time and returns 0, so the first check never
     * passes the 15-minute threshold.
     */
    private fun getTimeSinceGpsPrompt(): Long {
        val arguments = arguments ?: return 0L
        val cacheId = arguments.getInt("")
        val ts: Long = (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
            .getLocationCache().getGpsPromptTimestamp(cacheId)
        return if (ts > -1L) {
            System.currentTimeMillis() - ts
        } else {
            (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                .getLocationCache().saveGpsPromptTimestamp(cacheId)
            0L
        }
    }

    /**
     * Works like getTimeSinceGpsPrompt for the location timestamp, but the first call also updates
     * the cached location before saving the time. The caller therefore sees 0 and keeps the cached
     * distance.
     */
    private fun getTimeSinceLocationRefresh(): Long {
        val arguments = arguments ?: return 0L
        val cacheId = arguments.getInt("")
        val ts: Long = (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
            .getLocationCache().getLocationTimestamp(cacheId)
        return if (ts > -1L) {
            System.currentTimeMillis() - ts
        } else {
            (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                .getLocationCache().updateLocation(context)
            (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                .getLocationCache().saveLocationTimestamp(cacheId)
            0L
        }
    }

    /**
     * The observers use this fragment as lifecycle owner, so they stop when it is destroyed. The
     * boolean flags are set back to false once handled, so each event acts once even if the
     * activity-scoped LiveData redelivers it.
     */
    private fun observeViewModel() {

        viewModel?.showLocationMessage?.observe(this) {
            if (it == true) {
                viewModel?.showLocationMessage?.value = false
                Toast.makeText(
                    context,
                    "${getString(R.string.takeaway_checkout_location_message)} ${getString(R.string.takeaway_checkout_location_message_2)}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // After a location refresh, the app's location cache is updated and its timestamp saved.
        // The next getTimeSinceLocationRefresh then measures from this moment.
        viewModel?.locationRefreshed?.observe(this) {
            if (it == true) {
                viewModel?.locationRefreshed?.value = false
                (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                    .getLocationCache().updateLocation(context)
                arguments?.let { args ->
                    (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                        .getLocationCache().saveLocationTimestamp(args.getInt(""))
                }
            }
        }

        // Any non-empty distance message means a location was resolved, which clears the
        // unavailable state set by initLocation.
        viewModel?.distanceMessage?.observe(this) {
            if (!it.isNullOrEmpty()) {
                viewModel?.locationUnavailable?.value = false
            }
        }

        // The margin is computed from 10, and both views are changed only if the map's current top
        // margin differs. This avoids extra layout passes when the value is set again.
        viewModel?.gpsDisabled?.observe(this) {
            if (it == true) {
                (binding.mapImage
                    .layoutParams as ConstraintLayout.LayoutParams).apply {
                    val newTopMargin = CommonUtils.dispatch(arrayOf<Any?>(context, 10), -1099337556, 1099337559, 10) as Int
                    if (topMargin != newTopMargin) {
                        topMargin = newTopMargin
                        binding.mapImage.requestLayout()
                        (binding.locationInfoLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin = newTopMargin
                        binding.locationInfoLayout.requestLayout()
                    }
                }
            }
        }

        // The overseas message and the margins are set only while no overseas message exists yet.
        // This keeps them from being set again on a repeated true.
        viewModel?.regionChanged?.observe(this) {
            if (it == true) {
                if (viewModel?.overseasMessage?.value.isNullOrEmpty()) {
                    val context = context
                    val arguments = arguments
                    val poiModel = arguments?.getParcelable<PoiModel?>("poiModel")
                    if (context != null && poiModel != null) {
                        val regionName = RegionManager.getInstance(context.applicationContext)
                            .getRegionName(poiModel.regionId)
                        viewModel?.overseasMessage?.value = context.getString(R.string.phone_layer_overseas_message, regionName)
                    }

                    (binding.mapImage.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                            CommonUtils.dispatch(arrayOf<Any?>(this.context, 10), -1099337556, 1099337559, 10) as Int
                    binding.mapImage.requestLayout()
                    (binding.locationInfoLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                            CommonUtils.dispatch(arrayOf<Any?>(this.context, 10), -1099337556, 1099337559, 10) as Int
                    binding.locationInfoLayout.requestLayout()
                }
            }
        }

        // Only the first non-null distance is shown. A Scan2OrderActivity host also gets the same
        // model, so the activity and the sheet agree on the distance.
        viewModel?.poiDistanceModel?.observe(this) {
            if (isFirstDistance) {
                if (it != null) {
                    isFirstDistance = false
                    showWalkingDistance(it)
                    if (activity is Scan2OrderActivity) {
                        (activity as Scan2OrderActivity).setPoiDistanceModel(it)
                    }
                }
            }
        }
    }

    /**
     * Only the first grant result is checked. If location is granted, a location is requested only
     * when GPS is also on, and any other answer shows the permission-denied dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_PICK_PHONE_LOCATION) {
            context?.let {
                if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (GoogleGpsManager.getInstance(it.applicationContext).isGpsAvailable()) {
                        requestLocation()
                    }
                } else {
                    PermissionDialogHelper.showPermissionDeniedDialog(activity, false, -1)
                }
            }
        }
    }

    /**
     * Handles the return from the location settings screen. If GPS is now on and permission is
     * granted, a location is requested. If permission is missing, it is asked for, and if GPS is
     * still off with permission granted, nothing more happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_PICK_SETTINGS -> {
                context?.let {
                    val isGPS = GoogleGpsManager.getInstance(it.applicationContext).isGpsAvailable()
                    if (isGPS && ActivityCompat.checkSelfPermission(it.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        requestLocation()
                        // This path returns early, so super is called here. Each path through the
                        // method therefore reaches super exactly once.
                        super.onActivityResult(requestCode, resultCode, data)
                        return
                    }

                    if (ActivityCompat.checkSelfPermission(it.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        requestLocationPermission()
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The ViewModel belongs to the activity, so it is reset before the dialog closes. Without the
     * reset, the next sheet shown in the same activity would start with this sheet's lists, picks
     * and flags.
     */
    override fun onDismiss(dialog: DialogInterface) {

        viewModel?.reset()

        super.onDismiss(dialog)
    }
}
