/*
 * Exposes ReelFragment's showReportSheet as a plain no-argument callback.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

fun ReelFragment.goToReportSpamAction(): () -> Unit {
    return this::showReportSheet
}
