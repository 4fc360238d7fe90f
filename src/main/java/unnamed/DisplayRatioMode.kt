/*
 * DisplayRatioMode implements EditorApi as a thin front that forwards every editing call, with its
 * arguments in the same order, to one of ten helper hosts, each built from the one DisplayHolder
 * this object receives. Control goes from the caller into a one-line method here, then into the
 * chosen host, and any return value comes back unchanged. The hosts share no fields with each
 * other here; anything they share travels through the holder. The current NLEEditor is the only
 * state kept directly on this object, and it can be replaced at any time. commit runs a batch of
 * calls against this object and then, depending on the level, commits or finishes the edit on the
 * holder.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.ApplyAnimParam
import com.ss.ugc.android.editor.core.api.params.AudioFilterParam
import com.ss.ugc.android.editor.core.api.params.AudioParam
import com.ss.ugc.android.editor.core.api.params.CanvasRatio
import com.ss.ugc.android.editor.core.api.params.ChangeSpeedParam
import com.ss.ugc.android.editor.core.api.params.CropParam
import com.ss.ugc.android.editor.core.api.params.FilterParam
import com.ss.ugc.android.editor.core.api.params.ImageCoverParam
import com.ss.ugc.android.editor.core.api.params.ImageStickerParam
import com.ss.ugc.android.editor.core.api.params.MaskParam
import com.ss.ugc.android.editor.core.api.params.PlayAnimParam
import com.ss.ugc.android.editor.core.api.params.StateCode
import com.ss.ugc.android.editor.core.api.params.StickerResourceParam
import com.ss.ugc.android.editor.core.api.params.StickerTransformParam
import com.ss.ugc.android.editor.core.api.params.TextStyleInfo
import com.ss.ugc.android.editor.core.api.params.TextTemplateParam
import com.ss.ugc.android.editor.core.api.params.TransitionParam
import com.ss.ugc.android.editor.core.api.params.UpdateDurationParam
import com.ss.ugc.android.editor.core.api.params.ChangeCurveSpeedParam
import com.ss.ugc.android.editor.core.api.params.EditMedia
import com.ss.ugc.android.editor.core.api.params.ImportParam
import com.ss.ugc.android.editor.core.api.params.AdjustParam
import java.util.HashSet
import kotlin.Pair

/**
 * The holder is the single dependency: every host below is constructed with this same instance,
 * and commit hands it to commitEdit or finishEdit.
 */
class DisplayRatioMode(private val holder: DisplayHolder) : EditorApi {
    /**
     * Each host is built on first use through Kotlin's lazy, which by default synchronizes the
     * first initialization, so a host whose methods are never called is never created. adjustHost
     * serves the transition calls, the two removeNleTrackSlot overloads, layerNleTrackSlot and
     * initSlotIndex.
     */
    private val adjustHost: AdjustHost by lazy { AdjustHostImpl(holder) }

    /**
     * Backs only the text template calls from addTextTemplate through changeTextTemplate.
     */
    private val videoAnimationHost: VideoAnimationHost by lazy { VideoAnimationHostImpl(holder) }

    /**
     * Receives the largest share of calls: media import, crop, mask, slot edits, reverse, edge hit
     * checks, alpha and speed by progress, curve speed and modifyVolume.
     */
    private val animHost: AnimHost by lazy { AnimHostImpl(holder) }

    /**
     * Serves updateSpeed, the video segment change and replace calls, and most audio queries,
     * apart from modifyVolume.
     */
    private val slotsHost: SlotsHost by lazy { SlotsHostImpl(holder) }

    /**
     * Serves the canvas ratio, font path and error or warning queries.
     */
    private val spanHost: SpanHost by lazy { SpanHostImpl(holder) }

    /**
     * Serves the sticker, text sticker, animation duration and text template slot calls.
     */
    private val stickerHost: StickerHost by lazy { StickerHostImpl(holder) }

    /**
     * Serves getEffectFilter, switchEffectFilter and setFilter; changeFilter, changeEffectFilter
     * and deleteFilter go to facilityHost.
     */
    private val filterHost: FilterHost by lazy { FilterHostImpl(holder) }

