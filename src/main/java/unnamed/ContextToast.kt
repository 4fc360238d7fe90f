package unnamed

import android.content.Context
import android.widget.Toast

/**
 * A short toast of the text (written from its callers, the gallery picker's grid and preview).
 */
fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
