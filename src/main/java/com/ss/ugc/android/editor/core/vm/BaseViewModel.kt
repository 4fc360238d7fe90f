/*
 * Open base view model bound to a FragmentActivity, passing its Application upward.
 */
package com.ss.ugc.android.editor.core.vm

import androidx.fragment.app.FragmentActivity

open class BaseViewModel(val activity: FragmentActivity) : LifecycleViewModel(activity.application) {
}
