/*
 * Wraps the base signature engine so that the raw signature bytes inside a DER OCTET STRING are in
 * reversed byte order. Verification unwraps the octet string, reverses the bytes and re-wraps them
 * before the base check. Signing reverses the base result the same way, so the two operations are
 * inverses.
 */
package unnamed;

import java.io.IOException;
import java.security.SignatureException;

public class AviMainHeaderChunk extends SignatureSpiBase {

    // reverses the array in place
    void reverse(byte[] bla) {

        // Swaps pairs from both ends, length/2 times: {1,2,3} becomes {3,2,1} with the middle byte
        // unmoved, and an empty array is left unchanged.
        for(int a = 0; a < bla.length /2; a++) {
            byte temp = bla[a];
            bla[a] = bla[bla.length - 1 - a];
            bla[bla.length - 1 - a] = temp;
        }
    }

    @Override
    protected boolean engineVerify(byte[] sig) throws SignatureException {
        byte[] raw;

        try {
            raw = ((OctetString) OctetString.fromByteArray(sig)).getOctets();
        } catch (IOException e) {
            throw new SignatureException("error decoding signature bytes.");
        }

        reverse(raw);

        try {
            byte[] derBytes = new DerOctetString(raw).getEncoded();
            return super.engineVerify(derBytes);
        } catch (SignatureException e) {
            throw e;
        } catch (Exception e) {
            throw new SignatureException(e.toString());
        }
    }

    @Override
    protected byte[] engineSign() throws SignatureException {
        byte[] raw = OctetString.getInstance(super.engineSign()).getOctets();
        reverse(raw);

        try {
            return new DerOctetString(raw).getEncoded();
        } catch (Exception e) {
            throw new SignatureException(e.toString());
        }
    }
}
