/*
 * Shows a header row in a paged list, using Paging's load-state adapter to decide when it appears.
 * The adapter latches the end-of-pagination flag, so the header stays displayed afterwards. Each
 * bound view is tagged with R.id.is_header.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R

class HeaderLoadStateAdapter : LoadStateAdapter<HeaderLoadStateAdapter.HeaderViewHolder>(){
    companion object{
        const val HEADER_SPAN = 8
    }

    private var endOfPaginationReached = false

    inner class HeaderViewHolder( val binding: HeaderItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: HeaderViewHolder, loadState: LoadState) {
        bindHolder(holder, loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): HeaderViewHolder {
        return createHolder(parent, loadState)
    }

    fun bindHolder(holder: HeaderViewHolder, loadState: LoadState) {
        holder.binding.root.setTag(R.id.is_header, true)
    }

    fun createHolder(group: ViewGroup, loadState: LoadState): HeaderViewHolder {
        val awake = HeaderItemBinding.inflate(LayoutInflater.from(group.context), group, false)
        // The binding gets a lifecycle owner only when the context is one; otherwise it is null.
        awake.lifecycleOwner = group.context as? LifecycleOwner
        return HeaderViewHolder(awake)
    }

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // Latches: once a NotLoading state reports the end, later Loading or Error states still
        // return true.
        if (loadState is LoadState.NotLoading && loadState.endOfPaginationReached) {
            endOfPaginationReached = true
        }
        return endOfPaginationReached
    }
}
