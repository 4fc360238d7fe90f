/*
 * Wraps one long value as an event with fixed answers ("sdk_usage", "sdk_init", type 7). Default
 * lists, JSON output and parameter filling come from EventDefaults and EventJsonWriter.
 */
package unnamed

import org.json.JSONObject

/**
 * "sdk_init" usage event of type 7 carrying a single long value.
 */
class SdkInitEvent(@JvmField val value: Long) :
    KmsEnvelopeAeadKeyOrBuilder {
    override fun SeparatorsKtinsertEventSeparatorsseparatorState1(): List<Number> = EventDefaults.Shared.numbers()

    override fun getPercentDownloaded(): JSONObject = EventJsonWriter.Shared.toJson(this)

    override fun isCompatVectorFromResourcesEnabled(): List<String> {
        return EventDefaults.Shared.strings()
    }

    override fun setCustomHttpHeaders(): Int = 7

    /**
     * Returns the wrapped long from value(), boxed as Any.
     */
    override fun resizeBeatTrackingNum(): Any = value()

    fun value(): Long = value

    override fun getAuthRequestContext(): String = "sdk_usage"

    override fun getJSHierarchy(): String = "sdk_init"

    override fun getPercentDownloaded(parameters: JSONObject) {
        EventDefaults.Shared.fill(this, parameters)
    }
}
