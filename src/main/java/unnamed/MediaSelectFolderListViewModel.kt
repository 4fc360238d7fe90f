/*
 * RecyclerView view holder for one folder list item. create inflates the binding for a parent
 * without attaching it, and bind then writes the folder's name into the footer view for each item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class MediaSelectFolderListViewModel(
        private val binding: FolderListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): MediaSelectFolderListViewModel {
            val binding = FolderListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
            val context = parent.context
            // The parent context becomes the lifecycle owner only when it implements
            // LifecycleOwner; otherwise null is set.
            binding.setLifecycleOwner(if (context is LifecycleOwner) context else null)
            return MediaSelectFolderListViewModel(binding)
        }
    }

    fun bind(headers: MediaFolderList.Folder?) {
        // A null folder passes null text to the view.
        binding.footerView.setText(headers?.folderName())
    }
}
