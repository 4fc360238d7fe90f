/*
 * Wraps a base certificate with a precomputed encoding or a stored encoding error. getEncoded
 * throws the stored error first, then throws if no encoding is present, and otherwise returns the
 * stored array itself.
 */
package unnamed;

import java.security.cert.CertificateEncodingException;

class EncodedCertificate extends BaseCertificate {
   private final byte[] encoded;
   private final CertificateEncodingException encodingError;

   @Override
   public byte[] getEncoded() throws CertificateEncodingException {
      // A supplied error wins even when an encoding is also present.
      if (this.encodingError != null) {
         throw this.encodingError;
      } else if (this.encoded == null) {
         throw new CertificateEncodingException();
      } else {
         return this.encoded;
      }
   }

   EncodedCertificate(FloatArrayEvaluator evaluator, CertificateContent content, CertificateExtras extras, boolean[] flags, String name, byte[] parameters, byte[] encoded, CertificateEncodingException encodingError) {
      super(evaluator, content, extras, flags, name, parameters);
      this.encoded = encoded;
      this.encodingError = encodingError;
   }
}
