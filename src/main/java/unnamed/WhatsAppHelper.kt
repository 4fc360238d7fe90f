package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import java.net.URLEncoder

/**
 * Opens a WhatsApp chat with a phone number, the way the job detail's WhatsApp button does: only
 * when WhatsApp is installed, through its send URL, limited to the WhatsApp app.
 */
object WhatsAppHelper {
    private const val PACKAGE_NAME = "com.whatsapp"

    /**
     * The number loses "+" and whitespace ("+852 1234 5678" gives "85212345678"); a null message is
     * sent as "". Nothing happens when WhatsApp is missing or cannot handle the link.
     */
    @JvmStatic
    fun openChat(phoneNumber: String?, message: String?, context: Context) {
        val packageManager = context.packageManager
        val installed = try {
            packageManager.getPackageInfo(PACKAGE_NAME, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (!installed) {
            return
        }
        val url = String.format(
            "https://api.whatsapp.com/send?phone=%1\$s&text=%2\$s",
            phoneNumber?.replace(Regex("[+\\s]"), "") ?: "",
            URLEncoder.encode(message ?: "", "UTF-8")
        )
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(PACKAGE_NAME)
        if (intent.resolveActivity(packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
