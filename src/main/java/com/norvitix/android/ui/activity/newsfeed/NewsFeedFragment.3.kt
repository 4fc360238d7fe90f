package com.norvitix.android.ui.activity.newsfeed

import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.FacebookSdk
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.location.NorviTixLocation
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.HomeManager
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel
import com.norvitix.android.ui.activity.home.HomeNewsFeedPagerFragment
import com.norvitix.android.ui.activity.home.LazyLoadFragment
import com.norvitix.android.ui.activity.sr1.list.NoResultType
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import unnamed.FindFriendsHelper
import unnamed.AnalyticsTracker
import unnamed.GpsLoadListener
import unnamed.GpsLoader
import unnamed.LocationSettings
import unnamed.PoiModelRmsFoodNewsModelDoorPhoto
import unnamed.CommonUtils
import unnamed.ScrollAwareParent
import unnamed.TabPage
import unnamed.VisibilityTrackedItem

class NewsFeedFragment : LazyLoadFragment(), TabPage {
    private var pendingCount: Int = 0
    private var lastPosition: Int = 0
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var headerView: View? = null
    private var pageNumber = 0
    private var visibilityChecked = false
    private var activeItem: VisibilityTrackedItem? = null
    private var feedTab = 0
    private var currentPoiModel: PoiModelRmsFoodNewsModelDoorPhoto? = null
    private val extraParams = HashMap<String, String>()
    private var needsReload = true
    private var initialRegionId: Int = -1
    private val primaryClickListener: View.OnClickListener
    private val secondaryClickListener: View.OnClickListener
    private val tertiaryClickListener: View.OnClickListener

