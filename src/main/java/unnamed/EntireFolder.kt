/*
 * Builds the node for the whole local album. Every category type currently resolves to the same
 * string resource, which is paired with a fixed id string.
 */
package unnamed

import android.content.Context
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.volcengine.ck.album.R as CommonAlbum

fun entireFolderNode(context: Context, type: LocalMediaCategory.Type): FolderNode<FolderPayload> {
    val title = when (type) {
        LocalMediaCategory.Type.ALL -> { CommonAlbum.string.ck_editor_albumPicker_localAlbum }

        LocalMediaCategory.Type.IMAGE -> { CommonAlbum.string.ck_editor_albumPicker_localAlbum }

        LocalMediaCategory.Type.VIDEO -> { CommonAlbum.string.ck_editor_albumPicker_localAlbum }
    }
    return NamedFolderNode(context.resources.getString(title) to "creativex:DEFAULT_ENTIRE_FOLDER")
}
