/*
 * Wraps a single text panel tab in a read-only property.
 */
package unnamed

import com.ss.ugc.android.editor.base.data.TextPanelTab

class TabHolder(val tab: TextPanelTab)
