/*
 * Binds a profile activity entry carrying a single review into a recycled row. The row shows the
 * user's avatar, name and VIP mark, the subject and time, the review title with a score-level
 * icon, the body, the first photo and a badge, plus the reviewed POI's name and district line.
 * onBindViewHolder first clears click tags left by an earlier bind, then fills each part and sets
 * its visibility from what it found. Gaps are filled with integer-keyed placeholder bitmaps from
 * the map passed at creation. The activity type is never checked here; any review on the model is
 * shown.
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
import com.norvitix.android.ui.activity.profile.viewHolder.ActivityReviewSingleHolder;

import java.util.List;
import java.util.Map;

import unnamed.StringUtils;
import unnamed.ViewTagData;

final class ActivityReviewSingleItem extends NorviTixRecyclerViewItem<ActivityReviewSingleHolder> {
    static ActivityReviewSingleItem newInstance(final ActivityModel activityModel, final View.OnClickListener onClickListener, final Map<Integer, Bitmap> defaultBitmap) {
        return new ActivityReviewSingleItem(activityModel, onClickListener, defaultBitmap);
    }

    private final ActivityModel mActivityModel;
    private final View.OnClickListener mOnClickListener;
    /**
     * Placeholder bitmaps: key 2 for the avatar, key 1 for the first photo when its load is
     * skipped, and key 6 for the district icon. The map may be null; every lookup here checks for
     * that.
     */
    private final Map<Integer, Bitmap> mBitmapMap;

    private ActivityReviewSingleItem(final ActivityModel activityModel, final View.OnClickListener onClickListener, final Map<Integer, Bitmap> defaultBitmap) {
        super();
        mActivityModel = activityModel;
        mOnClickListener = onClickListener;
        mBitmapMap = defaultBitmap;
        if (mActivityModel != null) {
            setItemId(mActivityModel.getId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_single_review_item;
    }

    @Override
    protected ActivityReviewSingleHolder onCreateViewHolder(final View view) {
        return ActivityReviewSingleHolder.newInstance(view, mOnClickListener, mBitmapMap);
    }

    @Override
    protected void onBindViewHolder(final ActivityReviewSingleHolder viewHolder) {
        // Holders are reused, so the tags read by click handling are cleared first. Otherwise a
        // row without a review, photo or POI would keep the previous row's values.
        viewHolder.itemView.setTag(R.id.tag_activity, null);
        viewHolder.itemView.setTag(R.id.tag_holder, null);

        viewHolder.mDoorImg.setTag(R.id.tag_photo, null);
        viewHolder.mAvatar.setTag(R.id.tag_ssouserid, null);
        viewHolder.mPoiName.setTag(R.id.tag_poi, null);
        viewHolder.mDistrict.setTag(R.id.tag_poi, null);

        if (mActivityModel != null) {
            viewHolder.itemView.setTag(R.id.tag_holder, viewHolder);

            boolean isAvatarCached = false;
            boolean isDoorImgLoaded = false;
            final ProfileBean profile = mActivityModel.getUser();
            if (profile != null) {
                //avatar
                viewHolder.mAvatar.setTag(R.id.tag_ssouserid, profile.getSsoUserId());
                final PhotoModel photo = profile.getPhoto();
                if (photo != null) {
                    final com.norvitix.android.network.models.Urls urls = photo.urls;
                    if (urls != null) {
                        final String url = urls.icon;
                        // Set before the busy check, so the holder gets the URL even when the load
                        // is skipped.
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
                viewHolder.mName.setText((name != null) ? name : "");
            } else {
                viewHolder.mUserLevel.setVisibility(View.GONE);
                viewHolder.mName.setText("");
            }

            // The key-2 bitmap replaces the avatar only when no load started. Without that bitmap
            // the view keeps its old image.
            if (!isAvatarCached) {
                if (mBitmapMap != null) {
                    final Bitmap avatarBg = mBitmapMap.get(2);
                    if (avatarBg != null) {
                        viewHolder.mAvatar.setImageBitmap(avatarBg);
                    }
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
            ReviewModel review = null;
            review = mActivityModel.getReview();
            if (review != null) {
                // The row's activity tag pairs the model's raw type with the review, whatever that
                // type is.
                viewHolder.itemView.setTag(R.id.tag_activity, new ViewTagData(mActivityModel.getType(), review));
                //topic
                reviewTitle = review.title;
                if (!StringUtils.isEmpty(reviewTitle)) {
                    viewHolder.mTopic.setText(reviewTitle);
                    Drawable d = null;
                    // Reuses the existing left compound drawable, or else loads the small review
                    // icon. Its level is the smile score plus one; a score of 2 sets level 3.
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
            }

            // Decided after the review block, so a missing review hides both views. Any text from
            // an earlier bind stays in them unseen.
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

            String doorImgUrl = null;
            if (review != null) {
                final List<PhotoModel> photos = review.photos;
                // Only the first photo is shown, using its full url field rather than an icon URL.
                // The whole photo list is tagged on the image only when the load starts, so while
                // Status is busy the tag stays null.
                if (photos != null && !photos.isEmpty()) {
                    final PhotoModel photo = photos.get(0);
                    if (photo != null) {
                        doorImgUrl = photo.url;
                        viewHolder.setDoorImgUrl(doorImgUrl);
                        if (!StringUtils.isEmpty(doorImgUrl)) {
                            if (!Status.INSTANCE.isBusy()) {
                                viewHolder.mDoorImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolder.mDoorImg.loadImageUrl(doorImgUrl);
                                viewHolder.mDoorImg.setTag(R.id.tag_photo, photos);
                                isDoorImgLoaded = true;
                            }
                        }
                    }
                }
            }

            if (review != null) {
                // Badge level 0 marks editor's choice and level 1 a tasting event. When both flags
                // are true, only level 0 is set. The divider follows the badge's visibility.
                if (review.isEditorchoice) {
                    viewHolder.mBadge.getDrawable().setLevel(0);
                    viewHolder.mBadge.setVisibility(View.VISIBLE);
                    viewHolder.mDivider.setVisibility(View.VISIBLE);
                } else if (review.isTastingEvent) {
                    viewHolder.mBadge.getDrawable().setLevel(1);
                    viewHolder.mBadge.setVisibility(View.VISIBLE);
                    viewHolder.mDivider.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mBadge.setVisibility(View.GONE);
                    viewHolder.mDivider.setVisibility(View.GONE);
                }
            } else {
                viewHolder.mBadge.setVisibility(View.GONE);
                viewHolder.mDivider.setVisibility(View.GONE);
            }

            // With a URL but no started load, the image is still shown, centered with the key-1
            // bitmap. With no URL, the image is hidden and its divider is shown instead.
            if (!StringUtils.isEmpty(doorImgUrl)) {
                if (!isDoorImgLoaded) {
                    if (mBitmapMap != null) {
                        viewHolder.mDoorImg.setScaleType(ImageView.ScaleType.CENTER);
                        final Bitmap doorImgBg = mBitmapMap.get(1);
                        if (doorImgBg != null) {
                            viewHolder.mDoorImg.setImageBitmap(doorImgBg);
                        }
                    }
                }
                viewHolder.mDoorImg.setVisibility(View.VISIBLE);
                viewHolder.mImgDivider.setVisibility(View.GONE);
            } else {
                viewHolder.mDoorImg.setVisibility(View.GONE);
                viewHolder.mImgDivider.setVisibility(View.VISIBLE);
            }

            PoiModel poi = null;
            if (review != null) {
                poi = review.poi;
            }

            String poiName = null;
            SpannableStringBuilder builder = null;
            if (poi != null) {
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
                    // Category type id 4 is skipped, and the scan stops after index 1 when that
                    // entry has a name. [A type 1, B type 2, C type 3] gives "A / B".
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
                // A non-empty region name is required here, so categories alone leave the district
                // line hidden; a POI with no district but category "A" shows no line. The icon is
                // inset 5 dp on each side, and its bounds add both insets to its width.
                if (!StringUtils.isEmpty(regionName) && (!StringUtils.isEmpty(regionName) || categories.length() > 0)) {
                    if (mBitmapMap != null && mBitmapMap.get(6) != null) {
                        final BitmapDrawable d = new BitmapDrawable(viewHolder.mDistrict.getContext().getResources(), mBitmapMap.get(6));
                        final int drawablePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, viewHolder.mDistrict.getResources().getDisplayMetrics());
                        final InsetDrawable id = new InsetDrawable(d, drawablePadding, 0, drawablePadding, 0);
                        id.setBounds(0, 0, (d.getIntrinsicWidth() + drawablePadding + drawablePadding), d.getIntrinsicHeight());
                        builder = Util.setPoiInfo(regionName, categories.toString(), id);
                        if (builder != null) {
                            viewHolder.mDistrict.setText(builder);
                        }
                    }
                }
            }
            //for clickevent
            viewHolder.mPoiName.setTag(R.id.tag_poi, poi);
            viewHolder.mDistrict.setTag(R.id.tag_poi, poi);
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
        }
    }
}
