/*
 * Declares the logging calls an editor component uses: tagged text, events, float values,
 * two-level tags and key-value pairs.
 */
package unnamed

interface EditorLogger {

    fun logWithTag(rawTag: String, message: String)

    fun logEvent(event: LogEvent)

    fun logValue(value: Float)

    fun logWithTagAndDetail(rawTag: String, subTag: String, message: String)

    fun logPair(key: String, value: String)
}
