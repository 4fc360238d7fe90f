/*
 * Shows a web page the SDK asks for by starting WebViewActivity from the app's current activity,
 * with the COMMON view type and the link and title in the url and title extras.
 */
package unnamed

import android.content.Intent
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.mpsdk.callback.MpSdkManagerWebPageHandler

class WebPageHandler : MpSdkManagerWebPageHandler {
    override fun onPage(webTitle: String, webLink: String) {
        val context = (NorviTixApplication.getJSHierarchy(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication).currentActivity
        // A missing or finishing activity means the page is not opened and the request is dropped.
        if (context != null && !context.isFinishing) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
            intent.putExtra("url", webLink)
            intent.putExtra("title", webTitle)
            context.startActivity(intent)
        }
    }
}
