/*
 * A RecordStore that stores nothing: save discards the item, loadAll always returns an empty set
 * and find always returns null.
 */
package unnamed

/**
 * 不保存任何记录的空实现
 */
object EmptyRecordStore : RecordStore {
    override suspend fun save(strategy: RecordStrategy, item: StoredRecord) {

    }

    override suspend fun loadAll(strategy: RecordStrategy): Set<StoredRecord> {
        return emptySet()
    }

    override suspend fun find(strategy: RecordStrategy, map: Map<String, String>): StoredRecord? {
        return null
    }

}
