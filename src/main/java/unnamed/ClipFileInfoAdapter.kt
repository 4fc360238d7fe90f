/*
 * Shows a list of ClipInfo rows in a RecyclerView, each row backed by a data-bound
 * ClipItemBinding. For each submitted list, the ListAdapter diff matches rows by mediaPeriodKey
 * and rebinds a row only when its trackId changes. Binding hands the ClipInfo to the layout, which
 * reads its fields itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class ClipFileInfoAdapter : ListAdapter<ClipInfo, ClipFileInfoAdapter.ClipViewHolder>(object : DiffUtil.ItemCallback<ClipInfo>() {
    private fun sameMediaPeriod(a: ClipInfo, b: ClipInfo): Boolean {
        return a.mediaPeriodKey == b.mediaPeriodKey
    }

    override fun areItemsTheSame(oldItem: ClipInfo, newItem: ClipInfo): Boolean {
        return sameMediaPeriod(oldItem, newItem)
    }

    private fun sameTrack(a: ClipInfo, b: ClipInfo): Boolean {
        return a.trackId == b.trackId
    }

    /**
     * Only trackId is compared, so a row whose other fields change but whose trackId stays the
     * same is not rebound.
     */
    override fun areContentsTheSame(oldItem: ClipInfo, newItem: ClipInfo): Boolean {
        return sameTrack(oldItem, newItem)
    }

}) {
    override fun onBindViewHolder(holder: ClipViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipViewHolder {
        val binding = ClipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            // This is set only when the parent's context is a LifecycleOwner; otherwise it is null
            // and lifecycle-aware bindings in the layout get no owner.
            it.lifecycleOwner = parent.context as? LifecycleOwner
        }
        return ClipViewHolder(binding)
    }

    inner class ClipViewHolder(val binding: ClipItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(clipInfo: ClipInfo) {
            binding.clipInfo = clipInfo
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
