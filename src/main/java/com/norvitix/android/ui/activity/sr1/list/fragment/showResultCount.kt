package com.norvitix.android.ui.activity.sr1.list.fragment

import unnamed.updateResultCount

/**
 * updateResultCount takes a nullable receiver, so a missing binding still reaches it.
 */
fun showResultCount(fragment: Sr1FilterLayerFragment, resultCount: Int) {
    fragment.binding?.resultCountView.updateResultCount(resultCount)
}
