/*
 * Builds a menu controller whose items come from another controller's cell info and backdrop.
 */
package unnamed

class OptionMenuController(
    code: MenuCode,
    label: ActionLabel,
    impls: BaseMenuController
) : BaseMenuController(code) {

    init {
        addMenuItem(CellInfoItem(this, impls.cellInfo()))
        addBackdropItem(BackdropItem(this, label, impls.backdrop()))
    }
}
