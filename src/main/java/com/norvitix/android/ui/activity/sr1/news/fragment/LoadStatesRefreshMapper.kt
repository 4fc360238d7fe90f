/*
 * A function object that picks the refresh state from LoadStates, ignoring append and prepend.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import androidx.paging.LoadStates

internal object LoadStatesRefreshMapper : (LoadStates) -> androidx.paging.LoadState {
    override fun invoke(loadStates: LoadStates): androidx.paging.LoadState = loadStates.refresh
}
