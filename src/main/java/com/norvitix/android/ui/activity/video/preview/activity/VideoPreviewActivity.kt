/*
 * Shows a video preview full screen. It hides the navigation bar, keeps a black status bar with
 * light icons, inflates the capture layout and places a VideoPreviewFragment in its container.
 * That fragment is built from the launch intent's extras, and launchers get the Intent from
 * createIntent.
 */
package com.norvitix.android.ui.activity.video.preview.activity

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
import com.norvitix.android.ui.activity.video.preview.fragment.VideoPreviewFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoPreviewActivity : Hilt_VideoPreviewActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
        const val EXTRA_DISPLAY_ROUND_CORNER = "EXTRA_DISPLAY_ROUND_CORNER"
        const val EXTRA_HIDE_NEXT_ACTION = "EXTRA_HIDE_NEXT_ACTION"
        const val EXTRA_DISPLAY_SEEKBAR = "EXTRA_DISPLAY_SEEKBAR"
        const val EXTRA_NEXT_ACTION_WITH_SAVE = "EXTRA_NEXT_ACTION_WITH_SAVE"
        const val EXTRA_PATH = "EXTRA_PATH"
        const val EXTRA_IS_FROM_SR2 = "EXTRA_IS_FROM_SR2"

        /**
         * Puts only EXTRA_PATH. None of the other EXTRA_ keys are set, so they are absent from the
         * extras the fragment receives.
         */
        @JvmStatic
        fun createIntent(context: Context, path: String): Intent {
            val intent = Intent(context, VideoPreviewActivity::class.java)
            intent.putExtra(EXTRA_PATH, path)
            return intent
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // Keep the navigation bar hidden whenever insets are applied
        val applyInsets = { view: View, insets: WindowInsets ->
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            view.onApplyWindowInsets(insets)
        }

        // Hidden bars reappear briefly on a swipe from the edge and then hide again.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.isAppearanceLightStatusBars = false
        // The listener hides the navigation bar again on every insets pass, then lets the view
        // apply the insets as usual.
        window.decorView.setOnApplyWindowInsetsListener(applyInsets)
        WindowCompat.setDecorFitsSystemWindows(window, true)

        window?.statusBarColor = Color.BLACK

        setContentView(R.layout.activity_video_capture)

        // The whole extras bundle is handed to the fragment as its input. commitAllowingStateLoss
        // lets the commit go through even after the activity state has been saved.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, VideoPreviewFragment.newInstance(intent.extras))
            .commitAllowingStateLoss()
    }
}
