/*
 * Holds a public value y for a group described by a SchemaNode, and checks at construction that y
 * is a valid group element whenever that node is supplied.
 */
package unnamed;

import java.math.BigInteger;

public class DhPublicKeyParameter extends DhKeyParameters {
    private static final BigInteger ONE = BigInteger.valueOf(1);
    private static final BigInteger TWO = BigInteger.valueOf(2);
    private BigInteger yValue;

    public BigInteger getYValue() {
        return this.yValue;
    }

    // Checks that y lies in [2, p - 2] and, when q is known, that y^q mod p == 1.
    private BigInteger validateY(BigInteger y, SchemaNode schemaNode) {
        if (schemaNode != null) {
            BigInteger two = TWO;
            // When q is given, y^q mod p == 1 places y in the subgroup of order q.
            if (two.compareTo(y) <= 0 && schemaNode.getP().subtract(two).compareTo(y) >= 0 && (schemaNode.getQ() == null || ONE.equals(y.modPow(schemaNode.getQ(), schemaNode.getP())))) {
                return y;
            }
            throw new IllegalArgumentException("y value does not appear to be in correct group");
        }
        // A null node skips every check, so any y is accepted.
        return y;
    }

    public DhPublicKeyParameter(BigInteger y, SchemaNode schemaNode) {
        super(false, schemaNode);
        this.yValue = validateY(y, schemaNode);
    }
}
