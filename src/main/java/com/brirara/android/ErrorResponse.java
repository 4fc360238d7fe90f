/*
 * Models a 3-D Secure error message parsed from JSON and checks it against the current
 * transaction. The nested deserializer parses the plain fields with the shared Gson instance, then
 * maps the raw errorMessageType and errorComponent strings to enum values held in transient
 * fields. validate runs the base message checks, then required fields, then format and enum
 * mapping, then the transaction IDs, and returns the first failing result.
 */
package com.brirara.android;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import unnamed.GsonFactory;
import unnamed.ProtocolValues;
import unnamed.TransactionContext;
import unnamed.ValidationResult;

/**
 * Represents a 3-D Secure Error Message.
 */
public final class ErrorResponse extends AcsMessage {

    /**
     * The three transaction IDs are conditional: validateContents compares each with the current
     * transaction only when it is non-empty, and the length bounds require exactly 36 characters.
     */
    @FormatValidation(maxLength = 36, minLength = 36,
            inclusion = FormatValidation.InclusionType.CONDITIONAL,
            type = ResponseFieldType.UUID)
    @SerializedName("sdkTransID")
    String sdkTransId;

    @FormatValidation(maxLength = 36, minLength = 36,
            inclusion = FormatValidation.InclusionType.CONDITIONAL,
            type = ResponseFieldType.UUID)
    @SerializedName("acsTransID")
    String acsTransId;

    @FormatValidation(maxLength = 36, minLength = 36,
            inclusion = FormatValidation.InclusionType.CONDITIONAL,
            type = ResponseFieldType.UUID)
    @SerializedName("threeDSServerTransID")
    String threeDsServerTransId;

    /**
     * Required and exactly three characters; errorComponent below is required and exactly one
     * character.
     */
    @FormatValidation(maxLength = 3, minLength = 3, inclusion = FormatValidation.InclusionType.REQUIRED)
    @SerializedName("errorCode")
    String errorCode;

    @FormatValidation(maxLength = 1, minLength = 1, inclusion = FormatValidation.InclusionType.REQUIRED)
    @SerializedName("errorComponent")
    String errorComponent;

    /**
     * Four characters when present; a present value that leaves messageType unset is reported by
     * checkConditionalElements.
     */
    @FormatValidation(maxLength = 4, minLength = 4, inclusion = FormatValidation.InclusionType.CONDITIONAL)
    @SerializedName("errorMessageType")
    String errorMessageType;

    @FormatValidation(maxLength = 2048, minLength = 1, inclusion = FormatValidation.InclusionType.REQUIRED)
    @SerializedName("errorDetail")
    String errorDetail;

    @FormatValidation(maxLength = 2048, minLength = 1, inclusion = FormatValidation.InclusionType.REQUIRED)
    @SerializedName("errorDescription")
    String errorDescription;

    ErrorResponse() {
    }

    /**
     * Transient, so Gson skips them when parsing; the deserializer fills them from the raw JSON
     * afterwards.
     */
    public transient ErrorComponent errorComponentType;
    public transient MessageType messageType;

    static class ErrorResponseDeserializer implements JsonDeserializer<ErrorResponse> {
        @Override
        public ErrorResponse deserialize(JsonElement jsonElement,
                                         Type type,
                                         JsonDeserializationContext jsonDeserializationContext) {

            // Parses the plain fields first; the enum fields are then filled from the same JSON
            // object.
            ErrorResponse errorResponse = GsonFactory.getGson().fromJson(jsonElement.toString(), ErrorResponse.class);
            JsonObject obj = jsonElement.getAsJsonObject();
            JsonElement val = obj.get("errorMessageType");
            // Only primitive values are mapped; a missing, object or array value leaves
            // messageType null.
            if (val != null && val.isJsonPrimitive()) {
                errorResponse.messageType = ProtocolValues.fromValue(MessageType.class, val.getAsString());
            }

            val = obj.get("errorComponent");
            if (val != null && val.isJsonPrimitive()) {
                errorResponse.errorComponentType = ProtocolValues.fromValue(ErrorComponent.class, val.getAsString());
            }

            return errorResponse;
        }
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getErrorDescription() {
        return errorDescription;
    }


    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public ValidationResult validate(Context context, TransactionContext sdkTransactionId) {
        // The base result is returned unchanged on failure; the error-specific checks run only
        // after it passes.
        ValidationResult result1 = super.validate(context, sdkTransactionId);
        if (!result1.isValid()) {
            return result1;
        }
        return validateContents(context, sdkTransactionId);
    }

    /**
     * Starts from the elements whose format the validator rejects, then adds errorComponent or
     * errorMessageType when a raw value is present but no enum value was set; the set keeps a name
     * reported both ways only once.
     */
    private ValidationResult checkConditionalElements() {
        Set<String> missingElements = new HashSet<>(validator.getInvalidFormatElements(ErrorResponse.class, jsonObject));

        if (errorComponent != null && errorComponentType == null)
            missingElements.add("errorComponent");

        if (errorMessageType != null && messageType == null)
            missingElements.add("errorMessageType");

        return missingElements.isEmpty() ? new ValidationResult() :
                new ValidationResult(Error.INVALID_FORMAT_OF_ELEMENTS, missingElements);
    }

    private ValidationResult validateContents(Context context, TransactionContext sdkTransactionId) {
        Set<String> missingElements;
        // checkRequired collects into the validator, and the collected names are read back through
        // getMissingElements below.
        validator.checkRequired("errorCode", errorCode);
        validator.checkRequired("errorDescription", errorDescription);
        validator.checkRequired("errorDetail", errorDetail);
        validator.checkRequired("errorComponent", errorComponent);

        missingElements = validator.getMissingElements();
        if (!missingElements.isEmpty()) {
            return new ValidationResult(Error.REQUIRED_ELEMENT_MISSING, missingElements);
        }

        // Format and enum-mapping problems are reported only after every required element is
        // present.
        ValidationResult result5 = checkConditionalElements();
        if (!result5.isValid())
            return result5;

        // Each ID is compared only when non-empty in the message; e.g. a message with a matching
        // sdkTransID and empty ACS and server IDs passes this check.
        if (((!TextUtils.isEmpty(sdkTransId) && !sdkTransactionId.getSdkTransId().equals(sdkTransId)) ||
                (!TextUtils.isEmpty(threeDsServerTransId) && !sdkTransactionId.getTransactionIds().getThreeDsServerTransId().equals(threeDsServerTransId))) ||
                (!TextUtils.isEmpty(acsTransId) && !sdkTransactionId.getTransactionIds().getAcsTransId().equals(acsTransId)))
            return createError(Error.TRANSACTION_ID_NOT_RECOGNIZED,
                    context.getString(R.string.msg_invalid_transaction_id));

        return new ValidationResult();
    }
}
