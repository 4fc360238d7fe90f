/*
 * Registers the app's handler implementations with their registries, installs the push helper and
 * SSL provider, and starts Google Mobile Ads, all from one initSdks call made by the base
 * provider's onCreate. The steps run in the written order inside a lock on this provider, so two
 * calls on the same instance cannot interleave. An exception in any step skips every later step;
 * the base class catches and logs it.
 */
package com.norvitix.android.provider

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.norvitix.android.ads.GoogleAdsManager
import com.norvitix.android.network.GoogleSSLProvider
import com.norvitix.android.network.SSLProvider
import com.belritec.util.Log
import unnamed.AlignmentModeHandler
import unnamed.AsCallbackRegistry
import unnamed.BackdropStateRegistry
import unnamed.CameraFlashCallbackHandler
import unnamed.CurrentScreenHandler
import unnamed.EdgeTreatmentsHandler
import unnamed.EnterIfRegistry
import unnamed.EventStreamRegistry
import unnamed.ExtensionOptionHandler
import unnamed.FcmPushHelper
import unnamed.PushManager
import unnamed.FrameViewCallbackHandler
import unnamed.FrameViewCallbackRegistry
import unnamed.GatheringDetailRegistry
import unnamed.LocalInstanceIdHandler
import unnamed.PanSeqNoRegistry
import unnamed.SeekTextCallback
import unnamed.TaskRegistry
import unnamed.TextCallbackRegistry

class MobileServiceCoreInitProvider : MobileServiceCoreInitProviderBase() {

    override fun initSdks(context: Context) {
        synchronized(this) {
            TextCallbackRegistry.register(SeekTextCallback())

            EventStreamRegistry.register(ExtensionOptionHandler())

            PushManager.setInstance(FcmPushHelper())

            // Ad
            BackdropStateRegistry.register(GoogleAdsManager())
            // initialize returns before ads are ready. The callback only logs the status, and
            // setAppMuted runs at once without waiting for it.
            MobileAds.initialize(context) { initializationStatus ->logInitStatus(initializationStatus) }
            MobileAds.setAppMuted(true)

            FrameViewCallbackRegistry.register(FrameViewCallbackHandler())

            // The SSL provider is set after the ad setup, so a failure in the ad calls leaves it
            // uninstalled.
            SSLProvider.init(GoogleSSLProvider())

            AsCallbackRegistry.register(CameraFlashCallbackHandler())

            PanSeqNoRegistry.register(LocalInstanceIdHandler())

            GatheringDetailRegistry.register(EdgeTreatmentsHandler())
            EnterIfRegistry.register(CurrentScreenHandler())
            TaskRegistry.register(AlignmentModeHandler())
        }
    }

    private fun logInitStatus(initializationStatus: InitializationStatus) {
        Log.d("Google ads initialize status: $initializationStatus")
    }
}
