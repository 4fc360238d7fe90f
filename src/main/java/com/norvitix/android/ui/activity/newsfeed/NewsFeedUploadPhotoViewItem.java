/*
 * Binds one newsfeed row: a pager of photos taken from the posts in the row's model, a subject
 * line, a time, a like summary, the latest comments, a share button and an inline comment box.
 * onBindViewHolder fills the holder on each bind and tags key views with the model. Listeners
 * built in the holder constructor, in onPageSelected and in the post request callbacks read those
 * tags back, so they act on whichever model the recycled holder shows now. Pages skip posts
 * without a photo, so toPostIndex turns a page number into a post index before likes, comments,
 * sharing or posting read newsfeedPostItems. The draft, the posting flag and the shown flag live
 * on the model, so they survive rebinding, and type 20 rows also fill a POI block with bookmark
 * and order controls.
 */
package com.norvitix.android.ui.activity.newsfeed;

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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.NotificationManager;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.models.PhotoModel;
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
import com.norvitix.android.ui.activity.widget.LikeButton;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ImpHelper;
import unnamed.CommonUtils;
import unnamed.DateTimeUtils;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.network.models.PhotoComment;

/**
 * Keeps one NewsFeedModel for its whole life, while the holder it binds can be reused for other
 * rows. That is why the async code compares the holder's tags with the model before it touches any
 * view.
 */
public class NewsFeedUploadPhotoViewItem extends NorviTixRecyclerViewItem<NewsFeedUploadPhotoViewItem.NewFeedUploadPhotoViewHolder> implements NewsFeedPostBtnHandler {
    private NewsFeedFragment mFragment;
    private NewsfeedRootModel.NewsFeedModel mNewsFeedModel;
    private NewsFeedUploadPhotoOnClickListener mNewsFeedUploadPhotoOnClickListener;
    /**
     * Width of the comment box while collapsed: screen width less 72dp. mMaxWidth is the expanded
     * width, screen width less 63dp. Focusing the box widens it by 9dp while the avatar slides
     * 46dp left and the post button grows to 25dp.
     */
    private int mMinWidth;
    private int mMaxWidth;
    /**
     * Set through setIMPHelper; while it is null, onIMP tracks nothing.
     */
    private ImpHelper mIMPHelper;
    /**
     * Taken from the item view on each bind, before onIMP passes it to the analytics tracker.
     */
    private Context mContext;

