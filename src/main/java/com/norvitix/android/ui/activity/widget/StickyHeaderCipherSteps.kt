package com.norvitix.android.ui.activity.widget

import unnamed.CipherCursors

// Called by the obfuscator's string decoders in Kotlin files (the Java ones call the same steps on
// StickyHeaderItemDecorationKt). They decode nothing: a cursor step ends the decoding loop.

fun advanceBlock(a0: Any?, a1: Any?) {
    CipherCursors.exhaust(a0)
}

fun advanceCipherBlock(a0: Any?, a1: Any?) {
    CipherCursors.exhaust(a0)
}

fun advance(a0: Any?, a1: Any?) {
    CipherCursors.exhaust(a0)
}

fun nextBlock(a0: Any?, a1: Any?) {
    CipherCursors.exhaust(a0)
}

fun advanceIndex(a0: Any?, a1: Any?) {
    CipherCursors.exhaust(a0)
}
