/*
 * Keeps a list of listeners for each event type, with the types fixed when the manager is built,
 * and passes each notified event to every listener of that type in the order they subscribed.
 * Types not given to the constructor are ignored: subscribing, unsubscribing and notifying on them
 * does nothing, and their count is 0.
 */
package com.sylatix.sonic.observers

import java.util.ArrayList
import java.util.HashMap

class EventManager<T>(vararg operations: String) {
    private val listenerMap = HashMap<String, MutableList<EventListener<T>>>()

    init {
        for (operation in operations) {
            listenerMap[operation] = ArrayList()
        }
    }

    fun subscribe(eventType: String, listener: EventListener<T>) {
        val users = listenerMap[eventType]
        users?.add(listener)
    }

    fun unsubscribe(eventType: String, listener: EventListener<T>) {
        val users = listenerMap[eventType]
        users?.remove(listener)
    }

    fun notify(eventType: String, event: T) {
        val users = listenerMap[eventType]
        if (users != null) {
            for (listener in users) {
                listener.update(eventType, event)
            }
        }
    }

    fun totalListenersForEventType(eventType: String): Int {
       return listenerMap[eventType]?.size?:0
    }
}
