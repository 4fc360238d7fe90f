package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.PageConfigPartnerModel
import com.norvitix.android.network.models.PoiModel

/**
 * The premium POI list (PremiumPoiSr1Fragment): one item_premium_sr1 row per POI with its name, its
 * premium menu photo (door photo as fallback) and its booking time slots. Every tap goes to onClick
 * with the POI under the R.id.poi_model tag: a time-slot tap carries the slot (TmTimeSlotModel) as
 * the view's tag, a row tap carries no tag (the caller then opens the time picker).
 */
class PremiumPoiPagingAdapter(private val onClick: (View) -> Unit) :
    PagingDataAdapter<PoiModel, PremiumPoiPagingAdapter.PoiViewHolder>(object : DiffUtil.ItemCallback<PoiModel>() {
        override fun areItemsTheSame(oldItem: PoiModel, newItem: PoiModel) = oldItem.poiId == newItem.poiId

        override fun areContentsTheSame(oldItem: PoiModel, newItem: PoiModel) = oldItem == newItem
    }) {

    private var isPremiumStyle = true
    private var colors: Map<String, Int> = emptyMap()

    /** The page's partner config; the rows show nothing of it yet (it goes into the search params). */
    var partnerConfig: PageConfigPartnerModel? = null
        private set

    fun setPremiumStyle(isDarkTheme: Boolean) {
        isPremiumStyle = isDarkTheme
    }

    fun setColors(colorMap: HashMap<String, Int>) {
        colors = colorMap
    }

    fun setPartnerConfig(config: PageConfigPartnerModel?) {
        partnerConfig = config
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {
        val binding = ItemPremiumSr1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return PoiViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    inner class PoiViewHolder(val binding: ItemPremiumSr1Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(poi: PoiModel) {
            binding.title.text = poi.name
            colors["normalTextColor"]?.let { binding.title.setTextColor(it) }
            colors["pageBackgroundColor"]?.let { binding.container.setBackgroundColor(it) }
            ImageBindingAdapter.loadImage(binding.image, (poi.premiumMenuPhoto ?: poi.doorPhoto)?.urls?.full)

            val slots = poi.tmBookingWidget?.timeSlots
            if (slots.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.GONE
            } else {
                val selected = slots.indexOfFirst { it != null && it.timeSlotId == poi.tmBookingWidget.timeSlotId }
                binding.recyclerView.updateData(slots, selected, false, true, poi.regionId, isPremiumStyle)
                binding.recyclerView.visibility = View.VISIBLE
                binding.recyclerView.setOnClickListener { slotView ->
                    slotView.setTag(R.id.poi_model, poi)
                    onClick(slotView)
                }
            }

            itemView.setTag(R.id.poi_model, poi)
            itemView.tag = null
            itemView.setOnClickListener { onClick(it) }
        }
    }
}
