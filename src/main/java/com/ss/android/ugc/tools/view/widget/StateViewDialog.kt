/*
 * Dialog whose whole content is a StateView with loading, empty and error views. It switches to
 * LOADING on each show and resets to NONE on dismiss. Both calls do nothing when the owner
 * activity is absent or finishing.
 */
package com.ss.android.ugc.tools.view.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bytedance.cukaie.runtime.R
import com.ss.android.ugc.tools.view.widget.state.CommonUiState.EMPTY
import com.ss.android.ugc.tools.view.widget.state.CommonUiState.ERROR
import com.ss.android.ugc.tools.view.widget.state.CommonUiState.LOADING
import com.ss.android.ugc.tools.view.widget.state.CommonUiState.NONE
import com.ss.android.ugc.tools.view.widget.state.StateView
import com.ss.android.ugc.tools.view.widget.state.stateEmptyView
import com.ss.android.ugc.tools.view.widget.state.stateErrorView
import com.ss.android.ugc.tools.view.widget.state.stateLoadingView

class StateViewDialog(context: Activity) : Dialog(context, R.style.tools_bg_trans) {

    private var mStateView: StateView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        // Built in onCreate, so it is null until the dialog is first shown.
        mStateView = StateView(context, mapOf(
                LOADING to { it: ViewGroup -> stateLoadingView(it) },
                EMPTY   to { it: ViewGroup -> stateEmptyView(it) },
                ERROR   to { it: ViewGroup -> stateErrorView(it) }
            ), NONE)
        setContentView(mStateView)
    }

    override fun show() {
        if (ownerActivity != null && ownerActivity?.isFinishing == false) {
            super.show()
            // Set after super.show(), because that call runs onCreate on the first show and
            // creates the view.
            mStateView?.state = LOADING
        }
    }


    override fun dismiss() {
        if (ownerActivity != null && ownerActivity?.isFinishing == false) {
            // Exceptions from dismissing are swallowed so the state view is still reset.
            try {
                super.dismiss()
            } catch (e: Exception) {

            }
            mStateView?.visibility = View.GONE
            mStateView?.state = NONE
        }
    }

}
