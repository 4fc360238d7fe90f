/*
 * Shows a paged news feed in a RecyclerView. loadNewsFeed gathers location and paging keys into
 * extraParams, fetchNewsFeed requests a page through HomeManager, and addNewsFeedItems turns each
 * result into a row item chosen by its numeric type. Pull-to-refresh and load-more are ignored
 * while needsReload marks a request as running, and retry clears the list and starts from page
 * one. Rows share the click listeners built here, which open detail screens, share sheets,
 * profiles and the shortlist, or send likes and review recommendations. A like or recommend keeps
 * its card's views and models in fields, changes the button at once, calls the server, and then
 * redraws or rolls back. Guest logins, bookmark categories and the photo viewer report back
 * through onActivityResult, keyed by request code.
 */
package com.norvitix.android.ui.activity.newsfeed

import unnamed.GoogleGpsManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvitix.android.R
import com.norvitix.android.manager.ShareManager
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.ReviewModel
import com.norvitix.android.network.models.ShareMessageModel
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.home.LazyLoadFragment
import com.norvitix.android.ui.activity.invite.MealInvitationActivity
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.mms.MmsActivity
import com.norvitix.android.ui.activity.sr2.PoiShareLayerBottomSheetFragment
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.belritec.util.Log
import java.util.ArrayList
import java.util.HashMap
import unnamed.AnalyticsTracker
import unnamed.SpacingItemDecoration
import unnamed.StringUtils
import unnamed.ReviewDetailManager
import com.norvitix.android.ui.activity.sr2.ShareIntentViewItem
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.AccessToken
import com.facebook.Profile
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.User
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreActivity
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CommentsActivity
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.norvitix.android.ui.enums.OfferTypeEnum
import unnamed.AutoPlayItem
import unnamed.AutoPlayManager
import com.norvitix.android.ui.enums.ChartTypeEnum
import unnamed.Executable
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem
import unnamed.UserHelper
import android.graphics.Rect
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.facebook.FacebookSdk
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.location.NorviTixLocation
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.HomeManager
import com.norvitix.android.ui.activity.home.HomeNewsFeedPagerFragment
import com.norvitix.android.ui.activity.sr1.list.NoResultType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import unnamed.IntentHelper
import unnamed.GpsPermissionCallback
import unnamed.GpsOpener
import unnamed.CommonUtils
import unnamed.NewsFeedPagerListener
import com.facebook.FacebookException
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity
import com.norvitix.android.ui.activity.sr2.overview.news.NewsDetailActivity
import unnamed.ImpHelper
import unnamed.SnackbarBuilder
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.sr2.Sr2Fragment
import unnamed.NewsFeedHeaderAdapter
import unnamed.ShortlistManager
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.norvitix.android.network.models.FeatureItemCouponsModel
import com.norvitix.android.network.models.NotificationModelRoot
import com.norvitix.android.ui.activity.offers.OfferDetailActivity
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity
import com.norvitix.android.ui.activity.review.ReviewsActivity
import com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailActivity
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.enums.MessageDestinationType
import unnamed.NotificationDatabase
import unnamed.RNLocalizeModule
import android.text.style.ClickableSpan
import com.norvitix.android.network.manager.NewsfeedManager
import com.norvitix.android.network.manager.RestaurantManager
import com.norvitix.android.ui.activity.widget.LikeButton
import unnamed.SpannableHelper
import unnamed.FormatUtils
import com.norvitix.android.network.manager.MediaManager
import com.norvitix.android.network.models.BookmarkableModel
import com.norvitix.android.network.models.LikePhotoModel
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.widget.Toast
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CommentModel
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper
import unnamed.RequestTracker

@Suppress("NAME_SHADOWING")
open class NewsFeedFragment : LazyLoadFragment(), Executable {

    /**
     * Runs the delayed auto-play task once scrolling stops. A drag calls
     * removeCallbacksAndMessages(null) on it, which drops every message queued here, not only that
     * task.
     */
    private val handler: Handler
    private var recyclerView: RecyclerView? = null
    private var emptyView: View? = null
    /**
     * Built in lookAheadTest and handed to the rows for types 50 and 20. It stays null until
     * initView has run that method.
     */
    private var downloadListener: NewsFeedUploadPhotoViewItem.NewsFeedUploadPhotoOnClickListener? = null
    private var initCounter = 0

    private var poiModel: SpacingItemDecoration? = null
    private var pendingReview: ReviewModel? = null
    private var recommendedReview: ReviewModel? = null
    private var photoModel: PhotoModel? = null

    /**
     * feedModel and postModel belong to the card that was liked or recommended most recently. The
     * server callbacks read these fields when they return, so they redraw whichever card was
     * stored last.
     */
    private var feedModel: NewsfeedRootModel.NewsFeedModel? = null
    private var postModel: NewsFeedPostModel? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var animationSwitch: AnimationSwitch? = null

    private val scheduleMap = HashMap<String, String>()
    private var itemCount = 0
    private var lookAheadCount = -1
    private var selectedIndex = -1
    private var layoutRequested = true
    private var unsignedShort = false
    private var guestLikeName: String? = null
    private var supportTintEnabled = true
    private var snapshotIndex = -1

    /**
     * Net downward scroll in pixels since the last reset. Scrolling up subtracts, and the value
     * never drops below 0. execute and clearItems reset it. It is compared with 2.5 screen heights
     * to decide whether the parent offers back-to-top.
     */
    private var pendingCount = 0
    /**
     * countView and thumbnail are the like-count text and the like button of the card being acted
     * on. The like, unlike and recommend paths change the button before the request, roll it back
     * on failure, and redraw the count text on success.
     */
    private var countView: TextView? = null
    private var thumbnail: ImageView? = null
    /**
     * Counts loadNewsFeed calls since the last visibility reset. It is appended to the tracked
     * screen name, so the first page after a reset is tracked as position 1.
     */
    private var lastPosition = 0
    private var currentPage = 0

    /**
     * Posted 5000 ms after the list goes idle, so the first visible auto-play row only starts
     * after five seconds without scrolling.
     */
    private val delayedTask = Runnable { playFirstVisibleItem(this) }


    /**
     * Used by post, offer, review, chart, boost and Facebook rows, and by articles through
     * postListener. The analytics label needs a Long in tag1 and an Int in tag2. A wrong type
     * throws inside the try, where the exception is only logged, so the share still goes ahead.
     */
    private val shareListener = View.OnClickListener { view ->
        try {
            if (view.getTag(R.id.tag1) != null && view.getTag(R.id.tag2) != null) {
                val postId = (view.getTag(R.id.tag1) as Long).toLong()
                val postType = (view.getTag(R.id.tag2) as Int).toInt()
                AnalyticsTracker.getInstance().trackEvent(activity,
                        GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERSHARENEWSFEED.getGaTagName(), "PostID:" + postId + "; CityID:" + mRegionID + "; Sr:" + sourceName + "; Type:" + postType)
            }
        } catch (e: Exception) {
            Log.e("Error", e)
        }

        // The plain tag decides what is shared. A ShareMessageModel shares its large text only
        // when that text is not empty. A String is shared as it is. Any other tag, or no tag,
        // shares nothing.
        if (view.getTag() != null) {
            if (view.getTag() is ShareMessageModel) {
                val shareMessageModel = view.getTag() as ShareMessageModel
                if (!StringUtils.isEmpty(shareMessageModel.large)) {
                    startActivity(Intent.createChooser(ShareManager.createShareIntent(shareMessageModel.large, context), getString(R.string.menu_share)))
                }
            } else if (view.getTag() is String) {
                startActivity(Intent.createChooser(ShareManager.createShareIntent(view.getTag() as String, context), getString(R.string.menu_share)))
            }
        }
    }


