/*
 * Exposes the app context's resources, looked up again on every read, and one shared zero-by-zero
 * size.
 */
package unnamed

import android.content.res.Resources
import com.ss.android.ugc.tools.CukaieManifest

private val _emptySize = SizeValue(0, 0)

public val resources: Resources get() = getAppResources()

private fun getAppResources(): Resources = CukaieManifest.getAppContext().resources

public val emptySize: SizeValue get() = _emptySize
