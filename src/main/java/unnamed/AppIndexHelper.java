/*
 * Publishes a screen view to the app indexing API: start builds an app URI from a title and a web
 * address, connects the client and starts the action, and end closes that same action and then
 * disconnects. end does something only after start has set a non-blank title and a uri.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndexHelper {

    private GoogleApiClient client;
    private String actionType;
    private String title;
    private Uri uri;

    public AppIndexHelper(Context context) {
        // Uses the schema.org view action type by default.
        this(context, "http://schema.org/ViewAction");
    }

    public AppIndexHelper(Context context, String actionType) {
        client = new GoogleApiClient.Builder(context).addApi(AppIndex.API).build();
        this.actionType = actionType;
    }

    public void start(String title, String uri) {
        this.title = title;
        if (uri.contains("http://")) {
            uri = uri.replace("http://", "/http/");
        } else if (uri.contains("https://")) {
            uri = uri.replace("https://", "/https/");
        }
        this.uri = Uri.parse("android-app://" + client.getContext().getApplicationInfo().packageName + uri);
        if (isReady()) {
            client.connect();
            AppIndex.AppIndexApi.start(client, buildAction());
        }
    }

    public void end() {
        if (isReady()) {
            AppIndex.AppIndexApi.end(client, buildAction());
            client.disconnect();
        }
    }

    private boolean isReady() {
        return title != null && !title.trim().isEmpty() && uri != null && client != null;
    }

    private Action buildAction() {
        Thing o = new Thing.Builder().setName(title).setUrl(uri).build();
        return new Action.Builder(actionType).setObject(o).setActionStatus("http://schema.org/CompletedActionStatus").build();
    }

}
