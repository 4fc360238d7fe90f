/*
 * Declares the editing operations on stickers: applying and updating text, template, info, emoji
 * and image stickers, removing a sticker, and moving, timing, rotating, scaling and flipping one.
 * Content calls mostly return the affected NLETrackSlot, while removal and transform calls return
 * a Boolean. Every method takes a CommitLevel that defaults to COMMIT.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.ImageStickerParam
import com.ss.ugc.android.editor.core.api.params.StickerResourceParam
import com.ss.ugc.android.editor.core.api.params.StickerTransformParam
import com.ss.ugc.android.editor.core.api.params.TextStyleInfo
import com.ss.ugc.android.editor.core.api.params.TextTemplateParam

/**
 * Only applyTextSticker returns a nullable result; every other call that applies or updates
 * sticker content returns a non-null NLETrackSlot.
 */
interface StickerEditor {

    /**
     *@param param 文字贴纸样式的参数
     */
    fun applyTextTemplate(param: TextTemplateParam, textBeans: List<NLEResourceNode?>, commitLevel:CommitLevel = CommitLevel.COMMIT): NLETrackSlot

    /**
     *@param param 位移
     */
    fun applyTextSticker(info:TextStyleInfo = TextStyleInfo.emptySticker(), param: StickerTransformParam ?= null,text:String ?=null, commitLevel: CommitLevel=CommitLevel.COMMIT):TextStickerResult?

    /**
     *@param param 文字模板的相关参数
     *@param textBeans 文字列表
     */
    fun updateTextTemplate(param: TextTemplateParam, textBeans: List<NLEResourceNode?>, commitLevel:CommitLevel= CommitLevel.COMMIT): NLETrackSlot

    /**
     * Takes no sticker or style argument, so the caller does not choose which sticker is updated
     * or what it becomes.
     */
    fun updateTextSticker(updateLabelOnly: Boolean, commitLevel: CommitLevel = CommitLevel.COMMIT): NLETrackSlot

    /**
     * Overload of updateTextTemplate that takes neither a template nor a text list, only the
     * commit level.
     */
    fun updateTextTemplate(commitLevel: CommitLevel = CommitLevel.COMMIT): NLETrackSlot

    /**
     *@param infoSticker 信息贴纸的基本信息
     *@param param 位移
     */
    fun applyInfoSticker(infoSticker: StickerResourceParam, param: StickerTransformParam ?= null, commitLevel: CommitLevel=CommitLevel.COMMIT): NLETrackSlot

    /**
     * One call serves both info and image stickers and, like removeSticker and the transform
     * methods, names no target sticker.
     */
    fun updateInfoOrImageSticker(commitLevel:CommitLevel = CommitLevel.COMMIT):NLETrackSlot

    /**
     * 应用Emoji表情
     *@param text 对应的表情文字
     */
    fun applyEmojiSticker(text: String, commitLevel: CommitLevel=CommitLevel.COMMIT): NLETrackSlot

    /**
     *@param param 图片贴纸的参数
     */
    fun applyImageSticker(param: ImageStickerParam, commitLevel: CommitLevel= CommitLevel.COMMIT): NLETrackSlot

    /**
     * The transform methods below take nullable values that default to null, so a call may omit
     * any of them, and each one reports its outcome as a Boolean.
     */
    fun removeSticker(commitLevel: CommitLevel=CommitLevel.COMMIT):Boolean

    /**
     * 变换贴纸的位置
     */
    fun updateStickPosition(offsetX: Float?=null, offsetY: Float?=null, commitLevel: CommitLevel=CommitLevel.COMMIT):Boolean

    /**
     * 变换贴纸的时间，start和end可以只传其中一个
     */
    fun updateStickerTimeRange(startTime:Long?=null, endTime:Long?=null,  commitLevel: CommitLevel= CommitLevel.COMMIT):Boolean

    /**
     * 变换贴纸的旋转角度
     */
    fun updateStickerRotation(newAngle:Float?=null, commitLevel: CommitLevel=CommitLevel.COMMIT):Boolean


    /**
     * 变换贴纸的缩放大小
     */
    fun updateStickerScale(scaleRatio:Float?=null, commitLevel: CommitLevel=CommitLevel.COMMIT):Boolean

    /**
     * 贴纸沿水平/垂直方向翻转
     * @param isX 是否是水平方向翻转。true表示水平方向翻转，false表示垂直方向翻转
     * @param isRest 是否将此设置为取消翻转。如果设置为true，则取消水平或垂直翻转
     */
    fun updateStickerFlip(isX:Boolean?=null, isRest:Boolean=false, commitLevel: CommitLevel=CommitLevel.COMMIT):Boolean

    /**
     * 同时变更贴纸的缩放和旋转
     */
    fun updateStickerScaleAndRotation(scaleRatio:Float?=null, newAngle:Float?=null, commitLevel: CommitLevel=CommitLevel.COMMIT):Boolean
}
