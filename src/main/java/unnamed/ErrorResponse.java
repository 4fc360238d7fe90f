/*
 * Builds an error message for a transaction and serializes it to JSON. The private constructor
 * fixes the message type and error component, and create fills in version, transaction IDs, code,
 * description and detail from the transaction and error. toJson hands the object to a shared Gson
 * instance, whose @SerializedName annotations choose the JSON keys.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.brirara.android.ErrorComponent;
import com.brirara.android.MessageType;

final class ErrorResponse extends BaseMessage {
    @SerializedName("errorCode")
    String errorCode;

    @SerializedName("errorComponent")
    String errorComponent;
    @SerializedName("errorDescription")
    String errorDescription;
    @SerializedName("errorDetail")
    String errorDetail;
    @SerializedName("errorMessageType")
    String errorMessageType;
    /**
     * Marked transient, so Gson leaves the trace ID out of the JSON while it stays on the object.
     */
    transient String traceId;

    /**
     * create never sets this field, so it keeps its default unless this is called before toJson.
     */
    void setErrorMessageType(@NonNull String errorMessageType) {
        this.errorMessageType = errorMessageType;
    }

    @NonNull
    String toJson() {
        return GsonFactory.getGson().toJson(this);
    }

    @NonNull
    static ErrorResponse create(@NonNull TransactionContext transaction, @NonNull com.brirara.android.Error error, @NonNull String detail) {
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.messageVersion = transaction.getMessageVersion().getValue();
        errorResponse.serverTransId = transaction.getTransactionIds().getThreeDsServerTransId();
        errorResponse.acsTransId = transaction.getTransactionIds().getAcsTransId();
        errorResponse.transactionId = transaction.getSdkTransId();
        errorResponse.errorCode = error.getCode();
        errorResponse.errorDescription = error.getDescription();
        errorResponse.errorDetail = detail;
        errorResponse.traceId = transaction.getTraceId();
        return errorResponse;
    }

    private ErrorResponse() {
        this.messageType = MessageType.ERROR.getValue();
        this.errorComponent = ErrorComponent.THREE_DS_SDK.getValue();
    }
}
