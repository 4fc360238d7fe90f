/*
 * Holds the player SDK's start-up settings, set through a chained Builder and copied into final
 * fields; VideoSdk.init reads the context and licence path from them.
 */
package unnamed;

import android.content.Context;

/**
 * Stand-in for the VOD player SDK's start-up configuration (not served by any registry).
 */
public class VideoSdkConfig {
    final Context context;
    final String appKey;
    final String appName;
    final String appVersion;
    final String channel;
    final String licensePath;
    final VideoCacheConfig cacheConfig;

    VideoSdkConfig(Builder b) {
        this.context = b.context;
        this.appKey = b.appKey;
        this.appName = b.appName;
        this.appVersion = b.appVersion;
        this.channel = b.channel;
        this.licensePath = b.licensePath;
        this.cacheConfig = b.cacheConfig;
    }

    public static class Builder {
        private Context context;
        private String appKey;
        private String appName;
        private String appVersion;
        private String channel;
        private String licensePath;
        private VideoCacheConfig cacheConfig;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setLicensePath(String licensePath) {
            this.licensePath = licensePath;
            return this;
        }

        public Builder setCacheConfig(VideoCacheConfig cacheConfig) {
            this.cacheConfig = cacheConfig;
            return this;
        }

        public VideoSdkConfig build() {
            return new VideoSdkConfig(this);
        }
    }
}
