/*
 * Folder list panel whose entrance view comes from the album import entrance layout. The
 * constructor defaults and all other behaviour are passed to FolderListPanel.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.volcengine.ck.album.R

class ImportFolderListPanel constructor(
    root: ViewGroup,
    folderListContentView: View,
    enableFolderList: kotlin.Boolean = true,
    viewConfigureBuilder: ((FolderListPanel.ViewConfig) -> kotlin.Unit)? = null
) :
    FolderListPanel(root, folderListContentView, enableFolderList, viewConfigureBuilder) {

    override fun createEntranceView(group: ViewGroup): ViewGroup {
        // Inflated without attaching to group, so the caller decides where the returned view goes;
        // its root is used as a ViewGroup.
        return LayoutInflater.from(group.getContext()).inflate(
            R.layout.album_import_folder_entrance_view, group, false
        ) as ViewGroup
    }
}
