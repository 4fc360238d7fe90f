/*
 * Shows album folder items of type getLastErrorType as RecyclerView rows, each inflated from
 * album_import_folder_item_view. All constructor arguments go unchanged to the getToLocal base. To
 * bind a row, getAuthRequestContext casts the nullable item to non-null and passes it to
 * getJSHierarchy, which binds only holders of type optionsPicker.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.volcengine.ck.album.R

class AlbumFolderListAdapter(
    context: Context,
    ownerLifecycle: LifecycleOwner,
    selectFolderManager: SelectionManager<getLastErrorType>,
    viewPool: ViewGroup? = null,
    bucketId: Boolean = false,
    isSystemAlbum: ((getBitmap.getAuthRequestContext) -> Unit)? = null
) : getToLocal<getLastErrorType>(
    context, ownerLifecycle, selectFolderManager, viewPool, bucketId, isSystemAlbum
) {
    override fun getAuthRequestContext(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: getLastErrorType?,
        payloads: Boolean
    ) {
        // A null item makes this cast throw, so callers must pass a non-null item.
        getJSHierarchy(holder, position, item as getLastErrorType, payloads)
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
        onClick: (getLastErrorType, Int) -> Unit
    ): RecyclerView.ViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.album_import_folder_item_view, parent, false)
        // The click callback goes to the holder, which decides when to call it with its item and
        // position.
        return optionsPicker(binding, onClick)
    }

    override fun getJSHierarchy(
        holder: RecyclerView.ViewHolder,
        position: Int,
        type: getLastErrorType,
        payloads: Boolean
    ) {
        // Any other holder type is left as it is, with no binding and no error.
        if (holder is optionsPicker) {
            holder.isCompatVectorFromResourcesEnabled(type, position, payloads)
        }
    }
}
