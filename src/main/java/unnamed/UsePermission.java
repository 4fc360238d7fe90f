/*
 * Builds one row of an activity feed list and fills a recycled ActivityItemViewHolder from an
 * ActivityModel. The base item calls onCreateViewHolder, which passes the click listener to the
 * holder, and onBindViewHolder, which hands the holder to bind. bind first clears the tags of
 * earlier binds, then shows the user avatar, name and VIP badge, the first photo with its status
 * controls, caption, likes, price, rating, POI name and label, and up to three comments. The
 * SparseArray of bitmaps is shared by every item built from it, and its keys pick the fallback and
 * badge images.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
 * A recycler list item for a single activity. Its item id comes from the activity, and the layout
 * resource holds the views that the holder binds.
 */
public final class UsePermission extends NorviTixRecyclerViewItem
{
    /**
     * May be null. bind then only clears tags, and create still builds an item without an id.
     */
    private final ActivityModel activity;
    private final View.OnClickListener listener;
    /**
     * Keyed images used as fallbacks and badges: key 1 for the photo, 2 for the avatar, 3 and 4
     * for the flag icons, 6 for the label icon. Any key may be missing, and the map itself may be
     * null.
     */
    private final SparseArray<Bitmap> bitmaps;

    /**
     * The item id is only set when the activity is present, so an item with a null activity keeps
     * the base class's default id.
     */
    private UsePermission(final ActivityModel activity, final View.OnClickListener listener, final SparseArray<Bitmap> bitmaps)
    {
        this.activity = activity;
        this.listener = listener;
        this.bitmaps = bitmaps;

        if (this.activity != null)
        {
            setItemId(this.activity.getId());
        }
    }

    public static UsePermission create(final ActivityModel activity, final View.OnClickListener listener, final SparseArray<Bitmap> bitmaps)
    {
        return new UsePermission(activity, listener, bitmaps);
    }

    /**
     * The listener goes to the holder here, so the same instance serves every view in the row.
     */
    protected ActivityItemViewHolder createHolder(final View view)
    {
        return ActivityItemViewHolder.create(view, this.listener);
    }

