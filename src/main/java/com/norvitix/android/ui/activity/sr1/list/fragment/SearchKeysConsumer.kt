/*
 * Forwards a list of search keys to the fragment's activity model, so it can be passed on as a
 * plain function.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal class SearchKeysConsumer(fragment: Sr1FilterLayerFragment) : (List<SearchKeyInfo>) -> Unit {
    override fun invoke(keys: List<SearchKeyInfo>) {
        applySearchKeys(keys)

    }

    fun applySearchKeys(info: List<SearchKeyInfo>) {

        // Skips the update when the fragment has no activity model.
        fragment.activityModel?.updateSearchKeys(info)

    }

    private val fragment: Sr1FilterLayerFragment

    init {
        this.fragment = fragment
    }
}
