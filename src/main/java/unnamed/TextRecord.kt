/*
 * Declares a read-only record with seven text accessors, a separator state string, details and a
 * number.
 */
package unnamed

interface TextRecord {

    fun firstText(): String

    fun secondText(): String

    fun thirdText(): String

    fun details(): RecordDetails

    fun fourthText(): String

    fun fifthText(): String

    fun sixthText(): String

    fun seventhText(): String

    fun separatorState(): String

    fun number(): Int
}
