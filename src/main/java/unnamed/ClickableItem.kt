/*
 * Declares a clickable list entry with an optional title, subtitle and listener.
 */
package unnamed

import android.view.View

interface ClickableItem {
    fun getTitle(): String?
    fun getSubtitle(): String?
    fun getClickListener(): View.OnClickListener?
}
