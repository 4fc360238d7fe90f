/*
 * Holds a record of nullable, mutable values that all default to null, so callers set only the
 * fields they have.
 */
package unnamed

class RecordFields(
    var firstText: String? = null,
    var textList: List<String>? = null,
    var longValue: Long? = null,
    var intValue: Int? = null,
    var otherIntValue: Int? = null,
    var secondText: String? = null,
    var thirdText: String? = null,
    var fourthText: String? = null,
    var fifthText: String? = null
)
