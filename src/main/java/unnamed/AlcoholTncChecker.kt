/*
 * Sets a basket's alcohol-terms flag from its cart items. Menu items with a positive quantity are
 * checked first. Combo items are checked only when none of those requires the terms.
 */
package unnamed

import com.norvitix.android.network.models.MenuCateGoryModel
import com.norvitix.android.network.models.TakeAwayBasketItem

object AlcoholTncChecker {
    // Shows the alcohol terms when an ordered menu item, or else an ordered combo item, requires them.
    @JvmStatic
    fun `updateShowAlcoholTnc`(`basketItem`: TakeAwayBasketItem) {
        val `menuItems`: List<MenuCateGoryModel.MenuItemModel>? = `basketItem`.cartItems?.map { `cartItem` -> `cartItem`.menuItemModel }
        // A null cart list makes this condition false (null == true), so control falls to the
        // final branch and the flag becomes false.
        if (`menuItems`?.filter { `menuItem` -> `menuItem`.currentQuantity > 0 }?.any { `menuItem` -> `menuItem`.showAlcoholTnc } == true) {
            `basketItem`.showAlcoholTnc = true
        } else if (`menuItems` != null) {
            // Combos are gathered from every cart menu item, including those whose own quantity is
            // zero. Only the combo item's quantity counts.
            val `comboItems`: List<MenuCateGoryModel.ComboItemModel> = `menuItems`.flatMap { `menuItem` -> `menuItem`.comboSet }.flatMap { `comboSet` -> `comboSet`.comboItems }
            val `orderedComboItems`: List<MenuCateGoryModel.ComboItemModel> = `comboItems`.filter { `comboItem` -> `comboItem`.currentQuantity > 0 }
            `basketItem`.showAlcoholTnc = `orderedComboItems`.any { `comboItem` -> `comboItem`.showAlcoholTnc }
        } else {
            `basketItem`.showAlcoholTnc = false
        }
    }
}
