/*
 * Carries one mutable sdkUsage number as a monitor record. value() and usageValue() both return
 * it, and shared helpers handle JSON and field names. Fixed keys, type id 23 and an interval list
 * describe the record.
 */
package unnamed

import org.json.JSONObject

/**
 * Monitor information stored under "sdk_usage".
 */
class SdkUsageMonitorInfo(
    @JvmField var sdkUsage: Long
) : MonitorInfo {

    /**
     * Boxes the Long so generic monitor code can read it as Any.
     */
    override fun value(): Any = usageValue()

    fun usageValue(): Long = sdkUsage

    override fun intervalKey(): String = "db_delay_interval"
    override fun toJson(): JSONObject = MonitorInfoJson.toJson(this)
    override fun fromJson(json: JSONObject) = MonitorInfoDefaults.readJson(this, json)
    override fun fields(): List<String> = MonitorInfoDefaults.defaultFields()
    override fun valueKey(): String = "sdk_usage"
    override fun typeId(): Int = 23
    /**
     * Eight entries, the largest 6 * 60 * 60000 = 21,600,000.
     */
    override fun intervals(): List<Int> = listOf(
        0,
        1000, // 1 second
        10000, // 10 seconds
        60000, // 1 minute
        5 * 60000, // 5 minutes
        20 * 60000, // 20 minutes
        60 * 60000, // 1 hour
        6 * 60 * 60000 // 6 hours
    )
}
