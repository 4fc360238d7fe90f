/*
 * Maps BoC Pay result-code strings to named constants through Gson's SerializedName.
 * BoCPayContentModel tests three of them, Paid, OrderAlreadyPaid and CancelPayment, and parcels
 * the constant by ordinal.
 */
package com.norvitix.android.network.models

import com.google.gson.annotations.SerializedName

enum class BoCPayResultCode {
    @SerializedName("B0001") ParameterNull,
    @SerializedName("B0002") Parameter0Null,
    @SerializedName("B0003") DateFormatIsIncorrect,
    @SerializedName("B0004") DecryptionFailed,
    @SerializedName("B0005") FailedToVerifySignature,
    @SerializedName("B0006") SignatureFailed,
    @SerializedName("B0007") SystemError7,
    @SerializedName("B0008") AppIdError,
    @SerializedName("B0009") ServiceNotFound,
    @SerializedName("B0010") BusinessParameterIsNotEmpty,
    @SerializedName("B0011") Abnormal,
    @SerializedName("B0012") OrderTimeout,
    @SerializedName("B0013") PaymentFailed13,
    @SerializedName("B0014") OrderException,
    /**
     * Counted as success by BoCPayContentModel.isSuccess.
     */
    @SerializedName("B0015") OrderAlreadyPaid,
    @SerializedName("B0016") PaymentFailed16,
    @SerializedName("B0017") CancelPayment,
    @SerializedName("B0018") MethodIsEmpty,
    @SerializedName("B0019") NotSupport,
    @SerializedName("B0020") NotSupportFPSChannel,
    @SerializedName("B0021") PleaseUpdateTheApp,
    /**
     * Only CancelPayment is counted as a cancellation; this and the other failure codes fall
     * outside both checks.
     */
    @SerializedName("B0022") MissingAuthorizationCode,
    @SerializedName("B0023") AuthorizationCodeNotExist,
    @SerializedName("B0024") Paid,
    @SerializedName("B0025") ParametersNotMatched,
    @SerializedName("B0026") Unknown,
    /**
     * Its ordinal is 26, the next after Unknown, since ordinals follow declaration order and not
     * the code string.
     */
    @SerializedName("B0099") SystemError99
}
