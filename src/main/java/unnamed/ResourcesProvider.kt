// Stand-in for the album SDK's missing ResourcesProvider: the application's resources, from the context the
// host app handed the toolkit at launch (CukaieManifest). Here and not in stubs/ because it reads CukaieManifest.
package unnamed

import android.content.res.Resources
import com.ss.android.ugc.tools.CukaieManifest

object ResourcesProvider {
    fun getAppResources(): Resources = CukaieManifest.getAppContext().resources
}
