/*
 * Resolves one string resource once, when the object is first accessed.
 */
package unnamed

import android.content.Context

object EnterTextProvider {

    val enterText: String

    init {
        // Throws if the holder's context is still null at that moment.
        val context: Context = CoreContextHolder.Companion
            .instance
            .context!!
        enterText = context.resources.getString(com.ss.ugc.android.editor.core.R.string.ck_enter_text)
    }
}