    /**
     * Writes every view on each call, because the holder may still show the previous item's data.
     */
    protected void bind(final ActivityItemViewHolder holder)
    {
        // These tags carry the models the click listener reads. They are cleared first so that an
        // item with a null activity, missing user or missing photo leaves no stale model from an
        // earlier bind.
        holder.avatar.setTag(R.id.sso_id, null);
        holder.itemView.setTag(R.id.view_holder, null);
        holder.photo.setTag(R.id.photo_model, null);
        holder.commentCount.setTag(R.id.photo_model, null);
        holder.commentsContainer.setTag(R.id.photo_model, null);
        holder.likeCount.setTag(R.id.photo_model, null);
        holder.likeContainer.setTag(R.id.photo_model, null);
        holder.poiName.setTag(R.id.poi_model, null);

        if (activity != null)
        {
            // The holder is only stored on the row view when there is an activity to act on.
            holder.itemView.setTag(R.id.view_holder, holder);

            final Context context = holder.itemView.getContext();

            // set icon
            boolean image = false;
            final ProfileBean user = activity.getUser();
            if (user != null)
            {
                holder.avatar.setTag(R.id.sso_id, user.getSsoUserId());

                final PhotoModel userPhoto = user.getPhoto();
                if (userPhoto != null)
                {
                    final com.norvitix.android.network.models.Urls urls = userPhoto.getUrls();
                    if (urls != null)
                    {
                        final String icon = urls.getIcon();
                        // The icon URL goes to the holder before the emptiness check, so a null or
                        // empty icon is passed on as well.
                        holder.preloadIcon(icon);
                        // `image` records whether a network load began. Without a load, the bitmap
                        // at key 2 is drawn in its place, as long as that bitmap exists.
                        if (!StringUtils.isEmpty(icon) && !PlayerListener.getInstance().shouldSkipImageLoading()) {
                            holder.avatar.loadImageUrl(icon);
                            image = true;
                        }
                    }
                }
                if (user.isVIP())  {
                    holder.vipBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.vipBadge.setVisibility(View.GONE);
                }
                String text = user.getUsername();
                if (text == null) {
                    text = "";
                }
                holder.username.setText(text);
            } else {
                holder.vipBadge.setVisibility(View.GONE);
                holder.username.setText("");
            }
            if (!image)
            {
                if (bitmaps != null)  {
                    final Bitmap defaultIcon = bitmaps.get(2);
                    if (defaultIcon != null) {
                        holder.avatar.setImageBitmap(defaultIcon);
                    }
                }
            }

            // set subject
            String subject = activity.getSubject();
            if (subject == null)
            {
                subject = "";
            }
            holder.subject.setText(subject);

            // set date
            String dateTime = activity.getDateTime();
            if (dateTime == null)
            {
                dateTime = "";
            }
            holder.dateTime.setText(dateTime);

            PhotoModel photo = null;
            String url = null;
            boolean photoFlag = false;
            // Only the first photo in the list is shown. Later photos only reach the listener
            // through the tag set on the photo view.
            final List<PhotoModel> photos = activity.getPhotos();
            if (photos != null && !photos.isEmpty())
            {
                photo = photos.get(0);
                if (photo != null)
                {
                    // Marks the shown photo on the shared model object, so the change lives on
                    // past this bind.
                    photo.setSeclect(true);

                    url = photo.getUrl();

                    // The URL is cached even when loading is skipped, and even when it is null.
                    holder.cacheUrl(url);

                    if (!StringUtils.isEmpty(url) && !PlayerListener.getInstance().shouldSkipImageLoading()) {
                        photoFlag = true;
                        holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.photo.loadImageUrl(url);
                    }
                }
            }
            // The whole list, not the single photo, is tagged here, and it may be null.
            holder.photo.setTag(R.id.photo_model, photos);

            // The URL can only be non-empty when a non-null first photo supplied it, so `photo` is
            // non-null inside this branch. The skip flag decides whether the remote image or the
            // centred bitmap at key 1 is shown.
            if (!StringUtils.isEmpty(url)) {
                if (!photoFlag) {
                    holder.photo.setScaleType(ImageView.ScaleType.CENTER);
                    if (this.bitmaps != null) {
                        final Bitmap defaultPhoto = this.bitmaps.get(1);
                        if (defaultPhoto != null) {
                            holder.photo.setImageBitmap(defaultPhoto);
                        }
                    }
                }
                holder.photo.setVisibility(View.VISIBLE);

                // Status 1 shows the pending label, status 10 shows the edit and delete buttons,
                // and any other status hides both.
                if (photo.getStatus() == 1) {
                    holder.pendingLabel.setText(context.getString(com.daltelor.R.string.my_photo_pending));
                    holder.pendingLabel.setVisibility(View.VISIBLE);
                } else {
                    holder.pendingLabel.setVisibility(View.GONE);
                }

                if (photo.getStatus() == 10) {
                    holder.editButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    holder.editButton.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.GONE);
                }
            } else {
                // With no photo URL the photo view is hidden, yet both buttons are made visible.
                holder.pendingLabel.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.editButton.setVisibility(View.VISIBLE);
                holder.photo.setVisibility(View.GONE);
            }

            if (photo != null) {
                final String caption = photo.getCaption();
                if (!StringUtils.isEmpty(caption)) {
                    holder.caption.setText(caption);
                    holder.caption.setVisibility(View.VISIBLE);
                } else {
                    holder.caption.setVisibility(View.GONE);
                }
            } else {
                holder.caption.setVisibility(View.GONE);
            }
            // Comment tags get the photo even when it is null, which clears them for photo-less
            // activities.
            holder.commentCount.setTag(R.id.photo_model, photo);
            holder.commentsContainer.setTag(R.id.photo_model, photo);
            // Defaults for a row with no photo. The block below replaces them when a photo exists.
            holder.likeCount.setText("");
            holder.likeCount.setSelected(false);
            holder.commentCount.setText("");

            // set other data
            String otherCaption = null;
            int rating = 0;
            String price = null;
            String name = null;
            SpannableStringBuilder poiDescription = null;

            if (photo != null) {
                // Zero or negative counts show as an empty string, so a photo with 0 likes shows
                // no number and one with 12 shows "12".
                holder.likeCount.setText((photo.getLikeCount() > 0 ? String.valueOf(photo.getLikeCount()) : ""));
                holder.likeCount.setSelected(photo.isLiked());
                holder.likeCount.setTag(R.id.photo_model, photo);
                holder.likeContainer.setTag(R.id.photo_model, photo);
                holder.commentCount.setText((photo.getCommentCount() > 0 ? String.valueOf(photo.getCommentCount()) : ""));

                // Price ranges are looked up by the photo's region.
                final List<CountryModel.PriceRange> priceRanges = RegionManager.getInstance(context).getPriceRanges(photo.getRegionId());
                if (priceRanges != null && !priceRanges.isEmpty())
                {
                    if (photo.getPrice() != null)
                    {
                        final CountryModel.PriceRange priceRange = priceRanges.get(0);
                        // A price is only formatted when the first range has a sign and the price
                        // is above zero. A price of 0 leaves `price` null, so the price view is
                        // hidden later, though its old text stays.
                        if (priceRange != null && priceRange.sign != null && Float.compare(photo.getPrice().floatValue(), 0.0F) > 0)
                        {
                            price = FormatUtils.formatSignedLabel(holder.itemView.getContext(), photo.getPrice(), photo.getRegionId(), false);
                            holder.priceView.setText(price);
                        }
                    }
                }

                // set rating
                rating = photo.getRating();
                holder.ratingBar.setRating(photo.getRating());

                // set other caption
                otherCaption = photo.getOtherCaption();
                if (!StringUtils.isEmpty(otherCaption)) {
                    holder.otherCaptionView.setText(otherCaption);
                    // Flag 1 takes the bitmap at key 3 and flag 2 the one at key 4. Any other flag
                    // removes the left drawable. If the bitmap map or key is missing, the drawable
                    // from an earlier bind stays.
                    if (photo.getFlag() == 1) {
                        if (this.bitmaps != null) {
                            final Bitmap recommendedIcon = this.bitmaps.get(3);
                            if (recommendedIcon != null) {
                                holder.otherCaptionView.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(context.getResources(), recommendedIcon), null, null, null);
                            }
                        }
                    } else if (photo.getFlag() == 2) {
                        if (this.bitmaps != null) {
                            final Bitmap notRecommendedIcon = this.bitmaps.get(4);
                            if (notRecommendedIcon != null) {
                                holder.otherCaptionView.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(context.getResources(), notRecommendedIcon), null, null, null);
                            }
                        }
                    } else {
                        holder.otherCaptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }

                // region / category
                final PoiModel poi = photo.getPoi();
                if (poi != null)
                {
                    name = poi.name;

                    String region = null;
                    if (poi.district != null) {
                        region = poi.district.getName();
                    }
                    final StringBuilder category = new StringBuilder();
                    // Categories with type id 4 are skipped, but they still count towards the
                    // limit. For [X(type 4), Y, Z] only X and Y are checked, giving "Y".
                    final List<CategoryModel> categories = poi.categories;
                    if (categories != null) {
                        for (int i = 0, size = categories.size(); i < size; i++) {
                            final CategoryModel categoryModel = categories.get(i);
                            if (categoryModel != null && categoryModel.getName() != null) {
                                if (categoryModel.getCategoryTypeId() != 4) {
                                    if (category.length() > 0) {
                                        category.append(" / ");
                                    }
                                    category.append(categoryModel.getName());
                                }
                            }
                            // look at no more than the first two categories
                            if (i == 1) {
                                break;
                            }
                        }
                    }

                    if (!StringUtils.isEmpty(name)) {
                        holder.poiName.setText(name);
                        holder.poiName.setTag(R.id.poi_model, poi);
                    }

                    // The label is only built when there is a region or a category and the bitmap
                    // at key 6 exists. Otherwise `poiDescription` stays null and the label is
                    // hidden.
                    if (!StringUtils.isEmpty(region) || (category.length() > 0)) {
                        if (this.bitmaps != null && this.bitmaps.get(6) != null) {
                            // Converts 5 dp to pixels. At a display density of 2.0 this gives 10
                            // px on each side of the icon.
                            final int padding = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, holder.labelView.getResources().getDisplayMetrics()));
                            final Drawable image1 = new BitmapDrawable(holder.labelView.getContext().getResources(), this.bitmaps.get(6));
                            final InsetDrawable labelIcon = new InsetDrawable(image1, padding, 0, padding, 0);
                            // Bounds must be set for the drawable to size itself inside a span.
                            // With 10 px padding and a 24 px icon, the width is 10 + 24 + 10 = 44.
                            labelIcon.setBounds(0, 0, padding + image1.getIntrinsicWidth() + padding, image1.getIntrinsicHeight());
                            poiDescription = SpanLabelUtils.buildSpannedLabel(region, category.toString(), labelIcon);
                            if (poiDescription != null) {
                                holder.labelView.setText(poiDescription);
                            }
                        }
                    }
                }
            }

            // Visibility is set from the locals gathered above, so a missing photo or POI hides
            // each of these views. Some of them keep their earlier text, but it is never shown.
            holder.ratingBar.setVisibility((rating > 0 ? View.VISIBLE : View.GONE));
            holder.priceView.setVisibility((!StringUtils.isEmpty(price) ? View.VISIBLE : View.GONE));
            holder.otherCaptionView.setVisibility((!StringUtils.isEmpty(otherCaption) ? View.VISIBLE : View.GONE));
            holder.poiName.setVisibility((!StringUtils.isEmpty(name) ? View.VISIBLE : View.GONE));
            holder.labelView.setVisibility((poiDescription != null ? View.VISIBLE : View.GONE));

            // All comment slots are hidden first, so slots past this photo's comment count stay
            // hidden.
            for (final TextView commentBody : holder.commentBodies) {
                commentBody.setVisibility(View.GONE);
            }
            for (final TextView commentAuthor : holder.commentAuthors) {
                commentAuthor.setVisibility(View.GONE);
            }

            boolean hasComments = false;
            int comments = 0;
            if (photo != null) {
                final List<PhotoComment> photoComments = photo.getPhotoComments();
                if (photoComments != null) {
                    final int photos_size = photoComments.size();
                    // At most three comments are shown. holder.commentBodies and
                    // holder.commentAuthors must hold at least that many views, or indexing by `i`
                    // fails.
                    final int comment_size = Math.min(photos_size, 3);
                    for (int i = 0; i < comment_size; i++) {
                        final PhotoComment comment = photoComments.get(i);
                        if (comment != null) {
                            final String body = comment.getBody();
                            if (!StringUtils.isEmpty(body)) {
                                // Slot `i` matches list index `i`, so a null comment leaves a
                                // hidden gap and does not shift later comments up.
                                holder.commentBodies[i].setText(body);
                                holder.commentBodies[i].setVisibility(View.VISIBLE);
                                hasComments = true;
                            }
                            final com.norvitix.android.network.models.User commentUser = comment.getUser();
                            if (commentUser != null) {
                                final String user_name = commentUser.getUsername();
                                if (!StringUtils.isEmpty(user_name)) {
                                    holder.commentAuthors[i].setText(user_name);
                                    holder.commentAuthors[i].setVisibility(View.VISIBLE);
                                    hasComments = true;
                                }
                            }
                        }
                    }
                    // Counts the slots examined, not the slots filled. Three null comments give
                    // `comments` = 3 and `hasComments` = false, so the container shows while the
                    // header is hidden.
                    comments = comment_size;
                }
            }
            holder.commentsHeader.setVisibility(hasComments ? View.VISIBLE : View.GONE);
            holder.commentsContainer.setVisibility((comments > 0 ? View.VISIBLE : View.GONE));
        }
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(final View view)
    {
        return createHolder(view);
    }

    @Override
    protected void onBindViewHolder(final NorviTixRecyclerViewHolder holder)
    {
        // The cast assumes the holder came from onCreateViewHolder on an item of this class.
        bind((ActivityItemViewHolder) holder);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.layout_activity_single_item;
    }
}
