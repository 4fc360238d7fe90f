/*
 * Binds one profile activity entry, either a review or one or more bookmarked POIs, into a
 * recycled row. The list framework builds the row through getLayoutId and onCreateViewHolder, then
 * calls onBindViewHolder on each bind. Binding first clears stale view tags, then fills the user,
 * subject and time, then the review text or bookmark thumbnails, and last the POI name and
 * district line. Placeholder bitmaps come from the integer-keyed map passed in at creation. onIMP
 * runs from the bind and reports a POI impression once for each id that the optional ImpHelper
 * still holds.
 */
package com.norvitix.android.ui.activity.profile.viewItem;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.ActivityModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.Status;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.profile.viewHolder.ActivityReviewMultipleHolder;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.norvitix.android.ui.enums.ActivityTypeEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import unnamed.AnalyticsTracker;
import unnamed.ImpHelper;
import unnamed.StringUtils;
import unnamed.ViewTagData;

final class ActivityReviewMultipleItem extends NorviTixRecyclerViewItem<ActivityReviewMultipleHolder> {
    /**
     * Optional; while it is unset, onIMP sends nothing. It holds the POI ids still waiting for an
     * impression event, and each id is removed once it has been reported.
     */
    private ImpHelper mIMPHelper;

    /**
     * The only way to create the item. The listener and bitmap map are passed on to every holder
     * this item creates.
     */
    static ActivityReviewMultipleItem newInstance(final ActivityModel activityModel, final View.OnClickListener onClickListener, final Map<Integer, Bitmap> bitmapMap) {
        return new ActivityReviewMultipleItem(activityModel, onClickListener, bitmapMap);
    }

    private final ActivityModel mActivityModel;
    private final View.OnClickListener mOnClickListener;
    /**
     * Placeholder bitmaps keyed by integer. Key 2 fills the avatar, key 0 fills a thumbnail whose
     * photo is not loaded, key 5 fills an unused thumbnail slot, and key 6 is the icon inside the
     * district line.
     */
    private final Map<Integer, Bitmap> mBitmapMap;

