package unnamed;

/**
 * What an sr1 list screen's host activity shows for its list: the country title, the screen
 * title, the bookmark menu and the map entry (Sr1ListActivity implements it).
 */
public interface Sr1ListHost {

    void showCountryTitle(boolean visible);

    void setScreenTitle(String title);

    void setBookmarkMenuVisible(boolean visible);

    void setMapEnabled(boolean mapEnabled);
}
