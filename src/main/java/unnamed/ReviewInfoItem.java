/*
 * Binds a newsfeed entry that shows one user's review of a place into a recycler row: the author
 * header, a cleaned-up review title and body, place details, a photo pager, the comment list, the
 * like and share bar, and an inline comment box. onBindViewHolder casts the holder and calls
 * bindItem, which records an impression, works out two comment-field widths from the screen width,
 * and then fills each section from the first post item of the feed model; the section binders
 * reach their views through the viewHolder field. The feed model is state that survives view
 * recycling: it carries the draft comment text, whether the comment box has been revealed, and an
 * isRunning flag that blocks a second post while one is in flight. Posting slides the box away and
 * sends the comment through RestaurantManager. The reply either appends the new comment and
 * rebinds the comment list, or restores the draft, and UI work in these callbacks runs only while
 * the fragment reports itself active.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.ReviewsManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.ReadMoreTextView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Row item for a review post. It implements PostCommentItem so the feed can reveal its comment
 * box, and ImpressionTrackable so a tracker can log an impression for its post id.
 */
public class ReviewInfoItem extends SocialBarBinder implements PostCommentItem, ImpressionTrackable {

    /**
     * Taken from the item view in bindItem and passed to the analytics call in trackImpression.
     */
    private Context context;
    /**
     * Feed entry this row renders. Its first newsfeedPostItems entry holds the review, and the
     * model also keeps per-post UI state (savedInputComment, hasShownPostComment, isRunning,
     * hasPosted) that must persist when the holder is reused for another entry.
     */
    private NewsfeedRootModel.NewsFeedModel feedModel;
    /**
     * Listeners supplied by the fragment. The views they are attached to get a model tag first, so
     * one shared listener can tell which user, review or place was tapped.
     */
    private View.OnClickListener
        userClickListener,
        poiClickListener,
        commentClickListener,
        reviewClickListener,
        likeClickListener,
        sendClickListener;

    private NewsFeedFragment fragment;

    /**
     * First post item of feedModel, stored by bindItem and read later by postComment and its
     * response callbacks.
     */
    private NewsFeedPostModel postModel;

    /**
     * Set through setImpressionTracker; while it is null, trackImpression does nothing.
     */
    private ImpHelper impressionTracker;


    /**
     * Comment field widths in pixels for the unfocused and focused states, recomputed on every
     * bind as screen width minus 72dp and minus 63dp. For example, a 1080px screen at density 3
     * gives 1080 - 216 = 864 and 1080 - 189 = 891.
     */
    private int collapsedWidth, expandedWidth;



    /**
     * Only stores references; no view work happens until the item is bound.
     */
    public ReviewInfoItem(NewsFeedFragment fragment,
                          NewsfeedRootModel.NewsFeedModel feedModel,
                          View.OnClickListener userClickListener,
                          View.OnClickListener poiClickListener,
                          View.OnClickListener commentClickListener,
                          View.OnClickListener reviewClickListener,
                          View.OnClickListener likeClickListener,
                          View.OnClickListener sendClickListener) {

        this.fragment = fragment;
        this.feedModel = feedModel;
        this.userClickListener = userClickListener;
        this.poiClickListener = poiClickListener;
        this.commentClickListener = commentClickListener;
        this.reviewClickListener = reviewClickListener;
        this.likeClickListener = likeClickListener;
        this.sendClickListener = sendClickListener;
    }

    protected ReviewInfoViewHolder createViewHolder(View v) {
        return new ReviewInfoViewHolder(v);
    }

