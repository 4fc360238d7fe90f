/*
 * A SequenceHolder whose from method returns an existing instance unchanged, reads any other
 * non-null object as a sequence, and returns null for null.
 */
package unnamed;

public class AttachmentsDirectory extends SequenceHolder {
    public static AttachmentsDirectory from(Object obj) {
        if (obj instanceof AttachmentsDirectory) {
            return (AttachmentsDirectory) obj;
        } else if (obj != null) {
            return new AttachmentsDirectory(SequenceObject.getInstance(obj));
        }

        return null;
    }

    public AttachmentsDirectory(SequenceParams params) {
        super(params);
    }

    protected AttachmentsDirectory(SequenceObject seq) {
        super(seq);
    }
}
