/*
 * Forwards a no-argument callback to toggleBookmark on one fixed ReelFragment.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

internal class ReelFragmentToggleBookmark(private val receiver: ReelFragment) : () -> Unit {
  override fun invoke() {
    return receiver.toggleBookmark()
  }
}
