/*
 * Assembles time-stamp requests from a digest, an optional policy, a certificate-request flag,
 * optional extensions and an optional salt. The setters and addExtension overloads build up state
 * in instance fields, and each generate call reads that state as it stands, so settings must come
 * first. The Oid overloads resolve the digest through a shared static finder and delegate to the
 * AlgorithmId overload. The three-argument String overload repeats the same assembly steps itself.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.tsp.TSPIOException;

public class StampRequestGenerator {
   /**
    * Shared by all instances; it maps a digest Oid to the AlgorithmId placed in the imprint.
    */
   private static final DigestAlgorithmFinder digestFinder = new DigestAlgorithmFinder();
   private Oid policy;
   private BooleanValue certRequested;
   /**
    * Created empty in the constructor; it reaches a request only when it holds at least one
    * extension.
    */
   private ExtensionsBuilder extensions;

   public StampRequestGenerator() {
      this.extensions = new ExtensionsBuilder();
   }

   public void setPolicy(Oid algId) {
      this.policy = algId;
   }

   public void setPolicy(String algName) {
      this.policy = new Oid(algName);
   }

   public void setCertRequested(boolean recordMessages) {
      this.certRequested = BooleanValue.of(recordMessages);
   }

   public StampRequest generate(AlgorithmId digCalc, byte[] key, BigInteger serverSideOrderingSalt) {
      // Also reached when the lookup in an Oid overload returns null, because that result is
      // passed straight through.
      if (digCalc == null) {
         throw new IllegalArgumentException("digest algorithm not specified");
      } else {
         DigestImprint stampGen = new DigestImprint(digCalc, key);
         // An empty builder gives null, so the request gets no extension set at all.
         ExtensionSet requestBytes = !this.extensions.isEmpty() ? this.extensions.build() : null;
         Oid versionInterface = this.policy;
         StampRequestData cert;
         // Without a salt, the slot passed to StampRequestData is null; certRequested also stays
         // null until setCertRequested is called.
         if (serverSideOrderingSalt != null) {
            IntegerValue stampProvider = new IntegerValue(serverSideOrderingSalt);
            BooleanValue fontProvider = this.certRequested;
            cert = new StampRequestData(stampGen, versionInterface, stampProvider, fontProvider, requestBytes);
         } else {
            BooleanValue fontProvider = this.certRequested;
            cert = new StampRequestData(stampGen, versionInterface, null, fontProvider, requestBytes);
         }

         return new StampRequest(cert);
      }
   }

   public StampRequest generate(AlgorithmId digCalc, byte[] key) {
      return this.generate(digCalc, key, null);
   }

   public StampRequest generate(Oid digAlgId, byte[] key, BigInteger serverSideOrderingSalt) {
      AlgorithmId digCalc = digestFinder.find(digAlgId);
      return this.generate(digCalc, key, serverSideOrderingSalt);
   }

   public StampRequest generate(Oid digAlgId, byte[] key) {
      AlgorithmId digCalc = digestFinder.find(digAlgId);
      return this.generate(digCalc, key);
   }

   public StampRequest generate(String digAlgName, byte[] key, BigInteger serverSideOrderingSalt) {
      // A null name fails before any lookup, with a different message from the
      // unresolved-algorithm case.
      if (digAlgName == null) {
         throw new IllegalArgumentException("No digest algorithm specified");
      } else {
         // After the name is parsed and looked up, the remaining steps mirror the AlgorithmId
         // overload.
         Oid digAlgId = new Oid(digAlgName);
         AlgorithmId digCalc = digestFinder.find(digAlgId);
         if (digCalc == null) {
            throw new IllegalArgumentException("digest algorithm not specified");
         }
         DigestImprint stampGen = new DigestImprint(digCalc, key);
         ExtensionSet requestBytes = !this.extensions.isEmpty() ? this.extensions.build() : null;
         Oid versionInterface = this.policy;
         StampRequestData cert;
         if (serverSideOrderingSalt != null) {
            IntegerValue stampProvider = new IntegerValue(serverSideOrderingSalt);
            BooleanValue fontProvider = this.certRequested;
            cert = new StampRequestData(stampGen, versionInterface, stampProvider, fontProvider, requestBytes);
         } else {
            BooleanValue fontProvider = this.certRequested;
            cert = new StampRequestData(stampGen, versionInterface, null, fontProvider, requestBytes);
         }

         return new StampRequest(cert);
      }
   }

   public StampRequest generate(String digAlgName, byte[] key) {
      return this.generate(digAlgName, key, null);
   }

   public void addExtension(Oid digAlgId, boolean recordMessages, byte[] message) {
      this.extensions.addExtension(digAlgId, recordMessages, message);
   }

   /**
    * Encoding of the value is left to ExtensionUtil, and this is the only overload declaring
    * TSPIOException.
    */
   public void addExtension(Oid digAlgId, boolean recordMessages, EncodableValue message) throws TSPIOException {
      ExtensionUtil.addExtension(this.extensions, digAlgId, recordMessages, message);
   }

   public void addExtension(String digAlgName, boolean recordMessages, byte[] message) {
      this.extensions.addExtension(new Oid(digAlgName), recordMessages, message);
   }

   public void addExtension(String digAlgName, boolean recordMessages, EncodableValue message) throws IOException {
      // Encodes the value to bytes here and reuses the byte-array path, so encoding failures
      // surface as IOException.
      this.addExtension(digAlgName, recordMessages, message.toPrimitive().toBytes());
   }
}
