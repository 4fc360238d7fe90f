/*
 * Declares a root object-identifier node and six constants derived from it by calling branch with
 * a dotted suffix, such as "20.2".
 */
package unnamed;

public interface GeneratedMessageLiteExtensionDescriptor {
    public static final OidNode ROOT = new OidNode("1.3.6.1.4.1.311");
    public static final OidNode OID_20_2 = ROOT.branch("20.2");
    public static final OidNode OID_21_1 = ROOT.branch("21.1");
    public static final OidNode OID_21_2 = ROOT.branch("21.2");
    public static final OidNode OID_21_4 = ROOT.branch("21.4");
    public static final OidNode OID_21_7 = ROOT.branch("21.7");
    public static final OidNode OID_21_10 = ROOT.branch("21.10");
}
