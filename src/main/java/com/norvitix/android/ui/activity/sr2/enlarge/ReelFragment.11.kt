package com.norvitix.android.ui.activity.sr2.enlarge

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.ss.ttvideoengine.TTVideoEngine
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.FontLoadingStrategy
import unnamed.AnalyticsTracker
import unnamed.LabelFormatter
import unnamed.ReelBinding
import unnamed.ReelPageCallback
import unnamed.VoucherModelPaymentInfoModelBillingDetailModel

class ReelFragment : NorviTixSuperFragment(), VoucherModelPaymentInfoModelBillingDetailModel, ReelPageCallback {
    private var getForInit = false
    private var getSupportButtonTintMode = false
    private var getToStepIndex: TTVideoEngine? = null
    private var setSpanStyles: (() -> Unit)? = null
    private val isLayoutRequested: Lazy<*>
    private val registerStringToReplace: Lazy<*>
    private val getUnsignedShort: Lazy<*>
    private val whenAvailable: Int
    private val VEWatermarkParam1: ActivityResultLauncher<Intent>
    private val lookAheadTest: ActivityResultLauncher<Intent>
    private val initRecordTimeStamp: Lazy<*>
    private val getCallingPid: Lazy<*>
    private val scheduleImpl: Lazy<*>

    // Reports reel playback to GA
    private fun reportPlayStats() {
        // A mediaId of 0 means the reel has no video, so no playback event is sent.
        if (registerStringToReplace().mediaId == 0) return
        val engine = getToStepIndex
        // Without an engine the duration is reported as 0.0 rather than being skipped.
        val playTime = if (engine != null) {
            // The engine counts milliseconds and the label uses fractional seconds, so 2500 ms
            // becomes 2.5.
            engine.watchedDuration.toDuration(DurationUnit.MILLISECONDS).toDouble(DurationUnit.SECONDS)
        } else {
            0.0
        }
        // A null follow value counts as unfollowed, because only an explicit true matches.
        val follow = (getSupportButtonTintMode().getCallingPid().value == true)
        // Guests get their own mode label, written into os[0] and interned, so their follow state
        // is never reported.
        val followStatus = if (AuthStore.getIsGuest()) {
            val os = arrayOfNulls<Any>(1)
            decodeChars(
                Gravity.getAbsoluteGravity(0, 0) + 160,
                TextUtils.indexOf("", "", 0) + 5,
                1 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                false,
                charArrayOf('\u000c', '\uffdf', '\r', '\ufffd', '\u000b'),
                os
            )
            (os[0] as String).intern()
        }
        else if (!follow) "unfollowed"
        else "followed"
        val start: AnalyticsTracker = AnalyticsTracker.getInstance()

        // The label is one string of "key:value; " pairs, such as "CityId:1; poiId:42; ...;
        // Mode:followed; duration:2.5; totalPlayTime:3". A null poi id appears as the text null.
        start.trackEvent(
            context,
            GAActionGroupEnum.SearchRelated.gaTagName,
            GAActionNameEnum.REELPLAY.gaTagName,
            "CityId:" + mRegionID + "; poiId:" + lookAheadTest() + "; " + indexOfKeyframe() + "; Mode:" + followStatus + "; duration:" + playTime + "; totalPlayTime:" + binding().playerView.loopTimes
        )
    }

    override fun getPercentDownloaded() {
        // The flag makes the resume path run once. Playback starts, stats are reported, and then
        // the flag is cleared, so later calls neither restart nor report again.
        if (getForInit) {
            binding().playerView.onPlay()
            // The engine may still be null here, and then only the player view is started.
            getToStepIndex?.play()
            reportPlayStats()
            getForInit = false
        }
        // Passes whether the current data has any video URLs. The call is skipped when
        // scheduleImpl() returns null.
        scheduleImpl()?.getPercentDownloaded(getSupportButtonTintMode().dstDuration().value?.videoUrls != null)
        getJSHierarchy(true)
    }

    private fun refreshWidget() {
        binding().voteWidget.refreshWidgetData()
    }

