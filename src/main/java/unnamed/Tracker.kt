/*
 * Declares one track method that takes any payload and an optional JSON object.
 */
package unnamed

import org.json.JSONObject

interface Tracker {
    fun track(data: Any?, json: JSONObject? = null)
}
