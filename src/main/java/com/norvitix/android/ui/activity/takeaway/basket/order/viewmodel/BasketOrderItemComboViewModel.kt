/*
 * Prepares the display state for one combo row in a basket order. The combo items and the region
 * go into a ComboAdapter. The menu item's name, its strikethrough flag and a comma-joined modifier
 * line go into LiveData holders. Everything is computed once in init, and the getters return the
 * constructor values and the LiveData holders as they are.
 */
package com.norvitix.android.ui.activity.takeaway.basket.order.viewmodel

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norvitix.android.network.models.MenuCateGoryModel

import unnamed.ComboAdapter

class BasketOrderItemComboViewModel(
    data: List<MenuCateGoryModel.ComboItemModel>,
    private val menuItem: MenuCateGoryModel.MenuItemModel?,
    private val index: Int,
    private val itemCount: Int,
    regionId: Int,
) : ViewModel() {
    private val comboItems: List<MenuCateGoryModel.ComboItemModel> = data
    private val selection = MutableLiveData<ComboAdapter>()
    private val modifierText = MutableLiveData<SpannableStringBuilder>()
    private val nameText = MutableLiveData<String?>()
    private val strikethrough = MutableLiveData<Boolean>()

    init {
        // The adapter is built from the constructor's list, which is the same list that
        // getComboItems returns.
        getSelection().value = ComboAdapter(data, regionId)
        getNameText().value = menuItem?.name
        // When menuItem is null, both the name and the strikethrough flag are set to null.
        getStrikethrough().value = menuItem?.applyStrikethrough

        val modifierList = SpannableStringBuilder()
        val strikeThroughRangeList = mutableListOf<Pair<Int, Int>>()
        // Only modifier items with a quantity above zero are listed. Each label starts with a
        // space and adds "(+price)" only when the unit price is positive. A null menu item or null
        // modifiers leaves the result null.
        val modifierText = menuItem?.modifiers?.flatMap { modifierModel ->
            modifierModel.modifierItems
                .filter { modifierItemModel -> modifierItemModel.quantity > 0 }
                .map { modifierItemModel ->
                    when {
                        modifierItemModel.unitPrice > 0 -> Pair<String, Boolean>(
                            " " + modifierItemModel.name + "(+" + modifierItemModel.unitPrice + ")",
                            modifierItemModel.applyStrikethrough
                        )

                        else -> Pair<String, Boolean>(
                            " " + modifierItemModel.name,
                            modifierItemModel.applyStrikethrough
                        )
                    }
                }
        }?.joinTo(modifierList, ",") {
            val result = it.first
            if (it.second) {
                // joinTo appends the "," separator before it calls this transform, so the current
                // length is where this label starts. For example, " Cheese" followed by a struck "
                // Bacon" gives length 8 here and the range (8, 14).
                strikeThroughRangeList.add(Pair<Int, Int>(modifierList.length, modifierList.length + result.length))
            }
            result
        }

        // joinTo returns modifierList itself, so this LiveData holds the same builder that the
        // spans below are set on. The value is null when there is no menu item or no modifiers.
        getModifierText().value = modifierText

        strikeThroughRangeList.forEach {
            // INCLUSIVE_EXCLUSIVE extends the strike over text inserted at the label's start, but
            // not over text inserted at its end.
            modifierList.setSpan(StrikethroughSpan(), it.first, it.second, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    fun getMenuItem(): MenuCateGoryModel.MenuItemModel? {
        return menuItem
    }

    fun getComboItems(): List<MenuCateGoryModel.ComboItemModel> {
        return comboItems
    }

    fun getIndex(): Int {
        return index
    }

    fun getItemCount(): Int {
        return itemCount
    }

    fun getSelection(): MutableLiveData<ComboAdapter> {
        return selection
    }

    fun getModifierText(): MutableLiveData<SpannableStringBuilder> {
        return modifierText
    }

    fun getNameText(): MutableLiveData<String?> {
        return nameText
    }

    fun getStrikethrough(): MutableLiveData<Boolean> {
        return strikethrough
    }
}
