/*
 * List item model for the reward list's top header, holding an observable expanded state that
 * starts false and an edit-mode flag that starts with no value.
 */
package com.norvitix.android.ui.activity.emenu.adapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvitix.android.R
import unnamed.ViewModule

class RewardTopHeaderViewModel : ViewModel(), ViewModule {
    override val layoutRes: Int
        get() = R.layout.item_reward_top_header

    override val itemId: Long
        get() = -1

    val expanded: MutableLiveData<Boolean> = MutableLiveData(false)

    val isInEdit: MutableLiveData<Boolean?> = MutableLiveData()

    override fun updateSelectedItem(id: Int) {}
}
