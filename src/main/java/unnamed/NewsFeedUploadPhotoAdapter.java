/*
 * Binds one newsfeed entry of uploaded photos to a PhotoViewHolder. The entry is shown as a header
 * naming a user or POI, a swipeable photo pager, a social bar and an inline comment box.
 * bindHolder fills everything from the model given at construction. The pager's page-change
 * listener then rebinds like, share and comments to the post behind the current page, using
 * toPostIndex because pages exist only for posts with a photo. The model is shared state: it is
 * stored as the tag of the pager and the comment field, and it carries the draft comment, a
 * send-in-progress flag and whether the comment box has been revealed.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.generic.RoundingParams;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.NotificationManager;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFragment;
import com.norvitix.android.ui.activity.widget.LikeButton;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The two interfaces let the fragment reveal the comment box, ask whether it is shown and move the
 * pager. The holder that several methods cast and use is the inherited viewHolder field, not a
 * parameter.
 */
public class NewsFeedUploadPhotoAdapter extends SocialBarBinder implements PhotoPostCallbacks, PhotoPagerHost {
    private NewsFeedFragment fragment;
    /**
     * This is the single entry this instance binds. Every listener created in bindHolder reads it,
     * so one adapter instance serves exactly one feed entry.
     */
    private NewsfeedRootModel.NewsFeedModel newsFeed;
    /**
     * It is null until setImpressionTracker is called, and while it is null trackImpressions does
     * nothing.
     */
    private ImpressionTracker impressionTracker;
    /**
     * It is refreshed from the holder's view on each bind and read only by trackImpressions for
     * the analytics call.
     */
    private Context context;
    private PhotoClickListener clickListener;
    /**
     * These are comment-field widths in pixels, computed once in the constructor. The unfocused
     * width takes 72dp off the screen width and the focused width takes 63dp, so focusing widens
     * the field by 9dp.
     */
    private int focusedEditWidth;
    private int unfocusedEditWidth;

