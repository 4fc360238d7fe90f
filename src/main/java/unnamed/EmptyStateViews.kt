/*
 * Inflates the media-import empty-state layout against this ViewGroup without attaching it, lets
 * the caller edit its tv_desc TextView, and returns the view for the caller to add.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.creativex.mediaimport.R

/**
 * 创建一个空布局
 */
@JvmOverloads
fun ViewGroup.createEmptyView(editFunc: ((TextView) -> Unit)? = null): View {
    val context = context
    val emptyView =
        LayoutInflater.from(context).inflate(R.layout.tools_media_import_empty_state, this, false)
    val tvDesp = emptyView.findViewById<TextView>(R.id.tv_desc)
    editFunc?.invoke(tvDesp)
    return emptyView
}
