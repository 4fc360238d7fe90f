/*
 * Prepares and plays a cue made of a sound part, an animation part, or both, and reports numeric
 * status codes through listeners and analytics. Each part's progress is held in soundStatus and
 * animationStatus. The async prepare and play callbacks of the two sub-controllers update these
 * fields, and callOnPrepared or callOnPlayed report only once every required part has finished.
 * prepare must run before play, since play reads the lateinit upgrade manager. play may first
 * re-prepare from a newly downloaded asset, then playSonic starts each READY part, and the final
 * result is sent to Mixpanel when analytics is enabled.
 */
package com.sylatix.sonic.controller

import android.content.Context
import android.util.Log

import com.sylatix.sonic.analytics.mixpanel.MixPanelAnalyticsManager
import com.sylatix.sonic.analytics.mixpanel.model.TrackEvent
import com.sylatix.sonic.listeners.OnCompleteListener
import com.sylatix.sonic.listeners.OnPrepareListener
import com.sylatix.sonic.model.SonicMerchant
import com.sylatix.sonic.sonicasset.SonicAsset
import com.sylatix.sonic.sonicasset.SonicAssetFactory
import com.sylatix.sonic.sonicasset.SonicUpgradeManager
import com.sylatix.sonic.utils.FileDirUtils
import com.sylatix.sonic.utils.SharedPreferenceUtils
import com.sylatix.sonic.utils.Status
import com.sylatix.sonic.utils.Utils
import com.sylatix.sonic.widget.SonicView

import java.util.Locale

import kotlin.properties.Delegates

internal class SonicController {

    private lateinit var mCueVersion: String
    private lateinit var mCueName: String
    private lateinit var mSonicMerchantInfo: SonicMerchant
    private lateinit var mContext: Context
    private lateinit var mSonicEnvironment: SonicEnvironment
    private var mSonicSoundController: SonicSoundController? = null
    private var mSonicAnimationController: SonicAnimationController? = null
    private var mSharedPreferenceUtils: SharedPreferenceUtils? = null
    private var mMixPanelAnalyticsManager: MixPanelAnalyticsManager? = null
    private lateinit var mSonicUpgradeManager: SonicUpgradeManager
    private lateinit var mSonicType: SonicType
    /**
     * Per-part state: NOT_READY while a prepare is pending, NOT_REQUIRED when the SonicType
     * excludes the part, and READY, PLAYED or ERROR after a callback.
     */
    private var soundStatus: Status = Status.NOT_READY
    private var animationStatus: Status = Status.NOT_READY
    /**
     * Throws IllegalStateException if read before a play sets it; trackEventInMixPanel is only
     * reached after 904 or callOnPlayed has assigned it.
     */
    private var mStatusCode: Int by Delegates.notNull()
    /**
     * Makes a second play return 904 while the first has not reported yet.
     */
    private var isPlaying = false

    /**
     * Removes every character that is not an ASCII letter or digit, e.g. "My Cue-1" becomes
     * "MyCue1", then "mycue1" after lowercasing.
     */
    private val regexRemoveSpecialCharsAndSpaces = "[^A-Za-z0-9]".toRegex()
    private val fileUtils = FileDirUtils


    /**
     * Passes no view, so an animation that is READY cannot run on this path.
     */
    fun play(listener: OnCompleteListener) = play(null, listener)

    fun play(sonicView: SonicView? = null, onCompleteListener: OnCompleteListener) {
        // A pending upgrade is applied only once its download has completed; until then the
        // current assets play.
        if (mSonicUpgradeManager.remoteUpgradeFound) {
            if (mSonicUpgradeManager.sonicAssetDownloadManager.assetDownloadCompleted) {
                // Required parts go back to NOT_READY so that callOnPrepared waits for the fresh
                // prepare callbacks and not the old READY states.
                resetAssetsStatus(mSonicType)
                // Both flags are cleared before preparing, so each completed download triggers one
                // re-prepare.
                mSonicUpgradeManager.sonicAssetDownloadManager.assetDownloadCompleted = false
                mSonicUpgradeManager.remoteUpgradeFound = false
                prepareLatestAsset(object : OnPrepareListener {
                    override fun onPrepared(statusCode: Int) {
                        if (statusCode == 800) {
                            playSonic(onCompleteListener, sonicView)
                        } else {
                            Log.e("SonicController", " Error while preparing assets with $statusCode ")
                            // A failed re-prepare deletes the stored assets and reports 905
                            // without attempting playback.
                            fileUtils.clearStoredData(mContext)
                            onCompleteListener.onComplete(905)
                        }
                    }
                })
                return
            }
        }
        playSonic(onCompleteListener, sonicView)
    }

