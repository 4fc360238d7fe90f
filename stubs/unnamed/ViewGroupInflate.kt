// Stand-in for the video editor SDK's missing view extension ViewGroup.inflate: a row view inflated for this
// parent, not attached to it.
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, this, false)
