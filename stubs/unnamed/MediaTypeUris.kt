// Stand-in for the album SDK's missing MediaType.contentUri: the MediaStore table of each media type.
package unnamed

import android.net.Uri
import android.provider.MediaStore
import com.bytedance.creativex.mediaimport.repository.api.MediaType

val MediaType.contentUri: Uri
    get() = when (this) {
        MediaType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        MediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }
