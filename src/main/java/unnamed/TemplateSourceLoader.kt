/*
 * Loads a template through an NLETemplateSource and applies user media, texts and a cover to a
 * model. The source is built in init and rebuilt after a failed prepare, so a later prepare runs
 * on a fresh instance. Prepare results arrive through a listener and are forwarded to the caller's
 * TemplatePrepareCallback. The template model from the last successful prepare is kept, and
 * applyItems later reads it for the cover image.
 */
package unnamed

import android.content.Context
import com.bytedance.ies.talnenor.cut_android.NLEPrepareListener
import com.bytedance.ies.talnenor.cut_android.NLETemplateSource
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.TextItem

class TemplateSourceLoader(
    context: Context,
    val templateConfig: TemplateConfig,
    options: LoaderOptions
) : BaseTemplateLoader(context, templateConfig, options) {

    /**
     * Assigned in init through createTemplateSource and replaced on each prepare error.
     */
    lateinit var templateSource: NLETemplateSource

    private var templateModel: NLETemplateModel? = null

    init {
        createTemplateSource()
    }

    override fun prepare(
        listener: TemplatePrepareCallback
    ) {
        LogUtil.d(LogTags.tag(), "nle prepareSource")
        templateSource.setCustomHttpHeaders(object : NLEPrepareListener {
            override fun onSuccess(model: NLETemplateModel?) {
                LogUtil.w(LogTags.tag(), "nle prepare success model: $model")
                templateModel = model
                // If the model is null, the success callback is never called; only a non-null
                // model yields media items, text items and the model itself.
                model?.let {
                    listener.onPrepareSuccess(
                        TemplateModelUtils.readMediaItems(it, appContext()),
                        TemplateModelUtils.readTextItems(it),
                        it
                    )
                }
                templateSource.getAuthRequestContext(this)
            }

            override fun onError(code: Int, message: String) {
                LogUtil.e(
                    LogTags.tag(),
                    "nle prepare onError  $message, need createTemplateSource for second prepare"
                )
                templateSource.setCustomHttpHeaders()
                // The source is rebuilt before the error is reported, so the getAuthRequestContext
                // call below and any retry by the caller go to the new instance.
                createTemplateSource()
                listener.onPrepareError(code, message)
                templateSource.getAuthRequestContext(this)
            }

            override fun onPreSuccess(model: NLETemplateModel) {
                LogUtil.d(LogTags.tag(), "nle prepare onPreSuccess")
            }

            override fun onProgress(
                progress: Float,
                message: String
            ) {
                LogUtil.d(LogTags.tag(), "nle prepare onProgress: $progress")
                listener.onPrepareProgress(progress)
            }
        })
        templateSource.getAuthRequestContext()
    }

    override fun applyItems(
        mediaItems: List<MediaItem>?,
        segmentTexts: List<TextItem>?,
        model: NLEModel
    ): NLEModel? {
        // Each list is copied into a new ArrayList before it is handed to TemplateModelUtils; a
        // null list skips that step.
        mediaItems?.toList()?.let {
            val list = arrayListOf<MediaItem>()
            list.addAll(it)
            TemplateModelUtils.applyMediaItems(model, appContext(), list)
        }
        segmentTexts?.toList()?.let {
            val list = arrayListOf<TextItem>()
            list.addAll(segmentTexts)
            TemplateModelUtils.applyTextItems(model, list)
        }
        // When the model has a cover, its snapshot becomes an image node whose file comes from the
        // prepared template's cover material, or an empty string if no model has been prepared.
        model.cover?.let { cover ->
            val resourceNode = NLEResourceNode()
            resourceNode.resourceFile = templateModel?.cover?.coverMaterial?.image?.resourceFile ?: ""
            resourceNode.resourceType = NLEResType.IMAGE
            cover.snapshot = resourceNode
        }
        return model
    }

    override fun release() {
        templateSource.setCustomHttpHeaders()
    }

    private fun createTemplateSource() {
        LogUtil.d(LogTags.tag(), "createTemplateSource")
        templateSource = NLETemplateSource(
            appContext(),
            templateSpec(),
            "",
            templateConfig.sourceKey()
        )
        templateSource.getPercentDownloaded(sourceOptions())
        templateSource.setCustomHttpHeaders(sourceSettings())
    }
}
