/*
 * Renders one user row in a recycler list: a follow or invite button, an avatar, a VIP badge,
 * names and a one-line summary of grade, photo and review counts. The list framework calls
 * onCreateViewHolder, which caches the two follow-button drawables in static fields shared by
 * every item and then builds the holder. It then calls onBindViewHolder, which fills that holder
 * from the stored profile. Inside the bookmarked-users listing screen, friends and mutual follows
 * get an invite button instead, and binding one can show a one-time coach-mark bubble gated by a
 * feature flag and a per-activity flag.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.facebook.widget.text.span.BetterImageSpan;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.overview.PoiBookmarkedUsersListingActivity;
import com.norvitix.android.ui.activity.widget.NorviTixPopupWindow;

public final class FollowUserItem extends NorviTixRecyclerViewItem {
    /**
     * May be null, in which case bindHolder leaves every view of the holder as it was.
     */
    private final UserProfileModel userProfile;
    /**
     * Handed to each holder built by buildViewHolder, so every row built from this item uses the
     * click handling supplied to create.
     */
    private final View.OnClickListener clickListener;
    /**
     * Static, so it is loaded once from the first view's context and reused by all items and
     * holders afterwards.
     */
    private static Drawable followingDrawable;
    private static Drawable followDrawable;
    /**
     * Appended to this class's name to form the feature-flag key that gates the invite coach mark;
     * showInviteCoachMark turns that flag off after showing the bubble.
     */
    public static final String INVITE_TAG = "INVITE_USER_DINNER";

    /**
     * The holder passed in must be the FollowViewHolder built by onCreateViewHolder, or the cast
     * below throws ClassCastException.
     */
    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        this.bindHolder((FollowViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return this.buildViewHolder(view);
    }

    /**
     * When the profile is non-null, its user id becomes the item id; with a null profile this
     * constructor sets no id.
     */
    private FollowUserItem(UserProfileModel userProfileModel, View.OnClickListener onClickListener) {
        super();
        this.userProfile = userProfileModel;
        this.clickListener = onClickListener;
        if (userProfileModel != null)
            this.setItemId(userProfileModel.getUserId());
    }

    public static FollowUserItem create(UserProfileModel userProfile, View.OnClickListener onClickListener) {
        FollowUserItem item = new FollowUserItem(userProfile, onClickListener);
        return item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_follow_item;
    }

    /**
     * Each drawable is loaded only while its static field is still null, so holders built later
     * reuse the first loaded instances.
     */
    protected FollowViewHolder buildViewHolder(View view) {
        if (followingDrawable == null) {
            followingDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.i_myor_btn_following);
        }
        if (followDrawable == null) {
            followDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.i_myor_btn_follow_wt);
        }

        return FollowViewHolder.create(view, this.clickListener);
    }


    /**
     * Each view is given an explicit state in both branches of every check, so a recycled holder
     * keeps nothing from the profile it showed before.
     */
    protected void bindHolder(FollowViewHolder holder) {
        if (userProfile != null) {
            Context context = holder.itemView.getContext();
            boolean followed = userProfile.isFollowed();
            AppCompatActivity activity = AppUtil.findActivityFromView(holder.itemView);

            // Invite mode needs both the PoiBookmarkedUsersListingActivity host and a Facebook
            // friend or mutual follow. Every other case shows follow or following according to
            // isFollowed.
            if (activity != null && activity instanceof PoiBookmarkedUsersListingActivity
                    && (userProfile.isFacebookFriend || userProfile.isMutuallyFollowed)) {
                holder.imageSwitcher.setVisibility(View.GONE);
                holder.followText.setText(com.daltelor.R.string.sr2_bookmarked_invite_button);

                holder.followText.setSelected(false);
                holder.followButton.setBackgroundResource(R.drawable.orangish_shape);
                showInviteCoachMark(holder.followText);
            } else {
                holder.followButton.setSelected(followed);
                holder.imageSwitcher.setVisibility(View.VISIBLE);
                // Animations are cleared before the drawable is set, so binding swaps the icon
                // without animating. They are restored at the end of bindHolder, so later icon
                // changes slide.
                holder.imageSwitcher.setInAnimation(null);
                holder.imageSwitcher.setOutAnimation(null);
                holder.imageSwitcher.setImageDrawable(followed ? followingDrawable : followDrawable);
                holder.followText.setSelected(followed);
                holder.followText.setText(followed ? context.getString(com.daltelor.R.string.button_following) : context.getString(com.daltelor.R.string.button_follow));
                holder.followButton.setBackgroundResource(R.drawable.bg_btn_follow);
            }
            // The button is hidden only when both SSO ids are non-null and equal. If either id is
            // null, the button stays visible.
            if (userProfile.getSsoUserId() != null && ProfileStore.getSsoUserId() != null //hide follow button for self.
                    && userProfile.getSsoUserId().equals(ProfileStore.getSsoUserId())) {
                holder.followButton.setVisibility(View.GONE);
            } else {
                holder.followButton.setVisibility(View.VISIBLE);
            }

            PhotoModel photoModel = userProfile.getPhoto();
            if (photoModel != null) {
                com.norvitix.android.network.models.Urls urls = photoModel.getUrls();
                if (urls != null) {
                    // A missing photo, a missing urls object and an empty icon url all fall back
                    // to loading an empty string.
                    if (!StringUtils.isNullOrEmpty(urls.getIcon())) {
                        holder.avatarImage.loadImageUrl(urls.getIcon());
                    } else {
                        holder.avatarImage.loadImageUrl("");
                    }
                } else {
                    holder.avatarImage.loadImageUrl("");
                }
            } else {
                holder.avatarImage.loadImageUrl("");
            }
            userProfile.getUserGrade();
            // getVipBadgeIcon returns -1 when there is no badge to show, and the level image is
            // then hidden.
            int vipRes = Sr2Activity.getVipBadgeIcon(userProfile.isVIP());
            if (vipRes != -1) {
                holder.levelImage.setImageResource(vipRes);
                holder.levelImage.setVisibility(View.VISIBLE);
            } else {
                holder.levelImage.setVisibility(View.GONE);
            }

            String username = userProfile.getUsername();
            if (!StringUtils.isNullOrEmpty(username)) {
                holder.nameText.setText(username);
                holder.nameText.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setVisibility(View.GONE);
            }
            if (!StringUtils.isNullOrEmpty(userProfile.facebookName)) {
                holder.facebookNameText.setText(userProfile.facebookName);
                holder.facebookNameText.setVisibility(View.VISIBLE);
            } else {
                holder.facebookNameText.setVisibility(View.GONE);
            }
            // Builds the text "grade  @  photos  @  reviews". Each @ is drawn as a yellow-dot
            // image span, and a missing grade or a zero count drops its part.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String grade = userProfile.getUserGradeName();
            if (!StringUtils.isNullOrEmpty(grade)) {
                spannableStringBuilder.append(grade);
            }

            int photoCount = userProfile.getUploadedPhotoCount();
            if (photoCount > 0) {
                spannableStringBuilder.append("  @  ");
                String myPhoto;
                // The span offsets are taken right after the separator is appended and before the
                // count text. For example, grade "Gold" plus "  @  " gives length 9, so
                // indexOfFlag 6 and flagEnd 7 cover exactly the @.
                int indexOfFlag = spannableStringBuilder.length() - 3;
                int flagEnd = spannableStringBuilder.length() - 2;
                // A count of exactly 1 uses the singular string resource, and larger counts use
                // the plural one. Both format the number with CountFormatter.
                if (photoCount > 1) {
                    myPhoto = String.format(context.getString(com.daltelor.R.string.my_photos_count), CountFormatter.format(photoCount));
                } else {
                    myPhoto = String.format(context.getString(com.daltelor.R.string.my_photo_count), CountFormatter.format(photoCount));
                }
                spannableStringBuilder.append(myPhoto);
                Drawable drawable = holder.itemView.getResources().getDrawable(R.drawable.sr2_sub_yellow_dot);
                // Bounds must be set to the intrinsic size before the drawable goes into the span,
                // or the span has no area to draw it in.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                BetterImageSpan betterImageSpan = new BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER);
                spannableStringBuilder.setSpan(betterImageSpan, indexOfFlag, flagEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            int reviews = userProfile.getReviewCount();
            if (reviews > 0) {
                spannableStringBuilder.append("  @  ");
                String myReview;
                // Offsets work as for the photo separator: they are taken after "  @  " is
                // appended and before the review text, so the dot replaces this @.
                int indexOfFlag2 = spannableStringBuilder.length() - 3;
                int flagEnd2 = spannableStringBuilder.length() - 2;
                if (reviews > 1) {
                    myReview = String.format(context.getString(com.daltelor.R.string.my_reviews_count), CountFormatter.format(reviews));
                } else {
                    myReview = String.format(context.getString(com.daltelor.R.string.my_review_count), CountFormatter.format(reviews));
                }
                spannableStringBuilder.append(myReview);
                Drawable drawable = holder.itemView.getResources().getDrawable(R.drawable.sr2_sub_yellow_dot);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                BetterImageSpan betterImageSpan = new BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER);
                spannableStringBuilder.setSpan(betterImageSpan, indexOfFlag2, flagEnd2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            holder.contentText.setText(spannableStringBuilder);
            // Gives the shared click listener the profile and the holder from the button itself,
            // and the profile from the row view.
            holder.followButton.setTag(R.id.tag1, userProfile);
            holder.followButton.setTag(R.id.tag2, holder);
            holder.itemView.setTag(R.id.tag1, userProfile);

            // Re-enabled after binding so that later image swaps on the follow button slide in
            // from the bottom and out upward.
            holder.imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom));
            holder.imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_up));
            // The follower line is shown only for non-empty text and hidden otherwise, so recycled
            // rows do not show stale text.
            if (!StringUtils.isNullOrEmpty(userProfile.followerDisplayText)) {
                holder.decText.setVisibility(View.VISIBLE);
                holder.decText.setText(userProfile.followerDisplayText);
            } else {
                holder.decText.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows the invite bubble once per listing activity, and only while the feature flag is
     * enabled. If the host is not the listing activity, nothing happens.
     */
    private void showInviteCoachMark(final View anchor) {
        NorviTixApplication mApplication =
                (NorviTixApplication) NorviTixApplication.getAppInstance(new Object[0], -2146534999, 2146535001,
                        (int) System.currentTimeMillis());
        final boolean coachMarkEnabled = mApplication.featureFlags().isFeatureEnabled(FollowUserItem.class.getName() + INVITE_TAG);
        AppCompatActivity activity = AppUtil.findActivityFromView(((FollowViewHolder) viewHolder).itemView);
        final NorviTixPopupWindow popup;
        final PoiBookmarkedUsersListingActivity listingActivity;
        if (activity != null && activity instanceof PoiBookmarkedUsersListingActivity) {
            listingActivity = (PoiBookmarkedUsersListingActivity) activity;
            // Returns early when the flag is off or this activity already showed the bubble, so
            // only the first invite row bound in the activity gets it.
            if (!coachMarkEnabled || listingActivity.isUpdated()) {
                return;
            }
            // Set before the popup is posted, so invite rows bound in the same layout pass see it
            // and skip the bubble.
            listingActivity.setUpdated(true);
            final LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
            final View contentView = inflater.inflate(R.layout.bookmarked_user_invite_coach_mark, null, false);
            final BubbleTextView bubbleText = ((BubbleTextView) contentView.findViewById(R.id.popup_bubble));
            bubbleText.setText(anchor.getResources().getString(com.daltelor.R.string.sr2_bookmarked_invite_coachmark));
            popup = new NorviTixPopupWindow(contentView, bubbleText);
            // Posted to the anchor's queue so the popup is shown after the current binding
            // completes. The finishing check keeps it off an activity that is closing.
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    if (!listingActivity.isFinishing()) {
                        // Dismisses the bubble automatically 2000 ms after it is shown.
                        popup.setCancelOnLater(2000L);
                        popup.showArrowTo(anchor, BubbleStyle.ArrowDirection.None
                                , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                                        , 0
                                        , anchor.getResources().getDisplayMetrics()));
                        // A second post refreshes the bubble's left drawable only after the popup
                        // has been shown, again skipped if the activity is finishing.
                        anchor.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!listingActivity.isFinishing()) {
                                    DrawableRefresher.refreshLeftDrawable(bubbleText);
                                }
                            }
                        });
                    }
                }
            });
            ((NorviTixApplication) NorviTixApplication.getAppInstance(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).featureFlags()
                    .setFeatureEnabled(FollowUserItem.class.getName() + INVITE_TAG, false);
        }
    }

}
