package com.norvitix.android.ui.activity.newsfeed

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.Profile
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment
import com.norvitix.android.ui.activity.home.LazyLoadFragment
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment
import com.norvitix.android.ui.activity.sr1.list.NoResultType
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity
import com.norvitix.android.ui.activity.sr2.overview.news.NewsDetailActivity
import com.belritec.util.Log
import java.util.ArrayList
import java.util.HashMap

import unnamed.NewsFeedType90Item
import unnamed.NewsFeedType30Item
import unnamed.NewsFeedType80Item
import unnamed.PoiModelHolder
import unnamed.NewsFeedParent
import unnamed.NewsFeedCallback
import unnamed.NewsFeedType100Item
import unnamed.NewsFeedIdTracker
import unnamed.NewsFeedFoodNewsItem
import unnamed.NewsFeedType70Item
import unnamed.NewsFeedReviewItem
import unnamed.NewsFeedType40Item
import unnamed.NewsFeedType52Item
import unnamed.NewsFeedType20Item
import unnamed.SnackbarBuilder
import unnamed.UserLocationManager
import unnamed.NewsFeedPoiItem

class NewsFeedFragment : LazyLoadFragment(), NewsFeedCallback {

    companion object {
        private const val REQUEST_CODE_ACCESS_TOKEN: Int = 2100

        private const val REQUEST_CODE_SETTINGS: Int = 2008

        private fun onRetryClicked(fragment: NewsFeedFragment, view: View) {
            // Ignored once the fragment is no longer active. The overlay is removed before the
            // list is cleared and reloaded, so it does not cover the new results.
            if (fragment.isActive) {
                val noResult = fragment.childFragmentManager.findFragmentByTag(NoResultFragment::class.java.getName())
                if (noResult != null) {
                    fragment.childFragmentManager.beginTransaction().remove(noResult).commitAllowingStateLoss()
                }
                fragment.clearItems()
                fragment.loadNewsFeed(false)
            }
        }

        // Food news entry clicks: the photo opens the gallery, the header opens the POI,
        // the content opens the news detail page.
        private fun onNewsItemClick(fragment: NewsFeedFragment, model: NewsfeedRootModel.NewsFeedModel, view: View) {
            // Clicks on anything other than the header, the content and the photo do nothing.
            if (view.id != R.id.header && view.id != R.id.linear_content) {
                if (view.id == R.id.iv_photo) {
                    try {
                        val list: MutableList<PhotoModel> = ArrayList()
                        // Only the first post item's notice is used. An empty list throws here,
                        // and the catch below turns that into a logged error instead of a crash.
                        val poiNotice = model.newsfeedPostItems[0].poiNotice
                        // Null photos launch the gallery with an empty list.
                        if (poiNotice.foodNewsPhotos != null) {
                            list.addAll(poiNotice.foodNewsPhotos)
                        }
                        ImageScaleActivity.launch(null, fragment.hashCode(), fragment.activity, view, list,
                                true, false, 0, false, false, model.poi.regionId, false, false)
                    } catch (e: Exception) {
                        Log.e("Error", e)
                    }
                }
            } else if (view.tag is PoiModel) {
                try {
                    val poi = view.tag as PoiModel
                    if (view.id == R.id.header) {
                        fragment.openPoiDetail(poi)
                    } else {
                        val poiNotice = model.newsfeedPostItems[0].poiNotice
                        // The POI's food news list is replaced with just this notice before being
                        // handed to the detail page.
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
    }

    // region members
    private var poiItemCount: Int = 0

    private lateinit var mealInvitationListener: View.OnClickListener

    private lateinit var onMainClick: View.OnClickListener

    private lateinit var onHeaderClick: View.OnClickListener

    private lateinit var commentListener: View.OnClickListener

    private lateinit var onSecondaryClick: View.OnClickListener

    private lateinit var onReviewClick: View.OnClickListener

    private lateinit var onPhotoClick: View.OnClickListener

    private lateinit var onContentClick: View.OnClickListener

    private lateinit var onActionClick: View.OnClickListener

    private lateinit var onTagClick: View.OnClickListener

    private val idTracker = NewsFeedIdTracker()

    private var animationSwitch: AnimationSwitch? = null

    private var pendingCount: Int = 0

    private var keyframeListener: NewsFeedType70Item.Listener? = null

    private var channel: Int = 0

    private var landmarkId: Int = 0

    private var poiModelHolder: PoiModelHolder? = null

    private var offlineListener: NewsFeedType80Item.Listener? = null

    private var shouldRefreshToken: Boolean = true

    private val requestParams = HashMap<String, String>()
    private var downloadListener: NewsFeedType20Item.Listener? = null
    private var pendingFunc: NewsFeedType100Item? = null
    //endregion

    private fun fillRequestParams(clearGeo: Boolean) {
        activity?.let {
            // Despite the name, true means a fresh location is added as "geo"; when the last
            // location is null, any earlier geo value is kept.
            if (clearGeo) {
                val geoStr = UserLocationManager.getInstance(it.applicationContext).getLastLocation()
                geoStr?.let {
                    requestParams["geo"] = it.latitude.toString() + "," + it.longitude
                }
            }
            if ((this.getNewsFeedAdapter()?.getDataSize() ?: 0) > 0) {
                // The server position excludes POI entries, because type 101 items count toward
                // poiItemCount rather than the post list; for example, 25 adapter rows with 5 of
                // them POI items give lastPosition 20.
                requestParams["lastPosition"] = ((this.getNewsFeedAdapter()?.getDataSize() ?: 0) - this.poiItemCount).toString()
            }
            // -1 means no landmark and leaves the key out; the default of 0 is still sent.
            if (landmarkId != -1) {
                requestParams["landmarkId"] = landmarkId.toString()
            }
            requestParams["channel"] = channel.toString()
        }
    }

    private fun putLastPostId(rootModel: NewsfeedRootModel) {
        // Scans from the end so the cursor is the last entry with a real post id. Entries with id
        // 0 or below, such as POI items, are skipped; if none qualifies, the previous lastId
        // remains.
        for (i in rootModel.results.size - 1 downTo 0) {
            if (rootModel.results[i].newsfeedPostId > 0L) {
                requestParams.put("lastId", rootModel.results[i].newsfeedPostId.toString())
                break
            }
        }
    }

    private fun resetAdapter() {
        getNewsFeedAdapter()?.reset()
    }

    private fun showErrorMessage(errorCode: Int) {
        var errorMessage: String? = null
        when (errorCode) {
            -1 -> errorMessage = getString(R.string.empty_network_unavailable_message)
            504 -> errorMessage = getString(R.string.alert_request_timeout)
            else -> {
                errorMessage = getString(R.string.empty_api_error_message, errorCode)
            }
        }

        // 9999 takes the generic API message with its code but shares the no-network icon with -1.
        val errorResId = if (errorCode == -1 || errorCode == 9999) R.drawable.no_network_toast_icon else R.drawable.common_toast_error

        SnackbarBuilder.showMessage(rootView, errorMessage, errorResId)
    }

    private fun showNoResult(type: NoResultType, listener: View.OnClickListener) {
        val noResultFragment = NoResultFragment.newInstanceWithListener(0, type, listener)
        childFragmentManager.beginTransaction()
                .add(R.id.newsfeed_container, noResultFragment, NoResultFragment::class.java.getName())
                .commitAllowingStateLoss()
    }

    private fun showConnectionError(errorCode: Int) {
        val parent = parentFragment
        if (parent is NewsFeedParent) {
            parent.setRefreshing(false)
            parent.onGuestStateChanged(AuthStore.getIsGuest())
        }
        val connErrorFragment = ConnectionErrorFragment.newInstance(0, errorCode, getString(R.string.alert_retry))
        connErrorFragment.setOnRetryClickListener { view: View -> onRetryClicked(this, view) }
        // Uses the NoResultFragment tag on purpose, so onRetryClicked finds and removes this error
        // view the same way it removes an empty-result view.
        childFragmentManager.beginTransaction()
                .add(R.id.newsfeed_container, connErrorFragment, NoResultFragment::class.java.getName())
                .commitAllowingStateLoss()
    }

    // Wraps each feed entry in the list item for its type and appends it to the adapter
    fun addNewsFeedItems(rootModel: NewsfeedRootModel) {
        for (newsFeedModel in rootModel.results) {
            newsFeedModel?.let { news ->
                when (news.type) {
                    50, 20 -> {
                        val recursive = NewsFeedType20Item(this@NewsFeedFragment, news, downloadListener)
                        recursive.setIdTracker(idTracker)
                        this@NewsFeedFragment.idTracker.postIds.add(news.newsfeedPostId)
                        getNewsFeedAdapter()?.addItem(recursive)
                    }
                    30 -> {
                        val cacheTextLayout = NewsFeedType30Item(this@NewsFeedFragment, news, commentListener, onContentClick, onMainClick, mealInvitationListener, onActionClick)
                        cacheTextLayout.setIdTracker(idTracker)
                        idTracker.postIds.add(news.newsfeedPostId)
                        getNewsFeedAdapter()?.addItem(cacheTextLayout)
                    }
                    11 -> {
                        // Review posts without a first post item carrying a review are dropped
                        // silently rather than shown empty.
                        if (news.newsfeedPostItems != null && !news.newsfeedPostItems.isEmpty() && news.newsfeedPostItems[0] != null && news.newsfeedPostItems[0].review != null) {
                            val cozyReseting = NewsFeedReviewItem(this@NewsFeedFragment, news, commentListener, onActionClick, onReviewClick, onPhotoClick, onTagClick, onMainClick)
                            cozyReseting.setIdTracker(idTracker)
                            idTracker.postIds.add(news.newsfeedPostId)
                            getNewsFeedAdapter()?.addItem(cozyReseting)
                        }
                    }
                    40, 51 -> {
                        val comment7DataWrapper = NewsFeedType40Item(this@NewsFeedFragment, news, onHeaderClick, onContentClick, onMainClick, commentListener, onActionClick)
                        comment7DataWrapper.setIdTracker(idTracker)
                        this.idTracker.postIds.add(news.newsfeedPostId)
                        getNewsFeedAdapter()?.addItem(comment7DataWrapper)
                    }
                    70 -> {
                        val setIntegralScaleRunnable = NewsFeedType70Item(this@NewsFeedFragment, news, keyframeListener, commentListener)
                        setIntegralScaleRunnable.setIdTracker(idTracker)
                        idTracker.postIds.add(news.newsfeedPostId)
                        getNewsFeedAdapter()?.addItem(setIntegralScaleRunnable)
                    }
                    80 -> {
                        val offlineRes = NewsFeedType80Item(this@NewsFeedFragment, news, offlineListener, commentListener)
                        offlineRes.setIdTracker(idTracker)
                        idTracker.postIds.add(news.newsfeedPostId)
                        getNewsFeedAdapter()?.addItem(offlineRes)
                    }
                    // These types are deliberately not shown; any type not listed here is also
                    // skipped.
                    54, 55 -> {
                    }
                    100 -> {
                        val funcWrapper = NewsFeedType100Item(this@NewsFeedFragment, news, onContentClick, onMainClick, commentListener)
                        funcWrapper.setIdTracker(idTracker)
                        idTracker.postIds.add(news.newsfeedPostId)
                        getNewsFeedAdapter()?.addItem(funcWrapper)
                    }
                    52 -> {
                        val downWarn2 = NewsFeedType52Item(news, onActionClick)
                        downWarn2.setIdTracker(idTracker)
                        idTracker.postIds.add(news.newsfeedPostId)
                        getNewsFeedAdapter()?.addItem(downWarn2)
                    }
                    90, 91, 92, 93 -> {
                        val infoView = NewsFeedType90Item(news, onActionClick, onContentClick, onMainClick, onSecondaryClick, commentListener)
                        infoView.setIdTracker(idTracker)
                        idTracker.postIds.add(news.newsfeedPostId)
                        getNewsFeedAdapter()?.addItem(infoView)
                    }
                    // POI entries are tracked by POI id instead of post id, and each one raises
                    // poiItemCount, which fillRequestParams subtracts from lastPosition.
                    101 -> {
                        val favItemDataWrapper = NewsFeedPoiItem(this@NewsFeedFragment, news, onMainClick, onActionClick)
                        favItemDataWrapper.setIdTracker(idTracker)
                        // A POI entry missing its first post item or POI only loses tracking; the
                        // item is still added and counted.
                        try {
                            idTracker.poiIds.add(news.newsfeedPostItems[0].poi.poiId)
                        } catch (e: Exception) {
                            Log.e("Error", e)
                        }
                        getNewsFeedAdapter()?.addItem(favItemDataWrapper)
                        poiItemCount += 1
                    }
                    53 -> {
                        val onClick = View.OnClickListener { v ->
                            onNewsItemClick(this@NewsFeedFragment, news, v)
                        }
                        val wrapper = NewsFeedFoodNewsItem(news, this@NewsFeedFragment, onClick, onContentClick, onActionClick, commentListener)
                        wrapper.setIdTracker(idTracker)
                        idTracker.postIds.add(news.newsfeedPostId)
                        getNewsFeedAdapter()?.addItem(wrapper)
                    }
                }
            }
        }
        // Items are appended without per-item notifications, so one full refresh follows the loop;
        // null entries in results are skipped.
        getNewsFeedAdapter()?.notifyDataSetChanged()
    }

    private fun clearItems() {
        // The count must be read before clear(), otherwise the removed range would always be
        // empty.
        val itemCount = getNewsFeedAdapter()?.getItems()?.size ?: 0
        getNewsFeedAdapter()?.setLoading(false)
        getNewsFeedAdapter()?.clear()
        getNewsFeedAdapter()?.notifyItemRangeRemoved(0, itemCount)
        getNewsFeedAdapter()?.resetState()
        // The pending type 100 item is released so it does not outlive the cleared list.
        pendingFunc?.release()
        pendingFunc = null
        pendingCount = 0
    }

    private fun refreshAccessToken() {
        // Skipped for guests, before the adapter exists, or when refreshing is turned off.
        if (AuthStore.getIsGuest() || getNewsFeedAdapter() == null || !shouldRefreshToken) {
            return
        }
        val token = AccessToken.getCurrentAccessToken()
        // No current token is reported as a cleared login through the same handler as a failed
        // refresh.
        if (token?.token == null) {
            handleFacebookToken(null, null)
            return
        }
        AccessToken.refreshCurrentAccessTokenAsync(object : AccessToken.AccessTokenRefreshCallback {
            override fun OnTokenRefreshed(accessToken: AccessToken?) {
                if (accessToken?.token == null) {
                    handleFacebookToken(null, null)
                    return
                }
                // When the token refreshes but no profile is loaded, the handler is not called at
                // all.
                if (Profile.getCurrentProfile() != null) {
                    handleFacebookToken(Profile.getCurrentProfile()?.id, accessToken.token)
                }
            }

            override fun OnTokenRefreshFailed(exception: FacebookException?) {
                handleFacebookToken(null, null)
            }
        })
    }
}
