/*
 * Supplies folder rows to a RecyclerView by filling in two hooks of BaseListAdapter. One hook
 * inflates the folder item layout into a FolderItemHolder.DefaultHolder wired to the click
 * callback. The other binds a FolderType at its position, passing on the limited-media flag.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.R

/**
 * desc: 文件夹列表adapter
 */
internal open class FolderListAdapter
constructor(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    hintView: PipHintView?,
    bottomView: ViewGroup? = null,
   limit:Boolean=false,
        function: ((folderType: FolderType) -> Unit)? = null) :
    BaseListAdapter(context, lifecycleOwner, hintView, bottomView,limit,function) {

    // Holders of any other type are left unbound, so a subclass returning other holders must bind
    // them itself.
    override fun bindItem(holder: RecyclerView.ViewHolder,itemPosition:Int, folderType: FolderType,isLimitMedia:Boolean) {
        if (holder is FolderItemHolder) {
            holder.bind(folderType,itemPosition,isLimitMedia)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup,
                                      viewType: Int,
                                      clickListener: (Int, isLimitMedia:Boolean) -> Unit): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.tools_media_import_folder_item_view, parent, false)
        return FolderItemHolder.DefaultHolder(itemView,clickListener)
    }
}
