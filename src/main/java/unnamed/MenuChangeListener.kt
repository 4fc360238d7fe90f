package unnamed

/**
 * Told by the offer sheet's menu rows when a menu quantity changes, so the sheet can rebuild its
 * totals.
 */
interface MenuChangeListener {
    fun onMenuChanged()
}
