/*
 * Hands a list of voting items to the fragment's result adapter for display.
 */
package com.norvitix.android.ui.activity.voting

import java.util.ArrayList
import unnamed.VotingUiModel

class SubmitPagesCollector(private val fragment: VotingCategoryTopFragment) {
    fun submit(list: ArrayList<VotingUiModel.VotingItemUi>) {
        fragment.resultAdapter.submitList(list)
    }
}
