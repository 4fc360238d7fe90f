package com.norvitix.android.ui.activity.video.capture.fragment

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.norvitix.android.ui.activity.video.preview.activity.VideoPreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Opens the preview screen for each recorded video path and keeps the
 * capture button's max time in sync with the view model.
 */
internal fun CoroutineScope.observeCaptureState(fragment: VideoCaptureFragment) {
    launch {
        // collectLatest cancels handling of a path when a newer one arrives; null paths are
        // skipped, and nothing is observed when viewModel is null.
        fragment.viewModel?.messages?.collectLatest { path ->
            path?.let {
                fragment.showLoadingView(View.GONE)

                Intent(fragment.activity, VideoPreviewActivity::class.java)
                    .apply {
                        putExtra("EXTRA_PATH", path)
                        // Opening from home forces this true; otherwise the argument is passed
                        // through, null when there are no arguments.
                        putExtra("EXTRA_NEXT_ACTION_WITH_SAVE", if (fragment.arguments?.getBoolean("EXTRA_IS_FROM_HOME") == true) true else fragment.arguments?.getBoolean("EXTRA_NEXT_ACTION_WITH_SAVE"))
                        putExtra("EXTRA_SHOULD_GOTO_PUBLISH_FORM", if (fragment.arguments?.getBoolean("EXTRA_IS_FROM_HOME") == true) true else fragment.arguments?.getBoolean("EXTRA_SHOULD_GOTO_PUBLISH_FORM"))
                        putExtra("EXTRA_IS_FROM_SR2", fragment.arguments?.getBoolean("EXTRA_IS_FROM_SR2") ?: false)
                        // Falls back to 12 when the key is absent.
                        putExtra("maxPhotoCount", fragment.arguments?.getInt("maxPhotoCount", 12))
                    }
                    .run { fragment.previewResultLauncher.launch(this) }
            }
        }
    }

    launch {
        fragment.viewModel?.maxDurationState?.collectLatest { maxTime ->
            fragment.binding.captureButton.setMaxTime(maxTime)
        }
    }
}

/**
 * Highlights the clip of each (index, items) pair the view model schedules.
 */
internal fun CoroutineScope.observeRecordState(fragment: VideoCaptureFragment) {
    launch { fragment.collectScheduledPairs() }
}

/**
 * Shows the view model's messages as toasts while the fragment is started.
 */
internal fun CoroutineScope.observeStartedState(fragment: VideoCaptureFragment) {
    launch {
        fragment.viewModel?.toast?.collectLatest { msg ->
            Toast.makeText(fragment.binding.root.context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
