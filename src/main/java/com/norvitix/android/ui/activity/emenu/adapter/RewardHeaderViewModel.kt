/*
 * List item model for a reward section header, carrying its title and the id that the adapter
 * reports as its item id.
 */
package com.norvitix.android.ui.activity.emenu.adapter

import androidx.lifecycle.ViewModel
import com.norvitix.android.R
import unnamed.ViewModule

class RewardHeaderViewModel(val title: String, val id: Long) : ViewModel(), ViewModule {
    override val layoutRes: Int
        get() = R.layout.item_reward_header

    override val itemId: Long
        get() = id

    override fun updateSelectedItem(id: Int) {}
}
