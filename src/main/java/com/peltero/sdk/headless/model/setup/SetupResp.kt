/*
 * Bundles setup outcomes in WrappedResult: one each for sdk and term, and lists for emv, capk and
 * key.
 */
package com.peltero.sdk.headless.model.setup

import com.peltero.sdk.headless.model.WrappedResult

data class SetupResp(
    val sdkRes: WrappedResult<SdkInitResp>,
    val emvRes: List<WrappedResult<EmvParamResp>>,
    val capkRes: List<WrappedResult<CapkResp>>,
    val termRes: WrappedResult<TermParamResp>,
    val keyRes: List<WrappedResult<InjectKeyResp>>,
)
