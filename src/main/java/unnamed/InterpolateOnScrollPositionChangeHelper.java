/*
 * Declares read access to an integer rank and a BigInteger modulus.
 */
package unnamed;

import java.math.BigInteger;

public interface InterpolateOnScrollPositionChangeHelper {
    int getRank();

    BigInteger getModulus();
}
