/*
 * Saves the editor's current model as a stored draft and restores a model from a stored draft.
 * save serializes the model, measures its size and picks a cover, then hands these to saveDraft.
 * saveDraft and restore both do their storage work on the IO dispatcher through a lazily prepared
 * DAO.
 */
package unnamed

import android.text.TextUtils
import com.bytedance.ies.nle.editor_jni.NLEError
import com.ss.ugc.android.editor.core.R
import com.ss.ugc.android.editor.core.draft.DraftItem
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DraftSaver(private val draftHolder: NleEditorContext) : DraftStore {
    /**
     * The DAO is created and prepare() runs once, on first access, which happens inside the IO
     * context of saveDraft or restore.
     */
    private val draftDao: DraftDao by lazy { draftHolder.getDraftDao().apply { prepare() } }

    override suspend fun save(id: String?): String? {
        DraftLog.logWithTag(
            TAG,
            "start save ${draftHolder.nleModel().getTracks().size}",
        )
        // This is the serialized model string despite its name; it becomes the stored draftData.
        val coverExtractDir = draftHolder.serializeModel()
        // separator holds the draft size in bytes-like units from calculateDraftSize and is passed
        // as saveDraft's size.
        val separator = DraftFileHelper.instance.calculateDraftSize(
            draftHolder.nleModel(),
        )
        // Nothing is saved and null is returned when serialization yields null or empty, or when
        // the model checker rejects the model.
        if (!coverExtractDir.isNullOrEmpty()
            && DraftModelChecker.canSave(draftHolder.nleModel())
        ) {
            val firstVideoTrack = draftHolder.getFirstVideoTrack()
            val firstVideoTrackCover =
                DraftFileHelper.instance.getTrackCover(firstVideoTrack)

            val targetCover =
                draftHolder.nleModel().getCover()?.getSnapshot()?.getResourceFile()

            // The model's own cover snapshot file wins; the first video track's cover is used only
            // when that chain yields null.
            return saveDraft(
                id,
                targetCover ?: firstVideoTrackCover,
                coverExtractDir,
                separator
            )
        } else {
            return null
        }
    }

    // Updates the stored draft with the given id, or creates a new one when there is none; returns the draft id.
    private suspend fun saveDraft(
        id: String?,
        icon: String?,
        draftData: String?,
        size: Long
    ): String? {
        return withContext(Dispatchers.IO) {
            var draftId: String? = id
            val currTime = System.currentTimeMillis()
            val item: DraftItem?
            if (draftId != null) {
                // An id with no stored draft behaves like a null id: a fresh UUID is made, so
                // callers must keep the returned id.
                item = draftDao.findDraft(draftId)
            } else {
                item = null
            }

            // Updating an existing item leaves its other fields, such as its first timestamp,
            // unchanged.
            val finalItem = if (item != null) {
                item.updateTime = currTime
                item.draftData = draftData
                item.duration = draftHolder.totalDuration()
                item.icon = icon
                item.draftSize = size
                item
            } else {
                draftId = UUID.randomUUID().toString()
                val duration = draftHolder.totalDuration()
                val isMultiTrack = draftHolder.getString(R.string.ck_editor_multi_track)
                // Both timestamp arguments get the same currTime, so a new draft starts with equal
                // creation and update times.
                DraftItem(
                    draftData,
                    duration,
                    icon,
                    currTime,
                    currTime,
                    draftId,
                    size,
                    isMultiTrack
                )
            }
            draftDao.upsert(finalItem)
            draftId
        }
    }


    override suspend fun restore(id: String): NLEError? {
        return withContext(Dispatchers.IO) {
            val item = draftDao.findDraft(id)
            // A missing draft or one with empty data returns PARAM_INVALID without touching the
            // editor; otherwise the result of restoreFromDraft is returned.
            if (item != null && !TextUtils.isEmpty(item.draftData)) {
                DraftLog.log("restoreDraftSafe: ${item.draftData}")
                draftHolder.restoreFromDraft(item.draftData)
            } else {
                NLEError.PARAM_INVALID
            }
        }
    }

    companion object {
        private const val TAG = "draft trace"
    }
}
