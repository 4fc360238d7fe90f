package unnamed

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.norvitix.android.ui.activity.webview.WebViewActivity

/**
 * Opens a url in WebViewActivity with the extras its callers' twin (NavigationController's web
 * block) puts: type, url, and the title and prompt dialog flag.
 */
object WebViewLauncher {
    @JvmStatic
    fun open(activity: Activity, url: String?, title: String?, promptDialog: Boolean, type: WebViewActivity.WebViewType) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("type", type)
        title?.let { intent.putExtra("title", it) }
        intent.putExtra(WebViewActivity.PROMPT_DIALOG, promptDialog)
        intent.putExtra("url", url)
        activity.startActivity(intent)
    }

    /** As open, started from a fragment for a result (the Click to Pay checkout returns under requestCode). */
    @JvmStatic
    fun startForResult(fragment: Fragment, url: String?, title: String?, requestCode: Int, type: WebViewActivity.WebViewType) {
        val intent = Intent(fragment.requireContext(), WebViewActivity::class.java)
        intent.putExtra("type", type)
        title?.let { intent.putExtra("title", it) }
        intent.putExtra("url", url)
        fragment.startActivityForResult(intent, requestCode)
    }
}
