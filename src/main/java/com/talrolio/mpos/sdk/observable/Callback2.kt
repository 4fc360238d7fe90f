package com.talrolio.mpos.sdk.observable

/**
 * The emitting side of a chain of links: emit starts a value at the first link, emitNext hands it
 * to the next one, clear drops the chain.
 */
interface Callback2<K> {
    fun emit(value: K)

    fun emitNext(value: K)

    fun clear()

    fun isComplete(): Boolean
}
