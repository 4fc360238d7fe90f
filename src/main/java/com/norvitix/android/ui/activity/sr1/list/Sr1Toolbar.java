/*
 * Contract through which the list screen controls its toolbar's map item, menu clickability and
 * title.
 */
package com.norvitix.android.ui.activity.sr1.list;

public interface Sr1Toolbar {

    void setMapMenuItemVisible(boolean visible);

    void setMenuItemsClickable(boolean clickable);

    void setSearchTitle(String name);

    void updateToolbarTitle(boolean usingMinimalToolbar);
}