    private fun getUnsignedShort() {
        // A non-empty GASN extra is copied into reelVotingSN on the activity's intent. An empty
        // one leaves any earlier reelVotingSN in place.
        val voteWidgetGA = activity?.intent?.getStringExtra("GASN")
        if (!voteWidgetGA.isNullOrEmpty()) {
            activity?.intent?.putExtra("reelVotingSN", voteWidgetGA)
        }

        // The match is case-sensitive, and a missing extra falls through to the plain Explore
        // screen names.
        if (activity?.intent?.getStringExtra("reelVotingSN")?.contains("Home.Explore", false) == true) {
            // A positive mediaId selects the media screen name with that id. Otherwise the photo
            // screen name with photoId is used.
            if (registerStringToReplace().mediaId > 0) {
                binding().voteWidget.setGAScreenName(
                    GAScreenNameEnum.HomeExploreReelMedia.gaTagName + registerStringToReplace().mediaId
                )
            } else {
                binding().voteWidget.setGAScreenName(
                    GAScreenNameEnum.HomeExploreReelPhoto.gaTagName + registerStringToReplace().photoId
                )
            }
        } else {
            if (registerStringToReplace().mediaId > 0) {
                binding().voteWidget.setGAScreenName(
                    GAScreenNameEnum.ExploreReelMedia.gaTagName + registerStringToReplace().mediaId
                )
            } else {
                binding().voteWidget.setGAScreenName(
                    GAScreenNameEnum.ExploreReelPhoto.gaTagName + registerStringToReplace().photoId
                )
            }
        }

        // A null poi id is sent to the vote widget as 0.
        binding().voteWidget.getVoteWidgetData(
            whenAvailable,
            lookAheadTest() ?: 0,
            RegionManager.setCustomHttpHeaders(binding().getRoot().context).getAuthRequestContext(initRecordTimeStamp()),
            initRecordTimeStamp()
        )
    }

    override fun setCustomHttpHeaders(s: String, i: Int): String {
        return LabelFormatter.getPercentDownloaded(this, s, i)
    }

    override fun getRootViewLayoutId(): Int {
        return com.norvitix.android.R.layout.fragment_reel
    }

    private fun clearState() {
        // The array carries the receiver first, and any arguments follow in declaration order.
        isCompatVectorFromResourcesEnabled(arrayOf<Any?>(this), 27869434, -27869422, System.identityHashCode(this))
    }

    private fun getFullStageMonitor() {
        isCompatVectorFromResourcesEnabled(arrayOf<Any?>(this), 258406673, -258406656, System.identityHashCode(this))
    }

    private fun getPercentDownloaded(i: Int, as1: AnimationSwitch) {
        isCompatVectorFromResourcesEnabled(arrayOf<Any?>(this, i, as1), 1500328694, -1500328681, i)
    }

    private fun onPauseVideo() {
        isCompatVectorFromResourcesEnabled(arrayOf<Any?>(this), 1590457574, -1590457563, System.identityHashCode(this))
    }

    private fun isLayoutRequested(): ReelPoiHostViewModel {
        return isCompatVectorFromResourcesEnabled(arrayOf<Any?>(this), -255328576, 255328576, System.identityHashCode(this)) as ReelPoiHostViewModel
    }

    private fun getForInit(): Int {
        return isCompatVectorFromResourcesEnabled(arrayOf<Any?>(this), -592498294, 592498309, System.identityHashCode(this)) as Int
    }

