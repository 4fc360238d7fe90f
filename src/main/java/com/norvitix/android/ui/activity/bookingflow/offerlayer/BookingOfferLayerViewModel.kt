package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.R
import com.norvitix.android.network.BookingMenuFilterOptionModel
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.BookingMenuRootListingModel
import com.norvitix.android.network.models.MenuOfferAlertModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TMOfferModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.StringResolver
import unnamed.TilesList

class BookingOfferLayerViewModel(application: Application) :
    AndroidViewModel(application) {

    var availableSlots = 0
    var maxQuantity = 0

    var primaryClickListener: View.OnClickListener? = null

    private var priceAmount = 0.0

    var secondaryClickListener: View.OnClickListener? = null

    // IO dispatcher context named after this class for background work
    private val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName(javaClass.name)

    val seatCount = MutableLiveData<Int?>()
    val loadingData = MutableLiveData<Boolean?>()
    val availableData = MutableLiveData<Boolean?>()
    val offerCountData = MutableLiveData<Int?>()
    val loadingState = MutableLiveData<Boolean?>()
    /**
     * A plain list, not LiveData, so changes to it notify no observer.
     */
    val menuItems = ArrayList<BookingMenuModel?>()
    val snapshotData = MutableLiveData<Boolean?>()
    val enabledState = MutableLiveData<Boolean?>()
    val positionData = MutableLiveData<Int>()
    val indexData = MutableLiveData<Int?>()
    val poi = MutableLiveData<PoiModel?>()
    val rawText = MutableLiveData<String?>()
    /**
     * LiveData.map runs TextMapper only while formattedText is observed, and only when rawText
     * changes.
     */
    val formattedText: LiveData<String?> = rawText.map(TextMapper(application))
    val availableText = MutableLiveData<String?>()
    val seatCountText = MutableLiveData<String?>()

    // Singular or plural seat label for the seat count text
    val seatCountLabel: LiveData<String?> = seatCountText.map { text: String? ->
        if (text != null) {
            // seatCountText must hold a base-10 integer string, since toInt throws
            // NumberFormatException on anything else, such as "" or "2 seats".
            val number = text.toInt()
            // Only counts above 1 take the plural string, so "3" gives the seats text while "1",
            // "0" and negative counts get the singular one.
            if (number > 1) {
                return@map StringResolver.format(
                    this,
                    R.string.tablemap_booking_seats_number,
                    *arrayOf<Any?>(number)
                )
            } else {
                return@map StringResolver.format(
                    this,
                    R.string.tablemap_booking_seat_number,
                    *arrayOf<Any?>(number)
                )
            }
        }
        // A null count text maps to a null label and not to a zero-seat string.
        null
    }

    val filterOptions = MutableLiveData<ArrayList<BookingMenuFilterOptionModel?>?>()
    val offersLive = MutableLiveData<ArrayList<TMOfferModel?>?>()
    val rootListing = MutableLiveData<BookingMenuRootListingModel?>()
    val selectedIndexList = ArrayList<Int>()
    val dataReadyData = MutableLiveData<Boolean?>()
    val flipData = MutableLiveData<Boolean?>()
    val noticeData = MutableLiveData<String?>()
    val noticeTextLive = MutableLiveData<String?>()
    val slotCount = MutableLiveData<Int>()
    val actionEnabled = MutableLiveData<Boolean>()
    val menuUpdateFlow = MutableLiveData<Boolean>()
    /**
     * Observers of confirmData get false at once, while cancelData delivers nothing until it is
     * first set.
     */
    var confirmData = MutableLiveData<Boolean>(false)
    var cancelData = MutableLiveData<Boolean>()
    var currencyPrefix = MutableLiveData<String>()
    var priceText = MutableLiveData<String>()
    var priceData = MutableLiveData<Double>()
    val periodData = MutableLiveData<Int>()
    /**
     * All three selection indices start at -1, outside any valid list index.
     */
    var firstSelectedIndex = -1
    private var pendingOfferIndex = -1
    private var activeOfferIndex = -1
    private var focusLabelTextColors = HashMap<Int?, Int?>()
    private var defaultCurrency = "HK$"
    private val stepEnabled = MutableLiveData<Boolean>(false)
    private val connecting = MutableLiveData<Boolean>()
    private val isRefreshing = MutableLiveData<Boolean?>()
    private val emptyState = MutableLiveData<Boolean>()
    private val errorState = MutableLiveData<Boolean>()

    /**
     * With no replay and no buffer, emit suspends until every collector takes the value, and a
     * value emitted while nothing collects is dropped.
     */
    private val offerAlertEvents = MutableSharedFlow<MenuOfferAlertModel?>()

    val offerAlertFlow = offerAlertEvents.asSharedFlow()

    /**
     * Null means no list yet, which differs from an empty list. StateFlow skips a new value equal
     * to the current one, so a list that compares equal does not reach collectors.
     */
    private val offerPageMutable =
        MutableStateFlow<List<TilesList.TileItem?>?>(null as List<TilesList.TileItem?>?)

    val offerPageState: StateFlow<List<TilesList.TileItem?>?> = offerPageMutable.asStateFlow()
    private val menuSuggestionsLive = MutableLiveData<ArrayList<MenuOfferAlertModel?>?>()

    private val filterEvents = MutableSharedFlow<BookingMenuFilterOptionModel?>()

    val filterSharedFlow = filterEvents.asSharedFlow()

    private val filterItemMutable =
        MutableStateFlow<List<TilesList.FilterItem?>?>(null as List<TilesList.FilterItem?>?)

    val filterItemState: StateFlow<List<TilesList.FilterItem?>?> = filterItemMutable.asStateFlow()

    /**
     * Held in a field so the same listener instance always forwards offer changes to
     * handleOfferChange.
     */
    private val durationHolder = TilesList.OfferChangeListener { i, id ->
        this@BookingOfferLayerViewModel.handleOfferChange(i, id)
    }
    private val menuAlertEvents = MutableSharedFlow<MenuOfferAlertModel?>()

    val menuAlertFlow = menuAlertEvents.asSharedFlow()

    /**
     * Held in a field so the same listener instance always forwards selections to handleSelection.
     */
    private val separatorState = TilesList.SelectionListener { i, i2, str, i3 ->
        this@BookingOfferLayerViewModel.handleSelection(i, i2, str, i3)
    }
    private val menuUpdateEvents = MutableSharedFlow<BookingMenuModel?>()

    val menuUpdates = menuUpdateEvents.asSharedFlow()

    private val menuRefreshEvents = MutableSharedFlow<BookingMenuModel?>()

    val menuRefreshes = menuRefreshEvents.asSharedFlow()

    private val suggestionEvents = MutableSharedFlow<BookingMenuModel?>()

    val menuSuggestionFlow = suggestionEvents.asSharedFlow()

    private val suggestionRefreshEvents = MutableSharedFlow<BookingMenuModel?>()

    val suggestionRefreshes = suggestionRefreshEvents.asSharedFlow()

    private val suggestionTextEvents = MutableSharedFlow<String?>()

    val suggestionTexts = suggestionTextEvents.asSharedFlow()

    private val listStateMutable =
        MutableStateFlow<List<TilesList.MenuItem?>?>(null as List<TilesList.MenuItem?>?)

    val listStateFlowPublic: StateFlow<List<TilesList.MenuItem?>?> = listStateMutable.asStateFlow()

    private val positionEvents = MutableSharedFlow<Int?>()

    val positionFlow = positionEvents.asSharedFlow()

    private val flipEvents = MutableSharedFlow<Int?>()

    val flipFlow = flipEvents.asSharedFlow()

    private val priceMutable =
        MutableStateFlow<List<TilesList.RowItem?>?>(null as List<TilesList.RowItem?>?)

    val priceStateFlowPublic: StateFlow<List<TilesList.RowItem?>?> = priceMutable.asStateFlow()
}
