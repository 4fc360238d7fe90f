/*
 * Shows one review in detail and lets the reader act on it: recommend it, follow its author, like
 * its photos, open comments, report, share, bookmark the reviewed place, or, in draft mode, submit
 * it. onCreate copies the draft object, preview flag, place-info flag and review type from the
 * host activity. initView then wires the static buttons. loadData either converts the draft or
 * fetches the review, and bindReview fills every view from the result. Several actions first send
 * guests to login or open a picker with a request code. onActivityResult reads that code back and
 * replays or applies the action.
 */
package com.norvitix.android.ui.activity.sr2.reviews.details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.manager.ReviewsManager;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.FollowManager;
import com.norvitix.android.network.manager.MediaManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.manager.ReviewManager;
import com.norvitix.android.network.manager.UploadPhotoManager;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.LikePhotoModel;
import com.norvitix.android.network.models.PhotoData;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.ReviewMetaDataRoot;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.models.SubmitReviewModel;
import com.norvitix.android.network.models.SubmitReviewResultModel;
import com.norvitix.android.network.models.VideoModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.report.ReportSpamBottomSheet;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CommentsActivity;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.CenteredImageSpan;
import com.norvitix.android.ui.activity.widget.ConfirmButton;
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.ReviewImageLayout;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel;
import com.norvitix.android.manager.SettingManager;
import unnamed.CountFormatter;
import unnamed.DateTimeUtils;
import unnamed.FormatUtils;
import unnamed.CommonUtils;
import unnamed.SpanUtils;
import unnamed.MultiTypeAdapter;
import com.norvitix.android.ui.activity.sr2.reviews.Sr2RelatedReviewItem;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.ReviewDetailManager;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.StringUtils;
import unnamed.RNLocalizeModule;

/**
 * Relies on the base fragment for rootView, mRegionID, mCountryId, the loading and
 * connection-error views and isActive(). Listeners created in initView read currentReview and
 * return early until bindReview has set it. bindReview casts the host to Sr2ReviewDetailActivity,
 * so the fragment can only bind inside that activity.
 */
public class Sr2ReviewDetailFragment extends NorviTixSuperFragment {
    /**
     * Holds either a public review id or a pending review id, depending on sourceType when
     * loadData runs. checkCoachMarks parses it with Integer.parseInt, so it must be numeric by
     * then.
     */
    private String reviewId;
    private String gaSource;
    private View rateLayout, moreLine, bookmarkTarget;
    /**
     * Set only by the network success path in loadData, never by the draft path. The submit
     * handlers and the confirm-publish block branch on it, and the edit menu passes it to
     * editDraft.
     */
    private ReviewModel reviewDetail;
    private TextView score1Text, score2Text, score3Text, score4Text, score5Text, mealDayText, occasionText, waitText, diningMethodText, diningOfferText, priceText, priceTypeText,
            moreInfoTitleText, moreInfoText, recommendDishText, bloggerLinkText, reasonText, reasonList,
            usernameText, usernameInfoText, statusText, recommendButton, verificationDetailText, recommendationsText, titleText;
    /**
     * The follow label and the switcher image beside it are always changed together, with
     * isFollowed, so all three show the same state.
     */
    private AppCompatTextView followButton;
    private LinearLayout bodyLayout, contentLayout, relatedLayout;
    private NetworkImageView userImage;
    private ImageView userLevelIcon, reviewBadgeIcon;
    private View followButtonLayout, reasonSeparator;
    private ImageSwitcher followImageSwitcher;
    private Drawable followDrawable, followingDrawable;
    /**
     * isFollowed reflects the optimistic state after a tap. followInProgress blocks a second tap
     * until followUser or unfollowUser reports back, whether the call succeeds or fails.
     */
    private boolean isFollowed, followInProgress;
    private AnimationSwitch bookmarkImage;
    private TextView bookmarkCountText;

    /**
     * Handed to CommentsActivity so it can show what is already loaded. bindReview appends the
     * review's comments and the request-code-3 result appends new ones.
     */
    private ArrayList<CommentModel> comments;
    private ArrayList<ReviewModel> relatedReviews;
    private MultiTypeAdapter relatedAdapter;
    /**
     * The review currently bound. The share, report, recommend and comment listeners read it, and
     * onActivityResult uses its user to decide whether the follow button shows.
     */
    private ReviewModel currentReview;
    /**
     * Captured in onPrepareOptionsMenu. Its visibility is updated from the review status in
     * bindReview, from loadData and when a draft is submitted.
     */
    private MenuItem editMenuItem;

    private static final String TAG = "Sr2ReviewDetailFragment";
    /**
     * Request codes sent to the login screens. The other codes handled in onActivityResult are
     * literals: 1 for the review editor, 3 for comments, 4 for comment login, 2666 for the
     * bookmark category picker, and 1118 for bookmark login.
     */
    private static final int REQUEST_REGISTER_EMAIL = 0,
            REQUEST_FOLLOW_LOGIN = 19,
            REQUEST_RECOMMEND_LOGIN = 29,
            REQUEST_LIKE_LOGIN = 39;
    /**
     * The photo whose like tap sent a guest to login. After a successful login, onActivityResult
     * clicks its like area again.
     */
    private ReviewImageLayout pendingLikeLayout;
    /**
     * One cached width shared by every setTextAfterLayout caller. Once any view has been measured,
     * later calls on other text views reuse that width without waiting for their own layout.
     */
    private int textWidth = 0;
    /**
     * The unsent review taken from the host activity. In draft mode it is serialized with Gson
     * both to preview it and to submit it.
     */
    private Object submitModel = null;
    private boolean isDraft = false;
    private boolean showPoiInfo = false;
    /**
     * Defaults to 10, the public-review case, when the host is not a Sr2ReviewDetailActivity.
     * Value 1 turns on the edit menu and hides the author block. Any value other than 10 makes
     * loadData fetch pending review details.
     */
    private int sourceType = 10;
    /**
     * Starts from the base class region and is replaced in loadData by the "regionId" argument,
     * which newInstance stores.
     */
    private int regionId = mRegionID;
    /**
     * Pixel cap on photo width used only when previewing a draft, together with the screen width.
     */
    public static final int MAX_PHOTO_WIDTH = 720;

    /**
     * The keys "reviewID", "GASource" and "regionId" must match those read back in onCreate and
     * loadData.
     */
    public static Sr2ReviewDetailFragment newInstance(String reviewID, String gaSource, int regionId) {
        Sr2ReviewDetailFragment fragment = new Sr2ReviewDetailFragment();
        Bundle args = new Bundle();
        args.putString("reviewID", reviewID);
        args.putString("GASource", gaSource);
        args.putInt("regionId", regionId);
        fragment.setArguments(args);
        return fragment;
    }

