package com.norvitix.android.ui.activity.newsfeed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.BookmarkableModel
import com.norvitix.android.network.models.CommentModel
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.ReviewModel
import com.norvitix.android.ui.activity.home.LazyLoadFragment
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper
import unnamed.FragmentCallback
import unnamed.RequestTracker
import unnamed.SelectableItem

class NewsFeedFragment : LazyLoadFragment(), FragmentCallback {

    companion object {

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


    private var recyclerView: RecyclerView? = null
    private var pendingReview: ReviewModel? = null
    private var anchorView: View? = null
    private var likeSwitch: AnimationSwitch? = null
    private var loginPrompt: String? = null

    /**
     * -1 marks that no item position has been recorded.
     */
    private var lastClickedPosition = -1
    private var mChannelId = -1
    private var mFlag = true
    private val extraParams = HashMap<String, String>()

    private val requestTracker=RequestTracker()
    private var selectedIndex: Int = -1
    private var itemClickListener: View.OnClickListener? = null

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            3 -> {
                if (data != null) {
                    val toastMsg = data.getParcelableArrayListExtra<CommentModel>("mNewComments")
                    if (toastMsg != null){
                        // New comments are appended only when the pending review already holds a
                        // comment list. Otherwise they are discarded.
                        if (pendingReview?.reviewComments != null){
                            pendingReview?.reviewComments?.addAll(toastMsg)
                        }
                    }
                }
            }
            1118 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // After a successful login the like is replayed by re-clicking the switch.
                        // On any other result the switch is reset to unselected.
                        likeSwitch?.performClick()
                    }
                    else -> likeSwitch?.isSelected = false
                }
            }
            2100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Non-OK results for 2100, 2101 and 2008 fall through to the parent's handler.
                    showLoginPrompt()
                    reloadFeed()
                } else super.onActivityResult(requestCode, resultCode, data)
            }
            2101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    refreshNewsFeed()
                } else super.onActivityResult(requestCode, resultCode, data)
            }
            2008 -> {
                if (resultCode == Activity.RESULT_OK) {
                    refreshAfterResult()
                } else super.onActivityResult(requestCode, resultCode, data)
            }
            2666 -> {
                //handle poi bookmark. update UI
                if (data != null && data.extras != null) {
                    val categoryRootModel =
                        data.extras?.getParcelable<PoiBookmarkCategoryRootModel>("categories")
                    if (categoryRootModel != null) {
                        // The two category lists are merged into a set, so a category that is
                        // bookmarked in both lists (and compares equal) is sent only once;
                        // unbookmarked and null entries are dropped.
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
                        // With no anchor view there is no model to bookmark, so null is passed on.
                        val rootModel = if (anchorView != null) {
                            anchorView!!.getTag(R.id.poi_model) as BookmarkableModel
                        } else null
                        // If nothing ended up selected, the bookmark goes to the region's default
                        // category instead. If no country model is found for mRegionID, no
                        // bookmark call is made at all.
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
                    // A result without extras still bookmarks, into the default category as
                    // non-private. As above, nothing happens if the activity or country model is
                    // missing.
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

            33639 -> {
                // Guards against a stale position: -1 means no item was clicked, and a missing
                // adapter counts as size 0, so the notify and cast below only run for an index
                // that is still in range.
                if (lastClickedPosition > -1 && lastClickedPosition < (adapter?.getDataSize() ?: 0)){

                    adapter?.notifyItemChanged(lastClickedPosition)

                    if(adapter?.getItem(lastClickedPosition) is SelectableItem)
                    {
                        // The selection index is applied after notifyItemChanged; the item object
                        // is shared, so the rebind picks it up once the change is dispatched.
                        var ret: SelectableItem = adapter?.getItem(lastClickedPosition) as SelectableItem
                        ret.setSelectedIndex(selectedIndex)
                    }

                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Same steps as the successful 2100 result: optional toast, then reload.
     */
    private fun onLoginResult() {
        showLoginPrompt()
        reloadFeed()
    }

    /**
     * Shows no toast while loginPrompt is null.
     */
    private fun showLoginPrompt() {
        loginPrompt?.let {
            Toast.makeText(
                activity,
                getString(R.string.newsfeed_like_afterlogin_toast, it),
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    /**
     * The with* setters return this so they can be chained after newInstance.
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

    /**
     * Always reports enabled.
     */
    override fun isEnabled(): Boolean {

        return true
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.layout_newsfeed_fragment
    }
}
