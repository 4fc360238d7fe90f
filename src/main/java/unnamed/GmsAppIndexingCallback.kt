/*
 * Keeps one GoogleApiClient with the App Indexing API per activity and reports view actions for
 * links. A client is built when its activity resumes. Receiving a link connects the client and
 * starts a completed view action that names the title and Uri; handling the link ends the same
 * action and disconnects. A link event that arrives before the activity's first resume finds no
 * client and is ignored.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.google.android.gms.appindexing.Action
import com.google.android.gms.appindexing.AppIndex
import com.google.android.gms.appindexing.Thing
import com.google.android.gms.common.api.GoogleApiClient
import java.util.WeakHashMap

/**
 * Reports App Indexing view actions for activities.
 */
class GmsAppIndexingCallback : AppIndexManager() {
    /**
     * Weak keys let an entry vanish once its activity is garbage collected; nothing here removes
     * entries.
     */
    private val clients = WeakHashMap<Activity, GoogleApiClient>()

    override fun onActivityResumed(activity: Activity) {
        clients[activity] ?: let {
            clients[activity] = GoogleApiClient.Builder(activity).addApi(AppIndex.API).build()
        }
    }

    override fun onLinkReceived(activity: Activity, title: String, uri: Uri) {
        clients[activity]?.apply {
            connect()
            val appIndexApi = AppIndex.AppIndexApi
            buildAction(title, uri)?.let { action ->
                appIndexApi.start(this, action)
            }
        }
    }

    override fun onLinkHandled(activity: Activity, title: String, uri: Uri) {
        clients[activity]?.apply {
            buildAction(title, uri)?.let { action ->
                AppIndex.AppIndexApi.end(this, action)
            }
            disconnect()
        }
    }

    private fun buildAction(title: String, uri: Uri): Action? {
        val thing = Thing.Builder()
                .setName(title)
                .setUrl(uri)
                .build()

        return Action.Builder(Action.TYPE_VIEW)
                .setObject(thing)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build()
    }
}
