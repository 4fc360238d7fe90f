/*
 * Groups string and integer constants: keys, data-load sources, restore, monitor and record modes,
 * and green screen background types. The annotation classes let Android lint check that annotated
 * parameters only take their listed values.
 */
package com.ss.android.ugc.tools

import androidx.annotation.IntDef
import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object CukaieConstants {
    object KEYS {

        const val KEY_SEARCH_KEYWORD = "keyword"

        const val KEY_DEVICE_PLATFORM = "device_platform"

        const val KEY_CREATION_ID = "creation_id"

        /**
         * 搜索session_id
         */
        const val KEY_SEARCH_KEYWORD_SESSION_ID = "search_keyword_session_id"

        const val KEY_SEARCH_SESSION_ID = "search_session_id"

        const val KEY_SESSION_ID = "session_id"
    }

    /**
     * Restricts annotated String values to TRENDING or SEARCH. Runtime retention also keeps the
     * annotation visible to reflection.
     */
    @StringDef(DataLoadType.TRENDING, DataLoadType.SEARCH)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DataLoadType {
        companion object {
            const val TRENDING = "trending"
            const val SEARCH = "search"
        }
    }

    /**
     * Restore values run from 0 to 2, with RESTORE_NONE as 0. The IntDef lists the same three
     * values in a different order, which has no effect.
     */
    @IntDef(Restore.RESTORE_CRASH, Restore.RESTORE_DRAFT, Restore.RESTORE_NONE)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Restore {
        companion object {
            const val RESTORE_NONE = 0
            const val RESTORE_DRAFT = 1
            const val RESTORE_CRASH = 2
        }
    }

    const val EXTRA_STICKER_SCENE = "scene"

    @IntDef(MonitorStatus.SUCCESS, MonitorStatus.ERROR)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MonitorStatus {
        companion object {
            const val SUCCESS = 0
            const val ERROR = 1
        }
    }

    /**
     * These are plain string constants with no StringDef, so nothing checks that callers pass one
     * of these three.
     */
    object GreenScreenBackgroundType {
        const val EMPTY = "empty"
        const val ORIGINAL = "original"
        const val LIBRARY = "library"
    }

    @IntDef(RecordMode.RECORD_MODE_GAME, RecordMode.RECORD_MODE_NORMAL, RecordMode.RECORD_MODE_NOW)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RecordMode {
        companion object {
            const val RECORD_MODE_NORMAL = 0
            const val RECORD_MODE_GAME = 1
            const val RECORD_MODE_NOW = 2
        }
    }
}
