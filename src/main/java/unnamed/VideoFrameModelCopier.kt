package unnamed

import com.bytedance.ies.nle.editor_jni.NLEVideoFrameModel

/**
 * VideoFrameModelCopier 类是一个单例对象，用于复制 NLEVideoFrameModel 对象的实例。
 */
object VideoFrameModelCopier {

    /**
     * 复制一个新的 NLEVideoFrameModel 实例，该实例与原始实例具有相同的属性值。
     *
     * @param model 要复制的原始 NLEVideoFrameModel 实例。
     * @return 返回新的 NLEVideoFrameModel 实例。
     */
    fun copyFrameModel(model: NLEVideoFrameModel?): NLEVideoFrameModel {
        // A null input still yields a new default model, never null.
        return if (model == null) {
            NLEVideoFrameModel()
        } else {
            // The deep clone comes back as a base type, and dynamicCast turns it back into a frame
            // model.
            NLEVideoFrameModel.dynamicCast(model.deepClone(true))
        }
    }
}
