package unnamed

import com.norvitix.android.network.models.RemoteKeyModel

/**
 * Remote keys stored by string key; findByKey returns null when no entry exists for that key.
 */
interface RemoteKeyRepository {
    suspend fun insert(remoteKey: RemoteKeyModel)
    suspend fun deleteByKey(key: String)
    suspend fun findByKey(key: String): RemoteKeyModel?
}
