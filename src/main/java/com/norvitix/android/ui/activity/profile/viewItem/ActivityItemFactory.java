/*
 * Turns one activity record into the feed row that matches its type. Bookmark activities first
 * note the id of their first bookmarked place in the shared helper, then share the review row with
 * the review types.
 */
package com.norvitix.android.ui.activity.profile.viewItem;

import android.graphics.Bitmap;
import android.view.View;

import com.norvitix.android.network.models.ActivityModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.Map;

import com.norvitix.android.ui.enums.ActivityTypeEnum;
import unnamed.ImpHelper;

public final class ActivityItemFactory {
    public static NorviTixRecyclerViewItem createItem(final ActivityModel model, final View.OnClickListener listener,
                                                      final ActivityTypeEnum type,
                                                      final Map<Integer, Bitmap> imageBitmap,
                                                      final ImpHelper impHelper) {
        // If any of these three is null there is no row, and callers get null. Types not listed in
        // the switch also get null.
        if (type == null || model == null || imageBitmap == null) {
            return null;
        }
        switch (type) {
            case FirstJoin:
                return ActivityWelcomeItem.newInstance(model, listener, imageBitmap);
            case BookmarkPoi:
            case BookmarkPois:
                // Any failure here is swallowed so the row is still built: a null helper, a null
                // place list or an empty one.
                try {
                    impHelper.poiIds.add(model.getPois().get(0).poiId);
                } catch (Exception e) {
                    // missing helper or bookmarked poi: nothing to record
                }
                // falls through to the review item
            case ReviewPublished:
            case ReviewSubmitted:
            case ReviewShared:
                final ActivityReviewMultipleItem item =
                        ActivityReviewMultipleItem.newInstance(model, listener, imageBitmap);
                // The helper is passed as given, so it can be null for the review types.
                item.setIMPHelper(impHelper);
                return item;
            case ReviewChosen:
                return ActivityReviewSingleItem.newInstance(model, listener, imageBitmap);
            case PhotoUpload:
            case Photo:
                return ActivityPhotoSingleItem.newInstance(model, listener, imageBitmap);
            case PhotosUpload:
            case Photos:
                return ActivityPhotoMultipleItem.newInstance(model, listener, imageBitmap);
            default:
                break;
        }
        return null;
    }
}
