/*
 * Fills one list row for a PoiModel with its name, district, the first photo's relative submit
 * time, the bookmark count and state, and up to three photo thumbnails with star ratings. The list
 * calls onCreateViewHolder, which builds a ViewHolder that looks up every child view once, and
 * later onBindViewHolder, which casts that holder and passes it to bindViewHolder. The PoiModel is
 * shared with BookmarkWidgetHelper and with the network callbacks, and all of them write
 * isBookmarked, bookmarkedUserCount and unBookmarkedTextColor back into the same object. Taps go
 * to the three listeners and the fragment given to the constructor, while bookmarkPoi and
 * unbookmarkPoi send requests through BookmarkManager and restore the bookmark control when the
 * reply arrives.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.sr1.list.photo.Sr1RestaurantPhotoFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

public class PoiPhotoItem extends NorviTixRecyclerViewItem {
    /**
     * Shared mutable model: binding and the bookmark callbacks both read and change its fields, so
     * a rebind shows whatever the last callback wrote.
     */
    private PoiModel poi;
    private View.OnClickListener moreClickListener;
    private View.OnClickListener photoClickListener;
    private View.OnClickListener poiClickListener;
    /**
     * Total photo count used only to decide how the third slot is drawn, and is independent of
     * poi.photos.size().
     */
    private int photoCount;
    private Sr1RestaurantPhotoFragment fragment;
    /**
     * Passed to BookmarkWidgetHelper and BookmarkManager and included in the analytics label.
     */
    private int cityId;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast requires the holder to be the ViewHolder built by onCreateViewHolder.
        this.bindViewHolder((ViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    public PoiPhotoItem(PoiModel poi,
                        View.OnClickListener moreClickListener,
                        View.OnClickListener photoClickListener,
                        View.OnClickListener poiClickListener,
                        int photoCount, Sr1RestaurantPhotoFragment fragment, int cityId) {
        this.poi = poi;
        this.moreClickListener = moreClickListener;
        this.photoClickListener = photoClickListener;
        this.poiClickListener = poiClickListener;
        this.photoCount = photoCount;
        this.fragment = fragment;
        this.cityId = cityId;
    }

    /**
     * Protected, so a subclass can return its own ViewHolder subtype, which bindViewHolder still
     * accepts.
     */
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Formats the model's current count, so callers must change bookmarkedUserCount before calling
     * this to show the new value.
     */
    private String getBookmarkCountText() {
        return CountFormatter.format(poi.bookmarkedUserCount);
    }

    protected void bindViewHolder(ViewHolder holder) {
        // poi.name must be non-null, because trim is called on it directly.
        holder.nameView.setText(poi.name.trim());

        // The address row is hidden for a virtual poi (flag equal to 1) or when the district name
        // is empty; poi.district itself must be non-null.
        if (poi.isVirtualPoi == 1 || StringUtils.isEmpty(poi.district.getName())) {
            holder.addressView.setVisibility(View.GONE);
        } else {
            holder.addressView.setVisibility(View.VISIBLE);
            holder.addressView.setText(poi.district.getName());
        }
        // poi.photos must hold at least one element here, because the first photo's submit time is
        // read before any size check.
        holder.uploadTimeView.setText(DateTimeUtils.getRelativeTime(holder.uploadTimeView.getContext(), poi.photos.get(0).getSubmitTime()));
        holder.bookmarkCountView.setText(getBookmarkCountText());
        // A positive boostId selects the boosted unbookmarked icon and animated background. The
        // matching unbookmarked text color is stored in the shared model rather than on the view.
        if (poi.boostId > 0) {
            holder.bookmarkImage.setNegativeViewResource(R.drawable.bookmark_off_boost);
            holder.bookmarkImage.setNegativeViewBgResource(R.drawable.bookmark_boosted_animation);
            poi.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.br;
        } else {
            holder.bookmarkImage.setNegativeViewResource(R.drawable.bookmark_off);
            holder.bookmarkImage.setNegativeViewBgResource(R.drawable.common_checkbox_cir);
            poi.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.dgy;
        }

        // The helper is wired to bookmarkImage, poi and cityId. Its bookmark callback is empty, so
        // only category navigation reaches the fragment.
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void bookmark(boolean isReviewUploadCallback) {

            }

            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel, View view) {
                if (view != null) {
                    // The tapped view carries the poi under R.id.poi_model, so the fragment can
                    // tell which row it came from.
                    view.setTag(R.id.poi_model, poi);
                }
                fragment.gotoSr2Category(poiBookmarkCategoryRootModel, view);
            }
        }, holder.bookmarkImage, poi, cityId);
        // Set after the helper is attached, so the control starts in the model's current bookmark
        // state.
        holder.bookmarkImage.setSelected(poi.isBookmarked);
        if (poi.boostId > 0) {
            holder.bookmarkCountView.setTextColor(holder.itemView.getResources().getColor(poi.isBookmarked ? com.norvitix.mpsdk.R.color.dgy : com.norvitix.mpsdk.R.color.br));
            if (!poi.isBookmarked) {
                ((AnimationDrawable) holder.bookmarkImage.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable) holder.bookmarkImage.getNegativeViewBackground()).stop();
            }
        } else {
            // Non-boosted pois always use dgy, whatever the bookmark state.
            holder.bookmarkCountView.setTextColor(holder.itemView.getResources().getColor(com.norvitix.mpsdk.R.color.dgy));
        }

        // Rows are recycled, so every branch for each of the three slots resets visibility,
        // listener and image, and a previous poi's rating or click handler does not carry over. A
        // rating container is shown only when the rating is above 0.
        if (poi.photos.get(0) != null) {
            if (poi.photos.get(0).getRating() > 0) {
                holder.rate1.setRating(poi.photos.get(0).getRating());
                holder.rate1.setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.rate1_container).setVisibility(View.VISIBLE);
            } else {
                holder.itemView.findViewById(R.id.rate1_container).setVisibility(View.GONE);
                holder.rate1.setVisibility(View.INVISIBLE);
            }
            holder.image1.load(poi.photos.get(0).getUrls(), NetworkImageView.ORImageType.Photo_SR1);
            // Both tags let photoClickListener find the poi and the exact photo that was tapped.
            holder.image1.setTag(R.id.enlarge_image_poimodel_tag, poi);
            holder.image1.setTag(R.id.enlarge_image_photomodel_tag, poi.photos.get(0));
            holder.image1.setOnClickListener(photoClickListener);
        } else {
            holder.itemView.findViewById(R.id.rate1_container).setVisibility(View.GONE);
            holder.rate1.setVisibility(View.INVISIBLE);
            holder.image1.setOnClickListener(null);
            // A solid gray color resource stands in for the missing photo.
            holder.image1.setImageResource(com.norvitix.mpsdk.R.color.gy);
        }

        // Checking the size before get(1) avoids an out-of-range read. For example, with one photo
        // this slot and the third both fall through to their else branches.
        if (poi.photos.size() >= 2 && poi.photos.get(1) != null) {
            holder.image2.load(poi.photos.get(1).getUrls(), NetworkImageView.ORImageType.Photo_SR1);
            holder.image2.setTag(R.id.enlarge_image_poimodel_tag, poi);
            holder.image2.setTag(R.id.enlarge_image_photomodel_tag, poi.photos.get(1));
            holder.image2.setOnClickListener(photoClickListener);
            holder.itemView.findViewById(R.id.rate2_container).setVisibility(View.VISIBLE);
            if (poi.photos.get(1).getRating() > 0) {
                holder.rate2.setRating(poi.photos.get(1).getRating());
                holder.rate2.setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.rate2_container).setVisibility(View.VISIBLE);
            } else {
                holder.itemView.findViewById(R.id.rate2_container).setVisibility(View.GONE);
                holder.rate2.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.itemView.findViewById(R.id.rate2_container).setVisibility(View.GONE);
            holder.rate2.setVisibility(View.INVISIBLE);
            holder.image2.setOnClickListener(null);
            holder.image2.setImageResource(com.norvitix.mpsdk.R.color.gy);
        }

        if (poi.photos.size() >= 3 && poi.photos.get(2) != null) {
            holder.image3.load(poi.photos.get(2).getUrls(), NetworkImageView.ORImageType.Photo_SR1);
            // When photoCount is exactly 3, the third photo is shown like the others. Any other
            // count with a third photo present gets the "+ N" overlay below.
            if (photoCount == 3) {
                // Resets the black background and alpha that a recycled row may still hold from an
                // earlier overlay. getDrawable must be non-null after load.
                holder.image3.setBackgroundColor(0);
                holder.photoNumView.setVisibility(View.GONE);
                holder.image3.getDrawable().setAlpha(255);
                holder.image3.setTag(R.id.enlarge_image_poimodel_tag, poi);
                holder.image3.setTag(R.id.enlarge_image_photomodel_tag, poi.photos.get(2));
                holder.image3.setOnClickListener(photoClickListener);

                if (poi.photos.get(2).getRating() > 0) {
                    holder.rate3.setRating(poi.photos.get(2).getRating());
                    holder.itemView.findViewById(R.id.rate3_container).setVisibility(View.VISIBLE);
                    holder.rate3.setVisibility(View.VISIBLE);
                } else {
                    holder.itemView.findViewById(R.id.rate3_container).setVisibility(View.GONE);
                    holder.rate3.setVisibility(View.INVISIBLE);
                }
            } else {
                // Dimmed third image with a "+ N" overlay leading to the remaining photos
                holder.photoNumView.setVisibility(View.VISIBLE);
                // Shows the photos beyond the two fully visible ones. For example, photoCount 10
                // gives "+ 8".
                holder.photoNumView.setText(String.valueOf("+ " + (photoCount - 2)));
                // Only the poi is tagged here, not the enlarge tags, because this tap goes to
                // moreClickListener.
                holder.image3.setTag(poi);
                holder.image3.setOnClickListener(moreClickListener);
                holder.image3.setBackgroundColor(holder.image3.getContext().getResources().getColor(android.R.color.black));
                // Alpha 127 of 255 lets about half of the black background show through the image.
                holder.image3.getDrawable().setAlpha(127);
                holder.rate3.setVisibility(View.INVISIBLE);
                holder.itemView.findViewById(R.id.rate3_container).setVisibility(View.GONE);
            }
        } else {
            // No third photo: the overlay, the rating and the click handler are cleared, and a
            // gray placeholder is shown.
            holder.rate3.setVisibility(View.INVISIBLE);
            holder.photoNumView.setVisibility(View.GONE);
            holder.image3.setOnClickListener(null);
            holder.image3.setBackgroundColor(0);
            holder.image3.setImageResource(com.norvitix.mpsdk.R.color.gy);
            holder.itemView.findViewById(R.id.rate3_container).setVisibility(View.GONE);
        }

        // The name opens the poi through poiClickListener, which reads the poi from the tag.
        holder.nameView.setTag(poi);
        holder.nameView.setOnClickListener(poiClickListener);
    }

    /**
     * Sends a bookmark request. On success the model is marked bookmarked, the count rises by one
     * and the fragment shows its bookmarked dialog. On failure the control is set back to
     * unselected. Either way the control is made clickable and enabled again.
     */
    private void bookmarkPoi(int poiId, String reason, boolean isShowToast,
                             final AnimationSwitch bookmarkImage,
                             final TextView bookmarkCountView) {

        IResponseHandler handler = new IResponseHandler() {
            @Override
            public void onFailure(int reqId, int statusCode, Exception error, Object object) {
                // The reply object is cast to PoiBookmarkCategoryRootModel, so any other type
                // throws ClassCastException here.
                onBookmarkFailure(reqId, statusCode, error, (PoiBookmarkCategoryRootModel) object);
            }

            @Override
            public void onSuccess(int reqId, final int statusCode, byte[] rawBody, Object object) {
                onBookmarkSuccess(reqId, statusCode, rawBody, (PoiBookmarkCategoryRootModel) object);
            }

            public void onBookmarkSuccess(int reqId, int status_code,
                                          byte[] rawBody, PoiBookmarkCategoryRootModel object) {
                poi.isBookmarked = true;
                // Incremented before the text refresh. For example, 41 becomes 42, and
                // getBookmarkCountText then formats 42.
                poi.bookmarkedUserCount++;
                bookmarkCountView.setText(getBookmarkCountText());
                bookmarkImage.setClickable(true);
                bookmarkImage.setEnabled(true);
                poi.isBookmarked = true;
                fragment.showBookmarkedDialog(poi.poiId);
            }

            public void onBookmarkFailure(int reqId, int status_code,
                                          Exception error, PoiBookmarkCategoryRootModel object) {
                // The view's context is cast to Activity, so it must be one. Selection is reverted
                // only while that activity is not finishing.
                if (bookmarkImage.getContext() != null && !((Activity) (bookmarkImage.getContext())).isFinishing()) {
                    bookmarkImage.setSelected(false);
                }
                bookmarkImage.setClickable(true);
                bookmarkImage.setEnabled(true);
            }
        };

        // The request is queued first. The analytics event is then sent right away, whatever the
        // reply.
        BookmarkManager.getInstance().bookmark(cityId, poiId, reason, isShowToast, false, handler);

        // For poiId 12 and cityId 3 the label reads "POIID:12; CityID:3;Sr:Album".
        AnalyticsTracker.getInstance().trackEvent(bookmarkImage.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.BOOKMARKPOI.getGaTagName(), "POIID:" + poiId + "; CityID:" + cityId + ";Sr:Album");
    }

    /**
     * Mirror of bookmarkPoi for removal. The reply object is cast to Boolean, and there is no
     * dialog or analytics event.
     */
    private void unbookmarkPoi(int poiId, final AnimationSwitch bookmarkImage,
                               final TextView bookmarkCountView) {

        IResponseHandler handler = new IResponseHandler() {
            @Override
            public void onFailure(int reqId, int statusCode, Exception error, Object object) {
                onUnbookmarkFailure(reqId, statusCode, error, (Boolean) object);
            }

            @Override
            public void onSuccess(int reqId, final int statusCode, byte[] rawBody, Object object) {
                onUnbookmarkSuccess(reqId, statusCode, rawBody, (Boolean) object);
            }

            public void onUnbookmarkSuccess(int reqId, int status_code, byte[] rawBody,
                                            Boolean object) {

                // Decremented before the text refresh. For example, 42 becomes 41.
                poi.bookmarkedUserCount--;
                bookmarkCountView.setText(getBookmarkCountText());
                poi.isBookmarked = false;

                bookmarkImage.setClickable(true);
                bookmarkImage.setEnabled(true);
            }

            public void onUnbookmarkFailure(int reqId, int status_code,
                                            Exception error, Boolean object) {
                if (bookmarkImage.getContext() != null && !((Activity) (bookmarkImage.getContext())).isFinishing()) {
                    // On failure the control is selected again, restoring the bookmarked look
                    // while the model is left unchanged.
                    bookmarkImage.setSelected(true);
                }

                bookmarkImage.setClickable(true);
                bookmarkImage.setEnabled(true);
            }
        };

        BookmarkManager.getInstance().unBookmark(cityId, poiId, handler);
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this row. Every id looked up in ViewHolder and bindViewHolder must
        // exist in it.
        return R.layout.sr1_poi_photo_item;
    }

    /**
     * Caches each child view once per inflated row, so binding does no repeated lookups. The rate
     * containers are still found on each bind.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView bookmarkCountView;
        private final TextView addressView;
        private final TextView uploadTimeView;
        private final TextView photoNumView;
        private final TextView nameView;
        private final NetworkImageView image1;
        private final NetworkImageView image2;
        private final NetworkImageView image3;
        private final RatingBar rate1;
        private final RatingBar rate2;
        private final RatingBar rate3;
        public AnimationSwitch bookmarkImage;

        public ViewHolder(View view) {
            super(view);
            bookmarkCountView = (TextView) view.findViewById(R.id.bookmark_user_count);
            addressView = (TextView) view.findViewById(R.id.poi_address);
            uploadTimeView = (TextView) view.findViewById(R.id.upload_time);
            photoNumView = (TextView) view.findViewById(R.id.photo_num);
            nameView = (TextView) view.findViewById(R.id.poi_name);
            image1 = (NetworkImageView) view.findViewById(R.id.image1);
            image2 = (NetworkImageView) view.findViewById(R.id.image2);
            image3 = (NetworkImageView) view.findViewById(R.id.image3);
            rate1 = (RatingBar) view.findViewById(R.id.rate1);
            rate2 = (RatingBar) view.findViewById(R.id.rate2);
            rate3 = (RatingBar) view.findViewById(R.id.rate3);
            // Public, unlike the other fields, which only the enclosing item reads.
            bookmarkImage = (AnimationSwitch) view.findViewById(R.id.bookmark_img);
        }

        @Override
        public void onViewRecycled() {
            // Adds nothing beyond the base class behaviour.
            super.onViewRecycled();
        }
    }
}
