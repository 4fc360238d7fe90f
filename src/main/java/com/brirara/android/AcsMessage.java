/*
 * Turns an ACS response body into a message object and checks it against the protocol rules. parse
 * chooses a path by content type: an application/jose body is checked for base64url characters and
 * decrypted with the directory server's id and session decryption key, an application/json body is
 * used as it is, and any other type fails. Both paths go through fromJson, where
 * MessageDeserializer picks ChallengeResponse, ErrorResponse or the base class from the
 * messageType value. validate reads jsonObject, rawJson and contentType, so it expects a message
 * that came through parse, and it returns the first failed check.
 */
package com.brirara.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import okhttp3.MediaType;

import unnamed.Base64UrlUtils;
import unnamed.FormatValidator;
import unnamed.GsonFactory;
import unnamed.JweDecryptor;
import unnamed.ProtocolValues;
import unnamed.ResponseDecryptionException;
import unnamed.ResponseParseException;
import unnamed.TransactionContext;
import unnamed.ValidationResult;

@SuppressWarnings({"unused", "WeakerAccess"})
public class AcsMessage {
    private static final String TAG = "com.brirara.android.N";

    // Raw version string. The annotation makes it required and allows three dot-separated groups
    // of one or two digits, so "2.2.0" passes and "2.10" fails; validator.isValid applies it by
    // field name.
    @SerializedName("messageVersion")
    @FormatValidation(inclusion = FormatValidation.InclusionType.REQUIRED, pattern = "\\d{1,2}\\.\\d{1,2}\\.\\d{1,2}")
    String messageVersionValue;

    // Raw type string of exactly four characters, such as "CRes" or "Erro".
    @SerializedName("messageType")
    @FormatValidation(minLength = 4, maxLength = 4, inclusion = FormatValidation.InclusionType.REQUIRED)
    String messageTypeValue;

    // Resolved by MessageDeserializer and left null when messageType is missing or matches no
    // constant. Being transient, Gson neither reads nor writes it.
    public transient MessageType messageType;

    transient MessageVersion messageVersion;

    // Parsed tree set by MessageDeserializer, which validator.isValid inspects field by field.
    transient JsonObject jsonObject;

    // The exact body text, set by fromJson. For a jose response it is the decrypted plaintext, and
    // duplicate elements are searched in this text, not in the parsed tree.
    transient String rawJson;

    // Set only by parse. validate calls subtype() on it without a null check.
    transient MediaType contentType;

    transient FormatValidator validator;

    // Wraps one description into the set form that ValidationResult takes.
    ValidationResult createError(Error errorCode, String description) {
        Set<String> descriptions = new HashSet<>();
        descriptions.add(description);

        return new ValidationResult(errorCode, descriptions);
    }

    // The order of checks decides which error is reported. For messageVersion "3.0.0" with
    // messageType "CRes", the format check passes and isSupported fails, so the result is
    // MESSAGE_VERSION_NOT_SUPPORTED with "2.1.0,2.2.0,2.3.0".
    public ValidationResult validate(Context context, TransactionContext transactionContext) {
        if (TextUtils.isEmpty(messageTypeValue)) {
            return createError(Error.MESSAGE_NOT_RECOGNISED, context.getString(R.string.msg_invalid_formatted));
        }
        if (TextUtils.isEmpty(messageVersionValue)) {
            return createError(Error.REQUIRED_ELEMENT_MISSING, "messageVersion");
        }


        // Format is checked before support, so a value like "2.x" gives INVALID_FORMAT_OF_ELEMENTS
        // and never reaches the version lookup.
        if (!validator.isValid(getClass(), "messageVersion", jsonObject)) {
            return createError(Error.INVALID_FORMAT_OF_ELEMENTS, "messageVersion");
        }

        if (!MessageVersion.isSupported(messageVersionValue)) {
            return createError(Error.MESSAGE_VERSION_NOT_SUPPORTED, MessageVersion.getSupportedVersionsString());
        }

        if (!validator.isValid(getClass(), "messageType", jsonObject)) {
            return createError(Error.INVALID_FORMAT_OF_ELEMENTS, "messageType");
        }

        // A four-character value such as "ABCD" passes the format check but leaves messageType
        // null, which is caught here.
        if (!TextUtils.isEmpty(messageTypeValue) && messageType == null) {
            return createError(Error.MESSAGE_RECEIVED_INVALID, context.getString(R.string.msg_invalid_message_type));
        }

        // Types for which ProtocolValues.isReceivable is false are reported as sent from the wrong
        // component.
        if (!ProtocolValues.isReceivable(messageType)) {
            return createError(Error.VALID_MESSAGE_SENT_FROM_INAPPROPRIATE_COMPONENT, context.getString(R.string.msg_invalid_message_for_receiving_component));
        }

        // A CRes must arrive encrypted, never as plain JSON
        if ("json".equals(contentType.subtype())) {
            if (messageType == MessageType.C_RES) {
                return createError(Error.DATA_DECRYPTION_FAILURE, context.getString(R.string.msg_can_not_decrypt_cres));
            }
        }

        // Passing means no duplicates were found; an empty set yields a default ValidationResult.
        Set<String> duplicates = validator.findDuplicateElements(rawJson);
        if (duplicates.isEmpty()) {
            return new ValidationResult();
        } else {
            return new ValidationResult(Error.DUPLICATE_DATA_ELEMENT, duplicates);
        }
    }

    public MessageType getMessageType() {
        return messageType;
    }

