package com.norvitix.android.ui.activity.sr2.enlarge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.ss.ttvideoengine.TTVideoEngine
import unnamed.ReelBinding
import unnamed.ReelFragmentCallback
import unnamed.ReelFragmentListener
import unnamed.AnalyticsTracker
import unnamed.TrackingPage

class ReelFragment : NorviTixSuperFragment(), ReelFragmentCallback,
    ReelFragmentListener {

    private var fontStrategy: TrackingPage? = null
    private var resumePlayback: Boolean = false
    private var player: TTVideoEngine? = null
    private var pendingAction: (() -> Unit)? = null

    private lateinit var playerLazy: Lazy<ReelBinding>
    private lateinit var countLazy: Lazy<Number>
    private lateinit var sizeLazy: Lazy<Number>
    private lateinit var photoLazy: Lazy<PhotoModel>
    private lateinit var pageIndexLazy: Lazy<Number>
    private lateinit var targetIndexLazy: Lazy<Int?>
    private lateinit var offsetLazy: Lazy<Number>
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var imageViewModelLazy: Lazy<ImageFragmentViewModel>
    private lateinit var reelViewModelLazy: Lazy<ReelViewModel>
    private lateinit var flagLazy: Lazy<Boolean>
    private lateinit var reelModelLazy: Lazy<ReelViewModel>
    private lateinit var poiHostLazy: Lazy<ReelPoiHostViewModel>
    private lateinit var captionLazy: Lazy<String>

    private fun currentPhoto(): PhotoModel = photoLazy.value

    private fun pageIndex(): Int = pageIndexLazy.value.toInt()

    private fun offset(): Int = offsetLazy.value.toInt()

    private fun imageViewModel(): ImageFragmentViewModel = imageViewModelLazy.value

    private fun reelViewModel(): ReelViewModel = reelViewModelLazy.value

    private fun isFeatureEnabled(): Boolean = flagLazy.value

    private fun sharedReelViewModel(): ReelViewModel = reelModelLazy.value

    private fun caption(): String = captionLazy.value

    /**
     * registerForActivityResult must run before the fragment is created; later calls throw.
     */
    private fun registerResultLauncher(function: (Intent?, Boolean) -> Unit): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            deliverResult(function, result)
        }
    }

    /**
     * The nullable cast makes this a no-op while no activity is attached.
     */
    private fun setActivityFlag(isList: Boolean) {
        (activity as ReelActivity?)?.applyListMode(isList)
    }

    /**
     * Needs an attached ReelActivity; the non-null cast throws otherwise, as in checkActivityFlag.
     */
    private fun setActivityMode(widthInclude: Boolean) {
        (activity as ReelActivity).applyWidthMode(widthInclude)
    }

    private fun checkActivityFlag(): Boolean {
        return (activity as ReelActivity).isInListMode()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().screenName = buildPhotoLabel(null)
        trackScreenView()
        val targetIndex = invokeMember(arrayOf<Any?>(this),
            861326914,
            -861326898,
            System.identityHashCode(this)) as Int?
        val currentIndex = arguments?.getInt("currentIndex") ?: 0
        showPage(targetIndex, currentIndex)
        // Set in onPause only when the video was playing, and cleared after one resume so a later
        // resume never starts playback on its own.
        if (resumePlayback) {
            player?.play()
            resumePlayback = false
        }
        refreshState()
    }

    // Label is the page's screen name, an optional "<s>." part and the media id,
    // or for plain photos the "photo" form of the screen name and the photo id.
    private fun buildPhotoLabel(s: String?): String? {
        var photoLabel: String = ""
        // A dot-terminated prefix is added only for a non-empty argument; null and "" add nothing.
        if (s?.isNotEmpty() == true) photoLabel = "${s}."
        var resourceName: String? = null
        if (currentPhoto().mediaId > 0) {
            resourceName = fontStrategy
                ?.let { TrackingPage.Names.INSTANCE.screenNameOf(it) }?.plus(photoLabel)?.plus(currentPhoto().mediaId)
        } else {
            // Plain photos (mediaId zero or below) swap "media" for "photo" in the screen name, in
            // any letter case, and end with the photo id.
            resourceName = fontStrategy
                ?.let { TrackingPage.Names.INSTANCE.screenNameOf(it) }?.replace("media", "photo", ignoreCase = true)?.plus(photoLabel)
                ?.plus(currentPhoto().photoId)
        }
        // Null whenever fontStrategy is null, in which case trackScreenView sends nothing.
        return resourceName
    }

    private fun trackScreenView() {
        buildPhotoLabel(null)?.let { label ->
            AnalyticsTracker.getInstance().trackScreen(context, label)
        }
    }

    override fun onPause() {
        super.onPause()
        reportPlayStats()
        // The playing state has to be read before the player is paused below, since afterwards it
        // would no longer report playing.
        if ((invokeMember(arrayOf<Any?>(this),
                2034697954,
                -2034697951,
                System.identityHashCode(this)) as ReelBinding).videoView.isPlaying()) {
            resumePlayback = true
        }
        player?.pause()
    }

    private fun isWifiConnected(): Boolean {
        (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { cm ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                cm.activeNetworkInfo?.let {
                    if (it.type == ConnectivityManager.TYPE_WIFI) return true
                }
            } else {
                cm.getNetworkCapabilities(cm.activeNetwork)?.let {
                    if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
                }
            }
        }
        return false
    }

    companion object {
        // Each of these reads a value for the fragment passed in os[0].
        @JvmStatic
        private fun playerBindingOf(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            return fragment.playerLazy.value
        }

        @JvmStatic
        private fun countOf(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            // Narrowed with toInt, so any fractional part is dropped.
            return fragment.countLazy.value.toInt()
        }

        @JvmStatic
        private fun sizeOf(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            return fragment.sizeLazy.value.toInt()
        }

        @JvmStatic
        private fun targetIndexOf(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            return fragment.targetIndexLazy.value
        }

        @JvmStatic
        private fun poiHostViewModelOf(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            return fragment.poiHostLazy.value
        }

        @JvmStatic
        private fun onReloadResult(fragment: ReelFragment, result: ActivityResult?) {
            // Only an OK result reloads; a null or cancelled result leaves the content as it is.
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                fragment.showLoadingView(0)
                fragment.reloadContent()
            }
        }

        @JvmStatic
        private fun onPendingActionResult(fragment: ReelFragment, result: ActivityResult) {
            // The action runs at most once and is cleared after. On any other result code it stays
            // set for a later result.
            if (result.resultCode == Activity.RESULT_OK) {
                fragment.pendingAction?.invoke()
                fragment.pendingAction = null
            }
        }

        @JvmStatic
        private fun deliverResult(function: (Intent?, Boolean) -> Unit, result: ActivityResult) {
            // The flag is true only for RESULT_OK; data is passed through as is and may be null.
            function.invoke(result.data, result.resultCode == Activity.RESULT_OK)
        }
    }
}
