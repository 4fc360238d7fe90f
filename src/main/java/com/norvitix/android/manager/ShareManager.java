package com.norvitix.android.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.ShareMessageModel;

/**
 * Builds the plain-text share intents of POIs, offers, photos, reviews, events and links. The
 * text is the server's long share message of the item; the callers wrap the intent in a chooser.
 */
public final class ShareManager {

    private ShareManager() {
    }

    /** Shares the given text as it is. */
    public static Intent createShareIntent(String text, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
        return intent;
    }

    public static Intent createShareIntent(CouponModel coupon, Context context) {
        return createShareIntent(largeMessage(coupon.shareMessages), context);
    }

    public static Intent createShareIntent(ReviewModel review, Context context) {
        return createShareIntent(largeMessage(review.shareMessages), context);
    }

    public static Intent createShareIntent(PhotoModel photo, Context context) {
        return createShareIntent(largeMessage(photo.getShareMessages()), context);
    }

    /**
     * A POI's share; a non-empty message replaces the POI's own text. With neither (a null POI)
     * the intent carries empty text, which still lets callers list the share targets.
     */
    public static Intent createShareIntent(PoiModel poi, Context context, String message) {
        if (!TextUtils.isEmpty(message) || poi == null) {
            return createShareIntent(message, context);
        }
        return createShareIntent(largeMessage(poi.shareMessages), context);
    }

    /** An event's (meal invitation's) share; a non-empty message replaces the event's text. */
    public static Intent createShareIntent(EventModel event, String message, Context context) {
        if (!TextUtils.isEmpty(message)) {
            return createShareIntent(message, context);
        }
        return createShareIntent(largeMessage(event.shareMessages), context);
    }

    /**
     * A photo's share; with useShareMessage the photo's own text is sent unless a non-empty
     * message is given, without it only the message.
     */
    public static Intent createShareIntent(PhotoModel photo, boolean useShareMessage, Context context, String message) {
        if (!useShareMessage || !TextUtils.isEmpty(message)) {
            return createShareIntent(message, context);
        }
        return createShareIntent(photo, context);
    }

    private static String largeMessage(ShareMessageModel messages) {
        return messages == null ? "" : messages.large;
    }
}
