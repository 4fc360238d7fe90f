/*
 * A base editor panel fragment that uses a shared layout with a content container and a resource
 * bottom bar, and redraws its panel through refreshPanel. It redraws when the panel is shown, and
 * when the selected track slot moves to a slot whose main segment has a different type. The
 * selection comes from a LiveDataBus observer bound to the view lifecycle. bottomBar is only
 * assigned in onViewCreated, so hideBottomBar must not run before the view exists.
 */
package com.ss.ugc.android.editor.components.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.base.bottombar.ResourceBottomBar
import com.ss.ugc.android.editor.components.base.panel.NLEPanelFragment
import unnamed.EditorSdk
import unnamed.EditorViewModelProviders
import unnamed.LiveDataBus

abstract class CKPanelFragment<VM : BaseEditorViewModel> : NLEPanelFragment<VM>() {

    protected val viewModelProvider = EditorViewModelProviders.instance.obtain()
    /**
     * Holds the last non-null slot seen; it stays null until the first event, so the first
     * selection never triggers a refresh.
     */
    private var selectedSlot: NLETrackSlot? = null

    /**
     * Null when the SDK has no resource provider.
     */
    protected val resourceConfig = EditorSdk.instance.resourceProvider?.getResourceConfig()

    override fun getLayoutId(): Int = R.layout.ck_panel_common_layout

    /**
     * Returns null when no view is given.
     */
    override fun findContainerView(view: View?): ViewGroup? {
        return view?.findViewById<FrameLayout>(R.id.ck_panel_container)
    }

    /**
     * Reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var bottomBar: ResourceBottomBar
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bar = view.findViewById<View>(R.id.ck_bottom_bar)
        // Throws ClassCastException if the layout's ck_bottom_bar is not a ResourceBottomBar.
        bottomBar = bar as ResourceBottomBar

        LiveDataBus.get<NLETrackSlot?>(getEditorContext(), "selected_nle_track_slot").observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Refresh only when switching from a previously selected slot of another segment type
            if (selectedSlot != null) {
                // Example: the previous slot's segment has type A and the new one has type B, so
                // the panel refreshes; with the same type it does not, but the stored slot is
                // still replaced.
                if (selectedSlot?.mainSegment?.type != it.mainSegment.type) {
                    refreshPanel()
                }
            }
            selectedSlot = it
        }
    }

    override fun onPanelShown() {
        refreshPanel()
    }

    fun hideBottomBar() {
        bottomBar.visibility = View.GONE
    }
}
