/*
 * Returns a selected or an unselected chip state; it is unselected when called with no argument.
 */
package unnamed

fun createChipState(selected: Boolean = false): ChipState =
    if (selected) SelectedChipState() else UnselectedChipState()
