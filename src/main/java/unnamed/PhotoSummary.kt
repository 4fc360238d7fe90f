/*
 * Converts a PhotoModel to a PhotoSummary, turning null url or caption into empty strings.
 */
package unnamed

import com.norvitix.android.network.models.PhotoModel

fun PhotoModel.summarize(): PhotoSummary = PhotoSummary(
    url.orEmpty(),
    caption.orEmpty(),
    photoId,
    this,
)
