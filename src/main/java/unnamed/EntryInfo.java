/*
 * Immutable holder for an entry's text fields, filled by one of two constructors. The six-argument
 * one leaves id null; the four-argument one leaves url, extra and legacyExtra null.
 */
package unnamed;

import android.util.Log;

public final class EntryInfo {
    private static final String TAG = "ErrorMessage";
    private String name;
    private String url;
    private String description;
    private String title;
    private String id;
    private String extra;
    private String legacyExtra;

    /**
     * Warns whenever legacyExtra is null, so every call on a four-argument instance warns, while
     * six-argument instances return a null id.
     */
    public String getId() {
        if (legacyExtra == null) {
            Log.w(TAG, "This method is supported for version 2.1.0 only");
        }

        return id;
    }

    public String getLegacyExtra() {
        return legacyExtra;
    }

    public String getExtra() {
        return extra;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public EntryInfo(String name, String url, String title, String description, String extra, String legacyExtra) {
        this.name = name;
        this.url = url;
        this.title = title;
        this.description = description;
        this.extra = extra;
        this.legacyExtra = legacyExtra;
    }

    public EntryInfo(String id, String name, String title, String description) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.description = description;
    }
}
