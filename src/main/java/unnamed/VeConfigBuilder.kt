/*
 * Builds a preset VEUserConfig of engine switches and limits. Each build call creates a new config
 * and adds a fixed list of items in order. Each item pairs a ConfigID with either a boolean or an
 * integer value.
 */
package unnamed

import com.ss.android.dalrivio.VEUserConfig

class VeConfigBuilder {
    /**
     * Items are added through apply on the fresh instance, so the caller gets back the filled
     * config and no state is shared between builds.
     */
    fun build() = VEUserConfig().apply {
        // The items are added in the order of these calls, and each ConfigID appears only once in
        // the list.
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_GraphRefactor, false))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_EnableAudioGBURefactor, false))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_EnbaleInfoStickerTrans, false))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_EnableGlobalEffect, true))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_EnableFileInfoCache, false))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_PinRefactor, false))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_UseImageAllocator, true))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_UseMultiEffectOpt, true))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_UseGaussianOpt, true))
        // This item takes the integer 1 rather than a boolean, unlike the switches around it.
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_UseNewEngineEffectOpt, 1))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_UseRefaCanvasWrap, true))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_MaxSoftwareVideoReaderCount, 7))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_MaxSoftwareFreeReaderCount, 2))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_MaxImageTextureBufferCount, 10))
        // The width and height caps are both set to 2200.
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_MaxImageTextureBufferWidth, 2200))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_MaxImageTextureBufferHeight, 2200))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_ForceDropFrameWithoutAudio, true))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_MaxAudioReaderCount, Int.MAX_VALUE))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_MaxTexturePoolCount, 50))
        // The clean count of 35 stays below the pool maximum of 50 set on the line above.
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_TexturePoolCleanCount, 35))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_UseEffectTransiton, true))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_ForceDetectFace, true))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_EnableStickerAmazing, true))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_LoadImageOptimize, true))
        addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_EnableHighSpeedChange, true))
    }
}
