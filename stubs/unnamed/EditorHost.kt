// Stand-in for the video editor SDK's missing host interface (unnamed.EditorHost): what hosts an editor
// component; only the member its callers read.
package unnamed

import android.content.Context

interface EditorHost {
    val activity: Context
}
