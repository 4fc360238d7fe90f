package com.peltero.sdk.headless.model.transaction

/**
 * smallest unit of currency
 */
@JvmInline
value class Subunit(val value: Long)
