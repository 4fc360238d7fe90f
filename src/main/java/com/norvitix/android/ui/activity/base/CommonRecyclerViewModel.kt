package com.norvitix.android.ui.activity.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * The adapter sits in LiveData owned by a ViewModel, so it outlives the activity across
 * configuration changes.
 */
class CommonRecyclerViewModel(application: Application, val liveData: MutableLiveData<NorviTixRecyclerViewAdapter>): AndroidViewModel(application)
