/*
 * Data-binding adapters that fill a FlowLayout with child views built from a list: image badges
 * loaded with Glide, clickable text chips for recent searches, and inflated country items that
 * show a booking count. Each adapter makes one child per list item, sets its layout params,
 * padding and margins in pixels derived from the screen density, and appends the children in list
 * order. Search and country items carry their model in the view tag and share one click listener,
 * so the listener reads the clicked item from the tag. Names are read from nameLangDict under the
 * key given by the name_lang_dict_key string resource.
 */
package unnamed

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.norvitix.android.R
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.GenericBadgeModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout
import kotlin.jvm.JvmStatic

object FlowLayoutBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["badges", "itemPadding"], requireAll = false)
    fun FlowLayout.bindBadges(
        list: List<GenericBadgeModel>?,
        itemPadding: Float? = 0f
    ){
        // Once the layout holds any child, the call returns at once, so badges are added only on
        // the first bind and a later list is not shown.
        if(childCount > 0) return
        setGravity(Gravity.END)

        list?.forEach {
            val view = ImageView(context).apply {
                // Badge size converted to pixels, enlarged by the item padding
                layoutParams = ViewGroup.MarginLayoutParams(
                    (CommonUtils.dispatch(arrayOf<Any?>(context, it.width), -1099337556, 1099337559, it.width) as Int) + (itemPadding?.toInt() ?: 0),
                    (CommonUtils.dispatch(arrayOf<Any?>(context, it.height), -1099337556, 1099337559, it.height) as Int) + (itemPadding?.toInt() ?: 0)
                )
                // Right and bottom padding equal the amount added to the size, which leaves the
                // image its unpadded area; for example, width 40 with itemPadding 6.8 gives a
                // 46-pixel view with 6 pixels of right padding, because toInt truncates.
                setPadding(
                    0,
                    0,
                    itemPadding?.toInt() ?: 0,
                    itemPadding?.toInt() ?: 0,
                )
            }
            addView(view)
            Glide.with(this)
                .load(it.icon)
                .into(view)
        }
    }

    const val ZERO = 0
    @JvmStatic
    @BindingAdapter(value = ["searchRecent", "searchRecentOnClick"], requireAll = false)
    fun FlowLayout.bindSearchRecent(
        list: List<QuickSearchTipModel?>?,
        listener: View.OnClickListener
    ){
        // A null list changes nothing and keeps the old chips. Otherwise the layout is cleared and
        // rebuilt from items that are non-null and have a non-empty name under the localized key,
        // so a list in which every item is filtered out leaves the layout empty.
        list?.filter { it != null && it.nameLangDict?.get(resources.getString(R.string.name_lang_dict_key))?.isNotEmpty() == true }?.apply {
            removeAllViews()
            forEach {
                val itemView = TextView(this@bindSearchRecent.context).apply {
                    var margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
                    var paddingVerticalFloat = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, resources.displayMetrics).toInt()
                    layoutParams = FlowLayout.LayoutParams(
                        FlowLayout.LayoutParams.WRAP_CONTENT,
                        FlowLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Only the top and right margins are set, which spaces each chip from the
                        // row above and from the next chip; at density 2.0, 10dp is 20 pixels.
                        setMargins(ZERO, margin, margin, ZERO)
                    }
                    setPadding(margin, paddingVerticalFloat, margin, paddingVerticalFloat)
                    background = ContextCompat.getDrawable(this@bindSearchRecent.context, R.drawable.boarder_width_1dp_color_e5e5e5_radius_4dp)
                    text = it?.nameLangDict?.get(resources.getString(R.string.name_lang_dict_key))
                    tag = it
                    setOnClickListener(listener)
                }
                addView(itemView)
            }
        }

    }

    @JvmStatic
    @BindingAdapter(value = ["countries", "travelRegionOnClick"], requireAll = false)
    fun FlowLayout.bindCountries(
        list: List<CountryModel?>?,
        listener: View.OnClickListener?
    ){
        // The layout is cleared on every call, even for a null list. Items without nameLangDict
        // are skipped, and a missing name under the key shows as an empty string.
        removeAllViews()
        list?.filter { it?.nameLangDict != null }?.forEach {
            val binding = DataBindingUtil.inflate<ItemTravelRegionWithBookingBinding>(LayoutInflater.from(context), R.layout.item_travel_region_with_booking, null, false)
            val view = binding.root
            run {
                val horizontal =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
                val vertical =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
                view.layoutParams = FlowLayout.LayoutParams(
                    FlowLayout.LayoutParams.WRAP_CONTENT,
                    FlowLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(ZERO, vertical, vertical, ZERO)
                }
                view.setPadding(horizontal, vertical, horizontal, vertical)
            }
            binding.apply {
                setPrimaryText(it?.nameLangDict?.get(resources.getString(R.string.name_lang_dict_key)) ?: "")
                // The item is active only when bookingCount is above zero; a null count shows as 0
                // and is inactive.
                setActive(it?.bookingCount?.let { it > 0 } ?:false)
                setCount(it?.bookingCount ?: ZERO)
                view.tag = it
                view.setOnClickListener(listener)
            }
            addView(view)
        }

    }
}
