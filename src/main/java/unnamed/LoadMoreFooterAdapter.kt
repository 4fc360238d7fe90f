/*
 * Shows a Paging footer whose look and behaviour follow the current load state. On Loading it
 * hides the retry control and calls loadMore, on Error it shows retry and wires a click to the
 * same callback, and in any other state it hides retry. Each footer is inflated from a data
 * binding and spans every column when placed in a staggered grid.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Footer for Paging3, triggers loading more and offers a retry on error
 */
class LoadMoreFooterAdapter(
    val loadMore: () -> Unit
) : LoadStateAdapter<LoadMoreFooterAdapter.FooterViewHolder>() {
    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder {
        // Inflating against parent without attaching gives the root layout params built for that
        // parent, which the next lines set to full span when they are staggered-grid params; with
        // any other layout manager the cast yields null and nothing changes.
        val binding = LoadMoreFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The binding gets a lifecycle owner only when the parent's context is one; otherwise null
        // is passed.
        binding.setLifecycleOwner(parent.context as? LifecycleOwner)
        (binding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return FooterViewHolder(binding)
    }

    inner class FooterViewHolder(val binding: LoadMoreFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(state: LoadState) {
            if (state is LoadState.Loading) {
                binding.setShowRetry(false)
                // Clearing the listener stops a click left over from an earlier Error bind from
                // retrying while a load is already running.
                binding.retryContainer.setOnClickListener(null)

                // loadMore runs during binding, so each bind in the Loading state calls it once
                // more.
                loadMore()
            } else if (state is LoadState.Error) {
                binding.setShowRetry(true)
                // set retry clickListener
                binding.retryContainer.setOnClickListener { loadMore() }
            } else {
                binding.setShowRetry(false)
                binding.retryContainer.setOnClickListener(null)
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
