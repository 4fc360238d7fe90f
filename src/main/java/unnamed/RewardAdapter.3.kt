/*
 * Shows the rewards held in pointRootModel as clickable redeem rows. The row view models are built
 * once at construction, but getItemCount reads the live reward list size on every call, and
 * getItem returns null for any position the snapshot lacks.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.PointsRoot
import com.norvitix.android.ui.activity.widget.ListItemClickListener

class RewardAdapter(
    private val pointRootModel: MutableLiveData<PointsRoot?>,
    private val mDiscountType: MutableLiveData<String?>,
    private val itemClickListener: ListItemClickListener<PointsRoot.Reward>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This snapshot uses the discount type current at construction, and the !! throws if any
     * reward entry is null.
     */
    private var items = pointRootModel.value?.latestReward?.map {
        RewardItemViewModel(it!!, mDiscountType.value)
    }

    override fun getItemCount(): Int {
        return pointRootModel.value?.latestReward?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same value, so all rows share one holder pool.
        return RewardViewHolder::class.java.hashCode()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates RewardViewHolder.
        bind(holder as RewardViewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = createRewardHolder(parent, viewType)

    fun createRewardHolder(
        parent: ViewGroup,
        viewType: Int
    ): RewardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: MyPointRedeemItemBinding = DataBindingUtil.inflate(
            inflater, R.layout.my_point_redeem_item, parent, false
        )
        return RewardViewHolder(binding, itemClickListener)
    }

    fun bind(holder: RewardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun getItem(position: Int): RewardItemViewModel? {
        // Out-of-range positions give null, which binds a null item.
        return items?.getOrNull(position)
    }

    inner class RewardViewHolder(
        val binding: MyPointRedeemItemBinding,
        private val itemClickListener: ListItemClickListener<PointsRoot.Reward>
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // When the holder is detached, adapterPosition is -1; getOrNull then gives null
                // and no click is delivered.
                getItem(adapterPosition)?.let { item -> itemClickListener.onItemClicked(item.reward) }
            }
        }
        fun bind(item: RewardItemViewModel?) {
            binding.item = item
        }
    }
}
