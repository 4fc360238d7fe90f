package com.ss.ugc.android.editor.components.base.panel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.core.NLEEditorContext
import unnamed.EditorContextProvider
import unnamed.PanelCallback
import unnamed.Updatable

/**
 * Stand-in for the video editor SDK's missing NLEPanelFragment (outside code, not served by any
 * registry): a bottom panel of the editor screen. It inflates its layout (getLayoutId, by default
 * the panel's own resId) and, when the layout has a container (findContainerView), the panel's
 * content (resId) into it; it reads the activity's editor context, passes activity results to
 * handleActivityResult, tells onPanelShown when it comes up (refreshing it), and closes itself. In src/main/java:
 * it names BaseEditorViewModel and EditorContextProvider, which are not in compile-list.
 */
abstract class NLEPanelFragment<VM : BaseEditorViewModel> : Fragment() {

    /** What the panel shows; the function handler that opens it may set it (null: the panel's defaults). */
    class PanelInfo(val name: String? = null, val resType: String? = null)

    var panelInfo: PanelInfo? = null

    /** The panel's view model, when the panel has one. */
    open val editorViewModel: VM? get() = null

    /** The view model a panel makes for itself (createViewModel), made on first use; only a panel that makes one reads it. */
    val viewModel: VM by lazy { createViewModel() ?: error("${javaClass.simpleName} makes no view model") }

    open fun createViewModel(): VM? = null

    /** What brings a panel up to date (createRefreshListener); refreshPanel runs it. */
    private val refreshListener: Updatable? by lazy { createRefreshListener() }

    open fun createRefreshListener(): Updatable? = null

    /** The panel's own content layout (0: none). */
    open val resId: Int get() = 0

    /** The editor context of the activity; throws when the panel is not attached. */
    val nativeInstance: NLEEditorContext get() = getEditorContext()

    var panelCallback: PanelCallback? = null
        private set

    open fun getLayoutId(): Int = resId

    open fun findContainerView(view: View?): ViewGroup? = null

    open fun providePanelCallback(): PanelCallback? = null

    /** True when the panel consumed the result. */
    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    /** Called each time the panel comes up (resumes). */
    open fun onPanelShown() {}

    /** Brings the panel up to date with the editor; panels override it. */
    open fun refreshPanel() {
        refreshListener?.update()
    }

    fun getEditorContext(): NLEEditorContext = EditorContextProvider.fromFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(getLayoutId(), container, false)
        val content = findContainerView(root)
        if (content != null && resId != 0 && resId != getLayoutId()) {
            inflater.inflate(resId, content, true)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        panelCallback = providePanelCallback()
    }

    override fun onResume() {
        super.onResume()
        onPanelShown()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** Resets the panel through its callback. */
    fun resetPanel() {
        panelCallback?.onReset()
    }

    open fun onClose() {
        closePanel()
    }

    fun closePanel() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
