/*
 * Lists three commit levels in declaration order, with ordinals zero to two.
 */
package com.ss.ugc.android.editor.core.api

enum class CommitLevel {
    NONE,
    COMMIT,
    DONE
}
