/*
 * Declares a fixed table of ObjectIdentifier constants, nearly all derived from the single root
 * identifier by calling branch with a dotted suffix, and each constant name records the suffix it
 * was built with. A few deeper constants branch from oid301_3 or oid401 instead of root, and two
 * are built directly from full dotted strings. The fields are implicitly static and final and are
 * set once, in textual order, when the interface is first initialized, so a parent constant must
 * be declared above any constant that branches from it.
 */
package unnamed;

/**
 * Object identifiers under the 1.2.156.10197.1 and 1.2.156.11235 arcs.
 */
public interface CryptoObjectIdentifiers {
    /**
     * Parent of almost every constant below, so changing this string changes every constant built
     * with root.branch.
     */
    public static final ObjectIdentifier root = new ObjectIdentifier("1.2.156.10197.1");

    public static final ObjectIdentifier oid201 = root.branch("201");

    /**
     * Multi-arc suffixes such as "101.1" go to branch as one dotted string; no intermediate
     * constant for the first arc is created or needed.
     */
    public static final ObjectIdentifier oid101_1 = root.branch("101.1");

    public static final ObjectIdentifier oid101_2 = root.branch("101.2");

    public static final ObjectIdentifier oid101_3 = root.branch("101.3");

    public static final ObjectIdentifier oid101_4 = root.branch("101.4");

    public static final ObjectIdentifier oid102_1 = root.branch("102.1");

    public static final ObjectIdentifier oid102_2 = root.branch("102.2");

    public static final ObjectIdentifier oid102_3 = root.branch("102.3");

    public static final ObjectIdentifier oid102_4 = root.branch("102.4");

    public static final ObjectIdentifier oid102_5 = root.branch("102.5");

    public static final ObjectIdentifier oid102_6 = root.branch("102.6");

    public static final ObjectIdentifier oid103_1 = root.branch("103.1");

    public static final ObjectIdentifier oid103_2 = root.branch("103.2");

    public static final ObjectIdentifier oid103_3 = root.branch("103.3");

    public static final ObjectIdentifier oid103_4 = root.branch("103.4");

    public static final ObjectIdentifier oid103_5 = root.branch("103.5");

    public static final ObjectIdentifier oid103_6 = root.branch("103.6");

    public static final ObjectIdentifier oid104_1 = root.branch("104.1");

    public static final ObjectIdentifier oid104_2 = root.branch("104.2");

    public static final ObjectIdentifier oid104_3 = root.branch("104.3");

    public static final ObjectIdentifier oid104_4 = root.branch("104.4");

    public static final ObjectIdentifier oid104_5 = root.branch("104.5");

    public static final ObjectIdentifier oid104_6 = root.branch("104.6");

    public static final ObjectIdentifier oid104_7 = root.branch("104.7");

    public static final ObjectIdentifier oid104_8 = root.branch("104.8");

    public static final ObjectIdentifier oid104_9 = root.branch("104.9");

    public static final ObjectIdentifier oid104_10 = root.branch("104.10");

    public static final ObjectIdentifier oid104_11 = root.branch("104.11");

    public static final ObjectIdentifier oid104_12 = root.branch("104.12");

    public static final ObjectIdentifier oid104_100 = root.branch("104.100");

    public static final ObjectIdentifier oid301 = root.branch("301");


    /**
     * Built from root with the full "301.1" suffix, not from oid301, so oid301 and this constant
     * share only root as a common parent in code.
     */
    public static final ObjectIdentifier oid301_1 = root.branch("301.1");

    public static final ObjectIdentifier oid301_2 = root.branch("301.2");


    public static final ObjectIdentifier oid301_3 = root.branch("301.3");


    /**
     * One dotted string again; its last arc is 101, so it sits beside oid301_1 to oid301_3 rather
     * than below any of them.
     */
    public static final ObjectIdentifier oid301_101 = root.branch("301.101");

    public static final ObjectIdentifier oid501 = root.branch("501");

    public static final ObjectIdentifier oid502 = root.branch("502");

    public static final ObjectIdentifier oid503 = root.branch("503");

    public static final ObjectIdentifier oid504 = root.branch("504");

    public static final ObjectIdentifier oid505 = root.branch("505");

    public static final ObjectIdentifier oid506 = root.branch("506");

    public static final ObjectIdentifier oid507 = root.branch("507");

    public static final ObjectIdentifier oid520 = root.branch("520");

    public static final ObjectIdentifier oid521 = root.branch("521");

    public static final ObjectIdentifier oid522 = root.branch("522");

    /**
     * Not derived from root, because its string does not start with root's arcs; the name spells
     * out every arc with underscores instead of a root-relative suffix.
     */
    public static final ObjectIdentifier oid_1_2_156_11235_1_1_2_1 = new ObjectIdentifier("1.2.156.11235.1.1.2.1");

    public static final ObjectIdentifier oid_1_2_156_11235_1_1_1 = new ObjectIdentifier("1.2.156.11235.1.1.1");

    /**
     * Branches from oid301_3 rather than root, which is why oid301_3 has to stay declared above
     * this line; the name records oid301_3's suffix followed by "1".
     */
    public static final ObjectIdentifier oid301_3_1 = oid301_3.branch("1");

    public static final ObjectIdentifier oid301_3_2 = oid301_3.branch("2");

    /**
     * Still branches from oid301_3 with the two-arc suffix "2.1", not from oid301_3_2 with "1";
     * the 2.x constants below follow the same pattern up to "2.11".
     */
    public static final ObjectIdentifier oid301_3_2_1 = oid301_3.branch("2.1");

    public static final ObjectIdentifier oid301_3_2_2 = oid301_3.branch("2.2");

    public static final ObjectIdentifier oid301_3_2_3 = oid301_3.branch("2.3");

    public static final ObjectIdentifier oid301_3_2_4 = oid301_3.branch("2.4");

    public static final ObjectIdentifier oid301_3_2_5 = oid301_3.branch("2.5");

    public static final ObjectIdentifier oid301_3_2_6 = oid301_3.branch("2.6");

    public static final ObjectIdentifier oid301_3_2_7 = oid301_3.branch("2.7");

    public static final ObjectIdentifier oid301_3_2_8 = oid301_3.branch("2.8");

    public static final ObjectIdentifier oid301_3_2_9 = oid301_3.branch("2.9");

    public static final ObjectIdentifier oid301_3_2_10 = oid301_3.branch("2.10");

    public static final ObjectIdentifier oid301_3_2_11 = oid301_3.branch("2.11");

    /**
     * Like oid301, declared next to its sub-arcs but not used to build them, since oid302_1 to
     * oid302_3 branch from root directly.
     */
    public static final ObjectIdentifier oid302 = root.branch("302");


    public static final ObjectIdentifier oid302_1 = root.branch("302.1");

    public static final ObjectIdentifier oid302_2 = root.branch("302.2");

    public static final ObjectIdentifier oid302_3 = root.branch("302.3");

    public static final ObjectIdentifier oid401 = root.branch("401");

    /**
     * One of the few constants built from a non-root parent; it relies on oid401 above being
     * initialized first.
     */
    public static final ObjectIdentifier oid401_2 = oid401.branch("2");
}
