/*
 * Builders collect a vid and URL items, each a URL with its cache key; build() copies the item
 * list into an unmodifiable list, so later addItem calls leave built sources unchanged.
 */
package com.ss.ttvideoengine.source;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for TTVideoEngine's DirectUrlSource (not served by any registry): a playable source made
 * of URL items, each with its cache key.
 */
public class DirectUrlSource {
    private final List<UrlItem> items;
    private final String vid;

    DirectUrlSource(Builder b) {
        this.items = Collections.unmodifiableList(new ArrayList<>(b.items));
        this.vid = b.vid;
    }

    public List<UrlItem> getItems() {
        return items;
    }

    public String getVid() {
        return vid;
    }

    public static class Builder {
        private final List<UrlItem> items = new ArrayList<>();
        private String vid;

        public Builder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder addItem(UrlItem item) {
            items.add(item);
            return this;
        }

        public DirectUrlSource build() {
            return new DirectUrlSource(this);
        }
    }

    public static class UrlItem {
        private final String url;
        private final String cacheKey;

        UrlItem(String url, String cacheKey) {
            this.url = url;
            this.cacheKey = cacheKey;
        }

        public String getUrl() {
            return url;
        }

        public String getCacheKey() {
            return cacheKey;
        }

        public static class Builder {
            private String url;
            private String cacheKey;

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            public Builder setCacheKey(String cacheKey) {
                this.cacheKey = cacheKey;
                return this;
            }

            public UrlItem build() {
                return new UrlItem(url, cacheKey);
            }
        }
    }
}
