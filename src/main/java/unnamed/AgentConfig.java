/*
 * Holds the settings of an agent as mutable public fields: the constructor fills in starting
 * values, chained or void setters overwrite them, and getters read them back. Nearly all accessors
 * only store or return a field. The few with logic ignore empty version and database names, derive
 * a database name from the app name when none is stored, record that a channel was set, notify
 * ConfigObserver before changing the Wi-Fi flag, and wrap a target area together with a tag.
 * Reference values such as lists, maps and sets are kept as given, not copied.
 */
package unnamed;

import android.accounts.Account;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every field is public, so code can write it directly. Such writes skip the setters' rules, for
 * example the empty-name checks and the observer call made by setWifiOnly.
 */
public class AgentConfig {
    public String channel;
    public String deviceId;
    public String userId;
    public boolean logEnabled;
    public String tagLabel;
    public boolean ready;
    public DispatchMode dispatchMode;
    public String sessionId;
    public LicenseFile licenseFile;
    public int appId;
    public String versionName;
    public String region;
    public String host;
    public String databaseName;
    public boolean foreground;
    public int appVersion;
    public int sdkVersion;
    public String osVersion;
    public String userAgent;
    /**
     * Becomes true on the first setChannel call and is never reset by any method here. It
     * therefore tells an explicitly set channel, even a null one, from a channel that was never
     * set.
     */
    public boolean channelSet;
    /**
     * Stored as the tagged wrapper but handed out by getTargetArea typed as TargetArea, which
     * hides the tag from that getter's callers.
     */
    public TaggedTargetArea targetArea;
    public boolean secureMode;
    public Account account;
    public Map<String, Object> extraParams;
    public boolean autoStart;
    public String token;
    public ConfigListener listener;
    public SchedulerSettings schedulerConfig;
    public String ipAddress;
    public String referrer;
    public Environment environment;
    public List<String> tags;
    public String scheme;
    public boolean encryptPayload;
    public boolean debugFlag;
    /**
     * Set by setRetryCount or forced to 1 by setSingleRetry. It is separate from maxRetry, which
     * starts at 6.
     */
    public int retryCount;
    public boolean cacheEnabled;
    public boolean gzipEnabled;
    public boolean debugOutput;
    public boolean syncEnabled;
    public boolean trackEnabled;
    public boolean batchUpload;
    public boolean locationEnabled;
    public boolean dryRun;
    public boolean verboseFlag;
    public boolean secure;
    public boolean httpsOnly;
    public boolean switchedOn;
    public boolean strictCheck;
    public Validator validator;
    /**
     * The deprecated fields are only stored and returned; no method here reads them for anything
     * else.
     */
    @Deprecated
    public String legacyOption;
    @Deprecated
    public String legacyValue;
    public boolean consentGiven;
    public boolean verbose;
    public boolean strictMode;
    public boolean reportOnLaunch;
    public boolean reportOnCrash;
    public boolean offlineEnabled;
    public boolean anonymous;
    public boolean wifiOnly;
    public boolean lazyInit;
    public boolean asyncUpload;
    public boolean dataCollection;
    public int maxRetry;
    public boolean autoRefresh;
    public boolean sessionTracking;
    public int timeout;
    public int priority;
    public Map<String, String> headers;
    public boolean debugMode;
    public boolean bigData;
    public boolean fullTrace;
    /**
     * Created in the constructor and never replaced, so addLabel can add without a null check.
     */
    public Set<String> labelSet;
    /**
     * Fixed at construction; getDatabaseName builds its fallback from it.
     */
    public final String appName;
    public String fallbackName;

    /**
     * Fields not assigned here start at Java defaults: null for references, false for flags and 0
     * for numbers. For example, autoStart, foreground and channelSet begin false, and appId begins
     * 0.
     */
    public AgentConfig(String appName, String fallbackName) {
        encryptPayload = true;
        debugFlag = false;
        retryCount = 0;
        cacheEnabled = true;
        gzipEnabled = false;
        debugOutput = true;
        syncEnabled = true;
        trackEnabled = true;
        batchUpload = true;
        locationEnabled = true;
        dryRun = false;
        verboseFlag = false;
        secure = false;
        httpsOnly = false;
        switchedOn = false;
        strictCheck = true;
        validator = null;
        legacyOption = null;
        legacyValue = null;
        consentGiven = true;
        verbose = false;
        strictMode = false;
        reportOnLaunch = true;
        reportOnCrash = true;
        offlineEnabled = true;
        anonymous = false;
        wifiOnly = false;
        lazyInit = false;
        asyncUpload = false;
        dataCollection = true;
        // maxRetry and timeout get starting values of 6 and 2000. Their setters later accept any
        // int, including 0 or negatives, with no range check.
        maxRetry = 6;
        autoRefresh = true;
        sessionTracking = true;
        timeout = 2000;
        priority = 0;
        headers = null;
        debugMode = true;
        bigData = true;
        fullTrace = true;
        // The initial capacity of 4 only sizes the table; the set still grows past four labels.
        labelSet = new HashSet<>(4);
        this.appName = appName;
        this.fallbackName = fallbackName;
    }

