/*
 * Renders one user row in a follow list: avatar, VIP badge, username, Facebook name, a stats line
 * with inline icons, follower text, and a follow button. In PoiBookmarkedUsersListingActivity,
 * friends and mutual followers instead get an invite button and a one-time coach-mark bubble. The
 * follow and following icons are static, so every instance shares them once the first holder is
 * created. onBindViewHolder stores the model and holder as tags on the follow button and row, so
 * the click listener can recover which user and holder were tapped.
 */
package com.norvitix.android.ui.activity.profile.viewItem;

import androidx.core.widget.TextViewCompat;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.facebook.widget.text.span.BetterImageSpan;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.profile.viewHolder.FollowHolder;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.overview.PoiBookmarkedUsersListingActivity;
import com.norvitix.android.ui.activity.widget.NorviTixPopupWindow;

import com.cpiz.android.bubbleview.BubbleStyle;
import unnamed.BubbleUtil;
import unnamed.StringUtils;

public final class FollowItem extends NorviTixRecyclerViewItem<FollowHolder> {
    /**
     * Appended to the class name to form the key for the one-time invite coach-mark setting.
     */
    public static final String INVITE_USER_DINNER = "INVITE_USER_DINNER";

    private final UserProfileModel mUserProfileModel;
    private final View.OnClickListener mOnClickListener;
    /**
     * Static and shared by all FollowItem instances, loaded lazily from the first inflated view's
     * context and never reassigned afterwards.
     */
    private static Drawable mFollowingDrawable;
    private static Drawable mFollowDrawable;

    public static FollowItem newInstance(UserProfileModel pUserProfileModel, View.OnClickListener pOnClickListener) {
        return new FollowItem(pUserProfileModel, pOnClickListener);
    }

