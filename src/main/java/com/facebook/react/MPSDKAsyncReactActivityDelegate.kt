/*
 * Binds a React Native activity to an MPSDKReactNativeHost built for one app id, bundle path and
 * container environment. The context wrapper and manifest reference are companion fields, so all
 * delegates share them and each new delegate replaces the previous activity and manifest.
 * onDestroy detaches the activity from the wrapper.
 */
package com.facebook.react

import android.content.MutableContextWrapper
import android.os.Bundle

import com.norvitix.mpsdk.enums.ContainerEnvEnum
import com.norvitix.mpsdk.models.react.ManifestModel

import java.util.concurrent.atomic.AtomicReference

class MPSDKAsyncReactActivityDelegate(
    activity:MPSDKAsyncReactActivity,
    mainComponentName:String?,
    jsBundlePath:String?,
    appId:String,
    containerEnv:ContainerEnvEnum,
    launchOptions:Bundle?,
)
    : ReactActivityDelegate(activity, mainComponentName) {
    private val mLaunchOptions: Bundle?
    private val mMPSDKReactNativeHost: MPSDKReactNativeHost

    init {
        // This must run before the host is built, because the host's superclass constructor reads
        // contextWrapper.baseContext.
        sContextWrapper.setBaseContext(activity)
        sManifest.set(ManifestModel(null, jsBundlePath, containerEnv.ordinal))
        mMPSDKReactNativeHost = MPSDKReactNativeHost(sContextWrapper, sManifest, appId)
        mLaunchOptions = launchOptions
    }

    override fun getLaunchOptions(): Bundle? {
        return mLaunchOptions
    }

    override fun getReactNativeHost(): ReactNativeHost {
        return mMPSDKReactNativeHost
    }

    override fun onDestroy() {
        super.onDestroy()
        sContextWrapper.setBaseContext(null)
    }

    companion object {
        private val sContextWrapper = MutableContextWrapper(null)
        private val sManifest = AtomicReference<ManifestModel?>(null)
    }
}
