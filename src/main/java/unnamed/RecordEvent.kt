/*
 * Maps a capture type to its tracking event name and sends that name with the extra data through
 * EventTracker; types other than the two annotated values are dropped without tracking.
 */
package unnamed

import androidx.annotation.IntDef

object RecordEvent {

    const val TAKE_PICTURE_TYPE: Int = 0
    const val RECORD_VIDEO_TYPE: Int = 1
    const val TAKE_PICTURE_EVENT: String = "ck_record_event_take_picture"
    const val RECORD_VIDEO_EVENT: String = "ck_record_event_record_video"

    @JvmStatic
    fun sendRecordEvent(@RecordEventType type: Int, extra: String) {
        var event = ""

        when (type) {
            TAKE_PICTURE_TYPE -> {
                event = TAKE_PICTURE_EVENT
            }

            RECORD_VIDEO_TYPE -> {
                event = RECORD_VIDEO_EVENT
            }
        }


        // The event keeps its initial value when the type matches neither case, for example 2, so
        // nothing is tracked.
        if (event.length > 0) {
            EventTracker.track(event, extra)
        }

    }

    @IntDef(TAKE_PICTURE_TYPE, RECORD_VIDEO_TYPE)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RecordEventType
}
