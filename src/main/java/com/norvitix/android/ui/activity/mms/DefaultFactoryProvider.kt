/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it at each invoke rather than
 * at construction.
 */
package com.norvitix.android.ui.activity.mms

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
