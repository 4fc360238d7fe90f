/*
 * Declares object identifier constants, most built by calling branch on an earlier constant with
 * an arc string.
 */
package unnamed;

public interface IsoObjectIdentifiers {
    public static final ObjectIdentifier BASE_VERSION = new ObjectIdentifier("1.0.10118");
    /**
     * Interface fields initialize in textual order, so each base constant must stay above the
     * constants branched from it.
     */
    public static final ObjectIdentifier VERSION_3_0 = BASE_VERSION.branch("3.0");
    public static final ObjectIdentifier VERSION_49 = VERSION_3_0.branch("49");
    public static final ObjectIdentifier VERSION_50 = VERSION_3_0.branch("50");
    public static final ObjectIdentifier VERSION_55 = VERSION_3_0.branch("55");
    public static final ObjectIdentifier VERSION_1_0_18033_2 = new ObjectIdentifier("1.0.18033.2");
    public static final ObjectIdentifier VERSION_1_2 = VERSION_1_0_18033_2.branch("1.2");
    public static final ObjectIdentifier VERSION_2_4 = VERSION_1_0_18033_2.branch("2.4");
}
