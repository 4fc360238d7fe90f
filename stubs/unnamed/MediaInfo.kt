// Stand-in for the album SDK's missing media-model interface (unnamed.MediaInfo): what a picked photo or video
// tells about itself; the members are those its implementation MediaItem overrides.
package unnamed

import android.net.Uri
import android.os.Parcelable
import com.bytedance.creativex.mediaimport.repository.api.MediaType

interface MediaInfo : Parcelable {
    val type: MediaType
    val date: Long
    val id: Long
    val width: Int
    val height: Int
    val size: Long
    val duration: Long
    val folderId: String?
    val folderName: String?
    val format: String?
    val name: String?
    val relativePath: String?
    val version: Int
    val path: String
    val uri: Uri

    fun withVersion(version: Int): MediaInfo
}
