/*
 * Shows the items of a combo in a RecyclerView and reads the list from a LiveData each time the
 * count or a row is needed. Each view holder looks up the region's currency symbol once, when it
 * is created. It uses that symbol to render an item line and a comma-joined list of modifier
 * items, and it also sets a strikethrough flag through data binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.MenuCateGoryModel

class ComboItemAdapter(private val items: MutableLiveData<List<MenuCateGoryModel.ComboItemModel>>) :
    RecyclerView.Adapter<ComboItemAdapter.ComboViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComboViewHolder {
        val binding = DataBindingUtil.inflate<ComboItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_full_service_order_record_combo_item,
            parent,
            false
        )
        return ComboViewHolder(binding)
    }

    /**
     * Returns the same value for every position, so all rows share one view type.
     */
    override fun getItemViewType(position: Int)= ComboViewHolder::class.java.hashCode()

    override fun getItemCount(): Int {
        // A LiveData with no value yet counts as an empty list.
        return items.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: ComboViewHolder, position: Int) {
        holder.bind(items.value?.get(position))
    }

    inner class ComboViewHolder constructor(private val binding: ComboItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Computed once per holder at creation, not on each bind.
         */
        private val currency = RegionManager.getInstance(binding.root.context).getCurrencySymbol(
            (NorviTixApplication.dispatch(
                arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
            ) as NorviTixApplication).getSettings().getRegionId()
        )

        fun bind(model: MenuCateGoryModel.ComboItemModel?) {
            // Example: name Fries with unitPrice -1.0 gives "- Fries (-" + currency + formatted
            // 1.0 + ")". A price of 0.0 adds nothing, and a null model sets null text.
            binding.setItemText(model?.run {
                "- ${this.name}${if (this.unitPrice != 0.0) {
                    if (this.unitPrice > 0) {
                        " (+$currency${FormatUtils.formatDecimalAuto(Math.abs(this.unitPrice))})"
                    } else {
                        " (-$currency${FormatUtils.formatDecimalAuto(Math.abs(this.unitPrice))})"
                    }
                } else {
                    ""
                }}"
            })
            // Items of all modifiers are flattened in order, and each name gets a price suffix
            // only when its price is above zero. The names are joined with commas, and the
            // trailing comma is cut off at the end.
            binding.setModifierText(model?.modifiers?.fold(arrayListOf<MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel>()) { acc, modifier ->
                acc.addAll(modifier.modifierItems)
                acc
            }?.run {
                this.fold(StringBuilder()) { stringBuilder, modifierItem ->
                    stringBuilder.append(modifierItem.name).run{
                        if (modifierItem.unitPrice > 0) {
                            append(" (+$currency").append("${FormatUtils.formatDecimalAuto(modifierItem.unitPrice)})")
                        } else {
                            this
                        }
                    }.append(',')
                }.run {
                    if (this.isEmpty()) "" else this.substring(0, this.length - 1)
                }
            })
            // A null model shows no strikethrough.
            binding.setStrikethrough(model?.applyStrikethrough ?: false)
        }


    }
}
