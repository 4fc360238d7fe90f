/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding and authenticates the result with
 * an HMAC, in two framings. In the raw AAD framing, one key is split into an encryption part and a
 * MAC part. In the JWE framing, both keys are derived from the key, the header key info and the
 * party values. The authenticated decrypt paths check the tag first and run the cipher only when
 * it matches. Every cipher operation gets a new Cipher from getCipher, and any cipher failure is
 * rethrown as InvalidCurveException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import crypto.InvalidCurveException;
import crypto.JweObject;

@StaticUtility
public class AesCbcHmac {
   /**
    * Raw CBC encryption with no MAC. Padding rounds the output up to the next 16-byte block, so a
    * 20-byte plaintext gives 32 bytes. The iv must be one AES block long, or cipher init fails
    * inside getCipher.
    */
   public static byte[] encrypt(SecretKey key, byte[] iv, byte[] plainText, Provider provider) throws InvalidCurveException {
      Cipher cipher = getCipher(key, true, iv, provider);

      try {
         return cipher.doFinal(plainText);
      } catch (Exception e) {
         throw new InvalidCurveException(e.getMessage(), e);
      }
   }

   /**
    * Recomputes the HMAC with the MAC part of key and truncates it. It then compares the result
    * with authTag, and only on a match decrypts with the encryption part. aad must be non-null
    * because its length is read directly; an empty array works.
    */
   public static byte[] decrypt(SecretKey key, byte[] iv, byte[] cipherText, byte[] aad, byte[] authTag, Provider cipherProvider, Provider macProvider) throws InvalidCurveException {
      KeyParts keyParts = new KeyParts(key);
      // The AAD length is encoded first so the buffer can be sized to the exact sum of the four
      // parts, which leaves array() with no spare bytes.
      byte[] aadLength = AadLength.encode(aad);
      // MAC input: AAD || IV || ciphertext || AAD length
      byte[] macInput = ByteBuffer.allocate(aad.length + iv.length + cipherText.length + aadLength.length).put(aad).put(iv).put(cipherText).put(aadLength).array();
      byte[] mac = HmacSigner.sign(keyParts.getMacKey(), macInput, macProvider);
      // Keeps only the first getMacLength() bytes. For example, a 32-byte HMAC with a MAC length
      // of 16 keeps its first 16 bytes, matching the truncation done when encrypting.
      mac = Arrays.copyOf(mac, keyParts.getMacLength());
      // A mismatch throws before any ciphertext reaches the cipher, so padding is never processed
      // on data that failed the check.
      if(!ByteArrayComparator.areEqual(mac, authTag)) {
         throw new InvalidCurveException("MAC check failed");
      } else {
         return decrypt(keyParts.getEncryptionKey(), iv, cipherText, cipherProvider);
      }
   }

   /**
    * Plain CBC decryption. A wrong key or damaged final block normally shows up as a padding error
    * from doFinal, which is rethrown as InvalidCurveException.
    */
   public static byte[] decrypt(SecretKey key, byte[] iv, byte[] cipherText, Provider provider) throws InvalidCurveException {
      Cipher cipher = getCipher(key, false, iv, provider);

      try {
         return cipher.doFinal(cipherText);
      } catch (Exception e) {
         throw new InvalidCurveException(e.getMessage(), e);
      }
   }

   /**
    * Fills a new array, sized by BitUtils.toBytes(128), from the caller's SecureRandom, so each
    * call returns its own bytes.
    */
   public static byte[] randomBytes(SecureRandom random) {
      byte[] bytes = new byte[BitUtils.toBytes(128)];
      random.nextBytes(bytes);
      return bytes;
   }

   /**
    * Derives the MAC key and the encryption key separately from key, the header key info and the
    * optional epu/epv values. The tag is checked over the dotted Base64Url text of the header,
    * encrypted key, iv and ciphertext.
    */
   public static byte[] decryptJwe(JweObject jwe, SecretKey key, Base64Url encryptedKey, Base64Url iv, Base64Url cipherText, Base64Url authTag, Provider cipherProvider, Provider macProvider) throws InvalidCurveException {
      byte[] partyUInfo;
      byte[] partyVInfo;
      // epu and epv are used only when they are strings; any other value, or no value, passes null
      // into both derivations.
      if(jwe.get("epu") instanceof String) {
         partyUInfo = (new Base64Url((String)jwe.get("epu"))).decode();
      } else {
         partyUInfo = null;
      }

      if(jwe.get("epv") instanceof String) {
         partyVInfo = (new Base64Url((String)jwe.get("epv"))).decode();
      } else {
         partyVInfo = null;
      }

      SecretKey macKey = KeyDerivation.deriveMacKey(key, jwe.getKeyInfo(), partyUInfo, partyVInfo);
      // The MAC covers the parts' encoded text, so it must match byte for byte the text that
      // encryptJwe built.
      String macInput = jwe.getHeader().toString() + '.' + encryptedKey.toString() + '.' + iv.toString() + '.' + cipherText.toString();
      byte[] mac = HmacSigner.sign(macKey, macInput.getBytes(CharsetConstants.DEFAULT_CHARSET), macProvider);
      byte[] expectedTag = authTag.decode();
      // Here the full HMAC output is compared, with no truncation, unlike the AAD path.
      if(!ByteArrayComparator.areEqual(expectedTag, mac)) {
         throw new InvalidCurveException("MAC check failed");
      } else {
         // The encryption key is derived only after the tag has passed.
         SecretKey encryptionKey = KeyDerivation.deriveEncryptionKey(key, jwe.getKeyInfo(), partyUInfo, partyVInfo);
         byte[] ivBytes = iv.decode();
         byte[] cipherBytes = cipherText.decode();
         return decrypt(encryptionKey, ivBytes, cipherBytes, cipherProvider);
      }
   }

