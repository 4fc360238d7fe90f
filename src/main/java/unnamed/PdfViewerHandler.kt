/*
 * Opens a PDF the SDK asks to show by starting PreviewPdfActivity from the app's current activity,
 * with the URL in the PREVIEW_PDF_URL extra.
 */
package unnamed

import android.content.Intent
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.ui.activity.uploadPhoto.PreviewPdfActivity
import com.norvitix.mpsdk.callback.MpSdkManagerPdfViewerHandler

class PdfViewerHandler : MpSdkManagerPdfViewerHandler {
    override fun onView(url: String) {
        val context = (NorviTixApplication.getJSHierarchy(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication).currentActivity
        // A missing or finishing activity skips the launch, so the request is dropped without
        // notice.
        if (context != null && !context.isFinishing) {
            val intent = Intent(context, PreviewPdfActivity::class.java)
            intent.putExtra("PREVIEW_PDF_URL", url)
            context.startActivity(intent)
        }
    }
}
