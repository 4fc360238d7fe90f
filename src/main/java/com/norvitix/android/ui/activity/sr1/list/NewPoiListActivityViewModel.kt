/*
 * Holds scrollState as LiveData that starts at INITIAL_VALUE, 8, and is exposed to the activity's
 * binding.
 */
package com.norvitix.android.ui.activity.sr1.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NewPoiListActivityViewModel : ViewModel() {
    
    companion object {
        private const val INITIAL_VALUE = 8
    }

    val scrollState = MutableLiveData(INITIAL_VALUE)
}
