/*
 * Static navigation helpers that build explicit intents for news-feed destinations: friend search,
 * login, photo upload, review writing, offer and voucher detail, and the list of users who liked a
 * post. Each helper fills in the extras its target screen reads, then starts it from an activity
 * or a fragment. The offer helper starts for a result with request code 2 and adds transfer data
 * only for retention offers. The liked-list helper logs an analytics event before launching. The
 * private constructor keeps the class from being instantiated.
 */
package com.norvitix.android.ui.activity.newsfeed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.newsfeed.findfriends.FindFriendsActivity;
import com.norvitix.android.ui.activity.newsfeed.like.LikeUserListActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.sr2.reviews.editor.RestaurantTipsWithKeywordActivity;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public final class NewsFeedActivityHelper {

    private NewsFeedActivityHelper() {
    }

    public static void gotoSearchUser(Activity activity) {
        Intent intent = new Intent(activity, FindFriendsActivity.class);
        activity.startActivity(intent);
    }

    public static void gotoSearchUserWithQR(Activity activity) {
        Intent intent = new Intent(activity, FindFriendsActivity.class);
        // Tab index 2 selects a specific tab of FindFriendsActivity instead of its default one.
        intent.putExtra("tabid", 2);
        activity.startActivity(intent);
    }

    public static void gotoLogin(Activity activity) {
        Intent intent = new Intent(activity, ORLoginActivity.class);
        // All three login helpers set registerPhoneOnly to true, so each login entry point gets
        // the same flag.
        intent.putExtra("registerPhoneOnly", true);
        activity.startActivity(intent);
    }

    public static void gotoLoginForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ORLoginActivity.class);
        intent.putExtra("registerPhoneOnly", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Because the fragment starts the activity, the result is delivered to that fragment's
     * onActivityResult rather than only to its activity.
     */
    public static void gotoLoginForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ORLoginActivity.class);
        intent.putExtra("registerPhoneOnly", true);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void gotoUploadPhoto(Activity activity) {
        Intent intent = new Intent(activity, RestaurantTipsWithKeywordActivity.class);
        intent.putExtra("type", "uploadPhoto");
        intent.putExtra("GASource", "index");
        activity.startActivity(intent);
    }

    public static void gotoWriteReview(Activity activity) {
        Intent intent = new Intent(activity, RestaurantTipsWithKeywordActivity.class);
        intent.putExtra("type", "writeReview");
        intent.putExtra("GASource", "index");
        activity.startActivity(intent);
    }

    static void gotoOfferDetail(Fragment fragment, CouponModel coupon, int originCityId, String tag) {
        Intent i = new Intent(fragment.getActivity(), OfferDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("offer", coupon);
        // couponType is passed as a string, while GASource goes straight onto the intent;
        // putExtras later merges the bundle, so all keys end up as intent extras.
        bundle.putString("offerType", String.valueOf(coupon.couponType));
        bundle.putBoolean("isOfferSr1", true);
        i.putExtra("GASource", tag);
        bundle.putInt("regionId", originCityId);
        // Retention is detected either by comparing couponType with RetentionOffer as strings or
        // by the redeem method id. Transfer code and entity id are added only when tmOfferDetail
        // exists; otherwise the intent is sent without them.
        if (String.valueOf(coupon.couponType).equals(String.valueOf(OfferTypeEnum.RetentionOffer.value()))
                || coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value()
        ) {
            if (coupon.tmOfferDetail != null) {
                bundle.putString("transferCode", coupon.tmOfferDetail.getTransferCode());
                bundle.putInt("entityId", coupon.tmOfferDetail.getEntityId());
            }
        }
        i.putExtras(bundle);
        // Request code 2 is fixed, so the calling fragment must match on 2 in onActivityResult.
        fragment.startActivityForResult(i, 2);
    }

    static void gotoVoucherDetail(Activity activity, CouponModel coupon, int originCityId) {
        Intent i = new Intent(activity, VoucherDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("offer", coupon);
        // The voucher screen receives the coupon id as a separate int alongside the parcelled
        // coupon, and GASource is always newsfeed.
        bundle.putInt("couponId", coupon.couponId);
        bundle.putBoolean("isOfferSr1", true);
        i.putExtra("GASource", "newsfeed");
        bundle.putInt("regionId", originCityId);
        i.putExtras(bundle);
        activity.startActivity(i);
    }

    static void gotoLikedUserList(Activity activity, NewsfeedRootModel.NewsFeedModel data,
                                  int originCityId, int itemIndex) {
        Intent intent = new Intent(activity, LikeUserListActivity.class);
        intent.putExtra("postId", data.newsfeedPostId);
        // Logged before navigation. For example, post 123 in city 5 gives the label "PostId:123;
        // CityId:5; Sr:Newsfeed".
        AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.ORNEWSFEEDLIKELIST.getGaTagName(), "PostId:" + data.newsfeedPostId + "; CityId:" + originCityId + "; Sr:Newsfeed");
        // Item extras are added only for post types 11, 20 and 50 with a non-empty item list, and
        // itemIndex must be a valid index into that list. For example, type 20 with itemIndex 1
        // sends the itemId and typeId of the second item. Other posts send only postId.
        if ((data.type == 11
                || data.type == 20
                || data.type == 50)
                && data.newsfeedPostItems != null
                && !data.newsfeedPostItems.isEmpty()
                && data.newsfeedPostItems.get(itemIndex) != null) {
            intent.putExtra("itemId", data.newsfeedPostItems.get(itemIndex).itemId);
            intent.putExtra("itemType", data.newsfeedPostItems.get(itemIndex).typeId);
        }
        activity.startActivity(intent);
    }

}
