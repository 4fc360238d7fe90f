/*
 * Five states combining a remote phase and a source phase into one value.
 */
package com.norvitix.android.utils

enum class MergedState {
    NOT_LOADING, REMOTE_STARTED, REMOTE_ERROR,
    SOURCE_LOADING, SOURCE_ERROR
}
