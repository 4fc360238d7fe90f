package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.facebook.FacebookSdk

/** Labels of required form fields. */
object SpanHelper {
    /**
     * The label with its last [mark] (the " *" the callers append) in the red the app's other
     * required-field hints use.
     */
    @JvmStatic
    fun markRequired(text: String, mark: String): SpannableString {
        val label = SpannableString(text)
        val start = text.lastIndexOf(mark)
        if (start >= 0) {
            val red = ContextCompat.getColor(FacebookSdk.getApplicationContext(), com.norvitix.mpsdk.R.color.o_red)
            label.setSpan(ForegroundColorSpan(red), start, start + mark.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return label
    }
}
