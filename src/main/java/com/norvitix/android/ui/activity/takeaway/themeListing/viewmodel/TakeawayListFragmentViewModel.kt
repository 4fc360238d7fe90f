package com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.network.models.Sr1ListPoiModel
import unnamed.combine as zip

class TakeawayListFragmentViewModel(app: Application): AndroidViewModel(app){
    val firstLoad = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>().apply { value = false }
    val sr1ListPoi = MutableLiveData<Sr1ListPoiModel>()
    val searchEnabled = MutableLiveData(false)
    /**
     * A null listing counts as not allowing POI search, so the result then depends only on
     * searchEnabled being true.
     */
    val poiSearchAllowed = zip(sr1ListPoi,searchEnabled){ model,searchEnabled ->
        model?.poiSearchEnabled == true || searchEnabled == true
    }
    val districtSearch = MutableLiveData(false)

    // Available when no listing is loaded yet, when the listing allows it, or when forced on
    val isDistrictSearchAvailable get() = sr1ListPoi.value?.districtSearchEnabled != false || districtSearch.value == true
}