    // Builds a fresh Gson for each call with the dispatching deserializer and the subtype
    // deserializers it hands off to. Gson returns null for an empty body, and that is turned into
    // a JsonSyntaxException so callers see a single failure type.
    static AcsMessage fromJson(String messageData) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(AcsMessage.class, new MessageDeserializer());
        gsonBuilder.registerTypeAdapter(ChallengeResponse.class, new ChallengeResponse.Deserializer());
        gsonBuilder.registerTypeAdapter(ErrorResponse.class, new ErrorResponse.ErrorResponseDeserializer());
        gsonBuilder.registerTypeAdapter(MessageExtension2.class, new MessageExtension2.MessageExtensionDeserializer());
        AcsMessage message = gsonBuilder.create().fromJson(messageData, AcsMessage.class);
        if (message == null) {
            throw new JsonSyntaxException("Empty response body");
        }
        message.rawJson = messageData;

        return message;
    }

    // MediaType.parse returns null for a malformed header, and a null type falls through to the
    // final else and a ResponseParseException.
    public static AcsMessage parse(String responseBody, String responseContentType, TransactionContext directoryServer) throws ResponseDecryptionException,
            ResponseParseException {

        MediaType contentType = MediaType.parse(responseContentType);

        AcsMessage acsMessage;

        // application/jose bodies are encrypted and have to be decrypted before parsing
        if (contentType != null && "application".equals(contentType.type()) && "jose".equals(contentType.subtype())) {
            // The body is checked for base64url characters before decryption is attempted.
            if (!Base64UrlUtils.isBase64Url(responseBody)) {
                Log.e(TAG, "Response from the ACS contains invalid symbols for base64 URL encoded string");
                throw new ResponseDecryptionException(new Exception("Response from the ACS contains invalid symbols for base64 URL encoded string"));
            }

            String jweCompactSerialization;

            try {
                // Any exception from decryption, including one from the directory server's id or
                // keys, is wrapped in a ResponseDecryptionException.
                jweCompactSerialization = new JweDecryptor().
                        decrypt(responseBody.getBytes(), directoryServer.getId().getBytes(),
                                directoryServer.getSessionKeys().getDecryptionKey(), "SDK_REFERENCE_NUMBER_PLACEHOLDER");
            } catch (Exception e) {
                Log.d(TAG, "Can not decrypt response from ACS", e);

                throw new ResponseDecryptionException(e);
            }

            // The decrypted plaintext goes through the same JSON parsing as a plain JSON body.
            try {
                acsMessage = AcsMessage.fromJson(jweCompactSerialization);
            } catch (JsonSyntaxException e) {
                Log.d(TAG, "Can not parse as JSON response from ACS", e);

                throw new ResponseParseException(e);
            }

        } else if (contentType != null && "application".equals(contentType.type())
                && "json".equals(contentType.subtype())) {

            try {
                acsMessage = AcsMessage.fromJson(responseBody);
            } catch (JsonSyntaxException e) {
                Log.d(TAG, "Can not parse as JSON response from ACS", e);

                throw new ResponseParseException(e);
            }
        } else {
            Log.d(TAG, "Unexpected content type was received in response from ACS: " + responseContentType);

            throw new ResponseParseException();
        }

        // Stored on whichever subclass was produced, because validate uses it to reject a CRes
        // that arrived as plain JSON.
        acsMessage.contentType = contentType;

        return acsMessage;
    }

    // Gson uses this no-arg constructor, so instances built during deserialization also get a
    // validator.
    AcsMessage() {
        this.validator = new FormatValidator();
    }

    static class MessageDeserializer implements JsonDeserializer<AcsMessage> {
        @Override
        public AcsMessage deserialize(JsonElement json, Type typeOfT, final JsonDeserializationContext context) {
            return deserializeMessage(json, typeOfT, context);
        }

        public AcsMessage deserializeMessage(JsonElement json, Type typeOfT, final JsonDeserializationContext context) {
            JsonObject jsonObject = json.getAsJsonObject();
            JsonElement messageTypeValue = jsonObject.get("messageType");

            AcsMessage acsMessage = null;

            MessageType messageType = null;

            if (messageTypeValue != null && messageTypeValue.isJsonPrimitive()) {
                messageType = ProtocolValues.fromValue(MessageType.class, messageTypeValue.getAsString());
                if (messageType == MessageType.C_RES) {
                    TypeToken<ChallengeResponse> type = new TypeToken<ChallengeResponse>() {
                    };

                    // The ChallengeResponse type routes to ChallengeResponse.Deserializer, which
                    // is registered in fromJson, rather than back into this deserializer.
                    acsMessage = context.deserialize(json, type.getType());
                } else if (messageType == MessageType.ERROR) {
                    TypeToken<ErrorResponse> type = new TypeToken<ErrorResponse>() {
                    };
                    acsMessage = context.deserialize(json, type.getType());
                }
            }

            // Other message types are read as a plain message
            if (acsMessage == null) {
                // A separate Gson from GsonFactory is used here, because context.deserialize with
                // AcsMessage would call this deserializer again and recurse.
                acsMessage = GsonFactory.getGson().fromJson(json.toString(), AcsMessage.class);
            }

            // The type and tree are set on every path. For "Erro" the result is an ErrorResponse
            // whose messageType is ERROR.
            acsMessage.messageType = messageType;
            acsMessage.jsonObject = jsonObject;
            return acsMessage;
        }
    }
}
