/*
 * Holds an observable card type and an optional click listener for a view, with no logic of its
 * own.
 */
package com.norvitix.android.ui.activity.payattable

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PayWithOtherMethodViewModel(
    val cardType: MutableLiveData<Int>,
    val clickListener: View.OnClickListener?
) : ViewModel()
