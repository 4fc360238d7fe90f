/*
 * Registers the SDK with React Native by supplying one native module and one view manager per
 * call. Each module gets the React context plus the context wrapper and manifest reference held by
 * this package, so all modules it creates share them.
 */
package com.norvitix.mpsdk.reactmodule

import android.content.MutableContextWrapper

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.norvitix.mpsdk.models.react.ManifestModel
import com.norvitix.mpsdk.reactmodule.views.view.ReactViewManager

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

class MPSDKPackage(private val contextWrapper: MutableContextWrapper, private val manifest: AtomicReference<ManifestModel?>?) : ReactPackage {

    override fun createNativeModules(reactApplicationContext: ReactApplicationContext): List<NativeModule> {
        val modules = ArrayList<NativeModule>()
        // manifest may itself be null and is passed on unchanged.
        modules.add(MPSDKBaseModule(reactApplicationContext, contextWrapper, manifest))
        return modules
    }

    override fun createViewManagers(reactApplicationContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return listOf(ReactViewManager())
    }
}
