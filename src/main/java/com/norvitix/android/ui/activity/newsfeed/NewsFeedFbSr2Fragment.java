/*
 * Shows one news-feed post, fetched by its id, whose first item holds a social-media article. The
 * screen displays the poster name and photo, the date, linkified message text and a staggered grid
 * of photo and video attachments, plus like and share actions. initView looks the views up once.
 * loadData then requests the post, and on success it stores the model, binds it through bindPost
 * and posts a call that starts playback after the bind. Likes go through NewsFeedLikeHelper;
 * guests are sent to login first (request code 2903) and onActivityResult finishes the like.
 * Lifecycle callbacks forward to the VideoPlayback.Listener methods, which act only once a gallery
 * adapter exists.
 */
package com.norvitix.android.ui.activity.newsfeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.NewsfeedManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.User;
import com.norvitix.android.network.models.newsfeed.FbArticleModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.LikeButton;
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.NewsFeedMediaAdapter;
import unnamed.NewsFeedLikeHelper;
import unnamed.RNLocalizeModule;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;
import unnamed.DateTextFormatter;
import unnamed.VideoPlayback;

public class NewsFeedFbSr2Fragment extends NorviTixSuperFragment implements VideoPlayback.Listener {
    private static final int GALLERY_PREVIEW_LIMIT = 4;
    /**
     * Like helper built with this fragment; it performs like and unlike and writes the like-count
     * text. The like listener, onActivityResult and bindLikeCount all share it.
     */
    private final NewsFeedLikeHelper persister;
    /**
     * Resolved once in the constructor and used as the fallback poster title. getPosterName and
     * getRegionTitle both accept null here.
     */
    private CountryModel currentCountry;
    private NestedScrollView scrollView;
    private ViewGroup postItemLayout;
    private ViewGroup actionBarLayout;
    private TextView contentView;
    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView dateView;
    private ImageView userPhoto;
    private TextView descriptionView;
    private LikeButton likeButton;
    private TextView likeMessage;
    private ImageView shareIcon;
    /**
     * Set only by newInstance. When it is null or empty, loadData does nothing.
     */
    private String postId;
    /**
     * Null until a load succeeds. The like, share and login-result paths all read it, so they
     * depend on a finished load.
     */
    private NewsfeedRootModel.NewsFeedModel feedModel;
    /**
     * Resolved from the first attachment only while null, so a later bind keeps the first choice.
     */
    private GalleryLayoutEnum layoutType;
    /**
     * Null until attachments are bound. Every playback callback checks for null before using it.
     */
    private NewsFeedMediaAdapter galleryAdapter;

    public NewsFeedFbSr2Fragment() {
        super();
        persister = new NewsFeedLikeHelper(this);
        // Looks up the country for the region id stored in the application's setting manager.
        currentCountry = RegionManager.getInstance(getNorviTixSuperActivity()).getCountryByRegionId(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().getRegionId());
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_newsfeed_fb_sr2;
    }

    public static NewsFeedFbSr2Fragment newInstance(String postId) {
        NewsFeedFbSr2Fragment fragment = new NewsFeedFbSr2Fragment();
        // The id is written straight into the field rather than passed through fragment arguments.
        fragment.postId = postId;
        return fragment;
    }

    @Override
    public void initView() {
        scrollView = rootView.findViewById(R.id.scroll_view);
        // Turned off together with the grid's nested scrolling, so the outer scroll view moves the
        // whole post and the grid does not scroll separately inside it.
        scrollView.setNestedScrollingEnabled(false);
        initPostViews();
        initActionBarViews();
    }

