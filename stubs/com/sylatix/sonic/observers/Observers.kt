// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.observers

enum class ThreadStatus { NOT_INITIALIZED, OPERATION_IN_PROGRESS, INITIALIZED, READY_FOR_SYNC }

interface EventListener<T> {
    fun update(eventType: String, event: T)
}