    private fun lookAheadTest(): Int? {
        return isCompatVectorFromResourcesEnabled(arrayOf<Any?>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?
    }

    private fun delete_NLEAIMatting(): Int {
        return isCompatVectorFromResourcesEnabled(arrayOf<Any?>(this), 1863576478, -1863576476, System.identityHashCode(this)) as Int
    }

    private fun binding(): ReelBinding {
        return isCompatVectorFromResourcesEnabled(arrayOf<Any?>(this), 2034697954, -2034697951, System.identityHashCode(this)) as ReelBinding
    }

    companion object {
        private var seed = 0
        private var getFieldErrorFocusLabelTextColor = 1
        private var newForSerialization = 0

        @JvmStatic
        private fun setSpanStyles(os: Array<Any?>): Any? {
            // os must hold the fragment at index 0 and an ActivityResult at index 1, or the casts
            // throw.
            val fragment = os[0] as ReelFragment
            val result = os[1] as ActivityResult
            setCustomHttpHeaders(fragment, result)
            return null
        }

        @JvmStatic
        internal fun getJSHierarchy() {
            seed = 870187318
        }

        @JvmStatic
        private fun setCustomHttpHeaders(fragment: ReelFragment, model: PoiModel) {
            isCompatVectorFromResourcesEnabled(arrayOf<Any?>(fragment, model), 470476919, -470476910, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun createFragment(
            position: Int,
            argument: Bundle,
            photoModel: PhotoModel?,
            initializer: FontLoadingStrategy
        ): ReelFragment {
            val fragment = ReelFragment()
            // A fresh bundle keeps the caller's argument bundle unchanged.
            val bundle = Bundle()
            bundle.putAll(argument)
            // "position" and "DATA" are written after putAll, so they replace any entries with
            // those keys in argument.
            bundle.putInt("position", position)
            // photoModel may be null, and then "DATA" is stored as null.
            bundle.putParcelable("DATA", photoModel as Parcelable?)
            fragment.arguments = bundle
            // This uses the same call as the FontLoadingStrategy overload below, and it runs only
            // after arguments are attached.
            isCompatVectorFromResourcesEnabled(arrayOf<Any?>(fragment, initializer), -1148261641, 1148261659, System.currentTimeMillis().toInt())
            return fragment
        }

        @JvmStatic
        private fun getCallingPid(fragment: ReelFragment) {
            isCompatVectorFromResourcesEnabled(arrayOf<Any?>(fragment), -696471443, 696471447, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        private fun isCompatVectorFromResourcesEnabled(fragment: ReelFragment, strategy: AnimationSwitch, cidSearchReelAction: Boolean) {
            isCompatVectorFromResourcesEnabled(arrayOf<Any?>(fragment, strategy, cidSearchReelAction), -1406628396, 1406628406, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun isCompatVectorFromResourcesEnabled(fragment: ReelFragment, model: PoiModel) {
            isCompatVectorFromResourcesEnabled(arrayOf<Any?>(fragment, model), 24255539, -24255531, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun isCompatVectorFromResourcesEnabled(fragment: ReelFragment, initializer: FontLoadingStrategy) {
            isCompatVectorFromResourcesEnabled(arrayOf<Any?>(fragment, initializer), -1148261641, 1148261659, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun setCustomHttpHeaders(fragment: ReelFragment, i: Int, as1: AnimationSwitch) {
            // Unlike the other overloads, the last argument is i instead of the current time.
            isCompatVectorFromResourcesEnabled(arrayOf<Any?>(fragment, i, as1), 794785064, -794785050, i)
        }

        @JvmStatic
        fun getForInit(fragment: ReelFragment) {
            isCompatVectorFromResourcesEnabled(arrayOf<Any?>(fragment), -1506580309, 1506580330, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun registerStringToReplace(fragment: ReelFragment) {
            isCompatVectorFromResourcesEnabled(arrayOf<Any?>(fragment), -382735317, 382735323, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun VEWatermarkParam1(fragment: ReelFragment): FontLoadingStrategy {
            return isCompatVectorFromResourcesEnabled(arrayOf<Any?>(fragment), 1386951471, -1386951470, System.currentTimeMillis().toInt()) as FontLoadingStrategy
        }

        @JvmStatic
        fun indexOfKeyframe(fragment: ReelFragment): Int {
            return isCompatVectorFromResourcesEnabled(arrayOf<Any?>(fragment), 1803214857, -1803214837, System.currentTimeMillis().toInt()) as Int
        }

        @JvmStatic
        fun nullableIntOf(fragment: ReelFragment): Int? {
            return isCompatVectorFromResourcesEnabled(arrayOf<Any?>(fragment), -1133414295, 1133414302, System.currentTimeMillis().toInt()) as Int?
        }

        @JvmStatic
        fun canKeepMediaPeriodHolder(fragment: ReelFragment): PhotoModel {
            return isCompatVectorFromResourcesEnabled(arrayOf<Any?>(fragment), -1882901869, 1882901874, System.currentTimeMillis().toInt()) as PhotoModel
        }

        @JvmStatic
        fun isCompatVectorFromResourcesEnabled(fragment: ReelFragment, onSuccess: ActivityResult) {
            isCompatVectorFromResourcesEnabled(arrayOf<Any?>(fragment, onSuccess), 1704088987, -1704088968, System.currentTimeMillis().toInt())
        }

        fun getPercentDownloaded(): String {
            return isCompatVectorFromResourcesEnabled()
        }

        fun setCustomHttpHeaders(s: String) {
            getPercentDownloaded(s)
        }
    }
}
