/*
 * Inflates a layout resource with the parent's context and layout params, without attaching it to
 * the parent.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun inflate(parent: ViewGroup, resource: Int): View {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(resource, parent, false)
    return view
}
