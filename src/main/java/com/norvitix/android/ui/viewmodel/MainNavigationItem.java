/*
 * Holds one navigation entry's title, its type, and the icon ids for its selected and unselected
 * states.
 */
package com.norvitix.android.ui.viewmodel;

import com.norvitix.android.ui.enums.NavigationTypeEnum;

public class MainNavigationItem {
    public int iconSelect;
    public int iconUnselect;
    public String title;
    public NavigationTypeEnum NavigationItemType;
}