    private fun playSonic(onCompleteListener: OnCompleteListener, sonicView: SonicView?) {
        if (isPlaying) {
            onCompleteListener.onComplete(904)
            mStatusCode = 904
            trackEventInMixPanel(mCueVersion)
            return
        }

        // PLAYED parts from an earlier play become READY again, so a cue can be replayed without
        // preparing it again.
        resetStatus()
        if (soundStatus == Status.READY || animationStatus == Status.READY) {
            isPlaying = true
            if (animationStatus == Status.READY && soundStatus == Status.READY) {
                // if sound and animation are supposed to play
                if (sonicView == null) {
                    // no view was given to play the animation on, so only the sound plays
                    animationStatus = Status.ERROR
                    // Marking the animation ERROR makes the final code 907: sound PLAYED with
                    // animation ERROR skips the first three cases of getStatusCodeAfterPlayed.
                    playSound { callOnPlayed(onCompleteListener) }
                } else {
                    // Both completions call callOnPlayed, but it reports only after the second
                    // part has left READY.
                    playAnimation(sonicView) { callOnPlayed(onCompleteListener) }
                    playSound { callOnPlayed(onCompleteListener) }
                }
            } else if (animationStatus == Status.READY && soundStatus != Status.READY) {
                // if only animation is supposed to play
                if (sonicView == null) {
                    // Reports at once. The sound is NOT_REQUIRED or ERROR here, so the result is
                    // 905.
                    animationStatus = Status.ERROR
                    callOnPlayed(onCompleteListener)
                } else {
                    playAnimation(sonicView) { callOnPlayed(onCompleteListener) }
                }
            } else if (soundStatus == Status.READY && animationStatus != Status.READY) {
                // If only sound is supposed to play
                playSound { callOnPlayed(onCompleteListener) }
            }
        } else {
            // No part is READY, because prepare has not succeeded or every part failed.
            onCompleteListener.onComplete(908)
        }
    }

    fun prepare(sonicType: SonicType = SonicType.SOUND_AND_ANIMATION, sonicCue: String, sonicEnvironment: SonicEnvironment, merchant: SonicMerchant, context: Context, onPrepareListener: OnPrepareListener) {
        val modifiedCue = sonicCue.replace(regexRemoveSpecialCharsAndSpaces, "")
            .lowercase(Locale.getDefault())
        // An early return only happens when the normalized cue matches and every part is READY or
        // NOT_REQUIRED. Anything else re-reads the assets.
        if (this::mCueName.isInitialized && mCueName == modifiedCue && checkForSuccess()) {
            // If the asset is already prepared and requested again, return success.
            onPrepareListener.onPrepared(800)
            return
        }

        mSonicType = sonicType
        mContext = context
        mSonicMerchantInfo = merchant
        mSonicEnvironment = sonicEnvironment
        mCueName = modifiedCue

        // Receives the cue as the caller passed it, not the normalized form.
        fileUtils.setSonicCue(sonicCue)
        initialiseSharedPreferenceUtils()

        // Reset before preparing so that callOnPrepared waits for each required part.
        resetAssetsStatus(mSonicType)
        mSonicUpgradeManager = SonicUpgradeManager(mContext)
        prepareLatestAsset(onPrepareListener)
        // Runs after the local prepare has started. Any upgrade it finds takes effect on the next
        // play through remoteUpgradeFound.
        mSonicUpgradeManager.checkAndUpdateRemoteUpgrade(modifiedCue)
        // Assigned before initializeMixPanelAnalytics, which reads it.
        mCueVersion = mSharedPreferenceUtils!!.getExistingAnimationVersion(mCueName)
        if (mSharedPreferenceUtils!!.getDistinctId().isEmpty()) {
            mSharedPreferenceUtils!!.setDistinctId()
        }
        initializeMixPanelAnalytics()
    }

    /**
     * Both config reads can throw. Either failure sets both parts to ERROR and reports 901 right
     * away.
     */
    private fun prepareLatestAsset(onPrepareListener: OnPrepareListener) {
        try {
            mSonicUpgradeManager.versionConfigManager.readFromStoredVersionConfigFile()
        } catch (e: Exception) {
            Log.e("SonicController", "Error while setting version config json, " + e.message)
            setErrorWhilePreparing(onPrepareListener)
            return
        }

        val playConfigPath = fileUtils.getSonicAssetPlayConfigFilePathActive(mContext)
        val sonicAsset = SonicAssetFactory.createSonicAsset(playConfigPath, mContext)
        try {
            sonicAsset.setPlayConfigFromFile()
        } catch (e: Exception) {
            Log.e("SonicController", "Error while setting play config json, " + e.message)
            setErrorWhilePreparing(onPrepareListener)
            return
        }

        // Only the parts required by mSonicType are prepared. The others stay NOT_REQUIRED, and
        // callOnPrepared counts that as done.
        if (mSonicType == SonicType.SOUND_AND_ANIMATION || mSonicType == SonicType.ANIMATION_ONLY) {
            prepareAnimation(sonicAsset) {
                callOnPrepared(onPrepareListener)
            }
        }

        if (mSonicType == SonicType.SOUND_AND_ANIMATION || mSonicType == SonicType.SOUND_ONLY) {
            prepareSound(sonicAsset) {
                callOnPrepared(onPrepareListener)
            }
        }
    }

