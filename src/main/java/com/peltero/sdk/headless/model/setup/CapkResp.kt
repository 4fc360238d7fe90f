/*
 * Holds the rid and keyIndex strings that SetupResp collects, each wrapped, in capkRes.
 */
package com.peltero.sdk.headless.model.setup

data class CapkResp(
    val rid: String,
    val keyIndex: String
)
