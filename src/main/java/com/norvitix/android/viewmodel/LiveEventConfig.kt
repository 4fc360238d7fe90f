/*
 * Selects whether a LiveEvent keeps a value set before any observer for the first one.
 */
package com.norvitix.android.viewmodel

enum class LiveEventConfig {
    Normal,
    PreferFirstObserver
}
