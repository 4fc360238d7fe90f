/*
 * Caches DeviceParam profiles as JSON strings in a per-app Preferences DataStore. Each profile is
 * stored under its own id, and a string set lists the cached ids. saveProfile writes the JSON and
 * updates that set in one edit, dropping one listed profile when the limit is reached.
 */
package com.peltero.sdk.headless.service

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.peltero.sdk.headless.model.internal.DeviceParam
import com.peltero.sdk.headless.util.jsonUtil
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import timber.log.Timber

/** The profile cache's preferences file (one per app). */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "headless_profiles")

class DataStoreManager(private val application: Application) {

    companion object {
        /**
         * Eviction runs after the new id is added, so 19 cached ids plus a new one reach 20, one
         * is dropped, and 19 remain.
         */
        const val MAX_PROFILES = 20
    }

    private val logger by lazy { Timber.tag("DataStore") }

    private val dataStore: DataStore<Preferences>
        get() = application.dataStore

    private val keyProfileIds = stringSetPreferencesKey("profiles")

    // Takes the first emission of the data flow, which is the current stored snapshot, and returns
    // null when no JSON is stored for the id.
    internal suspend fun readProfile(profileId: String): DeviceParam? = dataStore.data.map {
        it[stringPreferencesKey(profileId)]
    }.firstOrNull()?.run { jsonUtil.decodeFromString(this) }

    internal suspend fun saveProfile(profileId: String, value: DeviceParam) {
        val keyProfile = stringPreferencesKey(profileId)
        val jsonString = jsonUtil.encodeToString(value)
        // Reading, pruning and rewriting the id set inside one edit keeps these steps atomic
        // against concurrent saves.
        dataStore.edit {
            val profileIds = it[keyProfileIds] ?: emptySet()
            val mutable = profileIds.toMutableSet().apply {
                if (!contains(profileId)) add(profileId)
                // Evict the oldest cached profile once the cache is full
                if (size >= MAX_PROFILES) {
                    val first = first()
                    remove(first)
                    it.remove(key = stringPreferencesKey(first))
                    logger.d("remove cache $first")
                }
            }
            it[keyProfile] = jsonString
            it[keyProfileIds] = mutable
        }
    }
}
