/*
 * Wraps a JWE object that is built either from an encryption header plus a claims set, or from
 * five Base64URL parts. parseCompact splits a compact string and accepts only exactly five parts.
 * getClaimsSet converts the payload back into claims.
 */
package unnamed;

import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;

import java.text.ParseException;

@TypeMarker
public class CompactJweObject extends JWEObject implements EncodedToken {
   private static final long serialVersionUID = 1L;

   /**
    * Delegates to parseCompact; the declared return type is simply wider.
    */
   public static JWEObject parse(String s) throws ParseException {
      return parseCompact(s);
   }

   @Override
   public TokenHeader getTokenHeader() {
      return this.getHeader();
   }

   public CompactJweObject(EncryptionHeader header, ClaimsSet claimsSet) {
      super(header, new Payload(claimsSet.toJsonObject()));
   }

   public CompactJweObject(Base64UrlValue firstPart, Base64UrlValue secondPart, Base64UrlValue thirdPart, Base64UrlValue fourthPart, Base64UrlValue fifthPart) throws ParseException {
      super(firstPart, secondPart, thirdPart, fourthPart, fifthPart);
   }

   @Override
   public ClaimsSet getClaimsSet() throws ParseException {
      Payload payload = this.getPayload();
      // An object with no payload yields null claims rather than an error.
      if (payload == null) {
         return null;
      } else {
         JsonMap json = payload.toJSONObject();
         // A null JSON map means the payload is not a JSON object, and this is reported as a parse
         // failure at offset 0.
         if (json == null) {
            throw new ParseException("Payload of JWE object is not a valid JSON object", 0);
         } else {
            return ClaimsSet.fromJsonObject(json);
         }
      }
   }

   public static CompactJweObject parseCompact(String s) throws ParseException {
      Base64UrlValue[] parts = TokenSplitter.split(s);
      // The compact JWE form has five segments: header, encrypted key, IV, ciphertext and tag. Any
      // other count, such as the three parts of a signed token, is rejected here.
      if (parts.length != 5) {
         throw new ParseException("Unexpected number of Base64URL parts, must be five", 0);
      } else {
         return new CompactJweObject(parts[0], parts[1], parts[2], parts[3], parts[4]);
      }
   }
}