    public AgentConfig setReferrer(String str) {
        this.referrer = str;
        return this;
    }

    public AgentConfig setUserAgent(String str) {
        this.userAgent = str;
        return this;
    }

    public AgentConfig setAppId(int i) {
        this.appId = i;
        return this;
    }

    public AgentConfig setOsVersion(String str) {
        this.osVersion = str;
        return this;
    }

    @Deprecated
    public AgentConfig setLegacyValue(String str) {
        this.legacyValue = str;
        return this;
    }

    @Deprecated
    public AgentConfig setLegacyOption(String str) {
        this.legacyOption = str;
        return this;
    }

    public AgentConfig setEnvironment(Environment environment) {
        this.environment = environment;
        return this;
    }

    /**
     * The conversion from int to Environment is left wholly to Environment.fromCode, and its
     * result is stored as is.
     */
    public AgentConfig setEnvironment(int i) {
        this.environment = Environment.fromCode(i);
        return this;
    }

    public AgentConfig setAppVersion(int i) {
        this.appVersion = i;
        return this;
    }

    public AgentConfig setHost(String str) {
        this.host = str;
        return this;
    }

    /**
     * Unlike the setters that return this, void setters such as this one end a call chain.
     */
    public void setConsentGiven(boolean z) {
        this.consentGiven = z;
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    /**
     * A null or empty string is ignored and the previous name stays. After setVersionName("x")
     * then setVersionName(""), getVersionName still returns "x".
     */
    public AgentConfig setVersionName(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.versionName = str;
        }
        return this;
    }

    public void setForeground(boolean z) {
        this.foreground = z;
    }

    public void setBigData(boolean z) {
        this.bigData = z;
    }

    public void setListener(ConfigListener listener) {
        this.listener = listener;
    }

    public void setLazyInit(boolean z) {
        this.lazyInit = z;
    }

    public void setAsyncUpload(boolean z) {
        this.asyncUpload = z;
    }

    public AgentConfig setSessionId(String str) {
        this.sessionId = str;
        return this;
    }

    public AgentConfig setDeviceId(String str) {
        this.deviceId = str;
        return this;
    }

    public AgentConfig setRetryCount(int i) {
        this.retryCount = i;
        return this;
    }

    public AgentConfig setDispatchMode(DispatchMode dispatchMode) {
        this.dispatchMode = dispatchMode;
        return this;
    }

    public void setFullTrace(boolean z) {
        this.fullTrace = z;
    }

    public void setDataCollection(boolean z) {
        this.dataCollection = z;
    }

    public void setReportOnCrash(boolean z) {
        this.reportOnCrash = z;
    }

    public AgentConfig setReady(boolean z) {
        this.ready = z;
        return this;
    }

    public AgentConfig setSchedulerConfig(SchedulerSettings schedulerConfig) {
        this.schedulerConfig = schedulerConfig;
        return this;
    }

    public void setWifiOnly(boolean z) {
        // The observer is told before the new value is stored.
        ConfigObserver.notifyChange(this);
        this.wifiOnly = z;
    }

    public void setAutoRefresh(boolean z) {
        this.autoRefresh = z;
    }

    public void setReportOnLaunch(boolean z) {
        this.reportOnLaunch = z;
    }

    public AgentConfig setSdkVersion(int i) {
        this.sdkVersion = i;
        return this;
    }

    public AgentConfig setTagLabel(String str) {
        this.tagLabel = str;
        return this;
    }

    /**
     * Same effect as setRetryCount(1); whichever of the two runs last decides retryCount.
     */
    public AgentConfig setSingleRetry() {
        this.retryCount = 1;
        return this;
    }

    public void setBatchUpload(boolean z) {
        this.batchUpload = z;
    }

    public AgentConfig setLicenseFile(LicenseFile licenseFile) {
        this.licenseFile = licenseFile;
        return this;
    }

    public AgentConfig setSecure(boolean z) {
        this.secure = z;
        return this;
    }

    public AgentConfig setDebugFlag(boolean z) {
        this.debugFlag = z;
        return this;
    }

    public AgentConfig setToken(String str) {
        this.token = str;
        return this;
    }

    public AgentConfig setValidator(Validator validator) {
        this.validator = validator;
        return this;
    }

    public AgentConfig setLocationEnabled(boolean z) {
        this.locationEnabled = z;
        return this;
    }