    private fun trackNewsFeedGa() {
        // Tabs outside 1 to 3 report an empty type.
        val appendFeedType = when (feedTab) {
            1 -> "SR1"
            2 -> "Articles"
            3 -> "Followings"
            else -> ""
        }
        AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.NewsFeed.getGaTagName(), GAActionNameEnum.NEWSFEEDGETLIST.getGaTagName(), "CityID:$mRegionID; Type:$appendFeedType")
    }

    override fun attachRegionReceivers(isTab: Boolean) {
        if (isTab) {
            applyPageIndex(lastPosition)
        } else {
            // A region change drops paging state and extra query params before a full reload. A
            // tab switch only reapplies the current page index.
            pageNumber = 0
            extraParams.clear()
            lastPosition = 0
            loadNewsFeed(true)
        }
        trackNewsFeedGa()
    }

    override fun execute() {
        if (recyclerView != null) {
            recyclerView?.scrollToPosition(0)
            // Resets the accumulated offset so the quick-back button and the parent's scroll state
            // start again from the top.
            pendingCount = 0
        }
    }

    private fun addScrollListener() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Dragging cancels every pending post on this handler, including the idle
                    // runnable. Settling posts it again after 5 s of stillness.
                    RecyclerView.SCROLL_STATE_DRAGGING -> getHandler().removeCallbacksAndMessages(null)
                    RecyclerView.SCROLL_STATE_IDLE -> getHandler().postDelayed(getIdleRunnable(), 5000)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Running downward offset since the last return to top, clamped at 0 so overscroll
                // or upward flings cannot make it negative.
                pendingCount += dy
                if (pendingCount < 0) {
                    pendingCount = 0
                }
                val parent = parentFragment
                if (parent is ScrollAwareParent) {
                    val savePosition = pendingCount
                    // Scrolling further than 2.5 times this distance offers a quick way back to the top
                    val quickThreshold = CommonUtils.getScreenHeight(context) * 2.5
                    val needQuickBacked = savePosition > quickThreshold
                    parent.onChildScrolled(savePosition, dy)
                    parent.setQuickBackVisible(needQuickBacked)
                }
                updateVisibleItems(recyclerView)
            }
        })
    }

    // Activates the first item that is more than half visible and deactivates the other visible items
    private fun updateVisibleItems(rv: RecyclerView?) {
        // Throttles the visibility pass to at most once per 100 ms; onScrolled fires many times
        // per fling, and the flag is cleared by the delayed coroutine below.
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
            // Either position is -1 when nothing is laid out, which skips the scan.
            if (startIdx >= 0 && endIdx > 0) {
                loop@ for (i in startIdx..endIdx) {
                    if (getAdapter()?.getItem(i) is VisibilityTrackedItem) {
                        val item = getAdapter()?.getItem(i) as VisibilityTrackedItem
                        // Positions without an attached view cannot be measured, so they are
                        // skipped.
                        val holder = layoutManager.findViewByPosition(i) ?: continue
                        val subView = holder.findViewById<View>(R.id.recycler_view)
                        if (subView == null || subView.height <= 0 || !subView.getGlobalVisibleRect(vRect)) {
                            continue
                        }
                        // If the block reaches or passes the list's bottom edge, the visible part
                        // runs from its top to that edge; otherwise it runs from the list's top
                        // edge to its bottom. Example: height 400, list bottom 1000, block top 700
                        // gives 300 / 400 = 75%, so it is activated.
                        val visRatio =
                            if (vRect.bottom >= rvRect.bottom) (rvRect.bottom - vRect.top).toFloat() / subView.height
                            else (vRect.bottom - rvRect.top).toFloat() / subView.height
                        // Capped at 100%, since a block lying fully inside the list can measure
                        // more than its own height.
                        val visPercent = (visRatio.coerceAtMost(1f) * 100).roundToInt()
                        // Only the first block above 50% becomes active. Blocks before it are
                        // deactivated here, and the loop stops.
                        if (visPercent > 50) {
                            mostVisibleIdx = i
                            if (activeItem !== item) {
                                activeItem?.onDeactivated()
                                activeItem = item
                                item.onActivated()
                            }
                            break@loop
                        } else {
                            item.onDeactivated()
                        }
                    }
                }
            }
            if (mostVisibleIdx >= 0) {
                // Deactivates everything after the active block. When it is the last visible
                // position, this range is empty.
                for (i in (mostVisibleIdx + 1)..endIdx) {
                    if (getAdapter()?.getItem(i) is VisibilityTrackedItem) {
                        val item = getAdapter()?.getItem(i) as VisibilityTrackedItem
                        item.onDeactivated()
                    }
                }
            }
            // The flag is only cleared when rv is non-null; if the pass ran with a null rv, later
            // calls would return early.
            lifecycleScope.launch {
                delay(100)
                visibilityChecked = false
            }
        }
    }

    private fun loadNewsFeed(reset: Boolean) {
        // The region is captured on the first load only. Later loads, including after a region
        // change, keep requesting this first region.
        if (initialRegionId == -1) {
            initialRegionId = mRegionID
        }
        lastPosition++
        applyPageIndex(lastPosition)
        needsReload = true
        removeEmptyPage()
        swipeRefreshLayout?.setRefreshing(true)
        val islocationEnabled =
            LocationSettings.getInstance(FacebookSdk.getApplicationContext())
                .isLocationEnabled()
        // Every branch ends in exactly one fetchNewsFeed, with location availability set first, so
        // a load is never blocked by missing permission or activity.
        if (islocationEnabled) {
            val currentActivity: AppCompatActivity? =
                if ((NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getCurrentActivity() is AppCompatActivity) {
                    (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getCurrentActivity() as AppCompatActivity
                } else {
                    // Falls back to the hosting activity when the application's current activity
                    // is not an AppCompatActivity.
                    getNorviTixSuperActivity() as AppCompatActivity?
                }
            // gpsLoader.load是正常載入位置的地方
            if (currentActivity != null) {
                GpsLoader.load(
                    currentActivity,
                    object : GpsLoadListener {
                        override fun onGpsAndPermissionSuccess(loc: NorviTixLocation?) {
                            setLocationAvailable(true)
                            fetchNewsFeed(reset)
                        }

                        override fun onPermissionRequestFailed() {
                            setLocationAvailable(false)
                            fetchNewsFeed(reset)
                        }
                    })
            } else {
                setLocationAvailable(false)
                fetchNewsFeed(reset)
            }
        } else {
            setLocationAvailable(false)
            fetchNewsFeed(reset)
        }
    }

    private fun fetchNewsFeed(reset: Boolean) {
        HomeManager.getInstance().getNewsFeed(initialRegionId, extraParams, object : IResponseHandler<NewsfeedRootModel> {
            override fun onFailure(statusCode: Int, headers: Int, throwable: Exception?, response: NewsfeedRootModel?) {
                handleFailure(statusCode, headers, throwable, response)
            }

            override fun onSuccess(statusCode: Int, headers: Int, rawResponse: ByteArray?, response: NewsfeedRootModel?) {
                handleResponse(statusCode, headers, rawResponse, response)
            }

            fun handleResponse(statusCode: Int, headers: Int, rawResponse: ByteArray?, response: NewsfeedRootModel?) {
                // Responses arriving after the fragment is no longer active are dropped, so views
                // are not touched.
                if (!this@NewsFeedFragment.isActive()) {
                    return
                }
                // An empty page ends paging. The empty state appears only when nothing is shown,
                // so an empty later page keeps the existing items.
                if (response?.results == null || response.results.size <= 0) {
                    getAdapter()?.setHasMore(false)
                    needsReload = false
                    swipeRefreshLayout?.postDelayed(Runnable {
                        swipeRefreshLayout!!.setRefreshing(false)
                    }, 50)
                    // An empty Followings tab offers a shortcut to finding friends instead of the
                    // generic empty state.
                    val showNoFollowing = feedTab ==
                            HomeNewsFeedPagerFragment.NewsFeedChannel.Followings.value() && getAdapter()?.getDataCount() == 0
                    if (showNoFollowing) {
                        showEmptyState(NoResultType.NEWSFEED_NO_FOLLOWING_NEWS_TYPE) {
                            FindFriendsHelper.openFindFriends(this@NewsFeedFragment.activity)
                        }
                    } else if (getAdapter()!!.getDataCount() == 0) {
                        showEmptyState(NoResultType.NEWSFEED_NO_NEWS_TYPE, null)
                    }
                    getAdapter()?.notifyDataSetChanged()
                } else {
                    swipeRefreshLayout!!.postDelayed(Runnable {
                        swipeRefreshLayout!!.setRefreshing(false)
                    }, 50)
                    trackNewsFeedGa()
                    // Old items are cleared only once a refresh succeeds with results, so a failed
                    // or empty refresh leaves the current list visible.
                    if (reset) {
                        getAdapter()?.clear()
                        resetFeedState()
                    }
                    if (response.results.size >= 1) {
                        bindNewsFeed(response)
                        getAdapter()?.setHasMore(true)
                    } else {
                        getAdapter()?.setHasMore(false)
                    }
                    onNewsFeedLoaded(response)
                }
                needsReload = false
            }

            fun handleFailure(statusCode: Int, headers: Int, throwable: Exception?, errorResponse: NewsfeedRootModel?) {
                if (!this@NewsFeedFragment.isActive()) {
                    return
                }
                swipeRefreshLayout?.postDelayed(Runnable {
                    swipeRefreshLayout?.setRefreshing(false)
                }, 50)
                trackNewsFeedGa()
                val adapter = getAdapter()
                // With items already shown, a failure keeps them and marks load-more as failed.
                // Only an empty list is replaced by the full error page.
                if (adapter != null && adapter.getDataCount() > 0) {
                    notifyLoadError(statusCode)
                    getAdapter()?.setLoadMoreFailed(true)
                } else {
                    showErrorPage(statusCode)
                }
                getAdapter()?.notifyDataSetChanged()
                needsReload = false
            }
        }, null)
    }

    companion object {
        private const val NEWSFEED_REQUEST_CODE = 2100
        private const val NEWSFEED_REFRESH_CODE = 2008
    }

}
