// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.widget

/** [color] is the sonicBackground attribute value, which is also the index in values(). */
enum class SonicBackground(val color: Int) { BLACK(0), WHITE(1) }
