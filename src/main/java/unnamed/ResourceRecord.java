/*
 * Record of a resource's id, name, timestamps, kind, tags and named entries, all held in final
 * fields. Entry lookups never return null.
 */
package unnamed;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ResourceRecord {
    final String id;
    final String name;
    final Date createdAt;
    final Date updatedAt;
    final Date deletedAt;
    final String kind;
    final List<String> tags;
    final Map<String, MediaRecordPresenterPictureResult> entries;

    public ResourceRecord(String id, String name, Date createdAt, Date updatedAt, Date deletedAt,
                          String kind, List<String> tags, Map<String, MediaRecordPresenterPictureResult> entries){
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.kind = kind;
        this.tags = tags;
        // The wrapper blocks writes made through this record, but later changes to the caller's
        // map still show through; a null map throws here.
        this.entries = Collections.unmodifiableMap(entries);
    }

    MediaRecordPresenterPictureResult getEntry(String name) {
        MediaRecordPresenterPictureResult e = this.entries.get(name);
        // A missing name yields a new ColCompat rather than null.
        return e == null ? new ColCompat() : e;
    }
}
