/*
 * Converts the library's curve, field and point objects into the standard java.security.spec
 * classes. toParameterSpec combines the other helpers: the curve goes through toEllipticCurve,
 * which builds its field with toEcField, and the generator goes through toEcPoint.
 */
package unnamed;

import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

class EllipticCurveSpecs {
    public static ECParameterSpec toParameterSpec(EcDomainSpec spec) {
        // The cofactor is narrowed with intValue, and ECParameterSpec throws
        // IllegalArgumentException when the order or cofactor is not positive.
        return new ECParameterSpec(toEllipticCurve(spec.getCurve(), null), toEcPoint(spec.getGenerator()), spec.getOrder(), spec.getCofactor().intValue());
    }

    static ECPoint toEcPoint(EcPoint point) {
        // The affine coordinates are read from the normalized point that replaces the argument.
        point = point.normalize();
        FieldElement x = point.getAffineX();
        FieldElement y = point.getAffineY();
        return new ECPoint(x.toBigInteger(), y.toBigInteger());
    }

    public static ECField toEcField(FiniteField field) {
        // Any field that is not recognized as prime is cast to PolynomialField, so other field
        // kinds fail with ClassCastException.
        if (FiniteFields.isPrimeField(field)) {
            return new ECFieldFp(field.getCharacteristic());
        }
        Polynomial polynomial = ((PolynomialField) field).getMinimalPolynomial();
        // The slice runs from index 1 to length minus 1, so the first and last entries are
        // dropped; for {e0, e1, e2, e3, e4} the field gets {e3, e2, e1}.
        int[] exponents = polynomial.getExponents();
        // Middle exponents of the reduction polynomial, highest first
        int[] middleExponents = ArrayUtil.reverse(ArrayUtil.copyOfRange(exponents, 1, exponents.length - 1));
        return new ECFieldF2m(polynomial.getDegree(), middleExponents);
    }

    public static EllipticCurve toEllipticCurve(EcCurve curve, byte[] array) {
        FiniteField field = curve.getField();
        FieldElement coefficientA = curve.getA();
        FieldElement coefficientB = curve.getB();
        // Passing a null seed builds the curve without a seed value.
        return new EllipticCurve(toEcField(field), coefficientA.toBigInteger(), coefficientB.toBigInteger(), null);
    }
}
