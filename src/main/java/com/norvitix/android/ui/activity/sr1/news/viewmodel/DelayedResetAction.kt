package com.norvitix.android.ui.activity.sr1.news.viewmodel

import kotlinx.coroutines.delay

/**
 * Resets the loading state after a short delay.
 */
internal suspend fun DelayedResetAction(model: NewsSr1ViewModel) {
    // If cancelled during this 200 ms delay, loading is never cleared.
    delay(200)
    NewsSr1ViewModel.getLoadingState(model).setLoading(false)
}