    public void setDebugMode(boolean z) {
        this.debugMode = z;
    }

    /**
     * The map is stored by reference. getHeaders returns null until this is called, since headers
     * starts null.
     */
    public void setHeaders(Map<String, String> map) {
        this.headers = map;
    }

    public void setVerbose(boolean z) {
        this.verbose = z;
    }

    public void setSyncEnabled(boolean z) {
        this.syncEnabled = z;
    }

    public AgentConfig setVerboseFlag(boolean z) {
        this.verboseFlag = z;
        return this;
    }

    public AgentConfig setDryRun(boolean z) {
        this.dryRun = z;
        return this;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it are visible through
     * getTags.
     */
    public AgentConfig setTags(List<String> list) {
        this.tags = list;
        return this;
    }

    public AgentConfig setHttpsOnly(boolean z) {
        this.httpsOnly = z;
        return this;
    }

    public AgentConfig setRegion(String str) {
        this.region = str;
        return this;
    }

    public void setTimeout(int i) {
        this.timeout = i;
    }

    public void setSessionTracking(boolean z) {
        this.sessionTracking = z;
    }

    public void setAnonymous(boolean z) {
        this.anonymous = z;
    }

    public void setAutoStart(boolean z) {
        this.autoStart = z;
    }

    /**
     * Each call builds a new TaggedTargetArea pairing the area with the given tag, replacing any
     * earlier one.
     */
    public AgentConfig setTargetArea(TargetArea area, String str) {
        this.targetArea = new TaggedTargetArea(area, str);
        return this;
    }

    /**
     * Same as the two-argument form with the fixed tag "a".
     */
    public AgentConfig setTargetArea(TargetArea area) {
        this.targetArea = new TaggedTargetArea(area, "a");
        return this;
    }

    public AgentConfig setLogEnabled(boolean z) {
        this.logEnabled = z;
        return this;
    }

    /**
     * Null or empty input is ignored, which keeps getDatabaseName's app-name fallback in effect.
     * Once a non-empty name is stored, this setter cannot bring the fallback back.
     */
    public AgentConfig setDatabaseName(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.databaseName = str;
        }
        return this;
    }

    public void setTrackEnabled(boolean z) {
        this.trackEnabled = z;
    }

    /**
     * fallbackName can be replaced later even though appName is final; neither value feeds the
     * other here.
     */
    public void setFallbackName(String str) {
        this.fallbackName = str;
    }

    public void setStrictMode(boolean z) {
        this.strictMode = z;
    }

    public void setMaxRetry(int i) {
        this.maxRetry = i;
    }

    public void setDebugOutput(boolean z) {
        this.debugOutput = z;
    }

    public AgentConfig setEncryptPayload(boolean z) {
        this.encryptPayload = z;
        return this;
    }

    public void setCacheEnabled(boolean z) {
        this.cacheEnabled = z;
    }

    public AgentConfig setScheme(String str) {
        this.scheme = str;
        return this;
    }

    public void setIpAddress(String str) {
        this.ipAddress = str;
    }

    public AgentConfig setSecureMode(boolean z) {
        this.secureMode = z;
        return this;
    }

    public void setOfflineEnabled(boolean z) {
        this.offlineEnabled = z;
    }

    public AgentConfig setUserId(String str) {
        this.userId = str;
        return this;
    }

    public AgentConfig setAccount(Account account) {
        this.account = account;
        return this;
    }

    public void setGzipEnabled(boolean z) {
        this.gzipEnabled = z;
    }

    /**
     * Stored by reference with no copy; getExtraParams returns null until this is called.
     */
    public AgentConfig setExtraParams(Map<String, Object> map) {
        this.extraParams = map;
        return this;
    }

    public boolean isConsentGiven() {
        return this.consentGiven;
    }

    public boolean isForeground() {
        return this.foreground;
    }

    public boolean isBigData() {
        return this.bigData;
    }

    public boolean isLazyInit() {
        return this.lazyInit;
    }

    public boolean isAsyncUpload() {
        return this.asyncUpload;
    }

    public boolean isLogEnabled() {
        return this.logEnabled;
    }

    public boolean isFullTrace() {
        return this.fullTrace;
    }

    public boolean isDataCollection() {
        return this.dataCollection;
    }

    public boolean isReportOnCrash() {
        return this.reportOnCrash;
    }

    public boolean isWifiOnly() {
        return this.wifiOnly;
    }

    public boolean isAutoRefresh() {
        return this.autoRefresh;
    }

    public boolean isReportOnLaunch() {
        return this.reportOnLaunch;
    }

