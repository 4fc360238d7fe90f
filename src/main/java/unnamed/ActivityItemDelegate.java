/*
 * Binds one ActivityModel into a recycler row that shows the poster, a selectable photo strip with
 * a main image, and the selected photo's counts, price, rating, place label and first comments.
 * The constructor marks the first non-null photo as selected. bindHolder clears every view tag,
 * fills the user and caption parts, then asks bindPhotos to rebuild the strip and return the
 * selected photo, which drives everything below it. A shared SparseArray of bitmaps, looked up by
 * small integer keys, supplies fallback images and icons. View tags carry the holder and models
 * for the click listener.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.ActivityModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhotoComment;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ProfileBean;

import java.util.List;

/**
 * One row per activity; the row id is the activity id, and the same click listener goes to the
 * holder and to every photo strip item.
 */
public final class ActivityItemDelegate extends NorviTixRecyclerViewItem {

    private final ActivityModel activity;

    private final View.OnClickListener clickListener;

    /**
     * Bitmaps looked up by keys 1, 2, 3, 4 and 6 in this class; when the array is null, every
     * fallback image and icon step is skipped.
     */
    private final SparseArray<Bitmap> bitmaps;

    /**
     * Private so rows are built through create; a null activity gives a row that binds only
     * cleared tags.
     */
    private ActivityItemDelegate(ActivityModel activity, View.OnClickListener clickListener, SparseArray<Bitmap> bitmaps) {
        this.activity = activity;
        this.clickListener = clickListener;
        this.bitmaps = bitmaps;
        if (activity != null) {
            setItemId(activity.getId());
        }
        if (activity != null) {
            List<PhotoModel> photos = activity.getPhotos();
            if (photos != null) {
                // the first non-null photo starts out selected
                for (PhotoModel photoModel : photos) {
                    if (photoModel != null) {
                        // The flag is written into the activity's own PhotoModel, so bindPhotos
                        // later finds the selection through isSeclect.
                        photoModel.setSeclect(true);
                        break;
                    }
                }
            }
        }
    }

