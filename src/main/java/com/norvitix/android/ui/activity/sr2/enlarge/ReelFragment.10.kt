package com.norvitix.android.ui.activity.sr2.enlarge

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.norvitix.android.R
import com.norvitix.android.manager.ShareManager
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.belritec.util.Log
import com.ss.ttvideoengine.TTVideoEngine
import unnamed.DLNAController
import unnamed.CommonUtils
import unnamed.ReelBinding
import unnamed.ReelPageListener
import unnamed.AnalyticsTracker
class ReelFragment : NorviTixSuperFragment(), DLNAController, ReelPageListener {
    private var videoPaused: Boolean = false
    private var tintSupportFlag: Boolean = false
    private var videoEngine: TTVideoEngine? = null

    // Set before the login screen is opened
    private var pendingAction: (() -> Unit)? = null
    private val photoDelegate: Lazy<*>
    private val position: Int
    private val loginLauncher: ActivityResultLauncher<Intent>
    private val imageViewModelDelegate: Lazy<*>
    private val trackingSuffixDelegate: Lazy<*>
    private val reelViewModelDelegate: Lazy<*>

    private fun onLikeToggle() {
        val photo = imageViewModel().currentPhoto().value
        AnalyticsTracker.getInstance()
            .trackEvent(activity, GAActionGroupEnum.UserRelated.gaTagName, formatActionName(if (imageViewModel().isLiked().value == true) {
                    GAActionNameEnum.USERDISLIKEPHOTO.gaTagName
                } else {
                    GAActionNameEnum.USERLIKEPHOTO.gaTagName
                }), "CityId:$mRegionID; poiId: ${dispatch(arrayOf<Any?>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; Sr:Reel; ${trackingSuffix()}"
            )

        if (AuthStore.getIsGuest()) {
            val requestIntent = Intent(activity, ORLoginActivity::class.java)
            // The same toggle is stored for replay after login. This path returns before any icon
            // or like change, but the tracking event above has already been sent.
            pendingAction = { onLikeToggle() }
            loginLauncher.launch(requestIntent)
            return
        }

        // Only an explicit false plays the gif. A null like state takes the reset branch.
        if (imageViewModel().isLiked().value == false) {
            // Toggle from unliked to liked: play the liked gif after a short delay.
            val likeIcon = (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelBinding).likeIcon
            // The layout params are captured now so the gif listener can restore them after the
            // animation.
            val savedLayoutParams = (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelBinding).likeIcon.layoutParams
            val imageView2 = (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelBinding).likeIcon
            imageView2.postDelayed({
                try {
                    // The runnable fires 500 ms later, so the fragment may no longer be active.
                    // Glide is only called while it still is.
                    if (isActive) {
                        Glide.with(likeIcon)
                            .asGif()
                            .load(R.drawable.x_explore_reels_liked)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .dontTransform()
                            .listener(LikeGifListener(this, likeIcon, savedLayoutParams))
                            .into(likeIcon)
                    }
                } catch (e: Exception) {
                    // Gif failures are only logged. The like still toggles below.
                    Log.d("gif error: " + e.message)
                }
            }, 500L)
        } else {
            // Toggle from liked to unliked: reset the icon height.
            val imageView2 = (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelBinding).likeIcon
            val params = imageView2.layoutParams
            params.height = CommonUtils.dispatch(arrayOf<Any?>(imageView2.context, 35), -1099337556, 1099337559, 35) as Int
            imageView2.layoutParams = params
        }

        // The toggle runs right away, even while the gif is still waiting to load.
        imageViewModel().toggleLike()
    }

