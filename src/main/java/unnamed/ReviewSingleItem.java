/*
 * Binds one review activity into a recycled list row: the user's avatar, VIP badge and name, the
 * subject and date, the review title with a score face, the body, a first photo, a badge, and a
 * place name with district and category text. The item keeps the activity, a click listener and a
 * bitmap map that are passed to create; onCreateViewHolder wraps the row view through wrapView,
 * and onBindViewHolder hands the holder to bindHolder. bindHolder first clears the view tags, then
 * sets tags, text and visibility from the model. When an image is not loaded, it uses bitmaps from
 * the map as placeholders: key 2 for the avatar, key 1 for the photo and key 6 for the separator
 * in the place info line.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.util.Pair;

import com.norvitix.android.network.models.ActivityModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.Urls;

import java.util.List;

/**
 * The fields are final and set once in the private constructor, so one item always shows the same
 * activity; a null activity gives a row whose tags are cleared and whose views are otherwise left
 * as they were.
 */
public final class ReviewSingleItem extends NorviTixRecyclerViewItem {
    private final ActivityModel activity;
    private final View.OnClickListener listener;
    // Placeholder bitmaps, looked up by key
    private final SparseArray<Bitmap> bitmaps;

    /**
     * The cast needs a holder built by onCreateViewHolder, which always returns a
     * ReviewItemViewHolder through wrapView.
     */
    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        this.bindHolder((ReviewItemViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return this.wrapView(view);
    }

    /**
     * The item id is copied from the activity only when there is one, so an item built with a null
     * activity keeps the default id.
     */
    private ReviewSingleItem(ActivityModel activity, View.OnClickListener onClickListener, SparseArray<Bitmap> bitmaps) {
        super();
        this.activity = activity;
        this.listener = onClickListener;
        this.bitmaps = bitmaps;
        if (activity != null) {
            this.setItemId(activity.getId());
        }
    }

    static ReviewSingleItem create(ActivityModel activity, View.OnClickListener onClickListener, SparseArray<Bitmap> bitmaps) {
        return new ReviewSingleItem(activity, onClickListener, bitmaps);
    }

    /**
     * The click listener is passed into every holder this item creates, so all rows built from one
     * item share it.
     */
    protected ReviewItemViewHolder wrapView(View itemView) {
        return ReviewItemViewHolder.create(itemView, this.listener);
    }

    protected void bindHolder(ReviewItemViewHolder holder) {
        // Tags are cleared before anything else because a reused holder still carries the models
        // of the row it showed last, and click code reading them would otherwise act on the wrong
        // review, photo, user or place.
        holder.itemView.setTag(com.norvitix.android.R.id.poi_or_review_model, null);
        holder.itemView.setTag(com.norvitix.android.R.id.view_holder, null);
        holder.photoImage.setTag(com.norvitix.android.R.id.photo_model, null);
        holder.avatarImage.setTag(com.norvitix.android.R.id.sso_id, null);
        holder.poiNameText.setTag(com.norvitix.android.R.id.poi_model, null);
        holder.poiInfoText.setTag(com.norvitix.android.R.id.poi_model, null);
        if (this.activity != null) {
            // The holder tags its own root view only when an activity is present, so code that
            // starts from the root view can get back to the holder.
            holder.itemView.setTag(com.norvitix.android.R.id.view_holder, holder);
            ProfileBean user = this.activity.getUser();
            boolean avatarLoaded = false;
            if (user != null) {
                holder.avatarImage.setTag(com.norvitix.android.R.id.sso_id, user.getSsoUserId());
                PhotoModel photo = user.getPhoto();
                if (photo != null) {
                    Urls urls = photo.getUrls();
                    if (urls != null) {
                        String icon = urls.getIcon();
                        holder.setAvatarUrl(icon);
                        // The URL is saved on the holder even when the image is not loaded, for
                        // example when it is empty or image loading is turned off.
                        if (!StringUtils.isEmpty(icon) && !ImageSettings.getInstance().isImageLoadingDisabled()) {
                            holder.avatarImage.loadImageUrl(icon);
                            avatarLoaded = true;
                        }
                    }
                }

                if (user.isVIP()) {
                    holder.vipBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.vipBadge.setVisibility(View.GONE);
                }

                String username = user.getUsername();
                holder.usernameText.setText(username == null ? "" : username);
            } else {
                holder.vipBadge.setVisibility(View.GONE);
                holder.usernameText.setText("");
            }

            // Fall back to the placeholder avatar when no image was loaded
            if (!avatarLoaded && this.bitmaps != null) {
                // The placeholder is also used when the user is null, since avatarLoaded then
                // stays false.
                Bitmap avatarBitmap = this.bitmaps.get(2);
                if (avatarBitmap != null) {
                    holder.avatarImage.setImageBitmap(avatarBitmap);
                }
            }

            String subject = this.activity.getSubject();
            holder.subjectText.setText(subject == null ? "" : subject);
            String dateTime = this.activity.getDateTime();
            holder.dateTimeText.setText(dateTime == null ? "" : dateTime);

            ReviewModel review = this.activity.getReview();
            String title;
            String body;
            if (review != null) {
                // The tag pairs the activity type with the review, so one tag key can hold either
                // a place or a review model.
                holder.itemView.setTag(com.norvitix.android.R.id.poi_or_review_model,
                        new Pair<>(Integer.valueOf(this.activity.getType()), review));
                title = review.title;
                if (!StringUtils.isEmpty(title)) {
                    holder.titleText.setText(title);
                    Drawable faceDrawable;
                    // An existing left compound drawable is reused so that its level is changed in
                    // place and no new drawable is loaded on every bind.
                    if (holder.titleText.getCompoundDrawables()[0] != null) {
                        faceDrawable = holder.titleText.getCompoundDrawables()[0];
                    } else {
                        Resources resources = holder.itemView.getResources();
                        faceDrawable = resources.getDrawable(com.norvitix.android.R.drawable.drawable_face_icon);
                    }

                    if (faceDrawable != null) {
                        // The level is the score plus one, so a scoreSmile of 2 gives level 3 on
                        // the face drawable.
                        faceDrawable.setLevel(review.scoreSmile + 1);
                        holder.titleText.setCompoundDrawablesWithIntrinsicBounds(faceDrawable, null, null, null);
                    }
                }

                body = review.body;
                if (!StringUtils.isEmpty(body)) {
                    holder.bodyText.setText(body);
                }
            } else {
                title = null;
                body = null;
            }

            // Title and body are only written when they are non-empty; hiding the view in the
            // other cases keeps old text from a reused row out of sight.
            holder.titleText.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            holder.bodyText.setVisibility(StringUtils.isEmpty(body) ? View.GONE : View.VISIBLE);

            String photoUrl = null;
            boolean photoLoaded = false;
            if (review != null) {
                List<PhotoModel> photos = review.photos;
                // Only the first photo of the review is shown, and a null first entry counts the
                // same as having no photos.
                if (photos != null && !photos.isEmpty() && photos.get(0) != null) {
                    PhotoModel firstPhoto = photos.get(0);
                    photoUrl = firstPhoto.getUrl();
                    holder.setPhotoUrl(photoUrl);
                    if (!StringUtils.isEmpty(photoUrl) && !ImageSettings.getInstance().isImageLoadingDisabled()) {
                        holder.photoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.photoImage.loadImageUrl(photoUrl);
                        // The whole photo list is stored on the image, not only the first photo,
                        // and it is stored only when the image is actually loaded.
                        holder.photoImage.setTag(com.norvitix.android.R.id.photo_model, photos);
                        photoLoaded = true;
                    }
                }

                // Editor's choice takes priority over a tasting event; each picks its look by
                // setting drawable level 0 or 1 on the same badge image.
                if (review.isEditorchoice) {
                    holder.reviewBadgeImage.getDrawable().setLevel(0);
                    holder.reviewBadgeImage.setVisibility(View.VISIBLE);
                    holder.reviewBadgeView.setVisibility(View.VISIBLE);
                } else if (review.isTastingEvent) {
                    holder.reviewBadgeImage.getDrawable().setLevel(1);
                    holder.reviewBadgeImage.setVisibility(View.VISIBLE);
                    holder.reviewBadgeView.setVisibility(View.VISIBLE);
                } else {
                    holder.reviewBadgeImage.setVisibility(View.GONE);
                    holder.reviewBadgeView.setVisibility(View.GONE);
                }
            } else {
                holder.reviewBadgeImage.setVisibility(View.GONE);
                holder.reviewBadgeView.setVisibility(View.GONE);
            }

            // The photo area appears whenever the first photo has a URL, even if it was not
            // loaded; with loading turned off, the placeholder from key 1 is shown centred and not
            // cropped.
            if (!StringUtils.isEmpty(photoUrl)) {
                if (!photoLoaded && this.bitmaps != null) {
                    holder.photoImage.setScaleType(ImageView.ScaleType.CENTER);
                    Bitmap photoBitmap = this.bitmaps.get(1);
                    if (photoBitmap != null) {
                        holder.photoImage.setImageBitmap(photoBitmap);
                    }
                }

                holder.photoImage.setVisibility(View.VISIBLE);
                holder.noPhotoView.setVisibility(View.GONE);
            } else {
                holder.photoImage.setVisibility(View.GONE);
                holder.noPhotoView.setVisibility(View.VISIBLE);
            }

            // Place data comes only from the review, so an activity without a review hides both
            // place lines.
            PoiModel poi = review != null ? review.poi : null;
            String poiName;
            SpannableStringBuilder poiInfo;
            if (poi != null) {
                poiName = poi.name;
                String districtName = poi.district != null ? poi.district.getName() : null;
                StringBuilder categoryNames = new StringBuilder();
                List<CategoryModel> categories = poi.categories;
                if (categories != null) {
                    int size = categories.size();
                    // The loop looks at no more than indexes 0 and 1; categories of type 4 and
                    // nameless ones are skipped but still count. For [A type 1, B type 4, C] the
                    // text is "A", and for [A, B] of other types it is "A / B".
                    for (int index = 0; index < size; index++) {
                        CategoryModel category = categories.get(index);
                        if (category != null && category.getName() != null) {
                            if (category.getCategoryTypeId() != 4) {
                                if (categoryNames.length() > 0) {
                                    categoryNames.append(" / ");
                                }
                                categoryNames.append(category.getName());
                            }
                        }

                        // At most the first two categories are considered
                        if (index == 1) {
                            break;
                        }
                    }
                }

                if (!StringUtils.isEmpty(poiName)) {
                    holder.poiNameText.setText(poiName);
                }

                // In practice the info line is built only when the district name is non-empty;
                // category text alone does not show it.
                if (!StringUtils.isEmpty(districtName)
                        && (!StringUtils.isEmpty(districtName) || categoryNames.length() > 0)) {
                    // Without the separator bitmap under key 6, poiInfo stays null and the info
                    // line is hidden.
                    if (this.bitmaps != null && this.bitmaps.get(6) != null) {
                        Resources resources = holder.poiInfoText.getContext().getResources();
                        BitmapDrawable separatorDrawable = new BitmapDrawable(resources, this.bitmaps.get(6));
                        // A gap of 5 dp is converted to pixels; at a display density of 2.0 that
                        // is 10 pixels on both left and right.
                        int inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F,
                                holder.poiInfoText.getResources().getDisplayMetrics());
                        Drawable insetDrawable = new InsetDrawable(separatorDrawable, inset, 0, inset, 0);
                        // Bounds are set by hand because the drawable is passed as an inline
                        // image; its width is the bitmap width plus both insets, for example 12 +
                        // 10 + 10 = 32 pixels.
                        insetDrawable.setBounds(0, 0, separatorDrawable.getIntrinsicWidth() + inset + inset,
                                separatorDrawable.getIntrinsicHeight());
                        poiInfo = SpannedLabelHelper.buildSpannedLabel(districtName, categoryNames.toString(), insetDrawable);
                        // A null result from the helper leaves poiInfo null, so the line is hidden
                        // just as when no label could be built.
                        if (poiInfo != null) {
                            holder.poiInfoText.setText(poiInfo);
                        }
                    } else {
                        poiInfo = null;
                    }
                } else {
                    poiInfo = null;
                }
            } else {
                poiName = null;
                poiInfo = null;
            }

            // The place tags are written even when poi is null, so a reused row ends up with a
            // null tag here rather than an old one.
            holder.poiNameText.setTag(com.norvitix.android.R.id.poi_model, poi);
            holder.poiInfoText.setTag(com.norvitix.android.R.id.poi_model, poi);
            holder.poiNameText.setVisibility(StringUtils.isEmpty(poiName) ? View.GONE : View.VISIBLE);
            holder.poiInfoText.setVisibility(poiInfo != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The layout id tells the base item which view to inflate; that view is the one wrapView
     * receives.
     */
    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.layout_activity_review_single_item;
    }
}
