package com.ss.ugc.android.editor.bottom.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.core.api.CommitLevel
import unnamed.EditViewModelFactory

/**
 * The cut panels' view model (missing in the tree, written from its callers AlphaFragment and
 * SpeedNormalFragment): one per activity; it reads and sets the opacity of the selected clip's
 * video segment (0 to 1).
 */
class CutViewModel(activity: FragmentActivity) : BaseEditorViewModel(activity) {

    /** Told the opacity after each change. */
    val alphaUpdate = MutableLiveData<Float>()

    private fun selectedVideo(): NLESegmentVideo? =
        nleEditorContext.getSelectedSlot()?.mainSegment?.let { NLESegmentVideo.dynamicCast(it) }

    /** The selected clip's opacity; 1 (opaque) when no video clip is selected. */
    fun getSaveAlphaIntensity(): Float = selectedVideo()?.takeIf { it.hasAlpha() }?.alpha ?: 1f

    fun changeAlpha(alpha: Float, commitLevel: CommitLevel) {
        val segment = selectedVideo() ?: return
        segment.alpha = alpha
        nleEditorContext.commit(commitLevel)
        alphaUpdate.value = alpha
    }

    companion object {
        fun getInstance(activity: FragmentActivity): CutViewModel =
            EditViewModelFactory.viewModelProvider(activity).get(CutViewModel::class.java)
    }
}
