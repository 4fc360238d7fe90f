/*
 * A JCA ECParameterSpec that also carries a curve name. It is built either from the library's own
 * curve, point and order types or directly from a JCA EllipticCurve and ECPoint. For library
 * types, buildCurve converts the field and coefficients and PointConverter converts the generator,
 * and constructors without a cofactor pass 1.
 */
package unnamed;

import java.math.BigInteger;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public class NamedCurveParameterSpec extends ECParameterSpec {
    private String name;

    public String getName() {
        return this.name;
    }

    /**
     * Prime fields become ECFieldFp from their characteristic, and every other field is cast to
     * PolynomialField.
     */
    private static ECField buildField(CurveField field) {
        if (CurveAlgorithms.isPrimeField(field)) {
            return new ECFieldFp(field.getCharacteristic());
        }
        FieldPolynomial polynomial = ((PolynomialField) field).getPolynomial();
        int[] exponents = polynomial.getExponents();
        // Keeps only the middle exponents and reverses them, since ECFieldF2m wants middle-term
        // exponents in descending order: {0, 3, 6, 7, 163} becomes {7, 6, 3}.
        int[] reducedExponents = IntArrays.reverse(IntArrays.copyOfRange(exponents, 1, exponents.length - 1));
        return new ECFieldF2m(polynomial.getDegree(), reducedExponents);
    }

    private static EllipticCurve buildCurve(EcCurve curve, byte[] seed) {
        return new EllipticCurve(buildField(curve.getField()), curve.getA().toBigInteger(), curve.getB().toBigInteger(), seed);
    }

    public NamedCurveParameterSpec(String name, EcCurve key, CurvePoint point, BigInteger order, BigInteger cofactor, byte[] seed) {
        // cofactor.intValue() keeps only the low 32 bits, so a cofactor that does not fit in an
        // int is silently truncated.
        super(buildCurve(key, seed), PointConverter.convertPoint(point), order, cofactor.intValue());
        this.name = name;
    }

    public NamedCurveParameterSpec(String name, EcCurve key, CurvePoint point, BigInteger order, BigInteger cofactor) {
        super(buildCurve(key, null), PointConverter.convertPoint(point), order, cofactor.intValue());
        this.name = name;
    }

    public NamedCurveParameterSpec(String name, EcCurve key, CurvePoint point, BigInteger order) {
        super(buildCurve(key, null), PointConverter.convertPoint(point), order, 1);
        this.name = name;
    }

    public NamedCurveParameterSpec(String name, EllipticCurve curve, ECPoint point, BigInteger order, BigInteger cofactor) {
        super(curve, point, order, cofactor.intValue());
        this.name = name;
    }

    public NamedCurveParameterSpec(String name, EllipticCurve curve, ECPoint point, BigInteger order) {
        super(curve, point, order, 1);
        this.name = name;
    }
}
