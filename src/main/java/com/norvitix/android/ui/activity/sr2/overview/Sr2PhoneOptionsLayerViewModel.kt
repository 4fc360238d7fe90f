package com.norvitix.android.ui.activity.sr2.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norvitix.android.network.models.PhoneModel
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter
import unnamed.PhoneOptionAdapter

class Sr2PhoneOptionsLayerViewModel : ViewModel() {

    val phoneModels = MutableLiveData<List<PhoneModel>>()
    /**
     * Rebuilt from scratch for each new list, so the items mirror only the latest one; an empty
     * list gives an empty NorviTixRecyclerViewAdapter.
     */
    val phoneItems: LiveData<NorviTixRecyclerViewAdapter> = phoneModels.map { phoneModels ->
        NorviTixRecyclerViewAdapter().apply {
            phoneModels.forEach {
                add(PhoneOptionAdapter(it))
            }
        }
    }
}
