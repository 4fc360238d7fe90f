package unnamed

/**
 * The results header a list host shows above its SR1 list (Sr1ListForHomeFragment implements it):
 * the "results in country" line and the header text. Which of the host's four overrides belong
 * here and which to PoiFilterIRefreshListDelegate is not shown by any caller.
 */
interface CommonIPoiFilterDelegate {
    fun setHeaderVisible(isShow: Boolean)

    fun setHeaderText(text: String?)
}
