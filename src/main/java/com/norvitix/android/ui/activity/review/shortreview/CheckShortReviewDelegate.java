/*
 * Decides whether a signed-in (non-guest) user should be asked for short reviews, and opens
 * PendingShortReviewActivity from the given fragment when the server returns pending items. A
 * request goes out only when no show time is stored yet, or when at least one day has passed since
 * the stored one. The show time is saved only when a non-empty list arrives, so an empty or failed
 * response lets the next call ask again. At most the first three items are passed on in a Bundle.
 */
package com.norvitix.android.ui.activity.review.shortreview;

import android.os.Bundle;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.ReviewManager;
import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.ArrayList;

public final class CheckShortReviewDelegate {

    /**
     * One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000, which still fits in the int
     * arithmetic used before widening to long.
     */
    private static final long oneDay = 1000 * 60 * 60 * 24;

    private CheckShortReviewDelegate() {

    }

    /**
     * The flag is forwarded unchanged to ReviewManager. A stored time of 0 or less counts as never
     * shown, so the list is requested at once.
     */
    public static void checkoutPendingShortReview(int flag, final NorviTixSuperFragment fragment) {
        if (!AuthStore.getIsGuest()) {
            long lastShowTime = NorviTixApplication.getInstance().getSettingManager()
                    .getPendingShortReviewLastTime();
            if (lastShowTime > 0) {
                //有上次记录
                if ((System.currentTimeMillis() - lastShowTime) >= oneDay) {
                    //经过一天时间，执行刷rating
                    getPendingShortReviewList(flag, fragment);
                }
            } else {
                getPendingShortReviewList(flag, fragment);
            }
        }
    }

    /**
     * The fragment is both the target for the started activity and the last argument to the
     * request.
     */
    private static void getPendingShortReviewList(int flag, final NorviTixSuperFragment mFragmet) {
        ReviewManager.getInstance().pendingShortReviewList(flag, new IResponseHandler<PendingShortReviewListModel>() {
            @Override
            public void onSuccess(int id, int subId, byte[] rawData, PendingShortReviewListModel responseObject) {
                // The result is used only while isActive returns true, so no activity is started
                // from a fragment that has gone away during the request.
                if (mFragmet.isActive()) {
                    if (responseObject != null && responseObject.results != null && responseObject.results.size() > 0) {
                        // The time is stored before the activity starts, so the one-day gate in
                        // checkoutPendingShortReview counts from this showing.
                        NorviTixApplication.getInstance().getSettingManager()
                                .setPendingShortReviewLastTime(System.currentTimeMillis());
                        ArrayList<PendingShortReviewListModel.PendingShortReviewModel> listModel = responseObject.results;
                        Bundle bundle = new Bundle();
                        // Longer lists are cut to their first three items in order. For example,
                        // five results pass items 0, 1 and 2. Lists of one to three items are
                        // passed as they are.
                        if (listModel.size() > 3) {
                            ArrayList<PendingShortReviewListModel.PendingShortReviewModel> truncList = new
                                    ArrayList<PendingShortReviewListModel.PendingShortReviewModel>();
                            for (PendingShortReviewListModel.PendingShortReviewModel item : listModel) {
                                if (truncList.size() == 3) {
                                    break;
                                }
                                truncList.add(item);
                            }
                            // Both branches use the same Bundle key, so the receiving screen reads
                            // one key whatever the list length.
                            bundle.putParcelableArrayList("pending_review_list", truncList);
                        } else {
                            bundle.putParcelableArrayList("pending_review_list", listModel);
                        }
                        PendingShortReviewActivity.startActivityForResult(mFragmet, bundle);
                    }
                }
            }

            @Override
            public void onFailure(int id, int subId, Exception ex, PendingShortReviewListModel errorResponse) {
                mFragmet.isActive();
            }
        }, mFragmet);
    }
}
