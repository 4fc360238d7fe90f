/*
 * Shows a news feed with one suggested-follow item placed near the top. initView asks
 * SocialFragmentViewModel for suggested users, and each model on its follow flow goes to
 * onFollowModel. onFollowModel keeps the model, builds the FollowFriendAdapter item for
 * non-guests, then loads the feed. onNewsfeedLoaded inserts the item when it is missing. The
 * item's callbacks lead to goToProfile and followUser.
 */
package com.norvitix.android.ui.activity.newsfeed

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.FollowModel
import com.norvitix.android.network.models.UserProfileModel
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel
import com.norvitix.android.network.store.AuthStore

import com.belritec.util.Log

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import com.norvitix.android.network.manager.FollowManager
import unnamed.FollowFriendAdapter
import unnamed.RNLocalizeModule
import unnamed.StringUtils

class SocialFragment : NewsFeedFragment() {
    private val viewModel: SocialFragmentViewModel by viewModels<SocialFragmentViewModel>()
    /**
     * Latest model from the follow flow; while it is null, onNewsfeedLoaded inserts nothing.
     */
    private var followModel: FollowModel? = null
    /**
     * Feed item built from followModel; set only for non-guest users and rebuilt for each non-null
     * model.
     */
    private var profileRequest: FollowFriendAdapter? = null

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(position: Int, landmarkId: Int = -1): SocialFragment {
            val args = Bundle()
            args.putInt("EXTRA_CHANNEL_ID", position)
            args.putInt("EXTRA_LANDMARK_ID", landmarkId)
            val fragment = SocialFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        // The region is set before the first suggestion request in loadNewsfeed.
        viewModel.regionId = mRegionID
        loadNewsfeed()
        activity?.let { ViewModelProvider(it)[SocialActivityViewModel::class.java] }?.let { socialModel ->
            lifecycleScope.launch {
                // Collection pauses while the fragment is below STARTED and starts again when it
                // returns, so a Default state then requests suggestions again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    socialModel.avatarState.collectLatest { state ->
                        when (state) {
                            SocialActivityViewModel.AvatarState.Default -> loadNewsfeed()
                            SocialActivityViewModel.AvatarState.Guest -> {

                            }
                            is SocialActivityViewModel.AvatarState.Login -> {

                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewModel.follow.collectLatest { followModel -> onFollowModel(followModel = followModel) }
        }
    }

    private fun loadNewsfeed() {
        viewModel.loadSuggestedUsers()
    }

    private fun onFollowModel(followModel: FollowModel?) {
        this.followModel = followModel
        if (!AuthStore.getIsGuest() && followModel != null) {
            profileRequest = FollowFriendAdapter(followModel, ::followUser, ::goToProfile)
        }
        // The feed load runs for every emitted model, even a null one or for a guest.
        super.loadNewsFeed(false)
    }

    override fun onNewsfeedLoaded(model: NewsfeedRootModel) {
        super.onNewsfeedLoaded(model)
        // Worked example: with 5 displayed items the suggestion goes in at index 3; with 2 items
        // it goes at index 2, the end of the list.
        if (adapter?.contains(profileRequest) == false && followModel != null) {
            // Insert the follow suggestion no further down than the third position
            adapter?.getDisplayList()?.size?.coerceAtMost(3)
                ?.let { adapter?.add(it, profileRequest) }
        }
    }

    override fun createRefreshHandler(): SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener { refresh() }

    private fun goToProfile(model: UserProfileModel) {
        // Users without an SSO user id get no profile screen.
        if (!StringUtils.isEmpty(model.getSsoUserId())) {
            RNLocalizeModule.openProfile(activity, model.getSsoUserId(), "", null, null, null, null)
        }
    }

    private fun followUser(model: UserProfileModel) {
        val handler = object : IResponseHandler<FollowModel> {
            override fun onSuccess(tag: Int, statusCode: Int, content: ByteArray?, obj: FollowModel?) {
            }

            override fun onFailure(tag: Int, statusCode: Int, error: Exception?, obj: FollowModel?) {
                Log.d("follow user failed: ${error?.message}")
            }
        }
        // Success needs no handling here; a failure is only logged.
        FollowManager.getInstance()
            ?.follow(mCountryId, model.getSsoUserId(), handler, this)
    }
}
