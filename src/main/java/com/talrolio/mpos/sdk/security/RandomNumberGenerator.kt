package com.talrolio.mpos.sdk.security

/** The source of the random values the SDK asks the host for. */
interface RandomNumberGenerator {
    fun nextRandomValue(): ByteArray
}
