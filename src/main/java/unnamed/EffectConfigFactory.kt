/*
 * Builds a new VEUserConfig on each call by adding a fixed series of config items, each keyed by a
 * ConfigID. Most items are boolean switches. The rest are integer limits for readers, texture
 * buffers and the texture pool. One effect-optimization switch is passed as the integer 1 rather
 * than as a boolean. Nothing is cached or shared between calls, so each caller gets its own object
 * to change.
 */
package unnamed

import com.ss.android.dalrivio.VEUserConfig

object EffectConfigFactory {

    fun createConfig(): VEUserConfig {

        // apply runs every addConfig on the new instance and then returns that same instance, so
        // the function returns the fully filled config.
        return VEUserConfig().apply {

            //图规范化重构
            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_GraphRefactor, true))

            //音频GBU重构 关闭
            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_EnableAudioGBURefactor, false))

            //使用新引擎特效优化功能
            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_UseNewEngineEffectOpt, 1))

            //使用全局特效 开启
            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_EnableGlobalEffect, true))

            //端上特效文件信息缓存 关闭
            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_EnableFileInfoCache,false))

            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_PinRefactor,false))

            //是否使用特效sdk内部的图像纹理缓存池
            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_UseImageAllocator,true))

            //是否启用特效sdk内部多素材渲染优化功能
            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_UseMultiEffectOpt,true))

            //是否启用特效sdk内部 GaussianBlurFilter 优化功能
            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_UseGaussianOpt,true))

            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_UseRefaCanvasWrap,true))


            // Nine software video readers are allowed, but only two software free readers.
            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_MaxSoftwareVideoReaderCount,9))

            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_MaxSoftwareFreeReaderCount,2))

            // The buffer count of 10 pairs with the 2200 by 2200 size limits given just below.
            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_MaxImageTextureBufferCount,10))

            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_MaxImageTextureBufferWidth,2200))

            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_MaxImageTextureBufferHeight,2200))

            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_ForceDropFrameWithoutAudio,true))

            // Int.MAX_VALUE is the largest Int, so this item sets no smaller bound of its own on
            // audio readers.
            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_MaxAudioReaderCount,Int.MAX_VALUE))

            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_MaxTexturePoolCount,50))

            // The clean count of 35 is set below the pool maximum of 50 that is given on the line
            // above.
            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_TexturePoolCleanCount,35))

            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_UseEffectTransiton,true))

            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_ForceDetectFace,true))

            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_EnableStickerAmazing,true))

            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_LoadImageOptimize,true))

            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_EnableHighSpeedChange,true))

            addConfig(VEUserConfig.VEUserConfigItem(VEUserConfig.ConfigID.ConfigID_EnableVideoOutputCallback,true))

        }

    }

}
