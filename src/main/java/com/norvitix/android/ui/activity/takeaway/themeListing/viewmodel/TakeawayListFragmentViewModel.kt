package com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.models.Sr1ListPoiModel
import unnamed.combine as zip

class TakeawayListFragmentViewModel(app: Application): AndroidViewModel(app){
    val firstLoad = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>().apply { value = false }
    val searchResult = MutableLiveData<Sr1ListPoiModel>()
    val poiFilterActive = MutableLiveData(false)
    // No value until the fragment sets one (its readers check for null)
    val deliveryMode = MutableLiveData<Boolean>()
    val deliverySwitchEnabled = MutableLiveData<Boolean>()
    /**
     * A null listing counts as not allowing POI search, so the result then depends only on
     * poiFilterActive being true.
     */
    val poiSearchAllowed = zip(searchResult,poiFilterActive){ model,searchEnabled ->
        model?.poiSearchEnabled == true || searchEnabled == true
    }
    val districtSelected = MutableLiveData(false)

    // Available when no listing is loaded yet, when the listing allows it, or when forced on
    val districtSearchEnabled get() = searchResult.value?.districtSearchEnabled != false || districtSelected.value == true
}