    @Override
    public void loadData() {
        // With no id, no request is made and the loading view is never shown.
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("postId", postId);
        showLoadingView(View.VISIBLE);
        NewsfeedManager.getInstance().getNewsfeedPost(params, mRegionID, new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int sequence, byte[] response, Object model) {
                // The response can arrive after the fragment is no longer active. This check skips
                // all view work in that case.
                if (isActive()) {
                    showLoadingView(View.GONE);
                    feedModel = (NewsfeedRootModel.NewsFeedModel) model;
                    bindPost();
                    // Posting to the grid's queue runs onStartPlayback after the views bound just
                    // above have been handled on the main thread.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            onStartPlayback();
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, int sequence, Exception error, Object model) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    NewsFeedFbSr2Fragment.this.showErrorMessage(statusCode);
                }
            }
        }, null);
    }

    private void initActionBarViews() {
        actionBarLayout = rootView.findViewById(R.id.action_bar_layout);
        likeButton = actionBarLayout.findViewById(R.id.like_icon);
        shareIcon = actionBarLayout.findViewById(R.id.share_icon);
        likeMessage = actionBarLayout.findViewById(R.id.like_message);
        // This screen uses its own action bar layout, so both its separator and the post item's
        // built-in action bar are hidden.
        actionBarLayout.findViewById(R.id.separate_line).setVisibility(View.GONE);
    }

    private void initPostViews() {
        postItemLayout = rootView.findViewById(R.id.post_item);
        contentView = postItemLayout.findViewById(R.id.content);
        recyclerView = (RecyclerView) postItemLayout.findViewById(R.id.recycler_view);
        titleView = postItemLayout.findViewById(R.id.title);
        dateView = postItemLayout.findViewById(R.id.date);
        userPhoto = postItemLayout.findViewById(R.id.user_photo);
        descriptionView = postItemLayout.findViewById(R.id.description);
        postItemLayout.findViewById(R.id.separate_line).setVisibility(View.GONE);
        postItemLayout.findViewById(R.id.action_bar).setVisibility(View.GONE);
        // Nothing else here fills the description, so it stays empty.
        descriptionView.setText("");
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void bindPost() {
        // Only the first post item is read. Binding beyond making the layout visible happens only
        // when that item has a non-null article.
        postItemLayout.setVisibility(View.VISIBLE);
        final Context context = getContext();
        final View.OnClickListener likeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests go to login with phone-only registration. If login returns OK,
                // onActivityResult completes the like.
                if (AuthStore.getIsGuest()) {
                    Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                    intent.putExtra("registerPhoneOnly", true);
                    startActivityForResult(intent, 2903);
                } else {
                    // The label looks like "PostID:42; CityID:3; Sr:NewsfeedSR2; Type:1".
                    // Afterwards the current isLiked flag decides between like and unlike.
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.NEWSFEEDLIKEFEED.getGaTagName(), "PostID:" + postId + "; CityID:" + mRegionID + "; Sr:" + getScreenName() + "; Type:" + feedModel.type);
                    if (!feedModel.isLiked) {
                        persister.likePost(likeButton, feedModel, likeMessage);
                    } else {
                        persister.unlikePost(likeButton, feedModel, likeMessage);
                    }
                }
            }
        };
        if (feedModel.newsfeedPostItems.size() > 0) {
            FbArticleModel fbArticle = feedModel.newsfeedPostItems.get(0).fbArticle;
            if (fbArticle != null) {
                // The grid is shown only for a non-empty attachment list. A null or empty list
                // hides it.
                if (fbArticle.attachments != null && fbArticle.attachments.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    bindAttachments(context, fbArticle.attachments);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
                if (fbArticle.message != null) {
                    bindContent(context, fbArticle.message);
                } else {
                    contentView.setVisibility(View.GONE);
                }
                bindUserPhoto(context);
                String title = getPosterName(getContext(), currentCountry);
                titleView.setText(title);
                dateView.setText(DateTextFormatter.formatDateOrToday(context, fbArticle.createTime));
                // A share listener is attached only when the large share message is non-empty. A
                // null shareMessages object hides the icon.
                if (feedModel.newsfeedPostItems.get(0).shareMessages != null) {
                    if (!StringUtils.isEmpty(feedModel.newsfeedPostItems.get(0).shareMessages.large)) {
                        shareIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERSHARENEWSFEED.getGaTagName(), "PostID:" + postId + "; CityID:" + mRegionID + "; Sr:" + getScreenName() + "; Type:" + feedModel.type);
                                startActivity(Intent.createChooser(ShareManager.createShareIntent(feedModel.newsfeedPostItems.get(0).shareMessages.large, getContext()), getString(R.string.menu_share)));
                            }
                        });
                    }
                } else {
                    shareIcon.setVisibility(View.GONE);
                }
                likeButton.setOnClickListener(likeListener);
                // The icon drawable follows the liked state loaded from the server. The helper
                // updates it after later toggles.
                if (feedModel.isLiked) {
                    likeButton.setImageResource(R.drawable.sr_2_sub_like_o);
                } else {
                    likeButton.setImageResource(R.drawable.sr_2_sub_like);
                }
                // The count line appears only for a positive like count. The trailing 0 is the
                // visibility value passed through to the helper; it equals View.VISIBLE.
                if (feedModel != null && feedModel.likeCount > 0) {
                    likeMessage.setVisibility(View.VISIBLE);
                    persister.bindLikeCount(feedModel.followingLikedUsers,
                            feedModel.likeCount, feedModel, context, likeMessage, 0);
                } else {
                    likeMessage.setVisibility(View.GONE);
                }
            }
        }
    }

    private String getRegionTitle(Context context, CountryModel regionModel) {
        // Builds "FoodGuide " plus the region name, picked from nameLangDict by a key read from
        // resources. For example, a key mapping to "Tokyo" gives "FoodGuide Tokyo". A null region
        // gives an empty string.
        return regionModel != null ? "FoodGuide " + regionModel.nameLangDict.get(context.getResources().getString(R.string.name_lang_dict_key)) : "";
    }

    private String getPosterName(Context context, CountryModel regionModel) {
        // Landmark posts that carry a landmark show its name. Otherwise the region title is used,
        // and without a region the name is empty.
        if (feedModel.creatorType == NewsfeedRootModel.CreatorType.landmark.getValue() && feedModel.landmark != null) {
            return feedModel.landmark.name;
        } else if (regionModel != null) {
            return getRegionTitle(context, regionModel);
        }
        return "";
    }

    private void bindContent(Context context, String content) {
        contentView.setVisibility(View.VISIBLE);
        // URL clicks open inside WebViewActivity with the COMMON type instead of leaving the app.
        // Linkify, run after setText, creates the web-URL spans this movement method dispatches.
        MutableLinkMovementMethod linkMovementMethod = new MutableLinkMovementMethod();
        linkMovementMethod.setOnUrlClickListener(new MutableLinkMovementMethod.OnUrlClickListener() {
            @Override
            public void onUrlClick(TextView textView, Uri uri) {
                Intent browser = new Intent(textView.getContext(), WebViewActivity.class);
                browser.putExtra("type", WebViewActivity.WebViewType.COMMON);
                browser.putExtra("url", uri.toString());
                textView.getContext().startActivity(browser);
            }
        });
        contentView.setText(content);
        contentView.setMovementMethod(linkMovementMethod);
        Linkify.addLinks(contentView, Linkify.WEB_URLS);
    }

    private void bindUserPhoto(Context context) {
        Drawable drawable = null;
        // Non-landmark posts use the app icon as the photo's background. Landmark posts, or a
        // failed icon lookup, fall through to the landmark logo thumbnail and then to the no-icon
        // drawable.
        if (feedModel.creatorType != NewsfeedRootModel.CreatorType.landmark.getValue()) {
            try {
                drawable = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
            } catch (Exception ignored) {
                // no app icon: fall back to the logo or placeholder below
            }
        }

        if (drawable != null) {
            userPhoto.setBackground(drawable);
        } else if (feedModel.landmark != null && feedModel.landmark.logo != null && feedModel.landmark.logo.urls != null) {
            Glide.with(context).load(feedModel.landmark.logo.urls.getThumbnail()).placeholder(R.drawable.mms_feed_no_icon).centerCrop().into(userPhoto);
        } else {
            Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.mms_feed_no_icon)).centerCrop().into(userPhoto);
        }

    }

    private void bindAttachments(Context context, ArrayList<FbArticleModel.FbAttachmentModel> attachments) {
        if (layoutType == null) {
            resolveLayoutType(attachments.get(0), attachments.size());
        }


        galleryAdapter = new NewsFeedMediaAdapter(context, feedModel.newsfeedPostId);
        // Span count defaults to 2. HORIZONTAL and VERTICAL layouts use 3 once there are four or
        // more attachments. For example, five attachments with a landscape first item give
        // VERTICAL with 3 spans in vertical orientation.
        int spanCount = 2;
        if (layoutType == GalleryLayoutEnum.HORIZONTAL || layoutType == GalleryLayoutEnum.VERTICAL) {
            spanCount = attachments.size() >= 4 ? 3 : 2;
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, layoutType == GalleryLayoutEnum.HORIZONTAL ? StaggeredGridLayoutManager.HORIZONTAL : StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setAdapter(galleryAdapter);
        recyclerView.setLayoutManager(layoutManager);
        // The previous decoration is removed before a new one is added, so a second bind does not
        // stack spacing.
        if (recyclerView.getItemDecorationCount() > 0 && recyclerView.getItemDecorationAt(0) != null) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
        }
        recyclerView.addItemDecoration(new NewsfeedItemDecoration(context));
        if (layoutType == GalleryLayoutEnum.HORIZONTAL) {
            // A horizontally scrolling grid gets a fixed height obtained from
            // CommonUtils.dispatch. Other layouts wrap their content.
            recyclerView.getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{context, Integer.valueOf(360)}, -1099337556, 1099337559, 360)).intValue();
        } else {
            recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // the fourth item carries the count of the hidden rest; later ones are only registered
        for (int i = 0; i < attachments.size(); i++) {
            FbArticleModel.FbAttachmentModel attachment = attachments.get(i);
            if (i == 3) {
                // With six attachments, the fourth item receives 6 - 4 = 2 as its hidden count.
                galleryAdapter.addVideoItem(new NewsFeedFaceBookAttachmentItem(attachment, layoutType, attachments.size() - 4, galleryAdapter, attachment.type == 1 ? galleryAdapter.getPhotoModels().size() : galleryAdapter.getVideoCount(), feedModel.newsfeedPostId), attachment.type);
            } else if (i > 3) {
                galleryAdapter.addAttachmentPhoto(attachment);
            } else {
                // The index argument is the item's position among items of its kind. Photos (type
                // 1) use the current photo-model count and other types use the video count, both
                // read before the item is added.
                galleryAdapter.addVideoItem(new NewsFeedFaceBookAttachmentItem(attachment, layoutType, galleryAdapter, attachment.type == 1 ? galleryAdapter.getPhotoModels().size() : galleryAdapter.getVideoCount(), feedModel.newsfeedPostId), attachment.type);
            }
        }
    }

    /**
     * Dimensions come from the attachment itself for photos (type 1) and from its thumbnail for
     * other types. One item gives SINGLE and two give SQUARE. Three give VERTICAL only when the
     * first is square; otherwise layoutType is left as it was. Four or more give VERTICAL for
     * landscape, HORIZONTAL for portrait and SQUARE for square; for example, a 1080x720 first item
     * gives VERTICAL.
     */
    private void resolveLayoutType(FbArticleModel.FbAttachmentModel attachmentModel, int size) {
        int width;
        int height;
        if (attachmentModel.type == 1) {
            width = attachmentModel.width;
            height = attachmentModel.height;
        } else {
            width = attachmentModel.thumbnail.width;
            height = attachmentModel.thumbnail.height;
        }
        switch (size) {
            case 1:
                layoutType = GalleryLayoutEnum.SINGLE;
                break;
            case 2:
                layoutType = GalleryLayoutEnum.SQUARE;
                break;
            case 3:
                if (width == height) {
                    layoutType = GalleryLayoutEnum.VERTICAL;
                }
                break;
            default:
                if (width > height) {
                    layoutType = GalleryLayoutEnum.VERTICAL;
                } else if (width < height) {
                    layoutType = GalleryLayoutEnum.HORIZONTAL;
                } else {
                    layoutType = GalleryLayoutEnum.SQUARE;
                }
        }

    }

    /**
     * Forwards every argument unchanged to the like helper.
     */
    public void bindLikeCount(List<User> users, int followingLikedCount, NewsfeedRootModel.NewsFeedModel feedModel, Context context, TextView likeMessageTextView, int likeMessageViewVisibility) {
        persister.bindLikeCount(users, followingLikedCount, feedModel, context, likeMessageTextView, likeMessageViewVisibility);
    }

    private void showErrorMessage(int httpStatusCode) {
        String message;
        int imageId;
        // A status of -1 shows the network-unavailable message and 504 shows the timeout message.
        // Any other code is formatted into the generic API error; for example, 500 fills that
        // message's placeholder.
        switch (httpStatusCode) {
            case -1:
                message = getString(R.string.empty_network_unavailable_message);
                imageId = R.drawable.no_network_toast_icon;
                break;
            case 504:
                message = getString(R.string.alert_request_timeout);
                imageId = R.drawable.common_toast_error;
                break;
            default:
                message = getString(R.string.empty_api_error_message, httpStatusCode);
                imageId = R.drawable.common_toast_error;
                break;
        }
        SnackbarBuilder.showMessage(rootView, message, imageId);
    }

    public void openUserProfile(User user) {
        // Opens a profile only for users with a non-empty SSO id. The remaining arguments are
        // passed as an empty string and nulls.
        if (!StringUtils.isEmpty(user.getSsoUserId())) {
            RNLocalizeModule.openProfile(getActivity(), user.getSsoUserId(), "", null, null, null, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After a guest logs in successfully, the fragment shows a toast naming the poster and
        // then performs the like the guest had tapped.
        if (requestCode == 2903 && resultCode == Activity.RESULT_OK) {
            Toast.makeText(getActivity(), getString(R.string.newsfeed_like_afterlogin_toast, getPosterName(getContext(), currentCountry)), Toast.LENGTH_SHORT).show();
            persister.likePost(likeButton, feedModel, likeMessage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume maps to onResumePlayback, which calls the adapter's onPlayerReleased.
        onResumePlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause releases all players through the adapter, and stop, below, releases the current
        // player.
        onPausePlayback();
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopPlayback();
    }

    @Override
    public void onStartPlayback() {
        // Called after a successful load and through the VideoPlayback listener. It does nothing
        // before attachments are bound.
        if (galleryAdapter != null)
            galleryAdapter.startCurrentItem();
    }

    @Override
    public void onPausePlayback() {
        if (galleryAdapter != null)
            galleryAdapter.releaseAll();
    }

    @Override
    public void onStopPlayback() {
        if (galleryAdapter != null)
            galleryAdapter.releasePlayer();
    }

    @Override
    public void onResumePlayback() {
        if (galleryAdapter != null)
            galleryAdapter.onPlayerReleased();
    }

    private String getScreenName() {
        // This name appears as the "Sr:" part of the like and share analytics labels.
        return "NewsfeedSR2";
    }
}
