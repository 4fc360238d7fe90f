/*
 * Declares object identifier constants as fields of an interface, which makes each one public,
 * static and final. Every value except ROOT is built by calling branch on ROOT with a dotted
 * suffix, some of one component and some of two.
 */
package unnamed;

public interface OidConstants {
    /**
     * ROOT must stay first: the others name it through OidConstants.ROOT, a qualified reference
     * the compiler accepts even ahead of the declaration, and it would then still be null during
     * initialization and the branch call would fail.
     */
    ObjectIdentifier ROOT = new ObjectIdentifier("1.2.643.2.2");
    ObjectIdentifier OID_9 = OidConstants.ROOT.branch("9");
    ObjectIdentifier OID_10 = OidConstants.ROOT.branch("10");
    ObjectIdentifier OID_13_0 = OidConstants.ROOT.branch("13.0");
    ObjectIdentifier OID_13_1 = OidConstants.ROOT.branch("13.1");
    ObjectIdentifier OID_21 = OidConstants.ROOT.branch("21");
    ObjectIdentifier OID_31_0 = OidConstants.ROOT.branch("31.0");
    ObjectIdentifier OID_31_1 = OidConstants.ROOT.branch("31.1");
    ObjectIdentifier OID_31_2 = OidConstants.ROOT.branch("31.2");
    ObjectIdentifier OID_31_3 = OidConstants.ROOT.branch("31.3");
    ObjectIdentifier OID_31_4 = OidConstants.ROOT.branch("31.4");
    /**
     * The listing order does not follow the suffix numbers; only the position of ROOT matters for
     * initialization.
     */
    ObjectIdentifier OID_20 = OidConstants.ROOT.branch("20");
    ObjectIdentifier OID_19 = OidConstants.ROOT.branch("19");
    ObjectIdentifier OID_4 = OidConstants.ROOT.branch("4");
    ObjectIdentifier OID_3 = OidConstants.ROOT.branch("3");
    ObjectIdentifier OID_30_1 = OidConstants.ROOT.branch("30.1");
    ObjectIdentifier OID_32_2 = OidConstants.ROOT.branch("32.2");
    ObjectIdentifier OID_32_3 = OidConstants.ROOT.branch("32.3");
    ObjectIdentifier OID_32_4 = OidConstants.ROOT.branch("32.4");
    ObjectIdentifier OID_32_5 = OidConstants.ROOT.branch("32.5");
    ObjectIdentifier OID_33_1 = OidConstants.ROOT.branch("33.1");
    ObjectIdentifier OID_33_2 = OidConstants.ROOT.branch("33.2");
    ObjectIdentifier OID_33_3 = OidConstants.ROOT.branch("33.3");
    ObjectIdentifier OID_35_1 = OidConstants.ROOT.branch("35.1");
    ObjectIdentifier OID_35_2 = OidConstants.ROOT.branch("35.2");
    ObjectIdentifier OID_35_3 = OidConstants.ROOT.branch("35.3");
    ObjectIdentifier OID_36_0 = OidConstants.ROOT.branch("36.0");
    ObjectIdentifier OID_36_1 = OidConstants.ROOT.branch("36.1");
    ObjectIdentifier OID_96 = OidConstants.ROOT.branch("96");
    ObjectIdentifier OID_98 = OidConstants.ROOT.branch("98");
}