    /**
     * Serves the AI matting calls and the item active set pair.
     */
    private val checkHost: CheckHost by lazy { CheckHostImpl(holder) }

    private val facilityHost: FacilityHost by lazy { FacilityHostImpl(holder) }

    /**
     * Used only by addWatermark and removeWatermark.
     */
    private val mhdHost: MhdHost by lazy { MhdHostImpl(holder) }

    /**
     * Defers explicitly to the default body declared in EditorApi, so this override adds no
     * behaviour of its own.
     */
    override fun model(): NLEModel {
        return super<EditorApi>.model()
    }

    /**
     * Starts as a new NLEEditor created with this object; callers can replace it through
     * nleEditor(editor) or releaseNle, after which the previous instance is no longer held here.
     */
    private var nleEditor: NLEEditor = NLEEditor()

    override fun nleEditor(): NLEEditor {
        return nleEditor
    }

    /**
     * Setter overload distinguished from the getter only by its argument; it replaces the editor
     * that later nleEditor() calls return.
     */
    fun nleEditor(editor: NLEEditor) {
        this.nleEditor = editor
    }

    /**
     * Stores the passed editor as the current one, exactly as nleEditor(editor) does; nothing else
     * is done with the old or new editor here.
     */
    override fun releaseNle(editor: NLEEditor) {
        nleEditor(editor)
    }

    /**
     * The action runs first with this object as receiver, so every call made inside it is
     * forwarded to the hosts before any commit happens. For example, commit(CommitLevel.DONE) {
     * crop(p, null) } crops and then calls finishEdit(holder), while commit(null) { crop(p, null)
     * } only crops.
     */
    override fun commit(level: CommitLevel?, action: EditorApi.() -> Unit) {
        action.invoke(this)
        // The subject is nullable, so the else branch covers both null and any other CommitLevel
        // value; in that case the action's edits are left uncommitted.
        when (level) {
            CommitLevel.COMMIT -> commitEdit(holder)
            CommitLevel.DONE -> finishEdit(holder)
            else -> {
            }
        }
    }

    /**
     * Overload without an ImportParam; it calls the host's matching overload and does not build a
     * default config here.
     */
    override fun importMedias(mediaList: List<EditMedia>) {
        animHost.importMedias(mediaList)
    }

    override fun importMedias(mediaList: List<EditMedia>, config: ImportParam) {
        animHost.importMedias(mediaList, config)
    }

    /**
     * A null slot from the host passes straight through to the caller.
     */
    override fun importMedia(media: EditMedia, config: ImportParam): NLETrackSlot? {
        return animHost.importMedia(media, config)
    }

    override fun updateMediaList(mediaList: List<EditMedia>): Boolean {
        return animHost.updateMediaList(mediaList)
    }

    /**
     * The value named mode here is forwarded in the host's level position.
     */
    override fun crop(cropParam: CropParam, mode: CommitLevel?) {
        animHost.crop(cropParam, mode)
    }

    override fun mask(maskParam: MaskParam, level: CommitLevel?) {
        animHost.mask(maskParam, level)
    }

    override fun deleteSlot(level: CommitLevel?): Boolean {
        return animHost.deleteSlot(level)
    }

    override fun updateSlot(level: CommitLevel?): NLETrackSlot? {
        return animHost.updateSlot(level)
    }

    override fun clipReverse(level: CommitLevel?) {
        animHost.clipReverse(level)
    }

    override fun deleteNleTrackSlot(level: CommitLevel?) {
        animHost.deleteNleTrackSlot(level)
    }

    /**
     * The slot, both integers and the level are passed in the same order; this method does not
     * check any of them.
     */
    override fun zOrder(slot: NLETrackSlot, totalDurationToTargetDuration: Int, targetIndex: Int, level: CommitLevel?) {
        animHost.zOrder(slot, totalDurationToTargetDuration, targetIndex, level)
    }

    override fun adjustSlot(slot: NLETrackSlot, first: Int, second: Int, third: Int, level: CommitLevel?) {
        animHost.adjustSlot(slot, first, second, third, level)
    }

