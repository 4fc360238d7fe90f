/*
 * Shows one photo from a list that PhotoManager keeps under the "hashcode" argument, at index
 * "position", in a zoomable full-screen view. Around the photo it shows the author, caption,
 * rating, price and restaurant, and offers like, comment, share, report and follow actions.
 * initView reads the arguments, resolves the photo, binds every view and attaches the listeners.
 * onResume reloads the photo from the same list, and loadData shows coach marks when the photo is
 * the one the screen opened on. Listeners read the fragment's fields through the static accessors
 * at click time, so they act on whatever photo the fragment holds then. A login screen opened for
 * like, follow or comment replays that action in onActivityResult.
 */
package com.norvitix.android.ui.activity.sr2.enlarge;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FollowManager;
import com.norvitix.android.network.manager.MediaManager;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.report.ReportSpamActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CommentsActivity;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity;
import com.norvitix.android.ui.activity.widget.CenteredImageSpan;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.TouchImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.AbstractMap;
import java.util.ArrayList;

import com.norvitix.android.network.models.LikePhotoModel;
import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.DateTimeUtils;
import unnamed.FormatUtils;
import unnamed.StringUtils;
import unnamed.PhotoManager;
import unnamed.ReviewDetailManager;
import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel;
import unnamed.RNLocalizeModule;
import unnamed.ImageLoadingTimeControllerListener;
import androidx.core.widget.TextViewCompat;
import androidx.core.content.ContextCompat;
import com.norvitix.android.manager.SettingManager;

public class ImageFragment extends NorviTixSuperFragment {
    /**
     * Lets LikeClickListener reach the like button through the enclosing fragment, so it can
     * disable the button and post itself on it.
     */
    public static TextView getLikeButton(final ImageFragment imageFragment) {
        return imageFragment.likeButton;
    }

