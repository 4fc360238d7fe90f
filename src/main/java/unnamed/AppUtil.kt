/*
 * Static helpers that keep a process-wide synchronized set of strings, walk a Context's wrapper
 * chain to find an AppCompatActivity, read a Parcelable extra on any API level, and open a
 * WhatsApp chat or the dialer for a phone number. The set is the only shared state, and no call
 * order is required.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.norvitix.android.util.DeviceUtil

import java.net.URLEncoder
import java.util.Collections
import java.util.HashSet

import kotlin.jvm.JvmStatic

class AppUtil {

    companion object {
        /**
         * Each single add, remove or contains call is synchronized, so threads may use them
         * concurrently; adding a duplicate leaves the set unchanged.
         */
        private val storedValues: MutableSet<String> = Collections.synchronizedSet(HashSet())

        @JvmStatic
        fun addValue(value: String) {
            storedValues.add(value)
        }

        @JvmStatic
        fun removeValue(value: String) {
            storedValues.remove(value)
        }

        @JvmStatic
        fun containsValue(value: String): Boolean {
            return storedValues.contains(value)
        }

        @JvmStatic
        fun findActivity(context: Context?): AppCompatActivity? {
            // Returns the context itself if it is an activity, otherwise unwraps baseContext until
            // an activity or a non-wrapper turns up; a null argument is not a ContextWrapper and
            // yields null.
            var context = context
            if (context is AppCompatActivity) {
                return context
            }
            while (context is ContextWrapper) {
                context = context.baseContext
                if (context is AppCompatActivity) {
                    return context
                }
            }
            return null
        }

        /**
         * 通过 View 的 Context 获取 Activity
         */
        @JvmStatic
        fun findActivityFromView(view: View): AppCompatActivity? {
            // Same unwrapping walk as findActivity, started from the view's own context.
            var context: Context? = view.context
            if (context is AppCompatActivity) {
                return context
            }
            while (context is ContextWrapper) {
                context = context.baseContext
                if (context is AppCompatActivity) {
                    return context
                }
            }
            return null
        }

        @JvmStatic
        fun <T> getParcelableExtraCompat(intent: Intent, name: String, clazz: Class<T>): T? {
            // On API 33 and later the typed overload filters by clazz; older versions use the
            // untyped call, and the result is typed as T by inference.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(name, clazz) else intent.getParcelableExtra(name)
        }

        fun contactByPhone(phone: String?, msg: String?, context: Context) {
            val intent: Intent
            // With WhatsApp installed, a send link opens pinned to that package; otherwise the
            // dialer opens prefilled with the number.
            if (DeviceUtil.isAppInstalled(context, "com.whatsapp")) {
                intent = Intent(Intent.ACTION_VIEW)
                // NEW_TASK allows this start from a non-Activity context such as the application
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The phone goes in as given, while the message is form-encoded, so "hi there"
                // becomes "hi+there" in the text parameter.
                val url = String.format("https://api.whatsapp.com/send?phone=%1\$s&text=%2\$s", phone, URLEncoder.encode(msg, "UTF-8"))
                intent.setPackage("com.whatsapp")
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } else {
                intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phone")
                context.startActivity(intent)
            }
        }

    }
}
