/*
 * Holds device, operating system, SDK and app values as nullable fields, each paired with the JSON
 * key it is stored under. fromJson and toJson first hand off to the superclass for its own keys,
 * then handle these fields in one fixed order. Required keys are read with getString or getInt and
 * written directly. Optional keys are read with optString or JsonUtils.optionalInt and written
 * through JsonUtils.putOptional. equals and hashCode cover all sixteen fields, plus whatever the
 * superclass versions compare.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Information about the device and the SDK and app versions, read from and written to JSON.
 **/
public class DeviceInfo extends BaseInfo {
    /**
     * Each key constant sits next to the field it names and is used only by fromJson and toJson,
     * so renaming one changes the JSON format in both directions.
     */
    private static final String SDK_NAME = "sdkName";
    private String sdkName;
    private static final String SDK_VERSION = "sdkVersion";
    private String sdkVersion;
    private static final String MODEL = "model";
    private String model;
    private static final String OEM_NAME = "oemName";
    private String oemName;
    private static final String OS_NAME = "osName";
    private String osName;
    private static final String OS_VERSION = "osVersion";
    private String osVersion;
    /**
     * osBuild is optional in JSON: a missing key leaves it null on read, and on write it goes
     * through putOptional instead of being written directly.
     */
    private static final String OS_BUILD = "osBuild";
    private String osBuild;
    private static final String OS_API_LEVEL = "osApiLevel";
    /**
     * Boxed Integer so the field can hold null when no API level is known; it is read and written
     * through JsonUtils helpers rather than getInt.
     */
    private Integer osApiLevel;
    private static final String LOCALE = "locale";
    private String locale;
    private static final String TIME_ZONE_OFFSET = "timeZoneOffset";
    /**
     * Also boxed, but fromJson reads it with getInt, so a parsed object always has a value here;
     * only the setter can put null in it.
     */
    private Integer timeZoneOffset;
    private static final String SCREEN_SIZE = "screenSize";
    private String screenSize;
    /**
     * The carrier name and country, like appNamespace below, are optional and fall back to null
     * when their keys are absent.
     */
    private static final String CARRIER_NAME = "carrierName";
    private String carrierName;
    private static final String CARRIER_COUNTRY = "carrierCountry";
    private String carrierCountry;
    private static final String APP_VERSION = "appVersion";
    private String appVersion;
    private static final String APP_BUILD = "appBuild";
    private String appBuild;
    private static final String APP_NAMESPACE = "appNamespace";
    private String appNamespace;

