package com.norvitix.android.ui.activity.newsfeed

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.AccessToken
import com.facebook.Profile
import com.norvitix.android.R
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.ReviewModel
import com.norvitix.android.network.models.User
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel
import com.norvitix.android.ui.activity.home.LazyLoadFragment
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreActivity
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.mms.MmsActivity
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CommentsActivity
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.norvitix.android.ui.enums.OfferTypeEnum
import com.belritec.util.Log
import unnamed.AnalyticsTracker
import unnamed.AutoPlayItem
import unnamed.AutoPlayManager
import unnamed.CouponHelper
import unnamed.ExploreSubPage
import unnamed.FacebookAccountItem
import unnamed.FeedEventHelper
import unnamed.FeedPage
import unnamed.LoadMoreListener
import unnamed.NewsFeedAdapter
import unnamed.OfflineResource
import unnamed.SpaceItemDecoration
import unnamed.UserProfileHelper
import unnamed.UserProfileLauncher

open class NewsFeedFragment : LazyLoadFragment(), FeedPage {

    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var channelId = 0
    private var landmarkId = 0
    open var adapter: NewsFeedAdapter? = null
    private var pageIndex = 0
    /**
     * Starts true, so refresh and load-more requests are ignored until a load clears this flag.
     */
    private var isLoading = true
    private var pendingReview: ReviewModel? = null
    private var lastPosition = -1
    private var feedModel: NewsfeedRootModel.NewsFeedModel? = null
    private var recommendedReview: ReviewModel? = null
    private var feedPost: NewsFeedPostModel? = null
    private var hasLoadedFeed = false
    private var feedEventListener: FeedEventHelper.Listener? = null
    private var offlineResourceListener: OfflineResource.Listener? = null
    private var tagTextView: TextView? = null
    private var loginPrompt: String? = null
    private var itemDecoration: SpaceItemDecoration? = null
    private var tagImageView: ImageView? = null
    private var animationSwitch: AnimationSwitch? = null
    private var autoPlayManager: AutoPlayManager? = null
    private val params = HashMap<String, String>()
    private val onClickListener: View.OnClickListener
    private val onItemClickListener: View.OnClickListener

    override fun initView() {
        if (getActivity() == null) {
            return
        }
        if (getArguments() != null) {
            // getInt never returns null, so the elvis only fires if the arguments vanish between
            // calls; initView then stops before any view setup. A missing key reads as 0.
            channelId = getArguments()?.getInt("EXTRA_CHANNEL_ID") ?: return
            landmarkId = getArguments()?.getInt("EXTRA_LANDMARK_ID") ?: return
        }
        initSwipeRefreshLayout()
        initRecyclerView(getActivity() as Activity)
        setupObservers()
        loadInitialData()
    }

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
     * Auto-play follows visibility: playback resumes when the page becomes visible and pauses when
     * it is hidden, before the base class handles the hint.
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

    fun updateFacebookAccountItem() {
        // Only position 0 is checked. It is refreshed only when both the access token and the
        // profile are present; otherwise the item keeps its old account.
        if (adapter != null && (adapter?.itemCount ?: 0) > 0) {
            if (adapter!!.getItem(0) is FacebookAccountItem) {
                val findAccessTokenFromDB = AccessToken.getCurrentAccessToken()
                if (findAccessTokenFromDB?.token != null && Profile.getCurrentProfile() != null) {
                    val token = findAccessTokenFromDB.token
                    val profileId = Profile.getCurrentProfile()?.id
                    val item = adapter?.getItem(0) as? FacebookAccountItem
                    item?.setAccount(profileId, token)
                    adapter?.notifyItemChanged(0)
                }
            }
        }
    }

