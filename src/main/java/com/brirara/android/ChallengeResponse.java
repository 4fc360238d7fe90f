/*
 * Builds and checks a 3-D Secure challenge response message. The nested Deserializer first copies
 * each @SerializedName field from the raw JSON by reflection, as text or as an int. It then
 * derives the typed forms: the integer counter, enum values from their codes, the ordered
 * select-info map, decoded HTML, the OOB app and entry-format objects, the message extensions, and
 * the shared static image resources. validate runs the parent check, then validateContent, which
 * checks required elements by completion state and UI type, then format rules, transaction IDs and
 * critical extensions, returning the first failure. loadImages starts both image loads and
 * notifies its listener after two callbacks.
 */
package com.brirara.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

import unnamed.Base64Utils;
import unnamed.EnumUtils;
import unnamed.ImageResource;
import unnamed.ListUtils;
import unnamed.MessageExtensionInfo;
import unnamed.TransactionContext;
import unnamed.ValidationResult;

/**
 * Each raw String field keeps the value as received, with its wire name and format limits. Its
 * companion field holds the parsed form, which only the Deserializer fills in, so on an instance
 * built any other way those companions stay null.
 */
public final class ChallengeResponse extends AcsMessage {
    
    /**
     * Log tag for the Base64 decode failures and the image callback messages below.
     */
    private static final String TAG = "q";
    
    /**
     * Its integer form goes into acsCounterValue. An empty value is reported as
     * DATA_DECRYPTION_FAILURE before any other check runs, not as a missing element.
     */
    @SerializedName("acsCounterAtoS")
    @FormatValidation(maxLength = 3, minLength = 3, inclusion = FormatValidation.InclusionType.REQUIRED)
    String acsCounterAtoS;
    
    /**
     * Mapped from transStatus by code. It stays null when the code is absent or maps to no
     * constant, and validateFormat then flags transStatus if a raw code was given.
     */
    transient TransactionStatus transactionStatus;        
    /**
     * Required only when challengeCompletionIndicator is COMPLETED.
     */
    @SerializedName("transStatus")
    @FormatValidation(maxLength = 1, minLength = 1, inclusion = FormatValidation.InclusionType.CONDITIONAL)
    String transStatus;

    @SerializedName("resendInformationLabel")
    @FormatValidation(maxLength = 45, minLength = 1, inclusion = FormatValidation.InclusionType.CONDITIONAL)
    String resendInformationLabel;

    @SerializedName("challengeInfoTextIndicator")
    @FormatValidation(maxLength = 1, minLength = 1)
    String challengeInfoTextIndicatorCode;
    /**
     * Set from the code only when the challengeInfoTextIndicator key is present in the raw JSON. A
     * code with no matching constant leaves it null, which validateFormat reports.
     */
    ChallengeInfoTextIndicator challengeInfoTextIndicator;

    /*Challenge data entry fields*/
    @SerializedName("challengeInfoLabel")
    @FormatValidation(maxLength = 45, minLength = 1)
    String challengeInfoLabel;

    @SerializedName("challengeInfoHeader")
    @FormatValidation(maxLength = 45, minLength = 1)
    String challengeInfoHeader;

    /**
     * Holds the raw JSON array text, because the deserializer stores non-primitive values through
     * toString.
     */
    @SerializedName("challengeSelectInfo")
    @FormatValidation(type = ResponseFieldType.ARRAY)
    String challengeSelectInfo;
    /**
     * Insertion-ordered option map built from the first key/value pair of each array object. It is
     * null when the element is not an array or when any object in it is empty.
     */
    transient LinkedHashMap<String, String> challengeSelectInfoMap;

    /**
     * This ID and the next two must equal the current transaction's IDs whenever they are
     * non-empty.
     */
    @SerializedName("threeDSServerTransID")
    @FormatValidation(maxLength = 36, minLength = 36, inclusion = FormatValidation.InclusionType.REQUIRED, type = ResponseFieldType.UUID)
    String threeDsServerTransId;

    @SerializedName("sdkTransID")
    @FormatValidation(maxLength = 36, minLength = 36, inclusion = FormatValidation.InclusionType.REQUIRED, type = ResponseFieldType.UUID)
    String sdkTransId;

    @SerializedName("acsTransID")
    @FormatValidation(maxLength = 36, minLength = 36, inclusion = FormatValidation.InclusionType.REQUIRED, type = ResponseFieldType.UUID)
    String acsTransId;