    /**
     * The getters and setters below store and return values as given, with no validation; fromJson
     * and toJson go through them rather than touching the fields.
     */
    public String getSdkName() {
        return sdkName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOemName() {
        return oemName;
    }

    public void setOemName(String oemName) {
        this.oemName = oemName;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getOsBuild() {
        return osBuild;
    }

    public void setOsBuild(String osBuild) {
        this.osBuild = osBuild;
    }

    public Integer getOsApiLevel() {
        return osApiLevel;
    }

    public void setOsApiLevel(Integer osApiLevel) {
        this.osApiLevel = osApiLevel;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Integer getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setTimeZoneOffset(Integer timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getCarrierCountry() {
        return carrierCountry;
    }

    public void setCarrierCountry(String carrierCountry) {
        this.carrierCountry = carrierCountry;
    }

    public String getAppBuild() {
        return appBuild;
    }

    public void setAppBuild(String appBuild) {
        this.appBuild = appBuild;
    }

    public String getAppNamespace() {
        return appNamespace;
    }

    public void setAppNamespace(String appNamespace) {
        this.appNamespace = appNamespace;
    }

    /**
     * Reads the superclass keys first. A required key that is missing or of the wrong type makes
     * json throw JSONException partway through, which leaves the fields assigned by earlier lines
     * in place.
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {
        super.fromJson(json);
        setSdkName(json.getString(SDK_NAME));
        setSdkVersion(json.getString(SDK_VERSION));
        setModel(json.getString(MODEL));
        setOemName(json.getString(OEM_NAME));
        setOsName(json.getString(OS_NAME));
        setOsVersion(json.getString(OS_VERSION));
        // optString with a null fallback yields null rather than an empty string when the key is
        // missing.
        setOsBuild(json.optString(OS_BUILD, null));
        // The optional integer goes through JsonUtils.optionalInt, because getInt would throw on a
        // missing key.
        setOsApiLevel(JsonUtils.optionalInt(json, OS_API_LEVEL));
        setLocale(json.getString(LOCALE));
        // getInt requires the key and returns a primitive, which is autoboxed into the Integer
        // field.
        setTimeZoneOffset(json.getInt(TIME_ZONE_OFFSET));
        setScreenSize(json.getString(SCREEN_SIZE));
        setAppVersion(json.getString(APP_VERSION));
        setCarrierName(json.optString(CARRIER_NAME, null));
        setCarrierCountry(json.optString(CARRIER_COUNTRY, null));
        setAppBuild(json.getString(APP_BUILD));
        setAppNamespace(json.optString(APP_NAMESPACE, null));
    }

    /**
     * Writes the superclass keys first, then these fields in the same order fromJson reads them.
     * Only key/value pairs are emitted, so the stringer must already be inside an open object.
     */
    @Override
    public void toJson(JSONStringer stringer) throws JSONException {
        super.toJson(stringer);
        stringer.key(SDK_NAME).value(getSdkName());
        stringer.key(SDK_VERSION).value(getSdkVersion());
        stringer.key(MODEL).value(getModel());
        stringer.key(OEM_NAME).value(getOemName());
        stringer.key(OS_NAME).value(getOsName());
        stringer.key(OS_VERSION).value(getOsVersion());
        // Optional fields are handed to JsonUtils.putOptional with their key, while required
        // fields are written unconditionally with key().value().
        JsonUtils.putOptional(stringer, OS_BUILD, getOsBuild());
        JsonUtils.putOptional(stringer, OS_API_LEVEL, getOsApiLevel());
        stringer.key(LOCALE).value(getLocale());
        stringer.key(TIME_ZONE_OFFSET).value(getTimeZoneOffset());
        stringer.key(SCREEN_SIZE).value(getScreenSize());
        stringer.key(APP_VERSION).value(getAppVersion());
        JsonUtils.putOptional(stringer, CARRIER_NAME, getCarrierName());
        JsonUtils.putOptional(stringer, CARRIER_COUNTRY, getCarrierCountry());
        stringer.key(APP_BUILD).value(getAppBuild());
        JsonUtils.putOptional(stringer, APP_NAMESPACE, getAppNamespace());
    }

    /**
     * Uses getClass rather than instanceof, so a DeviceInfo never equals an instance of a
     * subclass. super.equals must also hold before any field is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        DeviceInfo deviceInfo = (DeviceInfo) o;

        // Each check treats two nulls as equal and null against non-null as different; for
        // example, sdkName null on both sides passes, but null against "x" fails.
        if (sdkName != null ? !sdkName.equals(deviceInfo.sdkName) : deviceInfo.sdkName != null) return false;
        if (sdkVersion != null ? !sdkVersion.equals(deviceInfo.sdkVersion) : deviceInfo.sdkVersion != null)
            return false;
        if (model != null ? !model.equals(deviceInfo.model) : deviceInfo.model != null) return false;
        if (oemName != null ? !oemName.equals(deviceInfo.oemName) : deviceInfo.oemName != null) return false;
        if (osName != null ? !osName.equals(deviceInfo.osName) : deviceInfo.osName != null) return false;
        if (osVersion != null ? !osVersion.equals(deviceInfo.osVersion) : deviceInfo.osVersion != null)
            return false;
        if (osBuild != null ? !osBuild.equals(deviceInfo.osBuild) : deviceInfo.osBuild != null) return false;
        if (osApiLevel != null ? !osApiLevel.equals(deviceInfo.osApiLevel) : deviceInfo.osApiLevel != null)
            return false;
        if (locale != null ? !locale.equals(deviceInfo.locale) : deviceInfo.locale != null) return false;
        if (timeZoneOffset != null ? !timeZoneOffset.equals(deviceInfo.timeZoneOffset) : deviceInfo.timeZoneOffset != null)
            return false;
        if (screenSize != null ? !screenSize.equals(deviceInfo.screenSize) : deviceInfo.screenSize != null)
            return false;
        if (appVersion != null ? !appVersion.equals(deviceInfo.appVersion) : deviceInfo.appVersion != null)
            return false;
        if (carrierName != null ? !carrierName.equals(deviceInfo.carrierName) : deviceInfo.carrierName != null)
            return false;
        if (carrierCountry != null ? !carrierCountry.equals(deviceInfo.carrierCountry) : deviceInfo.carrierCountry != null)
            return false;
        if (appBuild != null ? !appBuild.equals(deviceInfo.appBuild) : deviceInfo.appBuild != null)
            return false;
        // The last field's comparison is returned directly, instead of being tested and followed
        // by return true.
        return appNamespace != null ? appNamespace.equals(deviceInfo.appNamespace) : deviceInfo.appNamespace == null;
    }

    /**
     * Folds the superclass hash with each field in equals order using multiplier 31, with null
     * fields adding 0. For example, if every field is null, the result is super.hashCode() times
     * 31 to the sixteenth power, wrapped by int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (sdkName != null ? sdkName.hashCode() : 0);
        result = 31 * result + (sdkVersion != null ? sdkVersion.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (oemName != null ? oemName.hashCode() : 0);
        result = 31 * result + (osName != null ? osName.hashCode() : 0);
        result = 31 * result + (osVersion != null ? osVersion.hashCode() : 0);
        result = 31 * result + (osBuild != null ? osBuild.hashCode() : 0);
        result = 31 * result + (osApiLevel != null ? osApiLevel.hashCode() : 0);
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + (timeZoneOffset != null ? timeZoneOffset.hashCode() : 0);
        result = 31 * result + (screenSize != null ? screenSize.hashCode() : 0);
        result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
        result = 31 * result + (carrierName != null ? carrierName.hashCode() : 0);
        result = 31 * result + (carrierCountry != null ? carrierCountry.hashCode() : 0);
        result = 31 * result + (appBuild != null ? appBuild.hashCode() : 0);
        result = 31 * result + (appNamespace != null ? appNamespace.hashCode() : 0);
        return result;
    }
}
