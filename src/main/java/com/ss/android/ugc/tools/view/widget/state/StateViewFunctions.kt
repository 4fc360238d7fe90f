/*
 * Factory functions that build default state views: empty and error footers, a StateView holding
 * per-state footer builders, and error, empty and loading views. Each takes an optional callback
 * that gets the created views to adjust them before they are returned.
 */
package com.ss.android.ugc.tools.view.widget.state

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.cukaie.runtime.R

@JvmOverloads
fun loadMoreFooters(
    context: Context,
    configureEmptyView: ((TextView) -> Unit)? = null,
    configureErrorView: ((TextView) -> Unit)? = null
): StateView {
    // Each map value is a lambda taking the parent ViewGroup, so no state view is built here, and
    // CommonUiState.NONE has no entry in the map.
    return StateView(
        context,
        mapOf(
            CommonUiState.LOADING to { parent: ViewGroup ->
                LoadingView(parent.context)
            },
            CommonUiState.EMPTY to { parent: ViewGroup ->
                loadMoreEmptyFooter(parent, configureEmptyView)
            },
            CommonUiState.ERROR to { parent: ViewGroup ->
                loadMoreErrorFooter(parent, configureErrorView)
            },
        ),
        CommonUiState.NONE
    ).apply {
        // Full width with a fixed height from resources, set as RecyclerView.LayoutParams to suit
        // a direct child of a RecyclerView.
        val height = context.resources.getDimensionPixelSize(R.dimen.tools_default_loadmore_footer_height)
        layoutParams =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }
}

@JvmOverloads
fun loadMoreEmptyFooter(parent: ViewGroup, configure: ((TextView) -> Unit)? = null): TextView {
    // Inflated with attachToRoot false so the parent only supplies layout params; the cast throws
    // ClassCastException if the layout root is not a TextView.
    return (LayoutInflater.from(parent.context)
            .inflate(R.layout.tools_default_load_more_empty_footer, parent, false) as TextView).apply {
                gravity = Gravity.CENTER
                configure?.invoke(this)
            }
}

@JvmOverloads
fun loadMoreErrorFooter(parent: ViewGroup, configure: ((TextView) -> Unit)? = null): TextView {
    return (LayoutInflater.from(parent.context)
            .inflate(R.layout.tools_default_load_more_error_footer, parent, false) as TextView).apply {
                // Text and gravity are set before configure runs, so the callback can override
                // both.
                setText(R.string.load_status_click_retry)
                gravity = Gravity.CENTER
                configure?.invoke(this)
            }
}

@JvmOverloads
fun stateErrorView(
    parent: ViewGroup,
    configure: ((TextView, TextView, TextView) -> Unit)? = null
): View {
    val inflate =
        LayoutInflater.from(parent.context).inflate(R.layout.tools_default_error_state, parent, false)
    val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
    val tvError = inflate.findViewById<TextView>(R.id.tv_desc)
    val button = inflate.findViewById<TextView>(R.id.tv_button)
    // The callback receives the title, description and button views in that order.
    configure?.invoke(tvTitle,tvError, button)
    return inflate
}

@JvmOverloads
fun  stateEmptyView(
    parent: ViewGroup,
    configure: ((TextView, TextView) -> Unit)? = null
): View {
    val inflater=LayoutInflater.from(parent.context)
    val view= inflater.inflate(R.layout.tools_default_empty_state, parent, false)
    val title = view.findViewById<TextView>(R.id.tv_title)
    val desc = view.findViewById<TextView>(R.id.tv_desc)

    configure?.invoke(title, desc)
    return view
}

@JvmOverloads
fun stateLoadingView(
    parent: ViewGroup,
    configure: ((LoadingView) -> Unit)? = null
): LoadingView {
    // Only the parent's context is used and nothing is inflated against the parent, so no layout
    // params are set here.
    val view= LoadingView(parent.context)
    configure?.invoke(view)
    return view
}
