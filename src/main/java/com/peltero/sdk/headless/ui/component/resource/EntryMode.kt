/*
 * Maps each EntryMode to a short fixed display code, with N/A for UNKNOWN.
 */
package com.peltero.sdk.headless.ui.component.resource

import com.peltero.sdk.headless.model.transaction.EntryMode

fun EntryMode.toAbbr(): String = when (this) {
  EntryMode.NFC -> "T"
  EntryMode.RETRIEVE -> "R"
  EntryMode.UNKNOWN -> "N/A"
}
