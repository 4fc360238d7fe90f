/*
 * A suspending store of RemoteKeyModel values, which are loaded and deleted by topic. loadKey's
 * result is nullable.
 */
package unnamed

import com.norvitix.android.network.models.RemoteKeyModel

interface RemoteKeyRepository {
    suspend fun deleteKey(topic: String)

    suspend fun loadKey(topic: String): RemoteKeyModel?

    suspend fun saveKey(key: RemoteKeyModel)
}
