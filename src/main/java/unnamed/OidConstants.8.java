/*
 * Six object identifiers that share one dotted prefix and differ only in their last two arcs. They
 * are built once when the interface is initialized and shared by every class that uses or
 * implements it.
 */
package unnamed;

public interface OidConstants {
    public static final ObjectIdentifier OID_1_2_392_200011_61_1_1_1_2 = new ObjectIdentifier("1.2.392.200011.61.1.1.1.2");
    public static final ObjectIdentifier OID_1_2_392_200011_61_1_1_1_3 = new ObjectIdentifier("1.2.392.200011.61.1.1.1.3");
    public static final ObjectIdentifier OID_1_2_392_200011_61_1_1_1_4 = new ObjectIdentifier("1.2.392.200011.61.1.1.1.4");
    public static final ObjectIdentifier OID_1_2_392_200011_61_1_1_3_2 = new ObjectIdentifier("1.2.392.200011.61.1.1.3.2");
    public static final ObjectIdentifier OID_1_2_392_200011_61_1_1_3_3 = new ObjectIdentifier("1.2.392.200011.61.1.1.3.3");
    public static final ObjectIdentifier OID_1_2_392_200011_61_1_1_3_4 = new ObjectIdentifier("1.2.392.200011.61.1.1.3.4");
}
