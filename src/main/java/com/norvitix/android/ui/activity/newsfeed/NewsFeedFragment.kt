package com.norvitix.android.ui.activity.newsfeed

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
import unnamed.FeedHelper
import unnamed.FeedRequest
import unnamed.AnalyticsTracker
import unnamed.NewsFeedState
import unnamed.NewsFeedView
import unnamed.OfflineResource
import unnamed.PoiModelRmsFoodNewsModelDoorPhoto
import unnamed.RNViewConfigurationHelper
import unnamed.RequestHolder
import unnamed.ReviewListCache
import unnamed.ShareLayerAction
import unnamed.TouchHandler

/**
 * Suppresses the shadowing warning, e.g. the local poiModel in mealInvitationListener hides the
 * field of the same name.
 */
@Suppress("NAME_SHADOWING")
open class NewsFeedFragment : LazyLoadFragment(), NewsFeedView {

    private val reuseAddress = RequestHolder()
    private val handler: Handler
    private var recyclerView: RecyclerView? = null
    private var emptyView: View? = null
    private var textMetricUri: FeedHelper.Holder? = null
    private var downloadListener: FeedRequest.Listener? = null
    private var roundListener: NewsFeedState? = null
    private var initCounter = 0

    private var poiModel: PoiModelRmsFoodNewsModelDoorPhoto? = null
    private var pendingReview: ReviewModel? = null
    private var recommendedReview: ReviewModel? = null
    private var photoModel: PhotoModel? = null

    private var feedModel: NewsfeedRootModel.NewsFeedModel? = null
    private var postModel: NewsFeedPostModel? = null
    private var touchFunc: TouchHandler? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Hard cast below: the like view must carry the post model, an ImageView and a TextView in its
     * tags, or the click throws.
     */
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

    private var pendingCount = 0
    private var countView: TextView? = null
    private var thumbnail: ImageView? = null
    private var lastPosition = 0
    private var currentPage = 0

    /**
     * Kept as one instance so the same Runnable can be both posted to and removed from the
     * handler.
     */
    private val delayedTask = Runnable { runDelayedTask() }


    private val shareListener = View.OnClickListener { view ->
        try {
            // Tag layout for this listener: tag1 holds the post id as Long, tag2 the post type as
            // Int. Analytics failures are caught so they never block the share.
            if (view.getTag(R.id.tag1) != null && view.getTag(R.id.tag2) != null) {
                val postId = (view.getTag(R.id.tag1) as Long).toLong()
                val postType = (view.getTag(R.id.tag2) as Int).toInt()
                AnalyticsTracker.getInstance().trackEvent(activity,
                        GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERSHARENEWSFEED.getGaTagName(), "PostID:" + postId + "; CityID:" + mRegionID + "; Sr:" + sr + "; Type:" + postType)
            }
        } catch (e: Exception) {
            Log.e("Error", e)
        }

        // Only a ShareMessageModel with a non-empty large text or a plain String tag opens the
        // chooser; any other tag does nothing.
        if (view.getTag() != null) {
            if (view.getTag() is ShareMessageModel) {
                val shareMessageModel = view.getTag() as ShareMessageModel
                if (!RNViewConfigurationHelper.isEmpty(shareMessageModel.large)) {
                    startActivity(Intent.createChooser(ShareManager.createShareIntent(shareMessageModel.large, context), getString(R.string.menu_share)))
                }
            } else if (view.getTag() is String) {
                startActivity(Intent.createChooser(ShareManager.createShareIntent(view.getTag() as String, context), getString(R.string.menu_share)))
            }
        }
    }


