package unnamed;

/**
 * What the SR1 list (Sr1ListFragment.updateRequestBody) reports to the activity or parent fragment
 * that hosts it: whether POIs were found, whether more pages remain, the extra content switch and
 * the search title; delivery searches disable it.
 */
public interface RequestBodyListener {

    void setExtraEnabled(boolean enabled);

    void setHasPoiList(boolean hasPoiList);

    void setNoMorePages(boolean noMorePages);

    void setSearchTitle(String searchTitle);

    void setEnabled(boolean enabled);
}
