package com.ss.android.ugc.tools.view.widget.state

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Shows the view of the current state (loading, empty, error) over the content; each view is made
 * by its factory the first time its state is set. A state without a factory (NONE) shows none.
 */
class StateView(
    context: Context,
    private val factories: Map<CommonUiState, (ViewGroup) -> View>,
    initialState: CommonUiState
) : FrameLayout(context), IStateAware<CommonUiState> {

    private val stateViews = HashMap<CommonUiState, View>()

    override var state: CommonUiState = initialState
        set(value) {
            field = value
            show(value)
        }

    init {
        show(initialState)
    }

    private fun show(state: CommonUiState) {
        val factory = factories[state]
        if (factory != null && !stateViews.containsKey(state)) {
            val view = factory(this)
            stateViews[state] = view
            addView(view)
        }
        stateViews.forEach { (key, view) -> view.visibility = if (key == state) View.VISIBLE else View.GONE }
    }
}
