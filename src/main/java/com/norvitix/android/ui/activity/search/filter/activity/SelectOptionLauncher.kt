/*
 * Starts collectSelectOptions in a new coroutine on the receiver scope, so the caller returns at
 * once while collection runs until the flow ends or the scope is cancelled.
 */
package com.norvitix.android.ui.activity.search.filter.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.SelectOptionTarget

/** Launches a job collecting select options (ListUpdater). */
internal fun CoroutineScope.launchSelectOptionCollection(
    activity: FilterOptionBaseActivity<*>,
    notify: SelectOptionTarget,
) {
    this.launch { collectSelectOptions(activity, notify) }
}
