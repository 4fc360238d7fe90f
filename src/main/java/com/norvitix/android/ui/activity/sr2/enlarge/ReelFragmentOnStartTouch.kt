/*
 * Forwards a no-argument callback to onStartTouch on the fragment it was built with.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

internal class ReelFragmentOnStartTouch(private val receiver: ReelFragment) : () -> Unit {
  override fun invoke() {
    return receiver.onStartTouch()
  }
}
