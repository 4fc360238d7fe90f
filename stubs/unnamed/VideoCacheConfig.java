/*
 * Builder starts at the app's cache folder; the maximum cache size stays 0 unless set.
 */
package unnamed;

import android.content.Context;

/**
 * Stand-in for the VOD player SDK's cache configuration (not served by any registry).
 */
public class VideoCacheConfig {
    private final String cacheDir;
    private final long maxCacheSize;

    VideoCacheConfig(Builder b) {
        this.cacheDir = b.cacheDir;
        this.maxCacheSize = b.maxCacheSize;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    public static class Builder {
        private String cacheDir;
        private long maxCacheSize;

        public Builder(Context context) {
            this.cacheDir = context.getCacheDir().getAbsolutePath();
        }

        public Builder setCacheDir(String dir) {
            this.cacheDir = dir;
            return this;
        }

        public Builder setMaxCacheSize(long size) {
            this.maxCacheSize = size;
            return this;
        }

        public VideoCacheConfig build() {
            return new VideoCacheConfig(this);
        }
    }
}