    @SerializedName("challengeCompletionInd")
    @FormatValidation(maxLength = 1, minLength = 1, inclusion = FormatValidation.InclusionType.REQUIRED)
    String challengeCompletionIndicatorCode;
    /**
     * Drives validateContent: COMPLETED requires transStatus, and NOT_COMPLETED requires the UI
     * elements.
     */
    ChallengeCompletionIndicator challengeCompletionIndicator;

    @SerializedName("submitAuthenticationLabel")
    @FormatValidation(maxLength = 45, minLength = 1, inclusion = FormatValidation.InclusionType.CONDITIONAL)
    String submitAuthenticationLabel;

    @SerializedName("acsUiType")
    @FormatValidation(maxLength = 2, minLength = 2, inclusion = FormatValidation.InclusionType.REQUIRED)
    String acsUiType;
    /**
     * Decides which display elements validateContent requires. It stays null for an unknown
     * acsUiType code, which validateFormat flags.
     */
    transient UIType uiType;

    @SerializedName("messageExtension")
    @FormatValidation(maxLength = 81920, minLength = 1, inclusion = FormatValidation.InclusionType.CONDITIONAL, type = ResponseFieldType.ARRAY)
    public String messageExtension;
    transient List<MessageExtension2> messageExtensions;
    /**
     * Built from the first parsed extension only, and returned by its getter only for message
     * version 2.2.0.
     */
    transient private MessageExtensionInfo messageExtensionInfo;

    @SerializedName("challengeAddInfo")
    @FormatValidation(maxLength = 256, minLength = 1)
    String challengeAddInfo;

    /*OOB data entry*/
    @SerializedName("oobAppLabel")
    @FormatValidation(maxLength = 45, minLength = 1, inclusion = FormatValidation.InclusionType.CONDITIONAL)
    String oobAppLabel;
    
    @SerializedName("oobAppURL")
    @FormatValidation(maxLength = 2048, minLength = 1)
    String oobAppUrl;
    
    /** 2.2.0: the OOB app as an object (label, URL); 2.3.0 has the flat oobAppLabel/oobAppURL. */
    transient OobApp oobApp;

    /** How the text challenge's entry is shown (masked or not); absent: readable. */
    transient EntryFormat entryFormat;

    /**
     * Filled by Gson through context.deserialize, only when the raw "oobApp" element is a JSON
     * object.
     */
    static class OobApp {
        @SerializedName("oobAppLabel")
        String label;
        @SerializedName("oobAppURL")
        String url;

        String getLabel() {
            return label;
        }

        String getUrl() {
            return url;
        }
    }

    static class EntryFormat {
        @SerializedName("dataEntry")
        String dataEntry;

        ChallengeDataEntryMasking getDataEntry() {
            // Converted on every call rather than cached, so a changed dataEntry shows up on the
            // next call.
            return EnumUtils.fromCode(ChallengeDataEntryMasking.class, dataEntry);
        }
    }

    OobApp getOobApp() {
        return oobApp;
    }

    EntryFormat getEntryFormat() {
        return entryFormat;
    }

    @SerializedName("oobContinueLabel")
    @FormatValidation(maxLength = 45, minLength = 1, inclusion = FormatValidation.InclusionType.CONDITIONAL)
    String oobContinueLabel;

    @SerializedName("whitelistingInfoText")
    @FormatValidation(maxLength = 64, minLength = 1)
    String whitelistingInfoText;

    @SerializedName("challengeInfoText")
    @FormatValidation(maxLength = 350, minLength = 1)
    String challengeInfoText;
    /**
     * Base64-decoded text of acsHtml. It stays null when decoding throws, and validateFormat then
     * flags acsHTML.
     */
    String decodedAcsHtml;
    @SerializedName("acsHTML")
    @FormatValidation(units = FormatValidation.Units.bytes, maxLength = 102400, minLength = 1, inclusion = FormatValidation.InclusionType.CONDITIONAL)
    String acsHtml;

    /**
     * Null when acsCounterAtoS is absent or not an integer: "007" gives 7, and "0a1" gives null.
     */
    Integer acsCounterValue;

    String decodedAcsHtmlRefresh;
    @SerializedName("acsHTMLRefresh")
    @FormatValidation(units = FormatValidation.Units.bytes, maxLength = 102400, minLength = 1)
    String acsHtmlRefresh;

