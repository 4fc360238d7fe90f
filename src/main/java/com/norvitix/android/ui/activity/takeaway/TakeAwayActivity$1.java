/*
 * Handles the menu-list response for the takeaway screen. When the menu has at least one item, it
 * shows the tabs and time picker and builds one page per tab from the tab list given at
 * construction. With no items it shows the no-result page. On failure, a 404 also leads to the
 * no-result page, and any other code shows a connection error.
 */
package com.norvitix.android.ui.activity.takeaway;

import android.view.View;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.EMenusTabModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.MenuListModel;

import java.util.List;

import unnamed.includeImplicitEvents;

public final class TakeAwayActivity$1 implements IResponseHandler<MenuListModel> {

    public final TakeAwayActivity activity;
    private List<EMenusTabModel> tabs;

    TakeAwayActivity$1(TakeAwayActivity activity, List<EMenusTabModel> tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public final void onSuccess(int statusCode, int hand, byte[] headers, MenuListModel data) {
        // A null body stops here. The finishing check keeps a closing activity's views from being
        // touched.
        if (data == null || activity.isFinishing()) {
            return;
        }
        // Sums items across categories, skipping null categories and null item lists. Example:
        // categories holding 3, null and 2 items give 5.
        int menuCount = 0;
        if (data.categories != null && !data.categories.isEmpty()) {
            for (MenuCateGoryModel category : data.categories) {
                if (category != null && category.items != null) {
                    menuCount += category.items.size();
                }
            }
        }
        if (menuCount > 0) {
            activity.tabLayout.setVisibility(View.VISIBLE);
            activity.timePicker.setVisibility(View.VISIBLE);
            TakeAwayActivity.setupPages(activity, TakeAwayActivity.buildMenuList(data, tabs));
            activity.showLoadingView(View.GONE);
            activity.fab.setVisibility(View.VISIBLE);
            return;
        }
        activity.showLoadingView(View.GONE);
        TakeAwayActivity.showNoResultPage(activity);
    }

    @Override
    public final void onFailure(int statusCode, int hand, Exception error, MenuListModel responseBean) {
        if (activity.isFinishing()) {
            return;
        }
        activity.showLoadingView(View.GONE);
        // A 404 is handled like an empty menu rather than passed to the connection error.
        if (statusCode == 404) {
            TakeAwayActivity.showNoResultPage(activity);
            return;
        }
        activity.showConnectionError(statusCode, new includeImplicitEvents(this));
    }
}
