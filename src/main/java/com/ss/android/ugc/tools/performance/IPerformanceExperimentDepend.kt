/*
 * Declares performance experiment switches for loading animation, the sticker and effect panels
 * and recording progress callbacks. Every property has a default getter returning false or 0, so
 * an implementation overrides only the switches it turns on.
 */
package com.ss.android.ugc.tools.performance

interface IPerformanceExperimentDepend {
    val enableOptLoadingAnim: Boolean
        get() {
            return false
        }

    val allowStickerPanelUseHardwareLayer: Boolean
        get() {
            return false
        }

    /**
     * Unlike the other switches this one is an Int, and its default is 0.
     */
    val reduceRecordProgressCallbackFreq: Int
        get() {
            return 0
        }

    val disableRecordStickerPanelFirstShowAnimation: Boolean
        get() {
            return false
        }

    val enableEffectUseSimpleDownloadCheck: Boolean
        get() {
            return false
        }

    val enableEffectPanelTabV2: Boolean
        get() {
            return false
        }

    val enableOptEffectPanelScroll: Boolean
        get() {
            return false
        }

    val enableOptEffectShowMob: Boolean
        get() {
            return false
        }

    val enableLazyLoadStickerPanelView: Boolean
        get() {
            return false
        }
}
