package com.talrolio.mpos.sdk.observable

/** One link of a chain: gets each value and decides, through the emitter, whether it goes on. */
fun interface Callback3<K> {
    fun onValue(emitter: Callback2<K>, value: K)
}
