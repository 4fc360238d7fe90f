package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Copies text to the system clipboard (the AIA binding success pages' copy-link action). */
object ClipboardUtils {
    @JvmStatic
    fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
