package com.talrolio.mpos.sdk.core.emv

/** Card data that can be wiped from memory once it is no longer needed. */
interface Clearable {
    fun clear()
}