    /**
     * Binds the sections in order: user header and review (only when a review exists), then
     * comments, then the comment input, then the like and share bar.
     */
    protected void bindItem(final ReviewInfoViewHolder holder) {
        final NewsFeedPostModel postModel;

        // The tag lets the holder's text watcher save the draft into this feed model, and lets the
        // failure callback check that the holder still shows this post before it writes text back.
        holder.commentEditText.setTag(feedModel);

        // Must be set before trackImpression, which passes this.context to the analytics call.
        this.context = holder.itemView.getContext();

        trackImpression();

        int screenWidth = CommonUtils.getScreenWidth(holder.context);
        this.collapsedWidth = screenWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, holder.context.getResources().getDisplayMetrics());
        this.expandedWidth = screenWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 63, holder.context.getResources().getDisplayMetrics());


        // Only the first post item is read. get(0) throws if newsfeedPostItems is empty, and the
        // user header is bound only when that item carries a review.
        if (feedModel.newsfeedPostItems.get(0).review != null) {
            if (feedModel.user != null) {
                bindUser();
            }
            bindReview(feedModel.newsfeedPostItems.get(0).review);
        }


        // Kept both as a local and in the field, because postComment's callbacks read the field
        // later.
        postModel = feedModel.newsfeedPostItems.get(0);
        this.postModel = postModel;

        /**
         * Comments
         */
        this.bindComments(holder.bottomBar, postModel, reviewClickListener, feedModel);

        /**
         * Bottom Bar
         */
        this.bindCommentInput(holder, feedModel);

        // The region id comes from the fragment; the extra user listener handles taps on people
        // shown in the like area.
        super.setupLike(holder.bottomBar, feedModel, likeClickListener, this.userClickListener, fragment.getmRegionID(), null);
        super.setupShare(postModel, holder.bottomBar, sendClickListener, feedModel, null);
    }


    /**
     * Fills the author header. The avatar is tagged with the user so userClickListener can
     * identify it. The image URL is the photo URL when a photo exists, otherwise the photo icon.
     * The displayed name falls back from full name to username to an empty string.
     */
    private void bindUser() {
        ((ReviewInfoViewHolder) this.viewHolder).avatarImage.setTag(feedModel.user);
        ((ReviewInfoViewHolder) this.viewHolder).avatarImage.setOnClickListener(userClickListener);

        if (feedModel.user.getPhoto() != null) {
            ((ReviewInfoViewHolder) this.viewHolder).avatarImage.loadImageUrl(feedModel.user.getPhoto().getUrl());
        } else {
            ((ReviewInfoViewHolder) this.viewHolder).avatarImage.loadImageUrl(feedModel.user.getPhotoIcon());
        }

        final String username;
        if (!StringUtils.isEmpty(feedModel.user.getFullname())) {
            username = feedModel.user.getFullname();
        } else if (!StringUtils.isEmpty(feedModel.user.getUsername())) {
            username = feedModel.user.getUsername();
        } else {
            username = "";
        }

        // The username is placed into a localized subject string. LinkTextHelper then makes that
        // username part of the text clickable in the link color.
        final String subject = ((ReviewInfoViewHolder) this.viewHolder).context.getString(com.daltelor.R.string.newsfeed_followings_review_subject, username);

        List<LinkTextHelper.Link> links = new ArrayList<>();
        links.add(new LinkTextHelper.Link(username, com.norvitix.mpsdk.R.color.br, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tagging the tapped widget with the user before delegating gives the shared
                // listener the same tag contract as the avatar.
                widget.setTag(feedModel.user);
                userClickListener.onClick(widget);
            }
        } , 1));
        LinkTextHelper.setLinkText(((ReviewInfoViewHolder) this.viewHolder).userNameText, subject, links);


        ((ReviewInfoViewHolder) this.viewHolder).timeText.setText(UiUtil.formatActivityTime(((ReviewInfoViewHolder) viewHolder).context, feedModel.activityTime));
    }


    /**
     * Shows the review: the title with an optional score icon, a body measured for the read-more
     * view, and the click target tagged with the review. It then binds the place and the photos.
     */
    private void bindReview(ReviewModel reviewModel) {
        if (reviewModel != null) {
            if (reviewModel.title != null) {
                // Appends two trailing spaces, then strips literal backslash-n sequences, real
                // newlines and [b]/[u]/[i] markup tags. For example, "Great [b]pho[/b]\n" becomes
                // "Great pho  ".
                String title = (reviewModel.title + "  ").replace("\\r\\n", "").replace("\\n", "").replace("\n", "").replace("\\n", "").replace("[b]", "").replace("[/b]", "").replace("[u]", "").replace("[/u]", "").replace("[i]", "").replace("[/i]", "");
                // An id of 0 means no icon resolved for this score, and that case falls to the
                // plain-title branch.
                int smileId = Sr2Activity.getRatingIcon(reviewModel.scoreSmile);

                SpannableStringBuilder ssb = new SpannableStringBuilder();

                // The icon is shown only when a context is available, the review is scored
                // (noScore is not 1) and an icon id was found.
                if (((ReviewInfoViewHolder) this.viewHolder).context != null && reviewModel.noScore != 1 && smileId != 0) {

                    // The ". " prefix gives a placeholder character at index 0 for the ImageSpan
                    // to draw over, so the icon is followed by a space. For example, "Tasty  "
                    // becomes ". Tasty  ", with the icon drawn in place of ".".
                    title = ". " + title;
                    // Create a new ImageSpan

                    Context context = ((ReviewInfoViewHolder) this.viewHolder).context;

                    ImageSpan imageSpan = new ImageSpan(context, smileId);

                    ssb.append(title);

                    // Apply the ImageSpan
                    ssb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ssb.append(title);
                }
                ((ReviewInfoViewHolder) this.viewHolder).reviewTitleText.setText(ssb);
            }




            if (reviewModel.body != null) {
                // Applies the same stripping as the title without adding spaces, and also removes
                // [IMG:n] placeholders. For example, "Nice[IMG:12] view" becomes "Nice view".
                String body = reviewModel.body.replace("\\r\\n", "").replace("\\n", "").replace("\n", "").replace("\\n", "").replace("[b]", "").replace("[/b]", "").replace("[u]", "").replace("[/u]", "").replace("[i]", "").replace("[/i]", "").replaceAll("\\[IMG:[0-9]*\\]", "");

                // Every emoji identifier known to ReviewsManager is removed from the body text.
                for(ReviewEmoji emoji:ReviewsManager.getInstance().getEmojis(((ReviewInfoViewHolder) this.viewHolder).context)){
                    if(body.contains(emoji.identify)){
                        body = body.replace(emoji.identify,"");
                    }
                }

                ((ReviewInfoViewHolder) this.viewHolder).reviewContentText.setOnClickMoreListener(new View.OnClickListener() {
                    // Tapping "more" and tapping the content span both forward to
                    // reviewInfoLayout. Its click listener, commentClickListener, receives the
                    // review through the tag set after this block.
                    @Override
                    public void onClick(View v) {
                        ((ReviewInfoViewHolder) viewHolder).reviewInfoLayout.performClick();
                    }
                });

                ((ReviewInfoViewHolder) this.viewHolder).reviewContentText.setContentClickableSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ((ReviewInfoViewHolder) viewHolder).reviewInfoLayout.performClick();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Styles the clickable body span at 15sp in the link color with no
                        // underline, overriding the default link look.
                        int textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, ((ReviewInfoViewHolder) viewHolder).context.getResources().getDisplayMetrics());
                        ds.setTextSize(textSizePx);
                        ds.setColor(((ReviewInfoViewHolder) viewHolder).context.getResources().getColor(com.norvitix.mpsdk.R.color.br));
                        ds.setUnderlineText(false);
                    }



                });



                // The body is measured with its own StaticLayout so the read-more view knows the
                // line count before it lays itself out. The text size and width come from the two
                // dispatch calls below; the width is the screen width minus the value returned by
                // CommonUtils.dispatch.
                TextPaint tp = new TextPaint();
                tp.setTextSize((Integer)UiUtil.dispatch(new Object[]{(Context)((ReviewInfoViewHolder) this.viewHolder).context, Float.valueOf(15f)}, 1160793809, -1160793801, (int)System.currentTimeMillis()));
                int width = CommonUtils.getScreenWidth(((ReviewInfoViewHolder) viewHolder).context) - (Integer)CommonUtils.dispatch(new Object[]{(Context)((ReviewInfoViewHolder) viewHolder).context, Integer.valueOf(32)}, -1099337556, 1099337559, 32);
               // Uses a line spacing multiplier of 1.0, no extra spacing and no font padding. Its
               // line count and the layout itself are both handed to reviewContentText.
               StaticLayout sl = new StaticLayout(body, tp, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                ((ReviewInfoViewHolder) this.viewHolder).reviewContentText.setContentLines(sl.getLineCount());
                ((ReviewInfoViewHolder) this.viewHolder).reviewContentText.setLayout(sl);
                ((ReviewInfoViewHolder) this.viewHolder).reviewContentText.setText(body);
            }

            ((ReviewInfoViewHolder) this.viewHolder).reviewInfoLayout.setTag(reviewModel);
            ((ReviewInfoViewHolder) this.viewHolder).reviewInfoLayout.setOnClickListener(commentClickListener);

            // Skipped inside bindPoi when the review has no place.
            bindPoi(reviewModel.poi);

            bindPhotos(reviewModel);
        }
    }

    /**
     * Shows the photo pager when the review has photos, otherwise shows the separator view. The
     * page counter and dot indicator appear only for two or more photos.
     */
    private void bindPhotos(final ReviewModel reviewModel) {

        if (reviewModel.photos != null && !reviewModel.photos.isEmpty()) {
            ((ReviewInfoViewHolder) this.viewHolder).noPhotosView.setVisibility(View.GONE);
            ((ReviewInfoViewHolder) this.viewHolder).photosLayout.setVisibility(View.VISIBLE);


            // The click listener and the adapter share this separate list instead of
            // reviewModel.photos.
            final List photos = new ArrayList<>();
            photos.addAll(reviewModel.photos);



            ((ReviewInfoViewHolder) this.viewHolder).photosAdapter.setOnPhotoClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {

                    int current = ((ReviewInfoViewHolder) viewHolder).photosPager.getCurrentItem();

                    // Guards against a pager index outside the list before the photo viewer is
                    // opened.
                    if (current >= 0 && current < photos.size()) {

                        // Opens the viewer at the tapped index, passing this item and the post id
                        // along with the photos.
                        fragment.openPhotoViewer(ReviewInfoItem.this, current, photos, feedModel.newsfeedPostId);

                    }

                }
            });


            ((ReviewInfoViewHolder) this.viewHolder).photosAdapter.setPhotos(photos);

            // Inherited helper that links the social bottom bar to this pager.
            setupPagerIndicator(((ReviewInfoViewHolder) this.viewHolder).bottomBar, ((ReviewInfoViewHolder) this.viewHolder).photosPager);

            ((ReviewInfoViewHolder) this.viewHolder).photosPager.setOffscreenPageLimit(photos.size());


            // With more than one photo, the pager is reset to page 0 so the counter text matches.
            // For example, 3 photos show "1/3". A single photo hides both the counter and the
            // indicator.
            if (photos.size() > 1) {
                ((ReviewInfoViewHolder) this.viewHolder).pagerIndicator.setDotCount(photos.size());

                ((ReviewInfoViewHolder) this.viewHolder).pagerIndicator.setVisibility(View.VISIBLE);
                ((ReviewInfoViewHolder) this.viewHolder).counterText.setVisibility(View.VISIBLE);

                ((ReviewInfoViewHolder) this.viewHolder).photosPager.setCurrentItem(0);

                ((ReviewInfoViewHolder) this.viewHolder).counterText.setText("1/" + photos.size());
            } else {
                ((ReviewInfoViewHolder) this.viewHolder).counterText.setVisibility(View.GONE);
                ((ReviewInfoViewHolder) this.viewHolder).pagerIndicator.setVisibility(View.GONE);
            }

        } else {
            ((ReviewInfoViewHolder) this.viewHolder).photosLayout.setVisibility(View.GONE);
            ((ReviewInfoViewHolder) this.viewHolder).noPhotosView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the place header through the shared binder, which holds the fragment only weakly, then
     * fills the description line.
     */
    private void bindPoi(PoiModel poiModel) {
        if (poiModel != null) {
            bindPoiHeader(poiModel, ((ReviewInfoViewHolder) viewHolder).poiInfoLayout, poiClickListener, new java.lang.ref.WeakReference<>(fragment));
            bindPoiInfo(poiModel);

        }
    }

    /**
     * Builds the place line from the district name followed by at most two more names. Category
     * names are used when any exist; otherwise the names are drawn in turn from cuisines, then
     * dishes, then amenities. For example, district "Central", no categories, cuisines [Thai] and
     * dishes [Pad, Curry] give "Central / Thai / Pad".
     */
    private void bindPoiInfo(PoiModel poiModelObject) {
        StringBuilder list = new StringBuilder();

        // Caps the extra names at two; the district name does not count against it.
        int counter = 2;
        if (poiModelObject.district != null) {
            list.append(poiModelObject.district.getName());
        }


        if (poiModelObject.categories != null && poiModelObject.categories.size() > 0) {
            for (CategoryModel category : poiModelObject.categories) {
                if (counter > 0) {
                    // The " / " separator is added only when something is already in the line, so
                    // a missing district does not leave a leading slash.
                    list.append(list.length() == 0 ? category.getName() : " / " + category.getName());
                    counter--;
                }

            }
        } else {
            if (poiModelObject.cuisines != null && !poiModelObject.cuisines.isEmpty()) {
                for (PoiModel.CuisinesModel cuisine : poiModelObject.cuisines) {
                    if (counter > 0) {
                        list.append(list.length() == 0 ? cuisine.name : " / " + cuisine.name);
                        counter--;
                    }
                }
            }
            if (counter > 0 && poiModelObject.dishes != null && !poiModelObject.dishes.isEmpty()) {
                for (PoiModel.DishModel dish : poiModelObject.dishes) {
                    if (counter > 0) {
                        list.append(list.length() == 0 ? dish.name : " / " + dish.name);
                        counter--;
                    }

                }
            }

            if (counter > 0 && poiModelObject.amenities != null && !poiModelObject.amenities.isEmpty()) {
                for (PoiModel.AmenityModel amenity : poiModelObject.amenities) {
                    if (counter > 0) {
                        list.append(list.length() == 0 ? amenity.name : " / " + amenity.name);
                        counter--;
                    }

                }
            }
        }

        ((ReviewInfoViewHolder) this.viewHolder).poiDescText.setText(list.toString());
    }



    /**
     * Resets every property the focus and post animations change back to the collapsed state,
     * because a reused holder may still carry values from earlier animations. It also restores
     * this post's draft text.
     */
    private void bindCommentInput(final ReviewInfoViewHolder holder, final NewsfeedRootModel.NewsFeedModel feedModel) {
        holder.commentContainer.setTranslationX(0);
        holder.commentContainer.setAlpha(1);
        holder.commentHelper.applyWidth(this.collapsedWidth);
        holder.avatarHelper.applyMarginLeft(0);
        holder.commentEditText.setAlpha(1);
        holder.userAvatarImage.setTranslationX(0);
        holder.userAvatarImage.setRotationX(0);
        holder.userAvatarImage.setVisibility(View.VISIBLE);
        holder.sendButton.setVisibility(View.GONE);
        // This fires the text watcher, which enables or disables send and writes the same text
        // back into the model tagged in bindItem.
        holder.commentEditText.setText(feedModel.savedInputComment);



        // The avatar shown beside the input is the signed-in profile's picture.
        if (ProfileStore.getAvatarUrl() != null) {
            holder.userAvatarImage.loadImageUrl(ProfileStore.getAvatarUrl());
        }


        // Posts the typed text. The tap is only possible while the watcher has enabled the button.
        holder.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = holder.commentEditText.getText().toString();

                // Empty and whitespace-only text is ignored here. The watcher also disables the
                // button when the trimmed text is empty.
                if (content.trim().length() == 0) {
                    return;
                }

                postComment(content);

            }
        });




        // Gaining focus expands the input and shows the send button. Losing focus snaps it back to
        // the collapsed state.
        holder.commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean gainFocus) {

                if (gainFocus) {

                    // Registers with the host activity so that a touch anywhere outside the send
                    // button clears the field's focus.
                    if (fragment.getActivity() instanceof NorviTixSuperActivity) {

                        ((NorviTixSuperActivity) fragment.getActivity()).setOnFocusClearListener(new NorviTixSuperActivity.OnFocusClearListener() {
                            @Override
                            public void onTouch(float x, float y) {
                                // Touches on the send button keep the focus
                                int[] location = new int[2];
                                holder.sendButton.getLocationOnScreen(location);

                                // Uses strict bounds on the button's on-screen rectangle. A touch
                                // inside it keeps the focus so the send tap can still post.
                                if (x > location[0] && x < (location[0] + holder.sendButton.getWidth()) && (y > location[1] && y < (location[1] + holder.sendButton.getHeight()))) {
                                    return;
                                }

                                // Focus is cleared only while the fragment is active.
                                if (ReviewInfoItem.this.fragment.isActive()) {
                                    holder.commentEditText.clearFocus();
                                }

                            }
                        });
                    }

                    holder.sendButton.setVisibility(View.VISIBLE);

                    // Runs for 300ms. The avatar spins -360 degrees while a negative margin moves
                    // it 46dp left, the field widens from collapsedWidth to expandedWidth, and the
                    // send button grows from 0 to 25dp wide.
                    AnimatorSet moveToCenter = new AnimatorSet();
                    moveToCenter.playTogether(
                            ObjectAnimator.ofFloat(holder.userAvatarImage, "rotation", 0, -360),
                            ObjectAnimator.ofInt(holder.avatarHelper, "marginLeft", 0, (int) -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, holder.context.getResources().getDisplayMetrics())),
                            ObjectAnimator.ofInt(holder.commentHelper, "width", collapsedWidth, expandedWidth),
                            ObjectAnimator.ofInt(holder.sendHelper, "width", 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, holder.context.getResources().getDisplayMetrics()))
                    );
                    moveToCenter.setDuration(300).start();
                } else {
                    // The snap-back happens only while the comment box is visible, and it reloads
                    // the draft saved in the feed model.
                    if (holder.commentContainer.getVisibility() == View.VISIBLE) {
                        holder.commentContainer.setTranslationX(0);
                        holder.commentContainer.setAlpha(1);
                        holder.commentHelper.applyWidth(collapsedWidth);
                        holder.avatarHelper.applyMarginLeft(0);
                        holder.commentEditText.setAlpha(1);
                        holder.userAvatarImage.setTranslationX(0);
                        holder.userAvatarImage.setRotationX(0);
                        holder.userAvatarImage.setVisibility(View.VISIBLE);
                        holder.sendButton.setVisibility(View.GONE);
                        holder.commentEditText.setText(feedModel.savedInputComment);
                    }

                }
            }
        });



        // The box stays visible across rebinds only after showPostComment has revealed it for this
        // post, and only while no post is in flight.
        if (ReviewInfoItem.this.feedModel.hasShownPostComment && !ReviewInfoItem.this.feedModel.isRunning) {
            holder.commentContainer.setVisibility(View.VISIBLE);
        } else {
            holder.commentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the typed comment for this post's review. A second call while a request is in flight
     * returns at once.
     */
    private void postComment(final String content) {
        if (this.feedModel.isRunning) {
            return;
        }

        // The box fades out while it slides right by the screen width minus 10dp over 300ms, as
        // feedback that the comment is being sent.
        final AnimatorSet moveToCenter = new AnimatorSet();
        moveToCenter.playTogether(
            ObjectAnimator.ofFloat(((ReviewInfoViewHolder) viewHolder).commentContainer, "alpha", 1 ,0),
            ObjectAnimator.ofFloat(((ReviewInfoViewHolder) viewHolder).commentContainer, "translationX", 0, CommonUtils.getScreenWidth(((ReviewInfoViewHolder) viewHolder).context) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, ((ReviewInfoViewHolder) viewHolder).context.getResources().getDisplayMetrics()))
        );

        moveToCenter.setDuration(300).start();

        // The draft is cleared and isRunning is set before the request is sent. The failure path
        // puts the text back.
        this.feedModel.savedInputComment = null;
        this.feedModel.isRunning = true;

        IResponseHandler postReviewHandler = new IResponseHandler() {
            // isRunning is always reset; all other updates happen only while the fragment is
            // active.
            public void handleSuccess(int currentContentLength, int totalContentLength, byte[] responseBody, CommentModel commentModel) {
                feedModel.isRunning = false;
                if (fragment.isActive()) {

                    // When the response has no comment, the lists stay unchanged but the input is
                    // still reset.
                    if (commentModel != null) {
                        // The lists are created lazily, and the new comment is added to both
                        // newPostedreviewComments and reviewComments.
                        if (postModel.review.reviewComments == null) {
                            postModel.review.reviewComments = new ArrayList<>();
                        }

                        if (postModel.review.newPostedreviewComments == null) {
                            postModel.review.newPostedreviewComments = new ArrayList<>();
                        }

                        postModel.review.newPostedreviewComments.add(commentModel);

                        postModel.review.reviewComments.add(commentModel);

                        feedModel.hasPosted = true;

                        // The returned comment gets a new user built from the profile's username
                        // and SSO id, so the rebound list can show the author.
                        commentModel.user = new ReviewModel.ReviewUserModel();
                        commentModel.user.username = ProfileStore.getUsername();
                        commentModel.user.ssoUserId = ProfileStore.getSsoUserId();


                        // Rebinds the comment list from the stored postModel so the new comment
                        // appears.
                        bindComments(((ReviewInfoViewHolder) viewHolder).bottomBar, ReviewInfoItem.this.postModel, reviewClickListener, ReviewInfoItem.this.feedModel);
                    }

                    // Stops the slide-out animation before hideCommentInput resets the same
                    // properties.
                    moveToCenter.cancel();
                    hideCommentInput();

                }
            }

            @Override
            public void onSuccess(int statusCode, int currentContentLength, byte[] responseBody, Object o) {
                // Casts the payload to CommentModel; any other non-null type throws
                // ClassCastException.
                handleSuccess(statusCode, currentContentLength, responseBody, (CommentModel) o);
            }

            @Override
            public void onFailure(int statusCode, int currentContentLength, Exception e, Object o) {
                handleFailure(statusCode, currentContentLength, e, (CommentModel) o);
            }

            public void handleFailure(int currentContentLength, int totalContentLength, Exception error, CommentModel commentModel) {

                // isRunning is reset even when the fragment is inactive, so the next post attempt
                // is not blocked.
                feedModel.isRunning = false;
                if (fragment.isActive()) {
                    moveToCenter.cancel();

                    hideCommentInput();
                    // Must come after hideCommentInput. That call clears the text, and the watcher
                    // then saves the empty string as the draft; this line puts the failed content
                    // back.
                    feedModel.savedInputComment = content;
                    // The holder may now show another post, so text is written only if its tag is
                    // still this feed model.
                    if (((ReviewInfoViewHolder) viewHolder).commentEditText.getTag() == feedModel) {
                        ((ReviewInfoViewHolder) viewHolder).commentEditText.setText(content);
                    }


                }

            }
        };


        // Sends the region id, review id, comment text, place id, a 0 argument, the handler, and
        // this item's string form as the last argument.
        RestaurantManager.getInstance().postReviewComment(((ReviewInfoViewHolder) viewHolder).context, fragment.getmRegionID(), postModel.review.reviewId, content, postModel.review.poiId, 0, postReviewHandler, this.toString());
    }

    /**
     * Clears and disables the input and moves focus to ghostEditText, which takes focus off the
     * real field. It then resets the collapsed layout with the text transparent and the avatar
     * hidden, and animates them back in.
     */
    private void hideCommentInput() {
        ((ReviewInfoViewHolder) viewHolder).commentEditText.setText("");

        setButtonEnabled(((ReviewInfoViewHolder) viewHolder).sendButton, false);

        ((ReviewInfoViewHolder) viewHolder).sendButton.setVisibility(View.GONE);

        ((ReviewInfoViewHolder) viewHolder).ghostEditText.requestFocus();

        ((ReviewInfoViewHolder) viewHolder).userAvatarImage.setVisibility(View.INVISIBLE);
        ((ReviewInfoViewHolder) viewHolder).commentContainer.setTranslationX(0);
        ((ReviewInfoViewHolder) viewHolder).commentContainer.setAlpha(1);
        ((ReviewInfoViewHolder) viewHolder).commentEditText.setAlpha(0);
        ((ReviewInfoViewHolder) viewHolder).commentHelper.applyWidth(this.collapsedWidth);
        ((ReviewInfoViewHolder) viewHolder).avatarHelper.applyMarginLeft(0);

        // Over 300ms the text fades in while the avatar slides in from -46dp and spins from -360
        // degrees back to 0.
        AnimatorSet moveToCenter = new AnimatorSet();
        moveToCenter.playTogether(
                ObjectAnimator.ofFloat(((ReviewInfoViewHolder) viewHolder).commentEditText, "alpha", 0, 1),
                ObjectAnimator.ofFloat(((ReviewInfoViewHolder) viewHolder).userAvatarImage, "translationX", -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, ((ReviewInfoViewHolder) viewHolder).context.getResources().getDisplayMetrics()), 0),
                ObjectAnimator.ofFloat(((ReviewInfoViewHolder) viewHolder).userAvatarImage, "rotation", -360, 0)
        );

        // The avatar becomes visible only when the animation starts, so it does not appear at rest
        // before sliding in.
        moveToCenter.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ((ReviewInfoViewHolder) viewHolder).userAvatarImage.setVisibility(View.VISIBLE);
            }
        });

        moveToCenter.setDuration(300).start();
    }



    /**
     * Reveals the comment box with a 300ms fade-in while sliding down from -30dp. It sets
     * hasShownPostComment so later binds keep the box visible. Holders of other types are ignored.
     */
    @Override
    public void showPostComment(NorviTixRecyclerViewHolder holder) {
        ReviewInfoViewHolder reviewInfoViewHolder = null;
        if (holder instanceof ReviewInfoViewHolder) {
            reviewInfoViewHolder = (ReviewInfoViewHolder) holder;
        }

        if (this.feedModel != null && reviewInfoViewHolder != null) {
            reviewInfoViewHolder.commentContainer.setVisibility(View.VISIBLE);

            AnimatorSet moveToCenter = new AnimatorSet();
            moveToCenter.playTogether(
                    ObjectAnimator.ofFloat(reviewInfoViewHolder.commentContainer, "alpha", 0, 1),
                    ObjectAnimator.ofFloat(reviewInfoViewHolder.commentContainer, "translationY", -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, reviewInfoViewHolder.context.getResources().getDisplayMetrics()), 0)
            );
            moveToCenter.setDuration(300).start();

            this.feedModel.hasShownPostComment = true;
        }
    }



    @Override
    public boolean hasShownPostComment(NorviTixRecyclerViewHolder holder) {
        // The answer comes from the feed model alone; the holder argument is not used.
        return this.feedModel != null && this.feedModel.hasShownPostComment;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.newsfeed_review_info_item;
    }

    /**
     * Looks up and keeps every view the item binds, and wires listeners that depend only on these
     * views: pager counter, draft saving, the Done key, and avatar tap.
     */
    public class ReviewInfoViewHolder extends NorviTixRecyclerViewHolder {
        private Context context;
        private final TextView userNameText;

        private final View reviewInfoLayout;

        private final TextView reviewTitleText;
        private final ReadMoreTextView reviewContentText;

        private final View poiInfoLayout;
        private final TextView poiDescText;
        private final NetworkImageView avatarImage;
        private final TextView timeText;

        private final View photosLayout;
        private final ViewPager photosPager;
        private final View noPhotosView;
        private final ScrollingPagerIndicator pagerIndicator;
        private final TextView counterText;
        private final NewsFeedPhotos.PhotoAdapter photosAdapter;


        private final View bottomBar;

        private final View commentContainer;

        private final NetworkImageView userAvatarImage;
        private final EditText commentEditText, ghostEditText;
        private final ImageView sendButton;

        /**
         * Wrappers that expose margin and width as the "marginLeft" and "width" properties driven
         * by ObjectAnimator in the focus animation.
         */
        ViewAnimations.ViewWrapper
                avatarHelper, commentHelper, sendHelper;

        public ReviewInfoViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();

            avatarImage = itemView.findViewById(com.norvitix.android.R.id.avatar_img);
            userNameText = itemView.findViewById(com.norvitix.android.R.id.user_name);
            timeText = itemView.findViewById(com.lihang.R.id.time);
            reviewTitleText = itemView.findViewById(com.norvitix.android.R.id.review_title);
            reviewContentText = itemView.findViewById(com.norvitix.android.R.id.review_content);
            poiInfoLayout = itemView.findViewById(com.norvitix.android.R.id.poi_info_layout);
            poiDescText = itemView.findViewById(com.norvitix.android.R.id.poi_dec);
            reviewInfoLayout = itemView.findViewById(com.norvitix.android.R.id.review_info_layout);

            counterText = (TextView) itemView.findViewById(com.norvitix.android.R.id.counter);

            commentEditText = (EditText) itemView.findViewById(com.norvitix.android.R.id.edit_comment);
            userAvatarImage = (NetworkImageView) itemView.findViewById(com.norvitix.android.R.id.user_avatar);
            ghostEditText = (EditText) itemView.findViewById(com.norvitix.android.R.id.ghost);
            sendButton = itemView.findViewById(com.norvitix.android.R.id.post);

            commentContainer = itemView.findViewById(com.norvitix.android.R.id.post_comment_container);


            pagerIndicator = (ScrollingPagerIndicator) itemView.findViewById(com.norvitix.android.R.id.socialViewPagerIndicator);
            photosPager = (ViewPager) itemView.findViewById(com.norvitix.android.R.id.view_pager_photos);
            bottomBar = itemView.findViewById(com.norvitix.android.R.id.socialBottomBar);

            // Sets the pager height to the screen width, giving a square photo area.
            ViewGroup.LayoutParams layoutParams = photosPager.getLayoutParams();
            layoutParams.height = CommonUtils.getScreenWidth(itemView.getContext());
            photosPager.requestLayout();

            photosAdapter = new NewsFeedPhotos.PhotoAdapter(itemView.getContext());
            photosPager.setAdapter(photosAdapter);

            photosLayout = itemView.findViewById(com.norvitix.android.R.id.photos_layout);
            noPhotosView = itemView.findViewById(com.norvitix.android.R.id.no_photos_separate);

            avatarHelper = new ViewAnimations.ViewWrapper(userAvatarImage);
            commentHelper = new ViewAnimations.ViewWrapper(commentEditText);
            sendHelper = new ViewAnimations.ViewWrapper(sendButton);

            photosPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Shows 5 dots when the first or last page is selected and 7 otherwise.
                    pagerIndicator.setVisibleDotCount((position == 0 || position == photosAdapter.getCount() - 1)?5:7);
                    // The counter is 1-based. For example, position 2 of 4 shows "3/4".
                    counterText.setText(position + 1 + "/" + photosPager.getAdapter().getCount());
                }

                @Override
                public void onPageScrollStateChanged(int state) {


                }

            });

            // Caps the field at six text lines, taking one line as the font's descent minus its
            // ascent.
            commentEditText.setMaxHeight((int) (6 * (commentEditText.getPaint().getFontMetrics().descent - commentEditText.getPaint().getFontMetrics().ascent)));
            commentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Send is enabled only when the trimmed text is non-empty, so whitespace-only
                    // input stays disabled.
                    setButtonEnabled(sendButton, s.toString().trim().length() > 0);
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Saves each edit into the feed model tagged in bindItem, so the draft
                    // survives recycling and rebinding.
                    if (commentEditText.getTag() instanceof NewsfeedRootModel.NewsFeedModel) {
                        ((NewsfeedRootModel.NewsFeedModel) commentEditText.getTag()).savedInputComment = s.toString();
                    }
                }
            });

            commentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // 6 is EditorInfo.IME_ACTION_DONE. It posts through the send button and hides
                    // the keyboard, and returning true consumes the action.
                    if (actionId == 6) {
                        sendButton.performClick();
                        InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if(imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }

                        return true;
                    }

                    return false;
                }
            });

            // The same default avatar is used while loading and when loading fails.
            Drawable defaultDrawable = ContextCompat.getDrawable(itemView.getContext(), com.norvitix.android.R.drawable.myor_avatar);


            userAvatarImage.setPlaceholderDrawable(defaultDrawable);

            userAvatarImage.setErrorDrawable(defaultDrawable);


            // Tapping the avatar focuses the field and shows the keyboard, which also starts the
            // focus expansion.
            userAvatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm != null) {
                        imm.showSoftInput(commentEditText, 0);
                    }
                }
            });



        }
    }

    @Override
    public void setImpressionTracker(ImpHelper tracker) {
        this.impressionTracker = tracker;
    }

    /**
     * Disabled buttons ignore clicks and draw their image at alpha 76 of 255, about 30% opacity.
     */
    private void setButtonEnabled(ImageView btn, boolean enabled) {
        btn.setClickable(enabled);
        if (enabled) {
            btn.setImageAlpha(255);
        } else {
            btn.setImageAlpha(76);
        }
    }

    /**
     * Logs an impression only when the tracker still holds this post id, then removes the id, so
     * each id is logged once per tracker. The event label joins the city id, post id, feed type
     * and tracker source.
     */
    @Override
    public void trackImpression() {
        final ImpHelper tracker = this.impressionTracker;
        if(tracker != null && tracker.postIds.size() > 0) {
            long postId = this.feedModel.newsfeedPostId;
            if(tracker.postIds.contains(postId)) {
                AnalyticsTracker.getInstance().trackEvent(this.context, GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPNEWSFEED.getGaTagName(), "CityID:" + ((NorviTixApplication)NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int)System.currentTimeMillis())).getSettingManager().getCityId() + "; PostId:" + postId + "; Type:" + this.feedModel.type + "; Sr:" + tracker.getSource());
                tracker.postIds.remove(postId);
            }
        }
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return this.createViewHolder(view);
    }

    /**
     * Casts to ReviewInfoViewHolder; any other holder type throws ClassCastException.
     */
    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        this.bindItem((ReviewInfoViewHolder) holder);
    }
}
