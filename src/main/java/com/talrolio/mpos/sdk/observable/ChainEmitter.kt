/*
 * Runs a value through an ordered list of links one at a time. emit restarts the iterator at the
 * first link, and each link must call emitNext on the emitter it receives to pass control on. When
 * no link remains, clear empties the list, so a chain serves a single emission. Links added by
 * subscribe never call emitNext, so the chain stops at them.
 */
package com.talrolio.mpos.sdk.observable

import java.util.LinkedList

open class ChainEmitter<K> : Callback2<K>, Observable2<K> {

    private var iterator: Iterator<Callback3<K>>? = null
    private var currentLink: Callback3<K>? = null
    private val links: LinkedList<Callback3<K>> = LinkedList()

    final override fun subscribe(function: (value: K) -> Unit): Observable2<K> {
        return super.subscribe(function)
    }

    final override fun emit(value: K) {
        iterator = links.iterator()
        emitNext(value)
    }

    override fun addLink(link: Callback3<K>): Observable2<K> {
        links.add(link)
        return this
    }

    override fun asEmitter(): Callback2<K> {
        return this
    }

    /**
     * Passes the value to the next link; once every link has run, the chain is cleared.
     */
    final override fun emitNext(value: K) {
        if (hasNextLink()) {
            currentLink = iterator?.next()
            currentLink?.onValue(this, value)
        } else {
            clear()
        }
    }

    final override fun clear() {
        if (iterator != null) {
            iterator = null
            links.clear()
        }
    }

    final override fun isComplete(): Boolean {
        return !hasNextLink()
    }

    private fun hasNextLink(): Boolean {
        return iterator?.hasNext() ?: false
    }
}