   /**
    * Mirrors decryptJwe: derives the encryption key, encrypts, then derives the MAC key and signs
    * the same dotted text. It returns the raw ciphertext with the untruncated tag.
    */
   public static AuthenticatedCipherText encryptJwe(JweObject jwe, SecretKey key, Base64Url encryptedKey, byte[] iv, byte[] plainText, Provider cipherProvider, Provider macProvider) throws InvalidCurveException {
      byte[] partyUInfo;
      byte[] partyVInfo;
      if(jwe.get("epu") instanceof String) {
         partyUInfo = (new Base64Url((String)jwe.get("epu"))).decode();
      } else {
         partyUInfo = null;
      }

      if(jwe.get("epv") instanceof String) {
         partyVInfo = (new Base64Url((String)jwe.get("epv"))).decode();
      } else {
         partyVInfo = null;
      }

      SecretKey encryptionKey = KeyDerivation.deriveEncryptionKey(key, jwe.getKeyInfo(), partyUInfo, partyVInfo);
      byte[] cipherText = encrypt(encryptionKey, iv, plainText, cipherProvider);
      SecretKey macKey = KeyDerivation.deriveMacKey(key, jwe.getKeyInfo(), partyUInfo, partyVInfo);
      StringBuilder builder = new StringBuilder();
      builder.append(jwe.getHeader().toString());
      builder.append('.');
      builder.append(encryptedKey.toString());
      builder.append('.');
      builder.append(Base64Url.encode(iv).toString());
      builder.append('.');
      // StringBuilder.append(Object) calls toString, so this appends the same text as the explicit
      // toString on the iv line.
      builder.append(Base64Url.encode(cipherText));
      String macInput = builder.toString();
      byte[] mac = HmacSigner.sign(macKey, macInput.getBytes(CharsetConstants.DEFAULT_CHARSET), macProvider);
      return new AuthenticatedCipherText(cipherText, mac);
   }

   /**
    * Encrypts with the encryption part of key, then MACs over the ciphertext, so decrypt with the
    * same key and aad rebuilds an identical MAC input.
    */
   public static AuthenticatedCipherText encrypt(SecretKey key, byte[] iv, byte[] plainText, byte[] aad, Provider cipherProvider, Provider macProvider) throws InvalidCurveException {
      KeyParts keyParts = new KeyParts(key);
      byte[] cipherText = encrypt(keyParts.getEncryptionKey(), iv, plainText, cipherProvider);
      byte[] aadLength = AadLength.encode(aad);
      // MAC input: AAD || IV || ciphertext || AAD length
      byte[] macInput = ByteBuffer.allocate(aad.length + iv.length + cipherText.length + aadLength.length).put(aad).put(iv).put(cipherText).put(aadLength).array();
      byte[] mac = HmacSigner.sign(keyParts.getMacKey(), macInput, macProvider);
      mac = Arrays.copyOf(mac, keyParts.getMacLength());
      return new AuthenticatedCipherText(cipherText, mac);
   }

   /**
    * Each call builds a new Cipher, so no cipher state is shared between operations. The key is
    * rewrapped from its encoded bytes as an AES key. Modes 1 and 2 are Cipher.ENCRYPT_MODE and
    * Cipher.DECRYPT_MODE.
    */
   private static Cipher getCipher(SecretKey key, boolean forEncryption, byte[] iv, Provider provider) throws InvalidCurveException {
      try {
         Cipher cipher = CipherProvider.getInstance("AES/CBC/PKCS5Padding", provider);
         SecretKeySpec keySpec = new SecretKeySpec(key.getEncoded(), "AES");
         IvParameterSpec ivSpec = new IvParameterSpec(iv);
         if(forEncryption) {
            cipher.init(1, keySpec, ivSpec);
         } else {
            cipher.init(2, keySpec, ivSpec);
         }

         return cipher;
      } catch (Exception e) {
         throw new InvalidCurveException(e.getMessage(), e);
      }
   }
}
