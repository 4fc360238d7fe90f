package com.ss.android.ugc.aweme.transition

/**
 * Stages of a show or hide transition.
 */
interface TransitionListener {
    fun onShowPre()

    fun onShowing(fraction: Float, currentHeight: Int, targetHeight: Int)

    fun onShowEnd()

    fun onHidePre()

    fun onHiding(fraction: Float, currentHeight: Int, targetHeight: Int)

    fun onHideEnd()

    /** A listener that ignores every stage; override the ones of interest. */
    open class DefaultTransitionListener : TransitionListener {
        override fun onShowPre() {}

        override fun onShowing(fraction: Float, currentHeight: Int, targetHeight: Int) {}

        override fun onShowEnd() {}

        override fun onHidePre() {}

        override fun onHiding(fraction: Float, currentHeight: Int, targetHeight: Int) {}

        override fun onHideEnd() {}
    }
}
