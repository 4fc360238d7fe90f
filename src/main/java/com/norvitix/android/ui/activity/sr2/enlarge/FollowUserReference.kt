/*
 * Exposes ReelFragment.updateFollowState as a no-argument callback bound to one fragment.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

internal class FollowUserReference(private val receiver: ReelFragment) : () -> Unit {
  override fun invoke() {
    return receiver.updateFollowState()
  }
}
