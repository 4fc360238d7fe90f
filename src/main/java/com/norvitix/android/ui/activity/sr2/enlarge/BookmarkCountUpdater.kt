/*
 * Wraps a ReelFragment as an (Int, AnimationSwitch) callback that passes both arguments, with that
 * fragment, to ReelFragment.setCustomHttpHeaders.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import com.norvitix.android.ui.activity.map.AnimationSwitch

internal class BookmarkCountUpdater(private val receiver: ReelFragment) : (Int,
    AnimationSwitch) -> Unit {
  override fun invoke(param1: Int, param2: AnimationSwitch) {
    return ReelFragment.setCustomHttpHeaders(receiver, param1, param2)
  }
}
