/*
 * Holds a caller-supplied MutableLiveData of MultiTypeAdapter in an AndroidViewModel, so it
 * outlives configuration changes.
 */
package com.norvitix.android.ui.activity.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.MultiTypeAdapter

class CommonRecyclerViewModel(application: Application, val liveData: MutableLiveData<MultiTypeAdapter>): AndroidViewModel(application)
