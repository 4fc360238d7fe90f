/*
 * Receives bookmark-widget events for an Sr2Fragment: navigation requests are tagged with the
 * fragment's POI model and passed to the fragment, and bookmark toggles set the host Sr2Activity's
 * result and broadcast the new state locally.
 */
package com.norvitix.android.ui.activity.sr2;

import android.content.Intent;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

final class Sr2Fragment$9 implements BookmarkWidgetHelper.BookmarkListener {
    private Sr2Fragment fragment;
    Sr2Fragment$9(Sr2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper.BookmarkListener
    public final void gotoSr2Category(PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel, View view) {
        // A null view is still forwarded, only without the tag.
        if (view != null) {
            view.setTag(R.id.poi_model, this.fragment.poiModel);
        }
        this.fragment.gotoSr2Category(poiBookmarkCategoryRootModel, view);
    }

    @Override // com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper.BookmarkListener
    public final void bookmark(boolean isBookmark) {
        // Null when the fragment is detached; then no result is set and nothing is broadcast.
        if (this.fragment.getActivity() != null) {
            Sr2Activity sr2Activity = (Sr2Activity) this.fragment.getActivity();
            // The toggle is encoded as 1 for bookmarked and 0 otherwise.
            sr2Activity.setResultCode(isBookmark ? 1 : 0);
            sr2Activity.setResult(isBookmark ? 1 : 0, new Intent(sr2Activity, Sr1ListActivity.class));
            Map hashMap = new HashMap();
            // One-entry map from POI id to its new state; the Serializable cast selects the
            // putExtra overload that stores it.
            hashMap.put(Integer.valueOf(this.fragment.poiModel.poiId), Boolean.valueOf(isBookmark));
            Intent intent = new Intent("UPDATE_POI_BOOKMARK_STATUS");
            intent.putExtra("POI_BOOKMARK_STATUS", (Serializable) hashMap);
            LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(intent);
        }
    }
}
