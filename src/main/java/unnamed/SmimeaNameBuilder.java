/*
 * Builds an S/MIME DANE lookup name from an e-mail address. The local part is hashed through the
 * supplied calculator, hex-encoded, and joined to the _smimecert label and the domain.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.cert.dane.DANEException;

public class SmimeaNameBuilder {
   private final HashCalculator digestSink;

   /**
    * An address without '@' makes indexOf return -1, so the substring call below throws before any
    * hashing.
    */
   public SmimeaSelector buildSmimeaName(String address) throws DANEException {
      // 64 is '@': the part before it is hashed, the part after it is the domain
      byte[] localPart = Utf8Strings.toUtf8Bytes(address.substring(0, address.indexOf(64)));

      try {
         OutputStream out = this.digestSink.getOutputStream();
         out.write(localPart);
         // Closing the stream completes the input before getDigest is read below.
         out.close();
      } catch (IOException e) {
         String message = e.getMessage();
         throw new DANEException("Unable to calculate digest string: " + message, e);
      }

      String hash = Utf8Strings.decode(HexEncoder.encode(this.digestSink.getDigest()));
      // Everything after the first '@' is kept, so an address like a@b@c has the domain b@c.
      String domain = address.substring(address.indexOf(64) + 1);
      return new SmimeaSelector(hash + "._smimecert." + domain);
   }

   public SmimeaNameBuilder(HashCalculator digestSink) {
      this.digestSink = digestSink;
   }
}
