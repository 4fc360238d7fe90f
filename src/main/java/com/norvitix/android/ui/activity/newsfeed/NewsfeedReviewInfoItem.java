/*
 * Binds one newsfeed card for a review: the reviewer header, a cleaned title with a rating icon, a
 * measured body preview, a POI summary with a bookmark switch, a photo pager, like and share
 * buttons, and an inline comment box. onBindViewHolder reads only the first post item of the
 * NewsFeedModel and calls the setup helpers in turn, each filling views of the bound holder. State
 * that must outlive holder reuse lives on the model: the draft comment, the in-flight flag,
 * whether the comment box was revealed and whether comments were posted. Posting runs from the
 * post button through postReviewComment to RestaurantManager, and its callbacks restore the box
 * and redraw the comment list. Most clicks attach data as view tags and then delegate to listeners
 * passed to the constructor.
 */
package com.norvitix.android.ui.activity.newsfeed;

import unnamed.SpannableHelper;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.LikeButton;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.ReadMoreTextView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ImpHelper;
import unnamed.CommonUtils;
import unnamed.DateTimeUtils;
import com.norvitix.android.manager.ReviewsManager;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

/**
 * Also serves as the NewsFeedPostBtnHandler for its card: show reveals the comment box with an
 * animation, and hasShown reports whether that already happened.
 */
public class NewsfeedReviewInfoItem extends NorviTixRecyclerViewItem<NewsfeedReviewInfoItem.ReviewInfoViewHolder> implements NewsFeedPostBtnHandler {
    /**
     * The click listeners below come from the caller. This item only sets tags on the clicked view
     * before invoking them, so each listener reads its data from the view.
     */
    private View.OnClickListener profileOnClickListener;
    private View.OnClickListener poiOnClickListener;
    private View.OnClickListener reviewDetailClickListener;
    private View.OnClickListener gotoCommentsClickListener;
    private View.OnClickListener likeClickListner;
    private View.OnClickListener shareClickListener;
    /**
     * Impression helper; while null, onIMP reports nothing.
     */
    private ImpHelper mIMPHelper;
    /**
     * Captured on every bind from the item view, and used for analytics calls in onIMP and the
     * share click.
     */
    private Context mContext;
    /**
     * Collapsed and expanded widths of the comment field, recomputed on each bind from the screen
     * width and animated between when the field gains focus.
     */
    private int mMinWidth;
    private int mMaxWidth;
    /**
     * The first post item of the card, assigned during bind and read later by setupShare, the post
     * callbacks and the share click.
     */
    private NewsFeedPostModel newsFeedPostModel;
    private NewsFeedFragment mFragment;
    private NewsfeedRootModel.NewsFeedModel mNewsFeedModel;

    /**
     * Only stores its arguments; no view is touched until onBindViewHolder runs.
     */
    public NewsfeedReviewInfoItem(NewsFeedFragment fragment,NewsfeedRootModel.NewsFeedModel newsFeedModel,
                                  View.OnClickListener onClickListener,View.OnClickListener poiOnClickListener,
                                  View.OnClickListener reviewDetailClickListener,View.OnClickListener gotoCommentsClickListener,
                                  View.OnClickListener likeClickListner,View.OnClickListener shareClickListener){
        mFragment = fragment;
        mNewsFeedModel = newsFeedModel;
        profileOnClickListener = onClickListener;
        this.poiOnClickListener = poiOnClickListener;
        this.reviewDetailClickListener = reviewDetailClickListener;
        this.gotoCommentsClickListener = gotoCommentsClickListener;
        this.likeClickListner = likeClickListner;
        this.shareClickListener = shareClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_newsfeed_review_info;
    }

