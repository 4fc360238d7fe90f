/*
 * Lets a screen expose its toolbar container and show or hide the view-pager tabs.
 */
package com.norvitix.android.ui.activity.home;

import android.view.ViewGroup;

public interface ToolbarHandler {
    ViewGroup getToolbarContainer();
    void setViewPagerTabVisible(boolean visible);
}
