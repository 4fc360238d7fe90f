/*
 * Shows a footer row for a paging list's load state: a progress view while loading, and an error
 * view with a retry action on failure. Paging's LoadStateAdapter creates holders through
 * onCreateViewHolder and binds each new state through onBindViewHolder, which hands off to
 * bindState. The caller-supplied loadMore callback runs both when a Loading state is bound and
 * when retry is clicked.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class LoadStateFooterAdapter(
    val backgroundColor: Int? = null,
    val indeterminateDrawable: Drawable? = null,
    val topPadding: Int = 10,
    val bottomPadding: Int = 10,
    val loadMore: () -> Unit
) : LoadStateAdapter<LoadStateFooterAdapter.BindingViewHolder>() {

    override fun onBindViewHolder(holder: BindingViewHolder, loadState: LoadState) {
        holder.bindState(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): BindingViewHolder {
        return BindingViewHolder(
            LoadStateFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // The context becomes the binding's lifecycle owner only if it is one; otherwise
                // the owner is set to null.
                lifecycleOwner = parent.context as? LifecycleOwner
            }
        )
    }

    inner class BindingViewHolder(
        val binding: LoadStateFooterBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindState(loadState: LoadState) {
            val lp = binding.root.layoutParams
            // In a staggered grid the footer spans every column instead of taking a single cell.
            if (lp!=null && (lp is StaggeredGridLayoutManager.LayoutParams)){
                lp.setFullSpan(true)
            }

            binding.backgroundColor = backgroundColor
            indeterminateDrawable?.let { binding.progressBar.indeterminateDrawable=it }
            // Top and bottom padding are resolved against the view's context
            with(binding.container) {
                setPadding(
                    paddingLeft,
                    CommonUtils.dispatch(arrayOf<Any>(binding.root.context, topPadding), -1099337556, 1099337559, topPadding) as Int,
                    paddingRight,
                    CommonUtils.dispatch(arrayOf<Any>(binding.root.context, bottomPadding), -1099337556, 1099337559, bottomPadding) as Int
                )
            }
            when(loadState) {
                is LoadState.Loading -> {
                    binding.errorVisible = false
                    binding.retryText.setOnClickListener(null)
                    // Binding the Loading state itself calls loadMore, so each rebind in that
                    // state calls it again.
                    loadMore()
                }
                is LoadState.Error -> {
                    binding.errorVisible = true
                    // Retry is clickable only in the Error state; the other branches clear the
                    // listener.
                    binding.retryText.setOnClickListener(this::onRetryClick)
                }
                else -> {
                    binding.errorVisible = false
                    binding.retryText.setOnClickListener(null)
                }
            }

        }

        private fun onRetryClick(view: View) {
            loadMore()
        }
    }
}