    @SerializedName("issuerImage")
    @FormatValidation(maxLength = 2048, minLength = 1, inclusion = FormatValidation.InclusionType.CONDITIONAL, type = ResponseFieldType.COMPLEX)
    String issuerImage;

    @SerializedName("psImage")
    @FormatValidation(maxLength = 2048, minLength = 1, inclusion = FormatValidation.InclusionType.CONDITIONAL, type = ResponseFieldType.COMPLEX)
    String psImage;

    @SerializedName("whyInfoLabel")
    @FormatValidation(maxLength = 45, minLength = 1)
    String whyInfoLabel;

    /**
     * Like several getters here, this returns "" instead of null so callers can use the text
     * without a null check.
     */
    String getWhyInfoText() {
        return (whyInfoText == null) ? "" :  whyInfoText;
    }

    @SerializedName("whyInfoText")
    @FormatValidation(maxLength = 256, minLength = 1)
    String whyInfoText;

    String getWhyInfoLabel() {
        return (whyInfoLabel == null) ? "" : whyInfoLabel;
    }

    String getWhitelistingInfoText() {
        return this.whitelistingInfoText;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    String getSubmitAuthenticationLabel() {
        return submitAuthenticationLabel;
    }

    public UIType getUiType() {
        return uiType;
    }

    String getResendInformationLabel() {
        return resendInformationLabel;
    }

    public ImageResource getPsImageResource() {
        return psImageResource;
    }

    /**
     * Static, so one value is shared by every instance. Each parse that carries psImage replaces
     * it.
     */
    public transient static ImageResource psImageResource;

    String getOobContinueLabel() {
        return oobContinueLabel;
    }

    String getOobAppUrl() {
        return oobAppUrl;
    }

    String getOobAppLabel() {
        return oobAppLabel == null ? "" : oobAppLabel;

    }

    String getDecodedAcsHtmlRefresh() {
        return decodedAcsHtmlRefresh;
    }

    public ImageResource getIssuerImageResource() {
        return issuerImageResource;
    }

    public transient static ImageResource issuerImageResource;

    String getExpandInfoText() {
        return (expandInfoText == null) ? "" : expandInfoText;
    }
    
    @SerializedName("expandInfoText")
    @FormatValidation(maxLength = 256, minLength = 1)
    String expandInfoText;

    String getExpandInfoLabel() {
        return (expandInfoLabel == null) ? "" : expandInfoLabel;
    }

    @SerializedName("expandInfoLabel")
    @FormatValidation(maxLength = 45, minLength = 1)
    String expandInfoLabel;

    Map<String, String> getChallengeSelectInfoMap() {
        return challengeSelectInfoMap;
    }

    String getChallengeInfoText() {
        return (challengeInfoText == null) ? "" : challengeInfoText;
    }

    String getChallengeInfoLabel() {
        return (challengeInfoLabel == null) ? "" : challengeInfoLabel;
    }

    String getChallengeInfoHeader() {
        return challengeInfoHeader;
    }

    public ChallengeCompletionIndicator getChallengeCompletionIndicator() {
        return challengeCompletionIndicator;
    }

    String getChallengeAddInfo() {
        return (challengeAddInfo == null) ? "" : challengeAddInfo;
    }

    /**
     * Returns null for any version other than 2.2.0, even when extension info was parsed.
     */
    public MessageExtensionInfo getMessageExtensionInfo() {
        if(messageVersion == MessageVersion.V2_2_0)
            return messageExtensionInfo;
        return null;
    }

    String getDecodedAcsHtml() {
        return decodedAcsHtml;
    }

    public Integer getAcsCounterValue() {
        return acsCounterValue;
    }

    /**
     * Runs the parent checks first, and the content checks only if those pass.
     */
    @Override
    public ValidationResult validate(Context appContext, TransactionContext response) {
        ValidationResult validationResult = super.validate(appContext, response);
        if (!validationResult.isValid()) {
            return validationResult;
        }

        return validateContent(appContext, response);
    }

    /**
     * The order of the steps sets which error wins: empty counter, then missing elements, then
     * format, then transaction IDs, then critical extensions.
     */
    private ValidationResult validateContent(Context appContext, TransactionContext params) {

        if (TextUtils.isEmpty(acsCounterAtoS)) {
            return createError(Error.DATA_DECRYPTION_FAILURE, "acsCounterAtoS");
        }

        /*REQUIRED in all messages of this type*/
        validator.checkRequired("sdkTransID", sdkTransId);
        validator.checkRequired("threeDSServerTransID", threeDsServerTransId);
        validator.checkRequired("acsTransID", acsTransId);
        validator.checkRequired("challengeCompletionInd", challengeCompletionIndicatorCode);

        // A null indicator (unknown code) matches neither branch, so only the four elements above
        // are required; the bad code itself is caught in validateFormat.
        if (challengeCompletionIndicator == ChallengeCompletionIndicator.COMPLETED) {
            /*REQUIRED once the challenge is completed*/
            validator.checkRequired("transStatus", transStatus);
        }

        if (challengeCompletionIndicator == ChallengeCompletionIndicator.NOT_COMPLETED) {
            /*REQUIRED while the challenge is not completed*/
            validator.checkRequired("acsUiType", acsUiType);

            // Header and text are required for every native UI type except HTML.
            if (getUiType() == UIType.TEXT || getUiType() == UIType.SINGLE_SELECT || getUiType() == UIType.MULTI_SELECT || getUiType() == UIType.OOB) {
                validator.checkRequired("challengeInfoHeader", challengeInfoHeader);
                validator.checkRequired("challengeInfoText", challengeInfoText);
            }

            if (getUiType() == UIType.TEXT || getUiType() == UIType.SINGLE_SELECT || getUiType() == UIType.MULTI_SELECT) {
                validator.checkRequired("submitAuthenticationLabel", submitAuthenticationLabel);
                validator.checkRequired("challengeInfoLabel", challengeInfoLabel);
            }

            // An empty array "[]" is a non-empty string and passes checkRequired, so it is added
            // to the missing set by hand. A parse failure is ignored here because validateFormat
            // then finds the map null and flags the element.
            if (getUiType() == UIType.SINGLE_SELECT || getUiType() == UIType.MULTI_SELECT) {
                validator.checkRequired("challengeSelectInfo", challengeSelectInfo);
                try {
                    JSONArray roundOfSelectInfo = new JSONArray(challengeSelectInfo);
                    if( roundOfSelectInfo.length() == 0 ) {
                        validator.getMissingElements().add("challengeSelectInfo");
                    }
                } catch (Exception e) {
                }
            }

            if (getUiType() == UIType.OOB) {
                // Uses the transaction's message version, not this message's. From 2.3.0 on, an
                // empty continue label requires both the app label and the URL, and an empty URL
                // requires the continue label. So a response with only a URL and a label passes,
                // and one with only a continue label passes too.
                if (MessageVersion.V2_3_0.compareTo(params.getMessageVersion()) <= 0) {
                    if (TextUtils.isEmpty(oobContinueLabel)) {
                        validator.checkRequired("oobContinueLabel", oobAppLabel);
                        validator.checkRequired("oobContinueLabel", oobAppUrl);
                    }
                    if( TextUtils.isEmpty(oobAppUrl)){
                        validator.checkRequired("oobContinueLabel", oobContinueLabel);
                    }
                } else {
                    // Versions before 2.3.0 always require the continue label.
                    validator.checkRequired("oobContinueLabel", oobContinueLabel);
                }
            }

            if (getUiType() == UIType.HTML) {
                validator.checkRequired("acsHTML", acsHtml);
            }

            // A TEXT challenge needs extension text, and an OOB challenge whose extension gives a
            // URL also needs its data.
            if (messageExtensionInfo != null) {
                if (getUiType() == UIType.TEXT) {
                    validator.checkRequired("messageExtension", messageExtensionInfo.getText());
                }

                if (getUiType() == UIType.OOB && !TextUtils.isEmpty(messageExtensionInfo.getUrl())) {
                    validator.checkRequired("messageExtension", messageExtensionInfo.getData());
                }
            }

        }

        // The validator collects every missing name from the checks above, so all of them are
        // reported together in one result.
        Set<String> missingKeys = validator.getMissingElements();
        if (!missingKeys.isEmpty()) {
            return new ValidationResult(Error.REQUIRED_ELEMENT_MISSING, missingKeys);
        }

        // Format runs only after every required element is present.
        ValidationResult formatValidation = validateFormat(params);
        if (!formatValidation.isValid()) {
            return formatValidation;
        }

        /*the sdkTransID, acsTransID and threeDSServerTransID values must match those of the current transaction*/
        if ((!TextUtils.isEmpty(sdkTransId) && !params.getSdkTransId().equals(sdkTransId))
                || (!TextUtils.isEmpty(threeDsServerTransId) && !params.getTransactionIds().getThreeDsServerTransId().equals(threeDsServerTransId))
                || (!TextUtils.isEmpty(acsTransId) && !params.getTransactionIds().getAcsTransId().equals(acsTransId))) {
            // Each ID is compared only when non-empty. Emptiness of the IDs was already handled by
            // the required checks.
            return createError(Error.TRANSACTION_ID_NOT_RECOGNIZED, appContext.getString(R.string.msg_invalid_transaction_id));
        }

        // Any extension flagged critical is reported, since findUnrecognizedExtensions treats
        // every critical extension as unrecognised.
        if(messageExtensions != null) {
            Set<String> criticalExtensionIds = findUnrecognizedExtensions(messageExtensions);
            if (!criticalExtensionIds.isEmpty()) {
                return new ValidationResult(Error.CRITICAL_MESSAGE_EXTENSION_NOT_RECOGNISED, criticalExtensionIds);
            }
        }
        return new ValidationResult();
    }

    private Set<String> findUnrecognizedExtensions(List<MessageExtension2> messageExtensions) {
        Set<String> criticalExtensionIds = new HashSet<>();
        for (MessageExtension2 messageExtension : messageExtensions) {
            // Using Boolean.TRUE.equals makes a null indicator count as not critical.
            if (Boolean.TRUE.equals(messageExtension.getCriticalityIndicator())) {
                criticalExtensionIds.add(messageExtension.getId());
            }
        }
        return criticalExtensionIds;
    }

    /**
     * Starts from the annotation-driven checks on the raw jsonObject, then adds one name for each
     * derived value that failed to parse. The set merges repeats, so an element appears once
     * however many checks fail.
     */
    private ValidationResult validateFormat(TransactionContext params) {
        Set<String> errorElements = new HashSet<>(validator.getInvalidFormatElements(ChallengeResponse.class, jsonObject));
        // For example, acsCounterAtoS "12x" gives a null acsCounterValue, so the counter is
        // flagged.
        if (acsCounterAtoS != null && acsCounterValue == null) {
            errorElements.add("acsCounterAtoS");
        }

        if (this.transStatus != null && (transactionStatus == null || !EnumUtils.isRecognized(transactionStatus))) {
            errorElements.add("transStatus");
        }

        if (acsUiType != null && getUiType() == null) {
            errorElements.add("acsUiType");
        }

        if (challengeSelectInfo != null && (challengeSelectInfoMap == null || challengeSelectInfoMap.isEmpty())) {
            errorElements.add("challengeSelectInfo");
        }

        if (challengeCompletionIndicatorCode != null && challengeCompletionIndicator == null) {
            errorElements.add("challengeCompletionInd");
        }

        // Flagged when the element was present but no resource was set from it.
        if (issuerImage != null && issuerImageResource == null) {
            errorElements.add("issuerImage");
        }

        if (psImage != null && psImageResource == null) {
            errorElements.add("psImage");
        }

        if (challengeInfoTextIndicatorCode != null && challengeInfoTextIndicator == null) {
            errorElements.add("challengeInfoTextIndicator");
        }

        // Both a successful decode and a passing Base64Utils.isBase64 check are needed.
        if (acsHtml != null && (decodedAcsHtml == null || !Base64Utils.isBase64(acsHtml))) {
            errorElements.add("acsHTML");
        }

        if (acsHtmlRefresh != null && (decodedAcsHtmlRefresh == null || !Base64Utils.isBase64(acsHtmlRefresh))) {
            errorElements.add("acsHTMLRefresh");
        }

        // Each option's key and value must be 1 to 45 characters, so {"1":""} makes the whole
        // element invalid.
        if (challengeSelectInfoMap != null) {
            for (Map.Entry<String, String> challengeSelectInfo : challengeSelectInfoMap.entrySet()) {
                String key = challengeSelectInfo.getKey();
                String value = challengeSelectInfo.getValue();

                if (TextUtils.isEmpty(key)
                        || TextUtils.isEmpty(value)
                        || !validator.isInRange(key.length(), 1, 45)
                        || !validator.isInRange(value.length(), 1, 45)) {

                    errorElements.add("challengeSelectInfo");
                }
            }
        }

        // Each raw entry is checked against MessageExtension2's annotations, then each parsed
        // entry for missing required fields. Any failure flags messageExtension.
        if (messageExtensions != null){
            JsonArray messageExtensionsNew = jsonObject.get("messageExtension").getAsJsonArray();
            for(JsonElement rawMessageExtension : messageExtensionsNew) {
                Set<String> errorFields = validator.getInvalidFormatElements(MessageExtension2.class, rawMessageExtension.getAsJsonObject());
                if( !errorFields.isEmpty() ) {
                    errorElements.add("messageExtension");
                }
            }
            for(MessageExtension2 messageExtension : messageExtensions) {
                if (messageExtension.isMissingRequiredField()) {
                    errorElements.add("messageExtension");
                }
            }
        }

        // An 11th extension makes the element invalid even when every entry is well formed.
        if( messageExtensions != null && messageExtensions.size() > 10) {
            errorElements.add("messageExtension");
        }

        if(messageExtensionInfo != null && !messageExtensionInfo.isValid()) {
            errorElements.add("messageExtension");
        }

        return (errorElements.isEmpty())
                ? new ValidationResult()
                : new ValidationResult(Error.INVALID_FORMAT_OF_ELEMENTS, errorElements);
    }

    /**
     * Package-private; instances are made by Deserializer.parse.
     */
    ChallengeResponse() {
    }
    
    /**
     * A raw JsonDeserializer whose deserialize only delegates to parse, so callers can also get a
     * typed ChallengeResponse straight from parse.
     */
    static class Deserializer implements JsonDeserializer {
        
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return parse(json, typeOfT, context);
        }
        
        public ChallengeResponse parse(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            final ChallengeResponse response = new ChallengeResponse();
            final JsonObject rawChallengeResponse = json.getAsJsonObject();

            // Fields come from the validator's list of serialized fields. Keys absent from the
            // JSON leave their field null.
            for (Field field : response.validator.getSerializedFields(ChallengeResponse.class)) {
                field.setAccessible(true);
                SerializedName serializedNameAnnotation = field.getAnnotation(SerializedName.class);
                if (serializedNameAnnotation != null) {
                    try {
                        JsonElement value = rawChallengeResponse.get(serializedNameAnnotation.value());
                        if(value != null) {
                            // A String-typed field gets a primitive's text, so the number 5
                            // becomes "5", or the JSON text of an array or object. Any other field
                            // type is read with getAsInt.
                            Object fieldValue = field.getType().isAssignableFrom(String.class) ? value.isJsonPrimitive() ? value.getAsString() : value.toString() : value.getAsInt();
                            field.set(response, fieldValue);
                        }
                    } catch (IllegalAccessException e) {
                        // Not expected once setAccessible(true) has succeeded, so the exception is
                        // rethrown unchecked.
                        throw new RuntimeException("That is impossible situation", e);
                    }
                }
            }

            // A null or non-numeric counter throws NumberFormatException, which leaves
            // acsCounterValue null for validateFormat to report.
            try {
                response.acsCounterValue = Integer.valueOf(response.acsCounterAtoS);
            } catch (NumberFormatException ignored) {}

            // These conversions must follow the field copy above, because they read the strings it
            // set.
            response.transactionStatus = EnumUtils.fromCode(TransactionStatus.class, response.transStatus);
            response.challengeCompletionIndicator = EnumUtils.fromCode(ChallengeCompletionIndicator.class, response.challengeCompletionIndicatorCode);
            response.uiType = EnumUtils.fromCode(UIType.class, response.acsUiType);
            response.messageVersion = EnumUtils.fromCode(MessageVersion.class, response.messageVersionValue);

            // For example, [{"1":"Yes"},{"2":"No"}] gives {1=Yes, 2=No}. Non-object items and
            // non-primitive values are skipped, and a repeated key keeps its first position but
            // takes the later value.
            JsonElement challengeSelectInfo = rawChallengeResponse.get("challengeSelectInfo");
            if (challengeSelectInfo != null && challengeSelectInfo.isJsonArray()) {

                response.challengeSelectInfoMap = new LinkedHashMap<>();
                for (JsonElement challengeOption : challengeSelectInfo.getAsJsonArray()) {
                    if (challengeOption != null && challengeOption.isJsonObject()) {
                        // One empty object discards the whole map, so validateFormat reports
                        // challengeSelectInfo.
                        if (challengeOption.getAsJsonObject().entrySet().isEmpty()) {
                            response.challengeSelectInfoMap = null;
                            break;
                        }
                        Map.Entry<String, JsonElement> iterator = challengeOption.getAsJsonObject().entrySet().iterator().next();
                        if (iterator.getValue().isJsonPrimitive()) {
                            response.challengeSelectInfoMap.put(iterator.getKey(), iterator.getValue().getAsString());
                        }
                    }
                }
            }

            JsonElement element;
            if (rawChallengeResponse.get("challengeInfoTextIndicator") != null) {
                response.challengeInfoTextIndicator = EnumUtils.fromCode(ChallengeInfoTextIndicator.class, response.challengeInfoTextIndicatorCode);
            }

            element = rawChallengeResponse.get("issuerImage");
            // The image resources are static, so the first response in the process that carries an
            // image sets it. A later response that carries an image replaces it.
            if (element != null) {
                issuerImageResource = ImageResource.fromJson(element);
            }

            element = rawChallengeResponse.get("psImage");
            if (element != null) {
                psImageResource = ImageResource.fromJson(element);
            }

            // Anything other than a JSON object leaves oobApp null.
            element = rawChallengeResponse.get("oobApp");
            if (element != null && element.isJsonObject()) {
                response.oobApp = context.deserialize(element, OobApp.class);
            }

            // Anything other than a JSON object leaves entryFormat null, so getEntryFormat returns
            // null.
            element = rawChallengeResponse.get("challengeEntryFormat");
            if (element != null && element.isJsonObject()) {
                response.entryFormat = context.deserialize(element, EntryFormat.class);
            }

            element = rawChallengeResponse.get("messageExtension");
            if (element != null && element.isJsonArray()) {
                response.messageExtensions = context.deserialize(element, new TypeToken<List<MessageExtension2>>(){}.getType());
                // Only the first extension feeds messageExtensionInfo; the rest are used only for
                // format and criticality checks.
                MessageExtension2 messageExtension = ListUtils.firstOrNull(response.messageExtensions);
                if( messageExtension != null ) {
                    response.messageExtensionInfo = MessageExtensionInfo.of(messageExtension);
                }
            }

            if (response.acsHtml != null) {
                try {
                    // A failure is logged at debug level and leaves the decoded field null, which
                    // validateFormat turns into an acsHTML format error.
                    response.decodedAcsHtml = Base64Utils.decode(response.acsHtml);

                } catch (Exception e) {
                    Log.d(TAG, "Can't make de-base64 for acsHtml", e);
                }
            }

            if (response.acsHtmlRefresh != null) {
                try {
                    response.decodedAcsHtmlRefresh = Base64Utils.decode(response.acsHtmlRefresh);
                } catch (Exception e) {
                    Log.d(TAG, "Can't make de-base64 for acsHtmlRefresh", e);
                }
            }

            return response;
        }
    }

    /**
     * Called once both image loads have reported back.
     */
    public interface CompletionListener {
        void onComplete();
    }

    // The listener is notified once both the PS and issuer image callbacks have arrived.
    public void loadImages(final CompletionListener listener) {
        // Works as a two-step count: the first callback sets the flag and the second calls the
        // listener.
        ImageResource.Callback callback = new ImageResource.Callback() {
            private boolean firstCallbackReceived = false;

            @Override
            public void onImageLoaded() {
                // Locking the callback object means two callbacks arriving on different threads
                // cannot both see the flag as false.
                synchronized (this) {
                    if (firstCallbackReceived) {
                        Log.d(TAG, "Second init image callback received");
                        listener.onComplete();
                    } else {
                        Log.d(TAG, "First init image callback received");
                        firstCallbackReceived = true;
                    }
                }
            }
        };

        if (psImageResource != null) {
            psImageResource.load(callback);
        } else {
            // A missing image counts as an immediate callback. With neither image set, the
            // listener runs before loadImages returns.
            callback.onImageLoaded();
        }

        if (issuerImageResource != null) {
            issuerImageResource.load(callback);
        } else {
            callback.onImageLoaded();
        }
    }
}
