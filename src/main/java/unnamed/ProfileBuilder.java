/*
 * Collects the fields of a Profile through setters, then build() creates the Profile from them.
 * Image and video sets start empty and can be replaced from arbitrary objects converted through
 * Attachment.fromObject, or extended one at a time. build() passes copies of both sets as
 * read-only collections, so later additions do not reach an already built Profile.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ProfileBuilder {
    private Status status;
    private Collection<Attachment> images;
    private Collection<Attachment> videos;
    private Category category;
    private BigInteger userId;
    private Date createdAt;
    private Location location;

    public ProfileBuilder() {
        // Starting with empty sets lets addImage and addVideo work before any setter is called.
        images = new HashSet<Attachment>();
        videos = new HashSet<Attachment>();
    }

    public void setImages(final Collection<?> imagesCollection) throws IOException {
        this.images = toAttachments(imagesCollection);
    }

    public void setVideos(final Collection<?> videosCollection) throws IOException {
        this.videos = toAttachments(videosCollection);
    }

    public void setUserId(BigInteger user_id) {
        this.userId = user_id;
    }

    public void setCategory(final Category category) {
        this.category = category;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setCreatedAt(Date createdAt) {
        // Null clears the date; otherwise a copy is stored so later changes to the caller's Date
        // do not affect the builder.
        if (createdAt == null) {
            this.createdAt = null;
        } else {
            this.createdAt = new Date(createdAt.getTime());
        }
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Profile build() {
        return new Profile(status, category, userId, createdAt, location,
            Collections.unmodifiableCollection(new HashSet<Attachment>(images)),
            Collections.unmodifiableCollection(new HashSet<Attachment>(videos)));
    }

    public void addImage(final Attachment image) {
        this.images.add(image);
    }

    public void addVideo(final Attachment video) {
        this.videos.add(video);
    }

    private Set<Attachment> toAttachments(
            final Collection<?> objectAttachments) throws IOException {
        // Null or empty input yields a fresh, mutable empty set, so addImage and addVideo keep
        // working afterwards.
        if (objectAttachments == null || objectAttachments.isEmpty()) {
            return new HashSet<Attachment>();
        }
        final Set<Attachment> attachments = new HashSet<Attachment> ();
        for (final Object a : objectAttachments) {
            // Results go into a HashSet, so attachments that are equal by Attachment.equals are
            // kept once; an IOException from the conversion leaves the current set unchanged and
            // reaches the setter's caller.
            attachments.add(Attachment.fromObject(a));
        }
        return attachments;
    }
}
