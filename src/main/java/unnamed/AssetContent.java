/*
 * Holds three required parts and one optional part, and converts them to and from a sequence. The
 * from method returns an existing instance unchanged and returns null for null. Any other object
 * is read as a sequence by the private constructor, which takes the elements in order. toPrimitive
 * writes the same fields back in that order and leaves out the optional part when it is null, so
 * the two layouts match.
 */
package unnamed;

import java.util.Enumeration;

/**
 * A sequence of three required elements and one optional element.
 */
public class AssetContent
        extends EncodableObject {
    private AssetCode                        assetCode;
    private AssetHandle                                assetHandle;
    private LastHeardTime                      lastHeardFrom;
    private ContactInfo                                 contactInfo;

    public static AssetContent from(Object obj) {
        if (obj instanceof AssetContent) {
            return (AssetContent) obj;
        }
        if (obj != null) {
            return new AssetContent(SequenceObject.getInstance(obj));
        }

        return null;
    }

    public AssetContent(
            AssetCode assetCode,
            AssetHandle assetHandle,
            LastHeardTime lastHeardFrom,
            ContactInfo contactInfo) {
        this.assetCode = assetCode;
        this.assetHandle = assetHandle;
        this.lastHeardFrom = lastHeardFrom;
        this.contactInfo = contactInfo;
    }

    public AssetContent(
            AssetCode assetCode,
            AssetHandle assetHandle,
            LastHeardTime lastHeardFrom) {
        this.assetCode = assetCode;
        this.assetHandle = assetHandle;
        this.lastHeardFrom = lastHeardFrom;
        this.contactInfo = null;
    }

    /**
     * The first three elements are read by position, so a sequence with fewer than three elements
     * fails at nextElement. A fourth element, if present, becomes contactInfo, and any elements
     * after it are ignored.
     */
    private AssetContent(SequenceObject seq) {
        Enumeration e = seq.getObjects();

        this.assetCode = AssetCode.getInstance(e.nextElement());
        this.assetHandle = AssetHandle.getInstance(e.nextElement());
        this.lastHeardFrom = LastHeardTime.getInstance(e.nextElement());

        if (e.hasMoreElements()) {
            this.contactInfo = ContactInfo.getInstance(e.nextElement());
        }
    }

    @Override
    public ErrorConstants toPrimitive() {
        // A capacity of four covers the optional part, and the add order must match the order the
        // parsing constructor reads.
        EncodableVector v = new EncodableVector(4);

        v.add(assetCode);
        v.add(assetHandle);
        v.add(lastHeardFrom);
        if (contactInfo != null) {
            v.add(contactInfo);
        }

        return new EncodedSequence(v);
    }

    public AssetCode getFirst() {
        return assetCode;
    }

    public LastHeardTime getThird() {
        return lastHeardFrom;
    }

    public ContactInfo getOptional() {
        return contactInfo;
    }

    /**
     * Returns null when there is no optional part, and the same object when it already is a
     * ConscryptPlatform. Otherwise it wraps the part's value in a new ConscryptPlatform with false
     * as the second argument.
     */
    public ConscryptPlatform asConscryptPlatform() {
        if (contactInfo == null || contactInfo instanceof ConscryptPlatform) {
            return (ConscryptPlatform) contactInfo;
        } else {
            return new ConscryptPlatform(contactInfo.getValue(), false);
        }
    }

    public AssetHandle getSecond() {
        return assetHandle;
    }
}
