/*
 * A row holder whose binding holds a nested track list. Its init gives that list a
 * TrackItemAdapter only if it has none yet. submitTracks then feeds a track data's items to that
 * adapter, and null data clears the list. create inflates the binding without attaching it to the
 * parent.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class TrackListViewHolder(
    private val binding: TrackItemBinding
) : RecyclerView.ViewHolder(binding.getRoot()) {

    init {
        if (binding.trackList.getAdapter() == null) {
            // The item animator is turned off before the adapter is attached, so list updates are
            // applied without animation.
            binding.trackList.setItemAnimator(null)
            binding.trackList.setAdapter(TrackItemAdapter())
        }
    }

    fun submitTracks(trackData: TrackListState.TrackData?) {
        (binding.trackList.getAdapter() as? TrackItemAdapter)?.submitList(
            trackData?.getItems() ?: emptyList()
        )
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): TrackListViewHolder {
            val binding = TrackItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )

            val context = parent.getContext()
            // Contexts that are not lifecycle owners leave the binding with no owner.
            binding.setLifecycleOwner(if (context is LifecycleOwner) context else null)
            return TrackListViewHolder(binding)
        }
    }
}
