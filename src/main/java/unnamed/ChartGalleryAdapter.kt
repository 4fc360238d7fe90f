/*
 * Binds a paged list of chart items into gallery rows, and each row is driven by a
 * HomeChartGalleryViewModel. Models for the items passed in at construction are built once,
 * lazily, and reused by position. Paged items past that list get their models built at bind time,
 * and a model is added to the same cache when it extends the cache in order. DiffCallback decides
 * item identity by poiId when paging updates arrive.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.ChartSR1Model
import com.norvitix.android.ui.activity.home.chart.HomeChartGalleryViewModel
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetWrapper

class ChartGalleryAdapter(
    private val items: List<ChartSR1Model.ChartSR1ItemModel>?,
    private val isZh: Boolean,
    diffCallback: DiffUtil.ItemCallback<ChartSR1Model.ChartSR1ItemModel>,
    private val bookmarkWidgetWrapper: BookmarkWidgetWrapper,
    private val chartId: Int,
    private val lastSn: String?
) : PagingDataAdapter<ChartSR1Model.ChartSR1ItemModel, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * This is null when items is null, and then every bind builds a new model from getItem. It is
     * built on first access, and index i holds the model for adapter position i.
     */
    val galleryViewModels: MutableList<HomeChartGalleryViewModel>? by lazy {
        items?.map {
            HomeChartGalleryViewModel(
                isZh,
                it,
                bookmarkWidgetWrapper,
                chartId,
                lastSn
            )
        }?.toMutableList()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the Header id, so all rows share one view type and one recycled
        // holder pool.
        return ViewType.Header.id
    }

    /**
     * viewType is not read here, and every holder created is a GalleryViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemHomeChartGalleryAdapterBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_home_chart_gallery_adapter, parent, false
        ).apply {
            // If the context is not a LifecycleOwner, the binding has no lifecycle owner, and
            // LiveData expressions in the layout are not observed.
            lifecycleOwner = parent.context as? LifecycleOwner
        }
        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A cached model at this position is reused. A missing one is built from the paged item
        // and cached only when its position is the next one at the end of the cache.
        val binder = galleryViewModels?.getOrNull(position)
        (holder as? ChartItemBinder)?.let {
            // For example, with 10 cached models, position 3 reuses index 3 and position 10 is
            // built and added as the 11th. If position 12 is bound first, its model is built and
            // bound but not kept, so it is rebuilt on each bind until the cache reaches it.
            if (binder != null) {
                it.bind(binder)
            } else {
                // Paged item outside the initial list: build its model and cache it
                getItem(position)?.let { item ->
                    HomeChartGalleryViewModel(
                        isZh,
                        item,
                        bookmarkWidgetWrapper,
                        chartId,
                        lastSn
                    ).also { model ->
                        if (position == galleryViewModels?.size) galleryViewModels?.add(model)
                        it.bind(model)
                    }
                }
            }
        }
    }

    interface ChartItemBinder {
        fun bind(model: HomeChartGalleryViewModel)
    }

    private sealed class ViewType(val id: Int) {
        object Header : ViewType(1)
        object Item : ViewType(2)
    }

    inner class GalleryViewHolder(
        private val binding: ItemHomeChartGalleryAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root), ChartItemBinder {

        override fun bind(model: HomeChartGalleryViewModel) {
            binding.model = model
            binding.bookmarkWidget.bookmarkSwitch.run {
                // The switch reflects the model's poiLiveData value at bind time. A null value or
                // a null bookmark flag shows the negative state.
                if (model.poiLiveData.value?.isBookmarked == true) {
                    setPositive(false)
                } else {
                    setNegative(false)
                }
                // The listener is replaced on every bind, so a recycled row reports toggles to the
                // model it now shows.
                setOnCheckedChangeListener(model.bookmarkListener)
            }

            // The tags are overwritten on every bind, so they always match the row's current
            // model.
            binding.imageContainer.tag = model.chartItem.item?.poiId
            binding.rankContainer.tag = model.rank
            binding.infoContainer.tag = model.subtitle
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<ChartSR1Model.ChartSR1ItemModel>() {

        override fun areItemsTheSame(
            oldItem: ChartSR1Model.ChartSR1ItemModel,
            newItem: ChartSR1Model.ChartSR1ItemModel
        ): Boolean {
            // All entries whose item is null share a null id, so they count as the same item.
            return oldItem.item?.poiId == newItem.item?.poiId
        }

        override fun areContentsTheSame(
            oldItem: ChartSR1Model.ChartSR1ItemModel,
            newItem: ChartSR1Model.ChartSR1ItemModel
        ): Boolean {
            // Contents are compared with ==, which is the equals of ChartSR1ItemModel.
            return oldItem == newItem
        }

    }

    companion object {
        internal const val ITEM_VIEW_TYPE = 2
    }
}
