/*
 * Two RecyclerView adapters for the paged news list. NewsPagingAdapter binds each NewsSr1Item's
 * title and cover image, and DIFF lets paging updates keep rows with the same news itemId.
 * NewsLoadStateAdapter draws the footer row and calls the supplied retry action when that row is
 * clicked, but only while the load state is Error.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** The paged news of the news SR1 list: a title and cover photo per row. */
class NewsPagingAdapter : PagingDataAdapter<NewsSr1Item, NewsPagingAdapter.NewsViewHolder>(DIFF) {

    class NewsViewHolder(val binding: LayoutNewsSr1RelatedNewsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder =
        NewsViewHolder(LayoutNewsSr1RelatedNewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        /**
         * Paging returns a null item for a placeholder that has not loaded yet, and such a row is
         * left as it was.
         */
        val news = getItem(position)?.news ?: return
        holder.binding.textView.text = news.title
        /**
         * The standard-size URL wins when present, otherwise the plain url is used; if both are
         * null, null is passed to Glide as is.
         */
        val url = news.coverPhoto?.urls?.standard ?: news.coverPhoto?.url
        Glide.with(holder.binding.imageView).load(url).into(holder.binding.imageView)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<NewsSr1Item>() {
            // Identity is the news itemId, so a reloaded page keeps the same rows; contents use
            // data-class equality over both news and isSr1.
            override fun areItemsTheSame(oldItem: NewsSr1Item, newItem: NewsSr1Item) = oldItem.news.itemId == newItem.news.itemId
            override fun areContentsTheSame(oldItem: NewsSr1Item, newItem: NewsSr1Item) = oldItem == newItem
        }
    }
}

/** The footer of the paged news: a loading row while a page loads; an error row retries. */
class NewsLoadStateAdapter(private val retry: () -> Unit) :
    androidx.paging.LoadStateAdapter<NewsLoadStateAdapter.LoadingViewHolder>() {

    class LoadingViewHolder(val binding: LayoutNewsSr1LoadingViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: androidx.paging.LoadState): LoadingViewHolder =
        LoadingViewHolder(LayoutNewsSr1LoadingViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LoadingViewHolder, loadState: androidx.paging.LoadState) {
        /**
         * Any state other than Error sets the listener to null, so a recycled holder keeps no
         * retry from an earlier error.
         */
        holder.binding.root.setOnClickListener(
            if (loadState is androidx.paging.LoadState.Error) android.view.View.OnClickListener { retry() } else null
        )
    }
}
