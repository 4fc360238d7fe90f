package com.talrolio.mpos.sdk.core.emv

/** A check on one piece of kernel data. */
interface Validator<in T> {
    fun isValid(data: T): Boolean
}
