/*
 * Binds one activity-feed entry about a review or about bookmarked places into a recycler row. The
 * header shows the acting user's avatar, VIP badge, name, subject and date, and review activities
 * add a title with a score icon and a body preview. Both kinds fill a row of photo slots and a
 * place name and detail line. Data flows from the ActivityModel given to create, through bindView
 * on each bind, into the views and view tags of an ActivityViewHolder, where the shared click
 * listener can read the models back. Shared placeholder bitmaps fill any image that is not loaded
 * from the network.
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

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.norvitix.android.R;
import com.norvitix.android.network.models.ActivityModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.ActivityTypeEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Display ActivityModel for type
 * {@link com.norvitix.android.ui.enums.ActivityTypeEnum#ReviewPublished},
 * {@link com.norvitix.android.ui.enums.ActivityTypeEnum#ReviewShared},
 * {@link com.norvitix.android.ui.enums.ActivityTypeEnum#ReviewSubmitted}
 * and
 * {@link com.norvitix.android.ui.enums.ActivityTypeEnum#BookmarkPoi},
 * {@link com.norvitix.android.ui.enums.ActivityTypeEnum#BookmarkPois}.
 */
public final class ActivityReviewItemDelegate extends NorviTixRecyclerViewItem implements ImpressionTracked {

    /**
     * The activity shown by this row; when null, bindView only clears the view tags and leaves
     * every other view as it was.
     */
    private final ActivityModel activity;
    private final View.OnClickListener clickListener;
    /**
     * Injected after construction through setImpressions; while it is null, trackImpression logs
     * nothing.
     */
    private ImpressionSet impressions;
    /**
     * Shared placeholder images looked up by fixed integer keys (0, 2, 5 and 6 are read here); a
     * null array or a missing key means that placeholder is not set.
     */
    private final SparseArray<Bitmap> placeholderBitmaps;

    /**
     * Uses the activity id as the recycler item id; with no activity, the id is whatever the base
     * class defaults to.
     */
    private ActivityReviewItemDelegate(@Nullable ActivityModel activity, @Nullable View.OnClickListener clickListener,
               @Nullable SparseArray<Bitmap> placeholderBitmaps) {
        this.activity = activity;
        this.clickListener = clickListener;
        this.placeholderBitmaps = placeholderBitmaps;
        if (this.activity != null) {
            setItemId(this.activity.getId());
        }
    }

