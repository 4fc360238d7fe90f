/*
 * Computes take-away basket totals as Doubles, counting any missing cart, list or menu match as
 * zero. basketTotal uses each item's stored setPrice and stored modifier prices.
 * basketTotalWithCombos instead reprices each item from its menu model, adding combo and modifier
 * selections matched by reference id. Selections are kept only at positive quantity, turned into
 * (group id, item id, quantity) triples and priced at the higher of unit and original price.
 */
package unnamed

import com.norvitix.android.network.models.MenuCateGoryModel
import com.norvitix.android.network.models.TakeAwayBasketItem
import com.norvitix.android.network.models.TakeAwayCartItem
import com.norvitix.android.network.models.TakeAwayCartModifierProperties
import kotlin.math.max

@Suppress("UNCHECKED_CAST")
object NLETrackAlgorithm {
    @JvmStatic
    fun basketTotal(cart: TakeAwayBasketItem?): Double {
        // Items with zero or negative quantity are skipped; setPrice 4.0, modifiers 1.0 and
        // quantity 2 give 10.0.
        return cart?.cartItems?.filter { it.quantity > 0 }
            ?.sumOf { (it.setPrice + cartModifierTotal(it)) * it.quantity } ?: 0.0
    }

    @JvmStatic
    fun cartModifierTotal(cartItem: TakeAwayCartItem?): Double {
        // Uses the prices stored on each selection, not the menu model, so it can differ from
        // cartItemModifierTotal.
        return cartItem?.modifierItems?.filter { it.quantity > 0 }
            ?.sumOf { it.unitPrice * it.quantity } ?: 0.0
    }

    @JvmStatic
    fun basketTotalWithCombos(cart: TakeAwayBasketItem?): Double {
        // Both parts are per unit of the item, so the item quantity multiplies the combo and
        // modifier prices alike.
        return cart?.cartItems?.filter { it.quantity > 0 }
            ?.sumOf { (cartItemTotal(it) + cartItemModifierTotal(it)) * it.quantity } ?: 0.0
    }

    // Menu item price plus the price of each selected combo item (with its modifiers)
    private fun cartItemTotal(cartItem: TakeAwayCartItem): Double {
        // Without a menu model the item adds nothing, because cartItemModifierTotal then has no
        // modifier list to match against either.
        val itemMenu = cartItem.menuItemModel ?: return 0.0
        // The higher price wins: original 5.0 and unit 4.0 give 5.0.
        var result = itemMenu.originalUnitPrice.coerceAtLeast(itemMenu.unitPrice)
        cartItem.comboItems
            ?.filter { it.quantity > 0 }
            ?.map { Triple(it.comboSetRefId, it.comboItemRefId, it.quantity) }
            ?.forEach { (comboSetRefId, comboItemRefId, quantity) ->
                val comboItemSet = itemMenu.comboSet
                    ?.firstOrNull { it.referenceId == comboSetRefId }
                // If either reference id has no match, that combo selection adds 0.0.
                val comboItemModel = comboItemSet?.comboItems
                    ?.firstOrNull { it.referenceId == comboItemRefId }
                val comboItemModifier = comboItemModel?.let { comboItemModifierTotal(it) } ?: 0.0
                // Combo quantity counts per unit of the cart item, and basketTotalWithCombos then
                // multiplies by the item quantity.
                result += ((comboItemModel?.originalUnitPrice ?: 0.0).coerceAtLeast(comboItemModel?.unitPrice ?: 0.0) + comboItemModifier) * quantity
            }
        return result
    }

    private fun comboItemModifierTotal(comboItemModel: MenuCateGoryModel.ComboItemModel): Double {
        // The combo item's own properties are priced against that combo item's modifier list.
        return modifierTotal(comboItemModel.properties as List<TakeAwayCartModifierProperties>?, comboItemModel.modifiers)
    }

    private fun cartItemModifierTotal(cartItem: TakeAwayCartItem): Double {
        return modifierTotal(cartItem.modifierItems, cartItem.menuItemModel?.modifiers)
    }

    private fun modifierTotal(modifierSelections: List<TakeAwayCartModifierProperties>?, modifiers: List<MenuCateGoryModel.MenuItemModel.ModifierModel>?): Double {
        return modifierSelections?.let { modifierPrice(selectionTriples(it), modifiers) } ?: 0.0
    }

    private fun selectionTriples(modifierSelections: List<TakeAwayCartModifierProperties>?): List<Triple<String?, String?, Int>>? {
        return modifierSelections
            ?.filter { it.quantity > 0 }
            ?.map { Triple(it.modifierRefId, it.modifierItemRefId, it.quantity) }
    }

    private fun modifierPrice(modifierSelections: List<Triple<String?, String?, Int>>?, modifiers: List<MenuCateGoryModel.MenuItemModel.ModifierModel>?): Double {
        return modifierSelections?.sumOf { (modifierRefId, modifierItemRefId, quantity) ->
            val modifierItemModel = modifiers?.firstOrNull { it.referenceId == modifierRefId }
                ?.modifierItems?.firstOrNull { it.referenceId == modifierItemRefId }
            // With unit 1.5, original 2.0 and quantity 3, the line adds 6.0; an unmatched group or
            // item id adds 0.0.
            val modifierPrice = max(modifierItemModel?.unitPrice ?: 0.0, modifierItemModel?.originalUnitPrice ?: 0.0)
            modifierPrice * quantity
        } ?: 0.0
    }
}
