package com.peltero.sdk.headless.model.transaction

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reference to a transaction
 */
@Serializable
sealed interface Referencable {

    /**
     * string-based id of this type
     */
    val value: String

    /**
     * [PosReference] as key
     * @property value PosReference value
     */
    @Serializable
    @SerialName("posReference")
    data class PosReference(override val value: String) : Referencable

    /**
     * [RequestId] as key
     * @property value RequestId value
     */
    @Serializable
    @SerialName("requestId")
    data class RequestId(override val value: String) : Referencable

    /**
     * [TranId] as key
     * @property value TranId value
     */
    @Serializable
    @SerialName("tranId")
    data class TranId(override val value: String) : Referencable
}
