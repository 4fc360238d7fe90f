/*
 * Holds one cached resource with its absolute expiry time, metadata, source and an optional extra.
 * All fields are final, so an entry is replaced rather than updated.
 */
package unnamed;

public class CacheEntry {
    private final ResourceHolder<ResourcePayload> value;
    /**
     * Compared against System.currentTimeMillis, so this is an epoch timestamp in milliseconds,
     * not a duration.
     */
    private final long expiresAt;
    private final EntryMetadata metadata;
    private final EntrySource source;
    private final EntryExtra extra;

    public boolean hasNoMetadata() {
        return this.metadata == null;
    }

    public ResourceHolder<ResourcePayload> getValue() {
        return this.value;
    }

    public EntrySource getSource() {
        return this.source;
    }

    /**
     * Dereferences source, so an entry built with a null source throws NullPointerException here.
     */
    public Object getSourceValue() {
        return this.source.getValue();
    }

    public EntryMetadata getMetadata() {
        return this.metadata;
    }

    public EntryExtra getExtra() {
        return this.extra;
    }

    public long getExpiresAt() {
        return this.expiresAt;
    }

    /**
     * The comparison is strict: an entry whose expiresAt equals the current millisecond still
     * counts as live.
     */
    public boolean isExpired() {
        return this.expiresAt < System.currentTimeMillis();
    }

    public CacheEntry(ResourceHolder<ResourcePayload> value, long expiresAt, EntryMetadata metadata, EntrySource source, EntryExtra extra) {
        this.value = value;
        this.expiresAt = expiresAt;
        this.metadata = metadata;
        this.source = source;
        this.extra = extra;
    }

    /**
     * Leaves extra null, so getExtra returns null for entries built this way.
     */
    public CacheEntry(ResourceHolder<ResourcePayload> value, long expiresAt, EntryMetadata metadata, EntrySource source) {
        this.value = value;
        this.expiresAt = expiresAt;
        this.metadata = metadata;
        this.source = source;
        this.extra = null;
    }
}
