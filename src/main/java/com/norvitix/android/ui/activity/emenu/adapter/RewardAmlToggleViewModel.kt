package com.norvitix.android.ui.activity.emenu.adapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvitix.android.R
import unnamed.UuidProvider
import unnamed.ViewModule

/**
 * iconUrl is the Asia Miles icon shown beside the toggle (RewardListAdapter passes the partner's
 * default icon); null shows none.
 */
class RewardAmlToggleViewModel(val amlToggle: MutableLiveData<Boolean>? = null, val id: Long, val iconUrl: String? = null) : ViewModel(), ViewModule {
    override val layoutRes: Int
        get() = R.layout.item_reward_aml_toggle

    override val itemId: Long
        get() = id

    /**
     * A fresh key is generated for each instance, so two toggles with the same id still get
     * different keys.
     */
    val key: String = UuidProvider.newUuid()

    override fun updateSelectedItem(id: Int) {}
}
