/*
 * Collects string keys for extra values as compile-time constants in a companion object, so
 * callers reach them as TrackExtraKeys.NAME without an instance.
 */
package unnamed

class TrackExtraKeys {
  /**
   * Because these are const val, their values are inlined wherever they are used, so a changed
   * value only reaches callers once they are recompiled.
   */
  companion object {

  /**
   * Most values carry a slot_extra_, model_extra_ or track_extra_ prefix that matches the
   * constant's name, while others such as iconUrl or videoAnimationType are plain camel case.
   */
  const val SLOT_SOURCE_TYPE_KEY = "slot_extra_source_type"

  const val MODEL_VIDEO_DELETED_KEY = "model_extra_is_video_deleted"

  const val AUDIO_ADJUST_DURATION_KEY = "track_extra_is_audio_adjust_duration"

  const val VIDEO_ADJUST_DURATION_KEY = "track_extra_is_video_adjust_duration"

  const val ICON_URL_KEY = "iconUrl"

  const val DVE_AUTO_II_BEATS_POINT_KEY = "kDVEAutoIIBeatsPointKey"

  const val MODEL_MULTI_RECORD_FIRST_INIT_KEY = "model_extra_is_multi_record_when_first_init"

  const val ADD_TRANSFER_KEY = "track_extra_is_add_transfer"

  const val ADD_MUSIC_KEY = "track_extra_is_add_music"

  const val PROCESSOR_GAME_PLAY_TYPE_KEY = "processor_game_play_type"

  const val PLAYED_BACKWARDS_KEY = "track_extra_is_played_backwards"

  const val DVE_MANUAL_BEATS_POINT_KEY = "kDVEManualBeatsPointKey"

  const val TRACK_ADJUST_RANGE_KEY = "track_extra_is_adjust_range"

  const val RELATIVE_EFFECT_TIME_KEY = "relative_effect_time"

  /**
   * This key differs from ENDTIME_BEFORE_EXCEED_LIMIT_CUT_KEY only by its clip_ prefix, so the two
   * are separate keys and must not be swapped.
   */
  const val CLIP_ENDTIME_BEFORE_EXCEED_LIMIT_CUT_KEY = "clip_endtime_before_exceed_limit_cut"

  const val DVE_AUTO_I_BEATS_POINT_KEY = "kDVEAutoIBeatsPointKey"

  const val IS_AUTO_SUBTITLE_KEY = "isAutoSubtitle"

  const val STARTTIME_BEFORE_EXCEED_LIMIT_CUT_KEY = "starttime_before_exceed_limit_cut"

  const val SLOT_EFFECT_PARENT_CATEGORY_KEY = "slot_extra_effect_parent_category_key"

  const val MODEL_AUDIO_EDIT_LOCATION_KEY = "model_extra_is_audio_edit_location"

  const val FADE_KEY = "track_extra_is_fade"

  const val AUDIO_EDIT_VOLUME_KEY = "track_extra_is_audio_edit_volume"

  const val ADD_MATERIAL_KEY = "track_extra_is_add_material"

  const val SLOT_EFFECT_CATEGORY_KEY = "slot_extra_effect_category_key"

  const val DVE_AUTO_BEATS_POINT_MODE_KEY = "kDVEAutoBeatsPointModeKey"

  const val MODEL_AUDIO_DELETED_KEY = "model_extra_is_audio_deleted"

  const val ORIGIN_SLOT_KEY = "origin_slot"

  const val VIDEO_DIVIDED_KEY = "track_extra_is_video_divided"

  const val SLOT_MUSIC_ID_KEY = "slot_extra_music_id"

  const val VIDEO_EDIT_VOLUME_KEY = "track_extra_is_video_edit_volume"

  const val SLOT_PIP_KEY = "slot_extra_pip"

  const val VIDEO_ANIMATION_TYPE_KEY = "videoAnimationType"

  const val AUDIO_STICK_POINTS_KEY = "audio_stick_points"

  const val ROTATED_KEY = "track_extra_is_rotated"

  const val SLOT_TRANSITION_EFFECT_ID_KEY = "slot_extra_transition_effect_id"

  const val AUDIO_EDIT_SPEED_KEY = "track_extra_is_audio_edit_speed"

  const val VIDEO_EDIT_LOCATION_KEY = "track_extra_is_video_edit_location"

  const val AUDIO_DIVIDED_KEY = "track_extra_is_audio_divided"

  const val VIDEO_EDIT_SPEED_KEY = "track_extra_is_video_edit_speed"

  const val ENDTIME_BEFORE_EXCEED_LIMIT_CUT_KEY = "endtime_before_exceed_limit_cut"

  const val CURVE_SPEED_NAME_KEY = "curve_speed_name"

  const val PIP_KEY = "track_extra_pip"

  const val TRACK_LAYER_KEY = "track_layer"

  const val PROCESSOR_ORIGIN_KEY = "processor_origin"
  }
}
