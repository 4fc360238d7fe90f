/*
 * Wraps a ReelFragment as a no-argument callback that calls its openCommentSheet.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

internal class CommentPhotoReference(private val receiver: ReelFragment) : () -> Unit {
  override fun invoke() {
    return receiver.openCommentSheet()
  }
}
