package com.talrolio.mpos.sdk.observable

interface Observable2<K> {

    fun addLink(link: Callback3<K>): Observable2<K>

    /**
     * Adds a link to the chain that hands each value to [function].
     */
    fun subscribe(function: (value: K) -> Unit): Observable2<K> {
        // This link never calls emitter.emitNext, so on a ChainEmitter links added after it do not
        // run for that value.
        return addLink(object : Callback3<K> {
            override fun onValue(emitter: Callback2<K>, value: K) {
                function(value)
            }
        })
    }

    fun asEmitter(): Callback2<K>
}