    /**
     * All eight arguments are forwarded positionally, so reordering parameters here or in the host
     * must be done in both places together.
     */
    override fun blendMode(alphaVideoType: Int, startTime: Int, slot: NLETrackSlot, videoDuration: Long, disableBigEndian: Long, regionId: Long, isForegroundExpand: Boolean, level: CommitLevel?) {
        animHost.blendMode(alphaVideoType, startTime, slot, videoDuration, disableBigEndian, regionId, isForegroundExpand, level)
    }

    override fun opacity(fromDuration: NLETrackSlot, postfixBeginTime: Long, postfixDuration: Long, level: CommitLevel?) {
        animHost.opacity(fromDuration, postfixBeginTime, postfixDuration, level)
    }

    override fun enableReverseRefactor(shouldNotify: Boolean, level: CommitLevel?) {
        animHost.enableReverseRefactor(shouldNotify, level)
    }

    /**
     * Being suspend, this must be called from a coroutine, and it suspends for as long as the
     * host's call does.
     */
    override suspend fun isReverseRefactor(index: Int, level: CommitLevel?): StateCode {
        return animHost.isReverseRefactor(index, level)
    }

    /**
     * Takes a TransitionParam and goes to adjustHost, the same host as setTransition, and forwards
     * the level, which setTransition does not.
     */
    override fun supportCapCutUndoGesture(param: TransitionParam, level: CommitLevel?) {
        adjustHost.supportCapCutUndoGesture(param, level)
    }

    /**
     * This overload forwards a level; the overload taking only a Long goes to the host's own
     * single-argument variant.
     */
    override fun removeNleTrackSlot(trackIndex: Long, level: CommitLevel?) {
        adjustHost.removeNleTrackSlot(trackIndex, level)
    }

    override fun setTransition(param: TransitionParam, level: CommitLevel?) {
        // The given level is not passed on; the host's default level applies.
        adjustHost.applyTransition(param)
    }

    override fun removeNleTrackSlot(stickerFrontTrackHeadIntervals: Long) {
        adjustHost.removeNleTrackSlot(stickerFrontTrackHeadIntervals)
    }

    /**
     * May return null when the host has no slot to give.
     */
    override fun layerNleTrackSlot(): NLETrackSlot? {
        return adjustHost.layerNleTrackSlot()
    }

    override fun initSlotIndex(): NLETrackSlot? {
        return adjustHost.initSlotIndex()
    }

    override fun addTextTemplate(param: ApplyAnimParam, level: CommitLevel?): NLETrackSlot? {
        return videoAnimationHost.addTextTemplate(param, level)
    }

    override fun updateTextTemplateDuration(param: UpdateDurationParam, level: CommitLevel?): NLETrackSlot? {
        return videoAnimationHost.updateTextTemplateDuration(param, level)
    }

    override fun updateTemplateAuthor(param: PlayAnimParam) {
        videoAnimationHost.updateTemplateAuthor(param)
    }

    override fun collectTemplateCover(cover: String): String? {
        return videoAnimationHost.collectTemplateCover(cover)
    }

    override fun getTextTemplateList(effectId: String): Float? {
        return videoAnimationHost.getTextTemplateList(effectId)
    }

    override fun changeTextTemplate(slot: String): NLEVideoAnimation? {
        return videoAnimationHost.changeTextTemplate(slot)
    }

    override fun autoSplitClip(targetDuration: ImageCoverParam, shouldNotify: CommitLevel?) {
        // The given level is not passed on; the host's default level applies.
        animHost.autoSplitClip(targetDuration)
    }

    /**
     * The result is nullable, unlike changeVideoSegment, which always returns a pair.
     */
    override fun getMultiLevelVideoPathList(slot: NLETrackSlot?, level: CommitLevel?): Pair<NLETrack, NLETrackSlot>? {
        return animHost.getMultiLevelVideoPathList(slot, level)
    }

