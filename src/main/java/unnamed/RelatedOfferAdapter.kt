/*
 * Shows one OfferSr1RelatedOffersItemUiState as a single recycler item whose holder hosts a nested
 * RecyclerView of related offers. onCreateViewHolder inflates the data-bound layout and uses the
 * parent's context as its lifecycle owner. onBindViewHolder binds the state given to the
 * constructor, which installs a RelatedOfferListAdapter and submits the state's uiStateList. When
 * the hosting activity is an Sr1PagerActivity, each new holder links its nested scroll host to
 * that activity's view pager.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity

class RelatedOfferAdapter(private val items: OfferSr1RelatedOffersItemUiState) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    companion object {
        const val VIEW_TYPE = 8
    }

    inner class ViewHolder(val binding: LayoutRelatedOfferItemBinding) :
        NorviTixRecyclerViewHolder(binding.root) {

        /**
         * The adapter is only assigned in bind, so on a freshly inflated binding this guard passes
         * and setup runs once per holder.
         */
        init {
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.itemAnimator = null
                (AppUtil.findActivityFromView(binding.root) as? Sr1PagerActivity)?.viewPager?.let {
                    binding.nestedScrollHost.setParentViewPager(
                        it
                    )
                }
            }
        }

        fun bind(merchantList: OfferSr1RelatedOffersItemUiState) {
            binding.setItem(merchantList)
            // A new adapter is created on every bind, so the nested list never diffs against the
            // list a previous bind showed.
            binding.recyclerView.adapter = RelatedOfferListAdapter()
            (binding.recyclerView.adapter as? RelatedOfferListAdapter)?.submitList(
                merchantList.uiStateList
            )
        }

    }

    override fun onCreateViewHolder(parent: View): NorviTixRecyclerViewHolder =
        createItemViewHolder(parent)

    /**
     * The cast assumes every holder came from createItemViewHolder; a holder of any other type
     * throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) =
        bindHolder(holder as ViewHolder)

    override fun getLayoutId() = R.layout.layout_related_offer_item

    /**
     * Both casts use as?, so a parent that is not a ViewGroup inflates with no parent, and a
     * context that is not a LifecycleOwner leaves the binding without an owner.
     */
    protected fun createItemViewHolder(parent: View) = ViewHolder(
        LayoutRelatedOfferItemBinding.inflate(
            LayoutInflater.from(parent.context), parent as? ViewGroup, false
        ).apply { setLifecycleOwner(parent.context as? LifecycleOwner) }
    )

    protected fun bindHolder(holder: ViewHolder) {
        // Every holder shows the same OfferSr1RelatedOffersItemUiState passed to the constructor.
        holder.bind(items)
    }
}
