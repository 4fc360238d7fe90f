/*
 * Routes an intent when invoked: a Google search action sends its query extra, which may be null,
 * to handleSearchQuery with an empty third argument, and any other intent sends its data URI to
 * handleAssistUri.
 */
package com.norvitix.android.push

import android.content.Intent

class IntentRouteAction(private val intent: Intent, private val activity: DeepLinkActivity) : () -> Unit {
    override fun invoke() {
        routeIntent()
    }

    private fun routeIntent() {
        if ("com.google.android.gms.actions.SEARCH_ACTION" == intent.action) {
            val query = intent.getStringExtra("query")
            DeepLinkActivity.handleSearchQuery(activity, query, "")
        } else {
            DeepLinkActivity.handleAssistUri(activity, intent.data)
        }
    }
}