    /**
     * enableCheckHitEdge, setHitEdgeDetectionThreshold, applyEditOption and hitEdge all go to
     * animHost, so edge detection state, if any, lives there.
     */
    override fun enableCheckHitEdge(level: CommitLevel?): Boolean {
        return animHost.enableCheckHitEdge(level)
    }

    override fun setHitEdgeDetectionThreshold(level: CommitLevel?): Boolean {
        return animHost.setHitEdgeDetectionThreshold(level)
    }

    override fun applyEditOption(option: EditOption?) {
        animHost.applyEditOption(option)
    }

    override fun hitEdge() {
        animHost.hitEdge()
    }

    /**
     * The progress value is passed as is; any range check or scaling happens in the host.
     */
    override fun adjustAlphaByProgress(progress: Float, level: CommitLevel?) {
        animHost.adjustAlphaByProgress(progress, level)
    }

    override fun adjustSpeedByProgress(progress: Float, level: CommitLevel?) {
        animHost.adjustSpeedByProgress(progress, level)
    }

    /**
     * Speed handling is split: this call goes to slotsHost, while adjustSpeedByProgress and
     * handleCurveSpeed go to animHost, so a change to speed behaviour may need both hosts.
     */
    override fun updateSpeed(param: ChangeSpeedParam, level: CommitLevel?) {
        slotsHost.updateSpeed(param, level)
    }

    override fun handleCurveSpeed(param: ChangeCurveSpeedParam, level: CommitLevel?) {
        // The given level is not passed on; the host's default level applies.
        animHost.handleCurveSpeed(param)
    }

    override fun materialMasterTape(): Float {
        return animHost.materialMasterTape()
    }

    /**
     * Parameters are forwarded by position, so the CommitLevel named needRender lands in the
     * host's third argument.
     */
    override fun InteractiveLayerTrack(params: StickerResourceParam, attributeList: StickerTransformParam?, needRender: CommitLevel?): NLETrackSlot? {
        return stickerHost.InteractiveLayerTrack(params, attributeList, needRender)
    }

    override fun handleStickerBitmap(param: ImageStickerParam, level: CommitLevel?): NLETrackSlot? {
        return stickerHost.handleStickerBitmap(param, level)
    }

    /**
     * Returns the host's TextStickerResult, or null if the host returns null.
     */
    override fun copySticker(param: TextStyleInfo, setValue: StickerTransformParam?, font: String?, level: CommitLevel?): TextStickerResult? {
        return stickerHost.copySticker(param, setValue, font, level)
    }

    override fun modifyStickerFace(resId: String, level: CommitLevel?): NLETrackSlot? {
        return stickerHost.modifyStickerFace(resId, level)
    }

    override fun addTextSticker(param: Boolean, level: CommitLevel?): NLETrackSlot? {
        return stickerHost.addTextSticker(param, level)
    }

    override fun computeCenterPointTime(level: CommitLevel?): NLETrackSlot? {
        return stickerHost.computeCenterPointTime(level)
    }

    override fun deleteNLETrackSlot(level: CommitLevel?): Boolean {
        return stickerHost.deleteNLETrackSlot(level)
    }

    /**
     * Both time bounds are nullable and are passed without defaults; the host decides what a null
     * bound means.
     */
    override fun cancelStickerBitmaps(startTime: Long?, endTime: Long?, level: CommitLevel?): Boolean {
        return stickerHost.cancelStickerBitmaps(startTime, endTime, level)
    }

    override fun updateTextAnimationDuration(inDuration: Float?, outDuration: Float?, level: CommitLevel?): Boolean {
        return stickerHost.updateTextAnimationDuration(inDuration, outDuration, level)
    }

    override fun animationUpdateDuration(setValueForBackedFields: Float?, level: CommitLevel?): Boolean {
        return stickerHost.animationUpdateDuration(setValueForBackedFields, level)
    }

    override fun animationDeleteDuration(loop: Float?, level: CommitLevel?): Boolean {
        return stickerHost.animationDeleteDuration(loop, level)
    }

    override fun outAnimationDeleteDuration(abConfig: Float?, secondValue: Float?, level: CommitLevel?): Boolean {
        return stickerHost.outAnimationDeleteDuration(abConfig, secondValue, level)
    }

