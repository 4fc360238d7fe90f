package com.norvitix.android.ui.activity.sr2.enlarge

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.widget.Sr2VoteWidget
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.belritec.util.Log
import unnamed.FontLoadingStrategy
import unnamed.AnalyticsTracker
import unnamed.INLEStickerRuntime
import unnamed.ReelFragmentBinding
import unnamed.ReelPageListener
import unnamed.VoucherModelPaymentInfoModelBillingDetailModel

/**
 * Class for showing Reel video / photos
 */
class ReelFragment : NorviTixSuperFragment(), VoucherModelPaymentInfoModelBillingDetailModel,
    ReelPageListener {

    private val photoModelLazy: Lazy<*>
    private val viewModelLazy: Lazy<*>

    private val loginLauncher: ActivityResultLauncher<Intent>

    private var pendingAction: (() -> Unit)? = null

    private var tintFlag: Boolean = false
    private var strategy: FontLoadingStrategy? = null

    /**
     * Sets up the views of the reel page.
     */
    override fun initView() {
        // hide the header view in orientation mode 3
        if (orientationMode() == 3) {
            (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelFragmentBinding).headerView.visibility =
                View.INVISIBLE
        }

        val inlSticker = INLEStickerRuntime()
        inlSticker.addViewsFrom((dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelFragmentBinding).stickerContainer as ViewGroup)
        inlSticker.apply()

        // without video urls only the image listeners are set up, otherwise playback is started after a delay
        if (getPhotoModelInstance().videoUrls == null) {
            setupImageListeners()
        } else {
            getViewModel()?.setIsVideo(true)
            (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelFragmentBinding).textureView.postDelayed({
                dispatch(arrayOf(this), -1506580309, 1506580330, System.currentTimeMillis().toInt())
            }, 1000)
        }

        // close button
        (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelFragmentBinding).closeButton.setOnClickListener {
            onCloseClicked(this, it)
        }

        dispatch(arrayOf(this), 258406673, -258406656, System.identityHashCode(this))

        // callbacks for touch down & up on the overlay
        (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelFragmentBinding).touchOverlay.setOnTouch(
            { startAnimation() },
            { stopAnimation() }
        )
        (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelFragmentBinding).lifecycleOwner = activity as ReelActivity

        // launcher used by the vote widget to go to login
        (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelFragmentBinding).voteWidget.setGotoLoginLauncher(loginLauncher)

        (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelFragmentBinding).voteWidget.setShowLoading(object : Sr2VoteWidget.IShowLoading {
            override fun showLoading(loading: Int) {
                // Loading requests that arrive while the fragment is not active are ignored.
                if (this@ReelFragment.isActive()) {
                    this@ReelFragment.showLoadingView(loading)
                }
            }
        })
        // once the vote widget is visible, hand a value to the activity and stop listening
        (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelFragmentBinding).voteWidget.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener runs on every layout until the widget is visible, and is then
                    // removed so the activity is called only once.
                    if (bindingOf(this@ReelFragment).voteWidget.visibility == View.VISIBLE) {
                        bindingOf(this@ReelFragment).voteWidget.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val reelActivity = activity as? ReelActivity
                        reelActivity?.getAuthRequestContext(
                            (dispatch(arrayOf(this@ReelFragment), -1133414295, 1133414302, System.currentTimeMillis().toInt()) as Int?) ?: 0
                        )
                    }
                }
            })
    }

    private fun isVpnConnected(): Boolean {
        val conn = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // activeNetwork exists only from API 23, so older devices use VpnService instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return VpnService.prepare(context) != null
        } else {
            val activeNetwork = conn.getNetworkCapabilities(conn.activeNetwork)
            // With no active network the capabilities are null and the result is false.
            return activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        }
    }

    private fun trackGaEvent(poiId: Int?, position: Int) {
        try {
            val localStrategy = strategy
            val sourceGa = arguments?.getString("GASource")
                ?: if (localStrategy != null && localStrategy.isPhotoSource()) "photoSr1" else "reel"

            val isExploreSource = sourceGa.equals("Explore", ignoreCase = true)
            val isSr1Source = sourceGa.equals("sr1", ignoreCase = true)
            val isSr1PhotoSource = sourceGa.equals("sr1Photo", ignoreCase = true)
            val isMyorSource = sourceGa.equals("myor", ignoreCase = true)

            val currentPhotoModel = getPhotoModelInstance()

            // Explore is checked first, and myor counts only when the source is neither sr1 nor
            // sr1Photo. All checks ignore case, so "SR1" selects the SR1REEL tags.
            val gaActionName = if (isExploreSource) {
                if (currentPhotoModel.mediaId > 0) GAActionNameEnum.EXPLOREREELMEDIA.getGaTagName()
                else GAActionNameEnum.EXPLOREREELPHOTO.getGaTagName()
            } else if (!isSr1Source && !isSr1PhotoSource && isMyorSource) {
                if (currentPhotoModel.mediaId > 0) GAActionNameEnum.REELMEDIA.getGaTagName()
                else GAActionNameEnum.REELPHOTO.getGaTagName()
            } else if (!isSr1Source && !isSr1PhotoSource) {
                if (currentPhotoModel.mediaId > 0) GAActionNameEnum.SR2REELMEDIA.getGaTagName()
                else GAActionNameEnum.SR2REELPHOTO.getGaTagName()
            } else {
                if (currentPhotoModel.mediaId > 0) GAActionNameEnum.SR1REELMEDIA.getGaTagName()
                else GAActionNameEnum.SR1REELPHOTO.getGaTagName()
            }

            // The autoplay and network details are built only for media items and are sent only in
            // the GASN branch.
            val extraInfoText = if (currentPhotoModel.mediaId > 0) 
                ";isAutoPlay:" + currentPhotoModel.isAutoPlay + ";isVpn:" + isVpnConnected() + ";isMobileNetwork:" + !isWifiNetwork()
            else 
                ""

            val appNeedAdvertiser = activity?.intent?.getStringExtra("GASN")
            val advertiserModelManager = AnalyticsTracker.getInstance()

            // This grouping differs from the action branches: sr1Photo maps to ExploreRelated, and
            // sr1 maps to SR2related.
            val parentGaAction = when {
                isMyorSource || isExploreSource || isSr1PhotoSource -> GAActionGroupEnum.ExploreRelated.getGaTagName()
                isSr1Source -> GAActionGroupEnum.SR2related.getGaTagName()
                else -> GAActionGroupEnum.SearchRelated.getGaTagName()
            }

            // For example, region 1, source "reel", poiId null, mediaId 5 and position 2 give
            // "CityId:1; Sr:reel; poiId: null; mediaId:5;Position:2".
            val baseInfoText = "CityId:" + mRegionID + "; Sr:" + sourceGa + "; poiId: " + poiId + "; "
            val idText = if (currentPhotoModel.mediaId > 0) 
                "mediaId:" + currentPhotoModel.mediaId 
            else 
                "photoId:" + currentPhotoModel.photoId
            
            val extraPositionGaInfo = gaPositionSuffix ?: ""

            if (appNeedAdvertiser == null) {
                advertiserModelManager.trackEvent(context, parentGaAction, gaActionName, baseInfoText + idText + extraPositionGaInfo + ";Position:" + position)
            } else {
                // The extra is removed on first use, so only the first event from this activity
                // takes the advertiser branch and carries extraInfoText.
                activity?.intent?.removeExtra("GASN")
                advertiserModelManager.trackEvent(context, parentGaAction, gaActionName, baseInfoText + idText + extraPositionGaInfo + ";Position:" + position + extraInfoText, appNeedAdvertiser)
            }
            // Stored only after the event is sent, so each label carries the item tracked before
            // it. It lives in the companion object, so it is shared by every ReelFragment, and the
            // first event appends "".
            gaPositionSuffix = if (currentPhotoModel.mediaId > 0) ";SrcMediaId:" + currentPhotoModel.mediaId else ";SrcPhotoId:" + currentPhotoModel.photoId
        } catch (exception: Exception) {
            Log.d("Error on GA")
        }
    }
    
    companion object {
        // describes the previously tracked media; appended to the next GA label
        private var gaPositionSuffix: String? = null
    }
}
