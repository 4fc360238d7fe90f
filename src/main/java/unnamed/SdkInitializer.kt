package unnamed

import android.content.Context

import com.bef.effectsdk.AssetResourceFinder
import com.ss.android.dalrivio.VEEditor
import com.ss.android.dalrivio.DALRIVIO

object SdkInitializer {
    /**
     * The context is used only for assets and the application files directory, so any Context
     * works.
     */
    fun initialize(context: Context) {
        // Asset lookup is set up before DALRIVIO.init, and effect resources are found under the
        // assets folder "model/".
        DALRIVIO.setAssetManagerEnable(true)
        DALRIVIO.setEffectResourceFinder(
            AssetResourceFinder(
                context.assets,
                "model/"
            )
        )
        // Initialize DALRIVIO
        DALRIVIO.init(context, context.applicationContext.filesDir.absolutePath)

        // Set log output level
        DALRIVIO.setLogLevel(15.toByte())
        // Set effect log level
        DALRIVIO.setEffectLogLevel(3)
        // 允许超级贴纸
        DALRIVIO.setEnableStickerAmazing(true)
        // Set the maximum number of image buffers
        VEEditor.setMaxImageBufferCount(10)
        // Set SDK optimization options
        VEEditor.setOptConfig(13060256)
        // Enable effect transition
        VEEditor.setEnableEffectTransition(true)
        // Enable effect canvas
        VEEditor.setEnableEffectCanvas(true)
        // Enable high speed
        VEEditor.enableHighSpeed(true)
    }
}
