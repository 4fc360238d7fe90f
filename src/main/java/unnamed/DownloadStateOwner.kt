/*
 * A lifecycle owner that also reports whether it is ready.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

interface DownloadStateOwner: LifecycleOwner {
    val isReady: Boolean
}