    public static ActivityItemDelegate create(ActivityModel activity, View.OnClickListener clickListener, SparseArray<Bitmap> bitmaps) {
        return new ActivityItemDelegate(activity, clickListener, bitmaps);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_multiple_item;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because createViewHolder is the only place this row builds its holder.
        bindHolder((ActivityMultipleItemViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    protected ActivityMultipleItemViewHolder createViewHolder(View view) {
        return ActivityMultipleItemViewHolder.create(view, clickListener);
    }

    /**
     * All tags are cleared first because holders are recycled, so a row keeps no holder, user id
     * or model from an earlier row; with a null activity they stay null.
     */
    protected void bindHolder(ActivityMultipleItemViewHolder holder) {
        holder.itemView.setTag(R.id.view_holder, null);
        holder.avatarImage.setTag(R.id.sso_id, null);
        holder.commentCountText.setTag(R.id.photo_model, null);
        holder.moreCommentsView.setTag(R.id.photo_model, null);
        holder.mainPhotoImage.setTag(R.id.view_holder, null);
        holder.mainPhotoImage.setTag(R.id.photo_model, null);
        holder.likeCountText.setTag(R.id.photo_model, null);
        holder.photoActionButton.setTag(R.id.photo_model, null);
        holder.poiNameText.setTag(R.id.poi_model, null);
        if (activity != null) {
            holder.itemView.setTag(R.id.view_holder, holder);
            Context ctx = holder.itemView.getContext();
            ProfileBean user = activity.getUser();
            // Set only when an avatar URL was actually handed to loadImageUrl; otherwise the
            // bitmap under key 2 is drawn instead.
            boolean isLoadedAvatarWithBackground = false;
            if (user != null) {
                holder.avatarImage.setTag(R.id.sso_id, user.getSsoUserId());
                PhotoModel photo = user.getPhoto();
                if (photo != null) {
                    com.norvitix.android.network.models.Urls urls = photo.getUrls();
                    if (urls != null) {
                        String avatarIcon = urls.getIcon();
                        // The URL is stored on the holder even when loading is skipped below.
                        holder.setAvatarUrl(avatarIcon);
                        // Loading is skipped for an empty URL or when photo loading is turned off
                        // in PhotoDisplaySettings.
                        if (!StringUtils.isEmpty(avatarIcon) && !PhotoDisplaySettings.getInstance().isPhotoLoadingDisabled()) {
                            isLoadedAvatarWithBackground = true;
                            holder.avatarImage.loadImageUrl(avatarIcon);
                        }
                    }
                }
                if (user.isVIP()) {
                    holder.vipBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.vipBadge.setVisibility(View.GONE);
                }
                String displayName = user.getUsername();
                holder.usernameText.setText(displayName != null ? displayName : "");
            } else {
                holder.vipBadge.setVisibility(View.GONE);
                holder.usernameText.setText("");
            }
            if (!isLoadedAvatarWithBackground && bitmaps != null) {
                Bitmap iconBitmap = bitmaps.get(2);
                if (iconBitmap != null) {
                    holder.avatarImage.setImageBitmap(iconBitmap);
                }
            }
            // The subject is the default caption; a non-empty caption on the selected photo
            // replaces it further down.
            String status = activity.getSubject();
            holder.setSubject(status);
            holder.captionText.setText(status != null ? status : "");
            String dateTime = activity.getDateTime();
            holder.dateTimeText.setText(dateTime != null ? dateTime : "");
            // bindPhotos returns the selected photo or null, and that value is tagged on the
            // comment views so clicks can reach it.
            PhotoModel selectedMediaItem = bindPhotos(activity.getPhotos(), holder, ctx);
            holder.commentCountText.setTag(R.id.photo_model, selectedMediaItem);
            holder.moreCommentsView.setTag(R.id.photo_model, selectedMediaItem);
            // Counts and liked state are cleared before filling, so a row with no selected photo
            // shows blank counts.
            holder.likeCountText.setText("");
            holder.likeCountText.setSelected(false);
            holder.commentCountText.setText("");
            // These locals stay 0 or null unless the selected photo supplies values, and the
            // visibility calls after the block read them to hide empty views.
            int photoRating = 0;
            String photoRegionCurrencySign = null;
            String photoRegionRating = null;
            String poiName = null;
            SpannableStringBuilder spannedLabel = null;
            if (selectedMediaItem != null) {
                String photoImageCaption = selectedMediaItem.getCaption();
                if (!StringUtils.isEmpty(photoImageCaption)) {
                    holder.captionText.setText(photoImageCaption);
                }
                int likeCount = selectedMediaItem.getLikeCount();
                // Zero or negative counts show as empty text: 0 gives "", 12 gives "12".
                holder.likeCountText.setText(likeCount > 0 ? String.valueOf(likeCount) : "");
                holder.likeCountText.setTag(R.id.photo_model, selectedMediaItem);
                // The selected state mirrors isLiked.
                holder.likeCountText.setSelected(selectedMediaItem.isLiked());
                holder.photoActionButton.setTag(R.id.photo_model, selectedMediaItem);
                int commentCount = selectedMediaItem.getCommentCount();
                holder.commentCountText.setText(commentCount > 0 ? String.valueOf(commentCount) : "");
                RegionManager regionManager = RegionManager.getInstance(ctx);
                List<CountryModel.PriceRange> priceRanges = regionManager.getPriceRanges(selectedMediaItem.getRegionId());
                // A price shows only when it is above zero and the region's first price range has
                // a sign. The sign itself is not used; FormatUtils builds the text.
                if (selectedMediaItem.getPrice() != null && priceRanges != null && !priceRanges.isEmpty()
                        && Float.compare(selectedMediaItem.getPrice().floatValue(), 0.0f) > 0) {
                    CountryModel.PriceRange priceRange = priceRanges.get(0);
                    if (priceRange != null && priceRange.sign != null) {
                        // Despite its name, this holds the formatted price text, and its emptiness
                        // decides whether priceText is shown; a price of 0 fails the compare above
                        // and leaves it null, so the price is hidden.
                        photoRegionCurrencySign = FormatUtils.formatDecimalWithPlaces(holder.itemView.getContext(),
                                selectedMediaItem.getPrice(),
                                selectedMediaItem.getRegionId());
                        holder.priceText.setText(photoRegionCurrencySign);
                    }
                }
                // Any rating above 0 makes the rating bar visible later.
                photoRating = selectedMediaItem.getRating();
                holder.ratingBar.setRating(selectedMediaItem.getRating());

                // Holds the photo's other caption; when it is empty the text and icon are left
                // alone and the view is hidden later.
                photoRegionRating = selectedMediaItem.getOtherCaption();
                if (!StringUtils.isEmpty(photoRegionRating)) {
                    holder.otherCaptionText.setText(photoRegionRating);
                    // Flag 1 draws the bitmap under key 3 on the left, flag 2 the one under key 4,
                    // and any other flag removes the left drawable.
                    if (selectedMediaItem.getFlag() == 1) {
                        if (bitmaps != null) {
                            Bitmap iconBitmap = bitmaps.get(3);
                            if (iconBitmap != null) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(ctx.getResources(), iconBitmap);
                                holder.otherCaptionText.setCompoundDrawablesWithIntrinsicBounds(bitmapDrawable, null, null, null);
                            }
                        }
                    } else if (selectedMediaItem.getFlag() == 2) {
                        if (bitmaps != null) {
                            Bitmap iconBitmap = bitmaps.get(4);
                            if (iconBitmap != null) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(ctx.getResources(), iconBitmap);
                                holder.otherCaptionText.setCompoundDrawablesWithIntrinsicBounds(bitmapDrawable, null, null, null);
                            }
                        }
                    } else {
                        holder.otherCaptionText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }

                // The POI name is shown and tagged only when non-empty, and district plus
                // categories build a second detail line.
                PoiModel poi = selectedMediaItem.getPoi();
                if (poi != null) {
                    poiName = poi.name;
                    if (!StringUtils.isEmpty(poiName)) {
                        holder.poiNameText.setText(poiName);
                        holder.poiNameText.setTag(R.id.poi_model, poi);
                    }
                    String districtName = null;
                    if (poi.district != null) {
                        districtName = poi.district.getName();
                    }
                    // Category names are joined with " / "; for categories [A type 1, B type 4, C]
                    // only the first two are read, B is skipped, and the result is "A".
                    StringBuilder categories = new StringBuilder();
                    if (poi.categories != null) {
                        // at most the first two categories are considered
                        for (int i = 0, size = poi.categories.size(); i < size; i++) {
                            CategoryModel category = poi.categories.get(i);
                            if (category != null && category.getName() != null) {
                                if (category.getCategoryTypeId() != 4) {
                                    if (categories.length() > 0) {
                                        categories.append(" / ");
                                    }
                                    categories.append(category.getName());
                                }
                                // Type 4 categories are skipped but still count toward the limit.
                            }
                            if (i == 1) {
                                break;
                            }
                        }
                    }
                    // The label is built only when there is a district or a category name and a
                    // bitmap under key 6; otherwise spannedLabel stays null and the detail view is
                    // hidden.
                    if ((!StringUtils.isEmpty(districtName) || categories.length() > 0)
                            && bitmaps != null && bitmaps.get(6) != null) {
                        BitmapDrawable iconDrawable = new BitmapDrawable(holder.poiDetailText.getContext().getResources(),
                                bitmaps.get(6));
                        // 5 dp converted to pixels, for example 10 px at a density of 2.0.
                        int dotHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                5f, holder.poiDetailText.getResources().getDisplayMetrics()); // add horizontal padding
                        InsetDrawable drawable = new InsetDrawable(iconDrawable,
                                dotHorizontalPadding, 0, dotHorizontalPadding, 0);
                        // Bounds add both insets to the icon width: an 8 px icon with 10 px
                        // padding gives a width of 8 + 10 + 10 = 28.
                        drawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth() + dotHorizontalPadding + dotHorizontalPadding,
                                iconDrawable.getIntrinsicHeight());
                        spannedLabel = PoiLabelBuilder.buildSpannedLabel(districtName, categories.toString(), drawable);
                        if (spannedLabel != null) {
                            holder.poiDetailText.setText(spannedLabel);
                        }
                    }
                }
            }
            // Visibility is set after all branches, from the values gathered above.
            holder.ratingBar.setVisibility(photoRating > 0 ? View.VISIBLE : View.GONE);
            holder.priceText.setVisibility(
                    StringUtils.isEmpty(photoRegionCurrencySign) ? View.GONE : View.VISIBLE);
            holder.otherCaptionText.setVisibility(
                    StringUtils.isEmpty(photoRegionRating) ? View.GONE : View.VISIBLE);
            holder.poiNameText.setVisibility(
                    StringUtils.isEmpty(poiName) ? View.GONE : View.VISIBLE);
            holder.poiDetailText.setVisibility(
                    spannedLabel == null ? View.GONE : View.VISIBLE);
            // Every comment slot is hidden first, and only slots that get text are shown again.
            for (TextView textView : holder.commentBodyTexts) {
                textView.setVisibility(View.GONE);
            }
            for (TextView textView : holder.commentUsernameTexts) {
                textView.setVisibility(View.GONE);
            }
            boolean isShowCommentSection = false;
            int commentCount = 0;
            if (selectedMediaItem != null) {
                List<PhotoComment> photoComments = selectedMediaItem.getPhotoComments();
                if (photoComments != null) {
                    // At most three comments are shown; with five comments the loop fills slots 0
                    // to 2, so the holder arrays need at least three entries.
                    commentCount = Math.min(photoComments.size(), 3);
                    for (int index = 0; index < commentCount; index++) {
                        PhotoComment photoComment = photoComments.get(index);
                        if (photoComment != null) {
                            String commentCaption = photoComment.getBody();
                            if (!StringUtils.isEmpty(commentCaption)) {
                                holder.commentBodyTexts[index].setText(commentCaption);
                                holder.commentBodyTexts[index].setVisibility(View.VISIBLE);
                                isShowCommentSection = true;
                            }
                            com.norvitix.android.network.models.User commentUser = photoComment.getUser();
                            if (commentUser != null) {
                                String commentUesrname = commentUser.getUsername();
                                if (!StringUtils.isEmpty(commentUesrname)) {
                                    holder.commentUsernameTexts[index].setText(commentUesrname);
                                    holder.commentUsernameTexts[index].setVisibility(View.VISIBLE);
                                    isShowCommentSection = true;
                                }
                            }
                        }
                    }
                }
            }
            // The section shows if any body or username was filled, but "more comments" shows
            // whenever the list had at least one entry, even if all were empty.
            holder.commentSection.setVisibility(isShowCommentSection ? View.VISIBLE : View.GONE);
            holder.moreCommentsView.setVisibility(commentCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Rebuilds the photo strip from the list, finds the selected photo with a non-empty URL, loads
     * it or a fallback into the main image, and sets the status views. If more than one photo is
     * flagged, the last one wins. Returns null when ctx or holder is null or no such photo exists.
     */
    private PhotoModel bindPhotos(List<PhotoModel> photos, ActivityMultipleItemViewHolder holder, Context ctx) {
        PhotoModel selectedMediaItem = null;
        if (ctx != null && holder != null) {
            String selectedUrl = null;
            boolean hasPhoto = false;
            int position = 0;
            int index = 0;
            // The list is passed to the holder even when it is null or empty.
            holder.setPhotos(photos);
            if (photos != null && !photos.isEmpty()) {
                holder.photoAdapter.clearItems();
                for (PhotoModel photo : photos) {
                    if (photo != null) {
                        String photoUrl = photo.getUrl();
                        if (!StringUtils.isEmpty(photoUrl)) {
                            if (photo.isSeclect()) {
                                selectedMediaItem = photo;
                                selectedUrl = photoUrl;
                                position = index;
                                hasPhoto = true;
                            }
                            // Only photos with a non-empty URL get a strip item; each item gets
                            // the main image view so it can change it.
                            ActivityPhotoItem item = ActivityPhotoItem.newInstance(
                                    photo, clickListener, holder.mainPhotoImage, bitmaps, index);
                            holder.photoAdapter.addItem(item);
                        }
                        // The index advances for every non-null photo, including ones skipped for
                        // an empty URL.
                        index++;
                    }
                }
                holder.setSelectedPhotoUrl(selectedUrl);
                // With no selected URL, or with loading turned off, the main image is centred and
                // shows the bitmap under key 1 instead.
                if (StringUtils.isEmpty(selectedUrl) || PhotoDisplaySettings.getInstance().isPhotoLoadingDisabled()) {
                    holder.mainPhotoImage.setScaleType(ImageView.ScaleType.CENTER);
                    if(bitmaps != null) {
                        Bitmap photoBitmap = bitmaps.get(1);
                        if (photoBitmap != null) {
                            holder.mainPhotoImage.setImageBitmap(photoBitmap);
                        }
                    }

                } else {
                    holder.mainPhotoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.mainPhotoImage.loadImageUrl(selectedUrl);

                }
                // Scrolls the strip to the selected photo's index, which stays 0 when nothing is
                // selected.
                holder.photoList.scrollToPosition(position);
                holder.photoAdapter.notifyDataSetChanged();
                holder.mainPhotoImage.setTag(R.id.view_holder, holder);
                // The main image carries the whole photo list, not only the selected photo.
                holder.mainPhotoImage.setTag(R.id.photo_model, photos);
            }
            // Status 1 shows the pending text and status 10 shows the overlay; each is hidden for
            // any other status.
            if (hasPhoto) {
                holder.mainPhotoImage.setVisibility(View.VISIBLE);
                holder.photoList.setVisibility(View.VISIBLE);
                if (selectedMediaItem.getStatus() == 1) {
                    holder.statusText.setText(ctx.getString(com.daltelor.R.string.my_photo_pending));
                    holder.statusText.setVisibility(View.VISIBLE);
                } else {
                    holder.statusText.setVisibility(View.GONE);
                }
                if (selectedMediaItem.getStatus() == 10) {
                    holder.statusOverlay.setVisibility(View.VISIBLE);
                    holder.statusOverlayText.setVisibility(View.VISIBLE);
                } else {
                    holder.statusOverlay.setVisibility(View.GONE);
                    holder.statusOverlayText.setVisibility(View.GONE);
                }
            } else {
                holder.statusText.setVisibility(View.GONE);
                holder.statusOverlay.setVisibility(View.VISIBLE);
                holder.statusOverlayText.setVisibility(View.VISIBLE);
                holder.mainPhotoImage.setVisibility(View.GONE);
                holder.photoList.setVisibility(View.GONE);
            }
        }
        return selectedMediaItem;
    }

}
