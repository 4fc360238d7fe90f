/*
 * Hands the confirm button and the count to ResultCountUpdater; the button arrives as null when
 * the binding is gone.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import unnamed.ResultCountUpdater

fun showResultCount(fragment: Sr1FilterLayerFragment, resultCount: Int) {
    ResultCountUpdater.updateResultCount(fragment.binding?.confirmButton, resultCount)
}
