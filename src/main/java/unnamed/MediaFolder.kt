/*
 * Parcelable folder of media with an id, a name, and its images, videos and all items.
 */
package unnamed

import android.os.Parcelable

interface MediaFolder : Parcelable {
    val folderId: String
    val images: List<MediaInfo>
    val videos: List<MediaInfo>
    val folderName: String
    val items: List<MediaInfo>
}
