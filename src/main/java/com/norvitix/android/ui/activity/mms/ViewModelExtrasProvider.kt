/*
 * Returns the extras from the optional producer when one is given, otherwise the activity's
 * default view-model creation extras. Both are read at each invoke rather than at construction.
 */
package com.norvitix.android.ui.activity.mms

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producedExtras = extrasProducer?.invoke()
        if (producedExtras != null) {
            return producedExtras
        }
        return activity.defaultViewModelCreationExtras
    }
}
