/*
 * Gates data loading on a check that runs each time the view is created: a loading dialog is
 * shown, RootBeerUtil.isRooted runs on the main dispatcher with a 5-second limit, then either
 * loadData runs or a warning dialog is shown. The job is kept so a new view or onDestroyView can
 * cancel it.
 */
package com.norvitix.android.ui.activity.base

import android.os.Bundle
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.RootBeerUtil

abstract class SecureSuperFragment : NorviTixSuperFragment() {

    private var rootCheckJob: Job? = null

    override fun onDestroyView() {
        // A cancelled check never reaches its own dismiss.
        if (rootCheckJob?.isActive == true) dismissLoadingDialog()
        rootCheckJob?.cancel()
        rootCheckJob = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a context no check runs and loadData is never called.
        val context = context ?: return
        rootCheckJob?.cancel()
        // The scope is not tied to the lifecycle, so only the stored job lets onDestroyView stop
        // it.
        rootCheckJob = CoroutineScope(Dispatchers.Main).launch {
            showLoadingDialog(true)
            val isRootDevice = withTimeoutOrNull(5000L) {
                RootBeerUtil.isRooted(context)
            }
            dismissLoadingDialog()

            // Only an exact false loads data; true, or null after the 5000 ms timeout, shows the
            // warning instead.
            if (isRootDevice == false) {
                loadData()
            } else {
                val rootedDeviceWarningDialogFragment = activity?.let { RootedDeviceWarningDialogFragment.createWarning(it, true) }
                this@SecureSuperFragment.activity?.supportFragmentManager?.let { rootedDeviceWarningDialogFragment?.show(it, null) }
            }
        }
    }
}
