/*
 * Collects the parts of a signed response and builds it: the two configs come from the
 * constructor, response info and certificate are set once each, and build wraps all four in a
 * ResponseContent inside a SignedResponse. Each setter returns the builder for chaining and throws
 * IllegalStateException on a second call.
 */
package unnamed;

public class ResponseBuilder {
   private ResponseInfo responseInfo;
   private ResponseCertificate certificate;
   private final PrimaryConfig primaryConfig;
   private final SecondaryConfig secondaryConfig;

   public ResponseBuilder setResponseInfo(byte[] data) {
      if (this.responseInfo != null) {
         throw new IllegalStateException("response info already set");
      } else {
         this.responseInfo = new EncodedResponseInfo(data);
         return this;
      }
   }

   /**
    * All three certificate setters end in the same ResponseCertificate wrapping and differ only in
    * how the certificate data is obtained; this one converts the source certificate's value.
    */
   public ResponseBuilder setCertificate(final CertificateSource source) {
      if (this.certificate != null) {
         throw new IllegalStateException("certificate in response already set");
      } else {
         this.certificate = new ResponseCertificate(new CertificateValue(new EncodedCertificate(CertificateConverter.convert(source.getCertificate().getValue()))));
         return this;
      }
   }

   public ResponseBuilder setCertificate(CertificateRecord record) {
      if (this.certificate != null) {
         throw new IllegalStateException("certificate in response already set");
      } else {
         this.certificate = new ResponseCertificate(new CertificateValue(new CertificateData(record.getStructure())));
         return this;
      }
   }

   public ResponseBuilder setCertificate(CertificateData data) {
      if (this.certificate != null) {
         throw new IllegalStateException("certificate in response already set");
      } else {
         this.certificate = new ResponseCertificate(new CertificateValue(data));
         return this;
      }
   }

   public SignedResponse build() {
      // Unset fields are passed on as null, and build leaves the builder's state unchanged.
      return new SignedResponse(new ResponseContent(this.primaryConfig, this.secondaryConfig, this.certificate, this.responseInfo));
   }

   public ResponseBuilder(PrimaryConfig primaryConfig, SecondaryConfig secondaryConfig) {
      this.primaryConfig = primaryConfig;
      this.secondaryConfig = secondaryConfig;
   }
}
