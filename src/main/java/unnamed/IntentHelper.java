/*
 * Builds Android Intents that open the find-friends, phone-registration, restaurant-selection,
 * upload, offer, voucher and like-list screens. Each method creates an Intent for one activity and
 * attaches string-keyed extras. It then starts the activity, starts it for a result, or returns
 * the Intent to the caller. The two upload builders get one extra's key by reflection and pass any
 * resulting exception through sneakyThrow, so they need no throws clause. Calls share no state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;

import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.newsfeed.findfriends.FindFriendsActivity;
import com.norvitix.android.ui.activity.newsfeed.like.LikeUserListActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.search.social.activity.SelectRestaurantActivity;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;

public final class IntentHelper {

    /**
     * Private so the class is used only through its static methods.
     */
    private IntentHelper() {}

    public static void openFindFriends(final Activity sourceActivity) {
        Intent intent = new Intent(sourceActivity, FindFriendsActivity.class);
        // The two find-friends entry points open the same activity and differ only in this tabid
        // value: 0 here and 2 in openFindFriendsRequests.
        intent.putExtra("tabid", 0);
        sourceActivity.startActivity(intent);
    }

    public static void openFindFriendsRequests(final Activity sourceActivity) {
        Intent intent = new Intent(sourceActivity, FindFriendsActivity.class);
        intent.putExtra("tabid", 2);
        sourceActivity.startActivity(intent);
    }

    public static void startPhoneRegistration(Activity sourceActivity) {
        Intent intent = new Intent(sourceActivity, ORLoginActivity.class);
        // All three phone-registration methods set this flag the same way and differ only in how
        // the activity is started and where its result goes.
        intent.putExtra("registerPhoneOnly", true);
        sourceActivity.startActivity(intent);
    }

    public static void startPhoneRegistrationForResult(Activity sourceActivity, int requestCode) {
        Intent intent = new Intent(sourceActivity, ORLoginActivity.class);
        intent.putExtra("registerPhoneOnly", true);
        // The result comes back to this activity's onActivityResult under requestCode.
        sourceActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * The fragment must be attached, because the Intent is built from getActivity(), and the
     * result comes back to the fragment rather than its activity.
     */
    public static void startPhoneRegistrationForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ORLoginActivity.class);
        intent.putExtra("registerPhoneOnly", true);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void openUploadPhotoSearch(Activity sourceActivity, int requestCode) {
        // requestCode is only handed to createIntent, and the screen is started with
        // startActivity, not for a result.
        Intent intent = SelectRestaurantActivity.createIntent(sourceActivity, requestCode, "uploadPhoto");
        intent.putExtra("GASource", "index");
        sourceActivity.startActivity(intent);
    }

    /**
     * Returns the Intent without starting it, so the caller chooses how to launch it. Passing a
     * null restaurantModel leaves out the restaurant extra but keeps the video-only flag.
     */
    public static Intent createUploadVideoIntent(Context context, RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurantModel, Boolean isGeneralEntry, String gaSource) {
        try {
            Intent intent = new Intent(context, UploadPhotoListActivity.class);
            if (restaurantModel != null) {
                // These platform readings are used only as arguments to ClassResolver.resolve, and
                // the restaurant is stored under the string held in the resolved class's static
                // StreamingContent field.
                int selector = ImageFormat.getBitsPerPixel(0) + 13;
                float maxVolume = AudioTrack.getMaxVolume();
                // The extra key is read reflectively from a resolved class
                intent.putExtra((String) ((Class) ClassResolver.resolve(selector,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                        (char) (TextUtils.getCapsMode("", 0, 0) + 13489))).getField("StreamingContent").get(null),
                        restaurantModel);
            }
            intent.putExtra("onlySelectVideo", true);
            // A null isGeneralEntry leaves the extra out entirely, so the receiver falls back to
            // its own default instead of seeing false.
            if (isGeneralEntry != null) {
                intent.putExtra("generalEntry", isGeneralEntry);
            }
            // gaSource is stored even when null.
            intent.putExtra("GASource", gaSource);
            intent.putExtra("no_exit", true);
            return intent;
        } catch (Throwable throwable) {
            // Reflective failures such as NoSuchFieldException or IllegalAccessException reach the
            // caller with their original type, not wrapped, even though this method declares no
            // checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same as createUploadVideoIntent, minus the video-only flag and plus an optional
     * generalEntryHideOthers flag.
     */
    public static Intent createUploadPhotoIntent(Context context, RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurantModel, Boolean isGeneralEntry, Boolean isEnabledHideOthers, String gaSource) {
        try {
            Intent intent = new Intent(context, UploadPhotoListActivity.class);
            if (restaurantModel != null) {
                // As in the video builder, these values only feed ClassResolver.resolve, and the
                // key comes from the StreamingContent field.
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // The extra key is read reflectively from a resolved class
                intent.putExtra((String) ((Class) ClassResolver.resolve((currentThreadTimeMillis
                        < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 11, View.resolveSizeAndState(0, 0, 0),
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 13489))).getField("StreamingContent")
                        .get(null), restaurantModel);
            }
            if (isGeneralEntry != null) {
                intent.putExtra("generalEntry", isGeneralEntry);
            }
            // Both Boolean flags follow the same rule: null omits the extra rather than writing
            // false.
            if (isEnabledHideOthers != null) {
                intent.putExtra("generalEntryHideOthers", isEnabledHideOthers);
            }
            intent.putExtra("no_exit", true);
            intent.putExtra("GASource", gaSource);
            return intent;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void openWriteReviewSearch(Activity sourceActivity, int requestCode) {
        Intent intent = SelectRestaurantActivity.createIntent(sourceActivity, requestCode, "writeReview");
        intent.putExtra("GASource", "index");
        sourceActivity.startActivity(intent);
    }

    /**
     * offer must not be null, since couponType is read without a check, and the fragment must be
     * attached for getActivity().
     */
    public static void openOfferDetail(Fragment sourceFragment, CouponModel offer, int regionId, String gaSource){
        final Intent intent = new Intent(sourceFragment.getActivity(), OfferDetailActivity.class);
        final Bundle bundle = new Bundle();

        bundle.putParcelable("offer", offer);
        // The coupon type is stored as its string form, for example 3 becomes "3".
        bundle.putString("offerType", String.valueOf(offer.couponType));
        bundle.putBoolean("isOfferSr1", true);

        intent.putExtra("GASource", gaSource);
        bundle.putInt("regionId", regionId);

        // An offer counts as retention when either its coupon type matches RetentionOffer
        // (compared as strings) or its redeem method matches the retention method. Transfer
        // details are added only when tmOfferDetail is present.
        if(String.valueOf(offer.couponType).equals(String.valueOf(OfferTypeEnum.RetentionOffer.value()))
                || offer.redeemMethodId ==  OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value()){
            if(offer.tmOfferDetail != null){
                bundle.putString("transferCode", offer.tmOfferDetail.getTransferCode());
                bundle.putInt("entityId", offer.tmOfferDetail.getEntityId());
            }
        }

        // Merges the bundle into the extras that already hold GASource, and the keys do not
        // overlap.
        intent.putExtras(bundle);
        // The request code is fixed at 2, and the result returns to the fragment.
        sourceFragment.startActivityForResult(intent, 2);
    }

    /**
     * The coupon is sent both as a parcelable and as its bare couponId, and the GA source is
     * always "newsfeed".
     */
    public static void openVoucherDetail(Activity sourceActivity, CouponModel coupon, int regionId){
        final Intent intent = new Intent(sourceActivity, VoucherDetailActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putParcelable("offer", coupon);
        bundle.putInt("couponId", coupon.couponId);
        bundle.putBoolean("isOfferSr1", true);

        intent.putExtra("GASource", "newsfeed");
        bundle.putInt("regionId", regionId);

        intent.putExtras(bundle);
        sourceActivity.startActivity(intent);
    }

    public static void openLikeUserList(Activity sourceActivity, NewsfeedRootModel.NewsFeedModel newsFeedModel, int cityId, int position){
        Intent intent = new Intent(sourceActivity, LikeUserListActivity.class);
        intent.putExtra("postId", newsFeedModel.newsfeedPostId);
        // The analytics event is sent before launching. For post 123 in city 5 the label is
        // "PostId:123; CityId:5; Sr:Newsfeed".
        AnalyticsTracker.getInstance().trackEvent(sourceActivity, GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.ORNEWSFEEDLIKELIST.getGaTagName(), "PostId:" + newsFeedModel.newsfeedPostId +
                        "; CityId:" + cityId + "; Sr:Newsfeed");

        // Only post types 11, 20 and 50 get item-level extras. position must be a valid index into
        // newsfeedPostItems, since the checks cover null and empty lists but not range.
        if(newsFeedModel.type == 11 || newsFeedModel.type == 20 || newsFeedModel.type == 50) {
            if (newsFeedModel.newsfeedPostItems != null && !newsFeedModel.newsfeedPostItems.isEmpty() && newsFeedModel.newsfeedPostItems.get(position) != null) {
                intent.putExtra("itemId", newsFeedModel.newsfeedPostItems.get(position).itemId);
                intent.putExtra("itemType", newsFeedModel.newsfeedPostItems.get(position).typeId);
            }
        }
        sourceActivity.startActivity(intent);
    }

    /**
     * Erasure makes the cast to T unchecked, so the original throwable is thrown unwrapped. The
     * method never returns, and the RuntimeException return type only lets callers write "throw
     * sneakyThrow(t)" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
