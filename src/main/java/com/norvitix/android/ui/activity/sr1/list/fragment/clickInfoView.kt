/*
 * Fires the confirm button's click handler, and does nothing when the binding is null.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

fun clickInfoView(fragment: Sr1FilterLayerFragment, enable: Boolean) {
    fragment.binding?.confirmButton?.callOnClick()
}
