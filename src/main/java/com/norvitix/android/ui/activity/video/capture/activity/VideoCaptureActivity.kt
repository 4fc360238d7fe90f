/*
 * Hosts a video capture screen. The activity sets a black status bar with light icons and hides
 * the navigation bar again whenever insets are applied. It then builds a VideoCaptureFragment from
 * intent extras and places it in the container. createIntent writes the extras that initView
 * reads, so both must agree on keys and types. Back presses go to the fragment.
 */
package com.norvitix.android.ui.activity.video.capture.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.norvitix.android.R
import com.norvitix.android.ui.activity.video.capture.fragment.VideoCaptureFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.IntentCompat
import unnamed.PreviewConfig

@AndroidEntryPoint
class VideoCaptureActivity : Hilt_VideoCaptureActivity() {

    /**
     * Set only in initView, so onBackPressed does nothing before the fragment exists.
     */
    private var captureFragment: VideoCaptureFragment? = null

    override fun initView(savedInstanceState: Bundle?) {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.isAppearanceLightStatusBars = false
        // Re-hides the navigation bar on each insets dispatch, since a swipe can reveal it
        // transiently.
        window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            hideNavigationBarOnInsets(windowInsetsController, v, insets)
        }
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window?.statusBarColor = Color.BLACK

        setContentView(R.layout.activity_video_capture)
        // A missing boolean extra reads as false, and a missing preview config is passed on as
        // null.
        captureFragment = VideoCaptureFragment.newInstance(
            IntentCompat.getParcelableExtra(intent, PREVIEW_CONFIG_EXTRA, PreviewConfig::class.java),
            intent.getBooleanExtra("EXTRA_NEXT_ACTION_WITH_SAVE", false),
            intent.getBooleanExtra(IS_FROM_HOME_EXTRA, false),
            intent.getBooleanExtra("EXTRA_IS_FROM_SR2", false)
        )
        // The replace still runs if state was already saved, but it may not be restored later.
        supportFragmentManager.beginTransaction().replace(R.id.container, captureFragment!!).commitAllowingStateLoss()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so this method does not finish the activity itself.
        captureFragment?.clickCloseButton()
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            previewConfig: PreviewConfig? = null,
            shouldJumpToEditPage: Boolean = false,
            isFromHome: Boolean = false,
            shouldGotoPublishForm: Boolean = true,
            isFromSr2: Boolean = false
        ): Intent {
            return Intent(context, VideoCaptureActivity::class.java).apply {
                // The config is written only when non-null, which is why the reader can get null.
                previewConfig?.let {
                    putExtra(PREVIEW_CONFIG_EXTRA, it)
                }
                putExtra("EXTRA_NEXT_ACTION_WITH_SAVE", shouldJumpToEditPage)
                putExtra(IS_FROM_HOME_EXTRA, isFromHome)
                putExtra("EXTRA_IS_FROM_SR2", isFromSr2)
                putExtra(SHOULD_GOTO_PUBLISH_FORM_EXTRA, shouldGotoPublishForm)
            }
        }

        const val SHOULD_GOTO_PUBLISH_FORM_EXTRA = "EXTRA_SHOULD_GOTO_PUBLISH_FORM"
        const val PREVIEW_CONFIG_EXTRA = "EXTRA_PREVIEW_CONFIG"

        const val IS_FROM_HOME_EXTRA = "EXTRA_IS_FROM_HOME"

        private fun hideNavigationBarOnInsets(
            insetsController: WindowInsetsControllerCompat,
            v: View,
            insets: WindowInsets
        ): WindowInsets {
            insetsController.hide(WindowInsetsCompat.Type.navigationBars())
            return v.onApplyWindowInsets(insets)
        }
    }
}
