/*
 * Holds observable state for the order detail sheet and turns a package name into that app's
 * display label for a third-party app button. The label is derived from packageName through
 * PackageManager, and a boolean flag derived from the label drives whether the button is shown.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.detail

import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.belritec.util.Log

class DeliveryOrderDetailViewModel(
    val packageManager: PackageManager?,
    val onClickThirdPartyAppButton: ((String) -> Unit)
) : ViewModel() {
    /**
     * Starts at 0 before any observer sets it.
     */
    val state = MutableLiveData<Int>(0)
    val packageName = MutableLiveData<String?>()
    /** The tallest the order sheet may grow (set by DeliveryOrderDetailFragment). */
    val peekHeight = MutableLiveData<Int>()
    /**
     * This is recomputed on each packageName change; a null name, a null packageManager or a
     * lookup exception (for example, an uninstalled package) all yield null.
     */
    val appLabel: LiveData<CharSequence?> = packageName.map {
        if (it == null) {
            null
        } else {
            try {
                packageManager?.getApplicationLabel(packageManager.getApplicationInfo(it, PackageManager.GET_META_DATA))
            } catch (e: Exception) {
                Log.w("Failed to resolve app name of: $it")
                null as CharSequence?
            }
        }
    }
    val hasAppLabel = appLabel.map { it != null }
}
