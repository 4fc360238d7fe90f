/*
 * Binds one activity entry into a recycled list row built from user_activity_main_item: the
 * author, subject and time, the first photo with its status, likes, comments, price, rating and
 * captions, the place, and up to three comments. A static factory passes the model, a shared click
 * listener and a slot-keyed map of placeholder bitmaps to the private constructor.
 * onCreateViewHolder hands the listener to each new holder, and onBindViewHolder fills the views
 * from the model. Binding first clears the tags that click handling reads, then sets them again
 * from the current model, so a reused holder's tags never keep an earlier row's objects. Remote
 * images load only while Status is not busy; otherwise the matching placeholder from the map is
 * shown.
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
import com.norvitix.android.ui.activity.profile.viewHolder.ActivitySingleHolder;

import java.util.List;
import java.util.Map;

import com.norvitix.android.manager.RegionManager;
import unnamed.FormatUtils;
import unnamed.StringUtils;

/**
 * Row item for one ActivityModel; with a null model, binding only clears the holder's tags and
 * leaves the other views as they were.
 */
final class ActivityPhotoSingleItem extends NorviTixRecyclerViewItem<ActivitySingleHolder> {

    // Placeholder bitmaps keyed by slot: 1 photo, 2 avatar, 3/4 caption flags, 6 district icon
    private final Map<Integer, Bitmap> mBitmapMap;

    /**
     * Model shown by this row; when null, the item id is never set and binding skips all content.
     */
    private final ActivityModel mActivityModel;

    /**
     * Handed to every holder this item creates; the item itself never calls it.
     */
    private final View.OnClickListener mOnClickListener;

    /**
     * Private, so instances come only from newInstance; the item id is copied from the model's id
     * when a model is given.
     */
    private ActivityPhotoSingleItem(ActivityModel activityModel, View.OnClickListener onClickListener, Map<Integer, Bitmap> bitmapMap) {
        mActivityModel = activityModel;
        mOnClickListener = onClickListener;
        mBitmapMap = bitmapMap;
        if (activityModel != null) {
            setItemId(activityModel.getId());
        }
    }

