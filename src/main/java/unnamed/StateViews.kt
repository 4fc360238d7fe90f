/*
 * Extension functions on ViewGroup that build placeholder views for loading, empty and error
 * states. Each one uses the group's context, and the layouts are inflated with attachToRoot false,
 * so the caller must add the returned view itself. An optional init callback receives the view, or
 * its inner text views, for configuration. @JvmOverloads lets Java callers omit init.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.music.widget.LoadingView

@JvmOverloads
fun ViewGroup.createLoadingView(init: (LoadingView.() -> Unit)? = null): LoadingView {
    val ctx = context
    return LoadingView(ctx).apply {
        init?.invoke(this)
    }
}

@JvmOverloads
fun ViewGroup.createEmptyStateView(init: ((static: TextView, failedState: TextView) -> Unit)? = null): View {
    val ctx = context
    return LayoutInflater.from(ctx).inflate(
        R.layout.editor_component_empty_state,
        this, false
    ).apply {
        val tv_title = findViewById<TextView>(R.id.tv_title)
        val tv_desc = findViewById<TextView>(R.id.tv_desc)
        // The !! throws if the inflated layout lacks either id.
        init?.invoke(tv_title!!, tv_desc!!)
    }
}

@JvmOverloads
fun ViewGroup.createDefaultErrorStateView(init: ((static: TextView, failedState: TextView, loadingState: TextView) -> Unit)? = null): View {
    val ctx = context
    return LayoutInflater.from(ctx).inflate(
        R.layout.editor_component_default_error_state,
        this, false
    ).apply {
        val tv_title = findViewById<TextView>(R.id.tv_title)
        val tv_desc = findViewById<TextView>(R.id.tv_desc)
        val tv_button = findViewById<TextView>(R.id.tv_button)
        // The third view, tv_button, is passed as the loadingState parameter.
        init?.invoke(tv_title!!, tv_desc!!, tv_button!!)
    }
}
