package unnamed

/**
 * The list host's options menu and map switch (Sr1ListForHomeFragment implements it), reported by
 * the list through RequestBodyListener.
 */
interface PoiFilterIRefreshListDelegate : RequestBodyListener
