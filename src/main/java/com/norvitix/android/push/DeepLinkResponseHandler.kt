/*
 * Receives the result of a deep-link lookup request and hands it to DeepLinkActivity. A decoded
 * model goes to a DeepLinkRouter built with the activity's request code and bundleState; anything
 * else goes to onDeeplinkDecodeFailure with the original URI.
 */
package com.norvitix.android.push

import android.net.Uri
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.network.models.I499Model
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import unnamed.DeepLinkRouter

class DeepLinkResponseHandler(private val activity: DeepLinkActivity,
                              private val requestCode: Int,
                              private val uri: Uri) : IResponseHandler<DeepLinkModel> {
    override fun onSuccess(request: Int, responseCode: Int, rawResponse: ByteArray?, model: DeepLinkModel?) {
        handleSuccess(request, responseCode, rawResponse, model)
    }

    override fun onFailure(request: Int, errorStatus: Int, error: Exception?, model: DeepLinkModel?) {
        handleFailure(request, errorStatus, error, model)
    }

    fun handleSuccess(request: Int, responseCode: Int, rawResponse: ByteArray?, model: DeepLinkModel?) {
        if (model != null) {
            // Set before routing starts, so the flag is already on while DeepLinkRouter runs.
            NorviTixSuperActivity.isBlockPopupAd = true
            DeepLinkRouter(activity, requestCode, activity.bundleState).handleDeepLink(model, uri)
        } else {
            // A success with no model is reported as a failure with status -1 and no error.
            activity.onDeeplinkDecodeFailure(uri, -1, null, null)
        }
    }

    fun handleFailure(request: Int, responseCode: Int, throwable: Exception?, errorResponse: I499Model?) {
        activity.onDeeplinkDecodeFailure(uri, request, throwable, errorResponse)
    }

}
