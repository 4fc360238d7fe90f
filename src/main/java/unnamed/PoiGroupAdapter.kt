/*
 * Supplies one recycler row that shows a booking's POI group name and icon, taken from a single
 * PoiGroupItem built in the constructor. onCreateViewHolder attaches a data binding to the given
 * view, and onBindViewHolder hands that same item to it, so every bind shows the same data.
 * Clicking the item opens PremiumPoiSr1Activity and passes the group ids as a list extra.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumPoiSr1Activity

class PoiGroupAdapter(bookingModel: BookingModel?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * Built once from the constructor's model, so later binds cannot reflect changes to that
     * model.
     */
    private val item = PoiGroupItem(bookingModel)

    override fun getLayoutId() = com.norvitix.android.R.layout.item_poi_group

    override fun onCreateViewHolder(view: View?): NorviTixRecyclerViewHolder? {
        return buildViewHolder(view)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        // The as cast throws for any other holder type. A null holder passes, and bind then does
        // nothing.
        val viewHolder = holder as PoiGroupViewHolder?
        bind(viewHolder)
    }

    protected fun buildViewHolder(view: View?): PoiGroupViewHolder {
        // The binding stays null when the view is null or has no data-binding layout. The holder
        // then ignores every bind.
        var binding: ItemPoiGroupBinding? = null
        if (view != null) {
            binding = DataBindingUtil.bind<ItemPoiGroupBinding>(view)
            if (binding != null) {
                binding.lifecycleOwner = view.context as? LifecycleOwner
            }
        }
        return PoiGroupViewHolder(binding)
    }

    protected fun bind(holder: PoiGroupViewHolder?) {
        holder?.bind(item)
    }

    class PoiGroupViewHolder(private val binding: ItemPoiGroupBinding?) : NorviTixRecyclerViewHolder(binding?.root) {
        fun bind(item: PoiGroupItem) {
            binding?.item = item
        }
    }

    class PoiGroupItem(bookingModel: BookingModel?) {
        /**
         * Missing model fields become empty strings, so the layout never receives null.
         */
        val name = bookingModel?.poiGroupName ?: ""
        val icon = bookingModel?.poiGroupPhoto?.urls?.icon ?: ""
        /**
         * Navigation happens only from an NorviTixSuperActivity, with a non-null poi and a
         * non-empty poiGroupId.
         */
        val clickListener = View.OnClickListener { view ->
            if (view.context is NorviTixSuperActivity && bookingModel?.poi != null) {
                val poiGroupId = bookingModel.poiGroupId
                if (!poiGroupId.isNullOrEmpty()) {
                    val context = view.context
                    if (context != null) {
                        val intent = Intent(context, PremiumPoiSr1Activity::class.java)
                        val list = ArrayList<String>()
                        // Copies each id into a new ArrayList. runCatching drops any exception
                        // from an add and continues with the next id.
                        bookingModel.poiGroupId?.forEach { id ->
                            runCatching { list.add(id) }
                        }
                        // The extra is stored under this key as a list of strings.
                        intent.putExtra("premiumBookingMenuPoiGroupId", list)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }
}