    public boolean isBatchUpload() {
        return this.batchUpload;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public boolean isLocationEnabled() {
        return this.locationEnabled;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public boolean isVerbose() {
        return this.verbose;
    }

    public boolean isSyncEnabled() {
        return this.syncEnabled;
    }

    public boolean isVerboseFlag() {
        return this.verboseFlag;
    }

    public boolean isDryRun() {
        return this.dryRun;
    }

    public boolean isHttpsOnly() {
        return this.httpsOnly;
    }

    public boolean isSessionTracking() {
        return this.sessionTracking;
    }

    public boolean isAnonymous() {
        return this.anonymous;
    }

    public boolean isAutoStart() {
        return this.autoStart;
    }

    public boolean isSwitchedOn() {
        return this.switchedOn;
    }

    public boolean isTrackEnabled() {
        return this.trackEnabled;
    }

    public boolean isChannelSet() {
        return this.channelSet;
    }

    public boolean isStrictCheck() {
        return this.strictCheck;
    }

    public boolean isStrictMode() {
        return this.strictMode;
    }

    public boolean isDebugOutput() {
        return this.debugOutput;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public boolean isOfflineEnabled() {
        return this.offlineEnabled;
    }

    public boolean isGzipEnabled() {
        return this.gzipEnabled;
    }

    public String getReferrer() {
        return this.referrer;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public int getAppId() {
        return this.appId;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    @Deprecated
    public String getLegacyValue() {
        return this.legacyValue;
    }

    @Deprecated
    public String getLegacyOption() {
        return this.legacyOption;
    }

    public Environment getEnvironment() {
        return this.environment;
    }

    public int getAppVersion() {
        return this.appVersion;
    }

    public String getHost() {
        return this.host;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public ConfigListener getListener() {
        return this.listener;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public DispatchMode getDispatchMode() {
        return this.dispatchMode;
    }

    public boolean isReady() {
        return this.ready;
    }

    public SchedulerSettings getSchedulerConfig() {
        return this.schedulerConfig;
    }

    public int getSdkVersion() {
        return this.sdkVersion;
    }

    public String getTagLabel() {
        return this.tagLabel;
    }

    public LicenseFile getLicenseFile() {
        return this.licenseFile;
    }

    public boolean isDebugFlag() {
        return this.debugFlag;
    }

    /**
     * Returns the live set, so callers that modify it change this config's labels.
     */
    public Set<String> getLabelSet() {
        return this.labelSet;
    }

    public String getToken() {
        return this.token;
    }

    public Validator getValidator() {
        return this.validator;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public String getRegion() {
        return this.region;
    }

    public int getTimeout() {
        return this.timeout;
    }

    /**
     * The stored TaggedTargetArea is returned as its TargetArea supertype, or null if
     * setTargetArea was never called.
     */
    public TargetArea getTargetArea() {
        return this.targetArea;
    }

    // Without an explicit name the database name is derived from the app name.
    public String getDatabaseName() {
        // TextUtils.isEmpty treats null and "" alike, so both reach the fallback.
        if (TextUtils.isEmpty(this.databaseName)) {
            // The fallback is the text TextHelper.INSTANCE.asText gives for appName, then '@',
            // then the fixed file name bd_tea_agent.db. It is rebuilt on each call and never
            // stored in databaseName.
            return TextHelper.INSTANCE.asText((Object) this.appName) + '@' + "bd_tea_agent.db";
        }
        return this.databaseName;
    }

    public Map<String, Object> getExtraParams() {
        return this.extraParams;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getFallbackName() {
        return this.fallbackName;
    }

    public int getMaxRetry() {
        return this.maxRetry;
    }

    public String getScheme() {
        return this.scheme;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public boolean isSecureMode() {
        return this.secureMode;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getAppName() {
        return this.appName;
    }

    public Account getAccount() {
        return this.account;
    }

    /**
     * switchedOn starts false; switchOn and switchOff only set it and return this for chaining.
     */
    public AgentConfig switchOn() {
        this.switchedOn = true;
        return this;
    }

    public AgentConfig switchOff() {
        this.switchedOn = false;
        return this;
    }

    /**
     * The flag is raised whatever str is, null included.
     */
    public void setChannel(String str) {
        this.channelSet = true;
        this.channel = str;
    }

    public AgentConfig setStrictCheck(boolean z) {
        this.strictCheck = z;
        return this;
    }

    public boolean isEncryptPayload() {
        return this.encryptPayload;
    }

    /**
     * This is a HashSet add: a label already present is not added again, and a null label is
     * accepted.
     */
    public void addLabel(String str) {
        this.labelSet.add(str);
    }

    public ConfigCompanion getCompanion() {
        return null;
    }

    public AgentConfig setCompanion(ConfigCompanion companion) {
        return this;
    }

    /**
     * Callback stored through setValidator. It takes an array of strings and returns a boolean,
     * and there is no default instance because validator starts null.
     */
    public interface Validator {
        boolean validate(String[] values);
    }
}
