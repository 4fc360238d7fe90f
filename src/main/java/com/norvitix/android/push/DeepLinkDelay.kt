/*
 * Suspends the calling coroutine for 1000 milliseconds without blocking its thread.
 */
package com.norvitix.android.push

import kotlinx.coroutines.delay

internal suspend fun waitBeforeDeepLink() {
    delay(1000)
}
