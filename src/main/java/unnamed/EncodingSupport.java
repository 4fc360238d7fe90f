/*
 * Wraps two encoding calls so that a checked IOException surfaces as a library exception: DER
 * writing rethrows it as the unchecked CRMFRuntimeException, and adding an extension rethrows it
 * as the checked CertIOException, each keeping the original message and cause.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.cert.CertIOException;
import org.bouncycastle.cert.crmf.CRMFRuntimeException;

class EncodingSupport {

    // Writes the DER encoding of the object and closes the stream.
    static void writeDer(EncodableObject obj, OutputStream out) {
        try {

            obj.encodeTo(out, "DER");

            // Reached only when encoding succeeds, so a failed encode leaves the stream open.
            out.close();

        } catch (IOException e) {

            throw new CRMFRuntimeException(
                    "unable to DER encode object: " +
                            e.getMessage(), e);

        }
    }

    static void encodeExtension(
            ExtensionsBuilder gen,
            ExtensionId oid,
            boolean isCritical,
            ExtensionValue obj)
            throws CertIOException {
        try {
            gen.addExtension(oid, isCritical, obj);

        } catch (IOException e) {

            throw new CertIOException(
                    "cannot encode extension: "
                            + e.getMessage(), e);
        }
    }

}
