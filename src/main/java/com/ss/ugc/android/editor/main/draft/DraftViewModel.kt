// Written for the video editor SDK's missing draft-list view model (com.ss.ugc.android.editor.main.draft
// .DraftViewModel), from its caller CKOneDraftActivity: the saved drafts through DraftStoreImpl. The member
// names are the ones the caller spells. Here and not in stubs/ because it builds on DraftStoreImpl.
package com.ss.ugc.android.editor.main.draft

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.ss.ugc.android.editor.core.draft.DraftItem
import unnamed.DraftStore
import unnamed.DraftStoreImpl
import unnamed.EditorHost

class DraftViewModel(application: Application) : AndroidViewModel(application) {
    private val store: DraftStore = DraftStoreImpl(object : EditorHost {
        override val activity: Context = application
    })

    /** Reloads the drafts from storage; the caller runs it off the main thread. */
    fun getAuthRequestContext() = store.refresh()

    /** Deletes the draft from storage. */
    fun getAuthRequestContext(draftItem: DraftItem) = store.remove(draftItem.uuid)

    /** The stored drafts, newest change first. */
    fun isCompatVectorFromResourcesEnabled(): List<DraftItem> = store.list()
}
