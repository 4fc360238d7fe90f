/*
 * Keeps one shared EventTracker, built as a CompositeEventTracker from the given trackers, and
 * turns string maps into message text.
 */
package unnamed

import kotlin.jvm.JvmStatic

class EventTrackerProvider : TrackerProvider() {

    companion object {
        private var eventTracker: EventTracker? = null

        @JvmStatic
        fun initialize(trackers: EventTracker.Trackers) {
            eventTracker = CompositeEventTracker(trackers)
        }

        /**
         * initialize must run first; before that, reading tracker throws NullPointerException from
         * the !! check.
         */
        @JvmStatic
        val tracker: EventTracker
            get() = eventTracker!!

        /**
         * Joins the entries as "; key:value", with square brackets stripped from each value.
         */
        @JvmStatic
        fun buildMessages(
            dataMap: Map<String, String>,
        ): StringBuilder {
            val messagesBuilder = StringBuilder()
            for ((messageType, message) in dataMap) {
                messagesBuilder.append("; ").append(messageType).append(":")
                    .append(
                        message.replace(
                            "[", "",
                        ).replace("]", ""),
                    )
            }
            // For example, {"code":"[404]"} yields "; code:404", and an empty map yields an empty
            // builder.
            return messagesBuilder
        }
    }
}
