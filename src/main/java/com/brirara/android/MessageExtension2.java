/*
 * Holds one message extension (name, id, criticality flag and a free-form data map) read from
 * JSON. The nested deserializer fills each field only when the JSON value has the expected kind,
 * so an absent or wrong-typed value leaves that field null instead of failing, and
 * isMissingRequiredField then reports the gap. The FormatValidation annotations record length and
 * type limits next to each Gson name.
 */
package com.brirara.android;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Message extension as defined in the EMV 3-D Secure Specification.
 */
public final class MessageExtension2 {

    @SerializedName("name")
    @FormatValidation(minLength = 1, maxLength = 64)
    private String name;

    @SerializedName("id")
    @FormatValidation(minLength = 1, maxLength = 64)
    private String id;

    /**
     * The allowed length of 4 to 5 matches the text forms true (4 characters) and false (5
     * characters).
     */
    @SerializedName("criticalityIndicator")
    @FormatValidation(minLength = 4, maxLength = 5, type = ResponseFieldType.BOOLEAN)
    private Boolean criticalityIndicator;

    @SerializedName("data")
    @FormatValidation(minLength = 1, maxLength = 8059, type = ResponseFieldType.OBJECT)
    private Map<String, Object> data;

    /**
     * True when any of the four fields is unset; TextUtils.isEmpty treats null and an empty string
     * alike, so a name of "" counts as missing, while an empty data map does not because only null
     * is checked.
     */
    boolean isMissingRequiredField() {
        return (TextUtils.isEmpty(this.name) ||
                TextUtils.isEmpty(this.id) ||
                this.criticalityIndicator == null ||
                this.data == null);
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCriticalityIndicator(Boolean criticalityIndicator) {
        this.criticalityIndicator = criticalityIndicator;
    }

    public Boolean getCriticalityIndicator() {
        return criticalityIndicator;
    }

    /**
     * Reads each field by hand, so a value of the wrong JSON kind, for example an id given as a
     * number, is skipped rather than converted.
     */
    static class MessageExtensionDeserializer implements JsonDeserializer<MessageExtension2> {
        @Override
        public MessageExtension2 deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            MessageExtension2 messageExtension = new MessageExtension2();
            // Gson throws IllegalStateException here when the element is not a JSON object, such
            // as an array or a JSON null.
            JsonObject jsonObject = json.getAsJsonObject();
            // name
            JsonElement nameElement = jsonObject.get("name");
            if (nameElement != null && nameElement.isJsonPrimitive() && nameElement.getAsJsonPrimitive().isString()) {
                messageExtension.name = nameElement.getAsString();
            }
            // id
            JsonElement idElement = jsonObject.get("id");
            if (idElement != null && idElement.isJsonPrimitive() && idElement.getAsJsonPrimitive().isString()) {
                messageExtension.id = idElement.getAsString();
            }
            // criticality indicator
            JsonElement criticalityIndicatorElement = jsonObject.get("criticalityIndicator");
            // Only a real JSON boolean is accepted; the string "true" leaves the field null.
            if (criticalityIndicatorElement != null
                    && criticalityIndicatorElement.isJsonPrimitive()
                    && criticalityIndicatorElement.getAsJsonPrimitive().isBoolean()) {
                messageExtension.criticalityIndicator = criticalityIndicatorElement.getAsBoolean();
            }

            // data
            JsonElement dataElement = jsonObject.get("data");
            if (null != dataElement && dataElement.isJsonObject()) {
                // The anonymous TypeToken subclass keeps the Map<String, Object> type at runtime,
                // and going through the context lets adapters registered on the same Gson instance
                // handle nested values.
                messageExtension.data = context.deserialize(
                        dataElement, new TypeToken<Map<String, Object>>() {
                        }.getType()
                );
            }
            return messageExtension;
        }
    }
}
