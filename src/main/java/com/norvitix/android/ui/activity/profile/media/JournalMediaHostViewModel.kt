/*
 * Abstract view model behind a media host screen that loads a user's profile into a country list,
 * derives display names from it and keeps an immutable list of tabs in a state flow. loadCountries
 * fills countries and firstRegionId from a network callback, and countryNames follows countries
 * through a LiveData map. buildTabs has to run before selectTab or updateTabLabel, because both
 * rebuild from the current tab list and store an empty list while it is still null. Tab clicks
 * emit their index on selectionEvents, and subclasses supply tabTitles and reload.
 */
package com.norvitix.android.ui.activity.profile.media

import android.app.Application
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.UserProfileModel
import com.norvitix.android.network.store.ProfileStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.norvitix.android.ui.activity.profile.Util
import unnamed.MediaTabs
import unnamed.StringUtils
import unnamed.ToastUtils

abstract class JournalMediaHostViewModel(application: Application) :
    AndroidViewModel(application) {

    companion object {
        const val LIMIT = 8
    }

    val regionId = MutableLiveData<Int>()
    val firstRegionId = MutableLiveData<Int>()
    val statusMessage = MutableLiveData<String>()
    val countries = MutableLiveData<ArrayList<CountryModel>>()
    val userId = MutableLiveData<String>()
    val countryIdText = MutableLiveData<String>()
    val deeplink = MutableLiveData<Boolean>()
    // The binding's country row (linearLayout) hides for a deep-link entry (the list's fromDeeplink twin).
    fun dstDuration(): MutableLiveData<Boolean> = deeplink
    val showEmptyState = MutableLiveData<Boolean>(false)
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Recomputed whenever countries changes. A null list gives an empty name list, and names keep
     * the order of countries.
     */
    val countryNames: LiveData<ArrayList<String>> = countries.map {
        val arr = ArrayList<String>()
        val context = getApplication<Application>().applicationContext
        val regionManager = RegionManager.getInstance(context)
        it?.forEach {
            arr.add(Util.getCountryName(regionManager, context, it.countryId))
        }
        arr
    }

    private val tabs = MutableStateFlow<List<MediaTabs.Tab>?>(null)
    val tabsState: StateFlow<List<MediaTabs.Tab>?> = tabs.asStateFlow()

    private val selections = MutableSharedFlow<Int>()
    val selectionEvents: SharedFlow<Int> = selections.asSharedFlow()

    /**
     * isLoading turns true before the request and false in both callbacks. A missing regionId is
     * sent as 0, and a missing userId falls back to ProfileStore.getOrUserId().
     */
    fun loadCountries() {
        isLoading.value = true
        val region = regionId.value ?: 0
        UserProfileModel.getProfileWithSsoId(
            region,
            userId.value ?: ProfileStore.getOrUserId(),
            object : IResponseHandler<UserProfileModel> {
                override fun onSuccess(statusCode: Int, errorCode: Int, bytes: ByteArray?, response: UserProfileModel?) {
                    isLoading.value = false
                    // When the response or its activeVideoCountryCodes is null, countries and
                    // firstRegionId keep their previous values and observers get no update.
                    response?.activeVideoCountryCodes?.let {
                        countries.value = Util.dispatch(
                            arrayOf<Any>(getApplication<Application>().applicationContext, it),
                            -971868762,
                            971868764,
                            System.currentTimeMillis().toInt()
                        ) as ArrayList<CountryModel>?
                        firstRegionId.value = countries.value?.firstOrNull()?.regionId ?: 0
                    }
                }

                // Failure only clears the loading flag and shows a toast. Countries stay as they
                // were.
                override fun onFailure(statusCode: Int, errorCode: Int, throwable: Exception?, errorResponse: UserProfileModel?) {
                    isLoading.value = false
                    ToastUtils.showIconToast(
                        getApplication<Application>().applicationContext,
                        Gravity.BOTTOM,
                        getApplication<Application>().getString(R.string.empty_network_unavailable_message),
                        Toast.LENGTH_SHORT,
                    )
                }
            }, "JournalMediaHostViewModel"
        )
    }

    // Joins the localized names of the countries in the current region with "/".
    fun joinedCountryNames(): String {
        var results = ""
        RegionManager.getInstance(getApplication<Application>().applicationContext).getCountries()?.forEach {
            if (it != null) {
                // When regionId has no value, the region id is read from the application settings,
                // and this lookup repeats for every non-null country.
                val regionIdValue =
                    regionId.value ?: (NorviTixApplication.dispatch(
                        arrayOf<Any>(),
                        -2146534999,
                        2146535001,
                        System.currentTimeMillis().toInt()
                    ) as NorviTixApplication).getSettings().getRegionId()
                // A country is kept only when its countryId equals that region id and it has a
                // name dictionary. Its name is looked up under the localized key, and empty names
                // are skipped.
                if (it.countryId == regionIdValue && it.nameLangDict != null) {
                    val name = it.nameLangDict[StringUtils.getString(this, R.string.name_lang_dict_key)]
                    if (!StringUtils.isEmpty(name)) {
                        results += "$name/"
                    }
                }
            }
        }
        // Drops the trailing separator, so "A/B/" becomes "A/B". When no name matched, the result
        // stays empty.
        if (!StringUtils.isEmpty(results)) {
            results = results.substring(0, results.length - 1)
        }
        return results
    }

    /**
     * Leaves tabs untouched when there are no titles. Otherwise the first tab starts selected.
     * Each click launches a coroutine that emits the tab's index, and with no collector subscribed
     * the emit returns and the index is lost.
     */
    fun buildTabs() {
        val titles = tabTitles()
        if (titles == null || titles.size == 0) return
        val newTabs = ArrayList<MediaTabs.Tab>()
        for ((index, title) in titles.withIndex()) {
            newTabs.add(
                MediaTabs.Tab(title, index == 0) {
                    viewModelScope.launch { selections.emit(index) }
                }
            )
        }
        var current = tabs.value
        // The retry loop always ends with newTabs stored, even if another update lands between the
        // read and the write.
        while (!tabs.compareAndSet(current, newTabs)) {
            current = tabs.value
        }
    }

    /**
     * Example: tabs [A selected, B] with selectTab(1) become [A, B selected]. An index outside the
     * list leaves every tab unselected. Titles and click handlers are carried over unchanged.
     */
    fun selectTab(index: Int) {
        val newTabs = ArrayList<MediaTabs.Tab>()
        tabs.value?.forEachIndexed { i, tab ->
            newTabs.add(
                tab.copy(
                    tab.title,
                    index == i,
                    tab.onClick
                )
            )
        }
        var current = tabs.value
        while (!tabs.compareAndSet(current, newTabs)) {
            current = tabs.value
        }
    }

    /**
     * Example: titles ["Photos", "Videos"] with updateTabLabel(1, 5) label the second tab "Videos
     * (5)", and a later null count restores "Videos". Other tabs keep their current titles,
     * including earlier counts. An index past the end of the tab list changes nothing.
     */
    fun updateTabLabel(index: Int, count: Int?) {
        val titles = tabTitles()
        if (titles == null || titles.size == 0) return
        val newTabs = ArrayList<MediaTabs.Tab>()
        tabs.value?.forEachIndexed { i, tab ->
            val title = if (i == index) {
                if (count != null) "${titles[index]} ($count)" else titles[i]
            } else {
                tab.title
            }
            newTabs.add(tab.copy(title, tab.isSelected, tab.onClick))
        }
        var current = tabs.value
        while (!tabs.compareAndSet(current, newTabs)) {
            current = tabs.value
        }
    }

    /**
     * Array position i gives the title of tab i, and updateTabLabel uses the same positions to
     * rebuild labels.
     */
    protected abstract fun tabTitles(): Array<String>?

    abstract fun reload()
}
