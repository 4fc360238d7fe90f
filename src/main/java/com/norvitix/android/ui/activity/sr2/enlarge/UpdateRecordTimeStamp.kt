/*
 * Suspending wrapper that passes a media state to the fragment's updateRecordTimeStamp.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

internal suspend fun updateRecordTimeStamp(
    fragment: ReelFragment,
    media: ImageFragmentViewModel.MediaState,
) {
  fragment.updateRecordTimeStamp(media)
}
