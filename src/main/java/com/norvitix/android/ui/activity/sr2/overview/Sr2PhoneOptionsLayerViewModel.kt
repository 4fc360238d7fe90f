package com.norvitix.android.ui.activity.sr2.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norvitix.android.network.models.PhoneModel
import unnamed.PhoneItemList
import unnamed.PhoneModelItem

class Sr2PhoneOptionsLayerViewModel : ViewModel() {

    val phoneModels = MutableLiveData<List<PhoneModel>>()
    /**
     * Rebuilt from scratch for each new list, so the items mirror only the latest one; an empty
     * list gives an empty PhoneItemList.
     */
    val phoneItems: LiveData<PhoneItemList> = phoneModels.map { phoneModels ->
        PhoneItemList().apply {
            phoneModels.forEach {
                add(PhoneModelItem(it))
            }
        }
    }
}