    private ActivityReviewMultipleItem(final ActivityModel activityModel, final View.OnClickListener onClickListener, final Map<Integer, Bitmap> bitmapMap) {
        super();
        mActivityModel = activityModel;
        mOnClickListener = onClickListener;
        mBitmapMap = bitmapMap;
        // With a null model no item id is set, and binding then only clears the tags.
        if (mActivityModel != null) {
            setItemId(mActivityModel.getId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_multiple_item;
    }

    @Override
    protected ActivityReviewMultipleHolder onCreateViewHolder(final View view) {
        return ActivityReviewMultipleHolder.newInstance(view, mOnClickListener, mBitmapMap);
    }

    @Override
    protected void onBindViewHolder(final ActivityReviewMultipleHolder viewHolder) {
        // Holders are reused across rows, so every tag that click handling reads is cleared first.
        // Without this, a row with no review or POI would carry the previous row's data into its
        // clicks.
        viewHolder.itemView.setTag(R.id.tag_activity, null);
        viewHolder.itemView.setTag(R.id.tag_holder, null);
        viewHolder.itemView.setTag(R.id.tag_poi, null);
        viewHolder.mMorePois.setTag(R.id.tag_poi, null);
        viewHolder.mAvatar.setTag(R.id.tag_ssouserid, null);
        viewHolder.mPoiName.setTag(R.id.tag_poi, null);
        viewHolder.mDistrict.setTag(R.id.tag_poi, null);
        if (mActivityModel != null) {
            viewHolder.itemView.setTag(R.id.tag_holder, viewHolder);
            // The type is an int compared with ActivityTypeEnum ordinals below, so the enum's
            // declaration order must match the values the model carries.
            int type = mActivityModel.getType();
            final com.norvitix.android.network.models.Urls urls;
            boolean isAvatarCached = false;
            final ProfileBean profile = mActivityModel.getUser();
            if (profile != null) {
                //avatar
                viewHolder.mAvatar.setTag(R.id.tag_ssouserid, profile.getSsoUserId());
                final PhotoModel photo = profile.getPhoto();
                if (photo != null) {
                    urls = photo.urls;
                    if (urls != null) {
                        final String url = urls.icon;
                        // The URL goes to the holder before the busy check, so it is set even when
                        // Status reports busy and the load is skipped.
                        viewHolder.setAvatarUrl(url);
                        if (!StringUtils.isEmpty(url)) {
                            if (!Status.INSTANCE.isBusy()) {
                                viewHolder.mAvatar.loadImageUrl(url);
                                isAvatarCached = true;
                            }
                        }
                    }
                }

                if (profile.isVIP()) {
                    viewHolder.mUserLevel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mUserLevel.setVisibility(View.GONE);
                }

                final String name = profile.getUsername();
                viewHolder.mName.setText(name != null ? name : "");
            } else {
                viewHolder.mUserLevel.setVisibility(View.GONE);
                viewHolder.mName.setText("");
            }

            // Without a started load, the avatar falls back to the key-2 bitmap. If the map has no
            // such entry, the view keeps whatever image it already had.
            if (!isAvatarCached) {
                final Bitmap avatarBg = mBitmapMap.get(2);
                if (avatarBg != null) {
                    viewHolder.mAvatar.setImageBitmap(avatarBg);
                }
            }

            //subject
            final String subject = mActivityModel.getSubject();
            viewHolder.mSubject.setText((subject != null) ? subject : "");

            //time
            final String time = mActivityModel.getDateTime();
            viewHolder.mTime.setText((time != null) ? time : "");

            //review
            String reviewTitle = null;
            String reviewBody = null;
            boolean showThumbTips = false;
            // Review types show the review's title, body and photos. Bookmark types show only the
            // first POI's photos, and any other type shows no thumbnails.
            if (type == ActivityTypeEnum.ReviewPublished.ordinal() || type == ActivityTypeEnum.ReviewShared.ordinal() || type == ActivityTypeEnum.ReviewSubmitted.ordinal()) {
                final ReviewModel review = mActivityModel.getReview();
                if (review != null) {
                    viewHolder.itemView.setTag(R.id.tag_activity, new ViewTagData(mActivityModel.getType(), review));
                    //topic
                    reviewTitle = review.title;
                    if (!StringUtils.isEmpty(reviewTitle)) {
                        viewHolder.mTopic.setText(reviewTitle);
                        Drawable d = null;
                        // The left compound drawable is reused when present; otherwise the small
                        // review icon is loaded. Its level is the smile score plus one, so a score
                        // of 0 sets level 1.
                        if (viewHolder.mTopic.getCompoundDrawables()[0] != null) {
                            d = viewHolder.mTopic.getCompoundDrawables()[0];
                        } else {
                            d = viewHolder.itemView.getResources().getDrawable(R.drawable.reviews_icn_sml);
                        }
                        if (d != null) {
                            d.setLevel(review.scoreSmile + 1);
                            viewHolder.mTopic.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                        }
                    }
                    //content
                    reviewBody = review.body;
                    if (!StringUtils.isEmpty(reviewBody)) {
                        viewHolder.mContent.setText(reviewBody);
                    }
                    //thumbs
                    final List<PhotoModel> photos = review.photos;
                    if (photos != null) {
                        setThumbNails(viewHolder, photos);
                        showThumbTips = true;
                    }
                }
            } else if (type == ActivityTypeEnum.BookmarkPoi.ordinal() || type == ActivityTypeEnum.BookmarkPois.ordinal()) {
                final List<PoiModel> bookmarkedPois = mActivityModel.getPois();
                if (bookmarkedPois != null && !bookmarkedPois.isEmpty()) {
                    //only get the first poi
                    final PoiModel poi = bookmarkedPois.get(0);
                    if (poi != null) {
                        final List<PhotoModel> photos = poi.photos;
                        if (photos != null) {
                            setThumbNails(viewHolder, photos);
                            showThumbTips = true;
                        }
                    }
                }
            }
            // Any path that filled no thumbnails passes null, which hides the strip and shows the
            // thumbnail divider.
            if (!showThumbTips) {
                setThumbNails(viewHolder, null);
            }
            // Visibility is decided after both branches. A row with no title or body hides that
            // view, while the text set by an earlier bind stays in it unseen.
            if (StringUtils.isEmpty(reviewTitle)) {
                viewHolder.mTopic.setVisibility(View.GONE);
            } else {
                viewHolder.mTopic.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEmpty(reviewBody)) {
                viewHolder.mContent.setVisibility(View.GONE);
            } else {
                viewHolder.mContent.setVisibility(View.VISIBLE);
            }

            SpannableStringBuilder builder = null;
            String poiName = null;
            int poiCount = 0;
            List<PoiModel> pois = null;
            // For bookmark types the POI list is the bookmarked POIs. For review types it is a new
            // list holding at most the review's one POI. For any other type it stays null, and the
            // name, district and more-POIs views end up hidden.
            if (type == ActivityTypeEnum.BookmarkPoi.ordinal() || type == ActivityTypeEnum.BookmarkPois.ordinal()) {
                pois = mActivityModel.getPois();
            } else if (type == ActivityTypeEnum.ReviewPublished.ordinal() || type == ActivityTypeEnum.ReviewShared.ordinal() || type == ActivityTypeEnum.ReviewSubmitted.ordinal()) {
                final ReviewModel review = mActivityModel.getReview();
                pois = new ArrayList<>();
                if (review != null && review.poi != null) {
                    pois.add(review.poi);
                }
            }
            if (pois != null) {
                // Runs whenever a list was built, even an empty one, for both review and bookmark
                // types. onIMP reads the model's bookmarked POIs, not this list.
                onIMP();
                poiCount = pois.size();
                if (poiCount > 0) {
                    // Only bookmark rows can hold more than one POI. For them the full list is
                    // tagged on the more-POIs control and on the row for click handling. For
                    // example, three bookmarks show the first POI's name plus the more-POIs
                    // control.
                    if (poiCount > 1 && (type == ActivityTypeEnum.BookmarkPoi.ordinal() || type == ActivityTypeEnum.BookmarkPois.ordinal())) {
                        viewHolder.mMorePois.setTag(R.id.tag_poi, pois);
                        //for clickevent
                        viewHolder.itemView.setTag(R.id.tag_poi, pois);
                    } else {
                        viewHolder.mMorePois.setTag(R.id.tag_poi, null);
                        //for clickevent
                        viewHolder.itemView.setTag(R.id.tag_poi, null);
                    }
                    final PoiModel poi = pois.get(0);
                    if (poi != null) {
                        //for cilickevent
                        if (type == ActivityTypeEnum.BookmarkPoi.ordinal() || type == ActivityTypeEnum.BookmarkPois.ordinal()) {
                            // Bookmark rows replace the row's activity tag with the first POI.
                            // Review rows keep the review tag set earlier.
                            viewHolder.itemView.setTag(R.id.tag_activity, new ViewTagData(mActivityModel.getType(), poi));
                        }
                        poiName = poi.name;
                        String regionName = null;
                        if (poi.district != null) {
                            regionName = poi.district.name;
                        }
                        final StringBuilder categories = new StringBuilder();
                        final List<CategoryModel> categoryModelList = poi.categories;
                        if (categoryModelList != null) {
                            final int categortListSize = categoryModelList.size();
                            CategoryModel categoryModel = null;
                            // Categories with type id 4 are skipped, and the scan stops after
                            // index 1 when that entry has a name. [A type 1, B type 4, C type 2]
                            // gives "A": B is skipped and the loop ends before C. [A, null, C]
                            // does not stop at index 1, so it gives "A / C".
                            for (int i = 0; i < categortListSize; i++) {
                                categoryModel = categoryModelList.get(i);
                                if (categoryModel != null && categoryModel.name != null) {
                                    if (categoryModel.categoryTypeId != 4) {
                                        if (categories.length() > 0) {
                                            categories.append(" / ");
                                        }
                                        categories.append(categoryModel.name);
                                    }
                                    if (i == 1) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (!StringUtils.isEmpty(poiName)) {
                            viewHolder.mPoiName.setText(poiName);
                        }
                        // The district line needs a region name or category text, and also a key-6
                        // bitmap in the map. The icon is inset 5 dp on each side, and its bounds
                        // add both insets to its width. A 20 px icon at 2x density becomes 40 px
                        // wide (20 + 10 + 10).
                        if (!StringUtils.isEmpty(regionName) || categories.length() > 0) {
                            if (mBitmapMap != null && mBitmapMap.get(6) != null) {
                                final BitmapDrawable d = new BitmapDrawable(viewHolder.mDistrict.getContext().getResources(), mBitmapMap.get(6));
                                final int drawablePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, viewHolder.mDistrict.getResources().getDisplayMetrics());
                                final InsetDrawable id = new InsetDrawable(d, drawablePadding, 0, drawablePadding, 0);
                                id.setBounds(0, 0, (d.getIntrinsicWidth() + drawablePadding + drawablePadding), d.getIntrinsicHeight());
                                builder = Util.setPoiInfo(regionName, categories.toString(), id);
                                // A null builder leaves the district text untouched, and the view
                                // is hidden below.
                                if (builder != null) {
                                    viewHolder.mDistrict.setText(builder);
                                }
                            }
                        }
                    }
                    //for clickevent
                    viewHolder.mPoiName.setTag(R.id.tag_poi, poi);
                    viewHolder.mDistrict.setTag(R.id.tag_poi, poi);
                }
            }
            if (!StringUtils.isEmpty(poiName)) {
                viewHolder.mPoiName.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mPoiName.setVisibility(View.GONE);
            }
            if (builder != null) {
                viewHolder.mDistrict.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mDistrict.setVisibility(View.GONE);
            }
            // The more-POIs control and its divider appear only for two or more POIs, which only
            // bookmark rows can reach.
            if (poiCount > 1) {
                viewHolder.mDivider.setVisibility(View.VISIBLE);
                viewHolder.mMorePois.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mMorePois.setVisibility(View.GONE);
                viewHolder.mDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the holder's thumbnail strip from the photos, one child view per photo in order, and
     * rebuilds the holder's URL list to match. A null list counts as empty. Each child is cast to
     * NetworkImageView. With 3 child views and 5 photos, three slots are filled; with 1 photo,
     * slot 0 is filled and slots 1 and 2 get the key-5 placeholder.
     */
    private void setThumbNails(final ActivityReviewMultipleHolder holder, final List<PhotoModel> photos) {
        if (holder == null) {
            return;
        }
        final List<PhotoModel> thumbNailMdels = (photos != null) ? photos : new ArrayList<PhotoModel>();
        final int numberOfThumbView = holder.mThumbNails.getChildCount();
        // The URL list is rebuilt on each call. It gains one entry per filled view, in order, null
        // when the photo or its urls are missing.
        holder.getThumbNailUrls().clear();
        final int numberOfThumbs = Math.min(numberOfThumbView, thumbNailMdels.size());
        // With no photos (or no child views), the strip is hidden, its divider is shown, and the
        // URL list stays empty.
        if (numberOfThumbs == 0) {
            holder.mThumbNails.setVisibility(View.GONE);
            holder.mThumbNailDivider.setVisibility(View.VISIBLE);
            return;
        } else {
            holder.mThumbNails.setVisibility(View.VISIBLE);
            holder.mThumbNailDivider.setVisibility(View.GONE);
        }

        NetworkImageView item = null;
        PhotoModel photoModel = null;
        com.norvitix.android.network.models.Urls urls = null;
        for (int i = 0; i < numberOfThumbs; ++i) {
            photoModel = thumbNailMdels.get(i);
            urls = (photoModel != null) ? photoModel.urls : null;
            item = (NetworkImageView) holder.mThumbNails.getChildAt(i);
            // One entry is added on every pass before the view check, so the URL list index always
            // matches the photo index. The URL is recorded even when Status is busy and nothing
            // loads.
            holder.getThumbNailUrls().add((urls != null) ? urls.icon : null);
            if (item != null) {
                // A photo with no icon URL, or any photo while Status is busy, shows the centered
                // key-0 bitmap instead of a cropped network load.
                if (urls != null && !StringUtils.isEmpty(urls.icon) && !Status.INSTANCE.isBusy()) {
                    item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    item.loadImageUrl(urls.icon);
                } else {
                    item.setScaleType(ImageView.ScaleType.CENTER);
                    if (mBitmapMap != null) {
                        final Bitmap thumbBg = mBitmapMap.get(0);
                        if (thumbBg != null) {
                            item.setImageBitmap(thumbBg);
                        }
                    }
                }
            }
        }
        // remaining thumbnail views without a photo get the placeholder
        for (int i = numberOfThumbs; i < numberOfThumbView; ++i) {
            item = (NetworkImageView) holder.mThumbNails.getChildAt(i);
            if (item != null) {
                item.setScaleType(ImageView.ScaleType.CENTER);
                if (mBitmapMap != null) {
                    final Bitmap thumbBg = mBitmapMap.get(5);
                    if (thumbBg != null) {
                        item.setImageBitmap(thumbBg);
                    }
                }
            }
        }
    }

    /**
     * Sends one promotion impression event when the helper's pending set holds the first
     * bookmarked POI's id, then removes that id so later binds of the same POI send nothing. The
     * label joins the region and POI ids; region 3 and POI 17 give "CityID:3; POIID:17;
     * Type:General; Sr:13". Any exception, such as a model with no POI list, ends the method with
     * no event.
     */
    public void onIMP() {
        try {
            if (mIMPHelper != null && mIMPHelper.poiIds.size() > 0 && mIMPHelper.poiIds.contains(mActivityModel.getPois().get(0).poiId)) {
                AnalyticsTracker.getInstance().trackEvent(
                        viewHolder.itemView.getContext(), GAActionGroupEnum.PromotionRelated.getGaTagName(),
                        GAActionNameEnum.IMPPOI.getGaTagName(),
                        "CityID:" + mActivityModel.getPois().get(0).regionId
                                + "; POIID:" + mActivityModel.getPois().get(0).poiId
                                + "; Type:General; Sr:13");
                mIMPHelper.poiIds.remove(mActivityModel.getPois().get(0).poiId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * onIMP can report only once this has been called with a helper.
     */
    public void setIMPHelper(ImpHelper mIMPHelper) {
        this.mIMPHelper = mIMPHelper;
    }
}
