/*
 * Formats a SourceItem's value as a string. convert(Any?) throws on null or on any other type.
 */
package unnamed

class ThreadLocalConverter : DataConverter {
    override fun convert(data: Any?): String {
        return convert(data as SourceItem)
    }

    fun convert(data: SourceItem): String {
        return StringFormatter.format(data.getValue())
    }
}
