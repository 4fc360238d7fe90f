/*
 * Holds LiveData for a header view to observe: a counter starting at 0, plus a click listener and
 * a scale that start unset.
 */
package com.norvitix.android.ui.activity.offers

import android.app.Application
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class CouponListHeaderViewModel(
    application: Application
) : AndroidViewModel(application) {

    val counter = MutableLiveData(0)
    val clickListener = MutableLiveData<View.OnClickListener>()
    val scale = MutableLiveData<Float>()
}
