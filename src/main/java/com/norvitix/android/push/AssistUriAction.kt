/*
 * Wraps an activity and a URI as a no-argument function that passes both to
 * DeepLinkActivity.handleAssistUri.
 */
package com.norvitix.android.push

import android.net.Uri

class AssistUriAction(private val activity: DeepLinkActivity, private val uri: Uri) : () -> Unit {
    override fun invoke() {
        dispatch()
    }

    private fun dispatch() {
        DeepLinkActivity.handleAssistUri(this.activity, this.uri)
    }
}
