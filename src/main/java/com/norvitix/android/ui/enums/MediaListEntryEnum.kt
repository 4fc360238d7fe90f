/*
 * Tells apart a journal video entry from a journal photo entry for media lists.
 */
package com.norvitix.android.ui.enums

enum class MediaListEntryEnum {
    JOURNAL_VIDEO_TYPE,
    JOURNAL_PHOTO_TYPE
}
