/*
 * Holds a theme listing's photo model. tncAvailable reports whether the model has a terms link,
 * and tncClickListener opens that link in WebViewActivity.
 */
package com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.webview.WebViewActivity

class ThemeListingTncViewModel: ViewModel() {
    val photoModel = MutableLiveData<PhotoModel>()
    /**
     * False when no model is set or it has no link.
     */
    val tncAvailable = photoModel.map{it?.tncUrl != null}

    // Opens the terms and conditions page in the in-app web view
    val tncClickListener = View.OnClickListener {
        val context = it.context
        context.startActivity(Intent(context, WebViewActivity::class.java).apply {
            putExtra("type", WebViewActivity.WebViewType.COMMON)
            // The link is read when the click happens, so the most recent model is used.
            putExtra("url",photoModel.value?.tncUrl)
        })
    }
}
