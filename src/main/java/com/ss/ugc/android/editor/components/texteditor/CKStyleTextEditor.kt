/*
 * Shows and hides the text sticker editing panel, a TextStickerFragment placed by a FragmentHelper
 * into the container given to init. init must run first. It stores the activity, the container and
 * the shared StickerUIViewModel, and it hides the panel whenever the activity's compile-state
 * value turns true. show either reuses an attached fragment or creates and announces a new one.
 * resetState drops every reference until the next init.
 */
package com.ss.ugc.android.editor.components.texteditor

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.ss.ugc.android.editor.base.event.TextOperationType
import com.ss.ugc.android.editor.base.functions.ShowPanelFragmentEvent
import com.ss.ugc.android.editor.base.viewmodel.adapter.StickerUIViewModel
import com.ss.ugc.android.editor.components.base.texteditor.ICKStyleTextEditor
import com.ss.ugc.android.editor.components.texteditor.text.TextStickerFragment
import unnamed.EditorContextHelper
import unnamed.EditorContextProvider
import unnamed.FragmentHelper
import unnamed.TextOperation
import unnamed.EditViewModelFactory

class CKStyleTextEditor: ICKStyleTextEditor {

    private var fragmentHelper: FragmentHelper? = null
    private var stickerUI: StickerUIViewModel? = null
    private var currentFragment: TextStickerFragment? = null
    private var activity: FragmentActivity? = null
    private var containerId: Int? = null

    override fun init(activity: FragmentActivity, containerId: Int) {
        this.activity = activity
        this.containerId = containerId
        fragmentHelper = FragmentHelper(containerId).also { it.withHostActivity(activity) }
        stickerUI = StickerUIViewModel.getInstance(activity)
        // The flag starts true at declaration, so isResetState reports true before the first init,
        // and resetState sets it back to true.
        isResetStatus = false

        // Close the editor while a video is being compiled
        EditorContextHelper.getLiveData<Boolean>(EditorContextProvider.fromActivity(activity), "is_compiling_video_event").observe(activity, Observer {
            if (it) {
                hide()
            }
        })
    }

    override fun show() {
        val fragment = currentFragment
        // An attached fragment is reused: posting an EDIT operation to the shared view model is
        // enough, and no second fragment is added.
        if (fragment != null && fragment.isAdded) {
            stickerUI?.textOperation?.value = TextOperation(TextOperationType.EDIT)
        } else {
            // Before init or after resetState the activity is null, so nothing is created or
            // shown.
            activity?.run {
                val newFragment = TextStickerFragment()
                fragmentHelper?.show(newFragment)
                currentFragment = newFragment
                // The new panel is announced by its class name through the activity-scoped
                // ShowPanelFragmentEvent.
                EditViewModelFactory.viewModelProvider(this).get(ShowPanelFragmentEvent::class.java).showPanelFragmentEvent.value = newFragment::class.java.canonicalName
            }
        }
    }

    override fun hide() {
        currentFragment?.let {
            if (it.isAdded) {
                fragmentHelper?.hide(it)
            }
        }
        // The reference is cleared even when the fragment was never added, so the next show always
        // builds a fresh fragment.
        currentFragment = null
    }

    private var isResetStatus: Boolean = true
    override fun resetState() {
        activity = null
        containerId = null
        fragmentHelper = null
        stickerUI = null
        currentFragment = null
        isResetStatus = true
    }

    override fun isResetState() = isResetStatus
}
