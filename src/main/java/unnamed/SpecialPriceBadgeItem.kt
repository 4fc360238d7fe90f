package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import com.norvitix.android.R
import com.norvitix.android.network.models.SpecialPriceInfoModel
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem

/**
 * A special-price badge row of the booking menu pages (written from its callers,
 * BookingMenuDetailViewModel and PremiumMenuDetailViewModel): the badge text on its drawable and
 * the price title, over item_special_price_info. The colours are colour strings, read as
 * BindingAdapters.parseColorOrDefault reads them; a given backgroundColor fills the row (the
 * premium pages' own background).
 */
class SpecialPriceBadgeItem(
    private val badgeBackground: Drawable?,
    private val badgeText: String?,
    private val textColor: String?,
    private val title: String?,
    private val titleColor: String?,
    private val backgroundColor: String?
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun getLayoutId(): Int = R.layout.item_special_price_info

    override fun onCreateViewHolder(v: View): NorviTixRecyclerViewHolder = NorviTixRecyclerViewHolder(v)

    override fun onBindViewHolder(viewHolder: NorviTixRecyclerViewHolder) {
        val view = viewHolder.itemView
        val binding = ItemSpecialPriceInfoBinding.bind(view)
        binding.setBackground(badgeBackground)
        binding.setDescription(badgeText)
        binding.setTextColor(BindingAdapters.parseColorOrDefault(textColor, view.context))
        binding.setItem(SpecialPriceInfoModel(title = title))
        binding.setTitleColor(BindingAdapters.parseColorOrDefault(titleColor, view.context))
        if (backgroundColor != null) {
            view.setBackgroundColor(BindingAdapters.parseColorOrDefault(backgroundColor, view.context))
        }
        binding.executePendingBindings()
    }
}