    static ActivityReviewItemDelegate create(@Nullable ActivityModel activity, @Nullable View.OnClickListener clickListener,
                     @Nullable SparseArray<Bitmap> placeholderBitmaps) {
        return new ActivityReviewItemDelegate(activity, clickListener, placeholderBitmaps);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder builds every holder for this item through
        // newHolder.
        bindView((ActivityViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newHolder(view);
    }

    protected ActivityViewHolder newHolder(View view) {
        // Every holder built by this item gets the same click listener.
        return ActivityViewHolder.create(view, clickListener);
    }

    protected void bindView(ActivityViewHolder holder) {
        // Holders are recycled, so every tag a previous bind may have set is cleared first;
        // otherwise a click on this row could read another row's review, place or user.
        holder.itemView.setTag(R.id.poi_or_review_model, null);
        holder.itemView.setTag(R.id.view_holder, null);
        holder.itemView.setTag(R.id.poi_model, null);

        holder.nextButton.setTag(R.id.poi_model, null);

        holder.avatarView.setTag(R.id.sso_id, null);
        holder.poiNameView.setTag(R.id.poi_model, null);
        holder.poiDetailView.setTag(R.id.poi_model, null);

        if (activity != null) {

            holder.itemView.setTag(R.id.view_holder, holder);

            ProfileBean beliefs = activity.getUser();

            // Records whether a network avatar load started, so the placeholder below is applied
            // only when none did.
            boolean requestedAvatar = false;
            if (beliefs != null) {
                holder.avatarView.setTag(R.id.sso_id, beliefs.getSsoUserId());
                PhotoModel avatarPhoto = beliefs.getPhoto();
                if (avatarPhoto != null) {
                    Urls urls = avatarPhoto.getUrls();
                    if (urls != null) {
                        final String iconUrl = urls.getIcon();
                        // The icon URL is stored on the holder even when it is empty or data saver
                        // stops the load.
                        holder.setIconUrl(iconUrl);
                        if (!StringUtils.isEmpty(iconUrl) && !AppSettings.getInstance().isDataSaverEnabled()) {
                            requestedAvatar = true;
                            holder.avatarView.loadImageUrl(iconUrl);
                        }
                    }
                }

                if (beliefs.isVIP()) {
                    holder.vipBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.vipBadge.setVisibility(View.GONE);
                }

                final String username = beliefs.getUsername();
                holder.usernameView.setText(username == null ? "" : username);
            } else {
                holder.vipBadge.setVisibility(View.GONE);
                holder.usernameView.setText("");
            }

            // Example: with data saver on, requestedAvatar stays false and the bitmap under key 2,
            // if present, replaces the avatar.
            if (!requestedAvatar && placeholderBitmaps != null) {
                Bitmap httpBitmap = placeholderBitmaps.get(2);
                if (httpBitmap != null) {
                    holder.avatarView.setImageBitmap(httpBitmap);
                }
            }

            final String subject = activity.getSubject();
            holder.subjectView.setText(subject == null ? "" : subject);

            final String dateLabel = activity.getDateTime();
            holder.dateView.setText(dateLabel == null ? "" : dateLabel);

            final int activityType = activity.getType();

            final ReviewModel reviewModel;
            String titleView = null;
            String bodyPreviewText = null;
            if (activityType == ActivityTypeEnum.ReviewPublished.ordinal()
                    || activityType == ActivityTypeEnum.ReviewShared.ordinal()
                    || activityType == ActivityTypeEnum.ReviewSubmitted.ordinal()) {
                reviewModel = activity.getReview();
                if (reviewModel != null) {
                    // The tag pairs the activity type with its review; bookmark rows put a place
                    // in this tag instead, so readers can tell the kinds apart by the type.
                    holder.itemView.setTag(R.id.poi_or_review_model, Pair.create(activity.getType(), reviewModel));

                    titleView = reviewModel.title;
                    if (!StringUtils.isEmpty(titleView)) {
                        holder.titleView.setText(titleView);

                        // Reuses the left drawable already on a recycled title view, loading the
                        // face drawable only the first time.
                        Drawable leftIcon = holder.titleView.getCompoundDrawables()[0];
                        if (leftIcon == null) {
                            leftIcon = holder.itemView.getResources().getDrawable(R.drawable.drawable_face_icon);
                        }
                        if (leftIcon != null) {
                            // The drawable level is the smile score plus one, so a scoreSmile of 2
                            // sets level 3.
                            leftIcon.setLevel(reviewModel.scoreSmile + 1);
                            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
                        }
                    }

                    bodyPreviewText = reviewModel.body;
                    if (!StringUtils.isEmpty(bodyPreviewText)) {
                        holder.bodyView.setText(bodyPreviewText);
                    }
                }
            } else {
                reviewModel = null;
            }

            // Title and body text are not cleared when empty, so hiding the views here is what
            // stops a recycled row's old text from showing.
            final String title = titleView;
            final String bodyForPreview = bodyPreviewText;

            holder.titleView.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            holder.bodyView.setVisibility(StringUtils.isEmpty(bodyForPreview) ? View.GONE : View.VISIBLE);

            // photos of the review or of the first bookmarked POI
            if (activityType == ActivityTypeEnum.ReviewPublished.ordinal()
                    || activityType == ActivityTypeEnum.ReviewShared.ordinal()
                    || activityType == ActivityTypeEnum.ReviewSubmitted.ordinal()) {

                // Photos come from the review for review types and from the first bookmarked place
                // for bookmark types; any other type, or missing data, leaves the photo
                // placeholder showing.
                final ReviewModel review = activity.getReview();
                if (review != null) {
                    bindPhotos(holder, review.photos);
                } else {
                    bindPhotos(holder, null);
                }
            } else if (activityType == ActivityTypeEnum.BookmarkPoi.ordinal()
                    || activityType == ActivityTypeEnum.BookmarkPois.ordinal()) {
                // Only the first place's photos are shown, even when several places are
                // bookmarked.
                final List<PoiModel> pois = activity.getPois();
                if (pois != null && !pois.isEmpty()) {
                    final PoiModel poiModel = pois.get(0);
                    if (poiModel != null) {
                        bindPhotos(holder, poiModel.photos);
                    } else {
                        bindPhotos(holder, null);
                    }
                } else {
                    bindPhotos(holder, null);
                }
            } else {
                bindPhotos(holder,null);
            }

            // Bookmark types use the place list as given, which may be null. Review types get a
            // new list of zero or one place. Other types get null, which hides the place line and
            // the paging buttons.
            final List<PoiModel> poiModels;
            if (activityType == ActivityTypeEnum.BookmarkPoi.ordinal()
                    || activityType == ActivityTypeEnum.BookmarkPois.ordinal()) {
                poiModels = activity.getPois();
            } else if (activityType == ActivityTypeEnum.ReviewPublished.ordinal()
                    || activityType == ActivityTypeEnum.ReviewShared.ordinal()
                    || activityType == ActivityTypeEnum.ReviewSubmitted.ordinal()) {
                final ReviewModel review = activity.getReview();
                final List<PoiModel> tempPoiModels = new ArrayList<>();
                if (review != null && review.poi != null) {
                    tempPoiModels.add(review.poi);
                }
                poiModels = tempPoiModels;
            } else {
                poiModels = null;
            }

            String poiTitle = null;
            SpannableStringBuilder poiDetail = null;

            if (poiModels != null) {
                // Called for every review or bookmark row that reaches this point; trackImpression
                // itself reads the activity's place list and catches its own errors.
                trackImpression();
                final int poiCount = poiModels.size();
                if (poiCount > 0) {
                    // The whole list is tagged for paging only for bookmark rows with more than
                    // one place; a review list never holds more than one place.
                    if (poiCount > 1 &&
                            (activityType == ActivityTypeEnum.BookmarkPoi.ordinal() ||
                                    activityType == ActivityTypeEnum.BookmarkPois.ordinal())) {
                        holder.nextButton.setTag(R.id.poi_model, poiModels);
                        holder.itemView.setTag(R.id.poi_model, poiModels);
                    } else {
                        holder.nextButton.setTag(R.id.poi_model, null);
                        holder.itemView.setTag(R.id.poi_model, null);
                    }

                    final PoiModel poiModel = poiModels.get(0);
                    if (poiModel != null) {
                        if (activityType == ActivityTypeEnum.BookmarkPoi.ordinal() || activityType == ActivityTypeEnum.BookmarkPois.ordinal()) {
                            holder.itemView.setTag(R.id.poi_or_review_model, Pair.create(activity.getType(), poiModel));
                        }

                        // The first place drives the name and detail line even when the list holds
                        // several places.
                        poiTitle = poiModel.name;

                        String poiZoneLabel = null;
                        if (poiModel.district != null) {
                            poiZoneLabel = poiModel.district.getName();
                        }

                        // Category names are joined with " / ", skipping category type 4. The loop
                        // breaks when the entry at index 1 has a name, so [A, B(type 4), C] gives
                        // "A", while [A, null, C] continues past index 1 and gives "A / C".
                        final StringBuilder poiCategoryBuilder = new StringBuilder();
                        final List<CategoryModel> categoryModels = poiModel.categories;
                        if (categoryModels != null) {
                            final int categoryCount = categoryModels.size();
                            for (int j = 0; j < categoryCount; j++) {
                                CategoryModel categoryModel = categoryModels.get(j);
                                if (categoryModel != null && categoryModel.getName() != null) {
                                    if (categoryModel.getCategoryTypeId() != 4) {
                                        if (poiCategoryBuilder.length() > 0) {
                                            poiCategoryBuilder.append(" / ");
                                        }
                                        poiCategoryBuilder.append(categoryModel.getName());
                                    }
                                    if (j == 1) {
                                        // Only display max 2 category.
                                        break;
                                    }
                                }
                            }
                        }

                        if (!StringUtils.isEmpty(poiTitle)) {
                            holder.poiNameView.setText(poiTitle);
                        }

                        // The detail line is built only when there is zone or category text and a
                        // bitmap under key 6; otherwise poiDetail stays null and the view is
                        // hidden below.
                        if (!(StringUtils.isEmpty(poiZoneLabel) && poiCategoryBuilder.length() <= 0)) {
                            if (placeholderBitmaps != null && placeholderBitmaps.get(6) != null) {
                                Resources resources = holder.poiDetailView.getContext().getResources();
                                Drawable restaurantBackground = new BitmapDrawable(resources, placeholderBitmaps.get(6));
                                // Converts 5dp to pixels; at a density of 2.0 that is 10px of
                                // inset on each side, so the drawable bounds are 10 + intrinsic
                                // width + 10 pixels wide.
                                final int insetSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, holder.poiDetailView.getResources()
                                        .getDisplayMetrics());
                                final InsetDrawable insetDrawable = new InsetDrawable(restaurantBackground, insetSize, 0, insetSize, 0);
                                insetDrawable.setBounds(0, 0, insetSize + restaurantBackground.getIntrinsicWidth() + insetSize, restaurantBackground.getIntrinsicHeight());
                                poiDetail = ActivityViewDelegate.buildSpannedLabel(poiZoneLabel,
                                        poiCategoryBuilder.toString(),
                                        insetDrawable);

                                // buildSpannedLabel may return null, in which case the old text is
                                // kept but the view is hidden below.
                                if (poiDetail != null) {
                                    holder.poiDetailView.setText(poiDetail);
                                }
                            }
                        }
                    }

                    // These tags are set even when the first entry is null, which leaves them
                    // null.
                    holder.poiNameView.setTag(R.id.poi_model, poiModel);
                    holder.poiDetailView.setTag(R.id.poi_model, poiModel);
                }
            }

            holder.poiNameView.setVisibility(StringUtils.isEmpty(poiTitle) ? View.GONE : View.VISIBLE);
            holder.poiDetailView.setVisibility(poiDetail == null ? View.GONE : View.VISIBLE);

            // Prev and next show only for more than one place, which happens only for bookmark
            // rows.
            final int poiCount = poiModels == null ? 0 : poiModels.size();
            if (poiCount > 1) {
                holder.prevButton.setVisibility(View.VISIBLE);
                holder.nextButton.setVisibility(View.VISIBLE);
            } else {
                holder.nextButton.setVisibility(View.GONE);
                holder.prevButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the holder's image slots, the children of photoContainer, with one photo each in
     * order, ignores extra photos, and gives spare slots a placeholder. Example: with 3 slots and
     * 1 photo, slot 0 loads the photo and slots 1 and 2 get the key 5 bitmap.
     */
    private void bindPhotos(@Nullable ActivityViewHolder holder, @Nullable List<PhotoModel> photoModels) {
        if (holder == null) {
            return;
        }

        if (photoModels == null) {
            // A null list is treated as empty, which leads to the hidden-container case below.
            photoModels = new ArrayList<>();
        }

        final int maxCount = holder.photoContainer.getChildCount();
        // photoUrls is rebuilt on every bind. It gains one entry per filled slot, in order, null
        // when the photo or its Urls are missing.
        holder.photoUrls().clear();

        int requestCount = Math.min(maxCount, photoModels.size());
        // Zero means either no photos or a container with no child slots.
        if (requestCount == 0) {
            // Hide photo container and show default cover
            holder.photoContainer.setVisibility(View.GONE);
            holder.photoPlaceholder.setVisibility(View.VISIBLE);
            return;
        } else {
            holder.photoContainer.setVisibility(View.VISIBLE);
            holder.photoPlaceholder.setVisibility(View.GONE);
        }

        for (int i = 0; i < requestCount; i++) {
            final PhotoModel photoModel = photoModels.get(i);
            Urls photoUrl = (photoModel != null) ? photoModel.getUrls() : null;
            // Every child of photoContainer is assumed to be a NetworkImageView; a null child is
            // skipped, but its URL entry is still added to keep positions aligned.
            NetworkImageView imageView = (NetworkImageView) holder.photoContainer.getChildAt(i);
            holder.photoUrls().add((photoUrl != null) ? photoUrl.getIcon() : null);
            if (imageView != null) {
                // Data saver, a missing Urls or an empty icon URL all fall back to the centred key
                // 0 placeholder instead of a cropped network image.
                if (photoUrl != null && !StringUtils.isEmpty(photoUrl.getIcon()) && !AppSettings.getInstance().isDataSaverEnabled()) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.loadImageUrl(photoUrl.getIcon());
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER);

                    if (placeholderBitmaps != null) {
                        Bitmap httpBitmap = placeholderBitmaps.get(0);
                        if (httpBitmap != null) {
                            imageView.setImageBitmap(httpBitmap);
                        }
                    }
                }
            }
        }

        // Slots beyond the available photos get the key 5 placeholder.
        for (int i = requestCount; i < maxCount; i++) {
            NetworkImageView imageView = (NetworkImageView) holder.photoContainer.getChildAt(i);
            if (imageView != null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER);

                if (placeholderBitmaps != null) {
                    Bitmap httpBitmap = placeholderBitmaps.get(5);
                    if (httpBitmap != null) {
                        imageView.setImageBitmap(httpBitmap);
                    }
                }
            }
        }
    }

    @Override
    public void trackImpression() {
        try {
            // An empty or missing set short-circuits before the place list is read.
            if (null != impressions && impressions.seenPoiIds.size() > 0
            && impressions.seenPoiIds.contains(activity.getPois().get(0).poiId)) {
                AnalyticsTracker.getInstance()
                .trackEvent(((ActivityViewHolder)viewHolder).itemView.getContext()
                , GAActionGroupEnum.PromotionRelated.getGaTagName()
                , GAActionNameEnum.IMPPOI.getGaTagName()
                , "CityID:" + activity.getPois().get(0).regionId
                + "; POIID:" + activity.getPois().get(0).poiId
                + "; Type:General"
                + "; Sr:13");
                // Removing the id after logging makes each place report at most once per
                // impression set.
                impressions.seenPoiIds.remove(activity.getPois().get(0).poiId);
            }
        } catch (Exception e) {
            Log.e("GA Error", e);
        }
    }

    @Override
    public void setImpressions(ImpressionSet impressionSet) {
        // Replaces any previous set; the same set may be shared with other items that implement
        // this interface.
        impressions = impressionSet;
    }

    @Override
    public int getLayoutId() {
        // The row layout must contain every view ActivityViewHolder looks up, including the photo
        // container whose child count sets how many photo slots exist.
        return R.layout.layout_activity_review_multiple_item;
    }
}