    public NewsFeedUploadPhotoAdapter(NewsFeedFragment fragment, NewsfeedRootModel.NewsFeedModel newsFeed, PhotoClickListener listener) {
        this.fragment = fragment;
        this.newsFeed = newsFeed;
        this.clickListener = listener;
        int screenWidth = DimensionUtils.getScreenWidth(fragment.getContext());
        // For example, on a 1080px-wide screen at density 3, the unfocused width is 1080 - 216 =
        // 864px and the focused width is 1080 - 189 = 891px.
        this.unfocusedEditWidth = screenWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, this.fragment.getResources().getDisplayMetrics());
        this.focusedEditWidth = screenWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 63, this.fragment.getResources().getDisplayMetrics());
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View parent) {
        // Holder creation is delegated to createPhotoViewHolder so that a subclass can return its
        // own PhotoViewHolder subtype.
        return createPhotoViewHolder(parent);
    }

    protected PhotoViewHolder createPhotoViewHolder(View view) {
        return new PhotoViewHolder(view);
    }

    /**
     * Maps a pager page to its index in newsfeedPostItems, since pages skip posts without a photo.
     * Returns page itself when no such post exists.
     */
    private static int toPostIndex(NewsfeedRootModel.NewsFeedModel model, int page) {
        // The count only goes down on posts that have a photo, and the post-decrement sits last in
        // the condition so that null or photo-less posts never use up a count. Example with items
        // [photo, null, no photo, photo] and page 1: index 0 takes remaining from 1 to 0, indexes
        // 1 and 2 are skipped, and index 3 matches and is returned.
        if (model.newsfeedPostItems != null) {
            int remaining = page;
            for (int i = 0; i < model.newsfeedPostItems.size(); i++) {
                NewsFeedPostModel post = model.newsfeedPostItems.get(i);
                if (post != null && post.photo != null && remaining-- == 0) {
                    return i;
                }
            }
        }
        // Because the fallback returns page unchanged, callers still bounds-check the result
        // against the list size, as bindHolder and onPageSelected do.
        return page;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindHolder((PhotoViewHolder) holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_newsfeed_upload_photo;
    }

    /**
     * Every click leaves the adapter through these callbacks: header taps on a user or POI, the
     * like row, individual photos in the comment area, and the share action.
     */
    public interface PhotoClickListener {
        void onPhotoClick(View clickedView);

        void onUserClick(View clickedView);

        void onPoiClick(View clickedView);

        void onPhotoItemClick(PhotoModel photoModel, int source);

        void onPostClick(PhotoModel photoModel, int type, long postId);
    }

    /**
     * Redraws the comment section of the social bar for the post at position. Position is an index
     * into newsfeedPostItems, not a pager page. The drawing goes into the inherited viewHolder,
     * not into a holder passed in.
     */
    private void bindPhotoComments(final NewsfeedRootModel.NewsFeedModel model, final int position) {
        NewsFeedPostModel postModel = model.newsfeedPostItems.get(position);
        final NewsFeedPostModel post = postModel;

        super.bindComments(((PhotoViewHolder) viewHolder).socialBottomBar, post, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap in the comment area opens that post's photo and passes 0 as the source.
                clickListener.onPhotoItemClick(post.photo, 0);
            }
        }, model);
    }

    /**
     * Reveals the comment box: it fades from 0 to 1 while sliding down from 30dp above, over 300
     * ms. The feed model is read back from the pager tag set in bindHolder, so a holder of another
     * type, or one with no model tag, is ignored.
     */
    @Override
    public void animateInPostComment(NorviTixRecyclerViewHolder holder) {
        PhotoViewHolder photoViewHolder = holder instanceof PhotoViewHolder ? (PhotoViewHolder) holder : null;
        if (photoViewHolder == null) {
            return;
        }

        NewsfeedRootModel.NewsFeedModel newsFeedModel = null;
        if (photoViewHolder.photoPager.getTag() instanceof NewsfeedRootModel.NewsFeedModel)
            newsFeedModel = (NewsfeedRootModel.NewsFeedModel) photoViewHolder.photoPager.getTag();

        if (newsFeedModel == null) {
            return;
        }

        photoViewHolder.commentContainer.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet
                .playTogether(ObjectAnimator.ofFloat(photoViewHolder.commentContainer, "alpha", 0, 1),
                        ObjectAnimator.ofFloat(photoViewHolder.commentContainer, "translationY", -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, photoViewHolder.commentContainer.getResources().getDisplayMetrics()), 0));
        animatorSet.setDuration(300).start();
        // Recording the reveal on the model lets bindCommentBox keep the box visible when this
        // entry is bound again to a recycled holder.
        newsFeedModel.hasShownPostComment = true;
    }

    @Override
    public boolean isPostCommentShown(NorviTixRecyclerViewHolder holder) {
        // Reads the same flag through the pager tag. The result is false for any holder of another
        // type or one not tagged with a model.
        PhotoViewHolder photoViewHolder = holder instanceof PhotoViewHolder ? (PhotoViewHolder) holder : null;
        if (photoViewHolder == null) {
            return false;
        }

        NewsfeedRootModel.NewsFeedModel newsFeedModel = null;
        if (photoViewHolder.photoPager.getTag() instanceof NewsfeedRootModel.NewsFeedModel)
            newsFeedModel = (NewsfeedRootModel.NewsFeedModel) photoViewHolder.photoPager.getTag();

        return newsFeedModel != null && newsFeedModel.hasShownPostComment;
    }

    /**
     * The clickable flag and the alpha change together. A disabled send icon stays visible but
     * faded: 256 * 30 / 100 is 76 in integer arithmetic, roughly 30% of the full 255.
     */
    private void setSendButtonEnabled(ImageView view, boolean enabled) {
        view.setClickable(enabled);
        if (enabled)
            view.setImageAlpha(255);
        else
            view.setImageAlpha(256 * 30 / 100);
    }

    /**
     * Binds the whole entry in order: header icon and subject, pager photos, then like, the pager
     * indicator, comments, the comment box, share and the POI header. The comment field is tagged
     * before anything else, and the pager is tagged before the photos are set, because the text
     * watchers, page listener and comment callbacks find the entry through those tags.
     */
    protected void bindHolder(final PhotoViewHolder holder) {
        this.context = holder.itemView.getContext();
        // Impressions are checked on every bind, but trackImpressions removes the id after
        // logging, so each listed post is logged once.
        trackImpressions();
        // The share button is hidden for every entry this adapter binds.
        holder.shareButton.setVisibility(View.GONE);
        holder.commentEdit.setTag(newsFeed);
        if (newsFeed != null) {
            // Type 20 takes the user branch, with the user's icon photo and a circular avatar.
            // Every other type shows the POI's door photo with 4dp rounded corners.
            if (newsFeed.type == 20) {
                if (newsFeed.user != null && newsFeed.user.getPhoto() != null && newsFeed.user.getPhoto().getUrls() != null) {
                    holder.iconImage.loadImageUrl(newsFeed.user.getPhoto().getUrls().getIcon());
                } else {
                    holder.iconImage.loadImageUrl(null);
                }
                // The clicked view is what reaches onUserClick or onPoiClick, so the user or POI
                // model is attached to it as its tag.
                holder.iconImage.setTag(newsFeed.user);
                holder.subjectText.setTag(newsFeed.user);
            } else {
                if (newsFeed.poi != null && newsFeed.poi.doorPhoto != null && newsFeed.poi.doorPhoto.getUrls() != null) {
                    holder.iconImage.loadImageUrl(newsFeed.poi.doorPhoto.getUrl());
                } else {
                    holder.iconImage.loadImageUrl(null);
                }
                holder.iconImage.setTag(newsFeed.poi);
                holder.subjectText.setTag(newsFeed.poi);
            }

            setAvatarRounded(holder.iconImage, newsFeed.type == 20);

            holder.photoPager.setTag(newsFeed);

            if (newsFeed.newsfeedPostItems != null && !newsFeed.newsfeedPostItems.isEmpty()) {
                // The time comes from the submit time of the last item in the list. If that item
                // has no photo or no submit time, the time text is not set during this bind.
                NewsFeedPostModel newsFeedPostModel = newsFeed.newsfeedPostItems.get(newsFeed.newsfeedPostItems.size() - 1);
                if (newsFeedPostModel != null && newsFeedPostModel.photo != null && newsFeedPostModel.photo.getSubmitTime() != null) {
                    holder.timeText.setText(DimensionUtils.getRelativeTime(holder.itemView.getContext(), newsFeedPostModel.photo.getSubmitTime()));
                }

                // Name and region start empty so that the span bounds computed below are still
                // defined when the subject has neither.
                String name = "";
                String region = "";
                if (newsFeed.type == 20 && newsFeed.user != null) {
                    if (!StringUtils.isEmpty(newsFeed.user.getFullname())) {
                        name = newsFeed.user.getFullname();
                    } else if (!StringUtils.isEmpty(newsFeed.user.getUsername())) {
                        name = newsFeed.user.getUsername();
                    }
                } else if (newsFeed.poi != null) {
                    if (newsFeed.poi.name != null) {
                        name = newsFeed.poi.name;
                    } else if (newsFeed.poi.nameOtherLang != null) {
                        name = newsFeed.poi.nameOtherLang;
                    }

                    if (newsFeed.poi.district != null && newsFeed.poi.district.getName() != null) {
                        region = " (" + newsFeed.poi.district.getName() + ")";
                    }
                }

                // This counts every post item, including those without a photo. The count is
                // compared against 1 to choose between the singular and plural string.
                int numberOfPhotos = newsFeed.newsfeedPostItems.size();
                String subjectText;
                // A single item hides the page counter and uses the singular string. User strings
                // receive the name and the count; POI strings receive the name and the region,
                // with the count added in the plural.
                if (numberOfPhotos == 1) {
                    holder.counterText.setVisibility(View.GONE);
                    int formatRes = newsFeed.type != 20 ? com.daltelor.R.string.newsfeed_bookmarkedpoi_photo_subject : com.daltelor.R.string.newsfeed_followings_photo_subject;
                    subjectText = newsFeed.type == 20 ? String.format(holder.itemView.getResources().getString(formatRes), name, numberOfPhotos) : String.format(holder.itemView.getResources().getString(formatRes), name, region);
                } else {
                    holder.counterText.setVisibility(View.VISIBLE);
                    int formatRes = newsFeed.type != 20 ? com.daltelor.R.string.newsfeed_bookmarkedpoi_photos_subject : com.daltelor.R.string.newsfeed_followings_photos_subject;
                    subjectText = newsFeed.type == 20 ? String.format(holder.itemView.getResources().getString(formatRes), name, numberOfPhotos) : String.format(holder.itemView.getResources().getString(formatRes), name, region, numberOfPhotos);
                }

                SpannableString ss = new SpannableString(subjectText);
                // The span runs from index 0 to clickAbleRegionEnd. For a POI named Cafe in
                // district Soho, the name is 4 characters and " (Soho)" is 7, so clickAbleNameEnd
                // is 11 and the extra 3 for non-user types gives 14. User types add nothing to the
                // name length.
                int clickAbleNameEnd = name.length() + region.length();
                int regionLength = newsFeed.type == 20 ? 0 : 3;
                final int clickAbleRegionEnd = clickAbleNameEnd + regionLength;

                ss.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                if (clickListener != null) {
                                    if (newsFeed.type != 20) {
                                        clickListener.onPoiClick(view);
                                    } else {
                                        clickListener.onUserClick(view);
                                    }
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // Draws the linked part at 16sp, bold, in the br colour, and turns
                                // off the underline that ClickableSpan's default drawing adds.
                                ds.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, holder.itemView.getResources().getDisplayMetrics()));
                                ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                ds.setColor(holder.itemView.getResources().getColor(com.norvitix.mpsdk.R.color.br));
                                ds.setUnderlineText(false);
                            }
                        }, 0, clickAbleRegionEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );

                holder.subjectText.setText(ss);
                // Without LinkMovementMethod, a TextView does not route taps to the ClickableSpan.
                holder.subjectText.setMovementMethod(LinkMovementMethod.getInstance());

                // Only posts with a photo become pager pages. This filtering is what toPostIndex
                // maps back.
                final List<PhotoModel> photos = new ArrayList<>();
                for (NewsFeedPostModel result : newsFeed.newsfeedPostItems) {
                    if (result != null && result.photo != null)
                        photos.add(result.photo);
                }

                // A tap on the pager opens the photo viewer at the current page, using the same
                // filtered list. The fragment must still be active, and the page must fall inside
                // that list.
                holder.photoPagerAdapter.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = holder.photoPager.getCurrentItem();
                        if (position < 0 || position >= photos.size()) {
                            return;
                        }
                        if (fragment.isActive())
                            fragment.showPhotos(NewsFeedUploadPhotoAdapter.this, position, photos, newsFeed.newsfeedPostId);
                    }
                });
                holder.photoPagerAdapter.setPhotos(photos);
                // Setting the offscreen limit to the photo count keeps every page of the entry
                // alive while swiping, instead of recreating pages.
                holder.photoPager.setOffscreenPageLimit(photos.size());
                // Each bind starts at the first page and resets the counter to match, for example
                // "1/3" for three photos.
                holder.photoPager.setCurrentItem(0);
                holder.counterText.setText("1/" + photos.size());
            }

            // Applies the same user-or-POI split as the subject span, now for taps on the header
            // icon.
            holder.iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        if (newsFeed.type != 20) {
                            clickListener.onPoiClick(v);
                        } else {
                            clickListener.onUserClick(v);
                        }
                    }
                }
            });
            // Like and share start out bound to the post on the first page and are rebound on page
            // changes. A feed without post items has no such post.
            final int firstPost = toPostIndex(newsFeed, 0);
            // The post stays null when the feed has no items or when the index from toPostIndex
            // lies past the end of the list. Like is still bound, but comments and the POI header
            // are skipped.
            final NewsFeedPostModel post = newsFeed.newsfeedPostItems != null && firstPost < newsFeed.newsfeedPostItems.size() ? newsFeed.newsfeedPostItems.get(firstPost) : null;
            bindLike(holder);

            setupPagerIndicator(holder.socialBottomBar, holder.photoPager);

            if (post != null) {
                bindPhotoComments(newsFeed, firstPost);
            }
            bindCommentBox(holder, newsFeed);

            bindShare(holder, post);

            // Only user-type entries show the POI header, and it is taken from the first post's
            // photo. Every other case hides the layout so that a recycled holder does not keep an
            // old header.
            if (newsFeed.type == 20 && post != null) {
                holder.poiInfoLayout.setVisibility(View.VISIBLE);
                super.bindPoiHeader(post.photo.getPoi(), holder.poiInfoLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.onPoiClick(view);
                    }
                }, new WeakReference<>(fragment));
            } else {
                holder.poiInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Share is wired to the given post: a click reports that post's photo together with the
     * entry's type and id. bindHolder and onPageSelected call this again so that share follows the
     * current page.
     */
    private void bindShare(PhotoViewHolder holder, final NewsFeedPostModel post) {
        setupShare(post, holder.socialBottomBar, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onPostClick(post.photo, newsFeed.type, newsFeed.newsfeedPostId);
            }
        }, newsFeed, null);
    }

    /**
     * The photo is resolved when the click happens, not when binding. The current page is mapped
     * through toPostIndex, and its photo is stored under tag3 on the clicked view before the view
     * goes to onPhotoClick. The second listener forwards to onUserClick.
     */
    private void bindLike(final PhotoViewHolder holder) {
        super.setupLike(holder.socialBottomBar, newsFeed, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setTag(R.id.tag3, newsFeed.newsfeedPostItems.get(toPostIndex(newsFeed, holder.photoPager.getCurrentItem())).photo);
                clickListener.onPhotoClick(view);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onUserClick(view);
            }
        }, fragment.getmRegionID(), null);
    }

    /**
     * Changes the avatar's existing rounding params instead of building new ones, so any other
     * rounding settings they hold are kept. Circle is set for user entries and 4dp corners
     * otherwise.
     */
    private void setAvatarRounded(NetworkImageView iconImage, boolean isCircle) {
        if (iconImage == null) {
            return;
        }
        if (isCircle) {
            RoundingParams params = iconImage.getHierarchy().getRoundingParams();
            params.setRoundAsCircle(true);
            iconImage.getHierarchy().setRoundingParams(params);
        } else {
            RoundingParams params = iconImage.getHierarchy().getRoundingParams();
            params.setCornersRadius(CommonUtils.dpToPx(iconImage.getContext(), 4));
            params.setRoundAsCircle(false);
            iconImage.getHierarchy().setRoundingParams(params);
        }
    }

    /**
     * Returns the box to its unfocused state. Clearing the text also writes an empty string into
     * the model's savedInputComment through the holder's text watcher. Focus moves to the ghost
     * field so that the comment field loses it.
     */
    private void collapseCommentBox(final PhotoViewHolder holder) {
        holder.commentEdit.setText("");
        setSendButtonEnabled(holder.postButton, false);
        holder.postButton.setVisibility(View.GONE);
        holder.ghostEdit.requestFocus();
        // INVISIBLE, unlike GONE, keeps the avatar's space in the layout. The listener below makes
        // it visible only when the slide-in starts.
        holder.userAvatar.setVisibility(View.INVISIBLE);
        holder.commentContainer.setTranslationX(0);
        holder.commentContainer.setAlpha(1);
        holder.commentEdit.setAlpha(0);
        holder.commentEditLayout.setWidth(unfocusedEditWidth);
        holder.avatarLayout.setMarginLeft(0);
        // The avatar slides back in from 46dp to the left while turning a full circle, and the
        // field fades from 0 to 1, all over 300 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet
                .playTogether(ObjectAnimator.ofFloat(holder.commentEdit, "alpha", 0, 1),
                        ObjectAnimator.ofFloat(holder.userAvatar, "translationX", -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, fragment.getResources().getDisplayMetrics()), 0),
                        ObjectAnimator.ofFloat(holder.userAvatar, "rotation", -360, 0));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                holder.userAvatar.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.setDuration(300).start();
    }

    /**
     * Sends comment for the post on the current page. The model's isRunning flag blocks a second
     * send for the same entry until a response arrives. An entry with no items, or a page whose
     * post has no photo, sends nothing.
     */
    private void submitComment(final PhotoViewHolder holder, final NewsfeedRootModel.NewsFeedModel newsFeedModel, final String comment) {
        if (newsFeedModel == null || newsFeedModel.isRunning) {
            return;
        }

        if (newsFeedModel.newsfeedPostItems == null || newsFeedModel.newsfeedPostItems.isEmpty()) {
            return;
        }

        // The post is captured at submit time, so the reply goes to the post that was on screen
        // even if the user pages on before the response.
        final int currentPage = toPostIndex(newsFeedModel, holder.photoPager.getCurrentItem());
        final NewsFeedPostModel post = newsFeedModel.newsfeedPostItems.get(currentPage);
        if (post == null || post.photo == null) {
            return;
        }

        // The box fades out while sliding right by the screen width less 10dp, over 300 ms. A
        // response on a still-bound holder cancels this and collapses the box.
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet
                .playTogether(ObjectAnimator.ofFloat(holder.commentContainer, "alpha", 1, 0),
                        ObjectAnimator.ofFloat(holder.commentContainer, "translationX", 0, DimensionUtils.getScreenWidth(fragment.getContext()) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, fragment.getResources().getDisplayMetrics())));
        animatorSet.setDuration(300).start();
        // The draft is cleared when the send starts, and handleFailure stores it back.
        newsFeedModel.savedInputComment = null;
        newsFeedModel.isRunning = true;
        IResponseHandler handlerCallback = new IResponseHandler() {
            @Override
            public void onSuccess(int requestId, int statusCode, byte[] responseBody, Object responseObject) {
                handleSuccess(requestId, statusCode, responseBody, (CommentModel) responseObject);
            }

            @Override
            public void onFailure(int requestId, int statusCode, Exception e, Object responseObject) {
                handleFailure(requestId, statusCode, e, (CommentModel) responseObject);
            }

            // On success the new comment is appended to the photo's comment list and given the
            // current profile's username and SSO id as its author, then the comments are redrawn.
            // hasPosted records on the model that this entry received a comment.
            public void handleSuccess(int requestId, int statusCode, byte[] responseBody, CommentModel responseObject) {
                if (fragment.isActive()) {
                    if (responseObject != null && post.photo != null && post.photo.getCommentModels() != null) {

                        post.photo.getCommentModels().add(responseObject);
                        newsFeedModel.hasPosted = true;
                        responseObject.user = new ReviewModel.ReviewUserModel();
                        responseObject.user.username = ProfileStore.getUsername();
                        responseObject.user.ssoUserId = ProfileStore.getSsoUserId();

                        // Comparing the tag identity confirms that the holder still shows this
                        // entry before redrawing into it.
                        if (holder.commentEdit.getTag() == newsFeedModel) {
                            bindPhotoComments(newsFeedModel, currentPage);
                        }
                    }
                    // A holder now bound to another feed is left alone.
                    if (holder.commentEdit.getTag() == newsFeedModel) {
                        animatorSet.cancel();
                        collapseCommentBox(holder);
                    }
                }
                // isRunning is cleared even when the fragment is inactive or the holder has moved
                // on, so a later send on the same entry is not blocked.
                newsFeedModel.isRunning = false;
            }

            // On failure, a still-bound holder is collapsed and then refilled with the unsent
            // text. savedInputComment keeps the text as well, so a later rebind restores it.
            public void handleFailure(int requestId, int statusCode, Exception e, CommentModel responseObject) {
                if (fragment.isActive() && holder.commentEdit.getTag() == newsFeedModel) {
                    animatorSet.cancel();
                    collapseCommentBox(holder);
                    holder.commentEdit.setText(comment);
                }
                newsFeedModel.isRunning = false;
                newsFeedModel.savedInputComment = comment;
            }
        };
        // The request carries the settings' city id, the photo id, the text and the photo's POI
        // id, and handlerCallback receives the result.
        NotificationManager.getInstance().postAnComment(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getCityId(), post.photo.getPhotoId(), comment, post.photo.getPoiId(), 0, handlerCallback, fragment.getClass().toString());
    }

    /**
     * Resets the comment row to its unfocused layout and restores any draft saved on the model.
     * This matters because the holder may be recycled from another entry or left mid-animation.
     */
    private void bindCommentBox(final PhotoViewHolder holder, final NewsfeedRootModel.NewsFeedModel newsFeed) {
        if (newsFeed == null) {
            return;
        }
        holder.commentContainer.setTranslationX(0);
        holder.commentContainer.setAlpha(1);
        holder.commentEditLayout.setWidth(unfocusedEditWidth);
        holder.avatarLayout.setMarginLeft(0);
        holder.commentEdit.setAlpha(1);
        holder.userAvatar.setTranslationX(0);
        holder.userAvatar.setRotationX(0);
        holder.userAvatar.setVisibility(View.VISIBLE);
        holder.postButton.setVisibility(View.GONE);
        // setText triggers the holder's text watcher, which writes the same value back into
        // savedInputComment. A null draft becomes an empty field and is saved back as an empty
        // string.
        holder.commentEdit.setText(newsFeed.savedInputComment);
        if (ProfileStore.getAvatarUrl() != null) {
            holder.userAvatar.loadImageUrl(ProfileStore.getAvatarUrl());
        }

        // The send listener reads the field only at click time, so it always sends what is
        // currently typed.
        holder.postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = holder.commentEdit.getText().toString();
                // Empty and blank text is rejected here.
                if (comment.trim().length() == 0) {
                    return;
                }
                submitComment(holder, newsFeed, comment);
            }
        });

        // When the field gains focus, this registers an activity-level touch listener that clears
        // focus on taps outside the send button. It then widens the field, slides the avatar 46dp
        // left with a turn and grows the send button from 0 to 25dp, all over 300 ms.
        holder.commentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (fragment.getActivity() instanceof NorviTixSuperActivity) {
                        ((NorviTixSuperActivity) fragment.getActivity()).setOnFocusClearListener(new NorviTixSuperActivity.OnFocusClearListener() {
                            @Override
                            public void onTouch(float x, float y) {
                                // A touch on the post button keeps the focus
                                int[] location = new int[2];
                                holder.postButton.getLocationOnScreen(location);
                                // The bounds are exclusive, so a touch exactly on the button's
                                // edge still clears focus.
                                if (x > location[0] && x < location[0] + holder.postButton.getWidth()
                                        && y > location[1] && y < location[1] + holder.postButton.getHeight()
                                        ) {
                                    return;
                                }

                                if (fragment.isActive())
                                    holder.commentEdit.clearFocus();
                            }
                        });
                    }
                    holder.postButton.setVisibility(View.VISIBLE);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(
                            ObjectAnimator.ofFloat(holder.userAvatar, "rotation", 0, -360),
                            ObjectAnimator.ofInt(holder.avatarLayout, "marginLeft", 0, -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, fragment.getResources().getDisplayMetrics())),
                            ObjectAnimator.ofInt(holder.commentEditLayout, "width", unfocusedEditWidth, focusedEditWidth),
                            ObjectAnimator.ofInt(holder.postButtonLayout, "width", 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, fragment.getResources().getDisplayMetrics()))
                    );
                    animatorSet.setDuration(300).start();
                } else {
                    // On focus loss, a hidden box is left untouched. The box is hidden when it was
                    // never revealed or when a send is in progress. Otherwise every animated
                    // property snaps back without animation and the saved draft is reloaded.
                    if (holder.commentContainer.getVisibility() != View.VISIBLE) {
                        return;
                    }

                    holder.commentContainer.setTranslationX(0);
                    holder.commentContainer.setAlpha(1);
                    holder.commentEditLayout.setWidth(unfocusedEditWidth);
                    holder.avatarLayout.setMarginLeft(0);
                    holder.commentEdit.setAlpha(1);
                    holder.userAvatar.setTranslationX(0);
                    holder.userAvatar.setRotationX(0);
                    holder.userAvatar.setVisibility(View.VISIBLE);
                    holder.postButton.setVisibility(View.GONE);
                    holder.commentEdit.setText(newsFeed.savedInputComment);
                }
            }
        });

        // The box shows only when it has been revealed before and no send is in progress, so
        // binding during a send hides it until a later reveal.
        if (newsFeed.hasShownPostComment && !newsFeed.isRunning) {
            holder.commentContainer.setVisibility(View.VISIBLE);
        } else {
            holder.commentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Exposes a view's layout-param width and left margin as getter/setter pairs, which is what
     * lets ObjectAnimator.ofInt animate the "width" and "marginLeft" properties. Each setter
     * requests a new layout. The margin methods need the view's layout params to be
     * MarginLayoutParams.
     */
    public static class ViewLayoutWrapper {
        private View view;

        ViewLayoutWrapper(View view) {
            this.view = view;
        }

        public int getWidth() {
            return view.getLayoutParams().width;
        }

        public void setWidth(int width) {
            view.getLayoutParams().width = width;
            view.requestLayout();
        }

        public int getMarginLeft() {
            return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
        }

        public void setMarginLeft(int value) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = value;
            view.requestLayout();
        }
    }

    /**
     * Looks up every view once and installs listeners that live as long as the holder. One watcher
     * copies typed text into the tagged model's draft, another enables the send button only for
     * non-blank text, the editor action sends on Done, and an avatar tap focuses the field and
     * opens the keyboard.
     */
    class PhotoViewHolder extends NorviTixRecyclerViewHolder {
        TextView subjectText;
        TextView timeText;
        TextView counterText;
        TextView articleNameText;
        TextView articleContentText;
        TextView likeCountText;
        NetworkImageView iconImage;
        View stepIndexView;
        View commentContainer;
        ImageView postButton;
        View poiInfoLayout;
        EditText ghostEdit;
        NetworkImageView userAvatar;
        TextView viewAllCommentsText;
        EditText commentEdit;
        NewsFeedPhotoPager.PhotoPagerAdapter photoPagerAdapter;
        ViewPager.OnPageChangeListener pageChangeListener;
        ViewPager photoPager;
        View socialBottomBar;
        View shareButton;
        LikeButton likeButton;
        View commentButton;
        LinearLayout socialReviewLayout;
        ViewLayoutWrapper commentEditLayout;
        ViewLayoutWrapper avatarLayout;
        ViewLayoutWrapper postButtonLayout;

        PhotoViewHolder(View itemView) {
            super(itemView);
            subjectText = (TextView) itemView.findViewById(R.id.subject);
            timeText = (TextView) itemView.findViewById(com.lihang.R.id.time);
            articleNameText = (TextView) itemView.findViewById(R.id.article_name);
            articleContentText = (TextView) itemView.findViewById(R.id.article_content);
            likeCountText = (TextView) itemView.findViewById(R.id.tvSocialBarNumberOfLike);
            counterText = (TextView) itemView.findViewById(R.id.counter);
            viewAllCommentsText = (TextView) itemView.findViewById(R.id.socialViewAllComment);
            iconImage = (NetworkImageView) itemView.findViewById(com.lihang.R.id.icon);
            userAvatar = (NetworkImageView) itemView.findViewById(R.id.user_avatar);
            likeButton = (LikeButton) itemView.findViewById(R.id.socialBarLike);
            commentEdit = (EditText) itemView.findViewById(R.id.edit_comment);
            socialBottomBar = itemView.findViewById(R.id.socialBottomBar);
            poiInfoLayout = itemView.findViewById(R.id.poi_info_layout);
            // Caps the field at six lines. Line height is descent minus ascent from the paint's
            // font metrics (ascent is negative), so a 40px line gives a 240px maximum.
            commentEdit.setMaxHeight((int) ((commentEdit.getPaint().getFontMetrics().descent - commentEdit.getPaint().getFontMetrics().ascent) * 6.0f));
            commentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    // The tag is replaced on each bind, so typing is saved to whichever entry the
                    // holder currently shows and survives recycling.
                    if (commentEdit.getTag() instanceof NewsfeedRootModel.NewsFeedModel) {
                        NewsfeedRootModel.NewsFeedModel newsFeedModel = (NewsfeedRootModel.NewsFeedModel) commentEdit.getTag();
                        newsFeedModel.savedInputComment = s.toString();
                    }
                }
            });
            ghostEdit = (EditText) itemView.findViewById(R.id.ghost);
            postButton = (ImageView) itemView.findViewById(R.id.post);
            shareButton = itemView.findViewById(R.id.socialBarShare);
            commentButton = itemView.findViewById(R.id.socialBarComment);
            commentContainer = itemView.findViewById(R.id.post_comment_container);
            photoPager = (ViewPager) itemView.findViewById(R.id.view_pager_photos);
            socialReviewLayout = (LinearLayout) itemView.findViewById(R.id.socialReviewLayout);
            commentEditLayout = new ViewLayoutWrapper(commentEdit);
            avatarLayout = new ViewLayoutWrapper(userAvatar);
            postButtonLayout = new ViewLayoutWrapper(postButton);

            // Setting the pager's height to the screen width makes it square, assuming it fills
            // the width.
            photoPager.getLayoutParams().height = DimensionUtils.getScreenWidth(itemView.getContext());
            photoPager.requestLayout();

            photoPagerAdapter = new NewsFeedPhotoPager.PhotoPagerAdapter(itemView.getContext());
            photoPager.setAdapter(photoPagerAdapter);
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Updates the counter first, so page index 2 of 5 shows "3/5". It then maps
                    // the page to its post through toPostIndex and rebinds comments to that post.
                    counterText.setText(position + 1 + "/" + photoPager.getAdapter().getCount());
                    if (photoPager.getTag() instanceof NewsfeedRootModel.NewsFeedModel) {
                        NewsfeedRootModel.NewsFeedModel model = (NewsfeedRootModel.NewsFeedModel) photoPager.getTag();
                        int postIndex = toPostIndex(model, position);
                        if (model.newsfeedPostItems != null && postIndex < model.newsfeedPostItems.size()) {
                            // Like and share are rebound through the inherited viewHolder, not
                            // through this holder instance.
                            if (viewHolder != null) {
                                NewsFeedPostModel post = model.newsfeedPostItems.get(postIndex);
                                bindLike((PhotoViewHolder) viewHolder);
                                bindShare((PhotoViewHolder) viewHolder, post);
                            }
                            bindPhotoComments(model, postIndex);

                        }
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

                @Override
                public void onPageScrollStateChanged(int state) { }
            };
            photoPager.addOnPageChangeListener(pageChangeListener);
            commentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // This runs on every change, including programmatic setText calls during
                    // binding and collapsing, so the button's state tracks the field.
                    setSendButtonEnabled(postButton, s.toString().trim().length() > 0);
                }

                @Override
                public void afterTextChanged(Editable s) { }
            });
            commentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // performClick runs the send listener even while the button is not clickable,
                    // so the blank-text check in that listener is what stops empty sends.
                    // Returning true consumes the Done action after the keyboard is hidden.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        postButton.performClick();
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        return true;
                    }
                    return false;
                }
            });

            // The same drawable stands in while the avatar loads and when loading fails.
            Drawable placeholderDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.myor_avatar);
            userAvatar.setPlaceholderDrawable(placeholderDrawable);
            userAvatar.setErrorDrawable(placeholderDrawable);
            userAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentEdit.requestFocus();
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(commentEdit, 0);
                    }
                }
            });
        }
    }

    @Override
    public void trackImpressions() {
        // The tracker's id set acts as a pending list. If this entry's post id is in it, one event
        // is logged with city id, post id, type and source, and the id is removed so that later
        // binds do not log it again.
        if (impressionTracker != null && impressionTracker.trackedPostIds.size() > 0) {
            long postId = newsFeed.newsfeedPostId;
            if (impressionTracker.trackedPostIds.contains(postId)) {
                AnalyticsTracker.getInstance().trackEvent(
                        context,
                        GAActionGroupEnum.PromotionRelated.getGaTagName(),
                        GAActionNameEnum.IMPNEWSFEED.getGaTagName(),
                        ("CityID:" + ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getCityId() + "; ") +
                                ("PostId:" + postId + "; ") +
                                ("Type:" + newsFeed.type + "; ") +
                                ("Sr:" + impressionTracker.getSource())
                );
                impressionTracker.trackedPostIds.remove(postId);
            }
        }
    }

    @Override
    public void setImpressionTracker(ImpressionTracker impressionTracker) {
        this.impressionTracker = impressionTracker;
    }

    /**
     * Moves the pager to page on a later pass of the item view's message queue. The range check
     * drops pages outside the adapter, and nothing happens once the fragment is inactive.
     */
    public void setCurrentPage(final int page) {
        ((PhotoViewHolder) viewHolder).itemView.post(new Runnable() {
            @Override
            public void run() {
                if (fragment.isActive() && page >= 0 && page < ((PhotoViewHolder) viewHolder).photoPagerAdapter.getCount()) {
                    ((PhotoViewHolder) viewHolder).photoPager.setCurrentItem(page);
                    ((PhotoViewHolder) viewHolder).pageChangeListener.onPageSelected(page);
                }
            }
        });
    }
}
