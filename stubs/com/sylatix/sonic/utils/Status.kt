// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.utils

enum class Status { NOT_READY, READY, PLAYED, ERROR, NOT_REQUIRED }