    /**
     * The bitmap map is kept by reference, not copied, so later changes to the caller's map show
     * up on the next bind.
     */
    public static ActivityPhotoSingleItem newInstance(ActivityModel activitySingleModel,
                                                      View.OnClickListener onClickListener, Map<Integer, Bitmap> bitmapMap) {
        return new ActivityPhotoSingleItem(activitySingleModel, onClickListener, bitmapMap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_main_item;
    }

    @Override
    protected ActivitySingleHolder onCreateViewHolder(View itemView) {
        return ActivitySingleHolder.newInstance(itemView, mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(ActivitySingleHolder holder) {
        // Used only for a remotely loaded door image; the placeholder path switches to CENTER,
        // which does not scale the bitmap.
        final ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        // Every tag read by click handling is cleared first; otherwise a recycled holder would
        // keep the previous row's user id, photo list, photo or POI, and with a null model they
        // stay cleared.
        holder.mAvatar.setTag(R.id.tag_user_id, null);
        holder.itemView.setTag(R.id.tag_holder, null);
        holder.mDoorImg.setTag(R.id.tag_model, null);
        holder.mCommentCount.setTag(R.id.tag_model, null);
        holder.mMore.setTag(R.id.tag_model, null);
        holder.mLikeCount.setTag(R.id.tag_model, null);
        holder.mShare.setTag(R.id.tag_model, null);
        holder.mPoiName.setTag(R.id.tag_poi, null);

        if (mActivityModel != null) {
            holder.itemView.setTag(R.id.tag_holder, holder);
            Context context = holder.itemView.getContext();
            // Set true only when a remote avatar load was started; while false, the slot-2
            // placeholder is used further down.
            boolean isAvatarGroupLoaded = false;
            ProfileBean user = mActivityModel.getUser();
            String userName = null;
            if (user != null) {
                holder.mAvatar.setTag(R.id.tag_user_id, user.getSsoUserId());
                PhotoModel photoModel = user.getPhoto();
                String iconPath = null;
                if (photoModel != null) {
                    com.norvitix.android.network.models.Urls urls = photoModel.urls;
                    if (urls != null) {
                        iconPath = urls.icon;
                        // The URL is stored on the holder even when no load is started below.
                        holder.setAvatarUrl(iconPath);
                        // Loading is skipped while Status reports busy; the flag then stays false
                        // and the placeholder is shown instead.
                        if (!StringUtils.isEmpty(iconPath) && !Status.INSTANCE.isBusy()) {
                            holder.mAvatar.loadImageUrl(iconPath);
                            isAvatarGroupLoaded = true;
                        }
                    }
                }
                if (user.isVIP()) {
                    holder.mUserLevel.setVisibility(View.VISIBLE);
                } else {
                    holder.mUserLevel.setVisibility(View.GONE);
                }
                userName = user.getUsername();
                String empty = "";
                holder.mName.setText(userName != null ? userName : empty);

            } else {
                // Without a user, the badge and name are cleared so a reused row does not show the
                // previous author.
                holder.mUserLevel.setVisibility(View.GONE);
                String empty = "";
                holder.mName.setText(empty);
            }

            // Fall back to the placeholder avatar when the real one was not loaded
            if (!isAvatarGroupLoaded) {
                if (mBitmapMap != null) {
                    // Slot 2 holds the placeholder avatar; if the map or that slot is missing, no
                    // bitmap is set here.
                    Bitmap defaultBitmap = mBitmapMap.get(2);
                    if (defaultBitmap != null) {
                        holder.mAvatar.setImageBitmap(defaultBitmap);
                    }
                }
            }

            String subject = mActivityModel.getSubject();
            // One empty string serves subject and time, so null model fields show as blank text.
            String empty = "";
            holder.mSubject.setText(subject != null ? subject : empty);

            String dateTime = mActivityModel.getDateTime();
            holder.mTime.setText(dateTime != null ? dateTime : empty);

            boolean isDoorImgLoaded = false;
            List<PhotoModel> photos = mActivityModel.getPhotos();
            String doorImgUrl = null;
            PhotoModel selectedPhoto = null;
            // Only the first photo is used; it becomes selectedPhoto, which drives the status,
            // counts, price, captions, place and comments below. A null first element leaves
            // selectedPhoto null.
            if (photos != null && !photos.isEmpty()) {
                PhotoModel photoModel = photos.get(0);
                if (photoModel != null) {
                    // This writes to the model object itself, so the mark stays on the photo after
                    // this bind.
                    photoModel.isSeclect = true;
                    selectedPhoto = photoModel;
                    doorImgUrl = photoModel.url;
                    holder.setDoorImgUrl(doorImgUrl);
                    if (!StringUtils.isEmpty(doorImgUrl) && !Status.INSTANCE.isBusy()) {
                        holder.mDoorImg.setScaleType(scaleType);
                        holder.mDoorImg.loadImageUrl(doorImgUrl);
                        isDoorImgLoaded = true;
                    }
                }
            }

            // The whole photo list is tagged, possibly null or empty, for the door image's click
            // handling.
            holder.mDoorImg.setTag(R.id.tag_model, photos);
            // A non-empty URL can only come from the first photo, so selectedPhoto is non-null
            // inside this branch.
            if (!StringUtils.isEmpty(doorImgUrl)) {
                if (!isDoorImgLoaded) {
                    // Placeholder from slot 1, centered without scaling, when the remote load was
                    // skipped.
                    holder.mDoorImg.setScaleType(ImageView.ScaleType.CENTER);
                    if (mBitmapMap != null) {
                        Bitmap defaultBitmap = mBitmapMap.get(1);
                        if (defaultBitmap != null) {
                            holder.mDoorImg.setImageBitmap(defaultBitmap);
                        }
                    }
                }
                holder.mDoorImg.setVisibility(View.VISIBLE);

                // Status 1 shows the pending label; any other value hides it.
                if (selectedPhoto.status == 1) {
                    holder.mStatus.setText(context.getString(R.string.my_photo_pending));
                    holder.mStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.mStatus.setVisibility(View.GONE);
                }

                // Share row and first divider show only for status 10; for example, status 1 shows
                // the pending label and hides sharing.
                if (selectedPhoto.status != 10) {
                    holder.mSns.setVisibility(View.GONE);
                    holder.mDivider1.setVisibility(View.GONE);
                } else {
                    holder.mSns.setVisibility(View.VISIBLE);
                    holder.mDivider1.setVisibility(View.VISIBLE);
                }

            } else {
                // Without a photo URL, the image and status label hide but the share row and its
                // divider stay visible.
                holder.mStatus.setVisibility(View.GONE);
                holder.mDivider1.setVisibility(View.VISIBLE);
                holder.mSns.setVisibility(View.VISIBLE);
                holder.mDoorImg.setVisibility(View.GONE);
            }

            // Hidden first so a row without a selected photo does not keep an older caption.
            holder.mUserComment.setVisibility(View.GONE);
            if (selectedPhoto != null) {
                String caption = selectedPhoto.caption;
                if (!StringUtils.isEmpty(caption)) {
                    holder.mUserComment.setText(caption);
                    holder.mUserComment.setVisibility(View.VISIBLE);
                } else {
                    holder.mUserComment.setVisibility(View.GONE);
                }
            }

            // These start empty and are filled only from the selected photo; the visibility block
            // after it hides each view whose value stayed empty or zero.
            String caption = null, poiName = null, price = null;
            int rate = 0;
            SpannableStringBuilder poi = null;
            holder.mCommentCount.setTag(R.id.tag_model, selectedPhoto);
            holder.mMore.setTag(R.id.tag_model, selectedPhoto);
            // Counts and the liked state are reset before the null check, so a row without a photo
            // shows blank counts and an unliked state.
            holder.mLikeCount.setText("");
            holder.mLikeCount.setSelected(false);
            holder.mCommentCount.setText("");
            if (selectedPhoto != null) {
                // Zero counts show as blank text rather than "0"; for example, likeCount 12 shows
                // "12" and 0 shows nothing.
                holder.mLikeCount.setText(selectedPhoto.likeCount > 0 ? String.valueOf(selectedPhoto.likeCount) : "");
                holder.mLikeCount.setSelected(selectedPhoto.isLiked);
                holder.mLikeCount.setTag(R.id.tag_model, selectedPhoto);
                holder.mShare.setTag(R.id.tag_model, selectedPhoto);
                holder.mCommentCount.setText(selectedPhoto.commentCount > 0 ? String.valueOf(selectedPhoto.commentCount) : "");
                // A price is formatted only when the photo's region has at least one price range,
                // the first range has a sign and the price is above zero; otherwise price stays
                // null and mPrice is hidden.
                List<CountryModel.PriceRange> prices = RegionManager.getInstance(context).getPriceRanges(selectedPhoto.regionId);
                if (prices != null && !prices.isEmpty()) {
                    CountryModel.PriceRange priceRange = prices.get(0);
                    if (priceRange != null && priceRange.sign != null && Float.compare(selectedPhoto.price.floatValue(), 0.0f) > 0) {
                        price = FormatUtils.formatDecimalWithPlaces(holder.itemView.getContext(), selectedPhoto.price, selectedPhoto.regionId);
                        holder.mPrice.setText(price);
                    }
                }

                // A rating of 0 leaves rate at 0, which hides the rating bar below.
                rate = selectedPhoto.rating;
                holder.mRate.setRating(selectedPhoto.rating);

                caption = selectedPhoto.otherCaption;
                if (!StringUtils.isEmpty(caption)) {
                    holder.mCaption.setText(caption);

                    // Flag 1 and flag 2 put the slot 3 or slot 4 bitmap to the left of the
                    // caption; any other flag clears the left drawable.
                    if (selectedPhoto.flag == 1) {
                        if (mBitmapMap != null) {
                            Bitmap bitmap = mBitmapMap.get(3);
                            if (bitmap != null) {
                                holder.mCaption.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(context.getResources(), bitmap), null, null, null);
                            }
                        }
                    } else if (selectedPhoto.flag == 2) {
                        if (mBitmapMap != null) {
                            Bitmap bitmap = mBitmapMap.get(4);
                            if (bitmap != null) {
                                holder.mCaption.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(context.getResources(), bitmap), null, null, null);
                            }
                        }
                    } else {
                        holder.mCaption.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
                PoiModel poiModel = selectedPhoto.poi;
                String poiDistrict = null;
                if (poiModel != null) {
                    poiName = poiModel.name;
                    if (poiModel.district != null) {
                        poiDistrict = poiModel.district.name;
                    }
                    // Joins category names with " / ", skipping type 4, and stops once index 1
                    // holds an entry with a name; for example, types 1, 4, 2 named A, B, C give
                    // "A", since B is skipped and then ends the loop. A null entry or name at
                    // index 1 does not stop it.
                    StringBuilder categories = new StringBuilder();
                    List<CategoryModel> categoriesModels = poiModel.categories;
                    if (categoriesModels != null) {
                        for (int index = 0, size = categoriesModels.size(); index < size; index++) {
                            CategoryModel model = categoriesModels.get(index);
                            if (model != null && model.name != null) {
                                if (model.categoryTypeId != 4) {
                                    if (categories.length() > 0) {
                                        categories.append(" / ");
                                    }
                                    categories.append(model.name);
                                }
                                if (index == 1) {
                                    break;
                                }
                            }
                        }
                    }
                    // The POI is tagged only when it has a name, so the tag is set only when the
                    // name view is shown.
                    if (!StringUtils.isEmpty(poiName)) {
                        holder.mPoiName.setText(poiName);
                        holder.mPoiName.setTag(R.id.tag_poi, poiModel);
                    }
                    // The district line is built only when there is a district or at least one
                    // category and slot 6 holds an icon; otherwise poi stays null and mDistrict is
                    // hidden.
                    if ((!StringUtils.isEmpty(poiDistrict) || categories.length() > 0)
                            && mBitmapMap != null && mBitmapMap.get(6) != null) {
                        Drawable district = new BitmapDrawable(holder.mDistrict.getContext().getResources(), mBitmapMap.get(6));
                        // 5dp converted to pixels for the current screen density, used as the left
                        // and right inset around the icon.
                        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, holder.mDistrict.getResources().getDisplayMetrics());
                        Drawable insetDistrict = new InsetDrawable(district, padding, 0, padding, 0);
                        // Bounds widen the icon by both insets, so the padding counts in its drawn
                        // width.
                        insetDistrict.setBounds(0, 0, district.getIntrinsicWidth() + padding + padding, district.getIntrinsicHeight());
                        poi = Util.setPoiInfo(poiDistrict, categories.toString(), insetDistrict);
                        if (poi != null) {
                            holder.mDistrict.setText(poi);
                        }
                    }
                }
            }

            // Each optional view is shown only when its value was filled above; for example, a
            // null price or a rating of 0 hides that view.
            holder.mRate.setVisibility(rate > 0 ? View.VISIBLE : View.GONE);
            holder.mPrice.setVisibility(StringUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
            holder.mCaption.setVisibility(StringUtils.isEmpty(caption) ? View.GONE : View.VISIBLE);
            holder.mPoiName.setVisibility(StringUtils.isEmpty(poiName) ? View.GONE : View.VISIBLE);
            holder.mDistrict.setVisibility(poi == null ? View.GONE : View.VISIBLE);

            // All comment and name views are hidden first; the loop below shows only those with
            // text.
            for (TextView textView : holder.mComment) {
                textView.setVisibility(View.GONE);
            }
            for (TextView textView : holder.mUserName) {
                textView.setVisibility(View.GONE);
            }
            int count = 0;
            boolean commentsShown = false;
            if (selectedPhoto != null) {
                List<PhotoComment> commentModels = selectedPhoto.photoComments;
                if (commentModels != null) {
                    // At most three comments are shown
                    count = Math.min(commentModels.size(), 3);
                    // Index i fills mComment[i] and mUserName[i], so both holder arrays must have
                    // at least three entries.
                    for (int index = 0; index < count; index++) {
                        PhotoComment photoComment = commentModels.get(index);
                        if (photoComment != null) {
                            String body = photoComment.body;
                            if (!StringUtils.isEmpty(body)) {
                                holder.mComment[index].setText(body);
                                holder.mComment[index].setVisibility(View.VISIBLE);
                                commentsShown = true;
                            }
                            User photoCommentUser = photoComment.user;
                            if (photoCommentUser != null) {
                                String photoCommentUserName = photoCommentUser.username;
                                if (!StringUtils.isEmpty(photoCommentUserName)) {
                                    holder.mUserName[index].setText(photoCommentUserName);
                                    holder.mUserName[index].setVisibility(View.VISIBLE);
                                    commentsShown = true;
                                }
                            }
                        }
                    }
                }
            }
            // The divider needs at least one shown comment or name, while mMore depends only on
            // count, the number of comment entries looked at, up to three, even if none had text.
            holder.mDivider2.setVisibility(commentsShown ? View.VISIBLE : View.GONE);
            holder.mMore.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

}
