/*
 * Launches coroutines in the caller's scope that collect view-model flows and push each latest
 * value into the fragment as flag-state callbacks, scale-view updates and short toasts.
 */
package com.norvitix.android.ui.activity.video.capture.fragment

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Starts one collector per view-model flow in the given scope.
 */
internal fun VideoCaptureFragment.observeViewModel(scope: CoroutineScope) {
    scope.launch {
        // With no view model, this coroutine ends at once, but the other launched collectors still
        // start.
        val flagState = viewModel?.flagState() ?: return@launch

        flagState.collectLatest {
            onFlagStateChanged(it)
        }
    }
    scope.launch {
        val scale = viewModel?.scale() ?: return@launch
        scale.collectLatest {
            binding.scaleView.setScale(it)
        }
    }

    scope.launch {
        val scale = viewModel?.scale() ?: return@launch
        scale.collectLatest {
            binding.scaleView.setScale(it)
        }
    }

    scope.launch {
        // A null viewModel leaves this coroutine with nothing to collect, so it finishes
        // immediately.
        viewModel?.toast?.collectLatest { msg ->
            Toast.makeText(binding.root.context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
