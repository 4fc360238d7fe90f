/*
 * Declares string keys as compile-time constants in a companion object, with no logic or state of
 * its own. Most values are the lowercase form of the constant's name, but several differ in prefix
 * or case, so code that matches a key must use the constant itself and not rebuild the string from
 * the name. Because const values are inlined where they are used, changing a value reaches a
 * caller only once that caller is recompiled.
 */
package unnamed

/**
 * The class holds no fields, so keys are read as PluginEventKeys.NAME without making an instance.
 */
class PluginEventKeys {
    /**
     * Being const members of a companion object, these compile to static final fields on
     * PluginEventKeys, so Java callers use the same qualified names as Kotlin.
     */
    companion object {
        /**
         * Keys are compared as whole, case-sensitive strings, so editing a value here stops it
         * matching any peer that still holds the old literal.
         */
        const val NEED_RESET_SUB_TRACK_UI_STATE = "need_reset_sub_track_ui_state"

        const val MASK_SEGMENT_STATE_CHANGE_EVENT = "mask_segment_state_change_event"

        /**
         * 主轨或者转场实际的位移量偏移事件
         */
        const val MAIN_TRACK_SLOT_MOVE_EVENT = "main_track_slot_move_event"

        /**
        *主轨切片事件
         */
        const val MAIN_TRACK_SLOT_CLIP_EVENT = "main_track_slot_clip_event"

        /**
        *主轨被选中时是否滑到某一特定范围
         */
        const val MOVE_TRACK_TO_POSITION = "move_track_to_position"

        /**
        *更新主轨，画中画，音乐UI状态事件
         */
        const val UPDATE_TRACK_PANEL = "UPDATE_TRACK_PANEL"

        /**
         * The value keeps the "is_" form of the name, like the matching audio and sticker keys.
         */
        const val IS_VIDEO_TRACK_SELECTED = "is_video_track_selected"

        const val IS_AUDIO_TRACK_SELECTED = "is_audio_track_selected"

        /**
        *主轨动画变化事件
         */
        const val ANIMATION_CHANGED_EVENT = "animation_changed_event"

        /**
         * Every value in the object is distinct, so no two constants collide if they share one key
         * space.
         */
        const val DELETE_EFFECT_EVENT = "delete_effect_event"

        /**
        *贴纸面板切换贴纸事件
         */
        const val SELECT_STICKER_EVENT = "select_sticker_event"

        const val VIDEO_POSITION_EVENT = "video_position_event"

        /**
         * 改变封面事件
         */
        const val IMAGE_COVER_INFO_EVENT = "image_cover_info_event"

        /**
         * 保存封面事件
         */
        const val SAVE_COVER_EVENT = "save_cover_event"

        /**
         * 重置封面事件
         */
        const val RESET_COVER_EVENT = "reset_cover_event"

        /**
         * 关闭封面文字面板事件
         */
        const val CLOSE_COVER_TEXT_PANEL_EVENT = "close_cover_text_panel_event"

        /**
         * 视频拖动操作事件
         */
        const val VIDEO_DRAG = "video_drag"

        /**
         * The value is exactly the lowercase name, with no "_event" suffix despite sitting among
         * event keys.
         */
        const val CUSTOM_CANVAS_IMAGE = "custom_canvas_image"

        /**
         * 透明度变化事件
         */
        const val ALPHA_CHANGED_EVENT = "alpha_changed_event"

        /**
         * The value starts with "is_" but the name does not, so the string cannot be derived from
         * the constant's name.
         */
        const val PRE_SELECTED_TRACK_ADJUST = "is_pre_selected_track_adjust"

        /**
         * Differs from PRE_SELECTED_TRACK_ADJUST in both prefix and suffix, so the two never match
         * each other.
         */
        const val SELECT_ADJUST_EVENT = "select_adjust_event"

        const val TRANSITION_TRACK_SLOT_CLICK_EVENT = "transition_track_slot_click_event"

        /**
         * This and the next key have no "_event" suffix; their values still follow the lowercase
         * name.
         */
        const val UPDATE_DRAW_STICK_POINT = "update_draw_stick_point"
        const val UPDATE_PLAY_TIME = "update_play_time"

        /**
         * 倍速改变事件
         */
        const val SPEED_CHANGED_EVENT = "speed_changed_event"

        const val SWITCH_PREVIEW_EDIT_TYPE = "switch_preview_edit_type"

        /**
         * 轨道滤镜选中事件
         */
        const val PRE_SELECTED_TRACK_FILTER = "is_pre_selected_track_filter"

        /**
         * Like the other PRE_SELECTED_TRACK_* keys, the value adds an "is_" prefix the name lacks.
         */
        const val PRE_SELECTED_TRACK_EFFECT = "is_pre_selected_track_effect"

        /**
         * 更新控制条时间
         */
        const val UPDATE_CONTROL_BAR_TIME = "update_control_bar_time"

        const val UPDATE_CLIP_RANGE_EVENT = "update_clip_range_event"

        /**
         * Carries the same "is_" prefix as the other PRE_SELECTED_TRACK_* values.
         */
        const val PRE_SELECTED_TRACK_TEXT = "is_pre_selected_track_text"

        const val PRE_SELECTED_TRACK_PIP = "is_pre_selected_track_pip"

        const val PRE_SELECTED_TRACK_STICKER = "is_pre_selected_track_sticker"

        /**
         * Shares the start of PRE_SELECTED_TRACK_TEXT's value but is a different whole string, so
         * an exact-match lookup keeps the two apart.
         */
        const val PRE_SELECTED_TRACK_TEXT_TEMPLATE = "is_pre_selected_track_text_template"

        /**
         * 音量改变事件
         */
        const val VOLUME_CHANGED_EVENT = "volume_changed_event"

        /**
         * 音效静音/恢复事件
         */
        const val ORI_AUDIO_MUTE_EVENT = "ori_audio_mute_event"

        /**
         * 音乐选中事件
         */
        const val SELECTED_AUDIO_TRACK_SLOT = "selected_audio_track_slot"

        /**
         * 分辨率改变事件
         */
        const val CHANGE_RESOLUTION_EVENT = "change_resolution_event"

        /**
         * 比例改变事件
         */
        const val CHANGE_RATIO_EVENT = "change_ratio_event"

        /**
         * 旋转画布事件
         */
        const val VIDEO_ROTATION = "video_rotation"

        /**
         * 旋转画布角度
         */
        const val ROTATE_CHANGED_EVENT = "rotate_changed_event"

        /**
         * 帧率改变事件
         */
        const val CHANGE_FPS_EVENT = "change_fps_event"

        /**
         * Value is the lowercase name.
         */
        const val SHOW_ADD_FUNCTION_ITEM = "show_add_function_item"

        const val PANEL_BOUNCE_EVENT = "panel_bounce_event"
        /**
         * Sits next to PANEL_BOUNCE_EVENT but is an independent key; the two share no string.
         */
        const val CLOSE_CANVAS_PANEL_EVENT = "close_canvas_panel_event"

        const val PANEL_OPERATION_EVENT = "panel_operation_event"

        /**
         * 跳转
         */
        const val SEEK_TO_SLOT_START = "seek_to_slot_start"

        /**
         * 选中滤镜事件
         */
        const val SELECT_FILTER_EVENT = "select_filter_event"


        /**
         * 跳转到slot，并选中slot
         */
        const val SELECT_SLOT_AND_SEEK_TO_START = "select_slot_and_seek_to_start"

        /**
         * slot选中事件
         */
        const val SELECT_SLOT_EVENT = "select_slot_event"

        /**
         * Distinct from TRACK_SLOT_CLIP_EVENT and MAIN_TRACK_SLOT_CLIP_EVENT; exact matching
         * treats all three as separate keys.
         */
        const val CLIP_STICKER_SLOT_EVENT = "clip_sticker_slot_event"

        const val SURFACE_VIEW_CREATE_EVENT = "surface_view_create_event"

        /**
         * 轨道选中事件
         */
        const val SELECTED_TRACK_SLOT_EVENT = "selected_track_slot_event"

        /**
         * 删除当前slot事件
         */
        const val DELETE_SLOT_EVENT = "delete_slot_event"

        /**
         * Its value is a suffix of MAIN_TRACK_SLOT_CLIP_EVENT's value, yet the two do not match
         * under whole-string comparison.
         */
        const val TRACK_SLOT_CLIP_EVENT = "track_slot_clip_event"

        const val TRACK_SLOT_MOVE_EVENT = "track_slot_move_event"

        /**
         * 当前选中主轨是否在全屏播放
         */
        const val IS_PLAYING_IN_FULL_SCREEN = "is_playing_in_full_screen"

        /**
         * Value is the lowercase name.
         */
        const val NEED_SHOW_RECT = "need_show_rect"

        /**
         * 是否支持硬编
         */
        const val IS_SUPPORT_HW_ENCODER = "is_support_HW_encoder"

        /**
         * 是否保存导出成功的图片到相册
         */
        const val IS_SAVE_IN_ALBUM = "is_save_in_album"

        /**
         * 分辨率(大边)
         */
        const val COMPILE_RESOLUTION_BIG_SIDE = "compile_resolution_big_side"

        /**
         * 分辨率(小边)
         */
        const val COMPILE_RESOLUTION_SMALL_SIDE = "compile_resolution_small_side"

        /**
         * Shares the "compile_" prefix with the two resolution keys above, but each is a separate
         * key.
         */
        const val COMPILE_MAX_FPS = "compile_max_fps"

        const val COMMON_CLOSE_PANEL_EVENT = "common_close_panel_event"

        const val VIDEO_COMPILE_EVENT = "video_compile_event"

        /**
         * 编译结束后，当前保存播放的position
         */
        const val PLAY_POSITION_WHEN_COMPILE = "play_position_when_compile"

        /**
         * Sibling of PLAY_POSITION_WHEN_COMPILE; the strings differ only in their ending.
         */
        const val PLAY_POSITION_WHEN_EXIT_EDIT = "play_position_when_exit_edit"

        /**
         * 选中track
         */
        const val SELECTED_NLE_TRACK = "selected_nle_track"
        /**
         * The value equals SELECTED_NLE_TRACK's value plus "_slot", so the two stay separate only
         * because keys are matched whole.
         */
        const val SELECTED_NLE_TRACK_SLOT = "selected_nle_track_slot";

        /**
         * Value is the lowercase name.
         */
        const val LAST_SELECTED_SLOT_ID = "last_selected_slot_id"

        /**
         * 高级编辑事件
         */
        const val SECONDARY_EDIT_STICKER = "secondary_edit_sticker"

        /**
         * activity result事件
         */
        const val ACTIVITY_RESULT_FLAG = "activity_result_flag"

        /**
         * Value is the lowercase name.
         */
        const val IS_COMPILING_VIDEO_EVENT = "is_compiling_video_event"

        const val ABOUT_TO_EXIT_EDIT_PAGE = "about_to_exit_edit_page"

        const val IS_SHOW_COMPILE_SUCCESS_TOASTER = "is_show_compile_success_toaster"

        /**
         * Value is the lowercase name.
         */
        const val IS_COVER_MODE_ACTIVATE = "is_cover_mode_activate"

        const val IS_STICKER_TRACK_SELECTED = "is_sticker_track_selected"

        /**
         * Distinct from CURRENT_ROTATE_DEGREE and ROTATE_CHANGED_EVENT, although all three concern
         * rotation.
         */
        const val UPDATE_ROTATE_DEGREE = "update_rotate_degree"

        /**
         * 当前旋转角度变量
         */
        const val CURRENT_ROTATE_DEGREE = "current_rotate_degree"

        /**
         * 视频录制合成是否是额外的参数设置
         */
        const val COMPILE_EXTRA_SETTING = "compile_extra_setting"

        /**
         * Value is the lowercase name.
         */
        const val IS_PLAY_WHILE_EXIT_EDIT = "is_play_while_exit_edit"

        /**
         * 编辑页底部是否存在面板
         */
        const val IS_BOTTOM_PANEL_SHOWING = "is_bottom_panel_showing"

        /**
         * Kept apart from SELECT_SLOT_EVENT and SLOT_SELECT_CHANGE_EVENT's track twin by their
         * full strings.
         */
        const val SLOT_SELECT_CHANGE_EVENT = "slot_select_change_event"

        const val TRACK_SELECT_CHANGE_EVENT = "track_select_change_event"

        const val SWITCH_TRACK_STYLE = "switch_track_style"

        /**
         * Unlike most keys, the value is uppercase; since matching is case-sensitive,
         * "replay_video" would not match it.
         */
        const val REPLAY_VIDEO = "REPLAY_VIDEO"

        /**
         * Also uppercase, and it keeps "TRACKPANEL" without an underscore, exactly as the name
         * spells it.
         */
        const val IS_ACTIVE_TRACKPANEL = "IS_ACTIVE_TRACKPANEL"

        const val IS_SHOWING_ALBUM_PAGE = "is_showing_album_page"

        const val IS_MUSIC_SYNC_CLICK_EVENT = "is_music_sync_click_event"

        /**
         * The value is the lowercase name; the next key adds "_slot" to it.
         */
        const val SELECTED_VIDEO_COVER_TRACK = "selected_video_cover_track"

        /**
         * Differs from SELECTED_VIDEO_COVER_TRACK only by the "_slot" ending.
         */
        const val SELECTED_VIDEO_COVER_TRACK_SLOT = "selected_video_cover_track_slot"
    }
}
