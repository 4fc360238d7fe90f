/*
 * Wraps one aid string; SetupResp keeps a list of these, each inside WrappedResult.
 */
package com.peltero.sdk.headless.model.setup

data class EmvParamResp(
    val aid: String
)
