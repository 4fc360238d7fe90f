/*
 * Object identifier type with two fixed instances, built by appending .1 and .2 to a shared base;
 * the private constructor prevents any other instances.
 */
package unnamed;

public class QualifierId
    extends ObjectIdentifier
{
    private static final String PKIX_QUALIFIER_BASE = "1.3.6.1.5.5.7.2";

    public static final QualifierId QUALIFIER_ONE = new QualifierId(PKIX_QUALIFIER_BASE + ".1");

    public static final QualifierId QUALIFIER_TWO = new QualifierId(PKIX_QUALIFIER_BASE + ".2");

    private QualifierId(String oid)
    {
        super(oid);
    }
}
