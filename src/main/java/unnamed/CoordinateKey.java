/*
 * Holds a key as two BigInteger coordinates and a bit length, and passes the private-key flag to
 * AbstractKey; the constructor stores the values as given, without checks.
 */
package unnamed;

import java.math.BigInteger;

public class CoordinateKey
        extends AbstractKey
{
    private BigInteger coordinateX;

    private BigInteger coordinateY;
    int bitLength;

    public BigInteger getCoordinateY() {
        return coordinateY;
    }

    public int getBitLength() {
        return bitLength;
    }

    public BigInteger getCoordinateX() {
        return coordinateX;
    }

    public CoordinateKey(boolean privKey, BigInteger coordinateX, BigInteger coordinateY, int bitLength) {
        super(privKey);
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.bitLength = bitLength;
    }
}
