package unnamed

/**
 * The list host's options menu and advanced-search switch (Sr1ListForHomeFragment implements it).
 */
interface PoiFilterIRefreshListDelegate {
    fun setOptionsMenuVisible(visible: Boolean)

    fun setAdvanceEnabled(enabled: Boolean)
}
