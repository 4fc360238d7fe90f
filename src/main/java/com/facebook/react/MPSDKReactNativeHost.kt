/*
 * Supplies React Native configuration for the app identified by appId: the package list, the
 * Reanimated JSI module, the bundle file and the ReactInstanceManager. Developer support is always
 * off, so the bundle path always comes from CodePush. Instance managers are kept in MPSDK per
 * appId. createReactInstanceManager reuses an existing one, or builds, registers and returns a new
 * one.
 */
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.content.MutableContextWrapper

import com.facebook.react.bridge.JSIModulePackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.common.LifecycleState
import com.microsoft.codepush.react.CodePushManager
import com.norvitix.mpsdk.MPSDK
import com.norvitix.mpsdk.models.react.ManifestModel
import com.norvitix.mpsdk.reactmodule.MPSDKPackage
import com.swmansion.reanimated.ReanimatedJSIModulePackage
import com.swmansion.reanimated.ReanimatedPackage2

import java.util.concurrent.atomic.AtomicReference

class MPSDKReactNativeHost internal constructor(
    private val contextWrapper:MutableContextWrapper,
    private val manifest:AtomicReference<ManifestModel?>?,
    private val appId:String,
) : ReactNativeHost(contextWrapper.baseContext.applicationContext as? Application) {

    override fun getUseDeveloperSupport(): Boolean {
        return false
    }

    private val customPackages:List<ReactPackage>
        get() {
            // Reading this property also writes the current bundle path into the shared manifest,
            // so MPSDKPackage sees it.
            manifest?.get()?.mainJsBundlePath = mainJsBundlePath
            return mutableListOf<ReactPackage>(
                MPSDKPackage(contextWrapper, manifest),
                object : ReanimatedPackage2() {
                    override fun getReactInstanceManager(reactContext:ReactApplicationContext):ReactInstanceManager {
                        return this@MPSDKReactNativeHost.reactInstanceManager
                    }
                }
            )
        }

    private val mainJsBundlePath:String?
        get() {
            return if (!useDeveloperSupport) {
                CodePushManager.getInstance(contextWrapper.baseContext)
                    .getJSBundleFile(DEFAULT_JS_BUNDLE_NAME)
            } else {
                null
            }
        }

    override fun getPackages(): List<ReactPackage> {
        // Autolinked packages come first, and the custom ones are appended after them.
        return PackageList(application).packages.apply {
            addAll(customPackages)
        }
    }

    override fun getJSIModulePackage():JSIModulePackage {
        return ReanimatedJSIModulePackage()
    }

    override fun createReactInstanceManager():ReactInstanceManager? {
        // A manager already registered for appId is returned as is, so hosts with the same appId
        // share one manager.
        if (MPSDK.getInstance().getReactInstanceManager(appId) != null) {
            return MPSDK.getInstance().getReactInstanceManager(appId)
        }
        // The current activity is set only when the wrapper's base context is an Activity;
        // otherwise null is passed.
        val instance = ReactInstanceManager.builder()
            .setCurrentActivity(contextWrapper.baseContext as? Activity)
            .setApplication(application)
            .addPackages(packages)
            .setJSMainModulePath("index")
            .let { builder ->
                if (!useDeveloperSupport) {
                    // mainJsBundlePath queries CodePush again here, separately from the lookup in
                    // customPackages.
                    builder.setJSBundleFile(mainJsBundlePath)
                } else {
                    builder
                }
            }
            .setJSIModulesPackage(jsiModulePackage)
            .setUseDeveloperSupport(useDeveloperSupport)
            .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
            .build()
        // The value returned is read back from MPSDK after registration, not the local instance.
        MPSDK.getInstance().setReactInstanceManager(appId, instance)
        return MPSDK.getInstance().getReactInstanceManager(appId)
    }

    companion object {
        const val DEFAULT_JS_BUNDLE_NAME = "base.android.bundle"
    }
}
