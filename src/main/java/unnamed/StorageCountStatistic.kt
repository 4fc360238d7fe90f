/*
 * Describes one statistic entry with method id 7, fixed category and name strings, and arg as its
 * data. Keys, values and JSON conversion are delegated to StatisticDefaults and StatisticJson.
 */
package unnamed

import org.json.JSONObject

public class StorageCountStatistic(@JvmField val arg: Int) : StatisticEntry {
    override val methodId: Int
        get() = 7

    override fun getData(): Any = arg

    public override fun getCategory(): String = "data_statistics"
    public override fun getName(): String = "data_storage_count"
    public override fun getKeys(): List<String> = StatisticDefaults.getKeys()
    public override fun getValues(): List<Number> = StatisticDefaults.getValues()

    public override fun toJson(): JSONObject = StatisticJson.toJson(this)
    /**
     * Forwards to StatisticJson and leaves arg unchanged.
     */
    public override fun parseJson(arguments: JSONObject) : Unit = StatisticJson.parseJson(arguments)
}
