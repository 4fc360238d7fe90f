/*
 * Declares a private suspend function with an empty body, which returns at once.
 */
package com.norvitix.android.ui.activity.bookingflow

private suspend fun emptySuspendAction() {
}
