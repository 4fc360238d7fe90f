/*
 * String keys naming two track UI state flags: sub-track reset and back click.
 */
package unnamed

object TrackStateKeys {

    const val NEED_RESET_SUB_TRACK_UI_STATE = "need_reset_sub_track_ui_state"

    const val BACK_CLICK_STATE = "back_click_state"
}
