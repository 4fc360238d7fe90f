package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

class LoadStateFooterAdapter(
    val loadMore: () -> Unit
) : LoadStateAdapter<LoadStateFooterAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder =
        createLoadStateViewHolder(parent, loadState)

    inner class LoadStateViewHolder(val binding: ItemLoadStateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(loadState: LoadState) {
            // Binding the Loading footer itself calls loadMore, so the footer becoming visible
            // requests the next page.
            if(loadState is LoadState.Loading) {
                binding.error = false
                binding.retryLayout.setOnClickListener(null)
                loadMore()
            } else if(loadState is LoadState.Error) {
                binding.error = true
                // Only the Error state gets a retry click; other states clear it because holders
                // are reused across states.
                binding.retryLayout.setOnClickListener(::onRetryClick)

            } else {
                binding.error = false
                binding.retryLayout.setOnClickListener(null)
            }
        }

        private fun onRetryClick(view: View) {
            loadMore()
        }
    }

    private fun createLoadStateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadStateViewHolder {
        return LoadStateViewHolder(
            ItemLoadStateBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // Left null when the parent's context is not a LifecycleOwner.
                this.lifecycleOwner = parent.context as? LifecycleOwner
            }
        )
    }
}