    public NewsFeedUploadPhotoViewItem(NewsFeedFragment fragment, NewsfeedRootModel.NewsFeedModel model, NewsFeedUploadPhotoOnClickListener onClickListener) {
        this.mFragment = fragment;
        this.mNewsFeedModel = model;
        this.mNewsFeedUploadPhotoOnClickListener = onClickListener;
        // For a screen 1080px wide at density 3, 72dp is 216px and 63dp is 189px. That gives
        // mMinWidth 864 and mMaxWidth 891; the casts drop any fraction of a pixel.
        int screenWidth = CommonUtils.getScreenWidth(fragment.getContext());
        mMinWidth = screenWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, mFragment.getResources().getDisplayMetrics());
        mMaxWidth = screenWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 63, mFragment.getResources().getDisplayMetrics());
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_newsfeed_upload_photo;
    }

    @Override
    protected NewFeedUploadPhotoViewHolder onCreateViewHolder(View view) {
        return new NewFeedUploadPhotoViewHolder(view);
    }

    /**
     * Maps a pager page to its index in newsfeedPostItems, since pages skip posts without a photo.
     * Returns page itself when no such post exists.
     */
    private static int toPostIndex(NewsfeedRootModel.NewsFeedModel model, int page) {
        // A null list falls through to the final return, so the page number comes back unchanged.
        if (model.newsfeedPostItems != null) {
            int remaining = page;
            for (int i = 0; i < model.newsfeedPostItems.size(); i++) {
                NewsFeedPostModel post = model.newsfeedPostItems.get(i);
                // remaining is decremented only for posts with a photo, because && stops before
                // remaining-- otherwise, and the post-decrement compares the old value. Example:
                // posts [A with photo, B without, C with photo] and page 1. At A, 1 == 0 fails and
                // remaining becomes 0. B is skipped. At C, 0 == 0, so index 2 is returned.
                if (post != null && post.photo != null && remaining-- == 0) {
                    return i;
                }
            }
        }
        // Also reached when page is not below the number of photo posts, so callers that index the
        // list with the result must still check it against the list size.
        return page;
    }

    /**
     * Shows the like summary for the post at position, which is a post index and not a page. The
     * view is hidden when the post or its photo is missing or has no likes. position must lie
     * within newsfeedPostItems, because only null or empty lists are checked.
     */
    private void updateLikeListing(TextView textView, NewsfeedRootModel.NewsFeedModel model, int position) {
        if (model == null || model.newsfeedPostItems == null || model.newsfeedPostItems.isEmpty()) {
            return;
        }
        NewsFeedPostModel newsFeedPostModel = model.newsfeedPostItems.get(position);
        if (newsFeedPostModel != null && newsFeedPostModel.photo != null && newsFeedPostModel.photo.getLikeCount() > 0) {
            textView.setVisibility(View.VISIBLE);
            // The fragment writes the text from the following users who liked the photo, the total
            // count and the position.
            mFragment.setupLikeString(newsFeedPostModel.followingLikedUsers, newsFeedPostModel.photo.getLikeCount(), model, textView.getContext(), textView, position);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the comment preview for the post at position. The container is cleared and the
     * comments link hidden first, so nothing from the previous post or a recycled row stays when
     * this post has no comments.
     */
    private void updateReviewComment(LinearLayout reviewCommentContainer, TextView textView, final View commentView, NewsfeedRootModel.NewsFeedModel model, int position) {
        if (model == null || model.newsfeedPostItems == null || model.newsfeedPostItems.isEmpty()) {
            return;
        }
        final NewsFeedPostModel newsFeedPostModel = model.newsfeedPostItems.get(position);
        reviewCommentContainer.removeAllViews();
        textView.setVisibility(View.GONE);
        // Tapping the comment button or the comments link calls onCommentClick with id 0. A tapped
        // comment span in setupCommentText passes that comment's own id instead.
        View.OnClickListener commentClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNewsFeedUploadPhotoOnClickListener != null && newsFeedPostModel != null) {
                    mNewsFeedUploadPhotoOnClickListener.onCommentClick(newsFeedPostModel.photo, 0);
                }
            }
        };
        commentView.setOnClickListener(commentClick);
        if (newsFeedPostModel != null && newsFeedPostModel.photo != null) {
            // Server comments exist: only the first of them is shown, then the comments posted
            // from this row when hasPosted is set.
            if (newsFeedPostModel.photo.getPhotoComments() != null && !newsFeedPostModel.photo.getPhotoComments().isEmpty()) {
                PhotoComment photoComment = newsFeedPostModel.photo.getPhotoComments().get(0);
                if (photoComment != null) {
                    setupCommentText(reviewCommentContainer, newsFeedPostModel, photoComment);
                }
                // hasPosted is set only after a successful post in postAnPhotoComment, and
                // commentModels holds the comments that call appended.
                if (model.hasPosted) {
                    for (CommentModel comment : newsFeedPostModel.photo.getCommentModels()) {
                        if (comment != null) {
                            setupCommentText(reviewCommentContainer, newsFeedPostModel, comment.toPhotoComment());
                        }
                    }
                }
                textView.setOnClickListener(commentClick);
                // The link appears only when there is more than one photo comment. Its count adds
                // getCommentCount() to the number of locally added comments, so 5 and 2 give 7.
                if (newsFeedPostModel.photo.getPhotoComments().size() > 1) {
                    textView.setText(String.format(textView.getResources().getString(R.string.newsfeed_viewComments), newsFeedPostModel.photo.getCommentCount() + newsFeedPostModel.photo.getCommentModels().size()));
                    textView.setVisibility(View.VISIBLE);
                }
            } else if (!newsFeedPostModel.photo.getCommentModels().isEmpty()) {
                if (model.hasPosted) {
                    for (CommentModel comment : newsFeedPostModel.photo.getCommentModels()) {
                        if (comment != null) {
                            setupCommentText(reviewCommentContainer, newsFeedPostModel, comment.toPhotoComment());
                        }
                    }
                }
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends one comment as a new TextView holding the username, a space and the body, with null
     * parts treated as empty text. The plain text is set first so the view can be laid out and
     * measured. Spans and truncation are added once layout is done.
     */
    private void setupCommentText(final LinearLayout reviewCommentContainer, final NewsFeedPostModel newsFeedPostModel, final PhotoComment photoComment) {
        String username;
        if (photoComment != null && photoComment.user != null && photoComment.user.username != null) {
            username = photoComment.user.username;
        } else {
            username = "";
        }
        final String userName = username;
        String reviewCommentStr = userName + " " + (photoComment != null && photoComment.body != null ? photoComment.body : "");
        final String comment = reviewCommentStr;
        final TextView reviewComment = new TextView(reviewCommentContainer.getContext());
        TextViewCompat.setTextAppearance(reviewComment, R.style.NewsFeedTextViewNormalStyle);
        // Full width and wrapped height; the two-line limit below caps the height.
        ViewGroup.MarginLayoutParams vlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        reviewComment.setMaxLines(2);
        // LinkMovementMethod is what lets the ClickableSpans added later receive taps.
        reviewComment.setMovementMethod(LinkMovementMethod.getInstance());
        reviewComment.setLineSpacing(0, 1.2f);
        reviewComment.setText(comment);
        reviewCommentContainer.addView(reviewComment, vlp);
        // Line counts are only known after layout, so truncation and spans are applied in a global
        // layout listener that removes itself.
        reviewComment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A zero size means the view has not been laid out yet. The listener stays
                // registered and tries again on the next layout pass.
                if (reviewComment.getWidth() <= 0 || reviewComment.getHeight() <= 0) {
                    return;
                }

                // The listener is removed before the isActive check, so its body runs at most once
                // even when the fragment is no longer active. removeOnGlobalLayoutListener needs
                // API 16; the older method name covers earlier releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    reviewComment.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    reviewComment.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                if (!mFragment.isActive()) {
                    return;
                }

                SpannableString reviewComStr;
                // Text that wraps past two lines is cut so the "see all" label fits on line two.
                // If line two ends at offset 60 and the label has 7 characters, the first 48
                // characters are kept, then "..." and the label. Math.max keeps the cut at 0 or
                // more when the lines are very short.
                if (reviewComment.getLineCount() > 2 && reviewComment.getLayout() != null) {
                    String newsfeedViewAllCommentStr = viewHolder.itemView.getResources().getString(R.string.button_see_all);
                    reviewComStr = new SpannableString(comment.substring(0, Math.max(0, reviewComment.getLayout().getLineEnd(1) - 5 - newsfeedViewAllCommentStr.length())) + "..." + newsfeedViewAllCommentStr);
                } else {
                    reviewComStr = new SpannableString(comment);
                }
                // The plain text is always longer than the username because of the space, so this
                // branch is reached only when truncation cut into the name. Then the whole string
                // becomes one profile link. Otherwise the name links to the profile and the rest
                // opens the comment.
                if (userName.length() >= reviewComStr.length()) {
                    reviewComStr.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                            if (photoComment != null && photoComment.user != null) {
                                // Opens the commenter's profile by SSO user id, and only when the
                                // comment has a user.
                                ActivityHelper.goToProfile(reviewCommentContainer.getContext(), photoComment.user.getSsoUserId(), "");
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // 14sp converted to pixels and truncated to int, drawn red and bold
                            // with no underline. The name span in the other branch uses the same
                            // look.
                            ds.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, reviewCommentContainer.getResources().getDisplayMetrics()));
                            ds.setColor(reviewCommentContainer.getResources().getColor(R.color.red));
                            ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            ds.setUnderlineText(false);
                        }
                    }, 0, reviewComStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    reviewComStr.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                            if (photoComment != null && photoComment.user != null) {
                                ActivityHelper.goToProfile(reviewCommentContainer.getContext(), photoComment.user.getSsoUserId(), "");
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, reviewCommentContainer.getResources().getDisplayMetrics()));
                            ds.setColor(reviewCommentContainer.getResources().getColor(R.color.red));
                            ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            ds.setUnderlineText(false);
                        }
                    }, 0, userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    // The rest of the text, starting with the separating space, passes this
                    // comment's id to onCommentClick, or 0 when the comment is null. It is drawn
                    // red but not bold.
                    reviewComStr.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (mNewsFeedUploadPhotoOnClickListener != null && newsFeedPostModel != null) {
                                mNewsFeedUploadPhotoOnClickListener.onCommentClick(newsFeedPostModel.photo, photoComment != null ? photoComment.getPhotoCommentId() : 0);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, reviewCommentContainer.getResources().getDisplayMetrics()));
                            ds.setColor(reviewCommentContainer.getResources().getColor(R.color.red));
                            ds.setUnderlineText(false);
                        }
                    }, userName.length(), reviewComStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // The spanned, possibly shortened text replaces the plain text set before layout.
                reviewComment.setText(reviewComStr);
            }
        });
    }

    /**
     * Reveals the comment box with a 300ms fade-in while it moves down from 30dp above its place.
     * It then records hasShownPostComment on the model tagged on the pager, so later binds keep
     * the box visible. Holders of another type, or holders without a tagged model, are ignored.
     */
    @Override
    public void show(NorviTixRecyclerViewHolder holder) {
        NewFeedUploadPhotoViewHolder uploadPhotoViewHolder = holder instanceof NewFeedUploadPhotoViewHolder ? (NewFeedUploadPhotoViewHolder) holder : null;
        if (uploadPhotoViewHolder == null) {
            return;
        }
        NewsfeedRootModel.NewsFeedModel model = (uploadPhotoViewHolder.mPhotosViewPager.getTag() instanceof NewsfeedRootModel.NewsFeedModel) ? (NewsfeedRootModel.NewsFeedModel) uploadPhotoViewHolder.mPhotosViewPager.getTag() : null;
        if (model == null) {
            return;
        }
        uploadPhotoViewHolder.mPostCommentContainer.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(uploadPhotoViewHolder.mPostCommentContainer, "alpha", 0, 1),
                ObjectAnimator.ofFloat(uploadPhotoViewHolder.mPostCommentContainer, "translationY", -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                        uploadPhotoViewHolder.mPostCommentContainer.getResources().getDisplayMetrics()), 0)
        );
        animatorSet.setDuration(300).start();
        model.hasShownPostComment = true;
    }

    /**
     * Reports the flag that show wrote for the model tagged on this holder's pager. Returns false
     * when the holder type or the tag does not match.
     */
    @Override
    public boolean hasShown(NorviTixRecyclerViewHolder holder) {
        NewFeedUploadPhotoViewHolder uploadPhotoViewHolder = holder instanceof NewFeedUploadPhotoViewHolder ? (NewFeedUploadPhotoViewHolder) holder : null;
        if (uploadPhotoViewHolder == null) {
            return false;
        }
        NewsfeedRootModel.NewsFeedModel model = (uploadPhotoViewHolder.mPhotosViewPager.getTag() instanceof NewsfeedRootModel.NewsFeedModel) ? (NewsfeedRootModel.NewsFeedModel) uploadPhotoViewHolder.mPhotosViewPager.getTag() : null;
        return model != null && model.hasShownPostComment;
    }

    /**
     * Looks up the row's views once and sets listeners that stay for the holder's whole life.
     * Holders are reused across rows, so these listeners find their model through view tags set in
     * onBindViewHolder instead of holding one.
     */
    class NewFeedUploadPhotoViewHolder extends NorviTixRecyclerViewHolder {
        TextView mSubject;
        TextView mTime;
        TextView mArticleName;
        TextView mArticleContent;
        TextView mNumberOfLike;
        TextView mCounter;
        TextView mViewAllComment;
        NetworkImageView mIcon;
        NetworkImageView mUserAvatar;
        LikeButton mLike;
        EditText mEditComment;
        EditText mGhost;
        ImageView mPost;
        View mShare;
        View typeView;
        View mComment;
        View mPostCommentContainer;
        CirclePageIndicator mCirclePageIndicator;
        ViewPager mPhotosViewPager;
        LinearLayout mReviewCommentContainer;
        /**
         * These wrappers let ObjectAnimator animate the avatar's left margin, the box width and
         * the post button width by property name.
         */
        ViewWrapper mUserAvatarWrapper;
        ViewWrapper mEditCommentWrapper;
        ViewWrapper mPostWrapper;
        /**
         * Reused across binds; onBindViewHolder replaces its data and its click listener.
         */
        NewsFeedPoiNoticeItem.PhotosPagerAdapter mPagerAdapter;
        /**
         * Kept so selectedPhotoPosition can call onPageSelected directly.
         */
        ViewPager.OnPageChangeListener mOnPageChangeListener;

        NewFeedUploadPhotoViewHolder(View v) {
            super(v);
            this.mSubject = (TextView) v.findViewById(R.id.new_feed_subject);
            this.mTime = (TextView) v.findViewById(com.facebook.R.id.time);
            this.mArticleName = (TextView) v.findViewById(R.id.txtv_title);
            this.mArticleContent = (TextView) v.findViewById(R.id.txtv_name);
            this.mNumberOfLike = (TextView) v.findViewById(R.id.new_feed_like_count);
            this.mCounter = (TextView) v.findViewById(R.id.counter_text_view);
            this.mViewAllComment = (TextView) v.findViewById(R.id.review_detail_viewAllComment);
            this.mIcon = (NetworkImageView) v.findViewById(com.facebook.R.id.icon);
            this.mUserAvatar = (NetworkImageView) v.findViewById(R.id.new_feed_user_avatar);
            this.mLike = (LikeButton) v.findViewById(R.id.like_icon);
            this.mEditComment = (EditText) v.findViewById(R.id.editComment);
            // Caps the box at six text lines. Line height is font descent minus ascent, and ascent
            // is negative. For example, descent 8 and ascent -30 give 38 × 6 = 228 pixels.
            this.mEditComment.setMaxHeight((int) ((mEditComment.getPaint().getFontMetrics().descent - mEditComment.getPaint().getFontMetrics().ascent) * 6));
            // Saves each edit as the draft on the model tagged on the box, so text typed into a
            // recycled holder goes to the row it shows now. The setText calls elsewhere in this
            // class also pass through here.
            this.mEditComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (mEditComment.getTag() instanceof NewsfeedRootModel.NewsFeedModel) {
                        ((NewsfeedRootModel.NewsFeedModel) mEditComment.getTag()).savedInputComment = editable.toString();
                    }
                }
            });
            this.mGhost = (EditText) v.findViewById(R.id.new_feed_ghost);
            this.mPost = (ImageView) v.findViewById(R.id.txtv_post);
            this.mShare = v.findViewById(R.id.imgBtn_share);
            this.mComment = v.findViewById(R.id.imgBtn_comment);
            this.mPostCommentContainer = v.findViewById(R.id.imgBtn_comment_container);
            this.mCirclePageIndicator = (CirclePageIndicator) v.findViewById(R.id.pager_indicator);
            this.mPhotosViewPager = (ViewPager) v.findViewById(R.id.new_feed_photos_view_pager);
            this.mReviewCommentContainer = (LinearLayout) v.findViewById(R.id.review_detail_comment_container);
            this.mUserAvatarWrapper = new ViewWrapper(mUserAvatar);
            this.mEditCommentWrapper = new ViewWrapper(mEditComment);
            this.mPostWrapper = new ViewWrapper(mPost);
            // Makes the pager square by setting its height to the screen width; requestLayout
            // applies the changed params.
            this.mPhotosViewPager.getLayoutParams().height = CommonUtils.getScreenWidth(v.getContext());
            this.mPhotosViewPager.requestLayout();
            mPagerAdapter = new NewsFeedPoiNoticeItem.PhotosPagerAdapter(v.getContext());
            mPhotosViewPager.setAdapter(mPagerAdapter);
            this.mCirclePageIndicator.setViewPager(mPhotosViewPager);
            mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                // Rebinds the per-photo parts of the row for page i. Share is hidden first and
                // shown again only when the page's post has a large share message. The counter
                // shows, for example, "2/5". Likes, comments and the like button's tags then
                // switch to the post behind the page.
                @Override
                public void onPageSelected(int i) {
                    mShare.setVisibility(View.GONE);
                    mCounter.setText((i + 1) + "/" + mPhotosViewPager.getAdapter().getCount());
                    if (mPhotosViewPager.getTag() instanceof NewsfeedRootModel.NewsFeedModel) {
                        NewsfeedRootModel.NewsFeedModel model = (NewsfeedRootModel.NewsFeedModel) mPhotosViewPager.getTag();
                        // Pages whose post is not in newsfeedPostItems keep the previous like and
                        // comment state.
                        int post = toPostIndex(model, i);
                        if (model.newsfeedPostItems != null && post < model.newsfeedPostItems.size()) {
                            NewsFeedPostModel newsFeedPostModel = model.newsfeedPostItems.get(post);
                            updateLikeListing(mNumberOfLike, model, post);
                            updateReviewComment(mReviewCommentContainer, mViewAllComment, mComment, model, post);
                            if (newsFeedPostModel != null) {
                                if (newsFeedPostModel.photo != null && newsFeedPostModel.photo.getShareMessages() != null && !TextUtils.isEmpty(newsFeedPostModel.photo.getShareMessages().large)) {
                                    mShare.setVisibility(View.VISIBLE);
                                }
                                if (newsFeedPostModel.photo != null) {
                                    if (newsFeedPostModel.photo.isLiked()) {
                                        mLike.like(false);
                                    } else {
                                        mLike.unlike();
                                    }
                                } else {
                                    mLike.unlike();
                                }
                                // The like button's tags now point at this page's post and photo,
                                // so the next like tap acts on the photo being shown.
                                mLike.setTag(R.id.like_icon_post, newsFeedPostModel);
                                mLike.setTag(R.id.like_icon_photo, newsFeedPostModel.photo);
                            } else {
                                mLike.unlike();
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            };
            mPhotosViewPager.addOnPageChangeListener(mOnPageChangeListener);
            this.typeView = v.findViewById(R.id.newsfeed_type);
            // The post button is enabled only while the trimmed text is not empty, so a box
            // holding only spaces keeps it disabled.
            this.mEditComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    setupBtnStatus(mPost, charSequence.toString().trim().length() > 0);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            this.mEditComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int g, KeyEvent keyEvent) {
                    // Done on the keyboard acts as a tap on the post button, whose listener still
                    // ignores blank text. The keyboard is then hidden and the action is reported
                    // as handled.
                    if (g == EditorInfo.IME_ACTION_DONE) {
                        mPost.performClick();
                        InputMethodManager inputMethodManager = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                        }
                        return true;
                    }
                    return false;
                }
            });

            // The same default avatar covers both loading and a failed load.
            Drawable defaultAvatarDrawable = ContextCompat.getDrawable(v.getContext(), R.drawable.ic_defaultavp);
            mUserAvatar.setPlaceholderDrawable(defaultAvatarDrawable);
            mUserAvatar.setErrorDrawable(defaultAvatarDrawable);

            // Tapping the avatar focuses the box, which starts the expand animation in
            // updateCommentPosting's focus listener, and asks for the keyboard.
            mUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mEditComment.requestFocus();
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(mEditComment, 0);
                    }
                }
            });
        }
    }

    /**
     * Puts the comment box into its collapsed state for a fresh bind, restores the model's draft
     * and sets the post and focus listeners for this model. Every property the animations in this
     * class change is set back here, because a recycled holder may still carry those values from
     * another row.
     */
    private void updateCommentPosting(final NewFeedUploadPhotoViewHolder viewHolder, final NewsfeedRootModel.NewsFeedModel newsFeedModel) {
        if (newsFeedModel == null) {
            return;
        }
        viewHolder.mPostCommentContainer.setTranslationX(0);
        viewHolder.mPostCommentContainer.setAlpha(1);
        viewHolder.mEditCommentWrapper.setWidth(mMinWidth);
        viewHolder.mUserAvatarWrapper.setMarginLeft(0);
        viewHolder.mEditComment.setAlpha(1);
        viewHolder.mUserAvatar.setTranslationX(0);
        viewHolder.mUserAvatar.setRotationX(0);
        viewHolder.mUserAvatar.setVisibility(View.VISIBLE);
        viewHolder.mPost.setVisibility(View.GONE);
        // setText runs both text watchers. The draft is written back to the tagged model, with
        // null becoming empty text, and the post button's enabled state follows the restored text.
        // The box must already be tagged with this model, which onBindViewHolder does before
        // calling here.
        viewHolder.mEditComment.setText(newsFeedModel.savedInputComment);
        // Loads the avatar from ProfileStore only when it has a URL; otherwise the placeholder set
        // in the holder stays.
        if (ProfileStore.getAvatarUrl() != null) {
            viewHolder.mUserAvatar.loadImageUrl(ProfileStore.getAvatarUrl());
        }
        viewHolder.mPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = viewHolder.mEditComment.getText().toString();
                // Empty and blank text is ignored here. The post button is also made unclickable
                // when the trimmed text is empty.
                if (comment.trim().length() == 0) {
                    return;
                }
                postAnPhotoComment(viewHolder, newsFeedModel, comment);
            }
        });
        // Gaining focus expands the box with an animation. Losing it collapses the box at once and
        // puts the draft back.
        viewHolder.mEditComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // While the box is focused, the activity calls this listener with a touch
                    // position. Touches outside the post button clear the box's focus as long as
                    // the fragment is active.
                    if (mFragment.getActivity() instanceof NorviTixSuperActivity) {
                        ((NorviTixSuperActivity) mFragment.getActivity()).setOnFocusClearListener(new NorviTixSuperActivity.OnFocusClearListener() {
                            @Override
                            public void onOnFocusClear(float x, float y) {
                                int[] xy = new int[2];
                                viewHolder.mPost.getLocationOnScreen(xy);
                                // touches on the post button keep the focus
                                if (x > xy[0] && x < xy[0] + viewHolder.mPost.getWidth() && y > xy[1] && y < xy[1] + viewHolder.mPost.getHeight()) {
                                    return;
                                }
                                if (mFragment.isActive()) {
                                    viewHolder.mEditComment.clearFocus();
                                }
                            }
                        });
                    }
                    viewHolder.mPost.setVisibility(View.VISIBLE);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // All four animations run together for 300ms. The avatar spins a full turn and
                    // its left margin goes to -46dp so it slides out. The box widens from
                    // mMinWidth to mMaxWidth into that room, and the post button grows from 0 to
                    // 25dp.
                    animatorSet.playTogether(
                            ObjectAnimator.ofFloat(viewHolder.mUserAvatar, "rotation", 0, -360),
                            ObjectAnimator.ofInt(viewHolder.mUserAvatarWrapper, "marginLeft", 0, (int) -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, mFragment.getResources().getDisplayMetrics())),
                            ObjectAnimator.ofInt(viewHolder.mEditCommentWrapper, "width", mMinWidth, mMaxWidth),
                            ObjectAnimator.ofInt(viewHolder.mPostWrapper, "width", 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, mFragment.getResources().getDisplayMetrics()))
                    );
                    animatorSet.setDuration(300).start();
                } else {
                    // Only a visible box is reset; a box hidden by updateCommentPosting is left as
                    // it is.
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
        // The box stays hidden until show has run for this model, and also while a post request is
        // running.
        if (!newsFeedModel.hasShownPostComment || newsFeedModel.isRunning) {
            viewHolder.mPostCommentContainer.setVisibility(View.GONE);
        } else {
            viewHolder.mPostCommentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables or disables the post button. Disabled means not clickable and an image alpha of 76
     * out of 255, about 30 percent opacity.
     */
    private void setupBtnStatus(ImageView imageView, boolean isActive) {
        imageView.setClickable(isActive);
        if (isActive) {
            imageView.setImageAlpha(255);
        } else {
            imageView.setImageAlpha(76);
        }
    }

    /**
     * Brings the comment box back after a post attempt. The text is cleared, the post button
     * disabled and hidden, and focus moved to mGhost. The avatar and box then fade and spin back
     * in over 300ms. Callers cancel the slide-out from postAnPhotoComment first, because
     * translation and alpha are set here directly.
     */
    private void restorePostCommentContainer(final NewFeedUploadPhotoViewHolder viewHolder) {
        // Clearing the text also goes through the draft watcher, so the tagged model's draft
        // becomes empty text. onFailure sets the draft again afterwards.
        viewHolder.mEditComment.setText("");
        setupBtnStatus(viewHolder.mPost, false);
        viewHolder.mPost.setVisibility(View.GONE);
        // Moving focus away from the box can run its focus-loss branch. The steps below come after
        // it, so their avatar and alpha values are the ones left in place.
        viewHolder.mGhost.requestFocus();
        // The avatar stays hidden until the animation starts; the listener below then makes it
        // visible. This keeps it from showing at its end position before it slides in from -46dp.
        viewHolder.mUserAvatar.setVisibility(View.INVISIBLE);
        viewHolder.mPostCommentContainer.setTranslationX(0);
        viewHolder.mPostCommentContainer.setAlpha(1);
        viewHolder.mEditComment.setAlpha(0);
        viewHolder.mEditCommentWrapper.setWidth(mMinWidth);
        viewHolder.mUserAvatarWrapper.setMarginLeft(0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(viewHolder.mEditComment, "alpha", 0, 1),
                ObjectAnimator.ofFloat(viewHolder.mUserAvatar, "translationX", -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, mFragment.getResources()
                        .getDisplayMetrics()), 0),
                ObjectAnimator.ofFloat(viewHolder.mUserAvatar, "rotation", -360, 0)
        );
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                viewHolder.mUserAvatar.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.setDuration(300).start();
    }

    /**
     * Sends text as a comment on the photo of the current page's post. A model with a request
     * already running is ignored, so only one comment per row is in flight at a time. The box
     * slides out to the right while the request runs, and the callbacks restore it.
     */
    private void postAnPhotoComment(final NewFeedUploadPhotoViewHolder viewHolder, final NewsfeedRootModel.NewsFeedModel newsFeedModel, final String text) {
        if (newsFeedModel == null || newsFeedModel.isRunning) {
            return;
        }
        if (newsFeedModel.newsfeedPostItems == null || newsFeedModel.newsfeedPostItems.isEmpty()) {
            return;
        }
        // The comment goes to the photo on the page showing when posting starts. pos is captured
        // now so the refresh after success targets that same post.
        final int pos = toPostIndex(newsFeedModel, viewHolder.mPhotosViewPager.getCurrentItem());
        final NewsFeedPostModel newsFeedPostModel = newsFeedModel.newsfeedPostItems.get(pos);
        if (newsFeedPostModel == null || newsFeedPostModel.photo == null) {
            return;
        }
        final AnimatorSet animatorSet = new AnimatorSet();
        // Fades the box out while moving it right by the screen width less 10dp. At density 3 on a
        // 1080px screen that is 1080 - 30 = 1050 pixels.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(viewHolder.mPostCommentContainer, "alpha", 1, 0),
                ObjectAnimator.ofFloat(viewHolder.mPostCommentContainer, "translationX", 0, CommonUtils.getScreenWidth(mFragment.getContext()) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mFragment.getResources().getDisplayMetrics()))
        );
        animatorSet.setDuration(300).start();
        // The draft is dropped and isRunning is set before the request is sent. A rebind during
        // the request then hides the row and does not bring the text back; a failed post puts
        // it back as the draft.
        newsFeedModel.savedInputComment = null;
        newsFeedModel.isRunning = true;
        IResponseHandler<CommentModel> commentResponse = new IResponseHandler<CommentModel>() {

            @Override
            public void onSuccess(int requestCode, int responseCode, byte[] response, CommentModel responseModel) {
                // A result that arrives after the fragment stopped being active changes no views
                // and adds nothing to the model; only isRunning is cleared.
                if (mFragment.isActive()) {
                    if (responseModel != null && newsFeedPostModel.photo != null && newsFeedPostModel.photo.getCommentModels() != null) {
                        // The new comment is appended to the post's local list and hasPosted is
                        // set, so updateReviewComment now lists it. Its user is filled from
                        // ProfileStore before that refresh reads it through toPhotoComment.
                        newsFeedPostModel.photo.getCommentModels().add(responseModel);
                        newsFeedModel.hasPosted = true;
                        responseModel.user = new ReviewModel.ReviewUserModel();
                        responseModel.user.username = ProfileStore.getUsername();
                        responseModel.user.ssoUserId = ProfileStore.getSsoUserId();
                        // Refreshes only when the holder still shows this model. pos is the post
                        // captured when posting began.
                        if (viewHolder.mEditComment.getTag() == newsFeedModel) {
                            updateReviewComment(viewHolder.mReviewCommentContainer, viewHolder.mViewAllComment, viewHolder.mComment, newsFeedModel, pos);
                        }
                    }
                    // Cancelling the slide-out leaves its values mid-way.
                    // restorePostCommentContainer then explicitly puts translation back to 0 and
                    // alpha back to 1. A holder now bound to another row is left alone.
                    if (viewHolder.mEditComment.getTag() == newsFeedModel) {
                        animatorSet.cancel();
                        restorePostCommentContainer(viewHolder);
                    }
                }
                // Cleared on every outcome, even when the fragment is inactive, so later posts on
                // this row are not blocked.
                newsFeedModel.isRunning = false;
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Exception e, CommentModel errorResponse) {
                // Restores the box only on a holder that still shows this model, as in onSuccess.
                if (mFragment.isActive() && viewHolder.mEditComment.getTag() == newsFeedModel) {
                    animatorSet.cancel();
                    restorePostCommentContainer(viewHolder);
                }
                // The draft is set after restorePostCommentContainer, whose text clear writes an
                // empty draft; setting it earlier would lose the text.
                newsFeedModel.isRunning = false;
                newsFeedModel.savedInputComment = text;
                // The failed text goes back into the box only when the holder still shows this
                // model. Otherwise it waits as the draft, and updateCommentPosting restores it on
                // the next bind.
                if (mFragment.isActive() && viewHolder.mEditComment.getTag() == newsFeedModel) {
                    viewHolder.mEditComment.setText(text);
                }
            }
        };

        NotificationManager.getInstance().postAnComment(
                NorviTixApplication.getInstance().getSettingManager().getRegionId(),
                newsFeedPostModel.photo.getPhotoId(),
                text,
                newsFeedPostModel.photo.getPoiId(),
                0,
                commentResponse,
                mFragment.getClass().toString()
        );
    }

    /**
     * Fills the POI block from the POI of the first post's photo: its name, a district and
     * category subtitle, the bookmark count and switch, and an order button that calls
     * onSubjectClick. Types other than 20 return at once.
     */
    private void setupTypesView(View typeView, int type1) {
        int type = type1;
        if (type != 20) {
            return;
        }
        if (typeView != null && mNewsFeedModel.newsfeedPostItems != null && !mNewsFeedModel.newsfeedPostItems.isEmpty()) {
            typeView.setVisibility(View.VISIBLE);
            NewsFeedPostModel newsFeedPostModel = mNewsFeedModel.newsfeedPostItems.get(0);
            RelativeLayout bookView = (RelativeLayout) typeView.findViewById(R.id.book_btn_id);
            AnimationSwitch bookView_switch = (AnimationSwitch) typeView.findViewById(R.id.id_bookmark_count);
            TextView bookView_count = (TextView) typeView.findViewById(R.id.id_bookmark_count_txt);

            LinearLayout orderView = (LinearLayout) typeView.findViewById(R.id.newsfeed_poi_order_btn_id);
            TextView title = (TextView) typeView.findViewById(R.id.info_title_txt);
            TextView sub_info = (TextView) typeView.findViewById(R.id.info_sub_txt);
            // When the first post's photo has no POI, the text views and switch keep what they
            // showed before, and only the order click is set.
            if (newsFeedPostModel.photo != null && newsFeedPostModel.photo.getPoi() != null) {
                PoiModel poi = newsFeedPostModel.photo.getPoi();
                if (!StringUtils.isEmpty(poi.name)) {
                    title.setText(poi.name);
                }
                // The district comes first, then the names of categories with type id 1, joined by
                // "/". District "Central" with categories A (type 1), B (type 2) and C (type 1)
                // gives "Central/A/C"; without a district the result is "A/C".
                StringBuilder subTitle = new StringBuilder();
                if (poi.district != null && poi.district.getName() != null) {
                    subTitle.append(poi.district.getName());
                }
                if (poi.categories != null && poi.categories.size() > 0) {
                    for (CategoryModel category : poi.categories) {
                        if (category.getCategoryTypeId() == 1) {
                            subTitle.append(subTitle.length() == 0 ? category.getName() : "/" + category.getName());
                        }
                    }
                }
                sub_info.setText(subTitle.toString());
                //setup book and order view
                NewsfeedOfferInfoItem.setMyBookMarkCount(bookView_count, newsFeedPostModel.photo.getPoi().bookmarkedUserCount);

                // POIs with a boostId above 0 use the booked drawables and store red as their
                // unbookmarked text colour; other POIs use the normal book drawables. The colour
                // is written onto the POI model itself.
                if (poi.boostId > 0) {
                    //** change book switch resource **/
                    bookView_switch.setNegativeViewResource(R.drawable.new_booked_btn);
                    bookView_switch.setNegativeViewBgResource(R.drawable.new_booked_bg);
                    poi.unBookmarkedTextColor = R.color.red;

                } else {//Not boost poi
                    //setup book switch view
                    bookView_switch.setNegativeViewResource(R.drawable.new_book_btn);
                    bookView_switch.setNegativeViewBgResource(R.drawable.btn_poi_booking);
                    poi.unBookmarkedTextColor = R.color.poi_normal_bg;
                }

                bookView_switch.setSelected(poi.isBookmarked);

                orderView.setTag(poi);
                // No reference to the helper is kept here, and its bookmark callback does nothing.
                new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
                    @Override
                    public void bookmark(boolean isBookmarked) {

                    }

                    @Override
                    public void gotoSr2Category(PoiBookmarkCategoryRootModel model, View view) {
                        if (view != null) {
                            // Tags the view with the POI before handing it to the fragment.
                            view.setTag(R.id.new_feed_layout_info_book_order_id, newsFeedPostModel.photo.getPoi());
                        }
                        mFragment.gotoSr2Category(model, view);
                    }

                }, bookView_switch, poi, poi.regionId);

                // For boosted POIs the count uses the normal colour when bookmarked and red
                // otherwise. The switch's background animation runs only while the POI is not
                // bookmarked. The cast needs that background to be an AnimationDrawable, so the
                // boosted background resource set above must be one.
                if (poi.boostId > 0) {
                    bookView_count.setTextColor(viewHolder.itemView.getResources().getColor(poi.isBookmarked ? R.color.poi_normal_bg : R.color.red));
                    if (!poi.isBookmarked) {
                        ((AnimationDrawable) bookView_switch.getNegativeViewBackground()).start();
                    } else {
                        ((AnimationDrawable) bookView_switch.getNegativeViewBackground()).stop();
                    }
                } else {
                    bookView_count.setTextColor(viewHolder.itemView.getResources().getColor(R.color.poi_normal_bg));
                }

            }
            orderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNewsFeedUploadPhotoOnClickListener != null) {
                        mNewsFeedUploadPhotoOnClickListener.onSubjectClick(v);
                    }
                }
            });

        }
    }

    /**
     * Binds the whole row for mNewsFeedModel. View tags are set first because the holder's
     * listeners and the post callbacks find the model through them. The row then shows the first
     * page, with likes, comments, the like button and share bound to the first photo post.
     */
    @Override
    protected void onBindViewHolder(final NewFeedUploadPhotoViewHolder viewHolder) {
        // Set before onIMP, which passes it to the analytics tracker.
        mContext = viewHolder.itemView.getContext();
        onIMP();
        // Share is hidden by default and shown further down only when the first photo post has a
        // large share message; a recycled holder may still be showing it.
        viewHolder.mShare.setVisibility(View.GONE);
        viewHolder.mEditComment.setTag(mNewsFeedModel);
        if (mNewsFeedModel != null) {
            viewHolder.mPhotosViewPager.setTag(mNewsFeedModel);
            // type 20 is a post by a followed user, other types belong to a POI
            if (mNewsFeedModel.type == 20) {
                if (mNewsFeedModel.user != null && mNewsFeedModel.user.getPhoto() != null && mNewsFeedModel.user.getPhoto().getUrls() != null) {
                    viewHolder.mIcon.loadImageUrl(mNewsFeedModel.user.getPhoto().getUrls().icon);
                } else {
                    viewHolder.mIcon.loadImageUrl(null);
                }
                // The tags let the click handlers reach the user, or the POI below, through the
                // view they receive.
                viewHolder.mIcon.setTag(mNewsFeedModel.user);
                viewHolder.mSubject.setTag(mNewsFeedModel.user);
            } else {
                if (mNewsFeedModel.poi != null && mNewsFeedModel.poi.doorPhoto != null && mNewsFeedModel.poi.doorPhoto.getUrl() != null) {
                    viewHolder.mIcon.loadImageUrl(mNewsFeedModel.poi.doorPhoto.getUrl());
                } else {
                    viewHolder.mIcon.loadImageUrl(null);
                }
                viewHolder.mIcon.setTag(mNewsFeedModel.poi);
                viewHolder.mSubject.setTag(mNewsFeedModel.poi);
            }
            // Type 20 icons are circles; POI icons get 4dp corners.
            isRoundOrRectView(viewHolder.mIcon, mNewsFeedModel.type == 20);
            if (mNewsFeedModel.newsfeedPostItems != null && !mNewsFeedModel.newsfeedPostItems.isEmpty()) {
                // The time comes from the last post in the list, not from the first page.
                NewsFeedPostModel newsFeedPostModel = mNewsFeedModel.newsfeedPostItems.get(mNewsFeedModel.newsfeedPostItems.size() - 1);
                if (newsFeedPostModel != null && newsFeedPostModel.photo != null && newsFeedPostModel.photo.getSubmitTime() != null) {
                    viewHolder.mTime.setText(DateTimeUtils.getRelativeTime(viewHolder.itemView.getContext(), newsFeedPostModel.photo.getSubmitTime()));
                }
                String icon = "";
                String subject = "";
                // For user rows the shown name is the full name, or else the username. For POI
                // rows it is the POI name, or else its other-language name, followed by "
                // (district)" when a district name exists.
                if (mNewsFeedModel.type == 20 && mNewsFeedModel.user != null) {
                    if (!StringUtils.isBlank(mNewsFeedModel.user.getFullname())) {
                        icon = mNewsFeedModel.user.getFullname();
                    } else if (!StringUtils.isBlank(mNewsFeedModel.user.getUsername())) {
                        icon = mNewsFeedModel.user.getUsername();
                    }
                } else if (mNewsFeedModel.poi != null) {
                    if (mNewsFeedModel.poi.name != null) {
                        icon = mNewsFeedModel.poi.name;
                    } else if (mNewsFeedModel.poi.nameOtherLang != null) {
                        icon = mNewsFeedModel.poi.nameOtherLang;
                    }
                    if (mNewsFeedModel.poi.district != null && mNewsFeedModel.poi.district.getName() != null) {
                        subject = " (" + mNewsFeedModel.poi.district.getName() + ")";
                    }
                }
                int totalPhotos = mNewsFeedModel.newsfeedPostItems.size();
                String subjectText;
                // One post hides the indicator and counter and uses the singular resources. Type
                // 20 strings get the name and the post count. POI strings get the name and the
                // district suffix, plus the count in the plural case.
                if (totalPhotos == 1) {
                    viewHolder.mCirclePageIndicator.setVisibility(View.GONE);
                    viewHolder.mCounter.setVisibility(View.GONE);
                    int resId = mNewsFeedModel.type != 20 ? R.string.newsfeed_bookmarkedPOI_photo_subject : R.string.newsfeed_followings_photo_subject;
                    subjectText = mNewsFeedModel.type == 20 ? String.format(viewHolder.itemView.getResources().getString(resId), icon, totalPhotos)
                            : String.format(viewHolder.itemView.getResources().getString(resId), icon, subject);
                } else {
                    viewHolder.mCirclePageIndicator.setVisibility(View.VISIBLE);
                    viewHolder.mCounter.setVisibility(View.VISIBLE);
                    int resId = mNewsFeedModel.type != 20 ? R.string.newsfeed_bookmarkedPOI_photos_subject : R.string.newsfeed_followings_photos_subject;
                    subjectText = mNewsFeedModel.type == 20 ? String.format(viewHolder.itemView.getResources().getString(resId), icon, totalPhotos)
                            : String.format(viewHolder.itemView.getResources().getString(resId), icon, subject, totalPhotos);
                }
                SpannableString spannableString = new SpannableString(subjectText);
                // The span runs from the start of the formatted text over the name and district
                // suffix, plus 3 more characters for POI rows. "Cafe" and " (Soho)" give 4 + 7 + 3
                // = 14. This lines up only when the resource string starts with the name, and
                // setSpan throws if endIndex passes the text length.
                int endIndex = icon.length() + subject.length() + (mNewsFeedModel.type == 20 ? 0 : 3);
                // Tapping the name opens the subject for POI rows or the profile for type 20 rows,
                // the same choice the icon click makes.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (mNewsFeedUploadPhotoOnClickListener != null) {
                            if (mNewsFeedModel.type != 20) {
                                mNewsFeedUploadPhotoOnClickListener.onSubjectClick(widget);
                            } else {
                                mNewsFeedUploadPhotoOnClickListener.onProfileClick(widget);
                            }
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, viewHolder.itemView.getResources().getDisplayMetrics()));
                        ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        ds.setColor(viewHolder.itemView.getResources().getColor(R.color.red));
                        ds.setUnderlineText(false);
                    }
                }, 0, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.mSubject.setText(spannableString);
                viewHolder.mSubject.setMovementMethod(LinkMovementMethod.getInstance());
                // Pages are built only from posts that have a photo, which is why page numbers
                // need toPostIndex to reach newsfeedPostItems.
                final List<PhotoModel> photoList = new ArrayList<>();
                for (NewsFeedPostModel model : mNewsFeedModel.newsfeedPostItems) {
                    if (model != null && model.photo != null) {
                        photoList.add(model.photo);
                    }
                }
                viewHolder.mPagerAdapter.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current page is already an index into photoList, so enlarging needs
                        // no mapping.
                        int pos = viewHolder.mPhotosViewPager.getCurrentItem();
                        if (pos >= 0 && pos < photoList.size() && mFragment.isActive()) {
                            mFragment.goToEnlargePhoto(
                                    NewsFeedUploadPhotoViewItem.this,
                                    pos,
                                    photoList,
                                    mNewsFeedModel.newsfeedPostId
                            );
                        }
                    }
                });
                viewHolder.mPagerAdapter.setData(photoList);
                // A limit equal to the page count keeps every page alive, so paging between photos
                // does not rebuild them.
                viewHolder.mPhotosViewPager.setOffscreenPageLimit(photoList.size());
                // The first page is selected and its counter set here. Likes and comments for
                // the first page are bound below rather than through onPageSelected.
                viewHolder.mPhotosViewPager.setCurrentItem(0);
                viewHolder.mCounter.setText("1/" + photoList.size());
            }
            viewHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNewsFeedUploadPhotoOnClickListener != null) {
                        if (mNewsFeedModel.type != 20) {
                            mNewsFeedUploadPhotoOnClickListener.onSubjectClick(v);
                        } else {
                            mNewsFeedUploadPhotoOnClickListener.onProfileClick(v);
                        }
                    }
                }
            });
            // From here on, the row is bound for the post on the first page.
            int firstPost = toPostIndex(mNewsFeedModel, 0);
            // When no post has a photo, firstPost is 0 and the first post is used as it is.
            NewsFeedPostModel newsFeedPostModel = mNewsFeedModel.newsfeedPostItems != null && firstPost < mNewsFeedModel.newsfeedPostItems.size() ? mNewsFeedModel.newsfeedPostItems.get(firstPost) : null;
            updateLikeListing(viewHolder.mNumberOfLike, mNewsFeedModel, firstPost);
            if (newsFeedPostModel != null && newsFeedPostModel.photo != null && newsFeedPostModel.photo.getLikeCount() > 0) {
                viewHolder.mNumberOfLike.setVisibility(View.VISIBLE);
                mFragment.setupLikeString(newsFeedPostModel.followingLikedUsers, newsFeedPostModel.photo.getLikeCount(), mNewsFeedModel, viewHolder.itemView.getContext(), viewHolder.mNumberOfLike, firstPost);
            } else {
                viewHolder.mNumberOfLike.setVisibility(View.GONE);
            }
            updateReviewComment(viewHolder.mReviewCommentContainer, viewHolder.mViewAllComment, viewHolder.mComment, mNewsFeedModel, firstPost);
            // Runs after the box was tagged at the start of this method, so restoring the draft
            // writes to this model.
            updateCommentPosting(viewHolder, mNewsFeedModel);
            if (newsFeedPostModel != null) {
                if (newsFeedPostModel.photo != null) {
                    if (newsFeedPostModel.photo.isLiked()) {
                        viewHolder.mLike.like(false);
                    } else {
                        viewHolder.mLike.unlike();
                    }
                } else {
                    viewHolder.mLike.unlike();
                }
                viewHolder.mLike.setTag(R.id.like_icon_photo, newsFeedPostModel.photo);
            } else {
                viewHolder.mLike.unlike();
            }
            // The like button carries itself, the row model, the post, the photo and the like
            // count view as tags. onLikeFeedClick receives only the button, so these tags are how
            // it reaches the rest. onPageSelected later swaps the post and photo tags for the
            // selected page.
            viewHolder.mLike.setTag(R.id.tag_like, viewHolder.mLike);
            viewHolder.mLike.setTag(R.id.like_icon_newsFeedModel, mNewsFeedModel);
            viewHolder.mLike.setTag(R.id.like_icon_post, newsFeedPostModel);
            viewHolder.mLike.setTag(R.id.new_feed_photo_like_count, viewHolder.mNumberOfLike);
            viewHolder.mLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNewsFeedUploadPhotoOnClickListener != null) {
                        mNewsFeedUploadPhotoOnClickListener.onLikeFeedClick(v);
                    }
                }
            });

            if (newsFeedPostModel != null && newsFeedPostModel.photo != null && newsFeedPostModel.photo.getShareMessages() != null && !TextUtils.isEmpty(newsFeedPostModel.photo.getShareMessages().large)) {
                viewHolder.mShare.setVisibility(View.VISIBLE);
            }

            viewHolder.mShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNewsFeedUploadPhotoOnClickListener != null) {
                        // Share maps the current pager page to its post in newsfeedPostItems.
                        NewsFeedPostModel model = mNewsFeedModel.newsfeedPostItems.get(toPostIndex(mNewsFeedModel, viewHolder.mPhotosViewPager.getCurrentItem()));
                        if (model != null && model.photo != null) {
                            mNewsFeedUploadPhotoOnClickListener.onShareClick(model.photo,
                                    mNewsFeedModel.type, mNewsFeedModel.newsfeedPostId);
                        }
                    }
                }
            });
            // The POI block is shown only for type 20 rows and is filled from the first post's
            // photo.
            if (mNewsFeedModel.type == 20) {
                viewHolder.typeView.setVisibility(View.VISIBLE);
                setupTypesView(viewHolder.typeView, mNewsFeedModel.type);
            } else {
                viewHolder.typeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches the Fresco image between a circle and 4dp rounded corners by editing the
     * hierarchy's current rounding params and setting them back. setRoundAsCircle(false) is set
     * explicitly because a recycled view may have been a circle.
     */
    private void isRoundOrRectView(NetworkImageView view, boolean isRound) {
        if (view == null) {
            return;
        }
        if (isRound) {
            RoundingParams roundingParams = view.getHierarchy().getRoundingParams();
            roundingParams.setRoundAsCircle(true);
            view.getHierarchy().setRoundingParams(roundingParams);
        } else {
            RoundingParams roundingParams = view.getHierarchy().getRoundingParams();
            roundingParams.setCornersRadius(CommonUtils.dpToPx(view.getContext(), 4));
            roundingParams.setRoundAsCircle(false);
            view.getHierarchy().setRoundingParams(roundingParams);
        }
    }

    /**
     * Logs an impression at most once per post id. The id must be in the helper's postIds, and it
     * is removed after the event, so later binds of the same row send nothing. The label reads
     * like "CityID:1; PostId:42; Type:20; Sr:" followed by getSr(). No helper or an empty id list
     * means nothing is sent.
     */
    public void onIMP() {
        if (mIMPHelper != null && mIMPHelper.postIds.size() > 0) {
            long postId = mNewsFeedModel.newsfeedPostId;
            if (mIMPHelper.postIds.contains(postId)) {
                AnalyticsTracker.getInstance().trackEvent(mContext,
                        GAActionGroupEnum.PromotionRelated.getGaTagName(),
                        GAActionNameEnum.IMPNEWSFEED.getGaTagName(),
                        "CityID:"
                                + NorviTixApplication.getInstance().getSettingManager().getRegionId()
                                + "; PostId:" + postId + "; Type:" + mNewsFeedModel.type
                                + "; Sr:" + mIMPHelper.getSr());
                mIMPHelper.postIds.remove(postId);
            }
        }
    }

    /**
     * onIMP runs on each bind but tracks only once a helper has been set here.
     */
    public void setIMPHelper(ImpHelper mImpHelper) {
        this.mIMPHelper = mImpHelper;
    }

    /**
     * Callbacks from the row to its host. onCommentClick gets 0 as the comment id when the comment
     * button or link was tapped, and a real id when a comment's text was tapped. onShareClick gets
     * the photo together with the row type and post id.
     */
    public interface NewsFeedUploadPhotoOnClickListener {
        void onSubjectClick(View view);

        void onProfileClick(View view);

        void onLikeFeedClick(View view);

        void onCommentClick(PhotoModel model, int photoCommentId);

        void onShareClick(PhotoModel model, int type, long postId);
    }

    /**
     * Exposes the layout width and the left margin as getter and setter pairs, so
     * ObjectAnimator.ofInt can animate them by the names "width" and "marginLeft". Each set
     * requests a new layout so the change shows on the next frame.
     */
    public static class ViewWrapper {
        private View mTarget;

        ViewWrapper(View target) {
            mTarget = target;
        }

        /**
         * Returns the layout param width, which may be the MATCH_PARENT or WRAP_CONTENT constant,
         * not the measured width.
         */
        public int getWidth() {
            return mTarget.getLayoutParams().width;
        }

        public void setWidth(int width) {
            mTarget.getLayoutParams().width = width;
            mTarget.requestLayout();
        }

        public int getMarginLeft() {
            // The target must have MarginLayoutParams, otherwise this cast and the one in
            // setMarginLeft throw ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTarget.getLayoutParams();
            return layoutParams.leftMargin;
        }

        public void setMarginLeft(int marginLeft) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTarget.getLayoutParams();
            layoutParams.leftMargin = marginLeft;
            mTarget.requestLayout();
        }
    }

    /**
     * Moves the pager to position on a later turn of the main thread's queue, checking the adapter
     * count and fragment state at that time. onPageSelected is then called directly because the
     * pager reports no selection when it is already on that page. This way likes, comments and
     * share are refreshed either way.
     */
    public void selectedPhotoPosition(final int position) {
        viewHolder.itemView.post(new Runnable() {
            @Override
            public void run() {
                if (mFragment.isActive() && position >= 0 && position < viewHolder.mPagerAdapter.getCount()) {
                    viewHolder.mPhotosViewPager.setCurrentItem(position);
                    viewHolder.mOnPageChangeListener.onPageSelected(position);
                }
            }
        });

    }
}
