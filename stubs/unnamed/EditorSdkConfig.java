// Stand-in for the video editor SDK's host configuration (not served by any registry).
package unnamed;

/**
 * Plain stand-in: holds what the host sets at start (app name and version, access key and secret,
 * channel, user, language, region). Nothing here contacts the vendor or checks the key.
 */
public final class EditorSdkConfig {
    public static final EditorSdkConfig INSTANCE = new EditorSdkConfig();

    private String appName;
    private String appVersion;
    private String accessKey;
    private String accessSecret;
    private String channel;
    private String userId;
    private String language;
    private String region;

    private EditorSdkConfig() {}

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getAccessKey() { return accessKey; }
    public void setAccessKey(String accessKey) { this.accessKey = accessKey; }
    public String getAccessSecret() { return accessSecret; }
    public void setAccessSecret(String accessSecret) { this.accessSecret = accessSecret; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }
}