    private FollowItem(final UserProfileModel pUserProfileModel, final View.OnClickListener pOnClickListener) {
        mUserProfileModel = pUserProfileModel;
        mOnClickListener = pOnClickListener;
        if (mUserProfileModel != null) {
            setItemId(mUserProfileModel.getUserId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_follow;
    }

    @Override
    protected FollowHolder onCreateViewHolder(View pView) {

        if (mFollowingDrawable == null) {
            mFollowingDrawable = ContextCompat.getDrawable(pView.getContext(), R.drawable.vector_check_white);
        }
        if (mFollowDrawable == null) {
            mFollowDrawable = ContextCompat.getDrawable(pView.getContext(), R.drawable.add_white);
        }
        return FollowHolder.newInstance(pView, mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(FollowHolder pHolder) {
        if (mUserProfileModel != null) {
            final Context context = pHolder.itemView.getContext();
            boolean followed = mUserProfileModel.isFollowed();
            // Invite mode applies only when the row is hosted by PoiBookmarkedUsersListingActivity
            // and the user is a Facebook friend or mutual follower; the icon switcher is hidden
            // there.
            if (pHolder.itemView.getContext() instanceof PoiBookmarkedUsersListingActivity &&
                    (mUserProfileModel.isFacebookFriend || mUserProfileModel.isMutuallyFollowed)) {
                pHolder.mImageSwitcher.setVisibility(View.GONE);
                pHolder.mFollowTxt.setText(R.string.sr2_bookmarked_invite_button);
                pHolder.mFollowTxt.setSelected(false);
                pHolder.mFollowBtn.setBackgroundResource(R.drawable.btn_bookmark_invite);
                showInviteCoacheMark(pHolder.mFollowTxt);
            } else {
                // Animations are cleared before setting the drawable so that binding does not
                // animate the icon. They are reattached further down, so only later switches
                // animate.
                pHolder.mFollowBtn.setSelected(followed);
                pHolder.mImageSwitcher.setVisibility(View.VISIBLE);
                pHolder.mImageSwitcher.setInAnimation(null);
                pHolder.mImageSwitcher.setOutAnimation(null);
                pHolder.mImageSwitcher.setImageDrawable(followed ? mFollowingDrawable : mFollowDrawable);
                pHolder.mFollowTxt.setSelected(followed);
                pHolder.mFollowTxt.setText(followed ? context.getString(R.string.button_following) : context.getString(R.string.button_follow));
                pHolder.mFollowBtn.setBackgroundResource(R.drawable.btn_blue_selected);
            }


            //set follow/following text size
            if (!pHolder.isNeedAutoSize(pHolder)) {
                // Type 0 turns auto-sizing off and uses a fixed 15sp. Type 1 sets uniform
                // auto-sizing between 12sp and 15sp in 1sp steps.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(pHolder.mFollowTxt, 0);
                pHolder.mFollowTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            } else {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(pHolder.mFollowTxt, 1);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(pHolder.mFollowTxt, 12, 15, 1, TypedValue.COMPLEX_UNIT_SP);
            }
            // The follow button is hidden on the current user's own row. This needs both SSO ids
            // to be non-null and equal; otherwise the button is shown.
            if (mUserProfileModel.getSsoUserId() != null && ProfileStore.getSsoUserId() != null &&
                    mUserProfileModel.getSsoUserId().equals(ProfileStore.getSsoUserId())) {
                pHolder.mFollowBtn.setVisibility(View.GONE);
            } else {
                pHolder.mFollowBtn.setVisibility(View.VISIBLE);
            }


            // Every branch calls loadImageUrl, passing an empty string when there is no photo, no
            // urls or no icon, so each bind issues a load for this row's own value.
            final PhotoModel photoModel = mUserProfileModel.getPhoto();
            if (photoModel != null) {
                final com.norvitix.android.network.models.Urls urls = photoModel.urls;
                if (urls != null) {
                    if (!StringUtils.isEmpty(urls.icon)) {
                        pHolder.mUserImg.loadImageUrl(urls.icon);
                    } else {
                        pHolder.mUserImg.loadImageUrl("");
                    }

                } else {
                    pHolder.mUserImg.loadImageUrl("");
                }
            } else {
                pHolder.mUserImg.loadImageUrl("");
            }


            mUserProfileModel.getUserGrade();
            // A result of -1 from getVipBadgeIcon means no badge, and the badge view is hidden.
            int resourceId = Sr2Activity.getVipBadgeIcon(mUserProfileModel.isVIP());
            if (resourceId != -1) {
                pHolder.mUserLevelImg.setImageResource(resourceId);
                pHolder.mUserLevelImg.setVisibility(View.VISIBLE);
            } else {
                pHolder.mUserLevelImg.setVisibility(View.GONE);
            }

            final String username = mUserProfileModel.getUsername();
            // The username and Facebook name views are hidden when empty rather than showing blank
            // text.
            if (!StringUtils.isEmpty(username)) {
                pHolder.mName.setText(username);
                pHolder.mName.setVisibility(View.VISIBLE);
            } else {
                pHolder.mName.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(mUserProfileModel.facebookName)) {
                pHolder.facebookName.setText(mUserProfileModel.facebookName);
                pHolder.facebookName.setVisibility(View.VISIBLE);
            } else {
                pHolder.facebookName.setVisibility(View.GONE);
            }

            // The stats line starts with the grade name. Each positive count appends "  @  ", and
            // the '@' is covered by an icon span. For example, "Gold" (length 4) plus the
            // separator gives length 9, so the icon index is 9 - 3 = 6, the '@'.
            final SpannableStringBuilder builder = new SpannableStringBuilder();
            //Preparing ContentText
            final String gradeName = mUserProfileModel.getUserGradeName();
            if (!StringUtils.isEmpty(gradeName)) {
                builder.append(gradeName);
            }

            int tempImageIndex;
            //photo count
            final int countPhoto = mUserProfileModel.getUploadedPhotoCount();
            if (countPhoto > 0) {
                builder.append("  @  ");
                tempImageIndex = builder.length() - 3;
                String photoString;
                // A count of exactly 1 uses the singular string and anything above uses the
                // plural; both format the number through Util.covCountFormat.
                if (countPhoto > 1) {
                    photoString = String.format(context.getString(R.string.my_photos_count), Util.covCountFormat(countPhoto));
                } else {
                    photoString = String.format(context.getString(R.string.my_photo_count), Util.covCountFormat(countPhoto));
                }
                builder.append(photoString);
                final Drawable photoDrawable = pHolder.itemView.getResources().getDrawable(R.drawable.sr2_post_timeline_icon_photo);
                // The drawable needs explicit bounds to be measured inside a span, so its
                // intrinsic size is used.
                photoDrawable.setBounds(0, 0, photoDrawable.getIntrinsicWidth(), photoDrawable.getIntrinsicHeight());
                builder.setSpan(new BetterImageSpan(photoDrawable, BetterImageSpan.ALIGN_CENTER), tempImageIndex, tempImageIndex + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            //review count
            final int countReview = mUserProfileModel.getReviewCount();
            // Reviews follow the same separator-and-span pattern as photos, appended after the
            // photo text when both counts are positive.
            if (countReview > 0) {
                builder.append("  @  ");
                tempImageIndex = builder.length() - 3;
                String reviewString;
                if (countReview > 1) {
                    reviewString = String.format(context.getString(R.string.my_reviews_count), Util.covCountFormat(countReview));
                } else {
                    reviewString = String.format(context.getString(R.string.my_review_count), Util.covCountFormat(countReview));
                }
                builder.append(reviewString);
                final Drawable reviewDrawable = pHolder.itemView.getResources().getDrawable(R.drawable.sr2_post_timeline_icon_photo);
                reviewDrawable.setBounds(0, 0, reviewDrawable.getIntrinsicWidth(), reviewDrawable.getIntrinsicHeight());
                builder.setSpan(new BetterImageSpan(reviewDrawable, BetterImageSpan.ALIGN_CENTER), tempImageIndex, tempImageIndex + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            pHolder.mContent.setText(builder);

            // These tags let the shared click listener find the tapped user and holder.
            pHolder.mFollowBtn.setTag(R.id.tag_item, mUserProfileModel);
            pHolder.mFollowBtn.setTag(R.id.tag_holder, pHolder);
            pHolder.itemView.setTag(R.id.tag_item, mUserProfileModel);
            pHolder.mImageSwitcher.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.fly_in_400_full_to_center));
            pHolder.mImageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fly_out_400_center_to_full));

            // The follower description line is shown only when there is text for it.
            if (!StringUtils.isEmpty(mUserProfileModel.followerDisplayText)) {
                pHolder.dec.setVisibility(View.VISIBLE);
                pHolder.dec.setText(mUserProfileModel.followerDisplayText);
            } else {
                pHolder.dec.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the invite coach-mark bubble at most once. The setting manager must still allow it and
     * the activity must not already be showing a coach mark. The activity is flagged as showing
     * one before the popup is built.
     */
    private void showInviteCoacheMark(View targetView) {
        boolean b = NorviTixApplication.getInstance().getSettingManager().isShowCoachMark(FollowItem.class.getName() + INVITE_USER_DINNER);
        if (viewHolder.itemView.getContext() instanceof PoiBookmarkedUsersListingActivity) {
            PoiBookmarkedUsersListingActivity norviTixSuperActivity = (PoiBookmarkedUsersListingActivity) viewHolder.itemView.getContext();
            if (b && !norviTixSuperActivity.isShowingCoachMark()) {
                norviTixSuperActivity.setShowingCoachMark(true);
                View layout = LayoutInflater.from(targetView.getContext()).inflate(R.layout.view_favouriting_popup, null, false);
                final BubbleTextView bubbleTextView = (BubbleTextView) layout.findViewById(R.id.coach_mark_tv);
                bubbleTextView.setText(targetView.getResources().getString(R.string.sr2_bookmarked_invite_coachmark));
                final NorviTixPopupWindow window = new NorviTixPopupWindow(layout, bubbleTextView);
                // Showing is posted to the target view so it runs later on the UI thread, after
                // the current bind.
                targetView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable runs later, so it skips showing if the activity has started
                        // finishing in the meantime.
                        if (!norviTixSuperActivity.isFinishing()) {
                            // The window is set to cancel itself after 2000 and is shown at the
                            // target with no arrow and a 0dp offset.
                            window.setCancelOnLater(2000);
                            window.showArrowTo(targetView, BubbleStyle.ArrowDirection.None,
                                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, targetView.getResources().getDisplayMetrics()));
                            // A second post refreshes the bubble after the window has been shown.
                            targetView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!norviTixSuperActivity.isFinishing()) {
                                        BubbleUtil.refresh(bubbleTextView);
                                    }
                                }
                            });
                        }
                    }
                });
                // The setting is cleared as soon as the popup is scheduled, not when it appears,
                // so later binds never schedule it again, even if the activity finished first.
                NorviTixApplication.getInstance().getSettingManager().setShowCoachMark(FollowItem.class.getName() + INVITE_USER_DINNER, false);
            }
        }
    }
}