    /**
     * The controller is created on first use and reused by later prepares and plays. Either
     * outcome sets the status first and then notifies, so callOnPrepared sees the new value.
     */
    private fun prepareAnimation(sonicAsset: SonicAsset, prepared: () -> Unit) {
        if (mSonicAnimationController == null) {
            mSonicAnimationController = SonicAnimationController()
        }
        mSonicAnimationController!!.prepare(sonicAsset,
            completionAnim = {
                animationStatus = Status.READY
                prepared()
            },
            error = {
                animationStatus = Status.ERROR
                prepared()
            })
    }

    private fun prepareSound(sonicAsset: SonicAsset, prepared: () -> Unit) {
        if (mSonicSoundController == null) {
            mSonicSoundController = SonicSoundController()
        }
        mSonicSoundController!!.prepareSound(sonicAsset,
            completion = {
                soundStatus = Status.READY
                prepared()
            },
            error = {
                soundStatus = Status.ERROR
                prepared()
            })
    }


    /**
     * Without a controller the animation counts as failed, and completion runs synchronously.
     */
    private fun playAnimation(sonicView: SonicView, completion: () -> Unit) {
        if (mSonicAnimationController == null) {
            animationStatus = Status.ERROR
            completion()
            return
        }
        mSonicAnimationController!!.play(sonicView,
            completion = {
                animationStatus = Status.PLAYED
                completion()
            },
            error = {
                animationStatus = Status.ERROR
                completion()
            })
    }

    /**
     * Same contract as playAnimation: set the status first, then call completion.
     */
    private fun playSound(completion: () -> Unit) {
        if (mSonicSoundController == null) {
            soundStatus = Status.ERROR
            completion()
            return
        }

        mSonicSoundController!!.play(
            completion = {
                soundStatus = Status.PLAYED
                completion()
            }, error = {
                soundStatus = Status.ERROR
                completion()
            }
        )
    }


    private fun resetPlayingFlag() {
        isPlaying = false
    }

    /**
     * ERROR and NOT_REQUIRED are left unchanged, so a failed part stays out of playback until it
     * is prepared again.
     */
    private fun resetStatus() {
        animationStatus = if (animationStatus == Status.PLAYED) Status.READY else animationStatus
        soundStatus = if (soundStatus == Status.PLAYED) Status.READY else soundStatus
    }

    /**
     * Examples: both PLAYED gives 800. Sound PLAYED with animation NOT_REQUIRED gives 800. Both
     * ERROR gives 905. Sound ERROR with animation PLAYED gives 906. Sound PLAYED with animation
     * ERROR gives 907. Any other mix gives 905.
     */
    private fun getStatusCodeAfterPlayed(): Int {
        var statusCode: Int
        when {
            (soundStatus == Status.PLAYED || soundStatus == Status.NOT_REQUIRED) && (animationStatus == Status.PLAYED || animationStatus == Status.NOT_REQUIRED) ->
                statusCode = 800

            (soundStatus == Status.ERROR || soundStatus == Status.NOT_REQUIRED)
                    && (animationStatus == Status.ERROR || animationStatus == Status.NOT_REQUIRED) -> statusCode = 905

            soundStatus == Status.ERROR -> statusCode = 906

            animationStatus == Status.ERROR -> statusCode = 907

            else -> statusCode = 905
        }
        return statusCode
    }

    private fun callOnPlayed(onCompleteListener: OnCompleteListener) {
        // Each part's completion comes here, but nothing is reported while a part is still READY.
        // With both parts playing, the listener therefore gets one call.
        if (soundStatus != Status.READY && animationStatus != Status.READY) {
            mStatusCode = getStatusCodeAfterPlayed()
            onCompleteListener.onComplete(mStatusCode)
            resetPlayingFlag()
            trackEventInMixPanel(mCueVersion)

            if (!mSonicUpgradeManager.sonicAssetDownloadManager.isValidCueName) {
                Log.i("SonicController",
                    "***** Provided cue $mCueName is not valid hence playing default cue *****"
                )
            }
        }
    }

