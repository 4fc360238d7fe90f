/*
 * Holds one record whose identity rests on its key and attribute map alone, while withAttributes
 * derives a copy with new attributes and a new current value.
 */
package unnamed

class PayloadRecord(
    val `key`: RecordKey,
    val `source`: RecordSource,
    val `primaryValue`: EncodedValue,
    val `secondaryValue`: EncodedValue,
    val `config`: RecordConfig,
    val `currentValue`: EncodedValue,
    val `options`: RecordOptions,
    val `attributes`: Map<String, String>,
    val `payload`: ByteArray
) {
    /**
     * Payload and all other fields are ignored, so records differing only there compare equal.
     * hashCode uses the same two fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayloadRecord) return false
        if (key != other.key) return false
        if (attributes != other.attributes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + attributes.hashCode()
        return result
    }

    /**
     * The new record refers to the same payload array, so changes to its bytes show in both
     * records.
     */
    fun `withAttributes`(`newAttributes`: Map<String, String>, `newValue`: EncodedValue): PayloadRecord = PayloadRecord(key = key, source = source, primaryValue = primaryValue, secondaryValue = secondaryValue, config = config, currentValue = `newValue`, options = options, attributes = `newAttributes`, payload = payload)
}
