/*
 * Holds exactly one of two alternatives, a ComplexValue or a SimpleValue, and encodes by
 * delegating to whichever is set. getInstance converts encodable objects according to the kind of
 * primitive they produce, and it parses byte arrays before recursing.
 */
package unnamed;

import java.io.IOException;

public class ChoiceHolder extends EncodableObject implements ChoiceType {
    private final ComplexValue complex;
    private final SimpleValue simple;

    @Override
    public ErrorConstants toPrimitive() {
        // complex is checked first because each constructor sets the other side to null, so a
        // non-null complex means simple is unset.
        if (this.complex != null) {
            return this.complex.toPrimitive();
        }
        return this.simple.toPrimitive();
    }

    public boolean isComplex() {
        return this.complex != null;
    }

    public SimpleValue getSimple() {
        return this.simple;
    }

    public ComplexValue getComplex() {
        return this.complex;
    }

    public static ChoiceHolder getInstance(Object obj) {
        if (obj instanceof ChoiceHolder) {
            return (ChoiceHolder) obj;
        }
        if (obj != null) {
            if (obj instanceof ViewOscillatorElevationSet) {
                ErrorConstants primitive = ((ViewOscillatorElevationSet) obj).toPrimitive();
                // A primitive that is neither kind falls through to the final throw, because the
                // object is not a byte array either.
                if (primitive instanceof ComplexPrimitive) {
                    return new ChoiceHolder(ComplexValue.getInstance(primitive));
                }
                if (primitive instanceof SequencePrimitive) {
                    return new ChoiceHolder(SimpleValue.getInstance(primitive));
                }
            }
            if (obj instanceof byte[]) {
                try {
                    // Parsed bytes come back as a primitive and re-enter this method through the
                    // encodable branch.
                    return getInstance(ErrorConstants.fromByteArray((byte[]) obj));
                } catch (IOException e) {
                    throw new IllegalArgumentException("unknown encoding in getInstance()");
                }
            }
            String name = obj.getClass().getName();
            throw new IllegalArgumentException("unknown object in getInstance(): " + name);
        }
        // A null input yields null instead of an exception.
        return null;
    }

    public ChoiceHolder(SimpleValue simple) {
        this.complex = null;
        this.simple = simple;
    }

    public ChoiceHolder(ComplexValue complex) {
        this.complex = complex;
        this.simple = null;
    }
}
