/*
 * Fills a RecyclerView with the menu items of a dine-in order held in a LiveData, one row per
 * item. Each row holder owns a nested combo-item list fed through its own LiveData. bindModel
 * writes four things into the row's data binding: the name with a styled unit price, the flattened
 * combo items, a modifier summary and a computed total. The adapter reads orderLiveData on every
 * count and bind, so whoever changes that value has to notify the adapter for the rows to match.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.DineInFullServiceOrderModel
import com.norvitix.android.network.models.MenuCateGoryModel
import kotlin.math.abs

class FullServiceOrderRecordAdapter(private val orderLiveData: MutableLiveData<DineInFullServiceOrderModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }


    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<LayoutFullServiceOrderRecordSlotItemBinding>(
                layoutInflater,
                R.layout.layout_full_service_order_record_slot_item,
                parent,
                false
            )
        return ItemViewHolder(binding)
    }


    override fun getItemCount(): Int {
        // Counts zero rows when the order or its item list is null.
        return orderLiveData.value?.items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the same number for every position, so all rows share one view type and one
        // holder layout.
        return ItemViewHolder::class.java.hashCode()
    }


    fun bindItem(holder: ItemViewHolder, position: Int) {
        // A missing order passes null to bindModel, which then leaves the fields empty and shows a
        // zero total.
        holder.bindModel(orderLiveData.value?.items?.get(position))
    }


    inner class ItemViewHolder(private val binding: LayoutFullServiceOrderRecordSlotItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Backs the nested combo list; each bind replaces the whole value rather than changing the
         * list in place.
         */
        private val comboItemsLiveData = MutableLiveData<List<MenuCateGoryModel.ComboItemModel>>()

        /**
         * Looked up once per holder, when it is created, from the region id in the app's settings;
         * if the region later changes, existing holders keep the old symbol.
         */
        private val currencyPrefix = RegionManager.getInstance(binding.root.context).getCurrencySymbol(
            (NorviTixApplication.obtainInstance(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication).getSettingManager().getRegionId()
        )


        /**
         * Wires the combo adapter to this holder's LiveData only once, so later binds just swap
         * the value and notify.
         */
        init {
            binding.setComboAdapter(ComboItemAdapter(comboItemsLiveData))
            binding.comboItemList.layoutManager = LinearLayoutManager(binding.root.context)
        }


        fun bindModel(model: MenuCateGoryModel.MenuItemModel?) {
            binding.setQuantity(model?.quantity)
            binding.setSummaryText(
                model?.let { menu ->
                    if (menu.unitPrice > 0) {
                        // Items with a positive unit price show the name, two spaces, then the
                        // currency and price; a zero or negative price shows the name alone.
                        SpannableStringBuilder(menu.name)
                            .append("  ")
                            .let {
                                // Marks where the price starts so that only the price text gets
                                // the style span; e.g. the name "Tea" plus two spaces gives 5, and
                                // a six-character currency and price text makes the span run from
                                // 5 to 11.
                                val spiltIndex = it.length
                                it.append(currencyPrefix)
                                    .append(TakeAwayBasketManager.formatPrice(menu.unitPrice))
                                    .setSpan(
                                        TextAppearanceSpan(
                                            binding.root.context,
                                            com.norvitix.mpsdk.R.style.DGY15N
                                        ),
                                        spiltIndex,
                                        it.length,
                                        SPAN_INCLUSIVE_EXCLUSIVE
                                    )

                                it
                            }

                    } else {
                        SpannableStringBuilder(menu.name)
                    }

                }
            )

            /**
             * update combo items
             */

            comboItemsLiveData.value = model?.comboSet?.let {
                // Flattens the items of every combo set into one list; a null comboSet sets the
                // value to null.
                it.fold(ArrayList<MenuCateGoryModel.ComboItemModel>()) { acc, comboSetModel ->
                    acc.addAll(comboSetModel.comboItems)
                    acc
                }
            }
            // The nested adapter was given this LiveData, so it is told to redraw after the value
            // is replaced.
            binding.getComboAdapter()?.notifyDataSetChanged()

            /**
             * update price
             */
            var totalPrice = 0.0
            // Adds the modifier items of every combo item, then the combo items themselves, each
            // counted as unitPrice times quantity.
            comboItemsLiveData.value?.also { comboItems ->
                comboItems.fold(ArrayList<MenuCateGoryModel.MenuItemModel.ModifierModel>()) { acc, comboItem ->
                    acc.addAll(comboItem.modifiers)
                    acc
                }.fold(ArrayList<MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel>()) { acc, modifierModel ->
                    acc.addAll(modifierModel.modifierItems)
                    acc
                }.map { it.unitPrice * it.quantity }
                    .fold(0.0) { acc, d -> acc + d }
                    .also { totalPrice += it }

                comboItems.map { it.unitPrice * it.quantity }
                    .fold(0.0) { acc, d -> acc + d }
                    .also { totalPrice += it }
            }

            // Adds the item's own modifier items to the total and builds the summary text from the
            // same list.
            val subSetModifier = model?.modifiers?.let { modifiers ->

                val modifierListModifiers =
                    modifiers.fold(ArrayList<MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel>()) { acc, modifierModel ->
                        acc.addAll(modifierModel.modifierItems)
                        acc
                    }
                val price =
                    modifierListModifiers.map { it.unitPrice * it.quantity }.fold(0.0) { acc, d ->
                        acc + d
                    }
                // Each entry is the name, then " (+" or " (-", the currency and the absolute price
                // when the price is nonzero, then a comma; e.g. "Ice" at 0 followed by "Syrup" at
                // 3 gives "Ice,Syrup (+" with the currency and formatted 3 and ")," at the end.
                val modifierName = modifierListModifiers.fold(StringBuilder()) { acc, modifierItem ->
                    acc.append(modifierItem.name)
                    if (modifierItem.unitPrice != 0.0) {
                        if (modifierItem.unitPrice > 0) {
                            acc.append(" (+")
                        } else {
                            acc.append(" (-")
                        }
                        acc.append(currencyPrefix)
                            .append(TakeAwayBasketManager.formatPrice(abs(modifierItem.unitPrice)))
                            .append(')')
                    }
                    acc.append(',')
                }
                totalPrice += price
                if (modifierName.isEmpty()) {
                    ""
                } else {
                    // Drops the trailing comma; with no modifier items the summary is the empty
                    // string, and with null modifiers it is null.
                    modifierName.substring(0, modifierName.length - 1)
                }
            }
            binding.setModifiers(subSetModifier)

            // The item's base price is added last, then everything is multiplied by the quantity,
            // which defaults to 1; e.g. unit price 30, one combo item at 5 x 1 and one modifier
            // item at 2 x 2 give 39, and quantity 2 makes 78.
            totalPrice += model?.unitPrice ?: 0.0
            totalPrice *= model?.quantity ?: 1

            binding.setTotalPrice(
                StringBuilder().append(currencyPrefix).append(TakeAwayBasketManager.formatPrice(totalPrice)).toString()
            )

            // A null model or flag leaves the row without strikethrough.
            binding.setStrikethrough(model?.applyStrikethrough ?: false)

        }
    }
}
