package unnamed;

/**
 * The host of an SR1 list (the activity or the parent fragment; Sr1ListFragment.updateRequestBody
 * reports to it): the country title for results from other regions, the screen title, the first
 * menu item's visibility and the map entry, which delivery searches disable.
 */
public interface RequestBodyListener {

    void showCountryTitle(boolean visible);

    void setScreenTitle(String title);

    void setBookmarkMenuVisible(boolean visible);

    void setMapEnabled(boolean mapEnabled);
}
