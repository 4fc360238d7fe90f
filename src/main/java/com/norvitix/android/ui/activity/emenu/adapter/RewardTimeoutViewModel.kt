/*
 * List item model for a reward timeout row, holding an optional title and click listener; every
 * instance reports item id -1.
 */
package com.norvitix.android.ui.activity.emenu.adapter

import android.view.View
import androidx.lifecycle.ViewModel
import com.norvitix.android.R
import unnamed.ViewModule

class RewardTimeoutViewModel(val title: String?, val clickListener: View.OnClickListener?) : ViewModel(), ViewModule {
    override val layoutRes: Int
        get() = R.layout.item_reward_timeout

    override val itemId: Long
        get() = -1

    override fun updateSelectedItem(id: Int) {}
}
