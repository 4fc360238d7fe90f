/*
 * Encodes each element straight into this EncodingOutputStream by converting it to its encoded
 * form. The array writers pass true as the flag, the single-element writer passes the caller's
 * flag, and encodables go through toPrimitive first. getSubStream returns this, so nested
 * encodings share one output.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

class SpecialVarsOutput extends EncodingOutputStream {
    SpecialVarsOutput(OutputStream os) {
        super(os);
    }

    @Override // unnamed.EncodingOutputStream
    void writeElements(ErrorConstants[] x) throws IOException {
        for (ErrorConstants element : x) {
            element.toEncodedForm().encode(this, true);
        }
    }

    @Override // unnamed.EncodingOutputStream
    void writeElement(ErrorConstants x, boolean builtIn) throws IOException {
        x.toEncodedForm().encode(this, builtIn);
    }

    @Override // unnamed.EncodingOutputStream
    void writeEncodables(ViewOscillatorElevationSet[] x) throws IOException {
        for (ViewOscillatorElevationSet element : x) {
            element.toPrimitive().toEncodedForm().encode(this, true);
        }
    }

    @Override // unnamed.EncodingOutputStream
    SpecialVarsOutput getSubStream() {
        return this;
    }
}