    /**
     * Opens the POI share sheet with two preset actions, meal invitation and shortlist. Its
     * analytics reads the post id from tag2 and the type from tag3, one slot later than
     * shareListener does.
     */
    private val mealInvitationListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            try {
                if (view.getTag(R.id.tag2) != null && view.getTag(R.id.tag3) != null) {
                    val postId = (view.getTag(R.id.tag2) as Long).toLong()
                    val postType = (view.getTag(R.id.tag3) as Int).toInt()

                    AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERSHARENEWSFEED.getGaTagName(), "PostID:" + postId + "; CityID:" + mRegionID + "; Sr:" + sourceName + "; Type:" + postType)
                }
            } catch (e: Exception) {
                Log.e("Error", e)
            }

            // These casts sit outside the try, so the view must carry a PoiModel as its tag and a
            // ShareMessageModel under tag1. The share messages are set on the POI before the POI
            // goes into the sheet's bundle.
            val poiModel = view.getTag() as PoiModel
            val shareMessageModel = view.getTag(R.id.tag1) as ShareMessageModel
            poiModel.shareMessages = shareMessageModel

            // The drawables and strings below need a live context, so nothing opens once the
            // fragment is inactive or detached.
            if (isActive() && context != null) {
                val actions = ArrayList<ShareIntentViewItem>()
                // The invitation action reads its POI from the tapped action view's tag, so
                // ShareIntentViewItem has to set that tag. The POI is sent as a one-element list
                // with isSR2 set to true.
                actions.add(ShareIntentViewItem(ContextCompat.getDrawable(context!!, R.drawable.popover_create_event), View.OnClickListener {
                    val intent = Intent(activity, MealInvitationActivity::class.java)
                    val args = Bundle()
                    val pois = ArrayList<PoiModel>()
                    pois.add(it.tag as PoiModel)
                    args.putParcelableArrayList("pois", pois)
                    args.putBoolean("isSR2", true)
                    intent.putExtras(args)
                    startActivity(intent)
                }, getString(R.string.menu_meal_invitation), poiModel))
                // The shortlist action captures poiModel directly. It goes through
                // addPoiToShortlist, which may stop to ask for the overlay permission or to
                // confirm a replacement.
                actions.add(ShareIntentViewItem(ContextCompat.getDrawable(context!!, R.drawable.popover_shortcut), View.OnClickListener { addPoiToShortlist(poiModel) }, getString(R.string.menu_shortlist), poiModel))
                val bundle = Bundle()
                bundle.putParcelable("poi", poiModel)
                PoiShareLayerBottomSheetFragment.newInstanceWithPresetItems(activity, bundle, actions)
            }
        }
    }

    /**
     * These are assigned in the init block. Each one hands the click to a companion function that
     * takes this fragment explicitly, except likeListener and reviewDetailListener, which are
     * written inline.
     */
    private val newsFeedListener: View.OnClickListener
    private val reviewDetailListener: View.OnClickListener
    private val reviewCommentsListener: View.OnClickListener
    private val commentListener: View.OnClickListener
    private val likeListener: View.OnClickListener
    private val onHeaderClick: View.OnClickListener
    private val menuListener: View.OnClickListener
    private val reviewActionListener: View.OnClickListener

    // The tapped user travels in the view's tag (set by the name spans).
    internal val userClickListener = View.OnClickListener { v -> onUserClick(this, v) }

    /**
     * Source label in share and like analytics: mmsNewsfeed inside MmsActivity, Newsfeed
     * elsewhere. Because it is lazy, the value is fixed by whatever activity is attached at the
     * first read and never changes after that.
     */
    private val sourceName: String by lazy {
        if (activity is MmsActivity) "mmsNewsfeed" else "Newsfeed"

    }


    /**
     * Runs at construction, before any view exists. The listeners capture only this fragment, and
     * everything they need from a row comes from the tapped view's tags at click time.
     */
    init {
        this.handler = Handler()
        // Stores the card's like button (tag1), feed model (tag) and count text (tag2) in fields,
        // which likeNewsfeed and unlikePost read after their requests return. The casts are not
        // guarded, so every row that uses this listener must set all three tags.
        likeListener = View.OnClickListener { v1 ->
            thumbnail = v1.getTag(R.id.tag1) as ImageView
            feedModel = v1.getTag(R.id.tag) as NewsfeedRootModel.NewsFeedModel
            countView = v1.getTag(R.id.tag2) as TextView

            // Post id and type are used only in the analytics label. Both are null when the tag
            // held no model.
            val postId = if (feedModel != null) feedModel!!.newsfeedPostId else null
            val postType = if (feedModel != null) feedModel!!.type else null

            // Outside SocialActivity, a guest gets the login screen under REQUEST_CODE_LOGIN
            // (2100). Its OK result shows the after-login toast and reloads the feed with reset,
            // and the like itself is not sent. Inside SocialActivity, likeNewsfeed is passed to
            // the view model's showLogin as a callback.
            if (AuthStore.getIsGuest()) {
                // Kept for showLoginPrompt, which names this user in the after-login toast when no
                // loginPrompt is set.
                guestLikeName = v1.getTag(R.id.name) as? String

                // Guests have to log in before the like can be sent
                if (activity is SocialActivity) {
                    (activity?.let { ViewModelProvider(it).get(SocialActivityViewModel::class.java) })?.showLogin {
                        likeNewsfeed()
                    }
                } else {
                    val intent = Intent(activity, ORLoginActivity::class.java)
                    intent.putExtra("registerPhoneOnly", true)
                    startActivityForResult(intent, REQUEST_CODE_LOGIN)
                }
            } else {
                AnalyticsTracker.getInstance()
                        .trackEvent(activity,
                                GAActionGroupEnum.UserRelated.getGaTagName(),
                                GAActionNameEnum.NEWSFEEDLIKEFEED.getGaTagName(),
                                "PostID:$postId; CityID:$mRegionID; Sr:$sourceName; Type:$postType")

                // The tap toggles the like: a post that is not liked gets liked, and anything else
                // is unliked. With no feed model the else branch runs, and unlikePost does nothing
                // when feedModel is null.
                if (feedModel != null && !feedModel!!.isLiked) {
                    likeNewsfeed()
                } else {
                    unlikePost()
                }
            }
        }

        newsFeedListener = View.OnClickListener { v -> onExploreClick(this, v) }

        // Opens review detail for the single ReviewModel in the tag. The one-element list is
        // stored in ReviewDetailManager under the same hashCode() value that is sent as the
        // hashcode extra, and the detail screen finds the list by that key.
        reviewDetailListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                if (activity != null && v.tag != null) {
                    if (v.tag is ReviewModel) {
                        (v.tag as? ReviewModel)?.let { reviews ->
                            val reviewList = ArrayList<ReviewModel>().apply {
                                add(reviews)
                            }

                            val intent = Intent(activity, Sr2ReviewDetailActivity::class.java)
                            intent.putExtra("hashcode", hashCode())
                            intent.putExtra(Sr2ReviewDetailActivity.EXTRA_SHOW_POI_INFO, true)

                            ReviewDetailManager.getInstance().putReviews(hashCode(), reviewList)

                            // A review with no POI, or a POI with an empty name, gets an empty
                            // title rather than no title extra.
                            if (reviews.poi != null && !StringUtils.isEmpty(reviews.poi?.name)) {
                                intent.putExtra("title", reviews.poi?.name)
                            } else {
                                intent.putExtra("title", "")
                            }

                            activity?.startActivity(intent)
                        }
                    }

                }
            }
        }

        reviewCommentsListener = View.OnClickListener { v -> onReviewCommentsClick(this, v) }

        commentListener = View.OnClickListener { v -> onUserClick(this, v) }

        onHeaderClick = View.OnClickListener { v -> onCouponClick(this, v) }

        menuListener = View.OnClickListener { v -> onPoiClick(this, v) }

        reviewActionListener = View.OnClickListener { v -> onReviewActionClick(this, v) }
    }

    /**
     * Holds constants and click handlers that take the fragment as a parameter. Several request
     * constants share a value (2100, 2101, 2008), and onActivityResult matches on the numbers
     * rather than the names.
     */
    companion object {
        const val EXTRA_LANDMARK_ID = "EXTRA_LANDMARK_ID"
        const val EXTRA_CHANNEL_ID = "EXTRA_CHANNEL_ID"
        /**
         * Used when a guest likes outside SocialActivity. The 2100 branch of onActivityResult
         * reloads the feed with reset when the result is OK.
         */
        private const val REQUEST_CODE_LOGIN = 2100
        private const val REQUEST_CODE_NEXT = 2101
        private const val REQUEST_CODE_ACTION = 2008
        private const val REQUEST_CODE_PRIMARY = 2100

        private const val REQUEST_CODE_SECONDARY = 2101


        /**
         * Walks the visible positions from first to last and starts the first AutoPlayItem that is
         * not already playing, then stops. Example: with rows 3 to 6 visible and auto-play rows at
         * 4 (playing) and 6, row 6 starts. A position of -1, or a first position past the last,
         * means no rows are laid out, and nothing plays. recyclerView and adapter must be set, and
         * the layout manager must be a LinearLayoutManager.
         */
        private fun playFirstVisibleItem(newsFeedFragment: NewsFeedFragment) {
            if (newsFeedFragment.isActive) {
                val layoutManager =
                    newsFeedFragment.recyclerView!!.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                if (!(firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1 || firstVisibleItemPosition > lastVisibleItemPosition)) {
                    var position = firstVisibleItemPosition
                    while (true) {
                        if (newsFeedFragment.adapter!!.get(position) is AutoPlayItem) {
                            val item = newsFeedFragment.adapter!!.get(position) as AutoPlayItem
                            if (!item.isPlaying(newsFeedFragment.adapter!!.get(position).getViewHolder())) {
                                item.play(newsFeedFragment.adapter!!.get(position).getViewHolder())
                                return
                            }
                        }
                        if (position == lastVisibleItemPosition) {
                            return
                        }
                        position++
                    }
                }
            }
        }


        /**
         * Ignored while needsReload is true. That covers a request still running and the time
         * before the first response, because the flag starts true. Otherwise the rows and paging
         * keys are cleared and page one is requested without reset, since the list is already
         * empty.
         */
        private fun onSwipeRefresh(newsFeedFragment: NewsFeedFragment) {
            if (!newsFeedFragment.needsReload) {
                newsFeedFragment.clearItems()
                newsFeedFragment.loadNewsFeed(false)
            }
        }


        /**
         * Called by the load-more footer through createLoadMoreListener. It goes through the
         * overridable onLoadMore.
         */
        private fun onLoadMoreRequested(newsFeedFragment: NewsFeedFragment) {
            newsFeedFragment.onLoadMore()
        }


        /**
         * Opens the explore screen. A chart card of type 90, 91, 92 or 93 preselects the matching
         * chart sub-page, and any other tag opens the screen on its default page. The region is
         * sent under both regionId and TEMP_REGION_ID_KEY.
         */
        private fun onExploreClick(newsFeedFragment: NewsFeedFragment, view: View) {
            val intent = Intent(newsFeedFragment.getActivity(), HomeExploreActivity::class.java)
            if (!(view.getTag() == null || view.getTag() !is NewsfeedRootModel.NewsFeedModel)) {
                val feedModel = view.getTag() as NewsfeedRootModel.NewsFeedModel
                when (feedModel.type) {
                    90 -> intent.putExtra("startSubPage", ChartTypeEnum.bestRatingPoi.value())
                    91 -> intent.putExtra("startSubPage", ChartTypeEnum.mostPopularPoi.value())
                    92 -> intent.putExtra("startSubPage", ChartTypeEnum.mostBookmarked.value())
                    93 -> intent.putExtra("startSubPage", ChartTypeEnum.bestDessert.value())
                }
            }
            intent.putExtra("regionId", newsFeedFragment.mRegionID)
            intent.putExtra("TEMP_REGION_ID_KEY", newsFeedFragment.mRegionID)
            intent.putExtra("popAd", true)
            intent.putExtra("hideEatWhere", true)
            newsFeedFragment.startActivity(intent)
        }


        /**
         * A non-null tag must be a User, because it is cast without a check. Tapping one's own
         * name does nothing. Any other user opens a profile with an empty source.
         */
        private fun onUserClick(newsFeedFragment: NewsFeedFragment, view: View) {
            if (view.getTag() != null) {
                val user = view.getTag() as User
                if (!UserHelper.isCurrentUser(user.getSsoUserId())) {
                    RNLocalizeModule.openProfile(
                        newsFeedFragment.getActivity(), user.getSsoUserId(),
                        "", null, null, null, null
                    )
                }
            }
        }


        /**
         * Anything other than a PoiModel tag is ignored.
         */
        private fun onPoiClick(newsFeedFragment: NewsFeedFragment, view: View) {
            if (view.getTag() != null && view.getTag() is PoiModel) {
                newsFeedFragment.openSr2WithPoi(view.getTag() as PoiModel)
            }
        }


        /**
         * Voucher-type coupons open voucher detail from the activity. Every other coupon type
         * opens offer detail from the fragment, with newsfeed as the source.
         */
        private fun onCouponClick(newsFeedFragment: NewsFeedFragment, view: View) {
            if (view.getTag() != null && view.getTag() is CouponModel) {
                val couponModel = view.getTag() as CouponModel
                if (couponModel.couponType == OfferTypeEnum.Vouchers.value()) {
                    IntentHelper.openVoucherDetail(
                        newsFeedFragment.getActivity(),
                        couponModel,
                        newsFeedFragment.mRegionID
                    )
                } else {
                    IntentHelper.openOfferDetail(
                        newsFeedFragment, couponModel,
                        newsFeedFragment.mRegionID, "newsfeed"
                    )
                }
            }
        }


        /**
         * Stores the review in pendingReview, which the code-3 branch of onActivityResult extends
         * with new comments. The start index comes from tag1 and defaults to 0. Comments are
         * sorted by ascending commentId before they are passed on. If the sort throws, the error
         * is logged and the list goes on in its current order.
         */
        private fun onReviewCommentsClick(newsFeedFragment: NewsFeedFragment, view: View) {
            if (view.getTag() != null && view.getTag() is ReviewModel) {
                val model = view.getTag() as ReviewModel
                newsFeedFragment.pendingReview = model
                var index = 0
                if (view.getTag(R.id.tag1) != null) {
                    index = view.getTag(R.id.tag1) as Int
                }
                try {
                    model.reviewComments.sortWith { first, second -> first.commentId.compareTo(second.commentId) }
                } catch (e: Exception) {
                    Log.e("Error", e)
                }

                CommentsActivity.start(index, newsFeedFragment, 1, -1, -1,
                    model.reviewId, model.poiId, model.reviewComments)
            }
        }


        /**
         * Needs a ReviewModel under newsfeed_review_reference. Any other value there makes the tap
         * do nothing.
         */
        private fun onReviewActionClick(newsFeedFragment: NewsFeedFragment, view: View) {
            // Every tag slot (like button, like count, card model, card item) is expected to be
            // set whenever the ReviewModel tag is, as NewsfeedReviewInfoItem sets them.
            if (view.getTag(R.id.newsfeed_review_reference) is ReviewModel) {
                // All five targets are copied into fields before the call, because the server
                // callbacks redraw the button and the like line from these fields.
                newsFeedFragment.recommendedReview = view.getTag(R.id.newsfeed_review_reference) as ReviewModel
                newsFeedFragment.thumbnail = view.getTag(R.id.newsfeed_button_like) as ImageView
                newsFeedFragment.countView = view.getTag(R.id.newsfeed_like_count) as TextView
                newsFeedFragment.feedModel = view.getTag(R.id.newsfeed_card_model) as NewsfeedRootModel.NewsFeedModel
                newsFeedFragment.postModel = view.getTag(R.id.newsfeed_cardItem) as NewsFeedPostModel
                // The review's current recommended flag decides the direction: a review not yet
                // recommended is recommended, and otherwise it is unrecommended.
                if (!newsFeedFragment.recommendedReview!!.isRecommended) {
                    newsFeedFragment.recommendReview()
                } else {
                    newsFeedFragment.unrecommendReview()
                }
            }
        }

        private const val NEWSFEED_REQUEST_CODE = 2100

        private const val NEWSFEED_REFRESH_CODE = 2008

        private const val REQUEST_CODE_ACCESS_TOKEN: Int = 2100


        private const val REQUEST_CODE_SETTINGS: Int = 2008


        /**
         * Looks the error page up by NoResultFragment's class name. showConnectionError also uses
         * that name as the tag for ConnectionErrorFragment, so either kind of page is found and
         * removed. The feed then restarts from page one without reset.
         */
        private fun onRetryClicked(fragment: NewsFeedFragment, view: View) {
            if (fragment.isActive) {
                val noResult = fragment.childFragmentManager.findFragmentByTag(NoResultFragment::class.java.getName())
                if (noResult != null) {
                    fragment.childFragmentManager.beginTransaction().remove(noResult).commitAllowingStateLoss()
                }
                fragment.clearItems()
                fragment.loadNewsFeed(false)
            }
        }


        /**
         * Handles taps on POI notice rows (type 53) by view id. header opens the POI,
         * linear_content opens the news detail, iv_photo opens the notice's photos, and other ids
         * do nothing. header and linear_content also need a PoiModel tag. Each route reads the
         * first post item, so an empty item list throws, and the exception is only logged.
         */
        private fun onNewsItemClick(fragment: NewsFeedFragment, model: NewsfeedRootModel.NewsFeedModel, view: View) {
            if (view.id != R.id.header && view.id != R.id.linear_content) {
                if (view.id == R.id.iv_photo) {
                    try {
                        val list: MutableList<PhotoModel> = ArrayList()
                        // A notice without food photos still opens the viewer, with an empty list.
                        val poiNotice = model.newsfeedPostItems[0].poiNotice
                        if (poiNotice.foodNewsPhotos != null) {
                            list.addAll(poiNotice.foodNewsPhotos)
                        }
                        ImageScaleActivity.startFromActivityWithIntent(null, fragment.hashCode(), fragment.activity, view, list,
                                true, false, 0, false, false, model.poi.regionId, false, false)
                    } catch (e: Exception) {
                        Log.e("Error", e)
                    }
                }
            } else if (view.tag is PoiModel) {
                try {
                    val poi = view.tag as PoiModel
                    if (view.id == R.id.header) {
                        fragment.openSr2WithPoi(poi)
                    } else {
                        // The notice becomes the POI's only rmsFoodNews entry, replacing any list
                        // it had, before both go to the detail screen.
                        val poiNotice = model.newsfeedPostItems[0].poiNotice
                        poi.rmsFoodNews = ArrayList()
                        poi.rmsFoodNews.add(poiNotice)
                        val intent = Intent(view.context, NewsDetailActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("params_news_model", poiNotice)
                        bundle.putParcelable("PARAM_POI_MODEL_KEY", poi)
                        intent.putExtras(bundle)
                        fragment.startActivity(intent)
                    }
                } catch (e: Exception) {
                    Log.e("Error", e)
                }
            }
        }

        /**
         * Runs 1500 ms after the already-shortlisted dialog opens. It skips the dismiss when the
         * activity is finishing or the user has already closed the dialog.
         */
        private fun dismissDialogIfShowing(activity: FragmentActivity, dialog: Dialog) {
            if (!activity.isFinishing && dialog.isShowing) {
                dialog.dismiss()
            }
        }


        /**
         * Runs when the user taps Yes in the replace dialog. Unlike the direct add in
         * addPoiToShortlist, it passes the activity's screenview view, so that view must exist in
         * the host layout as an ImageView.
         */
        private fun replaceShortlistEntry(
            activity: FragmentActivity,
            poi: PoiModel,
            sr2Intent: Intent,
            mealInviationIntent: Intent
        ) {
            ShortlistManager.getInstance().addPoi(
                activity,
                poi,
                activity.findViewById<View>(R.id.screenview) as ImageView,
                sr2Intent,
                mealInviationIntent
            )
        }

        /**
         * JvmOverloads gives Java callers a one-argument form with landmarkId -1, which
         * fillRequestParams treats as no landmark. The keys match EXTRA_CHANNEL_ID and
         * EXTRA_LANDMARK_ID.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            channelId: Int,
            landmarkId: Int = -1
        ): NewsFeedFragment {
            val b = Bundle()
            b.putInt("EXTRA_CHANNEL_ID", channelId)
            b.putInt("EXTRA_LANDMARK_ID", landmarkId)
            return NewsFeedFragment().apply {
                arguments = b
            }
        }
    }
    /**
     * Read from the arguments in initView. channelId sets the channel request key, the tracked
     * screen name and, through feedTab, the empty-page variant and the analytics type.
     */
    private var channelId = 0
    private var landmarkId = 0
    /**
     * Created in initRecyclerView and open so subclasses can supply their own. Most calls use ?.
     * and are skipped until it exists.
     */
    open var adapter: NewsFeedAdapter? = null
    private var pageIndex = 0
    private var isLoading = true
    private var hasLoadedFeed = false
    private var offlineResourceListener: NewsFeedInboxViewItem.NewsFeedInboxOnClickListener? = null
    private var loginPrompt: String? = null
    private var itemDecoration: SpacingItemDecoration? = null
    private var autoPlayManager: AutoPlayManager? = null
    private val params = HashMap<String, String>()

    /**
     * Order matters. The adapter has to exist before refreshAccessToken, which returns early
     * without one. lookAheadTest builds the article, inbox and upload listeners before any page
     * becomes rows. Argument keys that are absent read as 0 through getInt.
     */
    override fun initView() {
        if (getActivity() == null) {
            return
        }
        if (getArguments() != null) {
            channelId = getArguments()?.getInt("EXTRA_CHANNEL_ID") ?: return
            landmarkId = getArguments()?.getInt("EXTRA_LANDMARK_ID") ?: return
            feedTab = channelId
        }
        initSwipeRefreshLayout()
        initRecyclerView(getActivity() as Activity)
        addScrollListener()
        lookAheadTest()
        refreshAccessToken()
    }

    /**
     * Auto-play pauses with the fragment and resumes with it. Each call is skipped while
     * autoPlayManager is null.
     */
    override fun onPause() {
        super.onPause()
        if (this.autoPlayManager != null) {
            autoPlayManager!!.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (this.autoPlayManager != null) {
            autoPlayManager!!.resume()
        }
    }

    /**
     * Pauses or resumes auto-play with tab visibility before the hint reaches the superclass.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            if (this.autoPlayManager != null) {
                autoPlayManager!!.resume()
            }
        } else if (this.autoPlayManager != null) {
            autoPlayManager!!.pause()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Acts only when position 0 holds the find-friends row and both a Facebook access token and a
     * current profile exist. It passes the profile id and token to that row and redraws only
     * position 0.
     */
    fun updateNewsFeedFindFriendsViewItem() {
        if (adapter != null && (adapter?.itemCount ?: 0) > 0) {
            if (adapter!!.get(0) is NewsFeedFindFriendsViewItem) {
                val findAccessTokenFromDB = AccessToken.getCurrentAccessToken()
                if (findAccessTokenFromDB?.token != null && Profile.getCurrentProfile() != null) {
                    val token = findAccessTokenFromDB.token
                    val profileId = Profile.getCurrentProfile()?.id
                    val item = adapter?.get(0) as? NewsFeedFindFriendsViewItem
                    item?.updateFBData(profileId, token)
                    adapter?.notifyItemChanged(0)
                }
            }
        }
    }

    /**
     * Ignored while a request is running, or after a page returned no results and hid load-more.
     * The next page uses the lastId left by putLastPostId and the lastPosition recomputed by
     * fillRequestParams.
     */
    open fun onLoadMore() {
        if (!needsReload && adapter?.isShowLoadMore() == true) {
            if (autoPlayManager != null) {
                autoPlayManager!!.pause()
            }
            loadNewsFeed(false)
        }
    }

    fun resumeAutoPlay() {
        if (this.autoPlayManager != null) {
            autoPlayManager!!.resume()
        }
    }

    fun pauseAutoPlay() {
        if (this.autoPlayManager != null) {
            autoPlayManager!!.pause()
        }
    }

    /**
     * Open so subclasses can change what the load-more footer triggers. By default it calls
     * onLoadMore.
     */
    open fun createLoadMoreListener(): NorviTixRecyclerViewLoadMoreItem.OnLoadingListener {
        return NorviTixRecyclerViewLoadMoreItem.OnLoadingListener { onLoadMoreRequested(this) }
    }

    /**
     * setupSwipeRefreshLayout gets true everywhere except inside MmsActivity. The refresh listener
     * comes from the overridable createRefreshHandler.
     */
    private fun initSwipeRefreshLayout() {
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)
        setupSwipeRefreshLayout(swipeRefreshLayout, getActivity() !is MmsActivity, false)
        swipeRefreshLayout?.setOnRefreshListener(createRefreshHandler())
    }

    /** What a pull on the list runs; SocialFragment supplies its own. */
    open fun createRefreshHandler(): SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener { refresh() }

    /**
     * Public entry for a refresh. It goes through the same needsReload guard as the swipe gesture.
     */
    fun refresh() = onSwipeRefresh(this)

    /**
     * Starts the adapter with its view stub shown and load-more hidden, so the footer appears only
     * after a page with results. Stable ids are off. The spacing decoration exists only when a
     * context exists, and the !! below requires one.
     */
    private fun initRecyclerView(activity: Activity) {
        recyclerView = rootView.findViewById(R.id.recycler_view)
        val round = NewsFeedAdapter(2)
        round.setHasStableIds(false)
        adapter = round
        adapter?.showViewStub()
        adapter?.setShowLoadMore(false)
        recyclerView?.setAdapter(adapter)
        // The list is not reversed.
        recyclerView?.setLayoutManager(LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false))
        val context = getContext()
        itemDecoration = if (context != null) SpacingItemDecoration(
            0,
            6,
            0,
            0,
            true,
            context
        ) else null
        recyclerView?.addItemDecoration(itemDecoration!!)
        // The footer item calls back through createLoadMoreListener, so subclasses control what it
        // triggers.
        adapter?.setLoadingViewItem(NorviTixRecyclerViewLoadMoreItem(createLoadMoreListener()))
    }

    /**
     * Tracks the channel's screen name with the page position appended, so channel 3 at position 2
     * sends the following tag followed by 2. Channel 4 also puts landmarkId between the two MMS
     * tags. Position 0 is never tracked, and a channel outside 1 to 4 sends only the number.
     */
    private fun trackScreenView(position: Int) {
        if (position > 0) {
            var trackingViewName = ""
            when (channelId) {
                1 -> {
                    trackingViewName = GAScreenNameEnum.NEWSFEEDSR1.getGaTagName()
                }
                3 -> {
                    trackingViewName = GAScreenNameEnum.NEWSFEEDFOLLOWING.getGaTagName()
                }
                4 -> {
                    trackingViewName =
                        GAScreenNameEnum.MMS.getGaTagName() + landmarkId + GAScreenNameEnum.MMSNEWSFEED.getGaTagName()
                }
                2 -> {
                    trackingViewName = GAScreenNameEnum.NEWSFEEDARTICLE.getGaTagName()
                }
            }
            AnalyticsTracker.getInstance()
                .trackScreen(getContext(), trackingViewName + position)
        }
    }

    private var headerView: View? = null
    private var pageNumber = 0
    private var visibilityChecked = false
    private var activeItem: NewsFeedAdapter.VisibilityListener? = null
    /**
     * Copy of channelId, set in initView. It picks the analytics type label and decides whether an
     * empty Followings page offers find friends.
     */
    private var feedTab = 0
    private var currentPoiModel: SpacingItemDecoration? = null
    private val extraParams = HashMap<String, String>()
    /**
     * Set by loadNewsFeed and cleared when the response or failure handler runs, and refresh and
     * load-more do nothing while it is set. It starts true, so those gestures are ignored until
     * the first response arrives.
     */
    private var needsReload = true
    /**
     * Region sent with each request. loadNewsFeed copies mRegionID into it, starting from -1.
     */
    private var initialRegionId: Int = -1

    /**
     * Type label: tab 1 gives SR1, 2 Articles, 3 Followings, and any other tab an empty label.
     */
    private fun trackNewsFeedGa() {
        val appendFeedType = when (feedTab) {
            1 -> "SR1"
            2 -> "Articles"
            3 -> "Followings"
            else -> ""
        }
        AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.NewsFeed.getGaTagName(), GAActionNameEnum.NEWSFEEDGETLIST.getGaTagName(), "CityID:$mRegionID; Type:$appendFeedType")
    }

    /**
     * When isTab is true, only the screen view is tracked, at the current position. Otherwise the
     * page counter, position and every request key are cleared and a fresh load runs with reset.
     * geo, channel and landmark are then added again by fillRequestParams. The list analytics
     * event is sent in both cases.
     */
    override fun onVisibilityChanged(isTab: Boolean) {
        if (isTab) {
            trackScreenView(lastPosition)
        } else {
            pageNumber = 0
            extraParams.clear()
            lastPosition = 0
            loadNewsFeed(true)
        }
        trackNewsFeedGa()
    }

    /**
     * Scrolls to the top and zeroes the scroll total, so the back-to-top threshold is measured
     * from the top again.
     */
    override fun execute() {
        if (recyclerView != null) {
            recyclerView?.scrollToPosition(0)
            pendingCount = 0
        }
    }

    /**
     * Dragging drops everything queued on handler, including the auto-play task. Reaching idle
     * posts the task again after 5000 ms, so playback waits for five seconds without scrolling.
     */
    private fun addScrollListener() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> handler.removeCallbacksAndMessages(null)
                    RecyclerView.SCROLL_STATE_IDLE -> handler.postDelayed(delayedTask, 5000)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only net downward distance counts. An upward scroll subtracts, and the total is
                // held at 0 or above.
                pendingCount += dy
                if (pendingCount < 0) {
                    pendingCount = 0
                }
                val parent = parentFragment
                if (parent is NewsFeedPagerListener) {
                    val savePosition = pendingCount
                    // Scrolling further than 2.5 times this distance offers a quick way back to the top
                    val quickThreshold = CommonUtils.getScreenHeight(context) * 2.5
                    // Example: on a 2000 px tall screen the threshold is 5000 px, so back-to-top
                    // is offered once the net scroll passes 5000.
                    val needQuickBacked = savePosition > quickThreshold
                    parent.onFeedScrolled(savePosition, dy)
                    parent.showBackToTop(needQuickBacked)
                }
                // Called on every scroll event. updateVisibleItems throttles itself.
                updateVisibleItems(recyclerView)
            }
        })
    }

    /**
     * Picks one row that reacts to visibility, the first from the top whose inner recycler_view is
     * more than 50% on screen. Rows scanned before it that fall short are deactivated, the chosen
     * row is activated only if it changed, and every visible row after it is deactivated. The flag
     * blocks further calls until a coroutine clears it 100 ms later.
     */
    private fun updateVisibleItems(rv: RecyclerView?) {
        if (visibilityChecked) return
        visibilityChecked = true

        if (rv != null) {
            val layoutManager = rv.layoutManager as LinearLayoutManager
            val startIdx = layoutManager.findFirstVisibleItemPosition()
            val endIdx = layoutManager.findLastVisibleItemPosition()
            val rvRect = Rect()
            val vRect = Rect()
            rv.getGlobalVisibleRect(rvRect)
            var mostVisibleIdx = -1
            if (startIdx >= 0 && endIdx >= 0) {
                loop@ for (i in startIdx..endIdx) {
                    if (adapter?.get(i) is NewsFeedAdapter.VisibilityListener) {
                        val item = adapter?.get(i) as NewsFeedAdapter.VisibilityListener
                        val holder = layoutManager.findViewByPosition(i) ?: continue
                        val subView = holder.findViewById<View>(R.id.recycler_view)
                        if (subView == null || subView.height <= 0 || !subView.getGlobalVisibleRect(vRect)) {
                            continue
                        }
                        // Measures the part of the inner list that is on screen, using its clipped
                        // global rect against the outer list's edge. Example: outer bottom 1000,
                        // inner top 700, clipped at the bottom, height 500 gives (1000-700)/500 =
                        // 60%, which activates the row. A row clipped at the top uses its bottom
                        // minus the outer top.
                        val visRatio =
                            if (vRect.bottom >= rvRect.bottom) (rvRect.bottom - vRect.top).toFloat() / subView.height
                            else (vRect.bottom - rvRect.top).toFloat() / subView.height
                        // Capped at 1, so a fully visible row counts as 100%.
                        val visPercent = (visRatio.coerceAtMost(1f) * 100).roundToInt()
                        if (visPercent > 50) {
                            mostVisibleIdx = i
                            if (activeItem !== item) {
                                activeItem?.deactivateItem()
                                activeItem = item
                                item.setActiveItem()
                            }
                            break@loop
                        } else {
                            item.deactivateItem()
                        }
                    }
                }
            }
            // When no row passed 50%, this pass is skipped. Rows scanned above were already
            // deactivated one by one, but activeItem keeps its old value.
            if (mostVisibleIdx >= 0) {
                for (i in (mostVisibleIdx + 1)..endIdx) {
                    if (adapter?.get(i) is NewsFeedAdapter.VisibilityListener) {
                        val item = adapter?.get(i) as NewsFeedAdapter.VisibilityListener
                        item.deactivateItem()
                    }
                }
            }
            // lifecycleScope ties the delayed reset to the fragment's lifecycle.
            lifecycleScope.launch {
                delay(100)
                visibilityChecked = false
            }
        }
    }

    /**
     * Each call counts as a new page for screen tracking, marks a request as running, removes any
     * empty page and shows the spinner. With GPS available, GpsOpener runs through the current
     * AppCompatActivity. A granted location adds geo, and a refused permission sends the request
     * without adding it. Without GPS, or without an activity, the request goes out at once.
     * fillRequestParams(false) adds no geo, but one set earlier stays unless onVisibilityChanged
     * cleared the keys.
     */
    internal fun loadNewsFeed(reset: Boolean) {
        // The region is taken again whenever it differs from the last one, so a region change
        // is requested with the new region.
        if (initialRegionId != mRegionID) {
            initialRegionId = mRegionID
        }
        // Incremented before tracking, so the first load after a reset is tracked as position 1.
        lastPosition++
        trackScreenView(lastPosition)
        needsReload = true
        removeEmptyPage()
        swipeRefreshLayout?.setRefreshing(true)
        val islocationEnabled =
            GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext())
                .isGpsAvailable()
        if (islocationEnabled) {
            // The application's current activity is used when it is an AppCompatActivity.
            // Otherwise the fragment's own host activity is used.
            val currentActivity: AppCompatActivity? =
                if ((NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getCurrentActivity() is AppCompatActivity) {
                    (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getCurrentActivity() as AppCompatActivity
                } else {
                    getNorviTixSuperActivity() as AppCompatActivity?
                }
            // gpsLoader.load是正常載入位置的地方
            if (currentActivity != null) {
                GpsOpener.fetchGps(
                    currentActivity,
                    object : GpsPermissionCallback {
                        override fun onGpsAndPermissionSuccess(loc: NorviTixLocation?) {
                            fillRequestParams(true)
                            fetchNewsFeed(reset)
                        }

                        override fun onPermissionRequestFailed() {
                            fillRequestParams(false)
                            fetchNewsFeed(reset)
                        }
                    })
            } else {
                fillRequestParams(false)
                fetchNewsFeed(reset)
            }
        } else {
            fillRequestParams(false)
            fetchNewsFeed(reset)
        }
    }

    /**
     * Both handlers return at once when the fragment is no longer active, and needsReload then
     * stays set. The spinner stops 50 ms later through a posted runnable rather than immediately.
     */
    private fun fetchNewsFeed(reset: Boolean) {
        HomeManager.getInstance().getNewsFeed(initialRegionId, extraParams, object : IResponseHandler<NewsfeedRootModel> {
            override fun onFailure(statusCode: Int, headers: Int, throwable: Exception?, response: NewsfeedRootModel?) {
                handleFailure(statusCode, headers, throwable, response)
            }

            override fun onSuccess(statusCode: Int, headers: Int, rawResponse: ByteArray?, response: NewsfeedRootModel?) {
                handleResponse(statusCode, headers, rawResponse, response)
            }

            fun handleResponse(statusCode: Int, headers: Int, rawResponse: ByteArray?, response: NewsfeedRootModel?) {
                if (!this@NewsFeedFragment.isActive()) {
                    return
                }
                // A null or empty result list ends paging: load-more is hidden. An empty page is
                // shown only when the adapter holds no rows, and on Followings it is a variant
                // whose action opens find friends. The reset flag is not applied in this branch,
                // so an empty response to a reset leaves the old rows in place.
                if (response?.results == null || response.results.size <= 0) {
                    adapter?.setShowLoadMore(false)
                    needsReload = false
                    swipeRefreshLayout?.postDelayed(Runnable {
                        swipeRefreshLayout!!.setRefreshing(false)
                    }, 50)
                    val showNoFollowing = feedTab ==
                            HomeNewsFeedPagerFragment.NewsFeedChannel.Followings.value() && adapter?.getDataCount() == 0
                    if (showNoFollowing) {
                        showNoResult(NoResultType.NEWSFEED_NO_FOLLOWING_NEWS_TYPE) {
                            IntentHelper.openFindFriends(this@NewsFeedFragment.activity)
                        }
                    } else if (adapter!!.getDataCount() == 0) {
                        showNoResult(NoResultType.NEWSFEED_NO_NEWS_TYPE, null)
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    swipeRefreshLayout!!.postDelayed(Runnable {
                        swipeRefreshLayout!!.setRefreshing(false)
                    }, 50)
                    trackNewsFeedGa()
                    // With reset, the old rows are dropped only once the new page has arrived, so
                    // the list is not blank while the request is running. clearItems also removes
                    // lastId and lastPosition, which this request has already used.
                    if (reset) {
                        adapter?.clearAll()
                        clearItems()
                    }
                    // A page with rows turns load-more back on. onNewsfeedLoaded then stores the
                    // lastId for the next page.
                    if (response.results.size >= 1) {
                        addNewsFeedItems(response)
                        adapter?.setShowLoadMore(true)
                    } else {
                        adapter?.setShowLoadMore(false)
                    }
                    onNewsfeedLoaded(response)
                }
                needsReload = false
            }

            // When rows are already shown, a snackbar reports the status and the retry footer is
            // enabled. When the list is empty, a full connection-error page with a retry button is
            // shown instead.
            fun handleFailure(statusCode: Int, headers: Int, throwable: Exception?, errorResponse: NewsfeedRootModel?) {
                if (!this@NewsFeedFragment.isActive()) {
                    return
                }
                swipeRefreshLayout?.postDelayed(Runnable {
                    swipeRefreshLayout?.setRefreshing(false)
                }, 50)
                trackNewsFeedGa()
                val adapter = adapter
                if (adapter != null && adapter.getDataCount() > 0) {
                    showErrorMessage(statusCode)
                    adapter?.setShowRetry(true)
                } else {
                    showConnectionError(statusCode)
                }
                adapter?.notifyDataSetChanged()
                needsReload = false
            }
        }, null)
    }

    /**
     * Number of boosted-POI rows (type 101) added since the last clear. fillRequestParams
     * subtracts it from the row count sent as lastPosition.
     */
    private var poiItemCount: Int = 0

    /**
     * These aliases are what addNewsFeedItems passes to row constructors. Each one returns a
     * listener built above, so onContentClick is the post like handler and onMainClick is the
     * share handler.
     */
    private val onMainClick: View.OnClickListener get() = shareListener

    private val onSecondaryClick: View.OnClickListener get() = newsFeedListener

    private val onReviewClick: View.OnClickListener get() = reviewDetailListener

    private val onPhotoClick: View.OnClickListener get() = reviewCommentsListener

    private val onContentClick: View.OnClickListener get() = likeListener

    private val onActionClick: View.OnClickListener get() = menuListener

    private val onTagClick: View.OnClickListener get() = reviewActionListener

    /**
     * Gets the post id of each added row, and the POI id of each boosted row, and is handed to
     * every row through setIMPHelper. clearItems does not empty it.
     */
    private val idTracker = ImpHelper()

    private var keyframeListener: NewsFeedArticleViewItem.NewsFeedArticleOnClickListener? = null

    private var channel: Int = 0


    private var offlineListener: NewsFeedInboxViewItem.NewsFeedInboxOnClickListener? = null

    private var shouldRefreshToken: Boolean = true

    private var pendingFunc: NewsFeedPostFbViewItem? = null
    /**
     * Adds request keys to extraParams and never removes any. geo is added as lat,lng only when
     * clearGeo is true and a best location exists. lastPosition is added only when rows exist,
     * landmarkId unless it is -1, and channel always. Nothing is added when the fragment has no
     * activity.
     */
    private fun fillRequestParams(clearGeo: Boolean) {
        activity?.let {
            if (clearGeo) {
                val geoStr = GoogleGpsManager.getInstance(it.applicationContext).getBestLocation()
                geoStr?.let {
                    extraParams["geo"] = it.latitude.toString() + "," + it.longitude
                }
            }
            if ((this.adapter?.getDataCount() ?: 0) > 0) {
                // lastPosition counts posts only and leaves boosted POI rows out. Example: 25 data
                // rows including 3 boosted POIs sends 22.
                extraParams["lastPosition"] = ((this.adapter?.getDataCount() ?: 0) - this.poiItemCount).toString()
            }
            if (landmarkId != -1) {
                extraParams["landmarkId"] = landmarkId.toString()
            }
            extraParams["channel"] = channelId.toString()
        }
    }

    /** Called after a page with results is shown; SocialFragment adds its follow suggestion here. */
    open fun onNewsfeedLoaded(model: NewsfeedRootModel) = putLastPostId(model)

    /**
     * Scans the results from the end for the last positive post id and sends it as lastId on the
     * next request. Example: ids 10, 9, 0 give lastId 9. When no id is positive, the previous
     * lastId stays.
     */
    private fun putLastPostId(rootModel: NewsfeedRootModel) {
        for (i in rootModel.results.size - 1 downTo 0) {
            if (rootModel.results[i].newsfeedPostId > 0L) {
                extraParams.put("lastId", rootModel.results[i].newsfeedPostId.toString())
                break
            }
        }
    }

    private fun resetAdapter() {
        adapter?.clearAll()
    }

    /**
     * -1 reads as no network and 504 as a timeout. Any other code is put into the generic API
     * error text. Codes -1 and 9999 take the no-network icon, and all others the error icon.
     */
    private fun showErrorMessage(errorCode: Int) {
        var errorMessage: String? = null
        when (errorCode) {
            -1 -> errorMessage = getString(R.string.empty_network_unavailable_message)
            504 -> errorMessage = getString(R.string.alert_request_timeout)
            else -> {
                errorMessage = getString(R.string.empty_api_error_message, errorCode)
            }
        }

        val errorResId = if (errorCode == -1 || errorCode == 9999) R.drawable.no_network_toast_icon else R.drawable.common_toast_error

        SnackbarBuilder.showMessage(rootView, errorMessage, errorResId)
    }

    /**
     * Adds the empty page over newsfeed_container under NoResultFragment's class name, the tag
     * onRetryClicked searches for.
     */
    private fun showNoResult(type: NoResultType, listener: View.OnClickListener?) {
        val noResultFragment = NoResultFragment.newInstanceWithListener(0, type, listener)
        childFragmentManager.beginTransaction()
                .add(R.id.newsfeed_container, noResultFragment, NoResultFragment::class.java.getName())
                .commitAllowingStateLoss()
    }

    /**
     * A NewsFeedPagerListener parent is told the current guest state, and the spinner stops at
     * once. The error page is added under NoResultFragment's class name so that onRetryClicked can
     * find it.
     */
    private fun showConnectionError(errorCode: Int) {
        val parent = parentFragment
        if (parent is NewsFeedPagerListener) {
            swipeRefreshLayout?.setRefreshing(false)
            parent.updateLoginState(AuthStore.getIsGuest())
        }
        val connErrorFragment = ConnectionErrorFragment.newInstance(0, errorCode, getString(R.string.alert_retry))
        connErrorFragment.setOnRetryClickListener { view: View -> onRetryClicked(this, view) }
        childFragmentManager.beginTransaction()
                .add(R.id.newsfeed_container, connErrorFragment, NoResultFragment::class.java.getName())
                .commitAllowingStateLoss()
    }

    /**
     * Maps result types to row classes: 50/20 upload photo, 30 POI post, 11 review, 40/51 offer,
     * 70 article, 80 inbox, 100 Facebook post, 52 POI info change, 90 to 93 chart, 101 boosted
     * POI, 53 POI notice. Types 54 and 55, any unlisted type and null entries add nothing.
     * notifyDataSetChanged runs once after the whole page.
     */
    fun addNewsFeedItems(rootModel: NewsfeedRootModel) {
        for (feedModel in rootModel.results) {
            feedModel?.let { news ->
                when (news.type) {
                    50, 20 -> {
                        // Every row except a boosted POI records its post id in idTracker.
                        val recursive = NewsFeedUploadPhotoViewItem(this@NewsFeedFragment, news, downloadListener)
                        recursive.setIMPHelper(idTracker)
                        this@NewsFeedFragment.idTracker.postIds.add(news.newsfeedPostId)
                        adapter?.add(recursive)
                    }
                    30 -> {
                        val cacheTextLayout = NewsFeedPostPoiViewItem(this@NewsFeedFragment, news, commentListener, onContentClick, onMainClick, mealInvitationListener, onActionClick)
                        cacheTextLayout.setIMPHelper(idTracker)
                        idTracker.postIds.add(news.newsfeedPostId)
                        adapter?.add(cacheTextLayout)
                    }
                    11 -> {
                        // A review card needs a non-null first post item that carries a review.
                        // Otherwise the result is dropped without a row.
                        if (news.newsfeedPostItems != null && !news.newsfeedPostItems.isEmpty() && news.newsfeedPostItems[0] != null && news.newsfeedPostItems[0].review != null) {
                            val cozyReseting = NewsfeedReviewInfoItem(this@NewsFeedFragment, news, commentListener, onActionClick, onReviewClick, onPhotoClick, onTagClick, onMainClick)
                            cozyReseting.setIMPHelper(idTracker)
                            idTracker.postIds.add(news.newsfeedPostId)
                            adapter?.add(cozyReseting)
                        }
                    }
                    40, 51 -> {
                        val comment7DataWrapper = NewsfeedOfferInfoItem(this@NewsFeedFragment, news, onHeaderClick, onContentClick, onMainClick, commentListener, onActionClick)
                        comment7DataWrapper.setIMPHelper(idTracker)
                        this.idTracker.postIds.add(news.newsfeedPostId)
                        adapter?.add(comment7DataWrapper)
                    }
                    70 -> {
                        // postListener and offlineListener come from lookAheadTest, so initView
                        // must have run before any page is added.
                        val setIntegralScaleRunnable = NewsFeedArticleViewItem(this@NewsFeedFragment, news, postListener)
                        setIntegralScaleRunnable.setIMPHelper(idTracker)
                        idTracker.postIds.add(news.newsfeedPostId)
                        adapter?.add(setIntegralScaleRunnable)
                    }
                    80 -> {
                        val offlineRes = NewsFeedInboxViewItem(this@NewsFeedFragment, news, offlineListener)
                        offlineRes.setIMPHelper(idTracker)
                        idTracker.postIds.add(news.newsfeedPostId)
                        adapter?.add(offlineRes)
                    }
                    54, 55 -> {
                    }
                    100 -> {
                        val funcWrapper = NewsFeedPostFbViewItem(this@NewsFeedFragment, news, onContentClick, onMainClick)
                        funcWrapper.setIMPHelper(idTracker)
                        idTracker.postIds.add(news.newsfeedPostId)
                        adapter?.add(funcWrapper)
                    }
                    52 -> {
                        val downWarn2 = NewsFeedPoiInfoChangeItem(news, onActionClick)
                        downWarn2.setIMPHelper(idTracker)
                        idTracker.postIds.add(news.newsfeedPostId)
                        adapter?.add(downWarn2)
                    }
                    90, 91, 92, 93 -> {
                        val infoView = NewsfeedChartInfoItem(this@NewsFeedFragment, news, onActionClick, onContentClick, onMainClick, onSecondaryClick)
                        infoView.setIMPHelper(idTracker)
                        idTracker.postIds.add(news.newsfeedPostId)
                        adapter?.add(infoView)
                    }
                    101 -> {
                        // A boosted POI records the POI id rather than the post id, and adds one
                        // to poiItemCount. If the first item or its POI is missing, the error is
                        // logged and the row is still added.
                        val favItemDataWrapper = NewsFeedBoostPoiItem(this@NewsFeedFragment, news, onMainClick, onActionClick)
                        favItemDataWrapper.setIMPHelper(idTracker)
                        try {
                            idTracker.poiIds.add(news.newsfeedPostItems[0].poi.poiId)
                        } catch (e: Exception) {
                            Log.e("Error", e)
                        }
                        adapter?.add(favItemDataWrapper)
                        poiItemCount += 1
                    }
                    53 -> {
                        // Notice rows get a listener of their own that captures the result, so
                        // onNewsItemClick knows which notice was tapped.
                        val onClick = View.OnClickListener { v ->
                            onNewsItemClick(this@NewsFeedFragment, news, v)
                        }
                        val wrapper = NewsFeedPoiNoticeItem(news, this@NewsFeedFragment, onClick, onContentClick, onActionClick)
                        wrapper.setIMPHelper(idTracker)
                        idTracker.postIds.add(news.newsfeedPostId)
                        adapter?.add(wrapper)
                    }
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The row count is read before clearing, so the removal notice covers the old range. lastId
     * and lastPosition are dropped so the next request starts from the top, while geo, channel and
     * landmark stay. Load-more stays hidden until a page with results turns it back on.
     */
    private fun clearItems() {
        val itemCount = adapter?.getDisplayList()?.size ?: 0
        adapter?.setShowLoadMore(false)
        adapter?.clearAll()
        adapter?.notifyItemRangeRemoved(0, itemCount)
        adapter?.removeViewStub()
        pendingFunc?.releaseItem()
        pendingFunc = null
        pendingCount = 0
        poiItemCount = 0
        extraParams.remove("lastId")
        extraParams.remove("lastPosition")
    }

    /**
     * Skipped for guests, before the adapter exists, or when shouldRefreshToken is false. Without
     * a Facebook token the header row is reset at once. Otherwise the token is refreshed. Success
     * with a current profile passes the profile id and new token to the header, and failure passes
     * nulls. A refresh with no current profile changes nothing.
     */
    private fun refreshAccessToken() {
        if (AuthStore.getIsGuest() || adapter == null || !shouldRefreshToken) {
            return
        }
        val token = AccessToken.getCurrentAccessToken()
        if (token?.token == null) {
            refreshHeaderItems(null, null)
            return
        }
        AccessToken.refreshCurrentAccessTokenAsync(object : AccessToken.AccessTokenRefreshCallback {
            override fun OnTokenRefreshed(accessToken: AccessToken?) {
                if (accessToken?.token == null) {
                    refreshHeaderItems(null, null)
                    return
                }
                if (Profile.getCurrentProfile() != null) {
                    refreshHeaderItems(Profile.getCurrentProfile()?.id, accessToken.token)
                }
            }

            override fun OnTokenRefreshFailed(exception: FacebookException?) {
                refreshHeaderItems(null, null)
            }
        })
    }
    private var headerAdapter: NewsFeedHeaderAdapter? = null
    private val addFriendClickListener = View.OnClickListener { onAddFriendClicked() }

    /**
     * Replaces whatever sits at adapter position 0 with a new find-friends row and redraws the
     * whole list. The two strings are the profile id and token from refreshAccessToken, or nulls.
     */
    private fun refreshHeaderItems(friendText: String?, friendListEmptyTitle: String?) {
        adapter?.update(
            0,
            NewsFeedFindFriendsViewItem(
                mRegionID,
                friendText,
                friendListEmptyTitle,
                View.OnClickListener { onAddFriendClicked() }
            )
        )
        headerAdapter?.setItemState(0, NewsFeedHeaderAdapter.ItemState(0))
        headerAdapter?.setItemState(1, NewsFeedHeaderAdapter.ItemState(0))
        adapter?.notifyDataSetChanged()
    }

    /**
     * Guests get no action here.
     */
    private fun onAddFriendClicked() {
        if (!AuthStore.getIsGuest()) {
            AnalyticsTracker.getInstance().trackEvent(
                activity,
                GAActionGroupEnum.UserRelated.gaTagName,
                GAActionNameEnum.USERADDFRIEND.gaTagName,
                "CityID:" + mRegionID + ";Sr:NewsfeedViewFrd"
            )

            IntentHelper.openFindFriends(
                activity
            )
        }
    }

    /**
     * After the analytics event there are three outcomes. If this POI is already shortlisted, a
     * titleless dialog says so and closes itself after 1500 ms. If another POI is shortlisted, a
     * dialog asks to replace it, and only Yes calls replaceShortlistEntry. Otherwise the POI is
     * added directly. On Android 6 or later the overlay permission is checked first, and if it is
     * missing the settings screen opens and nothing is added.
     */
    private fun addPoiToShortlist(poi: PoiModel) {
        activity?.apply {
            AnalyticsTracker.getInstance().trackEvent(
                this,
                GAActionGroupEnum.SR2related.gaTagName,
                GAActionNameEnum.POISHORTLIST.gaTagName,
                "POIID:" + poi.poiId + "; CityID:" + mRegionID
            )

            // the shortlist needs the overlay permission, ask for it first
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                this@NewsFeedFragment.startActivityForResult(intent, 5455) // the overlay request code Sr2Fragment handles
                return
            }

            // setup sr2 intent
            val sr2Intent = Intent(applicationContext, Sr2Activity::class.java)
            val mealInviationIntent = Intent(applicationContext, MealInvitationActivity::class.java)

            // shortlist is used in the same restaurant
            if (ShortlistManager.getInstance().containsPoi(poi.poiId)) {
                val dialog = Dialog(this)
                val dialogView = layoutInflater.inflate(R.layout.dialog_shortlist_already_exist_view, null)
                val src = dialogView.findViewById<View>(R.id.content) as TextView
                src.text = getString(R.string.shortlist_restaurant_already_added)
                dialog.setCancelable(true)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(dialogView)
                dialog.show()
                dialogView.postDelayed({ dismissDialogIfShowing(this, dialog) }, 1500L)
                return
            }

            // shortlist is used by another restaurant
            val poiTemp = ShortlistManager.getInstance().getFirstPoi()

            if (poiTemp != null) {
                try {
                    val builder = AlertDialog.Builder(this)
                    builder
                        .setTitle(
                            String.format(
                                getString(R.string.shortlist_restaurant_will_be_replaced),
                                poiTemp.name,
                                if (poiTemp.district != null) poiTemp.district.name
                                else getString(R.string.restaurant_info_virtual_poi)
                            )
                        )
                        .setPositiveButton(getString(R.string.yes)) { _, _ -> replaceShortlistEntry(this, poi, sr2Intent, mealInviationIntent) }
                        .setNegativeButton(getString(R.string.cancel), null)
                        .create()
                    // The divider and title are looked up by framework id name, and ?. skips the
                    // styling when a view is not found.
                    val alertDialog = builder.show()
                    alertDialog.findViewById<View>(
                        alertDialog.context.resources.getIdentifier(
                            "android:id/titleDivider", null, null
                        )
                    )?.setBackgroundColor(this@NewsFeedFragment.resources.getColor(R.color.or))
                    alertDialog.findViewById<TextView>(
                        alertDialog.context.resources.getIdentifier(
                            "android:id/alertTitle", null, null
                        )
                    )?.setTextAppearance(this, R.style.DGY28N)
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(this@NewsFeedFragment.resources.getColor(R.color.dgy))
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(this@NewsFeedFragment.resources.getColor(R.color.or))
                } catch (ex: Exception) {
                    Log.e("Error", ex)
                }
                return
            }

            // The direct add passes no view, unlike replaceShortlistEntry.
            ShortlistManager.getInstance().addPoi(
                this,
                poi,
                null,
                sr2Intent,
                mealInviationIntent
            )
        }
    }

    /**
     * Boosted POIs add their boost id to the analytics label, giving for example Sr:Newsfeed;
     * Type:Boost; BoostID:7. The region travels as TEMP_REGION_ID_KEY beside the arguments built
     * by Sr2Activity.buildArguments. The fragment must be attached, because activity is cast to
     * Context.
     */
    private fun openSr2WithPoi(poi: PoiModel) {
        var paramData = "Sr:Newsfeed"

        if (poi.isBoosted) {
            paramData += "; Type:Boost; BoostID:" + poi.boostId
        }

        AnalyticsTracker.getInstance().trackEvent(
            activity,
            GAActionGroupEnum.SR2source.gaTagName,
            GAActionNameEnum.NEWSFEEDGETPOI.gaTagName,
            "CityID:" + mRegionID + "; POIID:" + poi.poiId + "; " + paramData
        )

        val intent = Intent(activity as Context, Sr2Activity::class.java)
        intent.putExtra("TEMP_REGION_ID_KEY", mRegionID)
        val bundle = Sr2Activity.buildArguments(poi)
        intent.putExtra("GASource", "Newsfeed")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private var regionId = 0
    private var postListener: NewsFeedArticleViewItem.NewsFeedArticleOnClickListener? = null


    /**
     * Builds the listeners for article (type 70), inbox (type 80) and upload-photo (types 50 and
     * 20) rows. Article and inbox likes reuse likeListener and so like the post. The upload-photo
     * row likes the photo instead.
     */
    private fun lookAheadTest() {
        this.postListener = object : NewsFeedArticleViewItem.NewsFeedArticleOnClickListener {
            override fun onArticleClick(url: String) {
                // Nothing opens for an empty URL.
                if (TextUtils.isEmpty(url)) {
                    return
                }

                val intent = WebViewActivity.createCommonIntent(activity, url)
                startActivity(intent)
            }

            override fun onLikeFeedClick(v: View) {
                likeListener.onClick(v)
            }

            override fun onShareClick(v: View) {
                shareListener.onClick(v)
            }
        }

        this.offlineListener = object : NewsFeedInboxViewItem.NewsFeedInboxOnClickListener {
            // Marks an unread message as read, both on the model and in NotificationDatabase, then
            // opens the screen for its destination. An unknown destinationTypeId falls back to
            // InBrowser. The analytics event is sent before the branch runs, even when the branch
            // then returns because data is missing.
            override fun onLandingClick(item: NotificationModelRoot.NotificationMode) {
                if (activity == null) {
                    return
                }

                // if unconfirm message, confirm it
                if (item.isRead == 0) {
                    item.isRead = 1
                    NotificationDatabase.getInstance().markAsRead(activity, item)
                }

                // determine the destination type
                var inbox_type: MessageDestinationType? = null

                for (type in MessageDestinationType.values()) {
                    if (type.value() == item.destinationTypeId) {
                        inbox_type = type
                        break
                    }
                }
                if (inbox_type == null) {
                    inbox_type = MessageDestinationType.InBrowser
                }

                // log analytics
                AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.UserRelated.gaTagName, GAActionNameEnum.CLICKINBOXMSG.gaTagName, "MsgID:" + item.messageId + "; MsgType:" + item.messageTypeId)

                // handle action
                when (inbox_type) {

                    // Opens an in-app web view. Without a URL nothing opens.
                    MessageDestinationType.InBrowser -> {
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
                        if (item.destinationUrl == null) {
                            return
                        }
                        intent.putExtra("url", item.destinationUrl)
                        activity!!.startActivity(intent)
                    }

                    // Hands a non-empty URL to whichever app handles ACTION_VIEW.
                    MessageDestinationType.ExternalBrowser -> {
                        if (!TextUtils.isEmpty(item.destinationUrl)) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.destinationUrl))
                            activity!!.startActivity(intent)
                        }
                    }

                    // Only the id, name, address and paid flag are copied from the message into a
                    // new PoiModel, so the detail screen receives just those fields.
                    MessageDestinationType.Poi -> {
                        val intentPoi = Intent(activity, Sr2Activity::class.java)
                        if (item.poi == null) {
                            return
                        }
                        AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.SR2source.gaTagName, GAActionNameEnum.NEWSFEEDGETPOI.gaTagName, "CityID:" + regionId + "; POIID:" + item.poi.getPoiId() + "; Sr:Newsfeed")
                        val mParam1 = PoiModel()
                        mParam1.poiId = item.poi.getPoiId()
                        mParam1.name = item.poi.getName()
                        mParam1.address = item.poi.getAddress()
                        mParam1.isPaidAccount = item.poi.isPaidAccount
                        intentPoi.putExtra("PARAM_POI_MODEL_KEY", mParam1)
                        intentPoi.putExtra("GASource", "Newsfeed")
                        activity!!.startActivity(intentPoi)
                    }

                    // MyOR and Profile both open the profile of the message's user with Inbox as
                    // the source, and both need a non-empty SSO user id.
                    MessageDestinationType.MyOR -> if (item.userProfile == null) {
                        return
                    } else if (StringUtils.isEmpty(item.userProfile.getSsoUserId())) {
                        return
                    } else {
                        RNLocalizeModule.openProfile(activity, item.userProfile.getSsoUserId(), "Inbox", null, null, null, null)
                    }

                    MessageDestinationType.Profile -> if (item.userProfile == null) {
                        return
                    } else if (StringUtils.isEmpty(item.userProfile.getSsoUserId())) {
                        return
                    } else {
                        RNLocalizeModule.openProfile(activity, item.userProfile.getSsoUserId(), "Inbox", null, null, null, null)
                    }

                    // Review lists open with currentIndex 0 here. The draft branch below uses
                    // currentIndex 2 and also passes the message's region.
                    MessageDestinationType.MyORReview -> {
                        val intentMyORReview = Intent(activity, ReviewsActivity::class.java)
                        intentMyORReview.putExtra("currentIndex", 0)
                        if (activity == null) {
                            return
                        }
                        activity!!.startActivity(intentMyORReview)
                    }
                    MessageDestinationType.MyORDraftReview -> {
                        val intentMyORDraftReview = Intent(activity, ReviewsActivity::class.java)
                        intentMyORDraftReview.putExtra("currentIndex", 2)
                        intentMyORDraftReview.putExtra("TEMP_REGION_ID_KEY", item.regionId)
                        if (activity == null) {
                            return
                        }
                        activity!!.startActivity(intentMyORDraftReview)
                    }

                    // Review messages open detail from a ReviewModel that carries only the region
                    // and review id.
                    MessageDestinationType.ReviewNewComment, MessageDestinationType.Review -> if (item.review == null) {
                        return
                    } else {
                        val reviewModel = ReviewModel()
                        reviewModel.regionId = item.review.regionId
                        reviewModel.reviewId = item.review.reviewId
                        RNLocalizeModule.openReviewDetail(this@NewsFeedFragment, reviewModel, "Inbox")
                    }

                    // A transfer code in the offer's detail sends transferCode and entityId.
                    // Without one, the coupon id is sent instead. HOME_ITEM always carries a
                    // coupon that holds only that id.
                    MessageDestinationType.Coupon -> {
                        val intentCoupon = Intent(activity, OfferDetailActivity::class.java)
                        if (item.offer == null) {
                            return
                        }

                        val homeVoModel: FeatureItemCouponsModel.CouponModel.Coupon = FeatureItemCouponsModel.CouponModel.Coupon()
                        homeVoModel.couponId = item.offer.getCouponId()

                        if (item.offer.tmOfferDetail == null || StringUtils.isEmpty(item.offer.tmOfferDetail.transferCode)) {
                            intentCoupon.putExtra("couponId", homeVoModel.couponId)
                        } else {
                            intentCoupon.putExtra("transferCode", item.offer.tmOfferDetail.transferCode)
                            intentCoupon.putExtra("entityId", item.offer.tmOfferDetail.entityId)
                        }
                        intentCoupon.putExtra("HOME_ITEM", homeVoModel)
                        intentCoupon.putExtra("GASource", "Inbox")
                        activity!!.startActivity(intentCoupon)
                    }

                    MessageDestinationType.Voucher -> {
                        if (item.voucher == null) {
                            return
                        }
                        // A voucher with both a positive entity id and a positive transaction id
                        // opens the owned-voucher screen. Any other voucher opens the general
                        // voucher detail with its coupon and region ids.
                        val voucherIntent: Intent = if (item.voucher.entityId > 0 && item.voucher.transactionId > 0) {
                            val myVoucherIntent = Intent(activity, MyVoucherDetailActivity::class.java)
                            val patam = Bundle()
                            patam.putInt("couponId", item.voucher.couponId)
                            patam.putInt("transactionId", item.voucher.transactionId)
                            patam.putInt("entityId", item.voucher.entityId)
                            patam.putInt("regionId", mRegionID)
                            myVoucherIntent.putExtras(patam)
                            myVoucherIntent
                        } else {
                            val homeItemIntent = Intent(activity, VoucherDetailActivity::class.java)
                            val param = Bundle()
                            param.putInt("couponId", item.voucher.couponId)
                            param.putInt("regionId", mRegionID)
                            homeItemIntent.putExtras(param)
                            homeItemIntent
                        }
                        if (activity == null) {
                            return
                        }
                        activity!!.startActivity(voucherIntent)
                    }

                    else -> return
                }
            }

            override fun onLikeFeedClick(v: View) {
                likeListener.onClick(v)
            }
        }

        // Profile and subject taps reuse commentListener and menuListener, so those views need a
        // User tag and a PoiModel tag.
        this.downloadListener = object : NewsFeedUploadPhotoViewItem.NewsFeedUploadPhotoOnClickListener {
            override fun onProfileClick(v: View) {
                commentListener.onClick(v)
            }

            override fun onSubjectClick(v: View) {
                menuListener.onClick(v)
            }

            // Reads five tags: button (tag1), feed model (tag), post model (tmpId), count text
            // (tag2) and photo (tag3). likePhoto and unlikePhoto read them later from the fields.
            // The plain as casts mean every tag must be set.
            override fun onLikeFeedClick(v: View) {
                thumbnail = v.getTag(R.id.tag1) as ImageView
                feedModel = v.getTag(R.id.tag) as NewsfeedRootModel.NewsFeedModel
                postModel = v.getTag(R.id.tmpId) as NewsFeedPostModel
                countView = v.getTag(R.id.tag2) as TextView
                photoModel = v.getTag(R.id.tag3) as PhotoModel
                if (thumbnail == null || feedModel == null || countView == null || photoModel == null) {
                    return
                }
                // A guest never likes directly. Inside SocialActivity, likePhoto is handed to the
                // activity's view model as a callback. Elsewhere the fragment goes through
                // IntentHelper with 2101, a different code from the comment flow's 4.
                if (AuthStore.getIsGuest()) {
                    if (activity is SocialActivity) {
                        val socialActivityViewModel: SocialActivityViewModel? = activity?.let { ViewModelProvider(it as ViewModelStoreOwner) }?.get(SocialActivityViewModel::class.java)
                        socialActivityViewModel?.showLogin { likePhoto() }
                    } else {
                        IntentHelper.startPhoneRegistrationForResult(this@NewsFeedFragment as Fragment, 2101)
                    }
                } else {
                    // Toggles on the photo's own liked flag, not on the post's.
                    if (!photoModel!!.isLiked) {
                        likePhoto()
                    } else {
                        unlikePhoto()
                    }
                }
            }

            override fun onCommentClick(photo: PhotoModel, type: Int) {
                // Guests are sent to the comments screen when the photo already has comments. Only
                // a guest with a zero comment count is routed through the view model or
                // IntentHelper.
                if (AuthStore.getIsGuest() && photo.commentCount == 0) {
                    if (activity is SocialActivity) {
                        val socialActivityViewModel: SocialActivityViewModel? = activity?.let { ViewModelProvider(it as ViewModelStoreOwner) }?.get(SocialActivityViewModel::class.java)
                        socialActivityViewModel?.showLogin()
                    } else {
                        IntentHelper.startPhoneRegistrationForResult(this@NewsFeedFragment as Fragment, 4)
                    }
                } else {
                    CommentsActivity.start(type, activity, photo.mediaId, photo.photoId, photo.reviewId, photo.poiId)
                }
            }

            // The share analytics event is sent even when the photo has no large share message and
            // the share then stops.
            override fun onShareClick(photo: PhotoModel, type: Int, postId: Long) {
                AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.UserRelated.gaTagName, GAActionNameEnum.USERSHAREPHOTO.gaTagName, ("POIID:" + photo.poiId + "; CityID:" + photo.regionId +
                        "; PostID:" + postId + "; Sr:Newsfeed; Type:" + type))
                if (photo.shareMessages == null || StringUtils.isEmpty(photo.shareMessages.large)) {
                    return
                }
                val sharePhotoIntent = ShareManager.createShareIntent(photo, true, activity, null)
                startActivity(Intent.createChooser(sharePhotoIntent, getString(R.string.menu_share)))
            }
        }
    }
    private var pageOffset = 0
    private val paramMap = HashMap<String, String>()
    /**
     * Writes the like line from the count and the followed users who liked the post. Zero likes
     * hides it. With followed likers: one liker and 1 like names that user. One liker and 2, or
     * more, names the user plus likeCount-1 others. Two likers and 2 names both. Two or more
     * likers with 3 or more names two plus likeCount-2. Other mixes, such as three likers and 2
     * likes, hide the line. Example: one liker, 5 likes gives the name and 4 others.
     */
    fun setupLikeString(followingLikedUsers: List<User>?, likeCount: Int, feedModel: NewsfeedRootModel.NewsFeedModel?, context: Context?, textView: TextView?, positionInAdapter: Int) {
        if (likeCount == 0) {
            textView?.visibility = View.GONE
            return
        }

        val list = ArrayList<SpannableHelper.ColoredSpan>()
        var text: String? = ""
        if (followingLikedUsers != null && followingLikedUsers.isNotEmpty()) {
            textView?.visibility = View.VISIBLE

            val user = followingLikedUsers[0]

            if (followingLikedUsers.size == 1 && likeCount == 1) {
                if (!StringUtils.isEmpty(user.getFullname())) {
                    text = user.getFullname()
                } else if (!StringUtils.isEmpty(user.getUsername())) {
                    text = user.getUsername()
                }
                // The name span opens that user's profile through the tag span class.
                list.add(SpannableHelper.ColoredSpan(text, R.color.br, NewsFeedFragmentTagSpan1(user, this), 1))

                SpannableHelper.applySpans(textView, context?.getString(
                        R.string.newsfeed_like_1following, text), list)
            } else if (followingLikedUsers.size == 1 && likeCount == 2) {
                val template = R.string.newsfeed_like_1followingandother
                bindOneLikerAndOthers(template, textView, user, likeCount - 1, feedModel, positionInAdapter)
            } else if (followingLikedUsers.size == 1 && likeCount > 2) {
                val template = R.string.newsfeed_like_1followingandothers
                bindOneLikerAndOthers(template, textView, user, likeCount - 1, feedModel, positionInAdapter)
            } else if (followingLikedUsers.size == 2 && likeCount == 2) {
                val template = R.string.newsfeed_like_2following
                bindTwoLikers(template, textView, followingLikedUsers)
            } else if (followingLikedUsers.size >= 2 && likeCount == 3) {
                val template = R.string.newsfeed_like_2followingandother
                bindTwoLikersAndOthers(template, textView, followingLikedUsers, likeCount - 2, feedModel, positionInAdapter)
            } else if (followingLikedUsers.size >= 2 && likeCount > 3) {
                val template = R.string.newsfeed_like_2followingandothers
                bindTwoLikersAndOthers(template, textView, followingLikedUsers, likeCount - 2, feedModel, positionInAdapter)
            } else {
                textView?.visibility = View.GONE
            }
        } else if (likeCount > 0) {

            // With no followed likers, only the count shows: 1 takes the singular template and any
            // higher count the plural one. The clickable text starts at the last occurrence of the
            // number, so for 12 it runs from 12 to the end, and it opens the liker list.
            val resId = if (likeCount == 1) R.string.newsfeed_like else R.string.newsfeed_likes
            val template = getString(resId, likeCount)

            text = template.substring(template.lastIndexOf(likeCount.toString()))
            val clickableSpan = object : ClickableSpan() {

                override fun onClick(view: View) {
                    IntentHelper.openLikeUserList(activity, feedModel, mRegionID, positionInAdapter)
                }
            }
            // The last two span arguments are 0 and the length of the count as formatted by
            // FormatUtils.formatDecimalAuto.
            val spanFlags = FormatUtils.formatDecimalAuto(likeCount.toDouble())

            list.add(SpannableHelper.ColoredSpan(text, R.color.br, clickableSpan, 1, 0, spanFlags.length))

            SpannableHelper.applySpans(textView, template, list)

            textView?.visibility = View.VISIBLE
        } else {
            textView?.visibility = View.GONE
        }
    }

    /**
     * Builds three spans: the name, which opens the profile, and the others count and the text
     * after it, which both open the liker list. The tail is taken after the last occurrence of the
     * count in the filled template, so X and 4 others with count 4 gives " others". The name falls
     * back from full name to username, and stays empty when both are empty.
     */
    private fun bindOneLikerAndOthers(template: Int, textView: TextView?, user: User, likeCount: Int, feedModel: NewsfeedRootModel.NewsFeedModel?, positionInAdapter: Int) {
        var firstUserName = ""
        val customView = ArrayList<SpannableHelper.ColoredSpan>()
        if (!StringUtils.isEmpty(user.getFullname())) {
            firstUserName = user.getFullname()
        } else if (!StringUtils.isEmpty(user.getUsername())) {
            firstUserName = user.getUsername()
        }

        customView.add(SpannableHelper.ColoredSpan(firstUserName, R.color.br, NewsFeedFragmentTagSpan2(user, this), 1))

        val fullStr = getString(template, firstUserName, likeCount)

        val likeCountStr = likeCount.toString()
        customView.add(SpannableHelper.ColoredSpan(likeCountStr, R.color.br, object : ClickableSpan() {

            override fun onClick(view: View) {
                IntentHelper.openLikeUserList(activity, feedModel, mRegionID, positionInAdapter)
            }
        }, 1))

        val secondText = fullStr.substring(fullStr.lastIndexOf(likeCountStr) + likeCountStr.length)

        val resourceID = R.color.br
        val clickableSpan = object : ClickableSpan() {

            override fun onClick(view: View) {
                IntentHelper.openLikeUserList(activity, feedModel, mRegionID, positionInAdapter)
            }
        }
        val spanFlags = 0

        customView.add(SpannableHelper.ColoredSpan(secondText, resourceID, clickableSpan, spanFlags))
        SpannableHelper.applySpans(textView, fullStr, customView)
    }

    /**
     * Fills the two-name template, with a span on each name that opens that user's profile. The
     * caller guarantees at least two users. A user with neither a full name nor a username passes
     * null to the template.
     */
    private fun bindTwoLikers(template: Int, textView: TextView?, followingLikedUsers: List<User>) {
        var firstUserName: String? = null
        var secondUserName: String? = null
        val customView = ArrayList<SpannableHelper.ColoredSpan>()
        val firstUser = followingLikedUsers[0]
        if (!StringUtils.isEmpty(firstUser.getFullname())) {
            firstUserName = firstUser.getFullname()
        } else if (!StringUtils.isEmpty(firstUser.getUsername())) {
            firstUserName = firstUser.getUsername()
        }

        customView.add(SpannableHelper.ColoredSpan(firstUserName, R.color.br, NewsFeedFragmentTagSpan3(firstUser, this), 1))

        val secondUser = followingLikedUsers[1]
        if (!StringUtils.isEmpty(secondUser.getFullname())) {
            secondUserName = secondUser.getFullname()
        } else if (!StringUtils.isEmpty(secondUser.getUsername())) {
            secondUserName = secondUser.getUsername()
        }

        customView.add(SpannableHelper.ColoredSpan(secondUserName, R.color.br, NewsFeedFragmentTagSpan4(secondUser, this), 1))

        val fullStr = getString(template, firstUserName, secondUserName)
        SpannableHelper.applySpans(textView, fullStr, customView)
    }

    /**
     * Same as bindTwoLikers, plus a count of other likers (likeCount-2 from the caller) and the
     * text after it, both opening the liker list. Example: count 3 gives one other, so the tail
     * follows the last "1" in the filled template.
     */
    private fun bindTwoLikersAndOthers(template: Int, textView: TextView?, followingLikedUsers: List<User>, likeCount: Int, feedModel: NewsfeedRootModel.NewsFeedModel?, positionInAdapter: Int) {
        var firstUserName: String? = null
        var secondUserName: String? = null
        val customView = ArrayList<SpannableHelper.ColoredSpan>()
        val firstUser = followingLikedUsers[0]
        if (!StringUtils.isEmpty(firstUser.getFullname())) {
            firstUserName = firstUser.getFullname()
        } else if (!StringUtils.isEmpty(firstUser.getUsername())) {
            firstUserName = firstUser.getUsername()
        }

        customView.add(SpannableHelper.ColoredSpan(firstUserName, R.color.br, NewsFeedFragmentTagSpan5(firstUser, this), 1))

        val secondUser = followingLikedUsers[1]
        if (!StringUtils.isEmpty(secondUser.getFullname())) {
            secondUserName = secondUser.getFullname()
        } else if (!StringUtils.isEmpty(secondUser.getUsername())) {
            secondUserName = secondUser.getUsername()
        }

        customView.add(SpannableHelper.ColoredSpan(secondUserName, R.color.br, NewsFeedFragmentTagSpan6(secondUser, this), 1))

        val fullStr = getString(template, firstUserName, secondUserName, likeCount)

        val likeCountStr = likeCount.toString()
        customView.add(SpannableHelper.ColoredSpan(likeCountStr, R.color.br, object : ClickableSpan() {

            override fun onClick(view: View) {
                IntentHelper.openLikeUserList(activity, feedModel, mRegionID, positionInAdapter)
            }
        }, 1))

        val secondText = fullStr.substring(fullStr.lastIndexOf(likeCountStr) + likeCountStr.length)

        val resourceId = R.color.br
        val clickableSpan = object : ClickableSpan() {

            override fun onClick(view: View) {
                IntentHelper.openLikeUserList(activity, feedModel, mRegionID, positionInAdapter)
            }
        }
        val spanFlags = 0

        customView.add(SpannableHelper.ColoredSpan(secondText, resourceId, clickableSpan, spanFlags))
        SpannableHelper.applySpans(textView, fullStr, customView)
    }

    /**
     * Optimistic: the button shows unliked before the request. On success the model is marked
     * unliked and its count lowered by one locally, and on failure only the button goes back to
     * liked. Nothing happens when feedModel is null.
     */
    private fun unlikePost() {
        feedModel?.let { newsFeed ->
            val params = HashMap<String, String>()
            params["postId"] = newsFeed.newsfeedPostId.toString()
            params["regionId"] = mRegionID.toString()

            when (thumbnail) {
                is LikeButton -> {
                    (thumbnail as LikeButton).unlike()
                }
                else -> {
                    thumbnail?.setImageResource(R.drawable.sr_2_sub_like)
                }
            }

            NewsfeedManager.getInstance().unlikeNewsfeed(params, object : IResponseHandler<Boolean> {

                override fun onSuccess(requestCode: Int, statusCode: Int, responseString: ByteArray, option: Boolean?) {
                    if (isActive()) {
                        newsFeed.isLiked = false
                        // The count is lowered locally rather than reloaded. If it reaches 0 or
                        // below, setupLikeString hides the line.
                        newsFeed.likeCount = newsFeed.likeCount - 1
                        // positionInAdapter is 0 for every redraw in these callbacks, so the liker
                        // list opened from the line gets position 0.
                        this@NewsFeedFragment.setupLikeString(newsFeed.followingLikedUsers, newsFeed.likeCount, newsFeed, context, countView, 0)
                    }
                }

                override fun onFailure(requestCode: Int, statusCode: Int, error: Exception, option: Boolean?) {
                    if (isActive()) {
                        when (thumbnail) {
                            is LikeButton -> {
                                (thumbnail as LikeButton).like(false)
                            }
                            else -> {
                                thumbnail?.setImageResource(R.drawable.sr_2_sub_like_o)
                            }
                        }
                    }
                }
            }, this)
        }
    }

    /**
     * Guests go to phone registration with code 2008, whose OK result shows the after-login toast
     * and reloads the feed without sending the recommendation. For members the button turns liked
     * at once. Success flags the review and redraws the like line from postModel, and failure
     * reverts the button.
     */
    private fun recommendReview() {
        if (AuthStore.getIsGuest()) {
            IntentHelper.startPhoneRegistrationForResult(this, 2008)
        } else {
            when (thumbnail) {
                is LikeButton -> {
                    (thumbnail as LikeButton).like(true)
                }
                else -> {
                    thumbnail?.setImageResource(R.drawable.sr_2_sub_like_o)
                }
            }

            RestaurantManager.getInstance().recommend(recommendedReview?.reviewId.toString(), mRegionID.toString(), object : IResponseHandler<ReviewModel> {

                override fun onSuccess(requestCode: Int, statusCode: Int, responseString: ByteArray, option: ReviewModel?) {
                    if (isActive()) {
                        val review = recommendedReview
                        review?.isRecommended = true
                        // the like count is only read here, not changed
                        postModel?.run {
                            likeCount
                        }

                        this@NewsFeedFragment.setupLikeString(postModel?.followingLikedUsers, postModel?.likeCount
                                ?: 0, feedModel, context, countView, 0)
                    }
                }

                override fun onFailure(requestCode: Int, statusCode: Int, error: Exception, option: ReviewModel?) {
                    if (isActive()) {
                        when (thumbnail) {
                            is LikeButton -> {
                                (thumbnail as LikeButton).unlike()
                            }
                            else -> {
                                thumbnail?.setImageResource(R.drawable.sr_2_sub_like)
                            }
                        }
                    }
                }
            }, this)
        }
    }

    /**
     * Works like recommendReview in reverse, with no guest check. The request is tagged with this
     * fragment's toString().
     */
    private fun unrecommendReview() {
        when (thumbnail) {
            is LikeButton -> {
                (thumbnail as LikeButton).unlike()
            }
            else -> {
                thumbnail?.setImageResource(R.drawable.sr_2_sub_like)
            }
        }

        RestaurantManager.getInstance().unrecommend(recommendedReview?.reviewId.toString(), mRegionID.toString(), object : IResponseHandler<String> {

            override fun onSuccess(requestCode: Int, statusCode: Int, responseString: ByteArray, option: String?) {
                if (isActive()) {
                    recommendedReview?.run {
                        isRecommended = false
                    }
                    // the like count is only read here, not changed
                    postModel?.run {
                        likeCount
                    }

                    this@NewsFeedFragment.setupLikeString(postModel?.followingLikedUsers, postModel?.likeCount
                            ?: 0, feedModel, context, countView, 0)
                }
            }

            override fun onFailure(requestCode: Int, statusCode: Int, error: Exception, option: String?) {
                if (isActive()) {
                    when (thumbnail) {
                        is LikeButton -> {
                            (thumbnail as LikeButton).like(false)
                        }
                        else -> {
                            thumbnail?.setImageResource(R.drawable.sr_2_sub_like_o)
                        }
                    }
                }
            }
        }, toString())
    }
    private var clickedView: View? = null
    private var photoPositionResolver: NewsFeedAdapter? = null
    private var photoPosition: Int = -1
    private var index: Int = -1
    private var isFirstLoad: Boolean = true

    /**
     * Sends postId and regionId, plus itemId and itemType from the first post item when the type
     * is 20, 11 or 50. The button turns liked first. Success sets isLiked, adds one to the count
     * and redraws the line, while failure reverts only the button.
     */
    internal fun likeNewsfeed() {
        val data: MutableMap<String, String> = HashMap()
        data["postId"] = feedModel?.newsfeedPostId?.toLong().toString()
        if (feedModel?.type == 20 || feedModel?.type == 11 || feedModel?.type == 50) {
            if (feedModel?.newsfeedPostItems?.get(0) != null) {
                data["itemId"] = feedModel?.newsfeedPostItems?.get(0)?.itemId.toString()
                data["itemType"] = feedModel?.newsfeedPostItems?.get(0)?.typeId.toString()
            }
        }
        data["regionId"] = mRegionID.toString()
        if (thumbnail is LikeButton) {
            (thumbnail as LikeButton).like(true)
        } else if (thumbnail is ImageView) {
            (thumbnail as ImageView).setImageResource(R.drawable.sr_2_sub_like_o)
        }
        // Both result paths ignore the response once the fragment is inactive.
        NewsfeedManager.getInstance().likeNewsfeed(data, object : IResponseHandler<Boolean?> {
            private fun handleLikeNewsfeedFailure(e: Exception?, isProcessAlive: Boolean) {
                if (isActive()) {
                    if (thumbnail is LikeButton) {
                        (thumbnail as LikeButton).unlike()
                    } else if (thumbnail is ImageView) {
                        (thumbnail as ImageView).setImageResource(R.drawable.sr_2_sub_like)
                    }
                }
            }

            override fun onFailure(statusCode: Int, requestCode: Int, e: Exception?, responseObject: Boolean?) {
                apply {
                    handleLikeNewsfeedFailure(
                        e,
                        responseObject ?: false
                    )
                }
            }

            private fun handleLikeNewsfeedSuccess(result: Boolean?) {
                if (isActive()) {
                    feedModel?.isLiked = true
                    if (feedModel != null) {
                        feedModel!!.likeCount = feedModel!!.likeCount + 1
                    }
                    setupLikeString(feedModel?.followingLikedUsers
                        ?: null,
                        feedModel?.likeCount ?: 0,
                        feedModel,
                        context,
                        countView,
                        0)
                }
            }

            override fun onSuccess(statusCode: Int, requestCode: Int, responseBody: ByteArray?, responseObject: Boolean?) {
                apply {
                    handleLikeNewsfeedSuccess(
                        responseObject
                    )
                }
            }
        }, this)
    }

    /**
     * Likes photoModel, or sends -1 when no photo is set. On success photoModel is replaced by a
     * copy that is liked and carries the server's photoLikeCount, and the line is drawn from that
     * count with the post's followed likers. A null response leaves the optimistic button as it
     * is.
     */
    internal fun likePhoto() {
        if (thumbnail is LikeButton) {
            (thumbnail as LikeButton).like(true)
        } else if (thumbnail is ImageView) {
            (thumbnail as ImageView).setImageResource(R.drawable.sr_2_sub_like_o)
        }
        MediaManager.getInstance()
            .likePhoto(photoModel?.photoId ?: -1, mRegionID, object : IResponseHandler<LikePhotoModel?> {

                private fun handleLikeFailure(e: Exception?, responseObject: LikePhotoModel?) {
                    if (isActive()) {
                        if (thumbnail is LikeButton) {
                            (thumbnail as LikeButton).unlike()
                        } else if (thumbnail is ImageView) {
                            (thumbnail as ImageView).setImageResource(R.drawable.sr_2_sub_like)
                        }
                    }
                }

                override fun onFailure(statusCode: Int, requestCode: Int, e: Exception?, responseObject: LikePhotoModel?) {
                    handleLikeFailure(e, responseObject)
                }

                private fun handleLikeSuccess(responseObject: LikePhotoModel?) {
                    if (isActive() && responseObject != null) {
                        photoModel = photoModel?.copy(
                            isLiked = true,
                            likeCount = responseObject.photoLikeCount
                        )
                        setupLikeString(
                            postModel
                                ?.followingLikedUsers,
                            photoModel
                                ?.likeCount ?: 0,
                            feedModel,
                            context,
                            countView,
                            0
                        )
                    }
                }

                override fun onSuccess(statusCode: Int, requestCode: Int, responseBody: ByteArray?, responseObject: LikePhotoModel?) {
                    handleLikeSuccess(responseObject)
                }
            })
    }

    /**
     * Unlikes the photo, mirroring likePhoto: the button shows unliked first and returns to liked
     * on failure. On success photoModel takes the server's photoLikeCount.
     */
    private fun unlikePhoto() {
        if (thumbnail is LikeButton) {
            (thumbnail as LikeButton).unlike()
        } else if (thumbnail is ImageView) {
            (thumbnail as ImageView).setImageResource(R.drawable.sr_2_sub_like)
        }
        MediaManager.getInstance().unlikePhoto(photoModel?.photoId ?: -1, mRegionID, object : IResponseHandler<LikePhotoModel?> {

            private fun handleUnlikeFailure(e: Exception?, responseObject: LikePhotoModel?) {
                if (isActive()) {
                    if (thumbnail is LikeButton) {
                        (thumbnail as LikeButton).like(false)
                    } else if (thumbnail is ImageView) {
                        (thumbnail as ImageView).setImageResource(R.drawable.sr_2_sub_like_o)
                    }
                }
            }

            override fun onFailure(statusCode: Int, requestCode: Int, e: Exception?, responseObject: LikePhotoModel?) {
                handleUnlikeFailure(e, responseObject)
            }

            private fun handleUnlikeSuccess(responseObject: LikePhotoModel?) {
                if (isActive() && responseObject != null) {
                    photoModel = photoModel?.copy(isLiked = false, likeCount = responseObject.photoLikeCount)
                    setupLikeString(postModel?.followingLikedUsers, photoModel?.likeCount ?: 0, feedModel, context, countView, 0)
                }
            }

            override fun onSuccess(statusCode: Int, requestCode: Int, responseBody: ByteArray?, responseObject: LikePhotoModel?) {
                handleUnlikeSuccess(responseObject)
            }
        })
    }

    /**
     * Stores the tapped photo index and the row's adapter position so the 33639 result can redraw
     * that row and select the last photo viewed. A new View tagged with the position is passed to
     * the viewer. A null entry only skips the analytics.
     */
    fun goToEnlargePhoto(photoView: NorviTixRecyclerViewItem<*>?, position: Int, photoModelList: List<PhotoModel>, postId: Long) {
        index = position
        val positionResolver = adapter
        // Falls back to 0 when there is no adapter.
        photoPosition = positionResolver?.indexOf(photoView) ?: 0
        val image = photoModelList[position]
        if (image != null) {
            val tracker = AnalyticsTracker.getInstance()
            tracker.trackEvent(
                activity,
                GAActionGroupEnum.SR2related.getGaTagName(),
                GAActionNameEnum.POIPHOTODETAIL.getGaTagName()
                        + " label=POIID:" + image.poiId
                        + "; CityID:" + image.regionId
                        + "; PhotoID:" + image.photoId
                        + "; Sr:Newsfeed;PostID:" + postId
            )

            ImageScaleActivity
                .setGaInfo(
                    GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIPHOTODETAIL.getGaTagName(),
                    "POIID:" + image.poiId
                            + "; CityID:" + image.regionId
                            + "; Sr:Newsfeed;PostID:" + postId)
        }
        val view = View(activity)
        view.tag = position
        ImageScaleActivity.startFromFragment(
            0,
            this,
            view,
            photoModelList,
            true,
            false,
            0,
            false,
            false,
            photoModelList[position].regionId,
            false)
    }

    /**
     * Stores the tapped view in anchorView. The 2666 result reads the BookmarkableModel from its
     * poi_model tag and hands the view to BookmarkWidgetHelper.
     */
    override fun gotoSr2Category(model: PoiBookmarkCategoryRootModel, view: View) {
        clickedView = view
        anchorView = view
        val bookmarkableModel = view.getTag(R.id.poi_model) as BookmarkableModel

        val intent = Intent(activity, Sr2CategoryActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("poiId", bookmarkableModel.poiId)
        bundle.putString("title", getString(R.string.bookmark_button_categorize)
        )
        bundle.putParcelable("categories",
            model)
        intent.putExtras(bundle)

        this.startActivityForResult(intent, 2666)
    }

    /**
     * Stores the switch so the 1118 result can replay its click after registration succeeds, or
     * unselect it when registration does not.
     */
    fun bookmarkOfferLogin(animationSwitchView: View?) {
        this.animationSwitch = animationSwitchView as AnimationSwitch?
        IntentHelper.startPhoneRegistrationForResult(this, 1118)
    }

    /**
     * Counts the decimal digits of a positive value: for 1234, log10 gives 3.09, adding 1 gives
     * 4.09, and truncation gives 4.
     */
    private fun getClockHeightSp(existingStartTime: Int): Int {
        val stringSpStartTime = (Math.log10(existingStartTime.toDouble()) + 1).toInt()
        return stringSpStartTime
    }

    private var anchorView: View? = null
    private var likeSwitch: AnimationSwitch? = null
    private var lastClickedPosition = -1
    private var mChannelId = -1
    private var mFlag = true
    private val requestTracker=RequestTracker()
    private var itemClickListener: View.OnClickListener? = null

    /**
     * Request codes: 3 appends new comments to pendingReview, 1118 finishes a bookmark after
     * registration, 2100, 2101 and 2008 reload after login, 2666 applies bookmark categories, and
     * 33639 refreshes the photo row. Unlisted codes, and 2100, 2101 and 2008 without RESULT_OK, go
     * to the superclass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            3 -> {
                if (data != null) {
                    val toastMsg = data.getParcelableArrayListExtra<CommentModel>("mNewComments")
                    if (toastMsg != null){
                        // New comments are appended only when the review already has a comment
                        // list.
                        if (pendingReview?.reviewComments != null){
                            pendingReview?.reviewComments?.addAll(toastMsg)
                        }
                    }
                }
            }
            1118 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        animationSwitch?.performClick()
                    }
                    else -> animationSwitch?.isSelected = false
                }
            }
            2100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    showLoginPrompt()
                    loadNewsFeed(true)
                } else super.onActivityResult(requestCode, resultCode, data)
            }
            2101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onLoginResult()
                } else super.onActivityResult(requestCode, resultCode, data)
            }
            2008 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onLoginResult()
                } else super.onActivityResult(requestCode, resultCode, data)
            }
            // Bookmarked categories from both lists are merged into a set, so a category in both
            // is sent once. An empty merge falls back to the region's default category, and if the
            // region has no country model nothing is bookmarked.
            2666 -> {
                //handle poi bookmark. update UI
                if (data != null && data.extras != null) {
                    val categoryRootModel =
                        data.extras?.getParcelable<PoiBookmarkCategoryRootModel>("categories")
                    if (categoryRootModel != null) {
                        val resultBookmarks =
                            HashSet<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel>()
                        categoryRootModel.bookmarkCategories?.forEach {
                            if (it != null && it.isBookmarked) {
                                resultBookmarks.add(it)
                            }
                        }
                        categoryRootModel.latestBookmarkCategories?.forEach {
                            if (it != null && it.isBookmarked) {
                                resultBookmarks.add(it)
                            }
                        }
                        // anchorView was stored by gotoSr2Category. Without it, the model passed
                        // on is null.
                        val rootModel = if (anchorView != null) {
                            anchorView!!.getTag(R.id.poi_model) as BookmarkableModel
                        } else null
                        if (resultBookmarks.isEmpty() && activity != null) {
                            val category =
                                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel()
                            val countryModel =
                                activity?.applicationContext?.let { RegionManager.getInstance(it).getCountryModel(mRegionID) }
                            if (countryModel != null) {
                                category.bookmarkCategoryId =
                                    countryModel.defaultBookmarkPoiCategoryId
                                resultBookmarks.add(category)
                                BookmarkWidgetHelper.bookmark(
                                    rootModel,
                                    mRegionID,
                                    ArrayList(resultBookmarks),
                                    categoryRootModel.isPrivate,
                                    anchorView,
                                    recyclerView,
                                    null
                                )
                            }
                        } else {
                            BookmarkWidgetHelper.bookmark(
                                rootModel,
                                mRegionID,
                                ArrayList(resultBookmarks),
                                categoryRootModel.isPrivate,
                                anchorView,
                                recyclerView,
                                null
                            )
                        }
                    }
                } else {
                    // With no result data, the POI is bookmarked into the region's default
                    // category with isPrivate false.
                    if (activity != null) {
                        val categoryModels =
                            ArrayList<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel>(1)
                        val category = PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel()
                        activity?.apply {
                            applicationContext?.also { context ->
                                val countryModel =
                                    RegionManager.getInstance(context).getCountryModel(mRegionID)
                                countryModel?.let {
                                    category.bookmarkCategoryId =
                                        it.defaultBookmarkPoiCategoryId
                                    categoryModels.add(category)
                                    BookmarkWidgetHelper.bookmark(
                                        anchorView?.let { view -> view.getTag(R.id.poi_model) as BookmarkableModel },
                                        mRegionID,
                                        categoryModels,
                                        false,
                                        anchorView,
                                        recyclerView,
                                        null
                                    )
                                }

                            }
                        }
                    }
                }
            }

            // Redraws only when photoPosition is inside the data rows, so the starting value of -1
            // is ignored.
            33639 -> {
                if (photoPosition > -1 && photoPosition < (adapter?.getDataCount() ?: 0)){

                    adapter?.notifyItemChanged(photoPosition)

                    if(adapter?.get(photoPosition) is NewsFeedUploadPhotoViewItem)
                    {
                        var ret: NewsFeedUploadPhotoViewItem = adapter?.get(photoPosition) as NewsFeedUploadPhotoViewItem
                        ret.selectedPhotoPosition(index)
                    }

                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Shows the after-login toast, then reloads the feed from the top with reset.
     */
    private fun onLoginResult() {
        showLoginPrompt()
        loadNewsFeed(true)
    }

    /**
     * Uses loginPrompt first, then the name stored by a guest like. With neither set, no toast is
     * shown.
     */
    private fun showLoginPrompt() {
        (loginPrompt ?: guestLikeName)?.let {
            Toast.makeText(
                activity,
                getString(R.string.newsfeed_like_afterlogin_toast, it),
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    /**
     * withFlag, withTag and withChannelId return this same fragment, so they can be chained after
     * newInstance.
     */
    fun withFlag(flag:Boolean) = this.also {
        it.mFlag=flag
    }

    fun withTag(tag:String?) = this.also {
        it.requestTracker.setTag(tag)
    }

    fun withChannelId(channelId : Int) = this.also {
        it.mChannelId = channelId
    }

    fun isEnabled(): Boolean {

        return true
    }

    /**
     * The layout must contain swipe_refresh_layout, recycler_view and newsfeed_container, which
     * this class looks up by id.
     */
    override fun getRootViewLayoutId(): Int {
        return R.layout.layout_newsfeed_fragment
    }
}
