/*
 * Holds the delivery flag LiveData passed in by the caller, so the item observes that same shared
 * instance.
 */
package com.norvitix.android.ui.activity.takeaway.themeListing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TakeAwaySpecialListItemViewModel : ViewModel {

    val isDelivery: MutableLiveData<Boolean>

    constructor(isDelivery: MutableLiveData<Boolean>) {
        this.isDelivery = isDelivery
    }
}
