/*
 * Checks whether an elliptic curve point satisfies the curve equation over a prime field, taking
 * the point either from a public key or as two coordinates.
 */
package unnamed;

import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public class EcPointValidator {
    public static boolean isValidPublicKey(ECPublicKey publicKey, ECParameterSpec ecParameterSpec) {
        ECPoint ecPoint = publicKey.getW();
        return isOnCurve(ecPoint.getAffineX(), ecPoint.getAffineY(), ecParameterSpec);
    }

    public static boolean isOnCurve(BigInteger affineX, BigInteger affineY, ECParameterSpec ecParameterSpec) {
        EllipticCurve curve = ecParameterSpec.getCurve();
        BigInteger p = curve.getA();
        BigInteger b = curve.getB();
        BigInteger q = ((ECFieldFp) curve.getField()).getP();
        BigInteger x = affineX;
        BigInteger y = affineY;

        // Tests y² ≡ x³ + p·x + b mod q, where p holds the curve's a and q the field prime; e.g.
        // q=7, p=0, b=3, point (1,2): 4 mod 7 equals 1+0+3=4, so true. A field that is not
        // prime-based fails the cast above with ClassCastException.
        return y.pow(2).mod(q).equals(x.pow(3).add(p.multiply(x)).add(b).mod(q));
    }
}
