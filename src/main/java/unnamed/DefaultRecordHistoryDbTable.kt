/*
 * Record history table that reads its value from ValueProvider and accepts any value, including
 * null.
 */
package unnamed

object DefaultRecordHistoryDbTable : RecordHistoryDbTable {
    override suspend fun loadValue(): String {
        return ValueProvider.currentValue()
    }

    override suspend fun isValueAccepted(
        value: String?
    ): kotlin.Boolean {
        return true
    }
}
