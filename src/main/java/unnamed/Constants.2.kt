/*
 * Holds string keys for video-editing, lite editor, photograph, import/export, tools and chat
 * screen events, split into view, show, click, enter and result kinds. It only defines values and
 * has no behaviour. Each one is a compile-time constant in a companion object, so callers read it
 * as Constants.NAME and the literal is substituted wherever it is used.
 */
package unnamed

class Constants {
    /**
     * Because these are const values, changing a string means rebuilding every caller, since the
     * old literal is copied into each use site.
     */
    companion object {
        /**
         * Entries are not grouped by feature, and every constant name is its value in upper case,
         * except where the value is already upper case.
         */
        const val VIDEO_EDIT_TEXT_STYLE_SHOW: String = "video_edit_text_style_show"
        const val VIDEO_EDIT_TRANS_SHOW: String = "video_edit_trans_show"
        const val VIDEO_EDIT_IMPORT_CLICK: String = "video_edit_import_click"
        const val EXPORT_TEMPLATES: String = "export_templates"
        const val LITE_PHOTOGRAPH_VIEW: String = "lite_photograph_view"
        const val VIDEO_EDIT_DUB_CLICK: String = "video_edit_dub_click"
        /**
         * The LITE_ keys come in _VIEW and _CLICK pairs for six tools: crop, beauty, filter, the
         * editor itself, sticker and text. LITE_PHOTOGRAPH_VIEW has no click partner.
         */
        const val LITE_VIDEO_CROP_EDIT_VIEW: String = "lite_video_crop_edit_view"
        const val LITE_VIDEO_BEAUTY_EDIT_CLICK: String = "lite_video_beauty_edit_click"
        const val LITE_VIDEO_CROP_EDIT_CLICK: String = "lite_video_crop_edit_click"
        const val LITE_VIDEO_FILTER_EDIT_VIEW: String = "lite_video_filter_edit_view"
        const val LITE_VIDEO_EDIT_VIEW: String = "lite_video_edit_view"
        const val LITE_VIDEO_BEAUTY_EDIT_VIEW: String = "lite_video_beauty_edit_view"
        const val VIDEO_EDIT_AUDIO_CLICK: String = "video_edit_audio_click"
        const val VIDEO_EDIT_PUBLISH_CLICK: String = "video_edit_publish_click"
        const val VIDEO_EDIT_IMPORT_COMPLETE_CLICK: String = "video_edit_import_complete_click"
        const val LITE_VIDEO_STICKER_EDIT_CLICK: String = "lite_video_sticker_edit_click"
        const val EDIT_TOOLS_CLICK: String = "edit_tools_click"
        const val VIDEO_EDIT_AUDIO_TAB_ENTER: String = "video_edit_audio_tab_enter"
        const val VIDEO_EDIT_AI_CAPTION_CLICK: String = "video_edit_ai_caption_click"
        const val VIDEO_EDIT_PAGE_SHOW: String = "video_edit_page_show"
        const val VIDEO_EDIT_BACK_CLICK: String = "video_edit_back_click"
        const val LITE_VIDEO_EDIT_CLICK: String = "lite_video_edit_click"
        const val VIDEO_EDIT_TOOLS_CLICK: String = "video_edit_tools_click"
        const val VIDEO_EDIT_TOOLS_CUT_CLICK: String = "video_edit_tools_cut_click"
        /**
         * This is the only value in upper case, so case-sensitive matching on it must use this
         * exact form.
         */
        const val RESOURCE_USAGE: String = "RESOURCE_USAGE"
        const val LITE_VIDEO_TEXT_EDIT_VIEW: String = "lite_video_text_edit_view"
        const val VIDEO_EDIT_PUBLISH_RESULT: String = "video_edit_publish_result"
        const val VIDEO_EDIT_LOCAL_STICKER_CLICK: String = "video_edit_local_sticker_click"
        const val LITE_VIDEO_STICKER_EDIT_VIEW: String = "lite_video_sticker_edit_view"
        /**
         * This is the only key that belongs to chat rather than editing, templates or tools.
         */
        const val IM_CHAT_MAIN_VIEW: String = "im_chat_main_view"
        const val LITE_VIDEO_FILTER_EDIT_CLICK: String = "lite_video_filter_edit_click"
        const val VIDEO_EDIT_AUDIO_SHOW: String = "video_edit_audio_show"
        const val LITE_VIDEO_TEXT_EDIT_CLICK: String = "lite_video_text_edit_click"
        const val VIDEO_EDIT_CONFIG_CLICK: String = "video_edit_config_click"
    }
}
