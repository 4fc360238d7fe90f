// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.utils

/** One instance, made by [creator] from the first argument given. */
open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }
}