    /**
     * The CommitLevel arrives in the third position, named outCoverWidth here, and is forwarded
     * there unchanged.
     */
    override fun getAIDetectPipelineEnable(cover: Boolean?, level: Boolean, outCoverWidth: CommitLevel?): Boolean {
        return stickerHost.getAIDetectPipelineEnable(cover, level, outCoverWidth)
    }

    override fun handleTextTemplate(param: TextTemplateParam, mediaToPreviewPathMap: List<NLEResourceNode>, level: CommitLevel?): NLETrackSlot? {
        return stickerHost.handleTextTemplate(param, mediaToPreviewPathMap, level)
    }

    override fun createTextTemplateFollowTemplate(param: TextTemplateParam, shuffleGroup: List<NLEResourceNode>, sliceSelectionBudget: CommitLevel?): NLETrackSlot? {
        return stickerHost.createTextTemplateFollowTemplate(param, shuffleGroup, sliceSelectionBudget)
    }

    override fun buildVEWatermarkParam(level: CommitLevel?): NLETrackSlot? {
        return stickerHost.buildVEWatermarkParam(level)
    }

    override fun getEffectFilter(param: FilterParam, level: CommitLevel?): Boolean {
        return filterHost.getEffectFilter(param, level)
    }

    override fun switchEffectFilter(param: FilterParam, level: CommitLevel?): Boolean {
        return filterHost.switchEffectFilter(param, level)
    }

    override fun setFilter(itemView: FilterParam, level: CommitLevel?): Boolean {
        return filterHost.setFilter(itemView, level)
    }

    /**
     * Filter calls are divided between two hosts: change and delete go to facilityHost, while get,
     * switch and set go to filterHost.
     */
    override fun changeFilter(param: FilterParam, level: CommitLevel?): Boolean {
        return facilityHost.changeFilter(param, level)
    }

    override fun changeEffectFilter(param: FilterParam, level: CommitLevel?): Boolean {
        return facilityHost.changeEffectFilter(param, level)
    }

    override fun deleteFilter(slotInfo: FilterParam, level: CommitLevel?): Boolean {
        return facilityHost.deleteFilter(slotInfo, level)
    }

    /**
     * The CommitLevel parameter, whatever its name, is forwarded as the second argument to
     * mhdHost.
     */
    override fun addWatermark(key: NLETrackSlot, filtersWithStandalone: CommitLevel?) {
        mhdHost.addWatermark(key, filtersWithStandalone)
    }

    override fun removeWatermark(key: NLETrackSlot, contentRange: CommitLevel?) {
        mhdHost.removeWatermark(key, contentRange)
    }

    override fun changeAIMatting(resId: AdjustParam, baseSeg: CommitLevel?): Boolean {
        return checkHost.changeAIMatting(resId, baseSeg)
    }

    override fun deleteAIMatting(baseSeg: AdjustParam, key: CommitLevel?): Boolean {
        return checkHost.deleteAIMatting(baseSeg, key)
    }

    /**
     * Both item active set methods take a mutable HashSet and return nothing, so the host can only
     * exchange data with the caller by reading or filling that set.
     */
    override fun setItemActiveSet(set: HashSet<String>) {
        checkHost.setItemActiveSet(set)
    }

    override fun getItemActiveSet(set: HashSet<String>) {
        checkHost.getItemActiveSet(set)
    }

    /**
     * Returns a non-null pair of track and slot from the host, even when the original slot passed
     * in is null.
     */
    override fun changeVideoSegment(original: NLETrackSlot?, index: CommitLevel?): Pair<NLETrack, NLETrackSlot> {
        return slotsHost.changeVideoSegment(original, index)
    }

    /**
     * The optional callback receiving a slot is forwarded untouched; whether and when it runs is
     * up to slotsHost.
     */
    override fun replaceVideoSegment(resId: AudioParam, indexToScrollPositionMap: Int, width: CommitLevel?, height: ((NLETrackSlot) -> Unit)?): Boolean {
        return slotsHost.replaceVideoSegment(resId, indexToScrollPositionMap, width, height)
    }