    open fun onLoadMore() {
        // Skips the request while a load is running or when the adapter reports no further pages,
        // so pages are not fetched twice.
        if (!isLoading && adapter?.hasMore() == true) {
            if (autoPlayManager != null) {
                // Playback is paused before new rows are added.
                autoPlayManager!!.pause()
            }
            loadMoreFeed(false)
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

    open fun createLoadMoreListener(): LoadMoreListener {
        // Routed through onLoadMore so that an override in a subclass is the one invoked.
        return LoadMoreListener { onLoadMoreRequested(this) }
    }

    private fun initSwipeRefreshLayout() {
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)
        // The flag passed reflects whether the host is not an MmsActivity.
        setupSwipeRefreshLayout(swipeRefreshLayout, getActivity() !is MmsActivity, false)
        swipeRefreshLayout?.setOnRefreshListener { onSwipeRefresh(this) }
    }

    private fun initRecyclerView(activity: Activity) {
        recyclerView = rootView.findViewById(R.id.recycler_view)
        val round = NewsFeedAdapter(2)
        // Stable ids are off, so the adapter does not have to keep item ids fixed across reloads.
        round.setHasStableIds(false)
        adapter = round
        adapter?.initialize()
        adapter?.setLoading(false)
        recyclerView?.setAdapter(adapter)
        // Orientation 1 is LinearLayoutManager.VERTICAL; the list is not reversed.
        recyclerView?.setLayoutManager(LinearLayoutManager(getContext(), 1, false))
        val context = getContext()
        itemDecoration = if (context != null) SpaceItemDecoration(
            0,
            6,
            0,
            0,
            true,
            context
        ) else null
        recyclerView?.addItemDecoration(itemDecoration!!)
        adapter?.setLoadMoreListener(createLoadMoreListener())
    }

    // Sends a screen view named after the current channel, with the given count appended.
    private fun trackScreenView(position: Int) {
        // A position of 0 or less sends nothing. A channel outside 1 to 4 leaves the prefix empty,
        // so only the number is sent. For example, channel 4 with landmark 12 and position 3 sends
        // the MMS tag, then "12", then the MMS news feed tag, then "3".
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

    companion object {

        private const val REQUEST_CODE_PRIMARY = 2100
        private const val REQUEST_CODE_SECONDARY = 2101

        // Activates the first visible auto-play item that is not active yet.
        private fun playFirstVisibleItem(newsFeedFragment: NewsFeedFragment) {
            if (newsFeedFragment.isActive) {
                val layoutManager =
                    newsFeedFragment.recyclerView!!.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // -1 means no row is laid out. An inverted range is also skipped, so the scan
                // below always has at least one row.
                if (!(firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1 || firstVisibleItemPosition > lastVisibleItemPosition)) {
                    var position = firstVisibleItemPosition
                    // Scans first to last inclusive. Items already playing are passed over, and at
                    // most one item is started per call.
                    while (true) {
                        if (newsFeedFragment.adapter!!.getItem(position) is AutoPlayItem) {
                            val item = newsFeedFragment.adapter!!.getItem(position) as AutoPlayItem
                            if (!item.isPlaying(newsFeedFragment.adapter!!.getItem(position).getViewHolder())) {
                                item.play(newsFeedFragment.adapter!!.getItem(position).getViewHolder())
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

        private fun onSwipeRefresh(newsFeedFragment: NewsFeedFragment) {
            // A refresh during a running load is dropped. The feed is reset before the reload so
            // old rows are not mixed with the new page.
            if (!newsFeedFragment.isLoading) {
                newsFeedFragment.resetFeed()
                newsFeedFragment.loadFeed(false)
            }
        }

        private fun onLoadMoreRequested(newsFeedFragment: NewsFeedFragment) {
            newsFeedFragment.onLoadMore()
        }

        private fun onExploreClick(newsFeedFragment: NewsFeedFragment, view: View) {
            val intent = Intent(newsFeedFragment.getActivity(), HomeExploreActivity::class.java)
            // Only a NewsFeedModel tag of type 90 to 93 selects a start sub page; any other tag
            // opens the explore screen at its default page.
            if (!(view.getTag() == null || view.getTag() !is NewsfeedRootModel.NewsFeedModel)) {
                val feedModel = view.getTag() as NewsfeedRootModel.NewsFeedModel
                when (feedModel.type) {
                    90 -> intent.putExtra("startSubPage", ExploreSubPage.Type90.getPageKey())
                    91 -> intent.putExtra("startSubPage", ExploreSubPage.Type91.getPageKey())
                    92 -> intent.putExtra("startSubPage", ExploreSubPage.Type92.getPageKey())
                    93 -> intent.putExtra("startSubPage", ExploreSubPage.Type93.getPageKey())
                }
            }
            // The same region id is sent under both keys.
            intent.putExtra("regionId", newsFeedFragment.mRegionID)
            intent.putExtra("TEMP_REGION_ID_KEY", newsFeedFragment.mRegionID)
            intent.putExtra("popAd", true)
            intent.putExtra("hideEatWhere", true)
            newsFeedFragment.startActivity(intent)
        }

        private fun onUserClick(newsFeedFragment: NewsFeedFragment, view: View) {
            if (view.getTag() != null) {
                // A non-null tag is expected to hold a User.
                val user = view.getTag() as User
                // Tapping the signed-in user's own avatar does nothing.
                if (!UserProfileHelper.isCurrentUser(user.getSsoUserId())) {
                    UserProfileLauncher.open(
                        newsFeedFragment.getActivity(), user.getSsoUserId(),
                        "", null, null, null, null
                    )
                }
            }
        }

        private fun onPoiClick(newsFeedFragment: NewsFeedFragment, view: View) {
            if (view.getTag() != null && view.getTag() is PoiModel) {
                newsFeedFragment.openPoi(view.getTag() as PoiModel)
            }
        }

        private fun onCouponClick(newsFeedFragment: NewsFeedFragment, view: View) {
            if (view.getTag() != null && view.getTag() is CouponModel) {
                val couponModel = view.getTag() as CouponModel
                // Vouchers open from the activity. Other coupon types open from the fragment and
                // carry the "newsfeed" source.
                if (couponModel.couponType == OfferTypeEnum.Vouchers.value()) {
                    CouponHelper.openVoucher(
                        newsFeedFragment.getActivity(),
                        couponModel,
                        newsFeedFragment.mRegionID
                    )
                } else {
                    CouponHelper.openCoupon(
                        newsFeedFragment, couponModel,
                        newsFeedFragment.mRegionID, "newsfeed"
                    )
                }
            }
        }

        private fun onReviewCommentsClick(newsFeedFragment: NewsFeedFragment, view: View) {
            if (view.getTag() != null && view.getTag() is ReviewModel) {
                val model = view.getTag() as ReviewModel
                // Kept on the fragment before leaving for the comments screen.
                newsFeedFragment.pendingReview = model
                var index = 0
                // With no tag1 the comments screen opens at index 0.
                if (view.getTag(R.id.tag1) != null) {
                    index = view.getTag(R.id.tag1) as Int
                }
                try {
                    // Sorts the review's own list in place, by ascending commentId. If sorting
                    // throws, the error is logged and the list is passed on in its current order.
                    model.reviewComments.sortWith { first, second -> first.commentId.compareTo(second.commentId) }
                } catch (e: Exception) {
                    Log.e("Error", e)
                }

                CommentsActivity.start(index, newsFeedFragment, 1, -1, -1,
                    model.reviewId, model.poiId, model.reviewComments)
            }
        }

        private fun onReviewActionClick(newsFeedFragment: NewsFeedFragment, view: View) {
            // Every tag slot (tag1, tag2, tag3, tmpId) is expected to be set whenever the
            // ReviewModel tag is.
            if (view.getTag(R.id.tag) != null && view.getTag(R.id.tag) is ReviewModel) {
                newsFeedFragment.recommendedReview = view.getTag(R.id.tag) as ReviewModel
                newsFeedFragment.tagImageView = view.getTag(R.id.tag1) as ImageView
                newsFeedFragment.tagTextView = view.getTag(R.id.tag2) as TextView
                newsFeedFragment.feedModel = view.getTag(R.id.tag3) as NewsfeedRootModel.NewsFeedModel
                newsFeedFragment.feedPost = view.getTag(R.id.tmpId) as NewsFeedPostModel
                // Toggles the state: an unrecommended review is recommended, a recommended one is
                // withdrawn.
                if (!newsFeedFragment.recommendedReview!!.isRecommended) {
                    newsFeedFragment.recommendReview()
                } else {
                    newsFeedFragment.unrecommendReview()
                }
            }
        }
    }

}
