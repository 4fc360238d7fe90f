package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Hands the url to the device's browser (ACTION_VIEW) instead of the app's own web view.
 */
fun Activity.openExternalBrowser(url: String?) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
