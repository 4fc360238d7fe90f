/*
 * Enumerated value type that keeps a big integer in its parent and accepts it only in the range 0
 * to 14, checked right after every constructor hands the value to the parent. The shared constants
 * cover each allowed value once, and forValue turns any object the parent can convert into a
 * checked instance.
 */
package unnamed;

import java.math.BigInteger;

public class ContentType extends InputStreamContent {
    /**
     * Built through the int constructor, so each constant passes validate when the class loads.
     */
    public static final ContentType VALUE_0 = new ContentType(0);
    public static final ContentType VALUE_1 = new ContentType(1);
    public static final ContentType VALUE_2 = new ContentType(2);
    public static final ContentType VALUE_3 = new ContentType(3);
    public static final ContentType VALUE_4 = new ContentType(4);
    public static final ContentType VALUE_5 = new ContentType(5);
    public static final ContentType VALUE_6 = new ContentType(6);
    public static final ContentType VALUE_7 = new ContentType(7);
    public static final ContentType VALUE_8 = new ContentType(8);
    public static final ContentType VALUE_9 = new ContentType(9);
    public static final ContentType VALUE_10 = new ContentType(10);
    public static final ContentType VALUE_11 = new ContentType(11);
    public static final ContentType VALUE_12 = new ContentType(12);
    public static final ContentType VALUE_13 = new ContentType(13);
    public static final ContentType VALUE_14 = new ContentType(14);

    public ContentType(byte[] bytes) {
        super(bytes);
        validate();
    }

    private ContentType(InputStreamContent inputStreamContent) {
        super(inputStreamContent.getValue());
        validate();
    }

    public ContentType(BigInteger bigInteger) {
        super(bigInteger);
        validate();
    }

    public ContentType(int i) {
        super(i);
        validate();
    }

    /**
     * Returns an existing instance unchanged, converts any other non-null object through
     * InputStreamContent.getInstance and then validates it, and maps null to null.
     */
    public static ContentType forValue(Object obj) {
        if (obj instanceof ContentType) {
            return (ContentType) obj;
        }
        if (obj != null) {
            return new ContentType(InputStreamContent.getInstance(obj));
        }
        return null;
    }

    protected void validate() {
        // Both ends are inclusive: 0 and 14 pass, while -1 or 15 throw.
        if (getValue().signum() < 0 || getValue().compareTo(BigInteger.valueOf(14)) > 0) {
            throw new IllegalArgumentException("invalid enumeration value " + getValue());
        }
    }
}
