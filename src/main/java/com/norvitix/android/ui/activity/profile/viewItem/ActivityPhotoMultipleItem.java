/*
 * Binds one activity with several photos into a feed row. The row has a large image of the
 * selected photo, a strip of thumbnails, and that photo's caption, counts, price, rating, place
 * details and up to three comments. The constructor flags a photo as selected, setThumbNail
 * rebuilds the strip and returns the selected photo, and onBindViewHolder fills every other view
 * from that photo. Fallback images and icons come from a shared bitmap map by integer key. The
 * holder, the photos and the place are stored as view tags for the click listener.
 */
package com.norvitix.android.ui.activity.profile.viewItem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PhotoComment;
import com.norvitix.android.network.models.User;
import com.norvitix.android.network.models.ActivityModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.Status;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.profile.viewHolder.ActivityMultipleHolder;

import java.util.List;
import java.util.Map;

import com.norvitix.android.manager.RegionManager;
import unnamed.FormatUtils;
import unnamed.StringUtils;

final class ActivityPhotoMultipleItem extends NorviTixRecyclerViewItem<ActivityMultipleHolder> {
    private final ActivityModel mActivityModel;
    private final View.OnClickListener mOnClickListener;
    /**
     * Bitmaps looked up by key: 1 for the large image, 2 for the avatar, 3 and 4 as caption icons
     * for flags 1 and 2, and 6 as the district icon. When the map is null, every fallback is
     * skipped.
     */
    private final Map<Integer, Bitmap> mBitmapMap;

    private ActivityPhotoMultipleItem(final ActivityModel activityModel, final View.OnClickListener clickListener,
                                      final Map<Integer, Bitmap> bitmapMap) {
        mActivityModel = activityModel;
        mOnClickListener = clickListener;
        mBitmapMap = bitmapMap;
        if (mActivityModel != null) {
            // The row's item id is the activity id. A null model leaves it unset.
            setItemId(mActivityModel.getId());
        }
        if (mActivityModel == null) {
            return;
        }
        final List<PhotoModel> photoModels = mActivityModel.getPhotos();
        if (photoModels == null) {
            return;
        }
        // Only the first non-null photo is flagged. Flags already set on later photos are not
        // cleared, and setThumbNail later keeps the last flagged photo that has a URL.
        for (PhotoModel photoModel : photoModels) {
            if (photoModel != null) {
                photoModel.isSeclect = true;
                break;
            }
        }
    }

