/*
 * Sets up what every template cut controller shares. The template info's URL becomes a URL-typed
 * cut source. The context gives a downloader wrapped in a template downloader. The factory's
 * result and the workspace build the editor manager. refreshSource hands the source's current
 * value to the downloader. Subclasses supply parameter handling, model building and release.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.cut_downloader.Downloader
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.TextItem

abstract class AbstractCutController(context: android.content.Context, nleEditorContext: CutTemplateInfo, workspace: CutWorkspace) {
    val context: android.content.Context
    val cutSource: CutSource
    val downloader: TemplateDownloader
    val manager: CutEditorManager
    init {
        this.context = context
        this.cutSource = CutSource(nleEditorContext.getTemplateUrl(), CutSourceType.URL)
        this.downloader = TemplateDownloader(Downloader(context))

        val cancellation = CutEditorFactory.Companion.create(context, workspace)
        this.manager = CutEditorManager(cancellation, workspace)
    }

    fun refreshSource() {
        downloader.updateSource(cutSource.value)
    }

    abstract fun handleParams(params: CutParams)

    abstract fun buildModel(mediaItems: kotlin.collections.List<MediaItem>, textItems: kotlin.collections.List<TextItem>, blankModel: NLEModel): NLEModel

    abstract fun release()
}
