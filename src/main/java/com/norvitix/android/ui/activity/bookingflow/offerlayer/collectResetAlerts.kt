/*
 * Reacts to each menu alert by scrolling to the top and showing its text as a top-aligned toast.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.view.Gravity
import android.view.View
import com.norvitix.android.R
import kotlinx.coroutines.flow.collectLatest
import unnamed.ToastUtils

suspend fun BookingOfferLayerFragment.collectResetAlerts() {
        viewModel?.menuAlertFlow?.collectLatest {
            // Null alerts are skipped, but a non-null alert still scrolls even when it has no
            // text.
            it?.let {
                binding.scrollView.fullScroll(View.FOCUS_UP)
                it.alertString?.let {
                    ToastUtils.showCustomToast(binding.root.context, it, Gravity.TOP, R.color.bgy)
                }
            }
        }
    }
