/*
 * Binds ReelFragment.onLikeToggle to one fragment as a no-argument callback.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

internal class LikeMediaReference(private val receiver: ReelFragment) : () -> Unit {
  override fun invoke() {
    return receiver.onLikeToggle()
  }
}
