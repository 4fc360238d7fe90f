/*
 * Shows hot feature cards in a RecyclerView, each sized to half the screen width after gutters.
 * Holders are inflated through data binding. On the first bind, the card image size is computed
 * from the screen width and stored in the two cached fields, and later binds reuse it. Each bind
 * then sets the image URL, title and a tag holding the model, and attaches the shared click
 * listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.FeatureItemHotModel
import com.norvitix.android.network.utils.DeviceUtil
import com.norvitix.android.ui.activity.widget.NetworkImageView

class HotFeatureAdapter(
    val items: ArrayList<FeatureItemHotModel.HotModel>?,
    val itemClickListener: View.OnClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Zero means not yet measured. bindHolder fills both fields together on its first call.
     */
    var cachedWidth: Int = 0
    var cachedHeight: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inflateHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as FeatureHolder, position)
    }

    fun inflateHolder(parent: ViewGroup, viewType: Int): FeatureHolder {
        val binding = DataBindingUtil.inflate<ItemNewCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_new_card,
            parent,
            false,
        )
        return FeatureHolder(binding!!)
    }

    fun bindHolder(holder: FeatureHolder, position: Int) {
        val context = holder.itemView.context ?: return

        if (cachedWidth == 0) {
            val width = itemWidth(context)
            cachedWidth = width.toInt()
            cachedHeight = itemHeight(width).toInt()
        }

        val layoutParams = holder.image.layoutParams
        layoutParams.width = cachedWidth
        layoutParams.height = cachedHeight
        holder.image.layoutParams = layoutParams

        // A null list or null entry skips binding, but the click listener below is still set.
        items?.get(position)?.let {
            holder.bind(it)
        }

        holder.itemView.setOnClickListener(itemClickListener)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    inner class FeatureHolder(val binding: ItemNewCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val image: NetworkImageView = binding.imageView

        fun bind(data: FeatureItemHotModel.HotModel) {
            binding.setImageUrl(data.doorPhoto?.urls?.standard)
            binding.setTitle(data.title)
            // Keeps the model on the root view under R.id.tag, where a click handler given the
            // view can read it.
            binding.root.setTag(com.norvitix.android.R.id.tag, data)
        }
    }

    companion object {
        @JvmStatic
        fun itemWidth(context: Context): Double {
            val device = DeviceUtil.getDeviceWidth(context)
            val margin = CommonUtils.dpToPx(context, 16)
            // Two cards per row, separated by three 16dp gutters
            return (device - margin * 3) / 2.0
        }

        @JvmStatic
        fun itemHeight(width: Double): Double =
            width * 0.6410256410256411
    }
}
