/*
 * Holds one page-loading flag as LiveData, starting at false.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomePageViewModel : ViewModel() {

    val pageLoading: MutableLiveData<Boolean> = MutableLiveData(false)

}