    public static ActivityPhotoMultipleItem newInstance(final ActivityModel activityModel, final View.OnClickListener clickListener,
                                                        final Map<Integer, Bitmap> bitmapMap) {
        return new ActivityPhotoMultipleItem(activityModel, clickListener, bitmapMap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_multiple;
    }

    @Override
    protected ActivityMultipleHolder onCreateViewHolder(final View itemView) {
        return ActivityMultipleHolder.newInstance(itemView, mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(final ActivityMultipleHolder viewHolder) {
        // Every tag is cleared first, so a recycled holder keeps no holder, user, photo or place
        // from its previous row. Below, tags are set again only where there is data.
        viewHolder.itemView.setTag(R.id.holder, null);
        viewHolder.mAvatar.setTag(R.id.sso_user_id, null);
        viewHolder.mCommentCount.setTag(R.id.position, null);
        viewHolder.mMore.setTag(R.id.position, null);
        viewHolder.mDoorImg.setTag(R.id.holder, null);
        viewHolder.mDoorImg.setTag(R.id.position, null);
        viewHolder.mLikeCount.setTag(R.id.position, null);
        viewHolder.mShare.setTag(R.id.position, null);
        viewHolder.mPoiName.setTag(R.id.poi_info, null);
        if (mActivityModel == null) {
            return;
        }
        viewHolder.itemView.setTag(R.id.holder, viewHolder);
        final Context context = viewHolder.itemView.getContext();
        boolean bitmapSet = false;
        final ProfileBean user = mActivityModel.getUser();
        if (user != null) {
            viewHolder.mAvatar.setTag(R.id.sso_user_id, user.getSsoUserId());
            final PhotoModel photoModel = user.getPhoto();
            String avatarUrl = null;
            if (photoModel != null && photoModel.urls != null) {
                avatarUrl = photoModel.urls.icon;
                viewHolder.setAvatarUrl(avatarUrl);
            }
            // The avatar URL is loaded only while Status is not busy, but it is handed to the
            // holder either way. If it is not loaded, the key 2 bitmap is used below.
            if (!StringUtils.isEmpty(avatarUrl) && !Status.INSTANCE.isBusy()) {
                viewHolder.mAvatar.loadImageUrl(avatarUrl);
                bitmapSet = true;
            }
            if (user.isVIP()) {
                viewHolder.mUserLevel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mUserLevel.setVisibility(View.GONE);
            }
            final String userName = user.getUsername();
            viewHolder.mName.setText(userName != null ? userName : "");
        } else {
            viewHolder.mUserLevel.setVisibility(View.GONE);
            viewHolder.mName.setText("");
        }
        if (!bitmapSet && mBitmapMap != null) {
            final Bitmap bitmap = mBitmapMap.get(2);
            if (bitmap != null) {
                viewHolder.mAvatar.setImageBitmap(bitmap);
            }
        }
        // The subject is shown first and is replaced by the selected photo's caption when that
        // caption is not empty.
        final String subject = mActivityModel.getSubject();
        viewHolder.setSubjectData(subject);
        viewHolder.mSubject.setText(subject != null ? subject : "");
        final String dateTime = mActivityModel.getDateTime();
        viewHolder.mTime.setText(dateTime != null ? dateTime : "");
        // Null when no photo is both flagged and has a URL. Every photo detail below is then left
        // at its default.
        final PhotoModel selectedPhoto = setThumbNail(context, viewHolder, mActivityModel.getPhotos());
        String priceString = null;
        SpannableStringBuilder poiInfo = null;
        String otherCaption = null;
        String poiName = null;
        int rating = 0;
        // These two views take the selected photo as their tag even when it is null. Like and
        // share get a tag only when a photo exists.
        viewHolder.mCommentCount.setTag(R.id.position, selectedPhoto);
        viewHolder.mMore.setTag(R.id.position, selectedPhoto);
        // Counts and the liked state are reset so a recycled holder shows no stale values.
        viewHolder.mLikeCount.setText("");
        viewHolder.mLikeCount.setSelected(false);
        viewHolder.mCommentCount.setText("");
        if (selectedPhoto != null) {
            if (!StringUtils.isEmpty(selectedPhoto.caption)) {
                viewHolder.mSubject.setText(selectedPhoto.caption);
            }
            // Counts of zero or less show as blank rather than 0: likeCount 0 gives "" and 12
            // gives "12".
            viewHolder.mLikeCount.setText(selectedPhoto.likeCount > 0
                    ? String.valueOf(selectedPhoto.likeCount) : "");
            viewHolder.mLikeCount.setTag(R.id.position, selectedPhoto);
            viewHolder.mLikeCount.setSelected(selectedPhoto.isLiked);
            viewHolder.mShare.setTag(R.id.position, selectedPhoto);
            viewHolder.mCommentCount.setText(selectedPhoto.commentCount > 0
                    ? String.valueOf(selectedPhoto.commentCount) : "");
            final List<CountryModel.PriceRange> list =
                    RegionManager.getInstance(context).getPriceRanges(selectedPhoto.regionId);

            // A price is shown only when the photo's region has at least one price range, the
            // price is above zero and the first range has a sign. FormatUtils formats the text
            // using the region id.
            if (list != null && !list.isEmpty() && Float.compare(selectedPhoto.price.floatValue(), 0) > 0) {
                final CountryModel.PriceRange priceRange = list.get(0);
                if (priceRange != null && priceRange.sign != null) {
                    priceString = FormatUtils.formatDecimalWithPlaces(viewHolder.itemView.getContext(), selectedPhoto.price,
                            selectedPhoto.regionId);
                    viewHolder.mPrice.setText(priceString);
                }
            }
            rating = selectedPhoto.rating;
            viewHolder.mRate.setRating(selectedPhoto.rating);
            otherCaption = selectedPhoto.otherCaption;
            if (!StringUtils.isEmpty(otherCaption)) {
                viewHolder.mCaption.setText(otherCaption);
                // Flag 1 takes the key 3 icon and flag 2 the key 4 icon. Any other flag removes
                // the left icon.
                if (selectedPhoto.flag == 1) {
                    if (mBitmapMap != null) {
                        final Bitmap bitmap = mBitmapMap.get(3);
                        if (bitmap != null) {
                            final Drawable left =
                                    new BitmapDrawable(context.getResources(), bitmap);
                            viewHolder.mCaption.setCompoundDrawablesWithIntrinsicBounds(left,
                                    null, null, null);
                        }
                    }
                } else if (selectedPhoto.flag == 2) {
                    if (mBitmapMap != null) {
                        final Bitmap bitmap = mBitmapMap.get(4);
                        if (bitmap != null) {
                            final Drawable left =
                                    new BitmapDrawable(context.getResources(), bitmap);
                            viewHolder.mCaption.setCompoundDrawablesWithIntrinsicBounds(left,
                                    null, null, null);
                        }
                    }
                } else {
                    viewHolder.mCaption.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            null, null);
                }
            }
            final PoiModel poiModel = selectedPhoto.poi;
            if (poiModel != null) {
                poiName = poiModel.name;
                String districtName = null;
                if (poiModel.district != null) {
                    districtName = poiModel.district.name;
                }
                // Category names are joined with " / ", and categories of type 4 are skipped. For
                // [A, B, C] with B of type 4, the result is "A", and the loop stops at index 1.
                final StringBuilder categoryName = new StringBuilder();
                if (poiModel.categories != null) {
                    for (int index = 0, size = poiModel.categories.size(); index < size; index++) {
                        final CategoryModel categoryModel =
                                poiModel.categories.get(index);
                        if (categoryModel != null && categoryModel.name != null) {
                            if (categoryModel.categoryTypeId != 4) {
                                if (categoryName.length() > 0) {
                                    categoryName.append(" / ");
                                }
                                categoryName.append(categoryModel.name);
                            }
                            // The stop at index 1 is reached only when that entry is non-null and
                            // has a name. For [A, null, C], the loop goes on and builds "A / C".
                            if (index == 1) {
                                break;
                            }
                        }
                    }
                }
                if (!StringUtils.isEmpty(poiName)) {
                    viewHolder.mPoiName.setText(poiName);
                    viewHolder.mPoiName.setTag(R.id.poi_info, poiModel);
                }
                // The district line is built only when there is a district or category text and
                // the key 6 icon exists.
                if ((!StringUtils.isEmpty(districtName) || categoryName.length() > 0)
                        && mBitmapMap != null && mBitmapMap.get(6) != null) {
                    final Drawable left = new BitmapDrawable(viewHolder.mDistrict.getContext().getResources(),
                            mBitmapMap.get(6));
                    // 5 dp converted to pixels, for example 10 px at density 2.0. The inset puts
                    // this on both sides, so the bounds are the icon's width plus 20 px.
                    final int padding = (int) TypedValue.
                            applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                    viewHolder.mDistrict.getResources().getDisplayMetrics());
                    final InsetDrawable inset = new InsetDrawable(left, padding, 0, padding, 0);
                    inset.setBounds(0, 0,
                            left.getIntrinsicWidth() + padding + padding,
                            left.getIntrinsicHeight());

                    // If setPoiInfo returns null, poiInfo stays null and the district view is
                    // hidden below.
                    final SpannableStringBuilder stringBuilder = Util.setPoiInfo(districtName,
                            categoryName.toString(), inset);
                    if (stringBuilder != null) {
                        poiInfo = stringBuilder;
                        viewHolder.mDistrict.setText(stringBuilder);
                    }
                }
            }
        }
        // Each view is hidden whenever its value was never set, which covers a missing selected
        // photo or field.
        viewHolder.mRate.setVisibility(rating > 0 ? View.VISIBLE : View.GONE);
        viewHolder.mPrice.setVisibility(StringUtils.isEmpty(priceString) ? View.GONE : View.VISIBLE);
        viewHolder.mCaption.setVisibility(StringUtils.isEmpty(otherCaption) ? View.GONE : View.VISIBLE);
        viewHolder.mPoiName.setVisibility(StringUtils.isEmpty(poiName) ? View.GONE : View.VISIBLE);
        viewHolder.mDistrict.setVisibility(poiInfo == null ? View.GONE : View.VISIBLE);
        // All comment and user name views are hidden first, and only the ones filled below are
        // shown again.
        for (final TextView comment : viewHolder.mComment) {
            comment.setVisibility(View.GONE);
        }
        for (final TextView userName : viewHolder.mUserName) {
            userName.setVisibility(View.GONE);
        }
        int size = 0;
        boolean visible = false;
        if (selectedPhoto != null) {
            final List<PhotoComment> photoComments = selectedPhoto.photoComments;
            if (photoComments != null) {
                // At most three comments are read: with five comments, size is 3 and indexes 0 to
                // 2 are filled.
                size = Math.min(photoComments.size(), 3);
                for (int index = 0; index < size; index++) {
                    final PhotoComment photoComment = photoComments.get(index);
                    if (photoComment != null) {
                        final String body = photoComment.body;
                        if (!StringUtils.isEmpty(body)) {
                            viewHolder.mComment[index].setText(body);
                            viewHolder.mComment[index].setVisibility(View.VISIBLE);
                            visible = true;
                        }
                        final User user1 = photoComment.user;
                        if (user1 != null) {
                            final String userName = user1.username;
                            if (!StringUtils.isEmpty(userName)) {
                                viewHolder.mUserName[index].setText(userName);
                                viewHolder.mUserName[index].setVisibility(View.VISIBLE);
                                visible = true;
                            }
                        }
                    }
                }
            }
        }
        // The divider shows only if some comment text or name was shown. The more view shows
        // whenever the list had entries, even if all were empty.
        viewHolder.mDivider2.setVisibility(visible ? View.VISIBLE : View.GONE);
        viewHolder.mMore.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the thumbnail strip and shows the large image for the selected photo. Returns that
     * photo, or null if the context or holder is null or no photo is flagged with a URL.
     */
    private PhotoModel setThumbNail(final Context context, final ActivityMultipleHolder viewHolder,
                                    final List<PhotoModel> photoModels) {
        if (context == null || viewHolder == null) {
            return null;
        }
        viewHolder.setPhotoModels(photoModels);
        boolean photo = false;
        PhotoModel photoModel = null;
        if (photoModels != null && !photoModels.isEmpty()) {
            // The adapter is cleared and refilled only when the list has photos.
            viewHolder.mAdapter.clearAll();
            String photoUrl = null;
            int index = 0;
            int selectedIndex = 0;
            // Only photos with a non-empty URL get a thumbnail. If several are flagged, the last
            // of them becomes the selected photo.
            for (PhotoModel photoItem : photoModels) {
                if (photoItem != null) {
                    final String url = photoItem.url;
                    if (!StringUtils.isEmpty(url)) {
                        if (photoItem.isSeclect) {
                            photo = true;
                            photoModel = photoItem;
                            photoUrl = url;
                            selectedIndex = index;
                        }
                        final ThumbNailItem item = ThumbNailItem.newInstance(photoItem, mOnClickListener, viewHolder.mDoorImg, mBitmapMap, index);
                        viewHolder.mAdapter.add(item);
                    }
                    // The index counts every non-null photo, including those left out for lacking
                    // a URL. Thumbnail indexes and selectedIndex use this count.
                    index++;
                }
            }
            viewHolder.setDoorImgUrl(photoUrl);
            // The selected URL is loaded with center-crop only while Status is not busy. Otherwise
            // the key 1 bitmap is shown centered.
            if (!StringUtils.isEmpty(photoUrl) && !Status.INSTANCE.isBusy()) {
                viewHolder.mDoorImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.mDoorImg.loadImageUrl(photoUrl);
            } else {
                viewHolder.mDoorImg.setScaleType(ImageView.ScaleType.CENTER);
                if (mBitmapMap != null) {
                    final Bitmap bitmap = mBitmapMap.get(1);
                    if (bitmap != null) {
                        viewHolder.mDoorImg.setImageBitmap(bitmap);
                    }
                }
            }
            // Scrolls the strip to the selected position and refreshes it after the rebuild.
            viewHolder.mThumbnails.scrollToPosition(selectedIndex);
            viewHolder.mAdapter.notifyDataSetChanged();
            // Click handling reads the holder and the full photo list from the large image.
            viewHolder.mDoorImg.setTag(R.id.holder, viewHolder);
            viewHolder.mDoorImg.setTag(R.id.position, photoModels);
        }
        if (photo) {
            viewHolder.mDoorImg.setVisibility(View.VISIBLE);
            viewHolder.mThumbnails.setVisibility(View.VISIBLE);
            // Status 1 shows the pending label.
            if (photoModel.status == 1) {
                viewHolder.mStatus.setText(context.getString(R.string.my_photo_pending));
                viewHolder.mStatus.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mStatus.setVisibility(View.GONE);
            }
            // The share row and its divider show only for status 10.
            if (photoModel.status != 10) {
                viewHolder.mSns.setVisibility(View.GONE);
                viewHolder.mDivider1.setVisibility(View.GONE);
            } else {
                viewHolder.mSns.setVisibility(View.VISIBLE);
                viewHolder.mDivider1.setVisibility(View.VISIBLE);
            }
        } else {
            // With no selected photo, the image and strip are hidden, and the share row and
            // divider are shown.
            viewHolder.mStatus.setVisibility(View.GONE);
            viewHolder.mSns.setVisibility(View.VISIBLE);
            viewHolder.mDivider1.setVisibility(View.VISIBLE);
            viewHolder.mDoorImg.setVisibility(View.GONE);
            viewHolder.mThumbnails.setVisibility(View.GONE);
        }
        return photoModel;
    }
}