    /**
     * NOT_REQUIRED parts are overwritten too, so any SonicType reports 901 on a config failure.
     */
    private fun setErrorWhilePreparing(onPrepareListener: OnPrepareListener) {
        animationStatus = Status.ERROR
        soundStatus = Status.ERROR
        callOnPrepared(onPrepareListener)
    }

    private fun callOnPrepared(onPrepareListener: OnPrepareListener) {
        // Waits until no part is NOT_READY, i.e. every required prepare callback has arrived.
        if (soundStatus != Status.NOT_READY && animationStatus != Status.NOT_READY
        ) {
            when {
                // On success the version is refreshed, because a re-prepare may have switched to
                // an upgraded asset.
                checkForSuccess() -> {
                    mCueVersion = mSharedPreferenceUtils!!.getExistingAnimationVersion(mCueName)
                    onPrepareListener.onPrepared(800)
                }

                (soundStatus == Status.ERROR || soundStatus == Status.NOT_REQUIRED) && (animationStatus == Status.ERROR || animationStatus == Status.NOT_REQUIRED) -> {
                    onPrepareListener.onPrepared(901)
                }

                // Reached only when the animation is READY or NOT_REQUIRED. For example, animation
                // READY with sound ERROR gives 902.
                soundStatus == Status.ERROR -> {
                    onPrepareListener.onPrepared(902)
                }

                animationStatus == Status.ERROR -> {
                    onPrepareListener.onPrepared(903)
                }
            }

            if (isPlaying) {
                // Clears the playing flag unless both parts have the status PLAYED.
                if (Status.PLAYED != animationStatus || Status.PLAYED != soundStatus) {
                    resetPlayingFlag()
                }
            }

        }
    }

    /**
     * Used both for prepare's early return and for the 800 result in callOnPrepared.
     */
    private fun checkForSuccess(): Boolean =
        (soundStatus == Status.READY || soundStatus == Status.NOT_REQUIRED) && (animationStatus == Status.READY || animationStatus == Status.NOT_REQUIRED)

    private fun resetAssetsStatus(sonicType: SonicType) {
        when (sonicType) {
            SonicType.SOUND_AND_ANIMATION -> {
                animationStatus = Status.NOT_READY
                soundStatus = Status.NOT_READY
            }
            SonicType.ANIMATION_ONLY -> {
                animationStatus = Status.NOT_READY
                soundStatus = Status.NOT_REQUIRED
            }
            SonicType.SOUND_ONLY -> {
                animationStatus = Status.NOT_REQUIRED
                soundStatus = Status.NOT_READY
            }
            else -> {
            }
        }
    }

    private fun initialiseSharedPreferenceUtils() {
        // Created once with the first context. Later prepares reuse this instance.
        if (mSharedPreferenceUtils == null) {
            mSharedPreferenceUtils = SharedPreferenceUtils(mContext)
        }
    }

    private fun initializeMixPanelAnalytics() {
        // The manager keeps the cue name, version and environment from the first prepare. Later
        // calls only update the merchant.
        when (mMixPanelAnalyticsManager) {
            null -> {
                mMixPanelAnalyticsManager = MixPanelAnalyticsManager(
                    mContext, mSonicMerchantInfo,
                    mCueName, if (this::mCueVersion.isInitialized) mCueVersion else null, mSonicEnvironment
                )
            }
            else -> {
                mMixPanelAnalyticsManager!!.setSonicMerchant(mSonicMerchantInfo)
            }
        }
    }

    private fun trackEventInMixPanel(cueVersion: String) {
        if (mSharedPreferenceUtils!!.isAnalyticsEnabled()) {
            val event = with(mStatusCode) {
                when (this) {
                    // These codes are tracked unchanged. Any other code is derived again from the
                    // statuses; for example, sound ERROR with animation NOT_REQUIRED is reported
                    // as 905 but tracked as 906.
                    800, 904, 908 -> mStatusCode
                    else -> {
                        when {
                            (soundStatus == Status.NOT_REQUIRED && animationStatus == Status.ERROR) -> 907
                            (animationStatus == Status.NOT_REQUIRED && soundStatus == Status.ERROR) -> 906
                            else -> 905
                        }
                    }
                }
            }
            // Each event carries the current cue name, the given version and the volume level from
            // Utils at the time of tracking.
            val trackEvent = TrackEvent(
                mSonicType, event, mCueName, cueVersion,
                Utils.volumeLevel(mContext)
            )
            mMixPanelAnalyticsManager!!.trackEvent(trackEvent)
        }
    }

    /**
     * True from the start of a play until callOnPlayed reports its result.
     */
    fun isPlaying(): Boolean = isPlaying
}
