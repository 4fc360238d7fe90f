/*
 * Shows the message as a short Toast; requireContext throws if the fragment is not attached.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import android.widget.Toast

/**
 * 負責顯示 Toast 的邏輯。
 */
internal fun showFilterToast(fragment: Sr1FilterLayerFragment, message: String) {
    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
}
