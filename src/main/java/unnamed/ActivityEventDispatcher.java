/*
 * Builds a list item for an activity model according to its type. Four type groups get their own
 * item classes. Bookmark and review types fall through to a general item that carries the update
 * info. Any other type, or a null type, model or bitmap array, gives null. For bookmark types, the
 * id of the model's first POI is also added to the shared update info before the general item is
 * built.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;

import com.norvitix.android.network.models.ActivityModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.enums.ActivityTypeEnum;
import com.belritec.util.Log;

public final class ActivityEventDispatcher {
    public static ActivityItem dispatch(
            final ActivityModel model,
            final View.OnClickListener clickListener,
            final ActivityTypeEnum type,
            final SparseArray<Bitmap> preLoadedBitmaps,
            final ActivityUpdateInfo updateFlag) {
        //Check
        if (type == null || model == null || preLoadedBitmaps == null) return null;
        //Dispatch
        switch (type) {
            case FirstJoin:
                return FirstJoinActivityItem.create(model, clickListener, preLoadedBitmaps);
            case Photo:
            case PhotoUpload:
                return PhotoActivityItem.create(model, clickListener, preLoadedBitmaps);
            case Photos:
            case PhotosUpload:
                return PhotosActivityItem.create(model, clickListener, preLoadedBitmaps);
            case ReviewChosen:
                return ReviewChosenActivityItem.create(model, clickListener, preLoadedBitmaps);
            case BookmarkPoi:
            case BookmarkPois:
                // Any failure here, such as an empty POI list, a first entry that is not a
                // PoiModel or a null updateFlag, is only logged, and the general item is still
                // built.
                try {
                    updateFlag.poiIds.add(((PoiModel) model.getPois().get(0)).poiId);
                } catch (final Exception e) {
                    Log.e("Error", e);
                }
                break;
            case ReviewPublished:
            case ReviewSubmitted:
            case ReviewShared:
                break;
            default:
                return null;
        }
        // Only the bookmark and review cases reach this point, and updateFlag may be null here
        // because the null check above does not cover it.
        final GeneralActivityItem handler = GeneralActivityItem.create(model, clickListener, preLoadedBitmaps);
        handler.setUpdateInfo(updateFlag);
        return handler;
    }
}
