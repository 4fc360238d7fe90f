/*
 * Supplies a paging footer whose holder reacts to each bound LoadState: Loading calls loadMore,
 * and Error, only when showRetry is set, makes the retry view call loadMore on click. The
 * isLoading flag and click listener are reset on Loading and on other states.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

class RetryLoadStateAdapter(
    val loadMore: () -> Unit,
    val showRetry: Boolean
) : LoadStateAdapter<RetryLoadStateAdapter.LoadStateViewHolder>() {
    companion object {
        const val VIEW_TYPE = 0
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder =
        LoadStateViewHolder(
            LoadStateItemBinding.inflateWithParent(
                LayoutInflater.from(parent.context), parent, false
            ).apply {
                // The safe cast leaves lifecycleOwner null when the parent context is not a
                // LifecycleOwner.
                lifecycleOwner = (parent.context as? LifecycleOwner)
            }
        )

    inner class LoadStateViewHolder(
        val binding: LoadStateItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(loadState: LoadState) {
            when (loadState) {
                is LoadState.Loading -> {
                    binding.isLoading = false
                    // Clearing the listener drops a retry click left by an earlier Error bind of
                    // this recycled holder.
                    binding.retryView.setOnClickListener(null)
                    // Reaching the loading footer requests the next page
                    loadMore.invoke()
                }
                is LoadState.Error -> {
                    // With showRetry false, the binding keeps whatever flag and listener an
                    // earlier bind left.
                    if (showRetry) {
                        binding.isLoading = true
                        binding.retryView.setOnClickListener { loadMore.invoke() }
                    }
                }
                else -> {
                    binding.isLoading = false
                    binding.retryView.setOnClickListener(null)
                }
            }
        }
    }
}
