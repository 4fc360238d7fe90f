/*
 * Builds the editor's bottom-menu function trees: a fixed set of top-level entries for when
 * nothing is selected, and a selection item chosen from the track and slot the user tapped.
 * Selection items are built fresh on each call with FunctionItem.Builder, each with a type, a
 * parentType and a list of child actions. isSelectedFunction recognises them by matching their
 * type against selectedTypes. The video-track case is the only one that asks the IFunctionManager,
 * reusing its existing "cut" entry instead of building one.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.base.functions.IFunctionManager
import com.ss.ugc.android.editor.main.R

class DefaultFunctionProvider : FunctionConfig.FunctionProvider {
    /**
     * Holds every type string that the selection builders below give their wrapper item, so
     * isSelectedFunction returns true for each of them; a new selection builder needs its type
     * added here. The sticker menu reuses "text_sticker_selected", so it also counts as selected.
     */
    private val selectedTypes: MutableList<String> = arrayListOf(
        "text_sticker_selected",
        "audio_selected",
        "type_filter_select",
        "type_adjust_select",
        "type_video_effect_select",
        "text_template_selected",
        "type_pip_selected",
    )

    /**
     * Picks the menu for a tapped slot. The video-effect check runs before any track test, so an
     * effect slot gets the effect menu whatever track holds it. Otherwise the track kind decides,
     * and a track or sticker kind that matches no branch returns null, meaning no selection menu.
     */
    override fun getSelectedFunction(
        track: NLETrack,
        slot: NLETrackSlot,
        manager: IFunctionManager,
    ): FunctionItem? {
        return if (!TrackUtils.isVideoEffect(slot)) {
            // track.mainTrack is passed as getPipFunction's isPip flag: true hands back the
            // manager's "cut" entry, false builds the pip selection menu.
            if (TrackUtils.isVideoTrack(track)) {
                getPipFunction(
                    track.mainTrack,
                    slot,
                    manager
                )
            } else if (TrackUtils.isAudioTrack(track)) {
                val isRecord = slot.mainSegment?.resource?.resourceType == NLEResType.RECORD
                val hasText = !slot.getExtra("voiceDidAttachTextKey").isNullOrEmpty()
                getAudioFunction(isRecord || hasText)
            } else if (TrackUtils.isStickerTrack(track)) {
                // The checks run in this order, so a slot that passes several gets the first
                // match. Plain and custom stickers share one menu, while text stickers and text
                // templates differ only by the isImageMode flag.
                if (TrackUtils.isTextSticker(slot)) {
                    //点击了字幕素材
                    getTextFunction(false, slot)
                } else if (TrackUtils.isSticker(slot)) {
                    getStickerFunction()
                } else if (TrackUtils.isTextTemplate(slot)) {
                    //点击了模板字幕
                    getTextFunction(true, slot)
                } else if (TrackUtils.isCustomSticker(slot)) {
                    getStickerFunction()
                } else null
            } else if (TrackUtils.isFilterTrack(track)) {
                // isAdjust separates adjustment slots from filter slots on the same filter track.
                getFilterFunction(
                    TrackUtils.isAdjust(
                        slot
                    )
                )
            } else null
        } else {
            // 特效选中效果
            getEffectFunction()
        }
    }

    /**
     * Returns four top-level entries in display order: cut, audio, text and ratio. The cut
     * children come from getCutFunctions with a null slot, so no extracted-audio extra is found
     * and volume stays enabled; ratio has no children.
     */
    override fun getMainFunctions(): ArrayList<FunctionItem> {
        return arrayListOf(
            FunctionItem.Builder().title(R.string.ck_edit_clip)
                .icon(R.drawable.cke_main_func_cut)
                .type("cut")
                .children(getCutFunctions(
                    null, true
                ))
                .build(),
            FunctionItem.Builder().title(R.string.ck_audio)
                .icon(R.drawable.cke_main_func_music)
                .type("audio")
                .children(arrayListOf(
                    FunctionItem.Builder().title(R.string.ck_add_music)
                        .icon(R.drawable.cke_main_func_audio_add_music)
                        .type("add_audio").build()
                ))
                .build(),
            FunctionItem.Builder().title(R.string.ck_text)
                .icon(R.drawable.cke_main_func_text)
                .type("text_sticker")
                .children(arrayListOf(
                    FunctionItem.Builder().title(R.string.ck_editor_text_add)
                        .icon(R.drawable.cke_main_func_text_add_text)
                        .type("add_text_sticker").build()
                ))
                .build(),
            FunctionItem.Builder().title(R.string.ck_size)
                .icon(R.drawable.cke_main_func_rotation)
                .type("ratio")
                .build()
        )
    }

    /**
     * Builds six clip actions in fixed order: split, volume, delete, rotate, crop and
     * transparency. Both the main cut entry and the pip selection menu use this list.
     */
    fun getCutFunctions(
        slot: NLETrackSlot?,
        isVideoSeg: Boolean,
    ): ArrayList<FunctionItem> {
        // A null slot, or any extra value other than exactly "1", leaves this false. When it is
        // true, the volume entry is built with enable(false), so a clip whose audio was extracted
        // gets a disabled volume action.
        val hasExtractAudio = slot?.getExtra("kNLEAudioExtracted") == "1"
        val list = ArrayList<FunctionItem>()
        list.add(
            FunctionItem.Builder().title(R.string.ck_split)
                .icon(R.drawable.cke_main_func_cut_split)
                .type("type_cut_split")
                .build()
        )
        list.add(
            FunctionItem.Builder().title(R.string.ck_volume)
                .icon(R.drawable.cke_main_func_cut_volume)
                .type("type_cut_volume")
                .enable(!hasExtractAudio)
                .build()
        )
        list.add(
            FunctionItem.Builder().title(R.string.ck_delete)
                .icon(R.drawable.cke_main_func_cut_delete)
                .type("type_cut_delete")
                .build()
        )
        list.add(
            FunctionItem.Builder().title(R.string.ck_rotate)
                .icon(R.drawable.cke_main_func_cut_rotate)
                .type("type_cut_rotate")
                .build()
        )
        list.add(
            FunctionItem.Builder().title(R.string.ck_crop)
                .icon(R.drawable.cke_main_func_cut_crop)
                .type("type_cut_crop")
                .build()
        )
        list.add(
            FunctionItem.Builder().title(R.string.ck_transparency)
                .icon(R.drawable.cke_main_func_cut_alpha_change)
                .type("type_cut_change_alpha")
                .build()
        )
        return list
    }

    /**
     * Matches on type alone, so any item whose type is in selectedTypes counts, whatever its
     * parentType or children.
     */
    override fun isSelectedFunction(item: FunctionItem): Boolean {
        return selectedTypes.contains(item.type)
    }

    /**
     * With isPip true the result is whatever findFuncItemByType returns for "cut". Otherwise a new
     * item is built whose children come from getCutFunctions with this slot, so its volume entry
     * follows the slot's extracted-audio extra.
     */
    private fun getPipFunction(
        isPip: Boolean,
        slot: NLETrackSlot,
        manager: IFunctionManager,
    ): FunctionItem? {
        return if (isPip) {
            manager.findFuncItemByType("cut")
        } else {
            FunctionItem.Builder().type("type_pip_selected")
                .parentType("pip")
                .children(getCutFunctions(slot, isPip))
                .build()
        }
    }

    /**
     * Builds the audio selection under parentType "audio" with two children, volume and remove.
     */
    private fun getAudioFunction(isRecord: Boolean): FunctionItem {
        return FunctionItem.Builder().type("audio_selected").parentType("audio")
            .children(arrayListOf(
                FunctionItem.Builder().title(R.string.ck_volume)
                    .icon(R.drawable.cke_main_func_cut_volume)
                    .type("audio_volume").build(),
                FunctionItem.Builder().title(R.string.ck_remove)
                    .icon(R.drawable.cke_main_func_cut_delete)
                    .type("audio_delete").build()
            ))
            .build()
    }

    /**
     * isImageMode true means a text template: the list then starts with a replace entry and holds
     * five children, against four for a text sticker. Split and copy keep the same type in both
     * modes, while edit and remove switch between template and sticker types.
     */
    private fun getTextFunction(isImageMode: Boolean, slot: NLETrackSlot): FunctionItem {
        // false: 文字贴纸, true: 文字模板
        val list = ArrayList<FunctionItem>()
        if (isImageMode) {
            list.add(
                FunctionItem.Builder().title(R.string.ck_replace)
                    .icon(R.drawable.cke_main_func_cut_replace)
                    .type("text_template").build()
            )
        }
        list.add(
            FunctionItem.Builder().title(R.string.ck_split)
                .icon(R.drawable.cke_main_func_cut_split)
                .type("text_template_split")
                .build()
        )
        list.add(
            FunctionItem.Builder().title(R.string.ck_copy)
                .icon(R.drawable.cke_main_func_cut_copy)
                .type("text_sticker_copy")
                .build()
        )
        list.add(
            FunctionItem.Builder().title(R.string.ck_edit)
                .icon(R.drawable.cke_main_func_text_edit)
                .type(if (isImageMode) "text_template_edit" else "text_sticker_editor")
                .build()
        )
        list.add(
            FunctionItem.Builder().title(R.string.ck_remove)
                .icon(R.drawable.cke_main_func_cut_delete)
                .type(if (isImageMode) "text_template_delete" else "text_sticker_delete")
                .build()
        )

        // Both branches share parentType "text_sticker"; only the wrapper type differs, and both
        // types are in selectedTypes.
        return if (isImageMode)
            FunctionItem.Builder().type("text_template_selected")
                .parentType("text_sticker")
                .children(list)
                .build()
        else
            FunctionItem.Builder().type("text_sticker_selected")
                .parentType("text_sticker")
                .children(list)
                .build()
    }

    /**
     * Uses the text sticker's wrapper type but parentType "sticker", with split, copy and delete
     * children.
     */
    private fun getStickerFunction(): FunctionItem {
        return FunctionItem.Builder().type("text_sticker_selected")
            .parentType("sticker")
            .children(
                arrayListOf(
                    FunctionItem.Builder().title(R.string.ck_split)
                        .icon(R.drawable.cke_main_func_cut_split)
                        .type("sticker_split").build(),
                    FunctionItem.Builder().title(R.string.ck_copy)
                        .icon(R.drawable.cke_main_func_cut_copy).extra("", "")
                        .type("sticker_copy").build(),
                    FunctionItem.Builder().title(R.string.ck_delete)
                        .icon(R.drawable.cke_main_func_cut_delete)
                        .type("sticker_delete").build()
                ))
            .build()
    }

    /**
     * The effect selection offers replace, copy, applied range and delete, in that order.
     */
    private fun getEffectFunction(): FunctionItem {
        return FunctionItem.Builder().type("type_video_effect_select")
            .parentType("video_effect")
            .children(
                arrayListOf(
                    FunctionItem.Builder().title(R.string.ck_replace_effect)
                        .icon(R.drawable.cke_main_func_replace_effect)
                        .type("video_effect_replace").build(),
                    FunctionItem.Builder().title(R.string.ck_copy)
                        .icon(R.drawable.cke_main_func_cut_copy)
                        .type("video_effect_copy").build(),
                    FunctionItem.Builder().title(R.string.ck_applied_range)
                        .icon(R.drawable.cke_main_func_effect_apply_object)
                        .type("video_effect_apply").build(),
                    FunctionItem.Builder().title(R.string.ck_delete)
                        .icon(R.drawable.cke_main_func_cut_delete)
                        .type("video_effect_delete").build()
                )
            )
            .build()
    }


    /**
     * Each branch pairs one action with a delete: adjust offers add_global_adjust under
     * global_adjust, and filter offers replace_global_filter under filter.
     */
    private fun getFilterFunction(isAdjust: Boolean): FunctionItem {
        return if (isAdjust) {
            FunctionItem.Builder().type("type_adjust_select")
                .parentType("global_adjust")
                .children(
                    arrayListOf(
                        FunctionItem.Builder().title(R.string.ck_adjust)
                            .icon(R.drawable.cke_main_func_adjust)
                            .type("add_global_adjust").build(),
                        FunctionItem.Builder().title(R.string.ck_delete)
                            .icon(R.drawable.cke_main_func_cut_delete)
                            .type("type_adjust_delete").build()
                    )
                )
                .build()
        } else {
            FunctionItem.Builder().type("type_filter_select")
                .parentType("filter")
                .children(
                    arrayListOf(
                        FunctionItem.Builder().title(R.string.ck_change_filter)
                            .icon(R.drawable.cke_main_func_filter)
                            .type("replace_global_filter").build(),
                        FunctionItem.Builder().title(R.string.ck_delete)
                            .icon(R.drawable.cke_main_func_cut_delete)
                            .type("type_filter_delete").build()
                    )
                ).build()
        }
    }

    /**
     * Supplies no custom entry, so callers receive null.
     */
    override fun getCustomFunction(): FunctionItem? {
        return null
    }
}
