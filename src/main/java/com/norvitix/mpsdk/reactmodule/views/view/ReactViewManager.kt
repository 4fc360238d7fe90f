package com.norvitix.mpsdk.reactmodule.views.view

import android.view.ViewGroup
import com.facebook.react.uimanager.ViewManager

/**
 * The MP SDK's container view manager, registered by MPSDKPackage under React Native's view name.
 */
class ReactViewManager : ViewManager<ViewGroup, Any>() {
    override fun getName(): String = "RCTView"
}
