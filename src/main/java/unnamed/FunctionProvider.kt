/*
 * Builds the editor's function menus as trees of FunctionItem objects: a fixed top-level menu, and
 * a context menu for a selected track slot. resolveItem picks that context menu by testing the
 * track and slot kinds in a fixed order, then hands off to one private builder per kind. cutItems
 * produces the clip-editing children used both under the top-level "cut" entry and in the
 * picture-in-picture menu. isSelectedItem tells callers which item types are the per-selection
 * menus. The only field is the constant selectedTypes list, and most calls build fresh items
 * through FunctionItem.Builder, so call order does not matter.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.base.functions.IFunctionManager
import com.ss.ugc.android.editor.main.R

class FunctionProvider : EditorFunctions.Provider {

    /**
     * Holds the type string of every selection menu that the builders below can return, so
     * isSelectedItem recognises them. Because stickerFunctionItem reuses "text_sticker_selected",
     * image-sticker menus also match that entry.
     */
    private val selectedTypes: List<String> = mutableListOf(
        "text_sticker_selected",
        "audio_selected",
        "type_filter_select",
        "type_adjust_select",
        "type_video_effect_select",
        "text_template_selected",
        "type_pip_selected"
    )

    /**
     * Returns the context menu for the given track and slot, or null when no branch matches. The
     * manager is only consulted on the picture-in-picture path.
     */
    override fun resolveItem(track: NLETrack, slot: NLETrackSlot, manager: IFunctionManager): FunctionItem? {
        // The branches are tested top to bottom and the first match wins. A video-effect slot is
        // therefore recognised before any track-type test, and the picture-in-picture branch
        // passes track.mainTrack as the flag that getPipFunctionItem reads as isSlot.
        val item = when {
            //特效
            TrackTypeUtils.isVideoEffectSlot(slot) -> videoEffectFunctionItem()
            //画中画
            TrackTypeUtils.isPipTrack(track) -> getPipFunctionItem(track.mainTrack, slot, manager)
            TrackTypeUtils.isAudioTrack(track) -> {

                // True only when the slot's main segment has a resource whose type is RECORD. A
                // null segment or resource yields null, which does not equal RECORD.
                val isRecord = (slot.mainSegment)?.resource?.resourceType == NLEResType.RECORD
                // A missing extra makes the safe call null, and the elvis operator turns that into
                // false, so only a present, non-empty value counts as a voice-changer slot.
                val isVoiceChanger = slot.getExtra("voiceDidAttachTextKey")?.isNotEmpty() ?: false
                getAudioFunctionItem(isRecord || isVoiceChanger)
            }
            TrackTypeUtils.isStickerTrack(track) -> {
                // Text stickers are tested before image stickers and text templates, so a slot
                // matching more than one test gets the text menu with isTemplate false.
                when {
                    //文字
                    TrackTypeUtils.isTextSticker(slot) -> textFunctionItem(false, slot)
                    //贴纸
                    TrackTypeUtils.isImageSticker(slot) -> stickerFunctionItem()
                    //文字模板
                    TrackTypeUtils.isTextTemplate(slot) -> textFunctionItem(true, slot)
                    // Sticker-track slots that fail the three specific tests but pass
                    // usesStickerMenu still get the sticker menu. Any other slot on a sticker
                    // track gets no menu.
                    TrackTypeUtils.usesStickerMenu(slot) -> stickerFunctionItem()
                    else -> null
                }
            }
            //滤镜或者调节
            TrackTypeUtils.isFilterTrack(track) -> adjustFilterFunctionItem(TrackTypeUtils.isAdjustSlot(slot))
            else -> null
        }
        // May be null: unmatched tracks, unmatched sticker slots, and a null result from
        // findFuncItemByType all end up here.
        return item
    }

    /**
     * Always null, so there is no default function item.
     */
    override fun defaultItem(): FunctionItem? {
        return null
    }

    /**
     * Builds the six top-level entries in order: cut, audio, text, filter, image sticker and
     * ratio. Ratio has no children. Cut's children come from cutItems with a null slot, so its
     * volume entry is always enabled.
     */
    override fun menuItems(): ArrayList<FunctionItem> {
        return arrayListOf(
            FunctionItem.Builder()
                .title(R.string.ck_edit_clip)
                .icon(R.drawable.cke_main_func_cut)
                .type("cut")
                .children(cutItems(null, true))
                .build()
            ,
                FunctionItem.Builder()
                .title(R.string.ck_audio)
                .icon(R.drawable.cke_main_func_music)
                .type("audio")
                .children(
                    arrayListOf(
                        //添加音乐
                        FunctionItem.Builder().title(R.string.ck_add_music).icon(R.drawable.cke_main_func_audio_add_music)
                            .type("add_audio").build(),
                        //选择音效
                        FunctionItem.Builder().title(R.string.ck_add_sound_effect).icon(R.drawable.cke_main_func_audio_add_effect)
                            .type("add_audio_effect").build(),
                        //录音
                        FunctionItem.Builder().title(R.string.ck_record_audio).icon(R.drawable.cke_main_func_audio_add_record)
                            .type("type_audio_record").build()
                    )
                ).build(),
                FunctionItem.Builder()
                .title(R.string.ck_text)
                .icon(R.drawable.cke_main_func_text)
                .type("text_sticker")
                .children(
                    arrayListOf(
                        //添加文字贴纸
                        FunctionItem.Builder().title(R.string.ck_editor_text_add).icon(R.drawable.cke_main_func_text_add_text)
                            .type("add_text_sticker").build()

                    )
                )
                .build(),
                FunctionItem.Builder()
                .title(R.string.ck_filter)
                .icon(R.drawable.cke_main_func_filter)
                .type("filter")
                .children(
                    arrayListOf(
                        //添加滤镜
                        FunctionItem.Builder().title(R.string.ck_add_filter).icon(R.drawable.cke_main_func_filter)
                            .type("global_filter").build()

                    )
                )
                .build(),
                FunctionItem.Builder()
                .title(R.string.ck_image_sticker)
                .icon(R.drawable.cke_main_func_sticker)
                .type("sticker")
                .children(
                    arrayListOf(
                        FunctionItem.Builder().title(R.string.ck_add_image_sticker).icon(R.drawable.cke_main_func_sticker_add_sticker)
                            .type("image_sticker").build()

                    )
                )
                .build(),
                FunctionItem.Builder()
                .title(R.string.ck_size)
                .icon(R.drawable.cke_main_func_rotation)
                .type("ratio")
                .build()
        )
    }

    /**
     * Builds thirteen clip operations in a fixed order, from split through freeze. Speed is the
     * only entry with children (a single normal-speed item), and volume is the only entry whose
     * enabled state varies.
     */
    fun cutItems(slot: NLETrackSlot?, isMain: Boolean): ArrayList<FunctionItem> {
        // The extra must equal the string "1" exactly. A null slot makes the safe call yield null,
        // which is not equal to "1", so isExtract is false. For example, cutItems(null, true)
        // gives an enabled volume item.
        val isExtract = slot?.getExtra("kNLEAudioExtracted") == "1"
        val list = ArrayList<FunctionItem>()

        list.add(
            FunctionItem.Builder().title(R.string.ck_split).icon(R.drawable.cke_main_func_cut_split)
                .type("type_cut_split").build()
        )

        list.add(
            FunctionItem.Builder().title(R.string.ck_speed).icon(R.drawable.cke_main_func_cut_speed).type("type_cut_speed")
                .children(arrayListOf(
                    FunctionItem.Builder().title(R.string.ck_normal_speed).icon(R.drawable.cke_main_func_cut_speed_normal)
                        .type("speed").build()
                )).build()
        )

        // Volume is disabled for a slot flagged as audio-extracted and enabled otherwise.
        list.add(
            FunctionItem.Builder().title(R.string.ck_volume).icon(R.drawable.cke_main_func_cut_volume)
                .type("type_cut_volume").enable(!isExtract).build()
        )

        list.add(
            FunctionItem.Builder().title(R.string.ck_delete).icon(R.drawable.cke_main_func_cut_delete)
                .type("type_cut_delete").build()
        )

        list.add(
            FunctionItem.Builder().title(R.string.ck_rotate).icon(R.drawable.cke_main_func_cut_rotate)
                .type("type_cut_rotate").build()
        )

        list.add(
            FunctionItem.Builder().title(R.string.ck_flip).icon(R.drawable.cke_main_func_cut_reverse)
                .type("type_cut_mirror").build()
        )

        list.add(
            FunctionItem.Builder().title(R.string.ck_crop).icon(R.drawable.cke_main_func_cut_crop)
                .type("type_cut_crop").build()
        )

        list.add(
            FunctionItem.Builder().title(R.string.ck_filter).icon(R.drawable.cke_main_func_cut_filter)
                .type("cut_filter").build()
        )

        list.add(
            FunctionItem.Builder().title(R.string.ck_replace).icon(R.drawable.cke_main_func_cut_replace)
                .type("type_cut_replace").build()
        )

        list.add(
            FunctionItem.Builder().title(R.string.ck_transparency).icon(R.drawable.cke_main_func_cut_alpha_change)
                .type("type_cut_change_alpha").build()
        )

        list.add(
            FunctionItem.Builder().title(R.string.ck_copy).icon(R.drawable.cke_main_func_cut_copy)
                .type("type_cut_copy").build()
        )

        list.add(
            FunctionItem.Builder().title(R.string.ck_reverse).icon(R.drawable.cke_main_func_cut_play_back)
                .type("type_cut_reverse").build()
        )

        list.add(
            FunctionItem.Builder().title(R.string.ck_freeze).icon(R.drawable.cke_main_func_cut_freeze)
                .type("type_cut_freeze").build()
        )
        // A new list is built on each call, so callers may change it without affecting other
        // menus.
        return list
    }



    /**
     * Membership is tested against the type string only, so any item carrying one of the listed
     * types counts as selected, whatever its title or children.
     */
    override fun isSelectedItem(item: FunctionItem): Boolean {
        return selectedTypes.contains(item.type)
    }

    /**
     * Chooses between reusing an existing menu and building a picture-in-picture selection menu.
     * The result is nullable because the reuse path depends on the manager's lookup.
     */
    private fun getPipFunctionItem(
        isSlot: Boolean,
        slot: NLETrackSlot,
        manager: IFunctionManager
    ): FunctionItem? {
        return if (isSlot) {
            // When the flag is true, no new item is built; the returned item is whatever the
            // manager holds under the top-level "cut" type, which menuItems defines.
            manager.findFuncItemByType("cut")
        } else {
            // Otherwise builds the picture-in-picture selection menu under parent "pip". Its
            // children come from cutItems, so the volume entry follows this slot's audio-extracted
            // extra.
            return FunctionItem.Builder()
                .type("type_pip_selected")
                .parentType("pip")
                .children(cutItems(slot, isSlot))
                .build()
        }
    }

    /**
     * Returns the audio selection menu under parent "audio" with six fixed children, ending with a
     * "speed" item whose type string matches the normal-speed child in cutItems.
     */
    private fun getAudioFunctionItem(isRecordOrVoice: Boolean): FunctionItem {
        return FunctionItem.Builder()
            .type("audio_selected")
            .parentType("audio")
            .children(arrayListOf(
                FunctionItem.Builder().title(R.string.ck_split).icon(R.drawable.cke_main_func_cut_split)
                    .type("audio_split").build(),
                FunctionItem.Builder().title(R.string.ck_copy).icon(R.drawable.cke_main_func_cut_copy)
                    .type("audio_copy").build(),
                FunctionItem.Builder().title(R.string.ck_volume).icon(R.drawable.cke_main_func_cut_volume)
                    .type("audio_volume").build(),
                FunctionItem.Builder().title(R.string.ck_remove).icon(R.drawable.cke_main_func_cut_delete)
                    .type("audio_delete").build(),
                FunctionItem.Builder().title(R.string.ck_fade).icon(R.drawable.cke_main_func_adjust)
                    .type("audio_in_out").build(),
                FunctionItem.Builder().title(R.string.ck_speed).icon(R.drawable.cke_main_func_cut_speed)
                    .type("speed").build()
            )).build()
    }

    /**
     * Builds a shared child list and wraps it in a template or a text-sticker selection menu, both
     * under parent "text_sticker".
     */
    private fun textFunctionItem(isTemplate: Boolean, slot: NLETrackSlot): FunctionItem {
        val list = ArrayList<FunctionItem>()

        // Only templates get a leading replace entry, so a template menu has five children and a
        // plain text menu has four.
        if (isTemplate){
            list.add(
                FunctionItem.Builder().title(R.string.ck_replace).icon(R.drawable.cke_main_func_cut_replace)
                    .type("text_template").build()
            )

        }

        list.add(
            //文字拆分
            FunctionItem.Builder().title(R.string.ck_split).icon(R.drawable.cke_main_func_cut_split).type("text_template_split").build()
        )
        list.add(
            FunctionItem.Builder().title(R.string.ck_copy).icon(R.drawable.cke_main_func_cut_copy).type("text_sticker_copy").build()
        )
        // The edit and remove entries change their type strings with isTemplate, but split and
        // copy use the same types in both menus.
        list.add(
            FunctionItem.Builder().title(R.string.ck_edit).icon(R.drawable.cke_main_func_text_edit).type(if (isTemplate)"text_template_edit" else "text_sticker_editor").build()
        )
        list.add(
            FunctionItem.Builder().title(R.string.ck_remove).icon(R.drawable.cke_main_func_cut_delete).type(if (isTemplate)"text_template_delete" else "text_sticker_delete").build()
        )
        // The outer type decides which selectedTypes entry matches: "text_template_selected" for
        // templates, "text_sticker_selected" for plain text.
        return if (isTemplate) {
            FunctionItem.Builder()
                .type("text_template_selected")
                .parentType("text_sticker")
                .children(
                    list
                )
                .build()
        } else {
            FunctionItem.Builder()
                .type("text_sticker_selected")
                .parentType("text_sticker")
                .children(
                    list
                )
                .build()
        }
    }

    /**
     * Image-sticker selection menu with split, copy and delete. It keeps the type
     * "text_sticker_selected", so isSelectedItem treats it like a text selection, but its parent
     * type is "sticker".
     */
    private fun stickerFunctionItem(): FunctionItem {
        return FunctionItem.Builder()
            .type("text_sticker_selected")
            .parentType("sticker")
            .children(
                arrayListOf(
                    FunctionItem.Builder().title(R.string.ck_split).icon(R.drawable.cke_main_func_cut_split).type("sticker_split").build(),
                    FunctionItem.Builder().title(R.string.ck_copy).icon(R.drawable.cke_main_func_cut_copy).extra("","").type("sticker_copy").build(),
                    FunctionItem.Builder().title(R.string.ck_delete).icon(R.drawable.cke_main_func_cut_delete).type("sticker_delete").build()
                )
            )
            .build()
    }

    /**
     * Video-effect selection menu under parent "video_effect": replace, copy, applied range and
     * delete, in that order.
     */
    private fun videoEffectFunctionItem(): FunctionItem {
        return FunctionItem.Builder()
            .type("type_video_effect_select")
            .parentType("video_effect")
            .children(
                arrayListOf(
                    FunctionItem.Builder().title(R.string.ck_replace_effect).icon(R.drawable.cke_main_func_replace_effect).type("video_effect_replace").build(),
                    FunctionItem.Builder().title(R.string.ck_copy).icon(R.drawable.cke_main_func_cut_copy).type("video_effect_copy").build(),
                    FunctionItem.Builder().title(R.string.ck_applied_range).icon(R.drawable.cke_main_func_effect_apply_object).type("video_effect_apply").build(),
                    FunctionItem.Builder().title(R.string.ck_delete).icon(R.drawable.cke_main_func_cut_delete).type("video_effect_delete").build()
                )
            )
            .build()
    }

    private fun adjustFilterFunctionItem(isAdjust: Boolean): FunctionItem {
        // An adjust slot gets the adjust menu, with an adjust entry and a delete entry under
        // "global_adjust". Any other filter-track slot gets the filter menu with change-filter and
        // delete under "filter". Both outer types appear in selectedTypes.
        return if (isAdjust) {
            FunctionItem.Builder()
                .type("type_adjust_select")
                .parentType("global_adjust")
                .children(
                    arrayListOf(
                        FunctionItem.Builder().title(R.string.ck_adjust).icon(R.drawable.cke_main_func_adjust).type("add_global_adjust").build(),
                        FunctionItem.Builder().title(R.string.ck_delete).icon(R.drawable.cke_main_func_cut_delete).type("type_adjust_delete").build()
                    )
                )
                .build()
        } else {
            FunctionItem.Builder()
                .type("type_filter_select")
                .parentType("filter")
                .children(
                    arrayListOf(
                        FunctionItem.Builder().title(R.string.ck_change_filter).icon(R.drawable.cke_main_func_filter).type("replace_global_filter").build(),
                        FunctionItem.Builder().title(R.string.ck_delete).icon(R.drawable.cke_main_func_cut_delete).type("type_filter_delete").build()
                    )
                )
                .build()
        }
    }

}
