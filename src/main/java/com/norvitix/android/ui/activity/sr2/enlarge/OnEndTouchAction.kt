/*
 * Exposes ReelFragment's onEndTouch as a plain no-argument callback.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

fun ReelFragment.onEndTouchAction(): () -> Unit {
    return this::onEndTouch
}
