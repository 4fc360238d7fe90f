/*
 * Holds the terminalType string; SetupResp keeps a single wrapped instance of it as termRes.
 */
package com.peltero.sdk.headless.model.setup

data class TermParamResp(
    val terminalType: String,
)
