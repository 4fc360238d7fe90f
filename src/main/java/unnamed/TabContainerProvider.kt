/*
 * Lets callers locate the tab container and read the tab count and current index.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

interface TabContainerProvider {
    fun tabCount(): Int
    fun findTabContainer(root: View): ViewGroup
    fun currentTabIndex(): Int
}
