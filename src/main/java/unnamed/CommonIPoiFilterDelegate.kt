package unnamed

/**
 * The results header a list host shows above its SR1 list (Sr1ListForHomeFragment implements it):
 * the "results in country" line and the header text, reported by the list through
 * RequestBodyListener.
 */
interface CommonIPoiFilterDelegate : RequestBodyListener
