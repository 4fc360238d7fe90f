/*
 * Holds an event name, JSON properties and a mutable exposure config.
 */
package unnamed

import org.json.JSONObject

data class ViewExposureData(
    val eventName: String? = null,
    val properties: JSONObject? = null,
    var config: ExposureConfig? = null
)
