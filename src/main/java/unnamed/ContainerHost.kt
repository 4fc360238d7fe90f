package unnamed

import android.view.View

/**
 * An activity whose own content (getRootContainer) is hidden while a full-screen landing page
 * covers it.
 */
interface ContainerHost {
    fun getRootContainer(): View?
}
