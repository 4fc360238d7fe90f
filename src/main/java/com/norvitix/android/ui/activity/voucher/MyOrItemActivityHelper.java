/*
 * Starts the My NorviTix screens that act on a restaurant or voucher row: photo upload, full
 * review, short review and voucher detail. The upload and review paths hand a callback to
 * CheckEmailVerificationStatusDelegate and build their Intent inside that callback. Before launch,
 * they also register the restaurant with the shared UploadPhotoManager instance. The short-review
 * and detail paths launch at once, and the detail screen uses a fixed request code that the
 * calling activity must match when it handles results.
 */
package com.norvitix.android.ui.activity.voucher;

import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import com.norvitix.android.ui.activity.review.shortreview.PendingShortReviewActivity;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity;
import unnamed.UploadPhotoManager;
import com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailActivity;

import java.util.ArrayList;

/**
 * Navigation helpers for the My NorviTix voucher screens. The two methods that take a request code
 * open their screen only after the email-verification delegate calls back.
 */
public class MyOrItemActivityHelper {

    /**
     * go to UploadPhotoListActivity
     */
    public static void gotoUploadPhoto(NorviTixSuperActivity activity, final RestaurantTipsWithKeywordModelRoot.RestaurantModel model, int requestCode, final int regionId) {
        new CheckEmailVerificationStatusDelegate(requestCode, ProfileStore.getSsoUserId(), activity, new CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback() {
            @Override
            public void callback(String ssoUserId, int requestedCode) {
                // The restaurant reaches the upload screen through the UploadPhotoManager
                // singleton, not through the Intent; the only extras are the region id and the
                // "MyOR" source label.
                UploadPhotoManager.getInstance().setRestaurant(model);

                Intent intent = new Intent(activity, UploadPhotoListActivity.class);
                intent.putExtra("TEMP_REGION_ID_KEY", regionId);
                intent.putExtra("GASource", "MyOR");
                activity.startActivity(intent);
            }
        });
    }

    /**
     * go to CreateReviewActivity
     */
    public static void goToReview(NorviTixSuperActivity activity, final RestaurantTipsWithKeywordModelRoot.RestaurantModel model, int requestCode, final int regionId, final String entrance_type) {
        new CheckEmailVerificationStatusDelegate(requestCode, ProfileStore.getSsoUserId(), activity, new CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback() {
            @Override
            public void callback(String ssoUserId, int requestedCode) {
                Intent intent = new Intent(activity, CreateReviewActivity.class);
                Bundle bundle = new Bundle();
                // Unlike the upload path, the restaurant travels both as a parcelable extra and
                // through UploadPhotoManager, and the caller's entrance type is forwarded
                // unchanged.
                bundle.putString(CreateReviewActivity.EXTRA_ENTRANCE_TYPE, entrance_type);
                bundle.putParcelable("PARAM_RESTAURANT_MODEL_KEY", model);
                bundle.putInt("TEMP_REGION_ID_KEY", regionId);

                UploadPhotoManager.getInstance().setRestaurant(model);

                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * The single item is wrapped in a one-element list because the short-review screen reads its
     * input as a parcelable ArrayList under "pending_review_list"; the result goes back to the
     * given fragment.
     */
    public static void goToShortReview(NorviTixSuperFragment fragment, PendingShortReviewListModel.PendingShortReviewModel item) {
        Bundle bundle = new Bundle();
        ArrayList<PendingShortReviewListModel.PendingShortReviewModel> pending_review_list = new ArrayList<>();
        pending_review_list.add(item);

        bundle.putParcelableArrayList("pending_review_list", pending_review_list);
        PendingShortReviewActivity.startForResult(fragment, bundle);
    }

    /**
     * item must not be null, since its four ids are read directly into the extras. The detail
     * screen starts with request code 1000, so the activity's result handling has to compare
     * against 1000 to recognise its return.
     */
    public static void gotoMyVoucherDetail(NorviTixSuperActivity activity, VoucherModel item, int regionID) {
        Intent intent = new Intent(activity, MyVoucherDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("offerId", item.offerId);
        bundle.putInt("couponId", item.couponId);
        bundle.putInt("transactionId", item.transactionId);
        bundle.putInt("entityId", item.entityId);
        bundle.putInt("regionId", regionID);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1000);
    }
}
