/*
 * Defines a root object identifier and sub-identifiers derived from it by successive branch calls.
 */
package unnamed;

public class OidConstants {

    //Root OID
    public static final ObjectIdentifier BASE =new ObjectIdentifier("1.3.6.1.4.1.3029");

    public static final ObjectIdentifier BASE_1_5 =BASE.branch("1").branch("5");
    public static final ObjectIdentifier BASE_1_5_1 =BASE_1_5.branch("1");

}
