package com.peltero.sdk.headless.model.transaction

/**
 * something that carries a transaction id
 */
interface WithTranId {
    /**
     * transaction id
     */
    val tranId: String
}