    private fun updateFollowState() {
        // A null follow state counts as not following, so the follow action is tracked.
        val state = imageViewModel().isFollowing().value == true
        val photo = imageViewModel().currentPhoto().value

        // Unlike the like path, the guest check comes before tracking. No event is sent until the
        // replay after login.
        if (AuthStore.getIsGuest()) {
            pendingAction = { updateFollowState() }
            val intent = Intent(activity, ORLoginActivity::class.java)
            intent.putExtra("registerPhoneOnly", true)
            loginLauncher.launch(intent)
            return
        }

        AnalyticsTracker.getInstance()
            .trackEvent(context, GAActionGroupEnum.UserRelated.gaTagName, if (state) {
                    GAActionNameEnum.USERUNFOLLOW.gaTagName
                } else {
                    GAActionNameEnum.USERFOLLOW.gaTagName
                }, "CityId:$mRegionID; poiId: ${dispatch(arrayOf<Any?>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; Sr:Reel; UserId:${photo?.user?.userId}; ${trackingSuffix()}"
            )

        imageViewModel().toggleFollow()
    }

    /**
     * Share the photo to other apps. Tracks a GA event and launches the system share chooser.
     */
    private fun shareMedia() {
        if (originalPhoto().mediaId > 0) {
            originalPhoto().mediaId
        } else {
            originalPhoto().photoId
        }

        // Tracking errors are swallowed so the share chooser still opens.
        try {
            AnalyticsTracker.getInstance()
                .trackEvent(context, GAActionGroupEnum.UserRelated.gaTagName, formatActionName(GAActionNameEnum.USERSHAREPHOTO.gaTagName), "CityId:$mRegionID; poiId: ${dispatch(arrayOf<Any?>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; Sr:Reel; ${trackingSuffix()}"
                )

            val screenName = buildScreenName("share")
            if (screenName != null) {
                AnalyticsTracker.getInstance().trackScreen(context, screenName)
            }
        } catch (e: Exception) {
            // Tracking failures are ignored.
        }

        val photo = imageViewModel().currentPhoto().value
        if (photo != null) {
            val shareMessages = photo.shareMessages
            // Without large share messages, nothing is shown.
            if (shareMessages != null && shareMessages.large != null) {
                startActivity(
                    Intent.createChooser(
                        ShareManager.createShareIntent(photo, true, activity, null),
                        getString(R.string.menu_share)
                    )
                )
            }
        }
    }

    /**
     * Open the author's profile page.
     */
    private fun openUserProfile() {
        val photo = imageViewModel().currentPhoto().value ?: return
        val ssoUserId = photo.user?.ssoUserId
        // A null or empty SSO id means no profile is opened.
        if (ssoUserId.isNullOrEmpty()) return
        val intent = Intent(context, ProfileActivity::class.java).apply {
            putExtra("sso_user_id", photo.user.ssoUserId.toString())
            putExtra("GASource", "EnlargedPhoto")
            putExtra("userId", "${photo.user.userId}")
            val poiId = dispatch(arrayOf<Any?>(this@ReelFragment), 861326914, -861326898, System.identityHashCode(this@ReelFragment)) as Int?
            putExtra("poiId", poiId?.toString())
            // Ids are only passed when they are positive.
            if (photo.mediaId > 0) {
                putExtra("mediaId", photo.mediaId.toString())
            }
            if (photo.photoId > 0) {
                putExtra("photoId", photo.photoId.toString())
            }
        }
        // The profile only opens when a screen name can be built. GASN is optional.
        val screenName = buildScreenName(null)
        if (screenName != null) {
            val gasn = AnalyticsTracker.getInstance().withPrefix(screenName)
            if (gasn != null) {
                intent.putExtra("GASN", gasn)
            }
            context?.startActivity(intent)
        }
    }

    override fun resetViewState() {
        imageViewModel().updateState(ImageFragmentViewModel.ViewState.Initial)
    }

    fun getPhotoIdString(): String {
        return originalPhoto().photoId.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the engine after release turns later pause and unmute calls into no-ops.
        videoEngine?.release()
        videoEngine = null
    }

    override fun unmuteVideo() {
        val viewModel = reelViewModel()
        // This acts only when the mute state is true. A null view model or value leaves the engine
        // unchanged.
        if (viewModel?.isMuted()?.value == true) {
            reelViewModel()?.setMuted(false)
            videoEngine?.setIsMute(false)
        }
    }

    override fun pauseVideo() {
        // With no engine, videoPaused stays as it was.
        videoEngine?.let {
            (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelBinding).videoView.onPause()
            it.pause()
            videoPaused = true
        }
    }

}