    /**
     * Result of a like (liked true) or unlike request: on success the photo takes the new state and
     * the server's count and the button is redrawn; either way the button is enabled again.
     */
    private IResponseHandler<LikePhotoModel> likeHandler(final boolean liked) {
        return new IResponseHandler<LikePhotoModel>() {
            @Override
            public void onSuccess(int requestCode, int statusCode, byte[] body, LikePhotoModel model) {
                // Reads the fragment's photo when the response arrives, not when the request was
                // sent, so a reload in onResume in the meantime means the new state is written to
                // the reloaded model.
                PhotoModel photo = getPhoto(ImageFragment.this);
                photo.setLiked(liked);
                // A null body still marks the photo with the new liked state; only the count is
                // left as it was.
                if (model != null) {
                    photo.setLikeCount(model.photoLikeCount);
                }
                // The icon and colour follow the requested state: the orange icon and colour for
                // liked, the plain icon and white text for unliked.
                likeButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(likeButton.getContext(), liked ? R.drawable.sr2sub_viewphoto_recommend_or : R.drawable.sr2sub_viewphoto_recommend), null, null, null);
                likeButton.setTextColor(ContextCompat.getColor(likeButton.getContext(), liked ? R.color.or : R.color.w));
                // A count of zero shows an empty label rather than "0", which matches how initView
                // and the comment counter treat zero.
                likeButton.setText(photo.getLikeCount() > 0 ? String.valueOf(photo.getLikeCount()) : "");
                likeButton.setEnabled(true);
            }

            @Override
            public void onFailure(int requestCode, int statusCode, Exception exception, LikePhotoModel model) {
                // On failure the photo's liked flag and count stay untouched; re-enabling the
                // button is enough to let the user try again.
                likeButton.setEnabled(true);
            }
        };
    }

    /**
     * The package-private static accessors give the anonymous listeners the current value of a
     * field at the moment they run, rather than a copy taken at bind time.
     */
    static TouchImageView getTouchImage(final ImageFragment imageFragment) {
        return imageFragment.touchImage;
    }

    static int getRegionId(final ImageFragment imageFragment) {
        return imageFragment.mRegionID;
    }

    /**
     * Created lazily, once per fragment, by the caption layout listener. updateCaption and
     * animateCaption both reattach it, and its own expanded flag tracks which caption state the
     * next click asks for.
     */
    View.OnClickListener seeMoreClickListener;
    private ImageView reportButton;
    /**
     * Read from the "isHideShareAndLike" argument; when true the share, like and comment buttons
     * are set hidden or invisible in initView.
     */
    private boolean hideShareAndLike;
    /**
     * From "isReviewPhoto"; when true the "see review" link stays hidden, even if the photo has a
     * review id.
     */
    private boolean isReviewPhoto;
    private TouchImageView touchImage;
    /**
     * Index into the PhotoManager list for hashcode. onActivityResult also uses it to reload the
     * photo when the field is null.
     */
    private int position;
    /**
     * Key of the PhotoManager photo list. It is 0 when the fragment has no arguments, and it is
     * not the same value as this object's hashCode().
     */
    private int hashcode;
    /**
     * Null whenever the list for hashcode has no element at position. Most listeners check it
     * before use.
     */
    private PhotoModel photo;
    private View whiteLine;
    /**
     * The overlay with the author and actions. A single tap toggles it between VISIBLE and
     * INVISIBLE, and it starts invisible for reviewType 3.
     */
    View container;
    private GestureDetector gestureDetector;
    private LinearLayout followContainer;
    private AppCompatTextView followButton;
    private ImageSwitcher followImageSwitcher;
    private TextView likeButton;
    private TextView seeReview;
    private TextView commentButton;
    private NetworkImageView userImage;
    /**
     * Local follow state, seeded from the author's isFollowed. A click flips it before the request
     * is sent, and a failed request flips it back.
     */
    boolean isFollowing;
    /**
     * Full caption text. updateCaption shortens a copy of it for display, and an expanded caption
     * shows it unchanged.
     */
    String captionText;
    /**
     * Value of the "GASource" argument, appended to share analytics as ";Sr:" plus the value.
     * Bundle.getString gives null when the key is missing.
     */
    private String gaSource;
    private static final String TAG;
    /**
     * Id that the screen was opened on. loadData compares it with the photo's id and pending id to
     * decide whether to show coach marks.
     */
    private int initPhotoId = 0;

    public ImageFragment() {
        super();
        // Starts the source as an empty string so it is not null before initView replaces it.
        gaSource = "";
    }

    static View getRootView(final ImageFragment imageFragment) {
        return imageFragment.rootView;
    }

    static LinearLayout getFollowContainer(final ImageFragment imageFragment) {
        return imageFragment.followContainer;
    }

    static String getGaSource(final ImageFragment imageFragment) {
        return imageFragment.gaSource;
    }

    public static PhotoModel getPhoto(final ImageFragment imageFragment) {
        return imageFragment.photo;
    }

    /**
     * Handles results from screens this fragment started: 14242 is login for like, 0 is login for
     * follow, 4 is login for comments, 3 carries an updateCount extra, and 22355 is the report
     * screen. Only RESULT_OK triggers an action; any other result just refreshes follow
     * visibility and enables like.
     */
    public void onActivityResult(final int n, final int n2, final Intent intent) {
        // Returns early unless isActive(), so results that arrive after the fragment has stopped
        // being active touch no views.
        if (!isActive()) {
            return;
        }
        // Visibility is recomputed because the login screen may have changed who is signed in; the
        // button hides when the author is the signed-in user.
        if (followContainer != null) {
            if (photo != null && photo.getUser() != null && !TextUtils.isEmpty((CharSequence) photo.getUser().getSsoUserId()) && !photo.getUser().getSsoUserId().equalsIgnoreCase(ProfileStore.getSsoUserId())) {
                followContainer.setVisibility(View.VISIBLE);
            } else {
                followContainer.setVisibility(View.GONE);
            }
        }
        // LikeClickListener leaves the button disabled when it sends a guest to login, so every
        // returning result re-enables it here.
        likeButton.setEnabled(true);
        // Returning from the login screen repeats the action that required it
        if (n == 14242 && n2 == Activity.RESULT_OK) {
            // performClick runs LikeClickListener again, which disables the button and posts the
            // like or unlike request now that the user is signed in.
            likeButton.performClick();
        } else if (n == 0 && n2 == Activity.RESULT_OK) {
            if (followContainer != null) {
                // Replays the follow click; the container listener now sees a signed-in user and
                // sends the follow or unfollow request.
                followContainer.performClick();
            }
        } else if (n == 4 && n2 == Activity.RESULT_OK) {
            final int position = this.position;
            // The photo may be null if the list was shorter at the last load, so it is fetched
            // again from PhotoManager before the comment writer opens.
            if (photo == null && PhotoManager.getInstance().getPhotos(hashcode).size() > position) {
                photo = PhotoManager.getInstance().getPhotos(hashcode).get(this.position);
            }
            if (photo != null) {
                CommentsActivity.write(this, 2, photo.getPhotoId(), photo.getReviewId(), photo.getPoiId(), null);
            }
        } else if (n == 3 && n2 == Activity.RESULT_OK) {
            if (intent != null) {
                final int position2 = position;
                // The extra is a delta added to the current count. For example, 3 comments with
                // updateCount 2 gives 5; a missing extra adds 0.
                final int intExtra = intent.getIntExtra("updateCount", 0);
                if (photo == null && PhotoManager.getInstance().getPhotos(hashcode).size() > position2) {
                    photo = PhotoManager.getInstance().getPhotos(hashcode).get(this.position);
                    if (photo != null) {
                        photo.setCommentCount(photo.getCommentCount() + intExtra);
                    }
                } else if (photo != null) {
                    photo.setCommentCount(photo.getCommentCount() + intExtra);
                }
                // Uses the same empty-for-zero rule as the like label, so a count of 0 or a null
                // photo clears the text.
                commentButton.setText((CharSequence) ((photo == null || photo.getCommentCount() <= 0) ? "" : String.valueOf(photo.getCommentCount())));
            }
        } else if (n == 22355 && n2 == Activity.RESULT_OK) {
            // Confirms a report that was sent from ReportSpamActivity. Its text takes the W14N
            // appearance when the snackbar's text view is found, and the bar takes the br
            // background colour.
            final Snackbar make = Snackbar.make(rootView, R.string.poidetail_photo_report_type_toast_message, Snackbar.LENGTH_LONG);
            final View view = make.getView();
            final TextView snackbarText = (TextView) view.findViewById(R.id.snackbar_text);
            if (snackbarText != null) {
                TextViewCompat.setTextAppearance(snackbarText, R.style.W14N);
            }
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.br));
            make.show();
        }
    }

    public void onDestroyView() {
        // Drops the image drawable before the view hierarchy goes away, so the zoom view no longer
        // holds the bitmap.
        touchImage.setImageDrawable((Drawable) null);
        super.onDestroyView();
    }

    public void onResume() {
        super.onResume();
        // Reloads the photo at the "position" argument from the list keyed by hashcode, which
        // initView stored; a shorter list leaves photo null.
        final Bundle arguments = getArguments();
        int int1;
        if (arguments == null) {
            int1 = 0;
        } else {
            int1 = arguments.getInt("position", 0);
        }
        if (arguments != null) {
            arguments.getBoolean("isPopular", false);
        }
        // Same bounds check as in initView: an index at or beyond the list size gives null instead
        // of an IndexOutOfBoundsException.
        if (PhotoManager.getInstance().getPhotos(hashcode).size() > int1) {
            photo = PhotoManager.getInstance().getPhotos(hashcode).get(int1);
        } else {
            photo = null;
        }
    }

    /**
     * Runs before any listener can fire. Missing arguments fall back to hashcode 0, position 0,
     * isPhoto true, initPhotoId 0, gaSource "" and reviewType 10.
     */
    public void initView() {
        final Bundle arguments = this.getArguments();
        if (arguments == null) {
            this.hashcode = 0;
        } else {
            this.hashcode = arguments.getInt("hashcode");
        }
        int position;
        if (arguments == null) {
            position = 0;
        } else {
            position = arguments.getInt("position", 0);
        }
        this.position = position;
        // Both flags are false when there are no arguments or the key is absent.
        this.isReviewPhoto = (arguments != null && arguments.getBoolean("isReviewPhoto", false));
        this.hideShareAndLike = (arguments != null && arguments.getBoolean("isHideShareAndLike", false));
        // isPhoto defaults to true, and it only decides whether the price row can be shown.
        final boolean isPhoto = arguments == null || arguments.getBoolean("isPhoto", true);
        int initPhotoId;
        if (arguments == null) {
            initPhotoId = 0;
        } else {
            initPhotoId = arguments.getInt("initPhotoId", 0);
        }
        this.initPhotoId = initPhotoId;
        String gaSource;
        if (arguments == null) {
            gaSource = "";
        } else {
            gaSource = arguments.getString("GASource");
        }
        this.gaSource = gaSource;
        this.container = this.rootView.findViewById(R.id.container);
        this.whiteLine = this.rootView.findViewById(R.id.white_line);
        final ImageFragment imageFragment = this;
        // The detector only receives events through the touch listener attached further down,
        // which is skipped for reviewType 3.
        this.gestureDetector = new GestureDetector(this.getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(final MotionEvent motionEvent) {
                // A tap hides the overlay and the activity's close button together, and the next
                // tap shows both again. Only ImageScaleActivity hosts are asked to change the
                // close button.
                if (imageFragment.container.getVisibility() == View.VISIBLE) {
                    imageFragment.container.setVisibility(View.INVISIBLE);
                    if (imageFragment.getActivity() instanceof ImageScaleActivity) {
                        ((ImageScaleActivity) imageFragment.getActivity()).setCloseButtonVisible(false);
                    }
                } else {
                    imageFragment.container.setVisibility(View.VISIBLE);
                    if (imageFragment.getActivity() instanceof ImageScaleActivity) {
                        ((ImageScaleActivity) imageFragment.getActivity()).setCloseButtonVisible(true);
                    }
                }
                // Returns the base class result rather than consuming the tap; the touch listener
                // below returns true anyway.
                return super.onSingleTapUp(motionEvent);
            }

            @Override
            public boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float n, final float n2) {
                // An upward swipe on an unzoomed photo closes the screen
                if (!ImageFragment.getTouchImage(imageFragment).canScroll() && motionEvent.getY() - motionEvent2.getY() > 120.0f) {
                    final Activity activity = imageFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return super.onFling(motionEvent, motionEvent2, n, n2);
            }
        });
        // Resolves the photo once for binding; the same check appears in onResume and
        // onActivityResult.
        if (PhotoManager.getInstance().getPhotos(this.hashcode).size() > this.position) {
            this.photo = PhotoManager.getInstance().getPhotos(this.hashcode).get(this.position);
        } else {
            this.photo = null;
        }
        final TextView captionView = (TextView) this.rootView.findViewById(R.id.photo_description);
        this.likeButton = (TextView) this.rootView.findViewById(R.id.button_like);
        this.commentButton = (TextView) this.rootView.findViewById(R.id.button_comment);
        this.seeReview = (TextView) this.rootView.findViewById(R.id.photo_see_review);
        final ImageView imageView = (ImageView) this.rootView.findViewById(R.id.button_share);
        this.reportButton = (ImageView) this.rootView.findViewById(R.id.button_report);
        this.touchImage = (TouchImageView) this.rootView.findViewById(R.id.image_scale);
        // All per-photo binding lives in this branch. Without a photo, only the gestures, the
        // see-review rule and the final visibility rules run.
        if (this.photo != null) {
            // The report screen result comes back with request code 22355, which onActivityResult
            // answers with the snackbar.
            this.reportButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    if (getPhoto(imageFragment) != null) {
                        final Intent intent = new Intent(imageFragment.getActivity(), ReportSpamActivity.class);
                        intent.putExtras(ReportSpamActivity.createPhotoArguments(getPhoto(imageFragment)));
                        imageFragment.startActivityForResult(intent, 22355);
                    }
                }
            });
            final TextView publishTimeView = (TextView) this.rootView.findViewById(R.id.publish_photo_time);
            final TextView priceView = (TextView) this.rootView.findViewById(R.id.price);
            final TextView captionNameView = (TextView) this.rootView.findViewById(R.id.photo_caption_name);
            final RatingBar ratingBar = (RatingBar) this.rootView.findViewById(R.id.rate);
            final TextView userName = (TextView) this.rootView.findViewById(R.id.user_name);
            final TextView restaurantName = (TextView) this.rootView.findViewById(R.id.photo_restaurant_name);
            (this.followContainer = (LinearLayout) this.rootView.findViewById(R.id.edit_bio_or_follow)).setVisibility(View.GONE);
            this.followButton = (AppCompatTextView) this.rootView.findViewById(R.id.follow_btn);
            (this.followImageSwitcher = (ImageSwitcher) this.rootView.findViewById(R.id.img_sw)).setFactory(new ViewSwitcher.ViewFactory() {
                public View makeView() {
                    return new ImageView(imageFragment.getActivity());
                }
            });
            this.followImageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_in_bottom));
            this.followImageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_out_up));
            (this.userImage = (NetworkImageView) this.rootView.findViewById(R.id.user_image)).setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    if (getPhoto(imageFragment) != null && getPhoto(imageFragment).getUser() != null && !StringUtils.isEmpty(getPhoto(imageFragment).getUser().getSsoUserId())) {
                        RNLocalizeModule.openProfile(imageFragment.getActivity(), getPhoto(imageFragment).getUser().getSsoUserId(), "EnlargedPhoto", null, null, null, null);
                    }
                }
            });
            final ImageView imageView2 = (ImageView) this.rootView.findViewById(R.id.user_level);
            // Three author cases: a member, with name, avatar, VIP badge and profile links; a
            // guest name with the non-member suffix; or nobody, which makes the info row INVISIBLE
            // so it still keeps its space.
            if (this.photo.getUser() != null) {
                this.rootView.findViewById(R.id.user_info_container).setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(this.photo.getUser().getUsername())) {
                    userName.setText((CharSequence) this.photo.getUser().getUsername());
                }
                if (this.photo.getUser().getPhoto() != null && this.photo.getUser().getPhoto().getUrls() != null) {
                    this.userImage.load(this.photo.getUser().getPhoto().getUrls(), NetworkImageView.ORImageType.Enlarge_Photo_User_Photo);
                }
                // getVipBadgeIcon returns -1 when there is no badge resource to show, and the
                // level icon is hidden in that case.
                final int remoteActionCompatParcelizer = Sr2Activity.getVipBadgeIcon(this.photo.getUser().isVIP());
                if (remoteActionCompatParcelizer != -1) {
                    imageView2.setVisibility(View.VISIBLE);
                    imageView2.setImageResource(remoteActionCompatParcelizer);
                } else {
                    imageView2.setVisibility(View.GONE);
                }
                userName.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        RNLocalizeModule.openProfile(imageFragment.getActivity(), getPhoto(imageFragment).getUser().getSsoUserId(), "EnlargedPhoto", null, null, null, null);
                    }
                });
            } else if (!StringUtils.isEmpty(this.photo.getGuestName())) {
                // For example, guest name "Ann" becomes "Ann " followed by the non_member string.
                userName.setText((CharSequence) (this.photo.getGuestName() + " " + this.getString(R.string.non_member)));
                imageView2.setImageDrawable((Drawable) null);
                imageView2.setVisibility(View.GONE);
            } else {
                this.rootView.findViewById(R.id.user_info_container).setVisibility(View.INVISIBLE);
                if (!this.hideShareAndLike) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(final View view) {
                            String s;
                            if (!StringUtils.isEmpty(getGaSource(imageFragment))) {
                                s = ";Sr:" + getGaSource(imageFragment);
                            } else {
                                s = ";Sr:photo";
                            }
                            AnalyticsTracker.getInstance().trackEvent(imageFragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERSHAREPHOTO.getGaTagName(), "CityID:" + imageFragment.mRegionID + ";POIID:" + getPhoto(imageFragment).getPoiId() + s);
                            if (getPhoto(imageFragment) != null && getPhoto(imageFragment).getShareMessages() != null && !StringUtils.isEmpty(getPhoto(imageFragment).getShareMessages().large)) {
                                imageFragment.startActivity(Intent.createChooser(ShareManager.createShareIntent(getPhoto(imageFragment), imageFragment.getActivity()), (CharSequence) imageFragment.getString(R.string.menu_share)));
                            }
                        }
                    });
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            // A positive photo id enables share, follow, like and comment. Otherwise only share is
            // bound, and like and comment are hidden.
            if (this.photo.getPhotoId() > 0) {
                if (!this.hideShareAndLike) {
                    imageView.setVisibility(View.VISIBLE);
                    // Records the share event first, then opens the system chooser only when the
                    // photo has a non-empty large share message.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(final View view) {
                            String s;
                            if (!StringUtils.isEmpty(getGaSource(imageFragment))) {
                                s = ";Sr:" + getGaSource(imageFragment);
                            } else {
                                s = ";Sr:photo";
                            }
                            if (getPhoto(imageFragment) != null) {
                                AnalyticsTracker.getInstance().trackEvent(imageFragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERSHAREPHOTO.getGaTagName(), "CityID:" + imageFragment.mRegionID + ";POIID:" + getPhoto(imageFragment).getPoiId() + s);
                            }
                            if (getPhoto(imageFragment) != null && getPhoto(imageFragment).getShareMessages() != null && !StringUtils.isEmpty(getPhoto(imageFragment).getShareMessages().large)) {
                                imageFragment.startActivity(Intent.createChooser(ShareManager.createShareIntent(getPhoto(imageFragment), imageFragment.getActivity()), (CharSequence) imageFragment.getString(R.string.menu_share)));
                            }
                        }
                    });
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
                // Follow needs a member author. isFollowing is seeded from the model, so the
                // button reflects the server state at load time.
                if (this.photo.getUser() != null) {
                    this.isFollowing = this.photo.getUser().isFollowed;
                    // Shown when the author has an sso id and the viewer is either not signed in
                    // (empty id) or a different user, compared ignoring case. For example, viewer
                    // "" shows it, and the author's own id hides it.
                    if (!TextUtils.isEmpty((CharSequence) this.photo.getUser().getSsoUserId()) && (TextUtils.isEmpty((CharSequence) ProfileStore.getSsoUserId()) || !this.photo.getUser().getSsoUserId().equalsIgnoreCase(ProfileStore.getSsoUserId()))) {
                        this.followContainer.setVisibility(View.VISIBLE);
                    } else {
                        this.followContainer.setVisibility(View.GONE);
                    }
                    final Paint paint = this.followButton.getPaint();
                    paint.measureText(this.getString(R.string.button_following));
                    paint.measureText(this.getString(R.string.button_follow));
                    // Initial label, icon and background all follow isFollowing, and the click
                    // handler below switches all three together.
                    if (this.isFollowing) {
                        this.followButton.setText(R.string.button_following);
                        this.followImageSwitcher.setImageDrawable(this.getResources().getDrawable(R.drawable.i_myor_btn_following_wt));
                        this.followContainer.setBackground(ContextCompat.getDrawable(this.getActivity(), R.drawable.bg_enlarge_following_btn));
                    } else {
                        this.followButton.setText(R.string.button_follow);
                        this.followImageSwitcher.setImageDrawable(this.getResources().getDrawable(R.drawable.i_myor_btn_follow_wt));
                        this.followContainer.setBackground(ContextCompat.getDrawable(this.getActivity(), R.drawable.bg_enlarge_follow_btn));
                    }
                    this.followContainer.setOnClickListener(new View.OnClickListener() {
                        public void onClick(final View view) {
                            // Guests go to login with registerPhoneOnly and request code 0, and
                            // onActivityResult then replays this click.
                            if (AuthStore.getIsGuest()) {
                                final Intent intent = new Intent(imageFragment.getActivity(), ORLoginActivity.class);
                                intent.putExtra("registerPhoneOnly", true);
                                imageFragment.startActivityForResult(intent, 0);
                            }
                            else {
                                // The event is logged before the flag flips, so following before
                                // the click logs USERUNFOLLOW and not following logs USERFOLLOW.
                                AnalyticsTracker.getInstance().trackEvent(imageFragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), (imageFragment.isFollowing ? GAActionNameEnum.USERUNFOLLOW : GAActionNameEnum.USERFOLLOW).getGaTagName(), "POIID:" + getPhoto(imageFragment).getPoiId() + "CityID:" + getRegionId(imageFragment) + ";Sr:photo");
                                // The flag flips before the request is sent; the branch below is
                                // chosen by the new value.
                                imageFragment.isFollowing = !imageFragment.isFollowing;
                                if (!imageFragment.isFollowing) {
                                    // Without a target sso id, no request is sent and the icon,
                                    // background and label are not changed.
                                    if (getPhoto(imageFragment) == null || getPhoto(imageFragment).getUser() == null || TextUtils.isEmpty((CharSequence)getPhoto(imageFragment).getUser().getSsoUserId())) {
                                        return;
                                    }
                                    imageFragment.followImageSwitcher.setImageDrawable(imageFragment.getResources().getDrawable(R.drawable.i_myor_btn_follow_wt));
                                    imageFragment.followContainer.setBackground(ContextCompat.getDrawable(imageFragment.getActivity(), R.drawable.bg_enlarge_follow_btn));
                                    // When the "following" label does not fit, the button switches
                                    // to uniform auto-size between 12 and 15 sp in 1 sp steps.
                                    // Otherwise auto-size is turned off and the text is fixed at
                                    // 15 sp.
                                    if (imageFragment.isFollowTextTooWide()) {
                                        TextViewCompat.setAutoSizeTextTypeWithDefaults(imageFragment.followButton, 1);
                                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(imageFragment.followButton, 12, 15, 1, 2);
                                    }
                                    else {
                                        TextViewCompat.setAutoSizeTextTypeWithDefaults(imageFragment.followButton, 0);
                                        imageFragment.followButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)15);
                                    }
                                    imageFragment.followButton.setText(R.string.button_follow);
                                    // Sends the unfollow request tagged with TAG. Success marks
                                    // the author model unfollowed only while the fragment is still
                                    // active.
                                    FollowManager.getInstance().unFollow(imageFragment.mCountryId, getPhoto(imageFragment).getUser().getSsoUserId(), new IResponseHandler() {
                                        public void onSuccess(final int n, final int n2, final byte[] array, final Object o) {
                                            if (imageFragment.isActive() && getPhoto(imageFragment) != null && getPhoto(imageFragment).getUser() != null) {
                                                getPhoto(imageFragment).getUser().isFollowed = false;
                                            }
                                        }

                                        public void onFailure(final int n, final int n2, final Exception ex, final Object o) {
                                            // On failure isFollowing flips back to match the
                                            // server, while the label and icon keep the state set
                                            // by the click.
                                            imageFragment.isFollowing = !imageFragment.isFollowing;
                                        }
                                    }, TAG);
                                }
                                else {
                                    if (getPhoto(imageFragment) == null || getPhoto(imageFragment).getUser() == null || TextUtils.isEmpty((CharSequence)getPhoto(imageFragment).getUser().getSsoUserId())) {
                                        return;
                                    }
                                    imageFragment.followImageSwitcher.setImageDrawable(imageFragment.getResources().getDrawable(R.drawable.i_myor_btn_following_wt));
                                    imageFragment.followContainer.setBackground(ContextCompat.getDrawable(imageFragment.getActivity(), R.drawable.bg_enlarge_following_btn));
                                    if (imageFragment.isFollowTextTooWide()) {
                                        TextViewCompat.setAutoSizeTextTypeWithDefaults(imageFragment.followButton, 1);
                                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(imageFragment.followButton, 12, 15, 1, 2);
                                    }
                                    else {
                                        TextViewCompat.setAutoSizeTextTypeWithDefaults(imageFragment.followButton, 0);
                                        imageFragment.followButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)15);
                                    }
                                    imageFragment.followButton.setText(R.string.button_following);
                                    // Mirror of the unfollow branch: success records isFollowed
                                    // true on the author model, and failure flips isFollowing
                                    // back.
                                    FollowManager.getInstance().follow(imageFragment.mCountryId, getPhoto(imageFragment).getUser().getSsoUserId(), new IResponseHandler() {
                                        public void onSuccess(final int n, final int n2, final byte[] array, final Object o) {
                                            if (imageFragment.isActive() && getPhoto(imageFragment) != null && getPhoto(imageFragment).getUser() != null) {
                                                getPhoto(imageFragment).getUser().isFollowed = true;
                                            }
                                        }

                                        public void onFailure(final int n, final int n2, final Exception ex, final Object o) {
                                            imageFragment.isFollowing = !imageFragment.isFollowing;
                                        }
                                    }, TAG);
                                }
                            }
                        }
                    });
                }
                // Like and comment appear only when the arguments did not hide them; the status
                // and reviewType checks later can still hide them.
                if (!hideShareAndLike) {
                    commentButton.setVisibility(View.VISIBLE);
                    likeButton.setVisibility(View.VISIBLE);
                    // The initial icon and text colour follow photo.isLiked(); likeHandler redraws
                    // both after a successful request.
                    likeButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(photo.isLiked() ? R.drawable.sr2sub_viewphoto_recommend_or : R.drawable.sr2sub_viewphoto_recommend), null, null, null);
                    likeButton.setTextColor((photo.isLiked() ? getResources().getColor(R.color.or) : getResources().getColor(R.color.w)));

                    // Disables the button and defers the like request to the next frame
                    final class LikeClickListener implements View.OnClickListener, Runnable {
                        LikeClickListener() {}

                        @Override
                        public void onClick(final View view) {
                            // The button stays disabled until likeHandler finishes or
                            // onActivityResult runs, which stops double requests from fast taps.
                            getLikeButton(ImageFragment.this).setEnabled(false);
                            // Posting runs run() on the UI thread after the current event, once
                            // the disabled state has been applied.
                            getLikeButton(ImageFragment.this).post(this);
                        }

                        @Override
                        public void run() {
                            if (getPhoto(ImageFragment.this) != null) {
                                // The event name comes from the state before the change: a liked
                                // photo logs USERDISLIKEPHOTO and an unliked one logs
                                // USERLIKEPHOTO.
                                AnalyticsTracker.getInstance().trackEvent(ImageFragment.this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), (getPhoto(ImageFragment.this).isLiked() ? GAActionNameEnum.USERDISLIKEPHOTO : GAActionNameEnum.USERLIKEPHOTO).getGaTagName(), "CityID:" + ImageFragment.this.mRegionID + ";POIID:" + getPhoto(ImageFragment.this).getPoiId() + ";Sr:photo");
                            }
                            if (AuthStore.getIsGuest()) {
                                final Intent intent = new Intent(ImageFragment.this.getActivity(), ORLoginActivity.class);
                                // The button is left disabled here; onActivityResult re-enables it
                                // and, on RESULT_OK, clicks it again.
                                ImageFragment.this.startActivityForResult(intent, 14242);
                                return;
                            }
                            if (getPhoto(ImageFragment.this) != null) {
                                // An unliked photo sends a like with likeHandler(true), and a
                                // liked photo sends an unlike with likeHandler(false), so the
                                // handler knows which state to store.
                                if (!getPhoto(ImageFragment.this).isLiked()) {
                                    MediaManager.getInstance().likePhoto(getPhoto(ImageFragment.this).getPhotoId(), getRegionId(ImageFragment.this), likeHandler(true));
                                    return;
                                }
                                MediaManager.getInstance().unlikePhoto(getPhoto(ImageFragment.this).getPhotoId(), ImageFragment.this.mRegionID, likeHandler(false));
                            }
                        }
                    }

                    final View.OnClickListener likeClickListener = new LikeClickListener();
                    final View.OnClickListener onClickListener = new View.OnClickListener() {
                        public void onClick(final View view) {
                            if (getPhoto(imageFragment) != null) {
                                AnalyticsTracker.getInstance().trackEvent(imageFragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERCOMMNETPHOTO.getGaTagName(), "CityID:" + getRegionId(imageFragment) + ";POIID:" + getPhoto(imageFragment).getPoiId() + ";Sr:photo");
                            }
                            // Guests are sent to login (code 4) only when the photo has no
                            // comments yet. With comments they can open the comment screen
                            // directly.
                            if (AuthStore.getIsGuest() && getPhoto(imageFragment) != null && getPhoto(imageFragment).getCommentCount() == 0) {
                                final Intent intent = new Intent(imageFragment.getActivity(), ORLoginActivity.class);
                                imageFragment.startActivityForResult(intent, 4);
                            }
                            else if (getPhoto(imageFragment) != null) {
                                CommentsActivity.write(imageFragment, 2, getPhoto(imageFragment).getPhotoId(), getPhoto(imageFragment).getReviewId(), getPhoto(imageFragment).getPoiId(), null);
                            }
                        }
                    };
                    likeButton.setOnClickListener(likeClickListener);
                    commentButton.setOnClickListener(onClickListener);
                }
                else {
                    commentButton.setVisibility(View.GONE);
                    likeButton.setVisibility(View.GONE);
                }
            } else {
                // Photos without a positive id can only be shared, so the like and comment buttons
                // are hidden.
                if (!this.hideShareAndLike) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(final View view) {
                            String s;
                            if (!StringUtils.isEmpty(getGaSource(imageFragment))) {
                                s = ";Sr:" + getGaSource(imageFragment);
                            } else {
                                s = ";Sr:photo";
                            }
                            if (getPhoto(imageFragment) != null) {
                                AnalyticsTracker.getInstance().trackEvent(imageFragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERSHAREPHOTO.getGaTagName(), "CityID:" + imageFragment.mRegionID + ";POIID:" + getPhoto(imageFragment).getPoiId() + s);
                            }
                            if (getPhoto(imageFragment) != null && getPhoto(imageFragment).getShareMessages() != null && !StringUtils.isEmpty(getPhoto(imageFragment).getShareMessages().large)) {
                                imageFragment.startActivity(Intent.createChooser(ShareManager.createShareIntent(getPhoto(imageFragment), imageFragment.getActivity()), (CharSequence) imageFragment.getString(R.string.menu_share)));
                            }
                        }
                    });
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
                this.likeButton.setVisibility(View.GONE);
                this.commentButton.setVisibility(View.GONE);
            }
            // The name is shown only when the POI and its name exist. A district name is added in
            // parentheses, for example "Cafe (Central)".
            if (this.photo.getPoi() == null || this.photo.getPoi().name == null) {
                restaurantName.setVisibility(View.GONE);
            }
            else {
                if (this.photo.getPoi().district == null || this.photo.getPoi().district.getName() == null) {
                    restaurantName.setText((CharSequence)this.photo.getPoi().name);
                }
                else {
                    restaurantName.setText((CharSequence)(this.photo.getPoi().name + " (" + this.photo.getPoi().district.getName() + ")"));
                }
                restaurantName.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        // Opens the restaurant screen with the photo's POI model as a parcelable
                        // extra.
                        final Intent intent = new Intent(imageFragment.getActivity(), Sr2Activity.class);
                        final Bundle extras = new Bundle();
                        extras.putParcelable("PARAM_POI_MODEL_KEY", getPhoto(imageFragment).getPoi());
                        intent.putExtras(extras);
                        imageFragment.startActivity(intent);
                    }
                });
            }
            // With an attached activity the relative time is built with a Context; otherwise the
            // context-free span variant is used. A grade name, when present, is put in front
            // through setUserGradeAndTime.
            if (!StringUtils.isEmpty(this.photo.getSubmitTime()) && this.getActivity() != null) {
                if (this.photo.getUser() != null && !TextUtils.isEmpty(this.photo.getUser().getUserGradeName())) {
                    this.setUserGradeAndTime(publishTimeView, this.photo.getUser().getUserGradeName(), DateTimeUtils.getRelativeTime(this.getActivity(), this.photo.getSubmitTime()));
                } else {
                    publishTimeView.setText((CharSequence) DateTimeUtils.getRelativeTime(this.getActivity(), this.photo.getSubmitTime()));
                }
            } else if (!StringUtils.isEmpty(this.photo.getSubmitTime())) {
                if (this.photo.getUser() != null && !TextUtils.isEmpty(this.photo.getUser().getUserGradeName())) {
                    this.setUserGradeAndTime(publishTimeView, this.photo.getUser().getUserGradeName(), DateTimeUtils.getRelativeTimeSpan(this.photo.getSubmitTime()));
                } else {
                    publishTimeView.setText((CharSequence) DateTimeUtils.getRelativeTimeSpan(this.photo.getSubmitTime()));
                }
            }
            // A rating of 0 or below hides the bar.
            if (this.photo.getRating() > 0) {
                ratingBar.setRating(this.photo.getRating());
                ratingBar.setVisibility(View.VISIBLE);
            } else {
                ratingBar.setVisibility(View.GONE);
            }
            if (StringUtils.isEmpty(this.photo.getOtherCaption())) {
                captionNameView.setVisibility(View.GONE);
            }
            else {
                captionNameView.setVisibility(View.VISIBLE);
                // The leading newline puts the other caption on its own line below any image span
                // at index 0.
                final String s = "\n" + this.photo.getOtherCaption();
                final SpannableString text = new SpannableString((CharSequence)s);
                // Flag 1 attaches a thumb-up image span and flag 2 a thumb-down span, both with
                // alignment 1 (baseline). Any other flag clears the view's compound drawables.
                if (this.photo.getFlag() == 1) {
                    text.setSpan((Object)new ImageSpan(this.getActivity(), R.drawable.sr2_thumb_up, 1), 0, 0, 0);
                }
                else if (this.photo.getFlag() == 2) {
                    text.setSpan((Object)new ImageSpan(this.getActivity(), R.drawable.sr2_thumb_down, 1), 0, 0, 0);
                }
                else {
                    captionNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                captionNameView.setText((CharSequence)text);
            }
            // Price needs isPhoto, a non-null value and a value above 0. It is formatted with the
            // photo's region id.
            if (!isPhoto || this.photo.getPrice() == null || this.photo.getPrice().floatValue() <= 0.0f) {
                priceView.setVisibility(View.GONE);
            }
            else {
                priceView.setText((CharSequence)FormatUtils.formatDecimalWithPlaces(this.getContext(), this.photo.getPrice(), this.photo.getRegionId()));
                priceView.setVisibility(View.VISIBLE);
            }
            // The URL set is preferred, and the single URL is used only when the set is null.
            if (this.photo.getUrls() != null) {
                this.touchImage.load(this.photo.getUrls(), NetworkImageView.ORImageType.Enlarge_Photo_Photo);
            }
            else if (this.photo.getUrl() != null) {
                this.touchImage.loadImageUrl(this.photo.getUrl());
            }
            String string;
            if (StringUtils.isEmpty(this.photo.getCaption())) {
                string = "";
            }
            else {
                string = "" + this.photo.getCaption();
            }
            // Only a non-empty caption is shown and stored in captionText, which the see-more
            // listeners read later.
            if (!StringUtils.isEmpty(string)) {
                captionView.setVisibility(View.VISIBLE);
                this.captionText = string;
                // The caption is laid out once the view has a width
                captionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        // breakText needs a real width, so layouts that report width 0 are
                        // ignored. The listener then removes itself, so the caption is laid out
                        // only once.
                        if (captionView.getWidth() > 0) {
                            captionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // expanded starts false, so the first click expands the caption and
                            // the next one collapses it again.
                            if (imageFragment.seeMoreClickListener == null) {
                                imageFragment.seeMoreClickListener = new View.OnClickListener() {
                                    private boolean expanded;

                                    public void onClick(final View view) {
                                        this.expanded ^= true;
                                        imageFragment.animateCaption(captionView, this.expanded);
                                    }
                                };
                            }
                            imageFragment.updateCaption(captionView);
                        }
                    }
                });
            }
            else {
                captionView.setVisibility(View.GONE);
            }
            // Zero counts leave the labels with the text they already have.
            if (this.photo.getCommentCount() > 0) {
                this.commentButton.setText((CharSequence)String.valueOf(this.photo.getCommentCount()));
            }
            if (this.photo.getLikeCount() > 0) {
                this.likeButton.setText((CharSequence)String.valueOf(this.photo.getLikeCount()));
            }
            // Any status other than 10, or a photo marked as an RMS menu, hides the comment, like
            // and share buttons.
            if (this.photo.getStatus() != 10 || this.photo.isRmsMenu()) {
                this.commentButton.setVisibility(View.GONE);
                this.likeButton.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }
            // This runs last, so share visibility ends up depending only on whether a large share
            // message exists, whatever the earlier branches set.
            if (this.photo != null && this.photo.getShareMessages() != null && !StringUtils.isEmpty(this.photo.getShareMessages().large)) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        // reviewType 3 turns off tap and fling gestures and starts with the overlay hidden; 1 and
        // 2 hide the action buttons further down.
        final int reviewType;
        if (arguments == null) {
            reviewType = 10;
        } else {
            reviewType = arguments.getInt("reviewType", 10);
        }
        if (reviewType != 3) {
            this.touchImage.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(final View view, final MotionEvent motionEvent) {
                    // Every event is fed to the gesture detector, and returning true marks the
                    // event as handled by this listener.
                    imageFragment.gestureDetector.onTouchEvent(motionEvent);
                    return true;
                }
            });
        } else {
            this.container.setVisibility(View.INVISIBLE);
        }
        this.touchImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                try {
                    AnalyticsTracker.getInstance().trackScreen(imageFragment.getActivity(), GAScreenNameEnum.PhotoId.getGaTagName() + getPhoto(imageFragment).getPhotoId());
                } catch (Exception ex) {
                    // Screen tracking is best effort; the photo may have been cleared
                }
            }
        });
        // The link needs a photo with a positive review id that was not opened from a review
        // itself.
        if (this.photo != null && this.photo.getReviewId() > 0 && !this.isReviewPhoto) {
            this.seeReview.setVisibility(View.VISIBLE);
            this.seeReview.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    final Context activity = imageFragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                    // Builds a placeholder review holding only the id. It is stored as a one-item
                    // list in ReviewDetailManager under this object's hashCode(), and the same key
                    // goes in the "hashcode" extra so the detail screen can find it.
                    final ReviewModel model = new ReviewModel();
                    model.reviewId = getPhoto(imageFragment).getReviewId();
                    final Intent intent = new Intent(imageFragment.getActivity(), Sr2ReviewDetailActivity.class);
                    intent.putExtra("GASource", "sr2Tab");
                    intent.putExtra("showPoiName", true);
                    intent.putExtra("currentIndex", 0);
                    intent.putExtra("hashcode", imageFragment.hashCode());
                    final ArrayList<ReviewModel> list = new ArrayList<ReviewModel>();
                    list.add(model);
                    final ReviewDetailManager reviewStore = ReviewDetailManager.getInstance();
                    final int hashCode = imageFragment.hashCode();
                    reviewStore.putReviews(hashCode, list);
                    if (getPhoto(imageFragment).getPoi() != null) {
                        intent.putExtra("title", getPhoto(imageFragment).getPoi().name);
                    }
                    // Started from the activity, which was checked for null above, so the result
                    // does not come back to this fragment.
                    activity.startActivity(intent);
                    AnalyticsTracker.getInstance().trackEvent(imageFragment.getActivity(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIREVIEWDETAILS.getGaTagName(), "POIID:" + getPhoto(imageFragment).getPoiId() + "; CityID:" + getRegionId(imageFragment) + "; RvwID:" + model.reviewId + "; Sr:sr2Tab");
                }
            });
        } else {
            this.seeReview.setVisibility(View.GONE);
        }
        // Review types 1 and 2 hide all three actions, whatever was decided for the photo.
        if (reviewType == 2 || reviewType == 1) {
            this.commentButton.setVisibility(View.GONE);
            this.likeButton.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
        // When no action is visible the report button, divider and whole info container are hidden
        // and the method returns; otherwise the divider is shown.
        if (this.commentButton.getVisibility() != View.VISIBLE && this.likeButton.getVisibility() != View.VISIBLE && imageView.getVisibility() != View.VISIBLE) {
            this.reportButton.setVisibility(View.GONE);
            this.whiteLine.setVisibility(View.GONE);
            this.rootView.findViewById(R.id.photo_info_container).setVisibility(View.GONE);
            return;
        }
        this.whiteLine.setVisibility(View.VISIBLE);
    }

    /**
     * Writes "grade [.] time" into the view, with the marker drawn as a yellow dot between
     * spacers. The time moves to a second line when the estimated line count n is above 1.
     */
    private void setUserGradeAndTime(final TextView textView, final String gradeName, final String time) {
        final String string2 = gradeName + time + "          ";
        // n is the character count divided by the characters that breakText fits, rounded up. For
        // example, 30 characters with 20 fitting gives n = 2. The ten trailing spaces add slack to
        // the length.
        final int breakText = textView.getPaint().breakText(string2, 0, string2.length(), true, 0.0f, (float[])null);
        final int n = (int)Math.ceil((double) string2.length() / (double) breakText);
        // An empty bitmap drawable 6 dp wide and 1 px tall serves as an invisible spacer image.
        final Drawable drawable = (Drawable)new BitmapDrawable();
        drawable.setBounds(0, 0, CommonUtils.dpToPx(textView.getContext(), 6), 1);
        final String s;
        final Spannable o;
        // "[.]" marks where the dot separator is drawn
        if (n > 1) {
            // A multi-line layout puts the marker and time after a newline, so the character
            // before the marker is the line break; the single-line form puts a space there.
            s = gradeName + (!StringUtils.isEmpty(time) ? "\n[.] " + time : "");
            o = new SpannableString((CharSequence)s);
        }
        else {
            s = gradeName + (!StringUtils.isEmpty(time) ? " [.] " + time : "");
            o = new SpannableString((CharSequence)s);
        }
        try {
            drawable.setBounds(0, 0, CommonUtils.dpToPx(textView.getContext(), 6), 1);
            // With an empty time there is no "[.]", so indexOf gives -1, setSpan throws, and the
            // catch leaves the plain grade text. Otherwise the character before the marker and the
            // closing "]" become blank spacers, "[." becomes the dot image.
            o.setSpan((Object)new ImageSpan(drawable), s.indexOf("[.]") - 1, s.indexOf("[.]"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            o.setSpan((Object)new CenteredImageSpan(textView.getContext(), R.drawable.sr2_sub_yellow_dot), s.indexOf("[.]"), s.indexOf("[.]") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            o.setSpan((Object)new ImageSpan(drawable), s.indexOf("[.]") + 2, s.indexOf("[.]") + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (n == 1) {
                // With a single marker, lastIndexOf gives the same index as indexOf, so this span
                // covers the same character before the marker.
                o.setSpan((Object)new ImageSpan(drawable), s.lastIndexOf("[.]") - 1, s.lastIndexOf("[.]"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        catch (Exception ex) {}
        // The text is applied in a posted runnable, so it is set after the current layout pass.
        // Spans set before an exception are kept.
        textView.post((Runnable)new Runnable() {
            @Override
            public void run() {
                textView.setText((CharSequence)o);
            }
        });
    }

    /**
     * Expanding darkens the overlay (alpha 0.8 on black), moves the caption up 10 dp over 10 ms,
     * then restores its Y and shows the full caption. Collapsing restores the mask, moves it down
     * while fading out, then resets it and lets updateCaption shorten it again.
     */
    private void animateCaption(final TextView captionView, final boolean expanded) {
        final int offset = CommonUtils.dpToPx(this.getActivity(), 10);
        final float y = captionView.getY();
        if (expanded) {
            this.container.setAlpha(0.8f);
            this.container.setBackgroundResource(android.R.color.black);
            captionView.animate().setDuration(10L).translationYBy((float)(-offset)).setListener(new Animator.AnimatorListener() {
                public void onAnimationStart(final Animator animator) {
                    // Clicks are turned off while the animation runs, so a second tap cannot start
                    // a competing animation; onAnimationEnd puts them back.
                    captionView.setOnClickListener((View.OnClickListener)null);
                }

                public void onAnimationEnd(final Animator animator) {
                    // Putting back the Y read before the animation undoes the translation, so the
                    // animation moves the caption only briefly.
                    captionView.setY(y);
                    captionView.setText((CharSequence)captionText);
                    captionView.setOnClickListener(seeMoreClickListener);
                }

                public void onAnimationCancel(final Animator animator) {
                }

                public void onAnimationRepeat(final Animator animator) {
                }
            }).start();
            return;
        }
        this.container.setAlpha(1.0f);
        this.container.setBackgroundResource(R.drawable.sr2_enlargedphoto_mask);
        captionView.animate().setDuration(10L).translationYBy((float)offset).alpha(0.0f).setListener(new Animator.AnimatorListener() {
            public void onAnimationStart(final Animator animator) {
                captionView.setOnClickListener((View.OnClickListener)null);
            }

            public void onAnimationEnd(final Animator animator) {
                captionView.setY(y);
                // Alpha goes back to 1 before updateCaption sets the shortened text, so the
                // collapsed caption is visible again.
                captionView.setAlpha(1.0f);
                updateCaption(captionView);
            }

            public void onAnimationCancel(final Animator animator) {
            }

            public void onAnimationRepeat(final Animator animator) {
            }
        }).start();
    }

    // Collapses captions longer than two lines and appends a "see more" link
    private void updateCaption(final TextView captionView) {
        // Only runs while the fragment is active, because the caption view and strings belong to
        // the current view.
        if (isActive()) {
            final TextPaint paint = captionView.getPaint();
            final int paddingLeft = captionView.getPaddingLeft();
            final int paddingRight = captionView.getPaddingRight();
            final int breakText = paint.breakText(captionText, 0, captionText.length(), true, (float)captionView.getWidth() - paddingLeft - paddingRight, (float[])null);
            // Estimated lines are the caption length divided by the characters that fit in one
            // padded line, rounded up. For example, 250 characters with 100 per line gives 3, so
            // the caption is collapsed.
            final int lines = (int)Math.ceil((double) captionText.length() / (double) breakText);
            final int n = (int)paint.getTextSize();
            final int length = getString(R.string.see_more).length();
            final int width = captionView.getWidth();
            if (lines > 2) {
                // The ellipsize width is two padded lines minus about one text-size per see-more
                // character plus one. For example, width 1000, padding 20 and 20, a 40 px text
                // size and an 8-character label give 1920 - 360 = 1560 px.
                final CharSequence ellipsized = TextUtils.ellipsize(captionText, paint, (float)((width - paddingLeft - paddingRight) * 2 - n * (length + 1)), TextUtils.TruncateAt.END);
                // The caption is HTML-escaped before the grey font tag is added, so Html.fromHtml
                // only interprets the tag and not markup inside the caption.
                captionView.setText((CharSequence)Html.fromHtml(new SpannableStringBuilder((CharSequence)TextUtils.htmlEncode(ellipsized.toString())).append((CharSequence)("<font color='#b5b5b5'>" + getString(R.string.see_more) + "</font>")).toString()), TextView.BufferType.SPANNABLE);
                captionView.setOnClickListener(seeMoreClickListener);
            }
            else {
                // Captions of up to two estimated lines are shown in full, and clicking them does
                // nothing.
                captionView.setText((CharSequence)captionText);
                captionView.setOnClickListener((View.OnClickListener)null);
            }
        }
    }

    @Override
    public void loadData() {
        // Coach marks are only shown for the photo the screen opened on. It is matched by photo id
        // first and then by pending id, and an id of 0 never matches.
        if (this.photo == null) {
            return;
        }
        if (this.photo.getPhotoId() != 0 && this.photo.getPhotoId() == this.initPhotoId) {
            this.checkCoachMarks();
            return;
        }
        if (this.photo.getPhotoPendingId() != 0 && this.photo.getPhotoPendingId() == this.initPhotoId) {
            this.checkCoachMarks();
        }
    }

    private void checkCoachMarks() {
        // Both keys are prefixed with the activity's coach mark key, so the shown-once state is
        // kept per activity key.
        final SettingManager ic = NorviTixApplication.getInstance().settings();
        final String coachMarkKey = this.getNorviTixSuperActivity().getCoachMarkKey();
        final boolean showProfileMark = ic.isShowCoachMark(coachMarkKey + "enlarge_photo_click_user_profile");
        final boolean showFollowMark = ic.isShowCoachMark(coachMarkKey + "enlarge_photo_follow_user");
        if (showProfileMark || showFollowMark) {
            final ImageFragment imageFragment = this;
            // A 300 ms delay gives the views time to be laid out, so getLocationOnScreen returns
            // their real positions.
            this.rootView.postDelayed((Runnable)new Runnable() {
                @Override
                public void run() {
                    if (!imageFragment.isActive()) {
                        return;
                    }
                    final ArrayList<ImageCoachMarkModel> list = new ArrayList<ImageCoachMarkModel>();
                    // 100 dp converted to pixels is passed only to the profile mark.
                    final int n = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0f, imageFragment.getResources().getDisplayMetrics());
                    // The listener comes from the hosting ImageScaleActivity; without it, marks
                    // are neither delivered nor marked as shown.
                    final ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> remoteActionCompatParcelizer = ((ImageScaleActivity)imageFragment.getNorviTixSuperActivity()).getImageLoadingListener();
                    if (showProfileMark && imageFragment.userImage != null && imageFragment.userImage.getVisibility() == View.VISIBLE && getRootView(imageFragment).findViewById(R.id.user_info_container).getVisibility() == View.VISIBLE) {
                        final int[] a = new int[2];
                        imageFragment.userImage.getLocationOnScreen(a);
                        final float x = a[0];
                        final float y = a[1];
                        // The target is shifted 70 px above the avatar's top on screen, and its
                        // size is the avatar's size.
                        list.add(new ImageCoachMarkModel(R.string.coach_mark_enlarge_photo_profile, n, x, y - 70.0f, imageFragment.userImage.getWidth(), imageFragment.userImage.getHeight()));
                        if (remoteActionCompatParcelizer != null) {
                            // A mark counts as shown only when a listener can display it, so
                            // without one it stays pending for a later visit.
                            ic.setShowCoachMark(coachMarkKey + "enlarge_photo_click_user_profile", false);
                        }
                    }
                    if (showFollowMark && getFollowContainer(imageFragment) != null && getFollowContainer(imageFragment).getVisibility() == View.VISIBLE) {
                        final int[] a2 = new int[2];
                        getFollowContainer(imageFragment).getLocationOnScreen(a2);
                        final float x = a2[0];
                        final float y = a2[1];
                        // The follow mark needs a visible follow container, so it never shows on
                        // the viewer's own photos or for photos without a member author.
                        list.add(new ImageCoachMarkModel(R.string.coach_mark_enlarge_photo_follow, x, y - 70.0f, getFollowContainer(imageFragment).getWidth(), getFollowContainer(imageFragment).getHeight()));
                        if (remoteActionCompatParcelizer != null) {
                            ic.setShowCoachMark(coachMarkKey + "enlarge_photo_follow_user", false);
                        }
                    }
                    // One callback delivers all marks at once; an empty list sends nothing.
                    if (!list.isEmpty() && remoteActionCompatParcelizer != null) {
                        remoteActionCompatParcelizer.onCallback(list);
                    }
                }
            }, 300L);
        }
    }

    /**
     * Returns true, meaning the auto-size text is used, when any follow view is missing or when
     * the "following" label at 15 sp does not fit.
     */
    private boolean isFollowTextTooWide() {
        if (this.followContainer == null || this.followImageSwitcher == null || this.followButton == null) {
            return true;
        }
        final int width = this.followContainer.getWidth();
        final int paddingLeft = this.followContainer.getPaddingLeft();
        final int paddingRight = this.followContainer.getPaddingRight();
        final int width2 = this.followImageSwitcher.getWidth();
        // Room for text is the container width minus its paddings, the icon width and a 4 dp gap.
        // For example, 300 - 20 - 20 - 48 - 8 = 204 px, so a 210 px label gives true.
        final int n = CommonUtils.dpToPx(this.followContainer.getContext(), 4);
        final String string = this.followContainer.getContext().getString(R.string.button_following);
        final Paint paint = this.followButton.getPaint();
        // Sets the button's own paint to 15 sp before measuring, so the measurement matches the
        // fixed size used when the label fits.
        paint.setTextSize(CommonUtils.spToPx(this.followContainer.getContext(), 15.0f));
        return width - paddingLeft - paddingRight - width2 - n <= (int)paint.measureText(string);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_image;
    }

    static {
        // Tag passed with follow and unfollow requests.
        TAG = "ImageFragment";
    }
}
