package com.norvitix.android.ui.activity.sr1.news.data.db

import androidx.room.RoomDatabase
import com.norvitix.android.network.models.RemoteKeyModel
import unnamed.RemoteKeyDaoImpl

/**
 * NewsSr1RemoteKeyDao written by hand (the generated one did not survive): the keys of
 * NewsSr1Db_Impl's remoteKeyModel table (the interface's SQL names it newsremotekeymodel), by hash,
 * through the first commit's RemoteKeyDaoImpl over the same table.
 */
class NewsSr1RemoteKeyDao_Impl(db: RoomDatabase) : NewsSr1RemoteKeyDao {
    private val keys = RemoteKeyDaoImpl(db)

    override suspend fun insertKey(key: RemoteKeyModel) = keys.saveKey(key)

    override suspend fun getKey(hash: String): RemoteKeyModel? = keys.loadKey(hash)

    override suspend fun deleteKey(hash: String) = keys.deleteKey(hash)

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