    /**
     * Always returns a non-null slot from the host.
     */
    override fun cancelVideoSegmentChange(baseSeg: AudioParam, key: CommitLevel?): NLETrackSlot {
        return slotsHost.cancelVideoSegmentChange(baseSeg, key)
    }

    /**
     * Although it is an audio call, modifyVolume goes to animHost, while the voice change and the
     * other volume calls go to slotsHost.
     */
    override fun modifyVolume(param: ChangeSpeedParam, level: CommitLevel?) {
        animHost.modifyVolume(param, level)
    }

    override fun modifyChangeVoiceId(param: AudioFilterParam, level: CommitLevel?) {
        slotsHost.modifyChangeVoiceId(param, level)
    }

    override fun audioVolumeDouble(level: CommitLevel?) {
        slotsHost.audioVolumeDouble(level)
    }

    override fun getAudioVolume(): Float {
        return slotsHost.getAudioVolume()
    }

    override fun getBackgroundAudioVolume(): Boolean {
        return slotsHost.getBackgroundAudioVolume()
    }

    /**
     * Passes a Long to the host and returns its Int result unchanged.
     */
    override fun getCurrentAudioChangeVoiceId(textLength: Long): Int {
        return slotsHost.getCurrentAudioChangeVoiceId(textLength)
    }

    override fun getCurrentAudioChangeEffectId(effectType: String): Int {
        return slotsHost.getCurrentAudioChangeEffectId(effectType)
    }

    override fun attachCanvasTransformer(baseSeg: AudioParam, key: Int, shouldAdd: CommitLevel?): NLETrackSlot? {
        return slotsHost.attachCanvasTransformer(baseSeg, key, shouldAdd)
    }

    /**
     * Forwards a Float and a CommitLevel and returns the host's Boolean result.
     */
    override fun onPreviewViewWidthHeightChanged(shouldAdd: Float, showError: CommitLevel?): Boolean {
        return spanHost.onPreviewViewWidthHeightChanged(shouldAdd, showError)
    }

    /**
     * getDisplayRatio and collectCharactersForLocale both map a CanvasRatio to a Float through
     * spanHost.
     */
    override fun getDisplayRatio(ratio: CanvasRatio): Float {
        return spanHost.getDisplayRatio(ratio)
    }

    override fun collectCharactersForLocale(ratio: CanvasRatio): Float {
        return spanHost.collectCharactersForLocale(ratio)
    }

    override fun checkMaterialsStartWithValidCharacter(name: String, value: String?, level: CommitLevel?): Boolean {
        return spanHost.checkMaterialsStartWithValidCharacter(name, value, level)
    }

    /**
     * May be null when the host reports no current ratio.
     */
    override fun getCurrentCanvasRatio(): String? {
        return spanHost.getCurrentCanvasRatio()
    }

    override fun checkAnimationAndEffects(newCanvasRatio: Float, level: CommitLevel?): Boolean {
        return spanHost.checkAnimationAndEffects(newCanvasRatio, level)
    }

    override fun collectLocalFontPaths(): Float? {
        return spanHost.collectLocalFontPaths()
    }

    /**
     * The list of floats is passed as the caller gave it, without a copy being made here.
     */
    override fun getLocalFontPaths(list: List<Float>, level: CommitLevel?): Boolean {
        return spanHost.getLocalFontPaths(list, level)
    }

    /**
     * The error and warning queries each take a level and return the host's flag directly.
     */
    override fun getIsExistError(level: CommitLevel?): Boolean {
        return spanHost.getIsExistError(level)
    }

    override fun getIsExistWarining(level: CommitLevel?): Boolean {
        return spanHost.getIsExistWarining(level)
    }

    override fun getTextLookupFloat(): Boolean {
        return spanHost.getTextLookupFloat()
    }

    /**
     * DEBUG is a compile-time constant, readable elsewhere as DisplayRatioMode.DEBUG without an
     * instance.
     */
    companion object {
        const val DEBUG = false
    }
}