    @Override
    protected ReviewInfoViewHolder onCreateViewHolder(View itemView) {
        return new ReviewInfoViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ReviewInfoViewHolder viewHolder) {
        // The comment field is tagged with this card's model. The text watcher writes the draft
        // into whatever model the tag holds, and a failed post compares the tag to this model to
        // tell whether the holder has since been rebound to another card.
        viewHolder.mEditComment.setTag(mNewsFeedModel);
        // mContext has to be set before onIMP, which passes it to the tracker.
        mContext = viewHolder.itemView.getContext();
        onIMP();
        int scrWidth = CommonUtils.getScreenWidth(viewHolder.context);
        // Example: a 1080 px wide screen at density 3 gives 1080 - 216 = 864 px collapsed and 1080
        // - 189 = 891 px expanded, so focusing widens the field by 9 dp.
        mMinWidth = scrWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, viewHolder.context.getResources().getDisplayMetrics());
        mMaxWidth = scrWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 63, viewHolder.context.getResources().getDisplayMetrics());
        // Assumes newsfeedPostItems has at least one entry; only the first one is displayed. The
        // header and review sections are filled only when that post carries a review.
        if (mNewsFeedModel.newsfeedPostItems.get(0).review != null) {
            if(mNewsFeedModel.user != null){
                setupUserInfo();
            }
            setupReviewInfo(mNewsFeedModel.newsfeedPostItems.get(0).review);
        }
        // Assigned on every bind, before setupShare reads it and before any post click can use it.
        newsFeedPostModel = mNewsFeedModel.newsfeedPostItems.get(0);
        // Comment list first, then the comment box, then like and share. Each resets its views
        // fully, because the holder may still show another card's state.
        updateReviewComment(viewHolder, newsFeedPostModel);
        updateCommentPosting(viewHolder, mNewsFeedModel);
        setupLike();
        setupShare();
    }

    /**
     * The avatar is tagged with the user so the shared profile listener knows whom to open. The
     * photo URL is used when present, otherwise photoIcon.
     */
    private void setupUserInfo() {
        viewHolder.avatarImg.setTag(mNewsFeedModel.user);
        viewHolder.avatarImg.setOnClickListener(profileOnClickListener);
        if(mNewsFeedModel.user.getPhoto() != null){
            viewHolder.avatarImg.loadImageUrl(mNewsFeedModel.user.getPhoto().getUrl());
        }else{
            viewHolder.avatarImg.loadImageUrl(mNewsFeedModel.user.photoIcon);
        }
        // Display name falls back from full name to username, and to an empty string when both are
        // empty.
        String name = "";
        if(!StringUtils.isEmpty(mNewsFeedModel.user.getFullname())){
            name = mNewsFeedModel.user.getFullname();
        }else if(!StringUtils.isEmpty(mNewsFeedModel.user.getUsername())){
            name = mNewsFeedModel.user.getUsername();
        }
        // The name is placed into the subject format string, then a bold coloured clickable span
        // is applied to it. A click tags the clicked widget with the user and reuses the avatar's
        // profile listener, so both paths give the listener the same tag.
        String finalString = viewHolder.context.getString(R.string.newsfeed_followings_review_subject,name);
        List<SpannableHelper.ColoredSpan> clickableSpanItems = new ArrayList<>();
        clickableSpanItems.add(new SpannableHelper.ColoredSpan(name, R.color.newsfeed_like_string_delegate_color, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                widget.setTag(mNewsFeedModel.user);
                profileOnClickListener.onClick(widget);
            }
        },Typeface.BOLD));
        SpannableHelper.applySpans(viewHolder.userName, finalString, clickableSpanItems);
        // Activity time is shown relative to now.
        viewHolder.time.setText(DateTimeUtils.getRelativeTime(viewHolder.context,mNewsFeedModel.activityTime));
    }

    /**
     * Fills title, body preview, POI block and photos from one review, and makes the review block
     * open the review detail through its tag.
     */
    private void setupReviewInfo(ReviewModel review) {
        if(review != null){
            if(review.title != null){
                // Two trailing spaces are appended before cleaning and stay at the end of the
                // shown title.
                String title = review.title +  "  ";
                // Removes both literal backslash escape text and real newlines, then the [b], [u]
                // and [i] markup tags, leaving plain text.
                title = title.replace("\\r\\n","").replace("\\n","").replace("\n","").replace("\\n","")
                        .replace("[b]","").replace("[/b]","")
                        .replace("[u]","").replace("[/u]","")
                        .replace("[i]","").replace("[/i]","");
                // An icon is used only when a context exists, noScore is not 1 and the score maps
                // to a non-zero resource. Example: title "Nice  " becomes ". Nice  ", and the
                // ImageSpan over index 0 to 1 draws the icon in place of the dot, followed by the
                // space.
                int imgResId = Sr2Activity.getRatingIcon(review.scoreSmile);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                if(viewHolder.context != null && review.noScore != 1 && imgResId != 0){
                    title = ". " + title;
                    ImageSpan imageSpan = new ImageSpan(viewHolder.context, imgResId);
                    spannableStringBuilder.append(title);
                    spannableStringBuilder.setSpan(imageSpan,0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.append(title);
                }
                viewHolder.reviewTitle.setText(spannableStringBuilder);
            }
            if(review.body != null){
                // Same cleaning as the title, plus removal of image placeholders such as [IMG:12]
                // or [IMG:] (digits only inside the brackets).
                String content = review.body.replace("\\r\\n","").replace("\\n","").replace("\n","").replace("\\n","")
                        .replace("[b]","").replace("[/b]","")
                        .replace("[u]","").replace("[/u]","")
                        .replace("[i]","").replace("[/i]","")
                        .replaceAll("\\[IMG:[0-9]*\\]","");
                // Each emoji identifier known to ReviewsManager is removed from the body text.
                List<ReviewEmoji> reviewEmojis = ReviewsManager.getInstance().getEmojis(viewHolder.context);
                for(ReviewEmoji emoji : reviewEmojis){
                    if(content.contains(emoji.identify)){
                        content = content.replace(emoji.identify,"");
                    }
                }
                // Both the read-more link and a tap on the body text forward to the review block's
                // click, which carries the review tag and reviewDetailClickListener set below.
                viewHolder.reviewContent.setOnClickMoreListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.reviewInfoLayout.performClick();
                    }
                });
                viewHolder.reviewContent.setContentClickableSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        viewHolder.reviewInfoLayout.performClick();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                                viewHolder.context.getResources().getDisplayMetrics()));
                        ds.setColor(viewHolder.context.getResources().getColor(R.color.newsfeed_like_string_delegate_color));
                        ds.setUnderlineText(false);
                    }
                });
                // Measures the cleaned body at 15 sp against the screen width minus 32 dp to get
                // its line count, which ReadMoreTextView receives together with the layout.
                // Example: 1080 px at density 3 lays the text out 984 px wide.
                TextPaint paint = new TextPaint();
                paint.setTextSize(CommonUtils.spToPx(viewHolder.context, 15f));
                StaticLayout staticLayout = new StaticLayout(content, paint,
                        CommonUtils.getScreenWidth(viewHolder.context) - CommonUtils.dpToPx(viewHolder.context, 32),
                        Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                viewHolder.reviewContent.setContentLines(staticLayout.getLineCount());
                viewHolder.reviewContent.setLayout(staticLayout);
                viewHolder.reviewContent.setText(content);
            }
            // The review is the tag that reviewDetailClickListener receives from this block.
            viewHolder.reviewInfoLayout.setTag(review);
            viewHolder.reviewInfoLayout.setOnClickListener(reviewDetailClickListener);
            setupPoiInfo(review.poi);
            setupPhotos(review);
        }
    }

    /**
     * With photos, the pager shows every photo and the no-photo separator is hidden; with none,
     * the photo area is hidden and the separator shown.
     */
    private void setupPhotos(final ReviewModel review) {
        if(review.photos != null && !review.photos.isEmpty()){
            viewHolder.noPhotosSeparate.setVisibility(View.GONE);
            viewHolder.photosLayout.setVisibility(View.VISIBLE);
            // A copy of review.photos feeds both the adapter and the click handler, which opens
            // the enlarged photo only for a pager position inside that list.
            final List photoList = new ArrayList<>();
            photoList.addAll(review.photos);
            viewHolder.mPagerAdapter.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = viewHolder.mPhotosViewPager.getCurrentItem();
                    if (pos >= 0 && pos < photoList.size()) {
                        mFragment.goToEnlargePhoto(NewsfeedReviewInfoItem.this, pos, photoList, mNewsFeedModel.newsfeedPostId);
                    }
                }
            });
            viewHolder.mPagerAdapter.setData(photoList);
            // The offscreen limit equals the photo count, so the pager keeps every page alive.
            viewHolder.mPhotosViewPager.setOffscreenPageLimit(photoList.size());

            // Indicator and counter appear only for two or more photos; the pager is reset to the
            // first page so the counter text "1/N" matches, and later pages update it through the
            // page listener.
            if(photoList.size() > 1){
                viewHolder.mCirclePageIndicator.setVisibility(View.VISIBLE);
                viewHolder.mCounter.setVisibility(View.VISIBLE);
                viewHolder.mPhotosViewPager.setCurrentItem(0);
                viewHolder.mCounter.setText("1" + "/" + photoList.size());
            } else {
                viewHolder.mCounter.setVisibility(View.GONE);
                viewHolder.mCirclePageIndicator.setVisibility(View.GONE);
            }
        } else {
            viewHolder.photosLayout.setVisibility(View.GONE);
            viewHolder.noPhotosSeparate.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the like summary only when the first post has at least one like, sets the button to
     * the post's liked state and gives the like listener everything it needs through tags.
     */
    private void setupLike() {
        NewsFeedPostModel newsFeedPostModel = mNewsFeedModel.newsfeedPostItems.get(0);
        if (newsFeedPostModel != null) {
            updateLikeListing(viewHolder, newsFeedPostModel);
        }
        if(newsFeedPostModel != null && newsFeedPostModel.likeCount > 0){
            viewHolder.mNumberOfLike.setVisibility(View.VISIBLE);
            mFragment.setupLikeString(newsFeedPostModel.followingLikedUsers, newsFeedPostModel.likeCount, mNewsFeedModel, viewHolder.itemView.getContext(), viewHolder.mNumberOfLike, 0);
        } else {
            viewHolder.mNumberOfLike.setVisibility(View.GONE);
        }
        if(newsFeedPostModel.isLiked){
            viewHolder.mLike.like(false);
        } else {
            viewHolder.mLike.unlike();
        }
        // Keyed tags hand the shared like listener the button, the review, the post, the like
        // count view and the card model.
        viewHolder.mLike.setTag(R.id.newsfeed_button_like, viewHolder.mLike);
        viewHolder.mLike.setTag(R.id.newsfeed_review_reference, newsFeedPostModel.review);
        viewHolder.mLike.setTag(R.id.newsfeed_cardItem, newsFeedPostModel);
        viewHolder.mLike.setTag(R.id.newsfeed_like_count, viewHolder.mNumberOfLike);
        viewHolder.mLike.setTag(R.id.newsfeed_card_model, mNewsFeedModel);
        viewHolder.mLike.setOnClickListener(likeClickListner);

    }

    /**
     * Share is visible only when the post has share messages, which go to the share listener as
     * the button's tag.
     */
    private void setupShare() {
        if(newsFeedPostModel.shareMessages != null){
            viewHolder.mShare.setTag(newsFeedPostModel.shareMessages);
            viewHolder.mShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Event label example: "POIID:5; CityID:2; ReviewID:9; Sr:Newsfeed; Type:"
                    // followed by the card type, sent before the share listener runs.
                    AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERSHAREREVIEW.getGaTagName(),
                            "POIID:" + newsFeedPostModel.review.poiId + "; CityID:" + newsFeedPostModel.review.regionId + "; ReviewID:" + newsFeedPostModel.review.reviewId +
                                    "; Sr:Newsfeed" + "; Type:" + mNewsFeedModel.type);
                    shareClickListener.onClick(v);
                }
            });
            viewHolder.mShare.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mShare.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the POI subtitle: district first, then at most two descriptors joined by " / ".
     * Example: district "Central" with categories A, B, C gives "Central / A / B"; without
     * district it gives "A / B".
     */
    private void setupPoiInfo(final PoiModel poiModel) {
        if(poiModel != null){
            viewHolder.poiName.setText(poiModel.name);
            StringBuilder infoBuilder = new StringBuilder();
            if(poiModel.district != null){
                infoBuilder.append(poiModel.district.getName());
            }
            // Budget of descriptors; the district does not count against it.
            int maxInfoCount = 2;
            if(poiModel.categories != null && poiModel.categories.size() >0){
                for(CategoryModel category : poiModel.categories){
                    if(maxInfoCount > 0) {
                        infoBuilder.append(infoBuilder.length() == 0 ? category.getName() : " / " + category.getName());
                        maxInfoCount--;
                    }
                }
            } else {
                // Only without categories: cuisines are used first, then dishes and amenities fill
                // whatever budget remains. Example: one cuisine X and dishes Y, Z give "X / Y".
                if(poiModel.cuisines != null && !poiModel.cuisines.isEmpty()){
                    for(PoiModel.CuisinesModel cuisine : poiModel.cuisines){
                        if(maxInfoCount > 0){
                            infoBuilder.append(infoBuilder.length() == 0 ? cuisine.name : " / " + cuisine.name);
                            maxInfoCount--;
                        }
                    }
                }
                if (maxInfoCount > 0) {//display dishes
                    if (poiModel.dishes != null && !poiModel.dishes.isEmpty()) {
                        for (PoiModel.DishModel dishe : poiModel.dishes) {
                            if (maxInfoCount > 0) {
                                infoBuilder.append(infoBuilder.length() == 0 ? dishe.name : " / " + dishe.name);
                                maxInfoCount--;
                            }
                        }
                    }
                }
                if (maxInfoCount > 0) {//display amenities
                    if(poiModel.amenities != null && !poiModel.amenities.isEmpty()){
                        for (PoiModel.AmenityModel amenitie : poiModel.amenities) {
                            if(maxInfoCount > 0){
                                infoBuilder.append(infoBuilder.length() == 0 ? amenitie.name : " / " + amenitie.name);
                                maxInfoCount--;
                            }
                        }
                    }
                }
            }
            viewHolder.poiDec.setText(infoBuilder.toString());
            // The POI is the tag poiOnClickListener receives.
            viewHolder.poiInfoLayout.setTag(poiModel);
            viewHolder.poiInfoLayout.setOnClickListener(poiOnClickListener);
            setupBookmarkPoiLayout(poiModel);
        }
    }

    /**
     * Boosted POIs (boostId above zero) get different negative-state drawables and link colour for
     * the unbookmarked text; others get the default switch drawables and accent colour.
     */
    private void setupBookmarkPoiLayout(final PoiModel poiModel) {
        if(poiModel.boostId > 0){
            viewHolder.poiBookmarkImg.setNegativeViewResource(R.drawable.poi_bookmark_img_negative_0114);
            viewHolder.poiBookmarkImg.setNegativeViewBgResource(R.drawable.poi_bookmark_img_negative_bg_0103);
            poiModel.unBookmarkedTextColor = R.color.newsfeed_like_string_delegate_color;
        } else {
            viewHolder.poiBookmarkImg.setNegativeViewResource(R.drawable.animation_switch_negative);
            viewHolder.poiBookmarkImg.setNegativeViewBgResource(R.drawable.animation_switch_negative_bg);
            poiModel.unBookmarkedTextColor = R.color.combo_sticky_headers_adapter_color_00bd;
        }
        viewHolder.poiBookmarkImg.setSelected(poiModel.isBookmarked);
        // The bookmark count is formatted by NewsfeedOfferInfoItem's shared helper.
        NewsfeedOfferInfoItem.setMyBookMarkCount(viewHolder.poiBookmarkCount,poiModel.bookmarkedUserCount);
        // The helper gets the switch, the POI and its region. Its category callback tags the view
        // with the POI under newsfeed_review_image_poi before handing over to the fragment; its
        // bookmark callback does nothing here.
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel categoryRootModel, View view) {
                if(view != null){
                    view.setTag(R.id.newsfeed_review_image_poi,poiModel);
                }
                mFragment.gotoSr2Category(categoryRootModel, view);
            }

            @Override
            public void bookmark(boolean isOn) {

            }
        }, viewHolder.poiBookmarkImg, poiModel, poiModel.regionId);
        // For boosted POIs the count colour follows the bookmark state, and the negative
        // background animation runs only while the POI is not bookmarked.
        if(poiModel.boostId > 0) {
            viewHolder.poiBookmarkCount.setTextColor(viewHolder.itemView.getResources().getColor(poiModel.isBookmarked ? R.color.combo_sticky_headers_adapter_color_00bd : R.color.newsfeed_like_string_delegate_color));
            if (!poiModel.isBookmarked) {
                ((AnimationDrawable) viewHolder.poiBookmarkImg.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable) viewHolder.poiBookmarkImg.getNegativeViewBackground()).stop();
            }
        } else {
            viewHolder.poiBookmarkCount.setTextColor(viewHolder.itemView.getResources().getColor(R.color.combo_sticky_headers_adapter_color_00bd));
        }
    }

    /**
     * Resets the comment box to its collapsed state on every bind, since a reused holder may still
     * carry another card's animation offsets, then restores this card's draft and wires posting
     * and focus handling.
     */
    private void updateCommentPosting(final ReviewInfoViewHolder viewHolder, final NewsfeedRootModel.NewsFeedModel newsFeedModel) {
        viewHolder.mPostCommentContainer.setTranslationX(0);
        viewHolder.mPostCommentContainer.setAlpha(1);
        viewHolder.mEditCommentWrapper.setWidth(mMinWidth);
        viewHolder.mUserAvatarWrapper.setMarginLeft(0);
        viewHolder.mEditComment.setAlpha(1);
        viewHolder.mUserAvatar.setTranslationX(0);
        viewHolder.mUserAvatar.setRotationX(0);
        viewHolder.mUserAvatar.setVisibility(View.VISIBLE);
        viewHolder.mPost.setVisibility(View.GONE);
        viewHolder.mEditComment.setText(newsFeedModel.savedInputComment);
        if (ProfileStore.getAvatarUrl() != null) {
            viewHolder.mUserAvatar.loadImageUrl(ProfileStore.getAvatarUrl());
        }

        // Post click reads the current text and starts the upload through postReviewComment.
        viewHolder.mPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentBody = viewHolder.mEditComment.getText().toString();
                // An empty or blank field posts nothing. The button itself is enabled only for
                // non-blank text.
                if(commentBody.trim().length() == 0){
                    return;
                }
                postReviewComment(commentBody);
            }
        });

        // Gaining focus expands the box; losing it collapses the box and puts the saved draft
        // back.
        viewHolder.mEditComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Only when hosted by NorviTixSuperActivity: a focus-clear listener is
                    // registered so that a touch outside the post button clears the field's focus
                    // while the fragment is active.
                    if(mFragment.getActivity() instanceof NorviTixSuperActivity){
                        ((NorviTixSuperActivity) mFragment.getActivity()).setOnFocusClearListener(new NorviTixSuperActivity.OnFocusClearListener() {
                            @Override
                            public void onOnFocusClear(float x, float y) {
                                // Hit test against the post button's screen bounds, strictly
                                // inside; a touch on the button keeps focus so its click can still
                                // post.
                                int[] location = new int[2];
                                viewHolder.mPost.getLocationOnScreen(location);
                                if(!(x > location[0]
                                    && x < location[0] + viewHolder.mPost.getWidth()
                                    && y > location[1]
                                    && y < location[1] + viewHolder.mPost.getHeight())) {
                                    if(mFragment.isActive()){
                                        viewHolder.mEditComment.clearFocus();
                                    }
                                }
                            }
                        });
                    }
                    viewHolder.mPost.setVisibility(View.VISIBLE);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Over 300 ms the avatar spins a full turn and slides out through a -46 dp
                    // left margin, the field widens from mMinWidth to mMaxWidth, and the post
                    // button grows from 0 to 25 dp wide.
                    animatorSet.playTogether(
                            ObjectAnimator.ofFloat(viewHolder.mUserAvatar, "rotation", 0, -360),
                            ObjectAnimator.ofInt(viewHolder.mUserAvatarWrapper, "marginLeft", 0, -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46,
                                    viewHolder.context.getResources().getDisplayMetrics())),
                            ObjectAnimator.ofInt(viewHolder.mEditCommentWrapper, "width", mMinWidth, mMaxWidth),
                            ObjectAnimator.ofInt(viewHolder.mPostWrapper, "width", 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
                                    viewHolder.context.getResources().getDisplayMetrics()))
                    );
                    animatorSet.setDuration(300).start();
                } else {
                    // Collapses only while the box is visible, restoring the same values the bind
                    // sets.
                    if (viewHolder.mPostCommentContainer.getVisibility() == View.VISIBLE) {
                        viewHolder.mPostCommentContainer.setTranslationX(0);
                        viewHolder.mPostCommentContainer.setAlpha(1);
                        viewHolder.mEditCommentWrapper.setWidth(mMinWidth);
                        viewHolder.mUserAvatarWrapper.setMarginLeft(0);
                        viewHolder.mEditComment.setAlpha(1);
                        viewHolder.mUserAvatar.setTranslationX(0);
                        viewHolder.mUserAvatar.setRotationX(0);
                        viewHolder.mUserAvatar.setVisibility(View.VISIBLE);
                        viewHolder.mPost.setVisibility(View.GONE);
                        viewHolder.mEditComment.setText(newsFeedModel.savedInputComment);
                    }
                }
            }
        });
        // The box stays visible on rebind once revealed, but is hidden while a post for this card
        // is in flight.
        if (mNewsFeedModel.hasShownPostComment && !mNewsFeedModel.isRunning) {
            viewHolder.mPostCommentContainer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mPostCommentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The isRunning flag on the card model blocks a second post until the first completes, even
     * across rebinds.
     */
    private void postReviewComment(final String commentBody) {
        if(mNewsFeedModel.isRunning){
            return;
        }
        // The box fades out while sliding right by the screen width minus 10 dp during the upload.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(viewHolder.mPostCommentContainer, "alpha", 1, 0),
                ObjectAnimator.ofFloat(viewHolder.mPostCommentContainer, "translationX", 0, CommonUtils.getScreenWidth(viewHolder.context) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                        viewHolder.context.getResources().getDisplayMetrics()))
        );
        animatorSet.setDuration(300).start();
        // The draft is dropped as soon as the post starts, and restorePostCommentContainer empties
        // the field. A failed post puts the text back as the draft.
        mNewsFeedModel.savedInputComment = null;
        mNewsFeedModel.isRunning = true;
        IResponseHandler<CommentModel> responseHandler = new IResponseHandler<CommentModel>() {

            @Override
            public void onSuccess(int statusCode, int message, byte[] body, CommentModel model) {
                // The in-flight flag is always cleared. When the fragment is no longer active, the
                // callback then returns without touching views.
                mNewsFeedModel.isRunning = false;
                if(!mFragment.isActive()){
                    return;
                }
                // A returned comment is added both to the full list and to the list of comments
                // posted here, creating either list on first use, and hasPosted makes
                // updateReviewComment render the posted ones.
                if (model != null) {
                    if(newsFeedPostModel.review.reviewComments == null){
                        newsFeedPostModel.review.reviewComments = new ArrayList<>();
                    }
                    if(newsFeedPostModel.review.newPostedreviewComments == null){
                        newsFeedPostModel.review.newPostedreviewComments = new ArrayList<>();
                    }
                    newsFeedPostModel.review.newPostedreviewComments.add(model);
                    newsFeedPostModel.review.reviewComments.add(model);
                    mNewsFeedModel.hasPosted = true;
                    // The posted comment gets a user built from ProfileStore, so its rendered line
                    // shows the current user's name and links to their profile.
                    model.user = new ReviewModel.ReviewUserModel();
                    model.user.username = ProfileStore.getUsername();
                    model.user.ssoUserId = ProfileStore.getSsoUserId();
                    updateReviewComment(viewHolder, newsFeedPostModel);
                }
                // The slide-out is cancelled and the box rebuilt whether or not a comment came
                // back.
                animatorSet.cancel();
                restorePostCommentContainer();
            }

            @Override
            public void onFailure(int statusCode, int message, Exception error, CommentModel model) {
                mNewsFeedModel.isRunning = false;
                if(!mFragment.isActive()){
                    return;
                }
                animatorSet.cancel();
                restorePostCommentContainer();
                // Set after restorePostCommentContainer, whose empty setText makes the watcher
                // write an empty draft into the tagged model; reversing the order would lose the
                // text.
                mNewsFeedModel.savedInputComment = commentBody;
                // The text is put back into the field only if the holder still belongs to this
                // card.
                if (viewHolder.mEditComment.getTag() == mNewsFeedModel) {
                    viewHolder.mEditComment.setText(commentBody);
                }
            }
        };
        // Sends the comment for the first post's review in the fragment's region.
        RestaurantManager.getInstance().postReviewComment(viewHolder.context, mFragment.getmRegionID(), newsFeedPostModel.review.reviewId, commentBody,newsFeedPostModel.review.poiId, 0, responseHandler, toString());
    }

    /**
     * Empties and disables the input, hides the post button, then animates the field and avatar
     * back in over 300 ms.
     */
    private void restorePostCommentContainer() {
        viewHolder.mEditComment.setText("");
        setupBtnStatus(viewHolder.mPost, false);
        viewHolder.mPost.setVisibility(View.GONE);
        // Moving focus to the ghost field takes it from the comment field, which fires that
        // field's focus-loss handling.
        viewHolder.mGhost.requestFocus();
        // Avatar and field start hidden and transparent so the animation below brings them in from
        // nothing.
        viewHolder.mUserAvatar.setVisibility(View.INVISIBLE);
        viewHolder.mPostCommentContainer.setTranslationX(0);
        viewHolder.mPostCommentContainer.setAlpha(1);
        viewHolder.mEditComment.setAlpha(0);
        viewHolder.mEditCommentWrapper.setWidth(mMinWidth);
        viewHolder.mUserAvatarWrapper.setMarginLeft(0);
        AnimatorSet animatorSet = new AnimatorSet();
        // The field fades in while the avatar slides from -46 dp to 0 and spins from -360 back to
        // 0, reversing the expand animation.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(viewHolder.mEditComment, "alpha", 0, 1),
                ObjectAnimator.ofFloat(viewHolder.mUserAvatar, "translationX",
                        -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46,
                                viewHolder.context.getResources().getDisplayMetrics()), 0),
                ObjectAnimator.ofFloat(viewHolder.mUserAvatar, "rotation", -360, 0)
        );
        // The avatar becomes visible only once the animation starts, so it does not flash at its
        // final position first.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                viewHolder.mUserAvatar.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.setDuration(300).start();
    }

    @Override
    public void show(NorviTixRecyclerViewHolder viewHolder) {
        ReviewInfoViewHolder rivh = null;
        if (viewHolder instanceof ReviewInfoViewHolder) {
            rivh = (ReviewInfoViewHolder) viewHolder;
        }
        if (mNewsFeedModel == null || rivh == null) {
            return;
        }
        rivh.mPostCommentContainer.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(rivh.mPostCommentContainer, "alpha", 0, 1),
                ObjectAnimator.ofFloat(rivh.mPostCommentContainer, "translationY", -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, rivh.context.getResources().getDisplayMetrics()), 0)
        );
        animatorSet.setDuration(300).start();
        // Recorded on the model so later binds keep the box visible.
        mNewsFeedModel.hasShownPostComment = true;
    }

    @Override
    public boolean hasShown(NorviTixRecyclerViewHolder viewHolder) {
        return mNewsFeedModel != null && mNewsFeedModel.hasShownPostComment;
    }

    /**
     * Disabled buttons stay visible at 0x4c alpha, 76 of 255 or about 30 %, and stop taking
     * clicks.
     */
    private void setupBtnStatus(ImageView view, boolean enable) {
        view.setClickable(enable);
        if (enable) {
            view.setImageAlpha(0xff);
        } else {
            view.setImageAlpha(0x4c);
        }
    }

    /**
     * Reports an impression only if this post's id is still waiting in the helper's postIds.
     */
    public void onIMP() {
        if (mIMPHelper != null && mIMPHelper.postIds.size() > 0 ) {
            long id = mNewsFeedModel.newsfeedPostId;
            if (mIMPHelper.postIds.contains(id)) {
                AnalyticsTracker.getInstance().trackEvent(mContext, GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPNEWSFEED.getGaTagName(),
                        "CityID:" + NorviTixApplication.getInstance().getSettingManager().getRegionId() +
                                "; PostId:" + id + "; Type:" + mNewsFeedModel.type + "; Sr:" + mIMPHelper.getSr());
                // Removing the id makes the report fire once per post, not on every rebind.
                mIMPHelper.postIds.remove(id);
            }
        }
    }
    public void setIMPHelper(ImpHelper impHelper) {
        this.mIMPHelper = impHelper;
    }

    /**
     * Like summary is shown only with a model and a positive like count on the post; otherwise the
     * line is hidden.
     */
    private void updateLikeListing(final ReviewInfoViewHolder viewHolder, final NewsFeedPostModel newsFeedPostModel) {
        if(mNewsFeedModel != null && newsFeedPostModel != null && newsFeedPostModel.likeCount > 0){
            viewHolder.mNumberOfLike.setVisibility(View.VISIBLE);
            mFragment.setupLikeString(mNewsFeedModel.followingLikedUsers, mNewsFeedModel.likeCount, mNewsFeedModel, viewHolder.itemView.getContext(), viewHolder.mNumberOfLike, 0);
        } else {
            viewHolder.mNumberOfLike.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the comment preview from scratch on each call: one server comment, then any
     * comments posted here, plus an optional "view all" link.
     */
    private void updateReviewComment(ReviewInfoViewHolder viewHolder, final NewsFeedPostModel newsFeedPostModel) {
        viewHolder.mReviewCommentContainer.removeAllViews();
        viewHolder.mViewAllComment.setVisibility(View.GONE);
        // The comment button and the view-all link share one listener that tags the clicked view
        // with the review before opening the comments.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(newsFeedPostModel.review);
                gotoCommentsClickListener.onClick(v);
            }
        };
        viewHolder.mComment.setOnClickListener(onClickListener);
        // With no comments, only the comment button is wired and the preview stays empty.
        if(newsFeedPostModel == null || newsFeedPostModel.review == null || newsFeedPostModel.review.reviewComments == null || newsFeedPostModel.review.reviewComments.isEmpty()){
            return;
        }
        // The first comment is shown only when the list holds comments not posted here; otherwise
        // the posted ones alone are shown.
        if(newsFeedPostModel.review.reviewComments.size() != newsFeedPostModel.review.newPostedreviewComments.size()){
            CommentModel commentModel = newsFeedPostModel.review.reviewComments.get(0);
            if(commentModel != null){
                setupCommentText(viewHolder,newsFeedPostModel,commentModel);
            }
        }
        // Comments posted on this card are appended after the first comment, in posting order.
        if(mNewsFeedModel.hasPosted && newsFeedPostModel.review.newPostedreviewComments != null){
            for(CommentModel commentModel : newsFeedPostModel.review.newPostedreviewComments){
                if(commentModel != null){
                    setupCommentText(viewHolder,newsFeedPostModel,commentModel);
                }
            }
        }
        viewHolder.mViewAllComment.setOnClickListener(onClickListener);
        // "View all" appears only when more than one comment did not come from this card. Example:
        // 5 comments with 1 posted here gives 4, so the link shows the total 5; 2 comments with 1
        // posted here gives 1 and no link.
        if(newsFeedPostModel.review.reviewComments.size() - newsFeedPostModel.review.newPostedreviewComments.size() > 1){
            viewHolder.mViewAllComment.setText(viewHolder.context.getString(R.string.newsfeed_viewComments
            ,newsFeedPostModel.review.reviewComments.size()));
            viewHolder.mViewAllComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one comment line reading "username body" to the container, then, after its first
     * layout, cuts it to two lines and attaches profile and comment links.
     */
    private void setupCommentText(final ReviewInfoViewHolder viewHolder, final NewsFeedPostModel newsFeedPostModel, final CommentModel commentModel) {
        String userName = "";
        if(commentModel != null && commentModel.user != null && commentModel.user.username != null){
            userName = commentModel.user.username;
        }
        String detailInfo = commentModel != null && commentModel.body != null ? commentModel.body : "";
        String name = userName;
        // The username always comes first, so its span runs from 0 to its length.
        final String comment = name + " " + detailInfo;
        final TextView reviewComment = new TextView(viewHolder.itemView.getContext());
        TextViewCompat.setTextAppearance(reviewComment, R.style.fee_item_text_appearance);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        reviewComment.setMovementMethod(LinkMovementMethod.getInstance());
        reviewComment.setText(comment);
        viewHolder.mReviewCommentContainer.addView(reviewComment, layoutParams);
        final String finalusername = userName;
        // Line count is only known after layout, so spans are applied in a global-layout callback
        // that unregisters itself after running.
        reviewComment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!mFragment.isActive()) {
                    return;
                }

                // API 16 and above use removeOnGlobalLayoutListener; older versions use the older
                // name.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    reviewComment.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    reviewComment.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                SpannableString spannableString = new SpannableString(comment);
                int lineCount = reviewComment.getLineCount();
                int clickableChatIndex = -1;
                // Longer than two lines: cut the text and append a "see all" link
                if(lineCount > 2 && reviewComment.getLayout() != null){
                    spannableString = new SpannableString(comment.substring(0,Math.max(finalusername.length(), reviewComment.getLayout().getLineEnd(1)
                        - 5 - viewHolder.context.getString(R.string.button_see_all).length())) + "..." + viewHolder.context.getString(R.string.button_see_all));
                    clickableChatIndex = (comment.substring(0,Math.max(finalusername.length(), reviewComment.getLayout().getLineEnd(1)
                        - 5 - viewHolder.context.getString(R.string.button_see_all).length())) + "...").length();
                    // The see-all label covers the last label-length characters and opens the
                    // comments, tagging the view with the review and the comment id.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            widget.setTag(newsFeedPostModel.review);
                            widget.setTag(R.id.newsfeed_button_like,commentModel.commentId);
                            gotoCommentsClickListener.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                                    viewHolder.itemView.getResources().getDisplayMetrics()));
                            ds.setColor(viewHolder.itemView.getResources().getColor(R.color.combo_sticky_headers_adapter_color_00bd));
                            ds.setUnderlineText(false);
                        }
                    }, spannableString.length() - viewHolder.context.getString(R.string.button_see_all).length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if(finalusername.length() >= spannableString.length()){
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if(commentModel != null && commentModel.user != null){
                                ActivityHelper.goToProfile(viewHolder.itemView.getContext(), commentModel.user.ssoUserId, "");
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                                    viewHolder.itemView.getResources().getDisplayMetrics()));
                            ds.setColor(viewHolder.itemView.getResources().getColor(R.color.newsfeed_like_string_delegate_color));
                            ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            ds.setUnderlineText(false);
                        }
                    },0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    // Username span: bold in the link colour, opening that user's profile by
                    // ssoUserId.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if(commentModel != null && commentModel.user != null){
                                ActivityHelper.goToProfile(viewHolder.itemView.getContext(), commentModel.user.ssoUserId, "");
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                                    viewHolder.itemView.getResources().getDisplayMetrics()));
                            ds.setColor(viewHolder.itemView.getResources().getColor(R.color.newsfeed_like_string_delegate_color));
                            ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            ds.setUnderlineText(false);
                        }
                    },0, finalusername.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Body span runs from the end of the username to the "..." when truncated, or
                    // to the end otherwise, and opens the comments at this comment.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            widget.setTag(newsFeedPostModel.review);
                            widget.setTag(R.id.newsfeed_button_like,commentModel.commentId);
                            gotoCommentsClickListener.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                                    viewHolder.itemView.getResources().getDisplayMetrics()));
                            ds.setColor(viewHolder.itemView.getResources().getColor(R.color.newsfeed_like_string_delegate_color));
                            ds.setUnderlineText(false);
                        }
                    }, finalusername.length(), clickableChatIndex == -1 ? spannableString.length() : clickableChatIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                reviewComment.setText(spannableString);
            }
        });
    }

    /**
     * Looks up every view once and wires the behaviour that does not depend on the bound card:
     * pager counter, comment field limits, draft saving, keyboard actions and avatar tap.
     */
    public class ReviewInfoViewHolder extends NorviTixRecyclerViewHolder {

        private Context context;
        private final NewsFeedPoiNoticeItem.PhotosPagerAdapter mPagerAdapter;

        private final NetworkImageView avatarImg;
        private final TextView userName;
        private final TextView time;
        private final TextView reviewTitle;
        private final ReadMoreTextView reviewContent;
        private final View poiInfoLayout;
        private final TextView poiName;
        private final TextView poiDec;

        private final View reviewInfoLayout;
        private final View photosLayout;
        private final View noPhotosSeparate;
        private final ViewPager mPhotosViewPager;
        private final CirclePageIndicator mCirclePageIndicator;
        private final TextView mCounter;
        private final LinearLayout mReviewCommentContainer;
        private final TextView mViewAllComment;
        private final TextView mNumberOfLike;
        private final LikeButton mLike;
        private final View mShare;
        private final View mComment;

        private final EditText mEditComment;
        private final NetworkImageView mUserAvatar;
        /**
         * Focus target used to pull focus away from the comment field after posting.
         */
        private final EditText mGhost;
        private final ImageView mPost;
        private final View mPostCommentContainer;
        /**
         * Wrappers expose margin and width as properties so ObjectAnimator can animate them by
         * name.
         */
        NewsFeedUploadPhotoViewItem.ViewWrapper mUserAvatarWrapper;
        NewsFeedUploadPhotoViewItem.ViewWrapper mEditCommentWrapper;
        NewsFeedUploadPhotoViewItem.ViewWrapper mPostWrapper;

        private final AnimationSwitch poiBookmarkImg;
        private final TextView poiBookmarkCount;

        public ReviewInfoViewHolder(final View view){
            super(view);
            context = view.getContext();
            avatarImg = (NetworkImageView) view.findViewById(R.id.avatar_img);
            userName = (TextView) view.findViewById(R.id.user_name);
            time = (TextView) view.findViewById(R.id.time);
            reviewTitle = (TextView) view.findViewById(R.id.review_title);
            reviewContent = (ReadMoreTextView) view.findViewById(R.id.review_content);
            poiInfoLayout = view.findViewById(R.id.poi_info_layout);
            poiBookmarkImg = (AnimationSwitch) view.findViewById(R.id.poi_bookmark_img);
            poiBookmarkCount = (TextView) view.findViewById(R.id.poi_bookmark_count);
            poiName = (TextView) view.findViewById(R.id.poi_name);
            poiDec = (TextView) view.findViewById(R.id.poi_dec);
            reviewInfoLayout = view.findViewById(R.id.reviewInfoLayout);
            mNumberOfLike = (TextView) itemView.findViewById(R.id.numberOfLike);
            mCounter = (TextView) itemView.findViewById(R.id.counter);
            mViewAllComment = (TextView) itemView.findViewById(R.id.viewAllComment);
            mLike = (LikeButton) itemView.findViewById(R.id.likeBar);
            mEditComment = (EditText) itemView.findViewById(R.id.editComment);
            mUserAvatar = (NetworkImageView) itemView.findViewById(R.id.user_avatar);
            mGhost = (EditText) itemView.findViewById(R.id.ghost);
            mPost = (ImageView) itemView.findViewById(R.id.post);
            mShare = itemView.findViewById(R.id.share);
            mComment = itemView.findViewById(R.id.commentBar);
            mPostCommentContainer = itemView.findViewById(R.id.post_comment_container);
            mCirclePageIndicator = (CirclePageIndicator) itemView.findViewById(R.id.indicator);
            mPhotosViewPager = (ViewPager)itemView.findViewById(R.id.photosViewPager);
            mReviewCommentContainer = (LinearLayout) itemView.findViewById(R.id.reviewCommentContainer);
            // Pager height equals screen width, so photo pages are square.
            mPhotosViewPager.getLayoutParams().height = CommonUtils.getScreenWidth(itemView.getContext());
            mPhotosViewPager.requestLayout();
            mPagerAdapter = new NewsFeedPoiNoticeItem.PhotosPagerAdapter(itemView.getContext());
            mPhotosViewPager.setAdapter(mPagerAdapter);
            mCirclePageIndicator.setViewPager(mPhotosViewPager);
            photosLayout = view.findViewById(R.id.photoslayout);
            noPhotosSeparate = view.findViewById(R.id.no_photo_separate);
            mUserAvatarWrapper = new NewsFeedUploadPhotoViewItem.ViewWrapper(mUserAvatar);
            mEditCommentWrapper = new NewsFeedUploadPhotoViewItem.ViewWrapper(mEditComment);
            mPostWrapper = new NewsFeedUploadPhotoViewItem.ViewWrapper(mPost);
            mPhotosViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Counter shows the 1-based page over the adapter's count, for example "2/4".
                    mCounter.setText((position + 1) + "/" + mPhotosViewPager.getAdapter().getCount());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Field grows to at most six text lines; each line is descent minus ascent of the
            // field's font.
            mEditComment.setMaxHeight((int) ((mEditComment.getPaint().getFontMetrics().descent -
                    mEditComment.getPaint().getFontMetrics().ascent) * 6));
            mEditComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Post button is enabled only while the text has a non-blank character.
                    setupBtnStatus(mPost, s.toString().trim().length() > 0);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Draft is stored on the model from the tag set at bind time, so it survives
                    // scrolling and rebinding.
                    if (mEditComment.getTag() instanceof NewsfeedRootModel.NewsFeedModel) {
                        ((NewsfeedRootModel.NewsFeedModel) mEditComment.getTag()).savedInputComment = s.toString();
                    }
                }
            });

            mEditComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard's done action acts as a post click and then hides the keyboard.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        mPost.performClick();
                        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        return true;
                    }
                    return false;
                }
            });

            // The same drawable serves as placeholder and error image for the current user's
            // avatar.
            Drawable placeholder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.news_feed_find_friends_view_item_get_drawable);
            mUserAvatar.setPlaceholderDrawable(placeholder);
            mUserAvatar.setErrorDrawable(placeholder);

            // Tapping the avatar focuses the field, which triggers the expand animation, and opens
            // the keyboard.
            mUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditComment.requestFocus();
                    final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(mEditComment, 0);
                    }
                }
            });
        }
    }
}