    // Waits for the view's width before laying out the dot separated text
    private void setTextAfterLayout(final TextView tv, final String startText, final String remainText) {
        // Clears old text at once, so nothing stale shows while waiting for a first layout pass
        // that gives the view a width.
        tv.setText("");
        // Layout callbacks can fire while the view still has zero width. This one waits for a
        // positive width, caches it in textWidth, and then removes itself so the text is built
        // once.
        final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tv.getWidth() > 0) {
                    tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    textWidth = tv.getWidth();
                    applyDotSeparatedText(tv, startText, remainText);
                }

            }
        };

        // When a width is already cached from any earlier view, the text is built immediately and
        // no listener is registered.
        if (textWidth > 0) {
            applyDotSeparatedText(tv, startText, remainText);
        }else {
            tv.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Joins startText and remainText with a yellow dot image, on one line when both fit within
     * textWidth, otherwise with remainText moved to a new line. The "[.]" marker in the string is
     * where the dot and its spacing spans are attached.
     */
    private void applyDotSeparatedText(TextView tv, String startText, String remainText){
        // Ten spaces added only to the measured copy, so the one-line decision leaves some room
        // for the dot and its padding.
        String pattern = "          ";
        String measuredText = startText + remainText + pattern;
        // breakText returns how many leading characters of the measured text fit in textWidth
        // pixels.
        int measureWidth = tv.getPaint().breakText(measuredText, 0, measuredText.length(), true, (float) textWidth, null);
        // For example, 40 measured characters with 30 that fit gives ceil(40/30) = 2 lines, which
        // chooses the newline layout. If all 40 fit, the result is 1 line.
        int lineCount = (int) Math.ceil(measuredText.length() / (double) measureWidth);
        String str;
        // Two or more lines put the dot at the start of a new line. One line puts a space before
        // the dot. An empty remainText adds no marker at all.
        if (lineCount > 1) {
            str = startText + (StringUtils.isEmpty(remainText) ? "" : "\n[.]" + remainText);
        } else {
            str = startText + (StringUtils.isEmpty(remainText) ? "" : " [.]" + remainText);
        }
        SpannableString spanString = new SpannableString(str);
        try {
            // An empty drawable 8 dp wide and 1 px high, used as a fixed-width gap on each side of
            // the dot.
            Drawable d = new BitmapDrawable();
            d.setBounds(0, 0, CommonUtils.dpToPx(tv.getContext(), 8), 1);
            d.setBounds(0, 0, CommonUtils.dpToPx(tv.getContext(), 8), 1);
            // Turns the character just before the marker, a space or a newline, into the 8 dp gap.
            spanString.setSpan(new ImageSpan(d), str.indexOf("[.]") - 1, str.indexOf("[.]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Draws the dot over the "[." characters, so the marker text itself never shows.
            spanString.setSpan(new CenteredImageSpan(tv.getContext(), R.drawable.sr2_sub_yellow_dot), str.indexOf("[.]"), str.indexOf("[.]") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Turns the remaining "]" into the 8 dp gap after the dot.
            spanString.setSpan(new ImageSpan(d), str.indexOf("[.]") + 2, str.indexOf("[.]") + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // On a single line, the last marker is also the first one. This span covers the same
            // character before the dot again.
            if (lineCount == 1) {
                spanString.setSpan(new ImageSpan(d), str.lastIndexOf("[.]") - 1, str.lastIndexOf("[.]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }catch (Exception e){
            Log.e("Error", e);
        }
        tv.setText(spanString);
    }


    /**
     * Runs for every returning request. It first shows or hides the follow button for any review
     * not written by the signed-in user, and re-enables the recommend button that a tap disabled,
     * before handling the code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final FragmentActivity activity = getActivity();
        if(activity == null){
            return;
        }
        // Recomputes the follow button visibility because the signed-in user may have changed
        // during a login round trip.
        if (currentReview != null && currentReview.user != null && !TextUtils.isEmpty(currentReview.user.ssoUserId) && !currentReview.user.ssoUserId.equalsIgnoreCase(ProfileStore.getSsoUserId())) {
            followButtonLayout.setVisibility(View.VISIBLE);
        } else {
            followButtonLayout.setVisibility(View.GONE);
        }
        // The recommend tap disables the button before possibly sending a guest to login. Enabling
        // it here restores it whether or not the login succeeded.
        recommendButton.setEnabled(true);
        if (requestCode == REQUEST_REGISTER_EMAIL) {
            // nothing to do after registering
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                // A draft that was submitted from the editor now counts as pending. The edit item
                // is hidden and the host switches to review type 2 before closing. The static
                // pendingSubmitResult flag lets the calling screen pick up the change.
                if (data != null && data.getBooleanExtra("isSubmitDraftReview", false)) {
                    Sr2ReviewDetailActivity.pendingSubmitResult = true;
                    if (editMenuItem != null) {
                        editMenuItem.setVisible(false);
                    }

                    if (activity instanceof Sr2ReviewDetailActivity) {
                        ((Sr2ReviewDetailActivity) activity).reviewType = 2;
                    }
                    activity.onBackPressed();
                } else {
                    // Edited but not submitted as a draft. The body views are cleared and the
                    // review is fetched and bound again.
                    Sr2ReviewDetailActivity.pendingSubmitResult = true;
                    bodyLayout.removeAllViews();
                    loadData();
                }


            }
        } else if (requestCode == 2666) {
            if (data != null) {
                PoiBookmarkCategoryRootModel categoryIds = data.getParcelableExtra("categories");
                if (categoryIds != null) {
                    Set<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> mCategories = new HashSet<>();
                    if (categoryIds.getBookmarkCategories() != null) {
                        for (final PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel mDefModel : categoryIds.getBookmarkCategories()) {
                            if (mDefModel != null && mDefModel.isBookmarked()) {
                                mCategories.add(mDefModel);
                            }
                        }
                    }

                    if (categoryIds.getLatestBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel model : categoryIds.getLatestBookmarkCategories()) {
                            if (model != null && model.isBookmarked()) {
                                mCategories.add(model);
                            }
                        }
                    }
                    // The picker was opened from a view that bookmarkTarget still points to, and
                    // that view carries the place model under R.id.poi_model.
                    BookmarkableModel model = null;
                    if (bookmarkTarget != null) {
                        model = (BookmarkableModel) bookmarkTarget.getTag(R.id.poi_model);
                    }
                    // When no category was chosen, the region's default bookmark category is used.
                    // If the region is unknown, nothing is bookmarked.
                    if (mCategories.isEmpty()) {
                        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel defModel;
                        defModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                        final CountryModel defCategory = RegionManager.getInstance(activity.getApplicationContext()).getCountry(regionId);
                        if (defCategory != null) {
                            defModel.setBookmarkCategoryId(defCategory.defaultBookmarkPoiCategoryId);
                            mCategories.add(defModel);
                            // Sends the chosen categories with the privacy flag the picker
                            // returned.
                            BookmarkWidgetHelper.bookmark(model, regionId, new ArrayList<>(mCategories), categoryIds.isPrivate(), bookmarkTarget, null);
                        }
                    } else {
                        BookmarkWidgetHelper.bookmark(model, regionId, new ArrayList<>(mCategories), categoryIds.isPrivate(), bookmarkTarget, null);
                    }
                }
            }
            else {
                // No data came back. The place is bookmarked publicly into the region's default
                // category, and nothing happens if the region is unknown.
                List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> mDatas = new ArrayList<>(1);
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel defModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                final CountryModel defCategory = RegionManager.getInstance(activity.getApplicationContext()).getCountry(regionId);
                if (defCategory != null) {
                    defModel.setBookmarkCategoryId(defCategory.defaultBookmarkPoiCategoryId);

                    mDatas.add(defModel);

                    BookmarkableModel model = null;
                    if (bookmarkTarget != null) {
                        model = (BookmarkableModel) bookmarkTarget.getTag(R.id.poi_model);
                    }

                    BookmarkWidgetHelper.bookmark(model, regionId, mDatas, false, bookmarkTarget, null);
                }
            }


        } else if (requestCode == 3) {
            if (data != null) {
                int updateCount = data.getIntExtra("updateCount", 0);
                if (updateCount > 0) {
                    recommendationsText.setText(String.valueOf(comments.size() + updateCount));
                }
                ArrayList<CommentModel> newComments = data.getParcelableArrayListExtra("mNewComments");
                if (newComments != null) {
                    comments.addAll(newComments);
                }
            }
        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                recommendationsText.performClick();
            }
        } else if (requestCode == REQUEST_LIKE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                if (pendingLikeLayout != null) {
                    pendingLikeLayout.getLikelayout().performClick();
                }
            }
        } else if (requestCode == REQUEST_RECOMMEND_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                recommendButton.performClick();
            }
        } else if (requestCode == REQUEST_FOLLOW_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                followButtonLayout.performClick();
            }
        } else if (requestCode == 1118) {
            if (resultCode == Activity.RESULT_OK) {
                bookmarkImage.performClick();
            }
        }
    }

    /*
     * Bookmarks a restaurant and shows the given message on success
     *
     * @param poiId
     * @param commaSeparatedCategoryIds
     * @param isPrivate
     * @param successMessage
     */
    private void bookmarkPoiId(final int poiId, final String commaSeparatedCategoryIds, boolean isPrivate, final String successMessage) {

        // The success toast only appears while the fragment is still attached, and failures are
        // ignored. Analytics is recorded as soon as the request is sent, whatever its outcome.
        IResponseHandler handler = new IResponseHandler<PoiBookmarkCategoryRootModel>() {

            @Override
            public void onSuccess(int statusCode, int customCode, byte[] responseData, PoiBookmarkCategoryRootModel response) {

                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                Toast.makeText(activity, successMessage, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(int statusCode, int customCode, Exception throwable, PoiBookmarkCategoryRootModel response) {
                // do nothing
            }
        };

        BookmarkManager manager = BookmarkManager.getInstance();
        manager.bookmark(regionId, poiId, commaSeparatedCategoryIds, isPrivate, false, handler);

        final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        // The label packs the place id and region as "POIID:...; CityID:...;Sr:Others".
        tracker.trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKPOI.getGaTagName(), "POIID:" + poiId + "; CityID:" + regionId + ";Sr:Others");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.sr2_map_review_detail_fragment;
    }

    /**
     * Reads the arguments from newInstance and creates the two lists before checking for an
     * activity, so they are never null even when the fragment is detached at this point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            reviewId = getArguments().getString("reviewID");
            gaSource = getArguments().getString("GASource", "");
        }
        comments = new ArrayList<>();
        relatedReviews = new ArrayList<>();

        final FragmentActivity activity = getActivity();
        if(activity == null){
            return;
        }


        // Copies the draft object, preview flag, place-info flag and review type from the host.
        // These decide most branches in initView, loadData and bindReview.
        if (activity instanceof Sr2ReviewDetailActivity) {
            Sr2ReviewDetailActivity detailActivity = (Sr2ReviewDetailActivity) activity;
            submitModel = detailActivity.reviewObject;
            isDraft = detailActivity.previewMode;
            showPoiInfo = detailActivity.showPoiInfo;
            sourceType = detailActivity.reviewType;
        }

        // Only review type 1 gets an options menu, which is the edit item built in
        // onPrepareOptionsMenu.
        if (sourceType == 1) {
            setHasOptionsMenu(true);
        }
    }


    /**
     * Finds the views and attaches the listeners that do not depend on the loaded review: share,
     * report, recommend, submit and the related-reviews list. It also chooses between the submit
     * block and the share block from isDraft and sourceType.
     */
    @Override
    public void initView() {
        final FragmentActivity activity = getActivity();
        if(activity == null){
            return;
        }
        // initialize views
        rateLayout = rootView.findViewById(R.id.rate_layout);
        score1Text = (TextView) rootView.findViewById(R.id.score1);
        score2Text = (TextView) rootView.findViewById(R.id.score2);
        score3Text = (TextView) rootView.findViewById(R.id.score3);
        score4Text = (TextView) rootView.findViewById(R.id.score4);
        score5Text = (TextView) rootView.findViewById(R.id.score5);
        moreLine = rootView.findViewById(R.id.linemore);
        mealDayText = (TextView) rootView.findViewById(R.id.mealDay);
        waitText = (TextView) rootView.findViewById(R.id.wait);
        diningMethodText = (TextView) rootView.findViewById(R.id.dining_method);
        occasionText = (TextView) rootView.findViewById(R.id.occasion);
        diningOfferText = (TextView) rootView.findViewById(R.id.diningOffer);
        titleText = (TextView) rootView.findViewById(R.id.reviewTitle);
        priceText = (TextView) rootView.findViewById(R.id.perHeadPrice);
        priceTypeText = (TextView) rootView.findViewById(R.id.pricetype);
        moreInfoTitleText = (TextView) rootView.findViewById(R.id.moreinfoTitle);
        moreInfoText = (TextView) rootView.findViewById(R.id.moreinfoText);
        userImage = (NetworkImageView) rootView.findViewById(R.id.user_img);
        recommendDishText = (TextView) rootView.findViewById(R.id.recommendDish);
        bloggerLinkText = (TextView) rootView.findViewById(R.id.bloggerLink);
        bodyLayout = (LinearLayout) rootView.findViewById(R.id.bodyLayout);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
        followButton = (AppCompatTextView) rootView.findViewById(R.id.follow_btn);
        followButtonLayout = rootView.findViewById(R.id.follow_btn_layout);
        followImageSwitcher = (ImageSwitcher) rootView.findViewById(R.id.follow_img_sw);
        // A ViewSwitcher holds at most two children and setFactory adds two. Clearing first keeps
        // a repeated initView from trying to add more.
        followImageSwitcher.removeAllViews();
        followImageSwitcher.setFactory(() -> {
            FragmentActivity fragmentActivity = getActivity();
            if(fragmentActivity == null){
                return null;
            }
            return new ImageView(fragmentActivity);

        });
        // The new follow icon slides in from the bottom while the old one slides out upward each
        // time the image changes.
        followImageSwitcher.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom));
        followImageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_out_up));
        reasonText = (TextView) rootView.findViewById(R.id.reason_text);
        reasonList = (TextView) rootView.findViewById(R.id.reason_list);
        reasonSeparator = rootView.findViewById(R.id.reason_seperator);
        statusText = (TextView) rootView.findViewById(R.id.status_text);
        usernameText = (TextView) rootView.findViewById(R.id.username);
        usernameInfoText = (TextView) rootView.findViewById(R.id.usernameinfo);
        userLevelIcon = (ImageView) rootView.findViewById(R.id.user_level);
        reviewBadgeIcon = (ImageView) rootView.findViewById(R.id.event_type_icon);
        recommendButton = (TextView) rootView.findViewById(R.id.sr2_detail_recommend);
        recommendationsText = (TextView) rootView.findViewById(R.id.sr2_detail_recommendations);
        // Shares only when the review carries a non-empty large share message, using a system
        // chooser around the ShareManager intent.
        rootView.findViewById(R.id.sr2_detail_share).setOnClickListener(v -> {
            final FragmentActivity fragmentActivity = getActivity();
            if(fragmentActivity == null){
                return;
            }
            if (currentReview != null &&
                    currentReview.shareMessages != null &&
                    !StringUtils.isEmpty(currentReview.shareMessages.large)) {

                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                tracker.trackEvent(fragmentActivity, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERSHAREREVIEW.getGaTagName(), "CityID:" + regionId + ";POIID:" + currentReview.poiId + ";Sr:review");

                Intent sendIntent = Intent.createChooser(ShareManager.createShareIntent(currentReview, fragmentActivity),
                        getString(R.string.menu_share));
                startActivity(sendIntent);
            }
        });
        // currentReview is normally still null here, so the share button starts hidden. bindReview
        // shows it again once the review has a share message.
        if (currentReview != null && currentReview.shareMessages != null && !StringUtils.isEmpty(currentReview.shareMessages.large)) {
            rootView.findViewById(R.id.sr2_detail_share).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.sr2_detail_share).setVisibility(View.GONE);
        }
        // Opens the report sheet as a child fragment. The sheet's result comes back through the
        // fragment result API under the sheet's request key.
        rootView.findViewById(R.id.sr2_detail_report).setOnClickListener(v -> {
            final FragmentActivity fragmentActivity = getActivity();
            if(fragmentActivity == null){
                return;
            }
            if (currentReview != null) {
                ReportSpamBottomSheet bottomSheet = ReportSpamBottomSheet.newInstance((ReportSpamBottomSheet.reportHelper.createArgs(currentReview)));
                FragmentManager fm = getChildFragmentManager();

                // Shows the reported snackbar only when the result bundle has "success" set to
                // true.
                FragmentResultListener reportSpamResultListener = (requestKey, result) -> {
                    if (requestKey == ReportSpamBottomSheet.reportHelper.getRequestKey()) {
                        if (result.getBoolean("success")) {
                            showReportedToast(fragmentActivity);
                        }
                    }
                };
                // The listener is tied to the view lifecycle owner, so it is dropped when the view
                // is destroyed and cannot fire into a dead view.
                fm.setFragmentResultListener(ReportSpamBottomSheet.reportHelper.getRequestKey(), getViewLifecycleOwner(), reportSpamResultListener);
                // commitAllowingStateLoss lets the sheet open even if the tap arrives after the
                // state has been saved.
                fm.beginTransaction().add(bottomSheet, ReportSpamBottomSheet.reportHelper.getRequestKey()).commitAllowingStateLoss();
            }
        });

        // Toggles the recommendation on currentReview. isRecommended decides whether recommend or
        // unrecommend is called, and the button colour, icon and count follow the result.
        recommendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (currentReview == null) {
                    return;
                }
                // Disabled until the server answers, or until onActivityResult re-enables it after
                // a login round trip, so that double taps do not send two requests.
                recommendButton.setEnabled(false);
                // Posting defers the work to the next message loop pass, after the disabled state
                // has been applied.
                recommendButton.post(new Runnable() {
                    @Override
                    public void run() {

                        FragmentActivity fragmentActivity = getActivity();
                        if(fragmentActivity == null){
                            return;
                        }
                        // Analytics is recorded before the guest check, so a guest's tap is
                        // tracked even though it leads to login rather than a recommendation.
                        if (!currentReview.isRecommended) {
                            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                            tracker.trackEvent(fragmentActivity, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERLIKEREVIEW.getGaTagName(), "CityID:" + regionId + ";POIID:" + currentReview.poiId + ";Sr:review");
                        } else {
                            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                            tracker.trackEvent(fragmentActivity, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERDISLIKEREVIEW.getGaTagName(), "CityID:" + regionId + ";POIID:" + currentReview.poiId + ";Sr:review");
                        }

                        // Guests are sent to login with REQUEST_RECOMMEND_LOGIN, and
                        // onActivityResult clicks the button again after a successful login.
                        if (AuthStore.getIsGuest()) {
                            final Intent intent = new Intent(fragmentActivity, ORLoginActivity.class);
                            startActivityForResult(intent, REQUEST_RECOMMEND_LOGIN);
                        } else {
                            if (!currentReview.isRecommended) {
                                RestaurantManager manager = RestaurantManager.getInstance();
                                manager.recommend(String.valueOf(currentReview.reviewId), String.valueOf(regionId), new IResponseHandler<ReviewModel>() {
                                    @Override
                                    public void onSuccess(int statusCode, int customCode, byte[] responseData, ReviewModel response) {
                                        FragmentActivity fragmentActivity = getActivity();
                                        if(fragmentActivity == null){
                                            return;
                                        }
                                        recommendButton.setEnabled(true);
                                        recommendButton.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(fragmentActivity.getResources(), R.drawable.sr2sub_viewphoto_recommend_or, fragmentActivity.getTheme()), null, null, null);
                                        recommendButton.setTextColor(getResources().getColor(R.color.or));
                                        // The new count comes from the server response rather than
                                        // being incremented locally.
                                        currentReview.recommendCount = response.recommendCount;
                                        currentReview.isRecommended = true;
                                        recommendButton.setText(String.valueOf(currentReview.recommendCount));
                                    }

                                    @Override
                                    public void onFailure(int statusCode, int customCode, Exception throwable, ReviewModel response) {
                                        FragmentActivity fragmentActivity = getActivity();
                                        if(fragmentActivity == null){
                                            return;
                                        }
                                        try {
                                            Toast.makeText(fragmentActivity, R.string.empty_network_unavailable_title, Toast.LENGTH_SHORT).show();
                                            // On failure only the button is re-enabled. The icon,
                                            // colour and count stay as they were because nothing
                                            // was changed optimistically.
                                            recommendButton.setEnabled(true);
                                        }catch (Exception e){
                                            Log.e("Error", e);
                                        }
                                    }
                                }, toString());
                            } else {
                                RestaurantManager manager = RestaurantManager.getInstance();
                                manager.unrecommend(String.valueOf(currentReview.reviewId), String.valueOf(regionId), new IResponseHandler<String>() {
                                    @Override
                                    public void onSuccess(int statusCode, int customCode, byte[] responseData, String response) {
                                        FragmentActivity fragmentActivity = getActivity();
                                        if(fragmentActivity == null){
                                            return;
                                        }
                                        recommendButton.setEnabled(true);
                                        recommendButton.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(fragmentActivity.getResources(), R.drawable.sr2sub_viewphoto_recommend_br, fragmentActivity.getTheme()), null, null, null);
                                        recommendButton.setTextColor(getResources().getColor(R.color.br));
                                        // Unrecommend does not return a count, so the shown count
                                        // is decremented locally, for example from 8 to 7.
                                        currentReview.recommendCount = currentReview.recommendCount - 1;
                                        currentReview.isRecommended = false;
                                        recommendButton.setText(String.valueOf(currentReview.recommendCount));
                                    }

                                    @Override
                                    public void onFailure(int statusCode, int customCode, Exception throwable, String response) {
                                        FragmentActivity fragmentActivity = getActivity();
                                        if(fragmentActivity == null){
                                            return;
                                        }
                                        try {
                                            Toast.makeText(fragmentActivity, R.string.empty_network_unavailable_title, Toast.LENGTH_SHORT).show();
                                            recommendButton.setEnabled(true);
                                        }catch (Exception e){
                                            Log.e("Error", e);
                                        }
                                    }
                                }, toString());
                            }
                        }
                    }
                });

            }
        });

        // Only one of these two blocks is shown. Drafts get the submit block with terms and
        // conditions, and published reviews get the share and report block.
        final LinearLayout submitLayout = (LinearLayout) rootView.findViewById(R.id.submitLayout);
        final RelativeLayout shareLayout = (RelativeLayout) rootView.findViewById(R.id.shareLayout);
        final TextView tnc = (TextView) rootView.findViewById(R.id.submit_tnc);
        if (isDraft) {
            final ReviewMetaDataRoot resp = ReviewsManager.getInstance().getReviewMetaData();
            // The terms text is looked up in the review metadata under the current language's
            // dictionary key. When it is missing, the submit block still shows but without terms
            // text.
            if (resp != null && resp.termsAndConditionsMessageDict != null && resp.termsAndConditionsMessageDict.get(getString(R.string.name_lang_dict_key)) != null) {
                tnc.setText(Html.fromHtml(resp.termsAndConditionsMessageDict.get(getString(R.string.name_lang_dict_key))));
                SpanUtils.applyLinkStyle(tnc);

                MutableLinkMovementMethod linkMovementMethod = new MutableLinkMovementMethod();
                // Links inside the terms open in the in-app web view instead of the default link
                // handler.
                linkMovementMethod.setOnUrlClickListener((widget, url) -> {
                    FragmentActivity fragmentActivity = getActivity();
                    if(fragmentActivity == null){
                        return;
                    }

                    if (url != null) {
                        try {
                            final Intent intent = new Intent(fragmentActivity, WebViewActivity.class);
                            intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                            intent.putExtra("url", url.toString());
                            startActivity(intent);
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }
                });
                tnc.setMovementMethod(linkMovementMethod);
            }
            submitLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.GONE);
            // A draft has no author to follow, so the follow button is hidden.
            followButtonLayout.setVisibility(View.GONE);
        } else {
            submitLayout.setVisibility(View.GONE);
            // The share block is shown only for published reviews (type 10). Pending and draft
            // types hide it.
            if (sourceType == 10) {
                shareLayout.setVisibility(View.VISIBLE);
            } else {
                shareLayout.setVisibility(View.GONE);
            }
        }

        // Review type 1 hides the author photo and name rows.
        if (sourceType == 1) {
            rootView.findViewById(R.id.user_info_container).setVisibility(View.GONE);
            rootView.findViewById(R.id.user_name_container).setVisibility(View.GONE);
        }

        final Button submitButton = (Button) rootView.findViewById(R.id.submit);
        // Submits the draft. submitModel is cast to SubmitReviewModel for the analytics label, so
        // in this path it must be that type.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() == null) {
                    return;
                }

                final FragmentActivity mActivity = getActivity();
                // Disabled at once so a second tap cannot send the same review twice. It is
                // re-enabled only on failure.
                submitButton.setEnabled(false);
                final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                tracker.trackEvent(mActivity, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.REVIEWSUBMIT.getGaTagName(), "POIID:" + ((SubmitReviewModel) submitModel).getPoiId() + "; CityID:" + regionId + "; Lang:" + mActivity.getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);

                showLoadingView(View.VISIBLE);

                // The draft is sent as its Gson JSON, the same serialization loadData uses to
                // preview it.
                String rawString = new Gson().toJson(submitModel);
                ReviewManager manager = ReviewManager.getInstance();
                manager.SubmitOrModifyReview(mActivity, rawString, regionId + "", 1, new IResponseHandler<SubmitReviewResultModel>() {

                    @Override
                    public void onSuccess(int statusCode, int customCode, byte[] responseData, SubmitReviewResultModel response) {
                        NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();

                        if (norviTixSuperActivity == null) {
                            return;
                        }
                        // Clears the upload manager's pending photo state once the review has been
                        // accepted.
                        unnamed.UploadPhotoManager.getInstance().reset();

                        submitButton.setEnabled(false);
                        showLoadingView(View.INVISIBLE);

                        // Marks on the host which outcome happened: type 2 with
                        // pendingSubmitResult when reviewDetail exists, otherwise reviewSaved. The
                        // cast assumes the host is a Sr2ReviewDetailActivity.
                        if (reviewDetail != null) {
                            ((Sr2ReviewDetailActivity) norviTixSuperActivity).reviewType = 2;
                            Sr2ReviewDetailActivity.pendingSubmitResult = true;
                        } else {
                            ((Sr2ReviewDetailActivity) norviTixSuperActivity).reviewSaved = true;
                        }

                        String title;

                        // Status 2 gives the "submitted" title and status 10 the "published"
                        // title. Any other status shows the dialog with an empty title.
                        if (response.reviewStatus == 2) {
                            title = getString(R.string.alert_successfully_submitted);
                        } else if (response.reviewStatus == 10) {
                            title = getString(R.string.alert_review_successfully_published);
                        } else {
                            title = "";
                        }


                        // Both dialog buttons reset the upload state, repeat the host flags and
                        // restart home. Only the first button also calls setFlag(false) on the
                        // upload manager.
                        showSingleConfirmButtonDialog(title, getString(R.string.upload_photo_successed_back_to_home),
                                v -> {
                                    NorviTixSuperActivity activity = getNorviTixSuperActivity();
                                    if (activity == null) {
                                        return;
                                    }

                                    unnamed.UploadPhotoManager.getInstance().reset();
                                    unnamed.UploadPhotoManager.getInstance().setFlag(false);

                                    if (reviewDetail != null) {
                                        Sr2ReviewDetailActivity.pendingSubmitResult = true;
                                        if (activity instanceof Sr2ReviewDetailActivity) {
                                            ((Sr2ReviewDetailActivity) activity).reviewType = 2;
                                        }
                                    } else if (submitModel != null) {
                                        if (activity instanceof Sr2ReviewDetailActivity) {
                                            ((Sr2ReviewDetailActivity) activity).reviewSaved = true;
                                        }
                                    }
                                    activity.restartHomeActivity();
                                },
                                v -> {
                                    NorviTixSuperActivity activity = getNorviTixSuperActivity();
                                    if (activity == null) {
                                        return;
                                    }

                                    unnamed.UploadPhotoManager.getInstance().reset();

                                    if (reviewDetail != null) {
                                        Sr2ReviewDetailActivity.pendingSubmitResult = true;
                                        if (activity instanceof Sr2ReviewDetailActivity) {
                                            ((Sr2ReviewDetailActivity) activity).reviewType = 2;
                                        }
                                    } else if (submitModel != null) {
                                        if (activity instanceof Sr2ReviewDetailActivity) {
                                            ((Sr2ReviewDetailActivity) activity).reviewSaved = true;
                                        }
                                    }
                                    activity.restartHomeActivity();
                                }, true, R.drawable.a_common_tick);
                    }

                    @Override
                    public void onFailure(int statusCode, int customCode, Exception throwable, SubmitReviewResultModel response) {
                        // On failure the button is re-enabled, the loading view is hidden and a
                        // generic network toast is shown, so the user can retry.
                        FragmentActivity fragmentActivity = getActivity();
                        if(fragmentActivity == null){
                            return;
                        }
                        submitButton.setEnabled(true);
                        showLoadingView(View.INVISIBLE);
                        Toast.makeText(fragmentActivity, R.string.empty_network_unavailable_title, Toast.LENGTH_SHORT).show();
                    }
                }, toString());
            }
        });

        // related reviews
        relatedLayout = (LinearLayout) rootView.findViewById(R.id.related_layout);
        // The related-reviews list uses a vertical linear layout. bindReview fills the adapter.
        RecyclerView recycleView = (RecyclerView) rootView.findViewById(R.id.recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recycleView.setLayoutManager(layoutManager);
        relatedAdapter = new MultiTypeAdapter();
        recycleView.setAdapter(relatedAdapter);

        // verificationText
        verificationDetailText = (TextView) rootView.findViewById(R.id.verification_detail);
    }

    /**
     * A long snackbar on the root view with the W14N text style and the br colour as background,
     * used after a successful report.
     */
    private void showReportedToast(FragmentActivity fragmentActivity) {
        final Snackbar snackbar = Snackbar.make(rootView, R.string.poidetail_photo_report_type_toast_message, Snackbar.LENGTH_LONG);

        final View view = snackbar.getView();
        final TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        if (textView != null) {
            TextViewCompat.setTextAppearance(textView, R.style.W14N);
        }

        view.setBackgroundColor(ContextCompat.getColor(fragmentActivity, R.color.br));
        snackbar.show();
    }

    /**
     * Confirms publication of a pending review by its pending id. Both callbacks take no action,
     * because the confirm listener has already set the activity result and hidden the controls
     * before calling this.
     */
    private void submitPendingReview(final ReviewModel review){
        if(review == null){
            return;
        }
        final FragmentActivity activity = getActivity();
        if(activity == null){
            return;
        }
        // With reviewPendingId 123 the payload is {"reviewpendingId":123, "confirmpublish": true}
        // followed by a trailing space.
        String rawData = "{\"reviewpendingId\":" + review.reviewPendingId + ", \"confirmpublish\": true} ";
        ReviewManager.getInstance().SubmitOrModifyReview(activity, rawData, regionId + "", 1, new IResponseHandler<SubmitReviewResultModel>() {
            @Override
            public void onSuccess(int statusCode, int customCode, byte[] responseData, SubmitReviewResultModel response) {
            }

            @Override
            public void onFailure(int statusCode, int customCode, Exception throwable, SubmitReviewResultModel response) {
            }
        }, toString());
    }

    /**
     * Formats the place's bookmark user count with CountFormatter, for the count label next to the
     * bookmark switch.
     */
    private String getBookmarkCountText(final PoiModel poiModel) {
        return CountFormatter.format(poiModel.bookmarkedUserCount);
    }
    /**
     * Fills the whole screen from one review. It updates the status blocks, scores, author and
     * follow state, meta rows, then the rich body with inline photos and videos, trailing photos,
     * place info, related reviews and verification lines. Every row with empty data is hidden
     * rather than left blank.
     */
    private void bindReview(final ReviewModel review) {
        final FragmentActivity activity = getActivity();
        if(activity == null){
            return;
        }

        if (review == null) {
            return;
        }

        // Unchecked cast: this method requires the host to be Sr2ReviewDetailActivity. Its
        // reviewType and showPoiName flags drive several branches below.
        final Sr2ReviewDetailActivity sr2ReviewDetailActivity = (Sr2ReviewDetailActivity) activity;

        if (sr2ReviewDetailActivity.showPoiName && review.poi != null && !StringUtils.isEmpty(review.poi.name)) {
            activity.setTitle(review.poi.name);
        }

        contentLayout.setVisibility(View.VISIBLE);

        if (editMenuItem != null) {
            // Edit is offered for status 1, for status 3, and for status 4 only when confirming
            // publication is allowed.
            editMenuItem.setVisible(review.status == 1 || review.status == 3 || (review.status == 4 && review.isAllowConfirmPublish));
        }

        // Statuses 3, 4 and 8 show a moderation block. It is either the confirm-publish panel or a
        // list of reasons.
        if (review.status == 3 || review.status == 4 || review.status == 8) {

            // Reads the flag from reviewDetail, the network copy, rather than from the bound
            // review.
            if (reviewDetail.isAllowConfirmPublish) {
                reasonText.setVisibility(View.GONE);
                reasonList.setVisibility(View.GONE);
                reasonSeparator.setVisibility(View.GONE);

                rootView.findViewById(R.id.serious_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.serious_empty_layout).setVisibility(View.VISIBLE);
                TextView seriousReason = (TextView) rootView.findViewById(R.id.reason_text_serious);

                // Only the first approval feedback is shown in the confirm-publish panel.
                if (reviewDetail.approvalFeedbacks != null) {
                    if (reviewDetail.approvalFeedbacks.size() > 0) {
                        seriousReason.setText(reviewDetail.approvalFeedbacks.get(0));
                    }
                }

                // The agreement sentence gets a clickable span over the guidelines text that opens
                // the guidelines URL in the web view. The span uses the same colour pressed or
                // not.
                final TextView agreement = (TextView) rootView.findViewById(R.id.agreement);
                final List<SpanUtils.ClickableItem> customList = new ArrayList<>();
                ClickableSpan customClickReview = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        final FragmentActivity fragmentActivity = getActivity();
                        if(fragmentActivity == null){
                            return;
                        }

                        Intent intent = new Intent(fragmentActivity, WebViewActivity.class);
                        intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                        intent.putExtra("url", getString(R.string.restaurant_review_guidelines_url));
                        startActivity(intent);
                    }
                };

                SpanUtils.ClickableItem s1 = new SpanUtils.ClickableItem(
                        customClickReview, getString(R.string.restaurant_review_guidelines), R.color.o);
                s1.pressedColorRes = R.color.o;

                customList.add(s1);
                SpanUtils.setClickableText(agreement, getString(R.string.review_serious_complaint_listing_tnc_2), customList);

                final ConfirmButton checkBoxLayout = (ConfirmButton) rootView.findViewById(R.id.submitBtn);
                // Confirming sets RESULT_OK with the pending id for the caller, hides the edit
                // item and the agreement, and then sends the publish confirmation.
                checkBoxLayout.setOnConfirmListener(confirm -> {
                    if (confirm) {
                        final FragmentActivity fragmentActivityLocal = getActivity();
                        if(fragmentActivityLocal == null){
                            return;
                        }

                        Intent showResults = new Intent();
                        showResults.putExtra("reviewPendingId", reviewDetail.reviewPendingId);
                        fragmentActivityLocal.setResult(Activity.RESULT_OK, showResults);
                        if (editMenuItem != null) {
                            editMenuItem.setVisible(false);
                        }
                        agreement.setVisibility(View.GONE);
                        submitPendingReview(review);
                    }
                });
            } else {
                reasonText.setVisibility(View.VISIBLE);
                reasonList.setVisibility(View.VISIBLE);
                reasonSeparator.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.serious_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.serious_empty_layout).setVisibility(View.GONE);

                String reason = "";
                // Statuses 3 and 8 read as rejected and status 4 as processing.
                if (review.status == 3 || review.status == 8) {
                    reason = getString(R.string.my_reviews_rejected);
                } else {
                    reason = getString(R.string.my_reviews_processing);
                }

                reasonText.setText(reason);

                if (review.approvalFeedbacks != null) {
                    if (review.approvalFeedbacks.size() > 0) {
                        // Each feedback becomes its own bulleted line with a 20 px gap. For
                        // example, ["Too short", "No photo"] becomes two bullet lines joined by
                        // TextUtils.concat.
                        final SpannableString[] result = new SpannableString[review.approvalFeedbacks.size()];
                        for (int i = 0; i < review.approvalFeedbacks.size(); i++) {
                            final CharSequence next = review.approvalFeedbacks.get(i) + "\n";
                            result[i] = new SpannableString(next);
                            final BulletSpan span = new BulletSpan(20);
                            result[i].setSpan(span, 0, next.length(), 0);
                        }
                        reasonList.setText(TextUtils.concat(result));
                    }
                }
            }

        } else {
            // Every other status hides the whole moderation area.
            reasonText.setVisibility(View.GONE);
            reasonList.setVisibility(View.GONE);
            reasonSeparator.setVisibility(View.GONE);
            rootView.findViewById(R.id.serious_layout).setVisibility(View.GONE);
        }


        // The label shows "to be confirmed" when publishing needs confirmation. Otherwise it is
        // "pending" for host type 2, or "draft" for host type 1 unless the status is 10. In any
        // other case there is no label.
        String statusLabel = "";
        if (review.isAllowConfirmPublish) {
            statusLabel = getString(R.string.review_serious_complaint_to_be_confirmed);
        } else {
            if (sr2ReviewDetailActivity.reviewType == 2) {
                statusLabel = getString(R.string.my_photo_pending);
            } else if (sr2ReviewDetailActivity.reviewType == 1 && review.status != 10) {
                statusLabel = getString(R.string.reviews_drafts);
            }
        }

        if (!StringUtils.isEmpty(statusLabel)) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(statusLabel);
        } else {
            statusText.setVisibility(View.GONE);
        }

        // A score of 0 counts as not rated and shows "--". For example, scores 4,0,3,0,5 show "4",
        // "--", "3", "--", "5".
        String score1Text = "--", score2Text = "--", score3Text = "--", score4Text = "--", score5Text = "--";
        score1Text = review.score1 == 0 ? "--" : (review.score1 + "");
        score2Text = review.score2 == 0 ? "--" : (review.score2 + "");
        score3Text = review.score3 == 0 ? "--" : (review.score3 + "");
        score4Text = review.score4 == 0 ? "--" : (review.score4 + "");

        score5Text = review.score5 == 0 ? "--" : (review.score5 + "");

        this.score1Text.setText(score1Text);
        this.score2Text.setText(score2Text);
        this.score3Text.setText(score3Text);
        this.score4Text.setText(score4Text);
        this.score5Text.setText(score5Text);

        // The rating row is hidden only when all five scores are 0, and never for review type 1.
        if (review.score1 == 0 && review.score2 == 0 && review.score3 == 0 && review.score4 == 0 && review.score5 == 0 && sourceType != 1) {
            rateLayout.setVisibility(View.GONE);
        }

        // From here on, listeners made in initView see this review. The share button visibility is
        // evaluated again now that share messages are known.
        this.currentReview = review;
        if (review != null && review.shareMessages != null && !StringUtils.isEmpty(currentReview.shareMessages.large)) {
            rootView.findViewById(R.id.sr2_detail_share).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.sr2_detail_share).setVisibility(View.GONE);
        }

        String username = "", guest = "";
        if (review.user != null) {

            // The author photo is loaded only when it has URLs. Otherwise the view keeps whatever
            // it showed before.
            if (review.user.photo != null && review.user.photo.getUrls() != null) {
                userImage.load(review.user.photo.getUrls(), NetworkImageView.ORImageType.Review_SR2_User_Photo);
            }
            // User Level
            int level = Sr2Activity.getVipBadgeIcon(review.user.isVIP);

            // getVipBadgeIcon returns -1 when there is no badge, and that hides the icon.
            if (level != -1) {
                userLevelIcon.setVisibility(View.VISIBLE);
                userLevelIcon.setImageResource(level);
            } else {
                userLevelIcon.setVisibility(View.GONE);
            }


            username = !StringUtils.isEmpty(review.user.username) ? review.user.username : "";

            guest = !StringUtils.isEmpty(review.user.userGradeName) ? review.user.userGradeName : "";

            // The avatar opens a profile only outside draft mode. Without an ssoUserId on the
            // author, the signed-in user's own id is used.
            if (!isDraft) {
                userImage.setOnClickListener(v -> {

                    FragmentActivity fragmentActivity = getActivity();
                    if(fragmentActivity == null){
                        return;
                    }
                    RNLocalizeModule.openProfile(fragmentActivity, review.user != null && !StringUtils.isEmpty(review.user.ssoUserId) ? review.user.ssoUserId : ProfileStore.getSsoUserId(), "Review", null, null, null, null);

                });
            }

            // The follow button appears only when the author has an ssoUserId that differs,
            // ignoring case, from the signed-in user's.
            if (!TextUtils.isEmpty(review.user.ssoUserId) && !review.user.ssoUserId.equalsIgnoreCase(ProfileStore.getSsoUserId())) {
                followButtonLayout.setVisibility(View.VISIBLE);
                // The two drawables are created once and reused by the listener and by the failure
                // handlers in followUser and unfollowUser.
                if (followingDrawable == null) {
                    followingDrawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.i_myor_btn_following, activity.getTheme());
                }
                if (followDrawable == null) {
                    followDrawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.i_myor_btn_follow_wt, activity.getTheme());
                }

                isFollowed = review.user.isFollowed;
                followButton.setText(isFollowed ? getString(R.string.button_following) : getString(R.string.button_follow));
                followImageSwitcher.setImageDrawable(isFollowed ? followingDrawable : followDrawable);
                followButtonLayout.setSelected(isFollowed);


                // Guests are sent to a phone-only registration with REQUEST_FOLLOW_LOGIN.
                // Signed-in users toggle at once and the request runs in the background.
                followButtonLayout.setOnClickListener(v -> {
                    FragmentActivity fragmentActivity = getActivity();
                    if(fragmentActivity == null){
                        return;
                    }
                    if (AuthStore.getIsGuest()) {
                        final Intent intent = new Intent(fragmentActivity, ORLoginActivity.class);
                        intent.putExtra("registerPhoneOnly", true);
                        startActivityForResult(intent, REQUEST_FOLLOW_LOGIN);
                    } else {
                        if (!followInProgress && review.user != null) {

                            followInProgress = true;
                            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                            tracker.trackEvent(fragmentActivity, GAActionGroupEnum.UserRelated.getGaTagName(), isFollowed ? GAActionNameEnum.USERUNFOLLOW.getGaTagName() : GAActionNameEnum.USERFOLLOW.getGaTagName(), "POIID:" + review.poiId + ";CityID:" + regionId + ";Sr:Review");

                            // The state is flipped before the server replies. If the call fails,
                            // the handler restores the previous state and clears followInProgress.
                            if (!isFollowed) {
                                followUser(mCountryId, review.user, followButton);
                            } else {
                                unfollowUser(mCountryId, review.user, followButton);
                            }
                            isFollowed = !isFollowed;
                            followButton.setText(isFollowed ? getString(R.string.button_following) : getString(R.string.button_follow));
                            followImageSwitcher.setImageDrawable(isFollowed ? followingDrawable : followDrawable);
                            followButtonLayout.setSelected(isFollowed);
                        }
                    }
                });
            }

        } else if (!StringUtils.isEmpty(review.guestName)) {
            username = review.guestName;
            guest = getString(R.string.non_member);
            userLevelIcon.setImageDrawable(null);
            userLevelIcon.setVisibility(View.GONE);
        }

        String submitTime = "";
        if (!StringUtils.isEmpty(review.submitTime)) {

            // Turns the submit timestamp into relative time. It becomes the second half of the
            // dot-separated line under the author name.
            submitTime = DateTimeUtils.getRelativeTime(activity, review.submitTime);
        } else if (!StringUtils.isEmpty(review.submitTime)) {

            submitTime = DateTimeUtils.getRelativeTimeSpan(review.submitTime);
        }

        usernameText.setText(username);
        // The grade name and the time are joined by the dot separator, on one line if both fit.
        setTextAfterLayout(usernameInfoText, guest, submitTime);

        // The editor's choice badge takes precedence over the tasting event badge. Neither flag
        // clears the icon.
        if (review.isEditorchoice) {
            reviewBadgeIcon.setImageResource(R.drawable.sr2_review_badge_a);
        } else if (review.isTastingEvent) {
            reviewBadgeIcon.setImageResource(R.drawable.sr2_review_badge_b);
        } else {
            reviewBadgeIcon.setImageDrawable(null);
        }

        if (!StringUtils.isEmpty(review.mealDate)) {

            mealDayText.setText(DateTimeUtils.formatDateDefault(review.mealDate));
        } else {
            rootView.findViewById(R.id.date_layout).setVisibility(View.GONE);
        }

        if (review.dayCategory != null && !StringUtils.isEmpty(review.dayCategory.name)) {
            occasionText.setText(review.dayCategory.name);
        } else {
            rootView.findViewById(R.id.occasion_layout).setVisibility(View.GONE);
        }
        // Dining offers are joined with "/", so ["Lunch", "Set"] shows "Lunch/Set". A null or
        // empty list hides the row.
        if (review.dinningOffers != null) {
            if (review.dinningOffers.size() > 0) {

                final StringBuilder builder = new StringBuilder();

                for (String s : review.dinningOffers) {
                    if (!StringUtils.isEmpty(builder.toString())) {
                        builder.append("/");
                    }
                    builder.append(s);
                }
                diningOfferText.setText(builder);
            } else {
                rootView.findViewById(R.id.dining_offer_layout).setVisibility(View.GONE);
            }
        } else {
            rootView.findViewById(R.id.dining_offer_layout).setVisibility(View.GONE);
        }

        // A non-zero smile icon is prefixed to the title only when the review has a score. The ".
        // " prefix gives the ImageSpan a character to replace at index 0.
        int smileResId = Sr2Activity.getRatingIcon(review.scoreSmile);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (review.title != null && review.noScore != 1 && smileResId != 0) {
            String text = ". " + review.title;
            ImageSpan span = new ImageSpan(activity, smileResId);
            builder.append(text);
            builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (review.title != null) {
            builder.append(review.title);
        }

        // leave room for the status label beside the title
        if (statusText.getVisibility() == View.VISIBLE) {
            if (review.isAllowConfirmPublish) {
                titleText.setPadding(0, 0, CommonUtils.dpToPx(activity, 90), 0);
            } else {
                titleText.setPadding(0, 0, CommonUtils.dpToPx(activity, 54), 0);
            }
        } else {
            titleText.setPadding(0, 0, 0, 0);
        }

        titleText.setText(builder);

        // The extra info title, text and separator line are shown or hidden together.
        if (!StringUtils.isEmpty(review.otherInfo)) {
            moreInfoTitleText.setVisibility(View.VISIBLE);
            moreInfoText.setVisibility(View.VISIBLE);
            moreLine.setVisibility(View.VISIBLE);
            moreInfoText.setText(review.otherInfo);
        } else {
            moreInfoTitleText.setVisibility(View.GONE);
            moreInfoText.setVisibility(View.GONE);
            moreLine.setVisibility(View.GONE);
        }
        String diningMethod = "";
        String priceType = "";
        // Dining method and price type names are looked up by id in the cached review metadata, in
        // the current language. Without metadata both stay empty.
        final ReviewMetaDataRoot resp = ReviewsManager.getInstance().getReviewMetaData();
        if (resp != null) {

            for (int i = 0; i < resp.getDiningMethods().size(); i++) {
                if (resp.getDiningMethods().get(i).nameLangDict != null && resp.getDiningMethods().get(i).getId() == review.diningMethod) {

                    diningMethod = resp.getDiningMethods().get(i).nameLangDict.get(activity.getString(R.string.name_lang_dict_key));
                    break;
                }
            }

            diningMethodText.setText(diningMethod);

            // The name is wrapped for appending, so "Takeaway" becomes " (Takeaway)".
            if (!StringUtils.isEmpty(diningMethod)) {
                diningMethod = " (" + diningMethod + ")";
            }

            for (int i = 0; i < resp.getPriceTypes().size(); i++) {
                if (resp.getPriceTypes().get(i).nameLangDict != null && resp.getPriceTypes().get(i).getId() == review.priceType) {

                    priceType = resp.getPriceTypes().get(i).nameLangDict.get(activity.getString(R.string.name_lang_dict_key));
                    break;
                }
            }
        }

        // With a wait time the dining method goes into the wait line, for example "15 <minutes
        // label> (Takeaway)", and its own row is hidden. Without one, the dining method row shows
        // only when a method was found.
        if (!StringUtils.isEmpty(review.waitTime)) {
            final String waitText = review.waitTime + " " + getString(R.string.write_review_wating_minute) + diningMethod;
            rootView.findViewById(R.id.dining_method_layout).setVisibility(View.GONE);
            this.waitText.setText(waitText);
        } else {
            rootView.findViewById(R.id.wait_layout).setVisibility(View.GONE);
            if (StringUtils.isEmpty(diningMethod)) {
                rootView.findViewById(R.id.dining_method_layout).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.dining_method_layout).setVisibility(View.VISIBLE);
            }
        }

        // An empty price or "0" hides the spending row.
        if (StringUtils.isEmpty(review.price) || review.price.equals("0")) {
            rootView.findViewById(R.id.spending_layout).setVisibility(View.GONE);
        } else {
            if (!StringUtils.isEmpty(priceType)) {
                priceType = " (" + priceType + ")";
            }

            // The currency symbol comes from the fragment region for drafts and from the review's
            // region otherwise. For example, price "200" with type "Dinner" gives symbol + "200
            // (Dinner)". The separate price-type row is hidden because the type is already in this
            // line.
            String price = RegionManager.getInstance(activity).getCurrencySymbol(isDraft ? regionId : review.regionId) + review.price + priceType;
            priceText.setText(price);
            rootView.findViewById(R.id.pricetype_layout).setVisibility(View.GONE);
        }

        // Without a price, the type can still fill its own row. In either branch an empty type
        // hides it.
        if (!StringUtils.isEmpty(priceType)) {
            priceTypeText.setText(priceType);
        } else {
            rootView.findViewById(R.id.pricetype_layout).setVisibility(View.GONE);
        }

        // The tag text fills the recommended dishes row.
        if (!StringUtils.isEmpty(review.tag)) {
            recommendDishText.setText(review.tag);
        } else {
            rootView.findViewById(R.id.recommend_layout).setVisibility(View.GONE);
        }

        // The link row shows the blogger text, and a tap opens bloggerUrl with ACTION_VIEW only
        // when that URL is non-empty.
        if (!StringUtils.isEmpty(review.bloggerUrlText)) {
            bloggerLinkText.setText(review.bloggerUrlText);

            bloggerLinkText.setOnClickListener(view -> {
                if (!StringUtils.isEmpty(review.bloggerUrl)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(review.bloggerUrl)));
                }
            });
        } else {
            rootView.findViewById(R.id.bloggerlink_layout).setVisibility(View.GONE);
        }

        // Zero comments leave the label's default text instead of "0".
        if (review.commentCount > 0) {

            recommendationsText.setText(String.valueOf(review.commentCount));
        }

        // A guest can open the comments of a review that has comments. Only when there are none is
        // the guest sent to login with code 4 first.
        recommendationsText.setOnClickListener(v -> {
            FragmentActivity fragmentActivity = getActivity();
            if(fragmentActivity == null){
                return;
            }
            if (currentReview != null) {
                final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                tracker.trackEvent(fragmentActivity, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERCOMMENTREVIEW.getGaTagName(), "CityID:" + regionId + ";POIID:" + currentReview.poiId + ";Sr:review");
            }

            if (AuthStore.getIsGuest() && review.commentCount == 0) {
                Intent iLogin = new Intent(fragmentActivity, ORLoginActivity.class);
                startActivityForResult(iLogin, 4);
            } else {
                CommentsActivity.startForResult(Sr2ReviewDetailFragment.this, 1, -1, -1, review.reviewId, review.poiId, comments);
            }
        });

        // The loaded comments join the shared list that is passed to CommentsActivity.
        if (review.reviewComments != null) {
            comments.addAll(review.reviewComments);
        }

        // Only the recommended state is drawn here. The default icon and colour come from the
        // layout.
        if (review.isRecommended) {
            recommendButton.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.sr2sub_viewphoto_recommend_or, activity.getTheme()), null, null, null);
            recommendButton.setTextColor(getResources().getColor(R.color.or));
        }
        if (review.recommendCount > 0) {
            recommendButton.setText(String.valueOf(review.recommendCount));
        }

        List<String> mPhotoIndexTags = new ArrayList<>();
        List<String> mVideoIndexTags = new ArrayList<>();

        // The trailing space keeps split from dropping a final empty piece, so a body ending in
        // [IMG:n] still yields one text part per image tag.
        String body = review.body + " ";
        List<Integer> mInsertedImages = new ArrayList<>();

        // Raw "<br>" is dropped and angle brackets are escaped before any markup is added. Text
        // the author typed cannot become HTML, while the tags added below can.
        body = body.replace("<br>", "");
        body = body.replace("<", "&lt;");
        body = body.replace(">", "&gt;");
        // Handles both the two-character escaped forms, a backslash followed by r or n, and real
        // line breaks, turning each into an HTML break.
        body = body.replace("\\r\\n", "<br/>");
        body = body.replace("\\n", "<br/>");
        body = body.replace("\r\n", "<br/>");
        body = body.replace("\n", "<br/>");
        // Bold, underline and italic in square brackets become the matching HTML tags for
        // Html.fromHtml.
        body = body.replace("[b]", "<b>");
        body = body.replace("[/b]", "</b>");
        body = body.replace("[u]", "<u>");
        body = body.replace("[/u]", "</u>");
        body = body.replace("[i]", "<i>");
        body = body.replace("[/i]", "</i>");

        // turn [url target...] tags into HTML links
        try {
            String firstParts = "";
            String lastParts = "";
            String reformatContent = "";
            // Each pass rewrites the first [url target...] up to the next [/url] and splices it
            // back, so the loop ends once no opening tag remains, or the first one has no closing
            // tag after it. For example, [url
            // target="X"]Site[/url] becomes <a href="X">Site</a>. With color="red" the link text
            // is also wrapped in font color tags.
            while (body.contains("[url target")) {

                int urlStart = body.indexOf("[url target");
                int urlEnd = body.indexOf("[/url]", urlStart);
                // An opening tag with no closing tag after it stops the rewriting. That tag and
                // everything after it stay as plain text.
                if (urlEnd == -1) {
                    break;
                }
                firstParts = body.substring(0, urlStart);
                lastParts = body.substring(urlEnd + 6);
                String icBtn = body.substring(urlStart, urlEnd + 6);
                if (icBtn.contains("color=")) {

                    // The colour is the text between color=" and the first quote-bracket pair. For
                    // target="X" color="red" it is red.
                    String color = icBtn.substring(icBtn.indexOf("color=\"") + 7, icBtn.indexOf("\"]"));
                    String colorHTML = "<font color=\"" + color + "\">";
                    // For [url target="X" color="red"]Site[/url] the replacements give <a href="X"
                    // ><font color="red">Site</font></a>. It is also prefixed with <font
                    // color="red"> and followed by a closing font tag.
                    reformatContent = colorHTML + icBtn.replace("[url target", "<a href").replace("\"]", "\">").replace("[/url]", "</font></a>").replace("color=", "><font color=");
                    reformatContent = reformatContent + "</font>";
                } else {
                    reformatContent = icBtn.replace("[url target", "<a href").replace("\"]", "\">").replace("[/url]", "</a>");
                }

                body = firstParts + reformatContent + lastParts;
            }

        }catch (Exception e){
            Log.e("Error on forming HTML content", e);
        }

        // Each emoji code found in the body becomes an img tag whose source is an asset path.
        // imageGetter later opens that path from the app assets.
        List<ReviewEmoji> emojis = ReviewsManager.getInstance().getEmojis(activity);

        for (ReviewEmoji emoji : emojis) {
            if (body.contains(emoji.identify)) {

                // The asset URI prefix is removed, because the image getter opens paths relative
                // to the assets folder.
                String src = (emoji.filePath + emoji.fileName).replace("asset:///", "");
                String emojiImage = "<img src=\"" + src + "\" data-source=\"" + src + "\" style='margin:0px 0px 0px 0px; width:36px'/>";
                body = body.replace(emoji.identify, emojiImage);
            }

        }

        // Splitting on [IMG:n] gives the text pieces between image tags. Piece i is followed by
        // the image of tag i. For example, "A[IMG:3]B[IMG:5]C " gives parts A, B, "C " and tags 3,
        // 5.
        String[] bodyWithImgs = body.split("\\[IMG:[0-9]*]");

        List<String> strParts = new ArrayList<>();
        for (String i : bodyWithImgs) {
            strParts.add(i);
        }
        // Collects image tag numbers in body order, so the list lines up with the split parts.
        Pattern imgNoPattern = Pattern.compile("\\[IMG:[0-9]*]");
        Matcher imgNoMatcher = imgNoPattern.matcher(body);
        while (imgNoMatcher.find()) {
            if (imgNoMatcher.group(0) != null && !imgNoMatcher.group(0).isEmpty()) {
                mPhotoIndexTags.add(imgNoMatcher.group(0).replace("[IMG:", "").replace("]", ""));
            }
        }

        // Collects video tag numbers over the whole body. The render loop consumes them with one
        // running counter.
        Pattern vodNoPattern = Pattern.compile("\\[VDO:[0-9]*]");
        Matcher vodNoMatcher = vodNoPattern.matcher(body);
        while (vodNoMatcher.find()) {
            if (vodNoMatcher.group(0) != null && !vodNoMatcher.group(0).isEmpty()) {
                mVideoIndexTags.add(vodNoMatcher.group(0).replace("[VDO:", "").replace("]", ""));
            }
        }

        // Photos are keyed by their position number, which is what [IMG:n] refers to. If two
        // photos share a position, the later one wins.
        Map<Integer, PhotoModel> photoIndexMap = new HashMap<>();
        if (review.photos != null) {
            for (int i = 0; i < review.photos.size(); i++) {
                photoIndexMap.put(review.photos.get(i).getPos(), review.photos.get(i));
            }
        }

        // Full-screen order is first the photos referenced in the body, in tag order, then the
        // photos never placed inline.
        ArrayList<PhotoModel> fullScreenPhotos = new ArrayList<>();
        for (int j = 0; j < mPhotoIndexTags.size(); j++) {
            int index = -1;
            try {
                index = Integer.parseInt(mPhotoIndexTags.get(j));
            } catch (Exception e) {
                Log.e("Error", e);
            }
            // Tags that are not numbers, or that point to no photo, are skipped.
            if (index != -1 && photoIndexMap.containsKey(index)) {
                PhotoModel currPhotoModel = photoIndexMap.get(index);
                fullScreenPhotos.add(currPhotoModel);
            }
        }

        // video tags are counted across all body parts
        int videoTagIndex = 0;
        // Each text part is rendered as its videos and text, followed by the image whose tag ended
        // that part.
        for (int i = 0; i < strParts.size(); i++) {
            // A limit of -1 keeps empty pieces, so a part with k video tags always yields k+1
            // pieces. The first k are each shown with a video thumbnail, and the last is plain
            // text.
            String[] s0 = strParts.get(i).split("\\[VDO:[0-9]*]", -1);
            if (s0.length > 1) {
                for (int j = 0; j < s0.length - 1; j++, videoTagIndex++) {
                    View mReviewBodyTextItem = activity.getLayoutInflater().inflate(R.layout.review_body_vod_item, null);
                    TextView mContentText = (TextView) mReviewBodyTextItem.findViewById(R.id.bodyText);
                    NetworkImageView mImage = (NetworkImageView) mReviewBodyTextItem.findViewById(R.id.vod_image);
                    mContentText.setText(Html.fromHtml(s0[j], imageGetter, null));
                    bodyLayout.addView(mReviewBodyTextItem);

                    if (review.videos != null) {
                        // Looks up the video whose position matches this tag, scanning all videos.
                        // When several match, the last one is kept.
                        String vodPos = mVideoIndexTags.get(videoTagIndex);
                        VideoModel currVideoModel = null;
                        for (int p = 0; p < review.videos.size(); p++) {
                            if (vodPos.equals(review.videos.get(p).pos + "")) {
                                currVideoModel = review.videos.get(p);
                            }
                        }
                        if (currVideoModel != null) {
                            // The dispatch call's String result is used as the thumbnail URL. An
                            // empty result leaves the image unloaded.
                            String imageUrl = (String) CommonUtils.dispatch(new Object[]{currVideoModel.mediaUri}, -1819252624, 1819252637, (int) System.currentTimeMillis());

                            if (!StringUtils.isEmpty(imageUrl)) {

                                mImage.fit().loadImageUrl(imageUrl);
                            }
                            // The thumbnail is clickable only when the video has a media URI,
                            // which then opens in the in-app web view.
                            final String url = currVideoModel.mediaUri;

                            if (!StringUtils.isEmpty(url)) {

                                mImage.setOnClickListener(v -> {
                                    FragmentActivity fragmentActivity = getActivity();
                                    if(fragmentActivity == null){
                                        return;
                                    }
                                    final Intent intent = new Intent(fragmentActivity, WebViewActivity.class);
                                    intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                    intent.putExtra("url", url);

                                    startActivity(intent);
                                });
                            }
                        }
                    }
                }
            }

            // The final piece of the part goes in a plain text item with the same in-app link
            // handling.
            View mReviewBodyTextItem = activity.getLayoutInflater().inflate(R.layout.review_body_text_item, null);
            TextView mContentText = (TextView) mReviewBodyTextItem.findViewById(R.id.bodyText);

            // Any parsing error leaves the item empty instead of breaking the rest of the body.
            try {
                mContentText.setText(Html.fromHtml(s0[s0.length - 1], imageGetter, null));
            } catch (Exception e) {
                mContentText.setText("");
            }

            MutableLinkMovementMethod customLinkhandler = new MutableLinkMovementMethod();
            customLinkhandler.setOnUrlClickListener((widget, url) -> {
                FragmentActivity fragmentActivity = getActivity();
                if(fragmentActivity == null){
                    return;
                }
                if (url != null) {
                    try {
                        final Intent intent = new Intent(fragmentActivity, WebViewActivity.class);
                        intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                        intent.putExtra("url", url.toString());
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }
                }
            });
            mContentText.setMovementMethod(customLinkhandler);

            // Pieces that are empty or whitespace-only are not added, so adjacent images do not
            // get blank text items between them.
            if (s0.length > 0 && !s0[s0.length - 1].trim().isEmpty()) {
                bodyLayout.addView(mReviewBodyTextItem);
            }
            // Part i takes image tag i. The last part has no tag after it, so get throws, the
            // error is logged, index stays -1 and no image is added.
            int index = -1;
            try {
                index = Integer.parseInt(mPhotoIndexTags.get(i));
            } catch (Exception e) {
                Log.e("Error", e);
            }
            if (index != -1 && photoIndexMap.containsKey(index)) {
                // Records the inline positions so the trailing photo loop skips them.
                mInsertedImages.add(index);
                ReviewImageLayout mDetailImageItem = new ReviewImageLayout(activity);

                // Likes are hidden for pending (2), draft type (1) and preview reviews, and shown
                // only for published reviews.
                if (sr2ReviewDetailActivity.reviewType == 2 || sr2ReviewDetailActivity.reviewType == 1 || isDraft) {
                    mDetailImageItem.getLikeIcon().setVisibility(View.GONE);
                    mDetailImageItem.getLikeCount().setVisibility(View.GONE);
                    mDetailImageItem.getLikelayout().setVisibility(View.GONE);
                } else {
                    mDetailImageItem.getLikeIcon().setVisibility(View.VISIBLE);
                    mDetailImageItem.getLikeCount().setVisibility(View.VISIBLE);
                    mDetailImageItem.getLikelayout().setVisibility(View.VISIBLE);

                }

                if (photoIndexMap.get(index).isLiked()) {
                    mDetailImageItem.getLikeIcon().setImageResource(R.drawable.sr2_sub_photo_like_on);
                } else {
                    mDetailImageItem.getLikeIcon().setImageResource(R.drawable.sr2_sub_photo_like_off);
                }

                if (photoIndexMap.get(index).getLikeCount() > 0) {
                    mDetailImageItem.getLikeCount().setText(photoIndexMap.get(index).getLikeCount() + "");
                    mDetailImageItem.getLikeCount().setVisibility(View.VISIBLE);
                } else {
                    mDetailImageItem.getLikeCount().setVisibility(View.GONE);
                }

                final int likeIndex = index;
                // Guests are remembered in pendingLikeLayout and sent to login. Signed-in users
                // get an optimistic update: icon, count, visibility, then the flag. The area stays
                // unclickable until togglePhotoLike's request returns.
                mDetailImageItem.getLikelayout().setOnClickListener(v -> {
                    FragmentActivity fragmentActivity = getActivity();
                    if(fragmentActivity == null){
                        return;
                    }
                   pendingLikeLayout = mDetailImageItem;
                    if (AuthStore.getIsGuest()) {
                        startActivityForResult(new Intent(fragmentActivity, ORLoginActivity.class), REQUEST_LIKE_LOGIN);
                    } else {
                        mDetailImageItem.getLikelayout().setClickable(false);
                        if (photoIndexMap.get(likeIndex).isLiked()) {
                            mDetailImageItem.getLikeIcon().setImageResource(R.drawable.sr2_sub_photo_like_off);
                            photoIndexMap.get(likeIndex).setLikeCount(photoIndexMap.get(likeIndex).getLikeCount() - 1);
                            mDetailImageItem.getLikeCount().setText(photoIndexMap.get(likeIndex).getLikeCount() + "");
                        } else {
                            mDetailImageItem.getLikeIcon().setImageResource(R.drawable.sr2_sub_photo_like_on);
                            photoIndexMap.get(likeIndex).setLikeCount(photoIndexMap.get(likeIndex).getLikeCount() + 1);
                            mDetailImageItem.getLikeCount().setText(photoIndexMap.get(likeIndex).getLikeCount() + "");
                        }
                        if (photoIndexMap.get(likeIndex).getLikeCount() > 0) {
                            mDetailImageItem.getLikeCount().setVisibility(View.VISIBLE);
                        } else {
                            mDetailImageItem.getLikeCount().setVisibility(View.GONE);
                        }
                        // The flag is flipped after the count is adjusted. togglePhotoLike reads
                        // the new value to choose between like and unlike.
                        photoIndexMap.get(likeIndex).setLiked(!photoIndexMap.get(likeIndex).isLiked());
                        togglePhotoLike(photoIndexMap.get(likeIndex), mDetailImageItem);
                    }
                });
                // The dark overlay is shown only if a caption, rating or price is drawn over the
                // photo.
                boolean isMaskImageShow = false;

                mDetailImageItem.setImageSize(photoIndexMap.get(index).getWidth(), photoIndexMap.get(index).getHeight());
                StringBuilder sb = new StringBuilder();
                if (!StringUtils.isEmpty(photoIndexMap.get(index).getOtherCaption())) {
                    sb.append(photoIndexMap.get(index).getOtherCaption());
                }

                // The other caption and the caption are joined with " - ", so "Lunch" and
                // "Noodles" show "Lunch - Noodles". If either is empty, only the other shows.
                if (!StringUtils.isEmpty(sb.toString()) && !StringUtils.isEmpty(photoIndexMap.get(index).getCaption())) {
                    sb.append(" - ");
                }

                if (!StringUtils.isEmpty(photoIndexMap.get(index).getCaption())) {
                    sb.append(photoIndexMap.get(index).getCaption());
                }

                // The caption is hidden only when empty with no thumb flag. Flag 1 or 2 draws the
                // thumb even without text.
                if (StringUtils.isEmpty(sb.toString()) && photoIndexMap.get(index).getFlag() != 1 && photoIndexMap.get(index).getFlag() != 2) {
                    mDetailImageItem.getCaption().setVisibility(View.GONE);
                } else {
                    SpannableStringBuilder nameBuilder = buildCaptionWithFlag(sb.toString(), photoIndexMap.get(index).getFlag());
                    mDetailImageItem.getCaption().setText(nameBuilder);
                    mDetailImageItem.getCaption().setVisibility(View.VISIBLE);
                    isMaskImageShow = true;
                }
                if (photoIndexMap.get(index).getRating() > 0) {
                    mDetailImageItem.getRate().setRating(photoIndexMap.get(index).getRating());
                    mDetailImageItem.getRate().setVisibility(View.VISIBLE);
                    isMaskImageShow = true;
                } else {
                    mDetailImageItem.getRate().setVisibility(View.GONE);
                }

                // A price shows only when it is present and above zero, formatted for the fragment
                // region in drafts or the review region otherwise.
                if (photoIndexMap.get(index).getPrice() != null && photoIndexMap.get(index).getPrice().floatValue() > 0.0F) {
                    String priceString = FormatUtils.formatDecimalWithPlaces(getContext(), photoIndexMap.get(index).getPrice(), isDraft ? regionId : review.regionId);
                    mDetailImageItem.getPrice().setText(priceString);
                    mDetailImageItem.getPrice().setVisibility(View.VISIBLE);
                    isMaskImageShow = true;
                } else {
                    mDetailImageItem.getPrice().setVisibility(View.GONE);
                }
                mDetailImageItem.setMaskVisibility(isMaskImageShow);
                try {

                    // Photos with no standard URL are not loaded. Any error here is logged so the
                    // rest of the body still renders.
                    if (!StringUtils.isEmpty(photoIndexMap.get(index).getUrls().getStandard())) {
                        int maxWidth = DeviceUtil.getScreenWidth(activity);
                        if (isDraft) {

                            if (maxWidth > MAX_PHOTO_WIDTH) {
                                maxWidth = MAX_PHOTO_WIDTH;
                            }
                            int curImageWidth = photoIndexMap.get(index).getWidth();
                            if (curImageWidth > maxWidth) {
                                curImageWidth = maxWidth;
                            }
                            // Drafts cap the decode width at the smaller of screen width and 720
                            // px. A height of 0 leaves the height to the aspect ratio.
                            mDetailImageItem.getImageView().resize(curImageWidth, 0);
                        }
                        // Width divided by height sets the view's aspect, so a 1200x800 photo gets
                        // 1.5.
                        mDetailImageItem.getImageView().setAspectRatio((float) photoIndexMap.get(index).getWidth() / photoIndexMap.get(index).getHeight());
                        mDetailImageItem.getImageView().load(photoIndexMap.get(index).getUrls(), NetworkImageView.ORImageType.Review_SR2_Photo);
                    }
                } catch (Exception e) {
                    Log.e("Error", e);
                }
                final int tempIndex = index;
                mDetailImageItem.setTag((Integer) index);
                mDetailImageItem.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        FragmentActivity fragmentActivity = getActivity();
                        if(fragmentActivity == null){
                            return;
                        }
                        try {

                            PhotoModel model = photoIndexMap.get(tempIndex);
                            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                            tracker.trackEvent(fragmentActivity, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName(), "POIID:" + model.getPoiId() + "; CityID:" + regionId + "; PhotoID:" + model.getPhotoId() + "; Sr:review; " + "Lang:" + getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
                            ImageScaleActivity.setGaInfo(GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName(), "POIID:" + model.getPoiId() + "; CityID:" + regionId + "; Sr:review; " + "Lang:" + getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }

                        // Taps are still tracked in analytics, but drafts never open the
                        // full-screen viewer.
                        if (isDraft) {
                            return;
                        }
                        // The viewer gets the full list, including the trailing photos appended
                        // after this listener was created, because they share the same list
                        // object.
                        ImageScaleActivity.startFromActivity(hashCode(), fragmentActivity, v, fullScreenPhotos, true, false, sourceType, true, true, false);
                    }
                });
                bodyLayout.addView(mDetailImageItem);
            }
        }

        // Photos whose positions had no body tag go at the end of the full-screen list and are
        // drawn after the body.
        if (review.photos != null && review.photos.size() > 0) {
            for (int i = 0; i < review.photos.size(); i++) {
                if (!mInsertedImages.contains(review.photos.get(i).getPos())) {
                    fullScreenPhotos.add(review.photos.get(i));
                }
            }

            for (int i = 0; i < review.photos.size(); i++) {
                if (!mInsertedImages.contains(review.photos.get(i).getPos())) {
                    final ReviewImageLayout mDetailImageItem = new ReviewImageLayout(activity);

                    if (sr2ReviewDetailActivity.reviewType == 2 || sr2ReviewDetailActivity.reviewType == 1 || isDraft) {
                        mDetailImageItem.getLikeIcon().setVisibility(View.GONE);
                        mDetailImageItem.getLikeCount().setVisibility(View.GONE);
                        mDetailImageItem.getLikelayout().setVisibility(View.GONE);
                    } else {
                        mDetailImageItem.getLikeIcon().setVisibility(View.VISIBLE);
                        mDetailImageItem.getLikeCount().setVisibility(View.VISIBLE);
                        mDetailImageItem.getLikelayout().setVisibility(View.VISIBLE);

                    }

                    if (review.photos.get(i).isLiked()) {
                        mDetailImageItem.getLikeIcon().setImageResource(R.drawable.sr2_sub_photo_like_on);
                    } else {
                        mDetailImageItem.getLikeIcon().setImageResource(R.drawable.sr2_sub_photo_like_off);
                    }

                    if (review.photos.get(i).getLikeCount() > 0) {
                        mDetailImageItem.getLikeCount().setText(review.photos.get(i).getLikeCount() + "");
                        mDetailImageItem.getLikeCount().setVisibility(View.VISIBLE);
                    } else {
                        mDetailImageItem.getLikeCount().setVisibility(View.GONE);
                    }

                    final int tempIndex = i;
                    mDetailImageItem.getLikelayout().setOnClickListener(v -> {
                        FragmentActivity fragmentActivity = getActivity();
                        if(fragmentActivity == null){
                            return;
                        }
                        // Guests are sent to login without a request code here, so no like is
                        // replayed afterwards.
                        if (AuthStore.getIsGuest()) {
                            startActivity(new Intent(fragmentActivity, ORLoginActivity.class));
                        } else {
                            mDetailImageItem.getLikelayout().setClickable(false);
                            if (review.photos.get(tempIndex).isLiked()) {
                                mDetailImageItem.getLikeIcon().setImageResource(R.drawable.sr2_sub_photo_like_off);
                                review.photos.get(tempIndex).setLikeCount(review.photos.get(tempIndex).getLikeCount() - 1);
                                mDetailImageItem.getLikeCount().setText(review.photos.get(tempIndex).getLikeCount() + "");
                            } else {
                                mDetailImageItem.getLikeIcon().setImageResource(R.drawable.sr2_sub_photo_like_on);
                                review.photos.get(tempIndex).setLikeCount(review.photos.get(tempIndex).getLikeCount() + 1);
                                mDetailImageItem.getLikeCount().setText(review.photos.get(tempIndex).getLikeCount() + "");
                            }

                            if (review.photos.get(tempIndex).getLikeCount() > 0) {
                                mDetailImageItem.getLikeCount().setVisibility(View.VISIBLE);
                            } else {
                                mDetailImageItem.getLikeCount().setVisibility(View.GONE);
                            }
                            review.photos.get(tempIndex).setLiked(!review.photos.get(tempIndex).isLiked());

                            togglePhotoLike(review.photos.get(tempIndex), mDetailImageItem);
                        }
                    });

                    // Unlike the inline loop, the captions are appended without checking for
                    // empty, and the mask visibility is left unchanged.
                    mDetailImageItem.setImageSize(review.photos.get(i).getWidth(), review.photos.get(i).getHeight());
                    StringBuilder sb = new StringBuilder();
                    sb.append(review.photos.get(i).getOtherCaption());
                    if (!StringUtils.isEmpty(sb.toString()) && !StringUtils.isEmpty(review.photos.get(i).getCaption())) {
                        sb.append(" - ");
                    }
                    sb.append(review.photos.get(i).getCaption());

                    if (StringUtils.isEmpty(sb.toString()) && review.photos.get(i).getFlag() != 1 && review.photos.get(i).getFlag() != 2) {
                        mDetailImageItem.getCaption().setVisibility(View.GONE);
                    } else {
                        SpannableStringBuilder nameBuilder = buildCaptionWithFlag(sb.toString(), review.photos.get(i).getFlag());
                        mDetailImageItem.getCaption().setText(nameBuilder);
                        mDetailImageItem.getCaption().setVisibility(View.VISIBLE);
                    }
                    if (review.photos.get(i).getRating() > 0) {
                        mDetailImageItem.getRate().setRating(review.photos.get(i).getRating());
                        mDetailImageItem.getRate().setVisibility(View.VISIBLE);
                    } else {
                        mDetailImageItem.getRate().setVisibility(View.GONE);
                    }

                    if (review.photos.get(i).getPrice() != null && review.photos.get(i).getPrice().floatValue() > 0.0F) {
                        String priceString = FormatUtils.formatDecimalWithPlaces(getContext(), review.photos.get(i).getPrice(), review.photos.get(i).getRegionId());
                        mDetailImageItem.getPrice().setText(priceString);
                        mDetailImageItem.getPrice().setVisibility(View.VISIBLE);
                    } else {
                        mDetailImageItem.getPrice().setVisibility(View.GONE);
                    }
                    try {
                        if (!StringUtils.isEmpty(review.photos.get(i).getUrls().getStandard())) {
                            int maxWidth = DeviceUtil.getScreenWidth(activity);
                            if (isDraft) {
                                if (maxWidth > MAX_PHOTO_WIDTH) {
                                    maxWidth = MAX_PHOTO_WIDTH;
                                }

                                int curImageWidth = review.photos.get(i).getWidth();
                                int curImageHeight = review.photos.get(i).getHeight();
                                if (curImageWidth > maxWidth) {
                                    // Drafts scale both sides to fit. A 1440x1080 photo with a 720
                                    // cap becomes 720 by 1080/(1440/720) = 540.
                                    curImageHeight = (int) (curImageHeight / ((double) curImageWidth / maxWidth));
                                    curImageWidth = maxWidth;
                                }
                                mDetailImageItem.getImageView().resize(curImageWidth, curImageHeight);
                            }

                            mDetailImageItem.getImageView().setAspectRatio((float) review.photos.get(i).getWidth() / review.photos.get(i).getHeight());
                            mDetailImageItem.getImageView().load(review.photos.get(i).getUrls(), NetworkImageView.ORImageType.Review_SR2_Photo);
                        } else {
                            // With no standard URL the image view is given a null URL explicitly.
                            mDetailImageItem.getImageView().loadImageUrl(null);
                        }
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }
                    // tag holds the 1-based photo position
                    mDetailImageItem.setTag(i + 1);
                    // The click handler recovers the photo from the tag minus one, so tag 3 means
                    // photos.get(2).
                    mDetailImageItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FragmentActivity fragmentActivity = getActivity();
                            if(fragmentActivity == null){
                                return;
                            }
                            try {
                                PhotoModel model = review.photos.get((int) v.getTag() - 1);
                                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                                tracker.trackEvent(fragmentActivity, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName(), "POIID:" + model.getPoiId() + "; CityID:" + regionId + "; PhotoID:" + model.getPhotoId() + "; Sr:review; " + "Lang:" + getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
                                ImageScaleActivity.setGaInfo(GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName(), "POIID:" + model.getPoiId() + "; CityID:" + regionId + "; Sr:review; " + "Lang:" + getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
                            } catch (Exception e) {
                                Log.e("Error", e);
                            }
                            if (isDraft) {
                                return;
                            }
                            // Unlike the inline photos, the flag after sourceType here depends on
                            // whether sourceType is 1.
                            ImageScaleActivity.startFromActivity(hashCode(), fragmentActivity, v, fullScreenPhotos, true, false, sourceType, sourceType != 1, true, false);
                        }
                    });
                    bodyLayout.addView(mDetailImageItem);
                }
            }
        }

        // The terms footer is added only for published reviews outside preview mode.
        if (sourceType == 10 && !isDraft) {
            View mBottomTCTextItem = activity.getLayoutInflater().inflate(R.layout.review_body_tc_item, null);
            bodyLayout.addView(mBottomTCTextItem);
        }

        LinearLayout poiInfoLayout = (LinearLayout) rootView.findViewById(R.id.poiInfoLayout);
        // The place card is filled and opens the place screen only when the host asked for place
        // info.
        if (showPoiInfo) {
            poiInfoLayout.setVisibility(View.VISIBLE);
            bindPoi(review.poi);
            poiInfoLayout.setOnClickListener(view -> {
                FragmentActivity fragmentActivity = getActivity();
                if(fragmentActivity == null){
                    return;
                }
                final Intent intent = new Intent(fragmentActivity, Sr2Activity.class);
                intent.putExtras(Sr2Activity.buildArguments(review.poi));
                startActivity(intent);

                try {
                    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                    // The action name depends on gaSource. "latest_review" records a latest-review
                    // visit, and any other source records a review-detail visit.
                    tracker.trackEvent(fragmentActivity, GAActionGroupEnum.SR2source.getGaTagName(), (gaSource != null && gaSource.equals("latest_review") ? GAActionNameEnum.LATESTGETPOI.getGaTagName() : GAActionNameEnum.SR2REVIEWDETAIL.getGaTagName()), "CityID:" + regionId + "; POIID:" + review.poiId + "; RvwID:" + reviewId + "; " + "Lang:" + fragmentActivity.getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
                } catch (Exception e) {
                    Log.e("Error", e);
                }

            });
        } else {
            poiInfoLayout.setVisibility(View.GONE);
        }

        // related Review section

        relatedReviews.clear();
        // The related list is rebuilt from the review on each bind. An empty list hides the
        // section.
        if (review.relatedReviews != null) {
            relatedReviews.addAll(review.relatedReviews);
        }

        if (relatedReviews.size() == 0) {
            relatedLayout.setVisibility(View.GONE);
        } else {
            relatedAdapter.clearItems();
            for (int i = 0; i < relatedReviews.size(); i++) {
                final Sr2RelatedReviewItem scene = new Sr2RelatedReviewItem(relatedReviews.get(i));
                scene.setOnClickListener(view -> {
                    FragmentActivity fragmentActivity = getActivity();
                    if(fragmentActivity == null){
                        return;
                    }
                    // go to other review
                    Intent mIntent = new Intent(fragmentActivity, Sr2ReviewDetailActivity.class);
                    // The tapped review's index, the list size and this fragment's hash go to the
                    // new detail screen. The reviews themselves are stored in ReviewDetailManager
                    // under that hash.
                    mIntent.putExtra("currentIndex", scene.getAdapterPosition());
                    mIntent.putExtra("reviewSize", relatedReviews.size());
                    mIntent.putExtra("hashcode", hashCode());
                    ReviewDetailManager.getInstance().putReviews(hashCode(), relatedReviews);
                    if (review.poi != null && !StringUtils.isEmpty(review.poi.name)) {
                        mIntent.putExtra("title", review.poi.name);
                    }
                    fragmentActivity.startActivity(mIntent);
                });
                relatedAdapter.addItem(scene);
            }
            relatedAdapter.notifyDataSetChanged();
        }


        // verification
        if (review.verifiedServiceDescriptions != null && review.verifiedServiceDescriptions.size() > 0) {

            // The title builder is cleared and reused to hold one verification description per
            // line.
            final ArrayList<String> arrayList = review.verifiedServiceDescriptions;
            builder.clear();
            for (String s : arrayList) {
                builder.append(s).append("\n");
            }
            verificationDetailText.setText(builder);
        } else {
            rootView.findViewById(R.id.verification_layout).setVisibility(View.GONE);
        }
    }

    // Photo like
    private void togglePhotoLike(final PhotoModel photo, final ReviewImageLayout mDetailImageItem) {

        // Called after the caller has flipped isLiked. A photo now liked triggers the like call
        // and one now unliked triggers unlike. Either response makes the like area clickable again
        // if the fragment is still active.
        if (photo == null) {
            return;
        }

        if (photo.isLiked()) {
            // Call like api
            MediaManager.getInstance().likePhoto(photo.getPhotoId(), regionId, new IResponseHandler<LikePhotoModel>() {
                @Override
                public void onSuccess(int statusCode, int customCode, byte[] responseData, LikePhotoModel response) {

                    if (isActive()) {
                        mDetailImageItem.getLikelayout().setClickable(true);
                    }
                }


                @Override
                public void onFailure(int statusCode, int customCode, Exception throwable, LikePhotoModel response) {

                    if (isActive()) {
                        mDetailImageItem.getLikelayout().setClickable(true);
                    }
                }
            });
        } else {
            // Call unlike api
            MediaManager.getInstance().unlikePhoto(photo.getPhotoId(), regionId, new IResponseHandler<LikePhotoModel>() {
                @Override
                public void onSuccess(int statusCode, int customCode, byte[] responseData, LikePhotoModel response) {

                    if (isActive()) {
                        mDetailImageItem.getLikelayout().setClickable(true);
                    }
                }

                @Override
                public void onFailure(int statusCode, int customCode, Exception throwable, LikePhotoModel response) {

                    if (isActive()) {
                        mDetailImageItem.getLikelayout().setClickable(true);
                    }

                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Fills the place card from the review's place: name and status, categories with district,
     * door photo, badge, smile and cry counts, and the bookmark switch and its count.
     */
    private void bindPoi(final PoiModel poi) {
        TextView titleText, districtText, smileText, cryText;
        NetworkImageView mImageView;
        ImageView imageBadge;
        LinearLayout faceLayout;

        titleText = (TextView) rootView.findViewById(R.id.poi_name);
        districtText = (TextView) rootView.findViewById(R.id.district_distance);

        smileText = (TextView) rootView.findViewById(R.id.smile_count);
        cryText = (TextView) rootView.findViewById(R.id.cry_count);

        mImageView = (NetworkImageView) rootView.findViewById(R.id.door_img);
        imageBadge = (ImageView) rootView.findViewById(R.id.image_badge);
        faceLayout = (LinearLayout) rootView.findViewById(R.id.face_layout);
        smileText.setText(String.valueOf(poi.scoreSmile));
        cryText.setText(String.valueOf(poi.scoreCry));
        StringBuilder name = new StringBuilder();

        if (!StringUtils.isEmpty(poi.name)) {
            name.append(poi.name);
        } else if (!StringUtils.isEmpty(poi.nameOtherLang)) {

            name.append(poi.nameOtherLang);
        }

        // Places with a status other than 10 and a status text get " (status)" appended. The name
        // is 18 sp bold and the status 14 sp bold, both in the dgy colour.
        if (poi.status != 10 && !StringUtils.isEmpty(poi.statusText)) {
            int name_length = name.length();
            name.append(" ");
            name.append("(");
            name.append(poi.statusText);
            name.append(")");

            Spannable builder = new SpannableString(name);
            StyleSpan boldName = new StyleSpan(Typeface.BOLD);
            StyleSpan boldStatus = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan statusName = new ForegroundColorSpan(getResources().getColor(R.color.dgy));
            ForegroundColorSpan statusText = new ForegroundColorSpan(getResources().getColor(R.color.dgy));
            builder.setSpan(boldName, 0, name_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(statusName, 0, name_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(18, true), 0, name_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(boldStatus, name_length, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(statusText, name_length, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(14, true), name_length, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setText(builder);
        } else {
            titleText.setText(name);
        }

        StringBuilder districtBuilder = new StringBuilder();
        // Categories of type 4 are skipped. Processing stops at index 1 when that entry has a
        // name. For example, [A type 1, B type 4] gives "A".
        if (poi.categories != null && poi.categories.size() > 0) {

            for (int i = 0; i < poi.categories.size(); i++) {
                if (poi.categories.get(i).getName() != null) {
                    if (poi.categories.get(i).getCategoryTypeId() != 4) {

                        if (districtBuilder.length() > 0) {
                            districtBuilder.append(" / ");
                        }
                        districtBuilder.append(poi.categories.get(i).getName());
                    }
                    if (i == 1) {
                        break;
                    }
                }
            }
        }

        // A virtual place shows the virtual label before the categories. Others show the district
        // name, or an empty start when the district cannot be read.
        if (poi.isVirtualPoi == 1) {

            setTextAfterLayout(districtText, getString(R.string.restaurant_info_virtual_poi), districtBuilder.toString());
        } else {

            String distirctStr = "";
            try {

                distirctStr = poi.district.getName();
            } catch (Exception e) {
                Log.e("Error", e);
            }
            setTextAfterLayout(districtText, distirctStr, districtBuilder.toString());
        }

        // Without a door photo, a placeholder is shown inset by 25 dp on a lighter background.
        if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {

            mImageView.setBackgroundColor(mImageView.getResources().getColor(R.color.gy));
            mImageView.load(poi.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
            mImageView.setPadding(0, 0, 0, 0);
        } else {
            int padding = CommonUtils.dpToPx(mImageView.getContext(), 25);
            mImageView.setBackgroundColor(getResources().getColor(R.color.lrg));
            mImageView.setPadding(padding, padding, padding, padding);
            mImageView.loadImageRes(R.drawable.sr1_doorphoto);
        }

        // The new-place badge takes precedence, then award status 20, then 10 with a Chinese or
        // English image by locale. Otherwise the badge is invisible but still takes space.
        if (poi.isNewPoi) {

            imageBadge.setVisibility(View.VISIBLE);
            imageBadge.setImageResource(R.drawable.sr2_badge_new);
        } else if (poi.awardStatus == 20) {

            imageBadge.setVisibility(View.VISIBLE);
            imageBadge.setImageResource(R.drawable.sr2_badge_award);
        } else if (poi.awardStatus == 10) {

            imageBadge.setVisibility(View.VISIBLE);
            if (StringUtils.isChineseLocale(imageBadge.getContext())) {

                imageBadge.setImageResource(R.drawable.sr2_badge_awards_vote_tc);
            } else {

                imageBadge.setImageResource(R.drawable.sr2_badge_awards_vote_en);
            }
        } else {
            imageBadge.setVisibility(View.INVISIBLE);
        }

        faceLayout.setVisibility(View.VISIBLE);

        bookmarkImage = (AnimationSwitch) rootView.findViewById(R.id.bookmark_img);
        bookmarkCountText = (TextView) rootView.findViewById(R.id.bookmark_user_count);
        bookmarkCountText.setText(getBookmarkCountText(poi));

        // Boosted places use a different off icon, an animated background and the br colour while
        // not bookmarked.
        if (poi.boostId > 0) {
            bookmarkImage.setNegativeViewResource(R.drawable.bookmark_off_boost);
            bookmarkImage.setNegativeViewBgResource(R.drawable.bookmark_boosted_animation);
            poi.unBookmarkedTextColor = R.color.br;
        } else {
            bookmarkImage.setNegativeViewResource(R.drawable.bookmark_off);
            bookmarkImage.setNegativeViewBgResource(R.drawable.common_checkbox_cir);
            poi.unBookmarkedTextColor = R.color.dgy;
        }

        // The helper drives the bookmark switch. When it needs a category choice it hands back the
        // tapped view, which is tagged with the place so onActivityResult can recover it.
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel rootModel, View v) {
                if (v != null) {

                    v.setTag(R.id.poi_model, poi);
                }
                Sr2ReviewDetailFragment.this.gotoSr2Category(rootModel, v);
            }

            @Override
            public void bookmark(boolean isAdd) {
            }
        }, bookmarkImage, poi, regionId);
        // The selected state mirrors the place's current bookmark flag.
        bookmarkImage.setSelected(poi.isBookmarked);

        if (poi.boostId > 0) {
            bookmarkCountText.setTextColor(getResources().getColor(poi.isBookmarked ? R.color.dgy : R.color.br));
            // Boosted places animate the off background only while not bookmarked. The getter's
            // result is cast to AnimationDrawable, which the boosted background resource must
            // provide.
            if (!poi.isBookmarked) {
                ((AnimationDrawable) bookmarkImage.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable) bookmarkImage.getNegativeViewBackground()).stop();
            }
        } else {
            bookmarkCountText.setTextColor(getResources().getColor(R.color.dgy));
        }
    }

    /**
     * Remembers the tapped view in bookmarkTarget and opens the category picker with code 2666.
     * onActivityResult later bookmarks the place found in that view's tag.
     */
    @Override
    public void gotoSr2Category(PoiBookmarkCategoryRootModel mCategories, View v) {
        if (mCategories == null || v == null) {
            return;
        }
        bookmarkTarget = v;
        BookmarkableModel model = (BookmarkableModel) v.getTag(R.id.poi_model);
        final Intent bookmarkIntent = new Intent(getActivity(), Sr2CategoryActivity.class);
        final Bundle bookmarkBundle = new Bundle();
        if (model != null) {
            bookmarkBundle.putInt("poiId", model.poiId);
        }
        bookmarkBundle.putString("title", getString(R.string.bookmark_button_categorize));
        bookmarkBundle.putParcelable("categories", mCategories);
        bookmarkIntent.putExtras(bookmarkBundle);
        startActivityForResult(bookmarkIntent, 2666);
    }

    /**
     * Shows a bookmarked dialog for 3000 ms. Its action loads the place's categories.
     */
    public void showBookmarkedDialog(final int poiId) {
        NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();

        if (norviTixSuperActivity == null) {
            return;
        }
        norviTixSuperActivity.showNorviTixDialog(R.drawable.a_common_bookmarked, norviTixSuperActivity.getString(R.string.title_bookmarked),
                norviTixSuperActivity.getString(R.string.button_categorize_bookmarked), null,
                v -> loadCategories(poiId), null, null, true, 3000);

    }

    /**
     * Fetches the place's categories and opens the picker with code 2666 when at least one exists.
     * Otherwise it shows a short toast.
     */
    private void loadCategories(final int poiId) {
        showLoadingView(View.VISIBLE);

        IResponseHandler handler = new IResponseHandler<PoiBookmarkCategoryRootModel>() {
            @Override
            public void onSuccess(int statusCode, int customCode, byte[] responseData, PoiBookmarkCategoryRootModel response) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    if (response != null && response.getBookmarkCategories() != null && response.getBookmarkCategories().size() > 0) {
                        final Intent mapBookmarkedIntent = new Intent(getActivity(), Sr2CategoryActivity.class);
                        final Bundle mapBookmarkedBundle = new Bundle();
                        mapBookmarkedBundle.putInt("poiId", poiId);
                        mapBookmarkedBundle.putString("title", getString(R.string.bookmark_other_category));
                        mapBookmarkedBundle.putParcelable("categories", response);
                        mapBookmarkedIntent.putExtras(mapBookmarkedBundle);
                        startActivityForResult(mapBookmarkedIntent, 2666);
                    } else {
                        Toast.makeText(getActivity(), "No categories", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, int customCode, Exception throwable, PoiBookmarkCategoryRootModel response) {
                if (isActive()) {
                    Toast.makeText(getActivity(), R.string.empty_network_unavailable_title, Toast.LENGTH_LONG).show();
                    showLoadingView(View.GONE);
                }
            }
        };

        RestaurantManager manager = RestaurantManager.getInstance();
        manager.getRestaurantCategories(String.valueOf(poiId), String.valueOf(regionId), handler, null);
    }

    /**
     * Bookmarks a place directly. On success it marks the place bookmarked, adds one to the count
     * and offers categorizing. On failure it deselects the switch if the activity is alive. Both
     * paths make the switch usable again.
     */
    private void bookmarkPoi(PoiModel poi, String categoryId, boolean isPrivate) {

        IResponseHandler handler = new IResponseHandler<PoiBookmarkCategoryRootModel>() {

            @Override
            public void onSuccess(int statusCode, int customCode, byte[] responseData, PoiBookmarkCategoryRootModel response) {
                if (isActive()) {
                    poi.isBookmarked = true;
                    poi.bookmarkedUserCount++;
                    bookmarkCountText.setText(getBookmarkCountText(poi));

                    bookmarkImage.setClickable(true);
                    bookmarkImage.setEnabled(true);
                    poi.isBookmarked = true;
                    showBookmarkedDialog(poi.poiId);
                }
            }

            @Override
            public void onFailure(int statusCode, int customCode, Exception throwable, PoiBookmarkCategoryRootModel response) {
                if (isActive()) {
                    // The view context is cast to Activity to check isFinishing before changing
                    // the switch.
                    if (bookmarkImage.getContext() != null && !((Activity) bookmarkImage.getContext()).isFinishing()) {
                        // activity is still alive
                        bookmarkImage.setSelected(false);
                    }

                    bookmarkImage.setClickable(true);
                    bookmarkImage.setEnabled(true);
                }
            }
        };
        BookmarkManager manager = BookmarkManager.getInstance();
        manager.bookmark(regionId, poi.poiId, categoryId, isPrivate, false, handler);

        final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        tracker.trackEvent(bookmarkImage.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKPOI.getGaTagName(), "POIID:" + poi.poiId + "; CityID:" + regionId + ";Sr:Others");
    }

    /**
     * Removes the bookmark. On success it lowers the count by one, for example from 12 to 11, and
     * clears the flag. On failure it selects the switch again.
     */
    private void unbookmarkPoi(final PoiModel poi) {

        IResponseHandler handler = new IResponseHandler<Boolean>() {

            @Override
            public void onSuccess(int statusCode, int customCode, byte[] responseData, Boolean response) {
                if (isActive()) {

                    poi.bookmarkedUserCount--;
                    bookmarkCountText.setText(getBookmarkCountText(poi));

                    poi.isBookmarked = false;
                    bookmarkImage.setClickable(true);
                    bookmarkImage.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int statusCode, int customCode, Exception throwable, Boolean response) {

                if (isActive()) {
                    if (bookmarkImage.getContext() != null && !((Activity) bookmarkImage.getContext()).isFinishing()) {
                        // activity is still alive
                        bookmarkImage.setSelected(true);

                    }

                    bookmarkImage.setClickable(true);
                    bookmarkImage.setEnabled(true);
                }
            }
        };
        BookmarkManager manager = BookmarkManager.getInstance();
        manager.unBookmark(regionId, poi.poiId, handler);
    }

    /**
     * When the page becomes visible while a connection-error child is showing, the load is
     * retried.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && getHost() != null && !getChildFragmentManager().getFragments().isEmpty() && (getChildFragmentManager().getFragments().get(0) instanceof ConnectionErrorFragment)) {
            loadData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The region always comes from the arguments, so this needs the Bundle built by newInstance.
     * Drafts bind locally, while other reviews are fetched with the loading view showing.
     */
    @Override
    public void loadData() {
        final Bundle args = getArguments();
        regionId = args.getInt("regionId", mRegionID);

        removeConnectionError();
        if (isDraft) {
            // Converting the draft to JSON and back maps its fields onto ReviewModel by matching
            // names, so the same bindReview renders the preview.
            final Gson gson = new Gson();
            bindReview(gson.fromJson(gson.toJson(submitModel), ReviewModel.class));
        } else {
            showLoadingView(View.VISIBLE);
            IResponseHandler<ReviewModel> handler = new IResponseHandler<ReviewModel>() {

                @Override
                public void onSuccess(int statusCode, int customCode, byte[] responseData, ReviewModel response) {
                    if (editMenuItem != null && sourceType == 1) {
                        editMenuItem.setVisible(true);
                    }
                    reviewDetail = response;
                    bindReview(response);
                    showLoadingView(View.GONE);

                    checkCoachMarks();
                }

                @Override
                public void onFailure(int statusCode, int customCode, Exception throwable, ReviewModel response) {
                    showLoadingView(View.GONE);
                    showConnectionError(statusCode, v -> loadData());
                }
            };

            // Any type other than 10 is fetched as a pending review under its pending id. Type 10
            // uses the public review details.
            if (sourceType != 10) {
                Map<String, String> params = new HashMap<>();
                params.put("reviewPendingId", reviewId);
                params.put("regionId", String.valueOf(regionId));
                ReviewManager.getInstance().getReviewPendingDetails(getActivity(), params, handler, toString());
            } else {
                RestaurantManager.getInstance().getSR2ReviewDetails(getActivity(), reviewId, Integer.toString(regionId), handler, toString());
            }
        }
    }

    /**
     * Runs only for the review the host has selected. It reads two coach-mark preferences keyed by
     * the host's coach-mark key plus a suffix.
     */
    private void checkCoachMarks() {
        final NorviTixSuperActivity activity = getNorviTixSuperActivity();
        if (activity == null) {
            return;
        }
        if (((Sr2ReviewDetailActivity) activity).getSelectedReviewId() != Integer.parseInt(reviewId)) {
            return;
        }
        final SettingManager preferences = ((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCoachMarkPreferences();

        String mPoiID = activity.getCoachMarkKey();
        // The keys combine the host key with a fixed suffix, so each host key tracks its own
        // avatar hint and follow hint.
        final boolean already_review_user_img = preferences.isCoachMarkShown(mPoiID + "review_sr2_click_user_profile");
        final boolean already_review_user_follow_btn = preferences.isCoachMarkShown(mPoiID + "review_sr2_follow_user");
        // When either preference reports true, the check runs 1000 ms later so that the views have
        // been laid out and have screen positions.
        if (already_review_user_img || already_review_user_follow_btn) {
            // Coach mark check
            rootView.postDelayed(() -> {
                FragmentActivity fragmentActivity = getActivity();
                if(fragmentActivity == null){
                    return;
                }
                ArrayList<ImageCoachMarkModel> mCoachMarkItems = new ArrayList<>();
                // Converts 200 dp to pixels for the follow hint's highlight size.
                int drawableRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
                ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> mCoachMarkItem = ((Sr2ReviewDetailActivity) fragmentActivity).getReviewListener();

                if (already_review_user_img && userImage != null && userImage.getVisibility() == View.VISIBLE) {
                    int[] location = new int[2];
                    userImage.getLocationOnScreen(location);

                    // The avatar highlight uses its on-screen position with 70 px added to its
                    // height.
                    mCoachMarkItems.add(new ImageCoachMarkModel(R.string.coach_mark_enlarge_photo_profile, location[0], location[1], userImage.getWidth(), userImage.getHeight() + 70));
                    if (mCoachMarkItem != null) {
                        // The preference is reset only when the host provides a listener to show
                        // the hint.
                        preferences.setCoachMarkShown(mPoiID + "review_sr2_click_user_profile", false);
                    }
                }

                if (already_review_user_follow_btn && followButton != null && followButtonLayout != null && followButtonLayout.getVisibility() == View.VISIBLE) {

                    int[] location = new int[2];
                    followButton.getLocationOnScreen(location);

                    mCoachMarkItems.add(new ImageCoachMarkModel(R.string.coach_mark_enlarge_photo_follow, drawableRadius, location[0], location[1] - 10.0F, followButton.getWidth(), followButton.getHeight()));
                    if (mCoachMarkItem != null) {
                        preferences.setCoachMarkShown(mPoiID + "review_sr2_follow_user", false);
                    }
                }

                // The collected hints are passed to the host listener in one call, and nothing is
                // passed when none applied.
                if (!mCoachMarkItems.isEmpty() && mCoachMarkItem != null) {
                    mCoachMarkItem.onCallback(mCoachMarkItems);
                }
            }, 1000);
        }
    }

    // upload photos and return result, retrying until it succeeds
    private void uploadPhotos(final int regionId, final String poiId, final List<PhotoData> photos) {

        IResponseHandler handler = new IResponseHandler<String>() {

            @Override
            public void onSuccess(int statusCode, int customCode, byte[] responseData, String response) {
                FragmentActivity fragmentActivity = getActivity();
                if(fragmentActivity == null){
                    return;
                }
                // Only status 200 counts as done: it toasts, sets RESULT_OK and finishes the host.
                // Any other success status, or a failure while active, starts the same upload
                // again.
                if (statusCode == 200) {
                    showLoadingView(View.INVISIBLE);
                    Intent showResults = new Intent();
                    Toast.makeText(fragmentActivity, getString(R.string.alert_successfully_submitted) + getString(R.string.alert_successfullys_ubmit_comfirm), Toast.LENGTH_LONG).show();

                    fragmentActivity.setResult(Activity.RESULT_OK, showResults);
                    fragmentActivity.finish();
                } else {
                    uploadPhotos(regionId, poiId, photos);
                }
            }

            @Override
            public void onFailure(int statusCode, int customCode, Exception throwable, String response) {
                if (isActive()) {
                    uploadPhotos(regionId, poiId, photos);
                }
            }
        };

        UploadPhotoManager manager = UploadPhotoManager.getInstance();
        manager.uploadPhoto(regionId, poiId, photos, this.regionId, handler, toString());
    }

    /**
     * Used by Html.fromHtml for emoji img tags. It decodes the asset at the given path into a
     * drawable of the bitmap's own size and returns null when there is no activity or the asset
     * fails to open.
     */
    private final Html.ImageGetter imageGetter = s -> {
        FragmentActivity fragmentActivity = getActivity();
        if(fragmentActivity == null){
            return null;
        }
        InputStream is = null;
        Drawable d = null;
        try {

            is = fragmentActivity.getAssets().open(s);
            Bitmap bmp = BitmapFactory.decodeStream(is);
            d = new BitmapDrawable(bmp);
            d.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
        } catch (Exception e) {
            Log.e("Error", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e("Error", e);
                }
            }
        }
        return d;
    };

    /**
     * Flag 1 prefixes a thumbs-up image and flag 2 a thumbs-down. Other flags return the caption
     * alone. A detached fragment returns an empty builder.
     */
    private SpannableStringBuilder buildCaptionWithFlag(String caption, int flag) {
        SpannableStringBuilder nameBuilder = new SpannableStringBuilder();
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return nameBuilder;
        }
        if (flag == 1 || flag == 2) {
            final int resId = flag == 1 ? R.drawable.sr2_thumb_up : R.drawable.sr2_thumb_down;

            // The image to be used to draw thumb and a space between
            final ImageSpan span = new ImageSpan(activity, resId);
            // The first of the two spaces is replaced by the thumb image and the second remains as
            // a gap before the caption.
            nameBuilder.append("  ").append(caption);
            nameBuilder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            nameBuilder.append(caption);
        }
        return nameBuilder;
    }

    /**
     * Inflates the edit menu once. When editMenuItem is already in this menu, inflating is skipped
     * so repeated prepares do not add duplicates.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        final FragmentActivity activity = getActivity();
        if(activity == null){
            return;
        }
        if (editMenuItem != null && menu.findItem(editMenuItem.getItemId()) == editMenuItem) {
            return;
        }
        activity.getMenuInflater().inflate(R.menu.edit, menu);
        // The edit item stays hidden until the review status is known. loadData and bindReview
        // update it later.
        editMenuItem = menu.getItem(0);
        // Uses the same status rule as bindReview, so the edit item stays hidden until a review
        // with an editable status is bound.
        if (editMenuItem != null) {
            editMenuItem.setVisible(currentReview != null && (currentReview.status == 1 || currentReview.status == 3 || (currentReview.status == 4 && currentReview.isAllowConfirmPublish)));
        }
    }

    /**
     * Every selected item opens the editor for reviewDetail.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        editDraft(reviewDetail);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Limits editing to 12 photos and sends guests to email registration with code 0. It then
     * checks email verification for the place's country before opening the editor.
     */
    private void editDraft(final ReviewModel item) {

        if (item.photos != null && item.photos.size() > 12) {
            Toast.makeText(getActivity(), String.format(getString(R.string.alert_write_review_edit_draft_photo_over_limit), 12), Toast.LENGTH_SHORT).show();
            return;
        }

        if (AuthStore.getIsGuest()) {
            // Register an account first
            final Intent intent = new Intent(getActivity(), ORLoginActivity.class);
            intent.putExtra("registerEmailOnly", true);
            startActivityForResult(intent, REQUEST_REGISTER_EMAIL);
            return;
        }

        // Falls back to country 1 when the place's region cannot be resolved. Any exception is
        // logged and the fallback is kept.
        int countryId = 1;
        try {
            final NorviTixApplication application = (NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis());
            final CountryModel region = RegionManager.getInstance(application).getCountry(item.poi.regionId);
            if (region != null) {
                countryId = region.countryId;
            }
        } catch (Exception e) {
            Log.e("Error", e);
        }

        // The delegate's callback passes its two values straight to openCreateReview together with
        // the review.
        new CheckEmailVerificationStatusDelegate(countryId, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(), (msg, code) -> openCreateReview(item, msg, code));
    }

    /**
     * Registers the place with the upload manager and opens the editor with the review and its
     * region. The editor's result returns through request code 1.
     */
    public void openCreateReview(final ReviewModel reviewModel, final String restaurantName, final int cityId) {

        final Intent intent = new Intent(getActivity(), CreateReviewActivity.class);
        final RestaurantTipsWithKeywordModelRoot.RestaurantModel rr = RestaurantTipsWithKeywordModelRoot.RestaurantModel.createModelFromPoiModel(reviewModel.poi);
        unnamed.UploadPhotoManager.getInstance().setRestaurant(rr);

        Bundle bundle = new Bundle();
        bundle.putString(CreateReviewActivity.EXTRA_ENTRANCE_TYPE, "MyOr");
        bundle.putParcelable("PARAM_RESTAURANT_MODEL_KEY", rr);
        bundle.putParcelable("reviewModel", reviewModel);
        bundle.putBoolean("isReviewDetail", true);
        bundle.putInt("regionId", reviewModel.regionId);

        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    /**
     * Sends the follow request. On success it only clears followInProgress. On failure it reverts
     * to "not following", with text, icon and selected state matching.
     */
    private void followUser(final int countryId, final ReviewModel.ReviewUserModel user, final TextView followBtn) {
        IResponseHandler handler = new IResponseHandler<FollowModel>() {
            @Override
            public void onSuccess(int statusCode, int customCode, byte[] responseData, FollowModel response) {
                if (isActive()) {
                    followInProgress = false;
                }
            }

            @Override
            public void onFailure(int statusCode, int customCode, Exception throwable, FollowModel response) {
                if (isActive()) {
                    followInProgress = false;
                    isFollowed = false;
                    followButton.setText(getString(R.string.button_follow));
                    followImageSwitcher.setImageDrawable(followDrawable);
                    followButtonLayout.setSelected(isFollowed);
                }
            }
        };

        FollowManager.getInstance().follow(countryId, user != null ? user.ssoUserId : null, handler, TAG);
    }

    /**
     * Mirror of followUser. A failed unfollow restores "following" with its text, icon and
     * selected state.
     */
    private void unfollowUser(final int countryId, final ReviewModel.ReviewUserModel user, final TextView followBtn) {
        IResponseHandler handler = new IResponseHandler<FollowModel>() {
            @Override
            public void onSuccess(int statusCode, int customCode, byte[] responseData, FollowModel response) {
                if (isActive()) {
                    followInProgress = false;
                }
            }

            @Override
            public void onFailure(int statusCode, int customCode, Exception throwable, FollowModel response) {
                if (isActive()) {
                    followInProgress = false;
                    isFollowed = true;
                    followButton.setText(getString(R.string.button_following));
                    followImageSwitcher.setImageDrawable(followingDrawable);
                    followButtonLayout.setSelected(isFollowed);
                }
            }
        };

        FollowManager.getInstance().unFollow(countryId, user != null ? user.ssoUserId : null, handler, TAG);
    }
}