    private val mealInvitationListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            try {
                // Unlike shareListener, this view keeps the post id in tag2 and the type in tag3,
                // because tag1 holds the ShareMessageModel.
                if (view.getTag(R.id.tag2) != null && view.getTag(R.id.tag3) != null) {
                    val postId = (view.getTag(R.id.tag2) as Long).toLong()
                    val postType = (view.getTag(R.id.tag3) as Int).toInt()

                    AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERSHARENEWSFEED.getGaTagName(), "PostID:" + postId + "; CityID:" + mRegionID + "; Sr:" + sr + "; Type:" + postType)
                }
            } catch (e: Exception) {
                Log.e("Error", e)
            }

            // The view tag must be a PoiModel and tag1 a ShareMessageModel; the messages are
            // attached before the poi is put into the bundle so the sheet receives them.
            val poiModel = view.getTag() as PoiModel
            val shareMessageModel = view.getTag(R.id.tag1) as ShareMessageModel
            poiModel.shareMessages = shareMessageModel

            // context is checked here, so the context!! calls below cannot fail.
            if (isActive() && context != null) {
                val actions = ArrayList<ShareLayerAction>()
                actions.add(ShareLayerAction(ContextCompat.getDrawable(context!!, R.drawable.popover_create_event), View.OnClickListener {
                    val intent = Intent(activity, MealInvitationActivity::class.java)
                    val args = Bundle()
                    val pois = ArrayList<PoiModel>()
                    // Reads the poi from the tapped action view's tag, while the shortlist action
                    // uses the captured poiModel.
                    pois.add(it.tag as PoiModel)
                    args.putParcelableArrayList("pois", pois)
                    args.putBoolean("isSR2", true)
                    intent.putExtras(args)
                    startActivity(intent)
                }, getString(R.string.menu_meal_invitation), poiModel))
                actions.add(ShareLayerAction(ContextCompat.getDrawable(context!!, R.drawable.popover_shortcut), View.OnClickListener { addToShortlist(poiModel) }, getString(R.string.menu_shortlist), poiModel))
                val bundle = Bundle()
                bundle.putParcelable("poi", poiModel)
                PoiShareLayerBottomSheetFragment.show(activity, bundle, actions)
            }
        }
    }

    private val newsFeedListener: View.OnClickListener
    private val reviewDetailListener: View.OnClickListener
    private val reviewCommentsListener: View.OnClickListener
    private val commentListener: View.OnClickListener
    private val likeListener: View.OnClickListener
    private val onHeaderClick: View.OnClickListener
    private val menuListener: View.OnClickListener
    private val reviewActionListener: View.OnClickListener

    /**
     * Evaluated once, on first access; if that happens while activity is null the value stays
     * "Newsfeed".
     */
    private val sourceName: String by lazy {
        if (activity is MmsActivity) "mmsNewsfeed" else "Newsfeed"

    }

    private var offlineResource: OfflineResource.Entry? = null

    init {
        // The no-argument Handler binds to the Looper of the thread that constructs the fragment.
        this.handler = Handler()
        // The tapped views and model are stored in fields so likeFeed and unlikeFeed can update
        // them, including later after a login.
        likeListener = View.OnClickListener { v1 ->
            thumbnail = v1.getTag(R.id.tag1) as ImageView
            feedModel = v1.getTag(R.id.tag) as NewsfeedRootModel.NewsFeedModel
            countView = v1.getTag(R.id.tag2) as TextView

            val postId = if (feedModel != null) feedModel!!.newsfeedPostId else null
            val postType = if (feedModel != null) feedModel!!.type else null

            if (AuthStore.getIsGuest()) {
                guestLikeName = v1.getTag(R.id.name) as? String

                // Guests have to log in before the like can be sent
                if (activity is SocialActivity) {
                    (activity?.let { ViewModelProvider(it).get(SocialActivityViewModel::class.java) })?.setOnLoginSuccess {
                        // In a SocialActivity the login result arrives through the shared
                        // ViewModel, so the like is sent from that callback instead of
                        // onActivityResult.
                        likeFeed()
                    }
                } else {
                    val intent = Intent(activity, ORLoginActivity::class.java)
                    intent.putExtra("registerPhoneOnly", true)
                    // The result comes back with REQUEST_CODE_LOGIN; guestLikeName keeps the
                    // tapped name for that later step.
                    startActivityForResult(intent, REQUEST_CODE_LOGIN)
                }
            } else {
                AnalyticsTracker.getInstance()
                        .trackEvent(activity,
                                GAActionGroupEnum.UserRelated.getGaTagName(),
                                GAActionNameEnum.NEWSFEEDLIKEFEED.getGaTagName(),
                                "PostID:$postId; CityID:$mRegionID; Sr:$sr; Type:$postType")

                // Toggle: a post not yet liked gets liked, any other case goes to unlikeFeed.
                if (feedModel != null && !feedModel!!.isLiked) {
                    likeFeed()
                } else {
                    unlikeFeed()
                }
            }
        }

        newsFeedListener = View.OnClickListener { v -> onNewsFeedClick(v) }

        reviewDetailListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                if (activity != null && v.tag != null) {
                    if (v.tag is ReviewModel) {
                        (v.tag as? ReviewModel)?.let { reviews ->
                            val reviewList = ArrayList<ReviewModel>().apply {
                                add(reviews)
                            }

                            val intent = Intent(activity, Sr2ReviewDetailActivity::class.java)
                            // Inside this object expression hashCode() is the listener's, not the
                            // fragment's; both calls use the same object, so the key sent matches
                            // the cache entry.
                            intent.putExtra("hashcode", hashCode())
                            intent.putExtra(Sr2ReviewDetailActivity.EXTRA_FROM_NEWS_FEED, true)

                            // Stored before startActivity so the list is in the cache when the
                            // detail screen looks it up by that key.
                            ReviewListCache.getInstance().put(hashCode(), reviewList)

                            if (reviews.poi != null && !RNViewConfigurationHelper.isEmpty(reviews.poi?.name)) {
                                intent.putExtra("title", reviews.poi?.name)
                            } else {
                                // An empty title is still sent so the extra is always present.
                                intent.putExtra("title", "")
                            }

                            activity?.startActivity(intent)
                        }
                    }

                }
            }
        }

        reviewCommentsListener = View.OnClickListener { v -> onReviewCommentsClick(v) }

        commentListener = View.OnClickListener { v -> onCommentClick(v) }

        onHeaderClick = View.OnClickListener { v -> onHeaderItemClick(v) }

        menuListener = View.OnClickListener { v -> onMenuClick(v) }

        reviewActionListener = View.OnClickListener { v -> onReviewActionClick(v) }
    }

    companion object {
        const val EXTRA_LANDMARK_ID = "EXTRA_LANDMARK_ID"
        const val EXTRA_CHANNEL_ID = "EXTRA_CHANNEL_ID"
        /**
         * Request codes must stay distinct so each result can be routed to its own handling.
         */
        private const val REQUEST_CODE_LOGIN = 2100
        private const val REQUEST_CODE_NEXT = 2101
        private const val REQUEST_CODE_ACTION = 2008
    }
}
