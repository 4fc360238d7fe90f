/*
 * Holds one showcase entry and its click listener as separate LiveData, so a bound item view can
 * observe each one.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norvitix.android.network.models.HomePagePoiModelRoot

class HomeShowcaseItemViewModel : ViewModel() {

    val item: MutableLiveData<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> = MutableLiveData()
    val clickListener = MutableLiveData<View.OnClickListener>()
}
