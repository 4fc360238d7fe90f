/*
 * Holds the state for a paged premium list of PoiModel entries: query parameters, filter groups,
 * the filter bar, and the theme colors and drawables the screen binds to. pagingData builds a
 * Pager whose paging source reads selectedParams when it is created and is handed the private
 * mutable flows for the list response, filter options, filter groups and selection events. The
 * filter methods rewrite _filterGroups from copies of the current groups. applyParams turns
 * selected options of param-based groups into selectedParams entries, which the next paging source
 * then uses. applyPageConfig overrides the resource-based theme defaults with page metadata, but
 * only for a light theme.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.PageConfigPartnerModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.ShareMessageModel
import com.norvitix.android.network.models.Sr1ListPoiModel
import com.norvitix.android.network.services.BookingService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.sr1.list.items.BannerHeaderItemV2
import com.norvitix.android.ui.enums.ThemeEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.BindingAdapters
import unnamed.FilterGroupItems.FilterGroupModel
import unnamed.PremiumSr1PagingSource
import java.util.Locale

class PremiumPoiSr1ViewModel(application: Application) : AndroidViewModel(application) {

    // ---- State: params & filters ----

    val selectedParams: MutableLiveData<HashMap<String, String>?> = MutableLiveData(HashMap())

    /**
     * Starts null; the two filter methods always store a non-null list, turning a null value into
     * an empty one.
     */
    private val _filterGroups = MutableStateFlow<List<FilterGroupModel>?>(null)
    val filterGroups: StateFlow<List<FilterGroupModel>?> = _filterGroups.asStateFlow()

    private val _filterOptions = MutableStateFlow<List<FilterBarOptionModel>?>(null)
    val filterOptions: StateFlow<List<FilterBarOptionModel>?> = _filterOptions.asStateFlow()

    /**
     * No replay and no extra buffer, so a collector only sees emissions made while it is
     * subscribed, and nothing is kept for later collectors.
     */
    private val _selectionEvents = MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 0)
    val selectionEvents: SharedFlow<Boolean> = _selectionEvents.asSharedFlow()

    val initFlag = MutableLiveData<Boolean>(false)

    // ---- State: response data ----

    private val _sr1List = MutableStateFlow<Sr1ListPoiModel?>(null)
    /**
     * Only handed to the paging source in pagingData; nothing else in this class sets it, and the
     * same holds for filterOptions and selectionEvents.
     */
    val sr1List: StateFlow<Sr1ListPoiModel?> = _sr1List.asStateFlow()

    val photos = MutableLiveData<List<PhotoModel>>()

    // The filtered photo list is computed but no banner item is produced from it
    val bannerItem: LiveData<BannerHeaderItemV2?> = photos.map { photoList ->
        val list = if ((photoList?.size ?: 0) > 1) photoList else null
        list?.let {
            ArrayList<PhotoModel>().apply {
                it.forEachIndexed { index, photo ->
                    if (index == 0) {
                        if (photo?.logoUrls?.full == null || it.size < 4) {
                            add(photo)
                        }
                    } else {
                        add(photo)
                    }
                }
            }
        }
        null
    }

    val tintColor = MutableLiveData<Int>()
    val themeId = MutableLiveData(ThemeEnum.DARK.value()) // Default: DARK
    val screenTitle = MutableLiveData<String?>()

    val hasLoaded = MutableLiveData<Boolean>()
    // Set by the head fragment and the activity: how many banners the header shows and whether
    // the header has collapsed.
    val bannerCount = MutableLiveData<Int>()
    val headerCollapsed = MutableLiveData<Boolean>()
    val shareMessage = MutableLiveData<ShareMessageModel?>()

    // ---- Pager ----

    fun pagingData(): Flow<PagingData<PoiModel>> {
        // Each call builds a separate Pager with its own cache in viewModelScope.
        val pageSize = PAGE_SIZE
        val config = PagingConfig(
            pageSize = pageSize,
            initialLoadSize = pageSize,
        )
        // The factory runs whenever the pager needs a fresh source (first load and every
        // invalidation), so it creates a new BookingService each time and reads the selectedParams
        // map as it is at that moment; params changed by applyParams only reach the request on the
        // next source.
        return Pager(
            config = config,
            pagingSourceFactory = {
                val service =
                    RetrofitModule().createApiService(
                        getApplication<Application>().applicationContext,
                        BookingService::class.java,
                    )
                PremiumSr1PagingSource(
                    bookingService = service,
                    apiParams = selectedParams.value,
                    sr1ListPoiModelStateFlow = _sr1List,
                    filterBarStateFlow = _filterOptions,
                    filterBarStateItemUIFlow = _filterGroups,
                    resultEmptyStateFlow = _selectionEvents,
                )
            },
        ).flow.cachedIn(viewModelScope)
    }

    // ---- Theme: Background & content colors ----

    val backgroundColor = MutableLiveData(application.resources.getColor(R.color.premium_bg))
    /**
     * Default overlay; for a light theme with a page background color, applyPageConfig replaces it
     * with that color plus the B3 alpha.
     */
    val overlayColor = MutableLiveData(
        application.resources.getColor(
            R.color.black_70_transparent,
        ),
    )
    val itemTextColor =
        MutableLiveData(application.resources.getColor(R.color.premium_gold_text))

    /**
     * Default item text color with the B3 alpha already in place; applyPageConfig derives its
     * override the same way, by inserting B3 after '#'.
     */
    val itemTextColorAlpha = MutableLiveData(
        BindingAdapters.parseColorOrDefault(
            "#B3FFE8A3",
            application.applicationContext,
        ),
    )

    // ---- Theme: Button Color ----

    val buttonColor = MutableLiveData(application.resources.getColor(R.color.premium_bg))
    val buttonTextColor =
        MutableLiveData(
            application.resources.getColor(R.color.premium_gold_text),
        )

    // ---- Theme: Title bar ----

    val titleBarTitleColor =
        MutableLiveData(application.resources.getColor(R.color.w))
    val titleBarBackgroundColor =
        MutableLiveData(application.resources.getColor(R.color.premium_bg))
    /**
     * Starts as a transparent ColorDrawable; applyPageConfig may replace it first with the title
     * bar color and then with a downloaded image.
     */
    val titleBarBackgroundDrawable =
        MutableLiveData<Drawable>(
            ColorDrawable(
                application.resources.getColor(
                    R.color.transparent,
                ),
            ),
        )

    // ---- Theme: Booking widget ----

    val bookingWidgetDrawable =
        MutableLiveData<Drawable?>(
            application.getDrawable(R.drawable.premium_poi_sr1_bg),
        )

    /**
     * Starts true; the color overrides in applyPageConfig run only when metadata sets it to false.
     */
    val isDarkTheme = MutableLiveData<Boolean?>(true)

    val pageConfig = MutableLiveData<PageConfigPartnerModel?>()

    // ---- Filter: visibility ----

    val isFilterVisible = MutableLiveData<Boolean?>()
    val isFilterEnabled = MutableLiveData(true)

    // ---- Methods ----

    fun setSelectedFilterByKey(key: String?, selected: Boolean) {
        // Work on copies of the current groups
        val previousGroups = _filterGroups.value?.let { groups ->
            ArrayList<FilterGroupModel>().apply {
                // Each group is replaced by it.copy(it) before any change, and the changed list is
                // what gets stored.
                groups.forEach { add(it.copy(it)) }
            }
        } ?: ArrayList()

        // Keys compare case-insensitively, and a null key matches groups whose key is also null;
        // only the first match changes, e.g. key "Price" with groups "price" then "PRICE" sets
        // only "price".
        previousGroups
            .filter { it?.key?.lowercase() == key?.lowercase() }
            .apply {
                if (isNotEmpty()) {
                    get(0).isSelected = selected
                }
            }

        _filterGroups.value = previousGroups
    }

    fun selectFilterGroup(headers: FilterGroupModel, single: Boolean?) {
        // Work on copies of the current groups
        val previousGroups = _filterGroups.value?.let { groups ->
            ArrayList<FilterGroupModel>().apply {
                groups.forEach { add(it.copy(it)) }
            }
        } ?: ArrayList()

        // headers is only read, never written; the copy with the same lowercased key gets
        // isExpanded = single whenever single is non-null, so false also collapses it.
        val headerKey = headers.key?.lowercase()

        // Set the expanded state on the matching group
        single?.let { collapsed ->
            previousGroups
                .firstOrNull { it.key?.lowercase() == headerKey }
                ?.apply { isExpanded = collapsed }
        }

        // updatedGroups is a new list holding the same group objects as previousGroups, minus the
        // header, so changes made through it below land in previousGroups, which is what gets
        // stored.
        val updatedGroups = previousGroups
            .filter { it.key?.lowercase() != headerKey }
            .toMutableList()

        // Only single == true touches the other groups. E.g. header A single-choice, B
        // single-choice, C not: C is collapsed and its options cleared, while B keeps its state.
        if (single == true) {
            // Collapse the other groups, unless both are single-choice, and clear their option selections
            updatedGroups
                .filter { it.key?.lowercase() != headerKey }
                .filter { !(it.singleChoice == true && headers.singleChoice == true) }
                .forEach {
                    it.isExpanded = false
                    it.options?.forEach { option -> option.selected = false }
                }
        }

        // Each option of the stored copy takes the selected flag of the first same-named option in
        // headers; options with no name match keep their flag, e.g. copy has X and Y, headers has
        // X selected: X becomes selected, Y stays as it was.
        val selectedHeaderIdx = previousGroups.indexOfFirst { it?.key?.lowercase() == headerKey }
        if (selectedHeaderIdx >= 0) {
            val updatedHeader = previousGroups[selectedHeaderIdx]
            updatedHeader.options?.forEach { option ->
                headers.options?.filter { it.name == option.name }?.let {
                    if (it.isNotEmpty()) {
                        option.selected = it[0].selected
                    }
                }
            }
        }

        _filterGroups.value = previousGroups
    }

    /**
     * Does nothing while _filterGroups is null. Otherwise the held map is cleared and refilled in
     * place, without setting a new LiveData value, so observers are not notified; the map is read
     * when the next paging source is created. If selectedParams holds null, every put is skipped.
     */
    fun applyParams(map: HashMap<String, String>) {
        _filterGroups.value?.let { groups ->
            selectedParams.value?.clear()
            selectedParams.value?.putAll(map)
            groups.forEach { categoryItem ->
                if (categoryItem.isParamBased == true) {
                    val options = categoryItem.options
                    if (options.isNullOrEmpty().not() == true) {
                        // Selected options of one group merge into one entry: the key comes from
                        // the last selected option whose searchKey splits into two parts, and the
                        // values are comma-joined, e.g. "type=hotel" and "type=villa" give type ->
                        // "hotel,villa".
                        var key: String? = ""
                        var value: String? = ""
                        val builder = StringBuilder()
                        options?.forEach { optionItem ->
                            if (optionItem.selected) {
                                // Splits on every "=", so "a=b=c" gives three parts and that
                                // option is skipped.
                                val split = optionItem.searchKey.split("=")
                                if (split.size == 2) {
                                    key = split[0]
                                    if (builder.isNotEmpty()) {
                                        builder.append(",")
                                    }
                                    builder.append(split[1])
                                }
                            }
                        }
                        value = builder.toString()
                        // put replaces any entry with the same key copied from map, so group
                        // selections win over the passed-in values.
                        selectedParams.value?.put(key ?: "", value)
                    } else {
                        // A group without options contributes its own searchKey, e.g. "open=true"
                        // becomes open -> "true".
                        categoryItem.searchKey.split("=").let {
                            if (it.size == 2) {
                                selectedParams.value?.put(it[0], it[1])
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * pageConfig always takes config, null included; the rest runs only when metadata is present,
     * and a null or empty string keeps the current value of that field.
     */
    fun applyPageConfig(config: PageConfigPartnerModel?) {
        pageConfig.value = config
        config?.metadata?.let { metadata ->
            isDarkTheme.value = metadata.isDarkTheme

            // Only an explicit false applies overrides; true or null keeps the resource defaults,
            // though isDarkTheme is still set to that value.
            if (metadata.isDarkTheme == false) {
                // The overlay inserts B3 after '#', e.g. "#1A2B3C" becomes "#B31A2B3C", while the
                // background uses the color as given.
                metadata.pageBackgroundColor?.takeIf { it.isNotEmpty() }?.let { color ->
                    overlayColor.value = BindingAdapters.parseColorOrDefault(
                        color.replace("#", "#B3"),
                        getApplication<Application>().applicationContext,
                    )
                    backgroundColor.value = BindingAdapters.parseColorOrDefault(
                        color,
                        getApplication<Application>().applicationContext,
                    )
                }

                metadata.itemTextColor?.takeIf { it.isNotEmpty() }?.let {
                    itemTextColor.value = BindingAdapters.parseColorOrDefault(
                        it,
                        getApplication<Application>().applicationContext,
                    )
                    itemTextColorAlpha.value = BindingAdapters.parseColorOrDefault(
                        metadata.itemTextColor.replace("#", "#B3"),
                        getApplication<Application>().applicationContext,
                    )
                }

                metadata.buttonColor?.takeIf { it.isNotEmpty() }?.let {
                    buttonColor.value = BindingAdapters.parseColorOrDefault(
                        it,
                        getApplication<Application>().applicationContext,
                    )
                }

                metadata.buttonTextColor?.takeIf { it.isNotEmpty() }?.let {
                    metadata.buttonTextColor.let {
                        buttonTextColor.value = BindingAdapters.parseColorOrDefault(
                            it,
                            getApplication<Application>().applicationContext,
                        )
                    }
                }

                metadata.titleBarTitleContentColor?.takeIf { it.isNotEmpty() }?.let {
                    titleBarTitleColor.value = BindingAdapters.parseColorOrDefault(
                        it,
                        getApplication<Application>().applicationContext,
                    )
                }

                metadata.titleBarBackgroundColor?.takeIf { it.isNotEmpty() }?.let {
                    titleBarBackgroundColor.value = BindingAdapters.parseColorOrDefault(
                        it,
                        getApplication<Application>().applicationContext,
                    )
                    // Reads back the parsed color so the title bar drawable matches it.
                    titleBarBackgroundColor.value?.let { color ->
                        titleBarBackgroundDrawable.value = ColorDrawable(color)
                    }
                }

                metadata.bookingWidgetImage?.takeIf { it.isNotEmpty() }?.let {
                    // Loads through the application context, so the request is not tied to any
                    // screen's lifecycle; Glide calls onResourceReady on the main thread, where
                    // setting value is allowed.
                    Glide.with(getApplication<Application>().applicationContext).asDrawable()
                        .load(it)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?,
                            ) {
                                bookingWidgetDrawable.value = resource
                            }

                            // Nothing is reset here, so the last delivered drawable stays in
                            // bookingWidgetDrawable.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                // no-op
                            }
                        })
                }

                // Runs after the title bar color, so when both are given, the image replaces the
                // ColorDrawable once it arrives.
                metadata.titleBarBackgroundImage?.takeIf { it.isNotEmpty() }?.let {
                    Glide.with(getApplication<Application>().applicationContext).asDrawable()
                        .load(it)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?,
                            ) {
                                titleBarBackgroundDrawable.value = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                // no-op
                            }
                        })
                }
            }
        }
    }

    companion object {
        /**
         * Used for both page size and initial load size, so the first load asks for 20 items
         * rather than the Paging default of three pages.
         */
        const val PAGE_SIZE = 20
    }
}
