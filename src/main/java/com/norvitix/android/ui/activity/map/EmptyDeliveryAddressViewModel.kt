/*
 * Holds a callback for checking other TAS from the empty layout.
 */
package com.norvitix.android.ui.activity.map

import androidx.lifecycle.ViewModel

open class EmptyDeliveryAddressViewModel(
    val onCheckOtherTASListener: () -> Unit
) : ViewModel()
