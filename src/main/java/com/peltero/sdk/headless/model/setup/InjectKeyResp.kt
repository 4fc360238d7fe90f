/*
 * Holds one clientKeyType string; SetupResp collects a list of these, each wrapped, as keyRes.
 */
package com.peltero.sdk.headless.model.setup

data class InjectKeyResp(
    val clientKeyType: String,
)
