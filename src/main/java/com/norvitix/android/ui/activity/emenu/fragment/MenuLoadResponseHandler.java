/*
 * Handles the result of a menu load for the take-away fragment, writing straight into the
 * fragment's fields and views. On success it stores the model, picks a share message, counts the
 * items across categories, and shows either the menu or a no-result view depending on that count.
 * On failure it hides the menu-related views and shows either a no-result view or a connection
 * error. The connection error's retry reuses the retry values stored here. onSuccess and onFailure
 * only delegate to the public handle methods.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.MenuListModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ShareMessageModel;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;

import unnamed.CommonUtils;
import unnamed.ScreenUtils;
import unnamed.TakeAwayBasketManager;

public class MenuLoadResponseHandler implements IResponseHandler<MenuListModel> {
    final S2OTakeAwayFragment fragment;
    final PoiModel poi;
    /**
     * retryIndex and retryCount are used only to pass back to loadMenu or loadDefaultMenu when the
     * user retries from the connection error view.
     */
    final int retryIndex;
    final int retryCount;

    MenuLoadResponseHandler(S2OTakeAwayFragment fragment, PoiModel poi, int retryIndex, int retryCount) {
        this.fragment = fragment;
        this.poi = poi;
        this.retryIndex = retryIndex;
        this.retryCount = retryCount;
    }

    @Override
    public void onSuccess(int statusCode, int requestCode, byte[] rawResponseData, MenuListModel responseModel) {
        handleSuccess(statusCode, requestCode, rawResponseData, responseModel);
    }

    @Override
    public void onFailure(int statusCode, int requestCode, Exception error, MenuListModel fastResponse) {
        handleFailure(statusCode, requestCode, error, fastResponse);
    }

    public void handleSuccess(int statusCode, int requestCode, byte[] rawResponseData, MenuListModel responseModel) {
        // Both handlers do nothing once the fragment is inactive. The activity is marked as having
        // loaded its menu even when the model turns out to be null.
        if (fragment.isActive()) {
            if (fragment.getActivity() != null && fragment.getActivity() instanceof Scan2OrderActivity) {
                ((Scan2OrderActivity) fragment.getActivity()).setMenuLoaded(true);
            }
            // The fragment and the basket manager are given the model before the null check, so
            // both receive null when the response is null.
            fragment.menuListModel = responseModel;
            TakeAwayBasketManager.getInstance().setMenuList(responseModel);
            if (responseModel == null) {
                fragment.showNoResult();
                return;
            }
            // Prefer the largest share message that is available
            ShareMessageModel shareMessageModel = responseModel.getShareMessages();
            // shareMessage stays null when the model has no share messages or none of the three
            // sizes is set.
            String shareMessage = null;
            if (shareMessageModel != null) {
                shareMessage = shareMessageModel.large;
                if (shareMessage == null) {
                    shareMessage = shareMessageModel.medium;
                }
                if (shareMessage == null) {
                    shareMessage = shareMessageModel.small;
                }
            }
            fragment.setShareMessage(shareMessage);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // Asks the activity to recreate its options menu after the share message has been
                // updated.
                activity.invalidateOptionsMenu();
            }
            if (responseModel.categories != null && !responseModel.categories.isEmpty()) {
                for (MenuCateGoryModel menuCateGoryModel : responseModel.categories) {
                    if (!(menuCateGoryModel == null || menuCateGoryModel.items == null)) {
                        // menuItemCount is added to rather than assigned. For example, categories
                        // with 3 and 4 items raise it by 7. Null categories and null item lists
                        // add nothing.
                        fragment.menuItemCount = fragment.menuItemCount + menuCateGoryModel.items.size();
                    }
                }
            }
            S2OTakeAwayFragment s2OTakeAwayFragment = fragment;
            // updateView runs with the fragment's current viewState before the branch that chooses
            // between the menu and the no-result view.
            s2OTakeAwayFragment.updateView(s2OTakeAwayFragment.viewState);
            if (fragment.menuItemCount > 0) {
                fragment.setOrderOffers(responseModel.emenuOrderOffers);
                s2OTakeAwayFragment = fragment;
                // Take-away is enabled only when the POI carries take-away info whose status
                // equals 10; a null poi or null info disables it.
                s2OTakeAwayFragment.takeAwayEnabled = poi != null && poi.takeAwayInfo != null && poi.takeAwayInfo.status == 10;
                fragment.dateTimeView.setVisibility(View.VISIBLE);
                // The date/time margin is adjusted only
                // while the top banner is showing.
                if (fragment.topBannerView.getVisibility() == View.VISIBLE) {
                    ((LinearLayout.LayoutParams) fragment.dateTimeView.getLayoutParams()).topMargin = ((Integer) CommonUtils.dispatch(new Object[]{fragment.getContext(), Integer.valueOf(-12)}, -1099337556, 1099337559, -12)).intValue();
                    fragment.dateTimeView.requestLayout();
                }
                fragment.showMenu(responseModel);
                // The theme listing view is shown only when the fragment's arguments hold
                // isFromThemeListing set to true.
                if (fragment.getArguments() != null && fragment.getArguments().getBoolean("isFromThemeListing")) {
                    fragment.themeListingView.setVisibility(View.VISIBLE);
                }
                fragment.showLoadingView(View.GONE);
                S2OTakeAwayFragment.dispatch(new Object[]{fragment}, -1665717362, 1665717363, (int) System.currentTimeMillis());
                // If pendingOpenTimePicker was set, the picker opens now and the flag is cleared
                // so it opens only once.
                if (fragment.pendingOpenTimePicker) {
                    fragment.dateTimeView.openTimePicker();
                    fragment.pendingOpenTimePicker = false;
                }
            } else {
                // With zero counted items, the date/time and theme views are hidden and the
                // no-result view is shown.
                fragment.dateTimeView.setVisibility(View.GONE);
                fragment.themeListingView.setVisibility(View.GONE);
                fragment.showLoadingView(View.GONE);
                fragment.showNoResult();
            }
            // Runs after both the menu path and the zero-item path, but not after the early return
            // for a null model.
            fragment.onMenuLoaded();
        }
    }

    public void handleFailure(int statusCode, int requestCode, Exception error, MenuListModel fastResponse) {
        if (fragment.isActive()) {
            // Failure hides the date/time, theme listing, loading and top banner views. It still
            // marks the activity's menu as loaded.
            fragment.dateTimeView.setVisibility(View.GONE);
            if (fragment.getActivity() != null && fragment.getActivity() instanceof Scan2OrderActivity) {
                ((Scan2OrderActivity) fragment.getActivity()).setMenuLoaded(true);
            }
            fragment.themeListingView.setVisibility(View.GONE);
            fragment.showLoadingView(View.GONE);
            fragment.topBannerView.setVisibility(View.GONE);
            // A 404 shows the no-result view with no retry; every other status code shows a
            // connection error with a retry listener.
            if (statusCode == 404) {
                fragment.showNoResult();
            } else {
                // Retry loading the menu from the connection error view
                fragment.showConnectionError(statusCode, view -> {
                    // The retry calls loadDefaultMenu when the date/time view reports empty and
                    // loadMenu otherwise, both with this handler's retryIndex and retryCount.
                    if (fragment.dateTimeView.isDateTimeEmpty()) {
                        fragment.loadDefaultMenu(retryIndex, retryCount);
                    } else {
                        fragment.loadMenu(retryIndex, retryCount);
                    }
                });
            }
        }
    }
}
