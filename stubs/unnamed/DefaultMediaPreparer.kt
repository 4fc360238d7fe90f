package unnamed

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.TextItem

/**
 * Stand-in for the video template SDK's missing DefaultMediaPreparer (outside code, not served by
 * any registry): the full prepare of a template source by the native template engine, which is not
 * shipped. This plain stand-in prepares nothing: prepare reports an error, process hands the model
 * back unchanged.
 */
open class DefaultMediaPreparer(
    protected val context: Context,
    protected val prepareState: PrepareState,
    protected val composer: SourceComposer
) : MediaPreparer {
    override fun prepare(callback: MediaPreparerCallback) {
        callback.onError(-1, "template engine not available")
    }

    override fun process(pickedMaterials: List<MediaItem>?, textMaterials: List<TextItem>?, sourceModel: NLEModel): NLEModel =
        sourceModel

    override fun cancel() {
    }

    override fun release() {
    }
}
