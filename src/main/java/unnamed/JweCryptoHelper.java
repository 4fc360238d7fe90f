/*
 * Performs JOSE cryptography: it generates P-256 ephemeral key pairs as JWK JSON, encrypts and
 * decrypts JWE messages with a key derived by ECDH plus Concat KDF, encrypts payloads for a
 * directory server under its RSA or EC public key, and verifies a JWS whose x5c chain must lead to
 * a supplied CA certificate. Each public operation first inserts the shared BouncyCastleProvider
 * at top priority and calls removeProvider in a finally block. Certificate parsing, key generation
 * and pre-Android-N key agreement loop over every installed provider until one succeeds.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import com.brirara_nimbusds.jose.JWEObject;
import com.brirara_nimbusds.jose.JWSObject;
import com.brirara_nimbusds.jose.Payload;
import com.brirara_nimbusds.jose.crypto.impl.ECDH;

import java.io.ByteArrayInputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.SecretKey;

import org.emvco.threeds.core.exceptions.InvalidInputException;

import crypto.CryptoException;
import crypto.EncryptionMethod;
import crypto.JoseException;
import crypto.JweAlgorithm;
import crypto.JweHeader;
import crypto.SignatureVerifier;

public final class JweCryptoHelper {
    /**
     * Content encryption method written into every JWE header built here.
     */
    private static final EncryptionMethod keyType = EncryptionMethod.DEFAULT;
    /**
     * One provider instance serves both for registration and as the explicit provider set on each
     * encrypter and decrypter context.
     */
    private final static BouncyCastleProvider bcProvider = new BouncyCastleProvider();
    private static final JweLogger logger = new JweLogger(JweLogTag.class);

    /**
     * The key may be a JWK or a PEM/Base64 certificate or public key; see parseJwkPublicKey for
     * the order tried. Any failure becomes InvalidInputException carrying the raw input.
     */
    public void validatePublicKeyJwk(String publicKeyJwk) {
        try {
            parseJwkPublicKey(publicKeyJwk);
        } catch (Exception e) {
            throw new InvalidInputException("JWK public key could not be parsed: " + publicKeyJwk);
        }
    }

    EphemeralKeys generateEphemeralKeys() {
        try {
            registerProvider();

            final KeyPair keyPair = generateEphemeralKeyPair();

            // Both JSON strings describe the same key pair: the first holds only the public point,
            // and the second adds the private value. Their bytes in the platform default charset
            // are returned.
            final String sdkEphemPubKey = new ECKey.Builder(EcCurve.P_256, (ECPublicKey) keyPair.getPublic()).build().toJsonString();
            final String sdkEphemPrvKeyString = new ECKey.Builder(EcCurve.P_256, (ECPublicKey) keyPair.getPublic()).privateKey((ECPrivateKey) keyPair.getPrivate()).build().toJsonString();

            return new EphemeralKeys(sdkEphemPubKey.getBytes(), sdkEphemPrvKeyString.getBytes());
        } finally {
            removeProvider();
        }
    }

    public void validateCertificate(String certificate) {
        try {
            // PEM markers are removed before Base64 decoding; input without a BEGIN marker is
            // decoded as it is.
            final byte[] bytes = new Base64Value(stripPemHeaders(certificate)).decode();
            parseCertificate(bytes);
        } catch (Exception e) {
            throw new InvalidInputException("X509 Certificate could not be parsed: " + certificate);
        }
    }

    /**
     * The alg argument is stored as the header key id, and method is used as the party V info of
     * the key derivation.
     */
    String encryptJwe(byte[] payload, byte[] acsEphemPubKey, byte[] sdkEphemPrivateKey, String alg, String method) throws JoseException {
        try {
            registerProvider();

            final ECKey acsEphemPubKeyParsed = (ECKey) Jwk.parse(new String(acsEphemPubKey));
            final ECPublicKey ecAcsPubKey = acsEphemPubKeyParsed.toECPublicKey();
            final ECKey sdkEphemeralPrivateKey = (ECKey) Jwk.parse(new String(sdkEphemPrivateKey));
            final ECPrivateKey sdkEphemeralKey = sdkEphemeralPrivateKey.toECPrivateKey();
            final Key derivedEcdhKey = deriveEcdhKey(sdkEphemeralKey, ecAcsPubKey, method);
            // The derived key is split into two equal halves; for example, a 32-byte derived key
            // gives keyLength 16, bytes 0 to 15 for encryption and 16 to 31 for decryption.
            final int keyLength = derivedEcdhKey.getEncoded().length / 2;

            // Encryption uses the first half of the derived key
            final byte[] aesCekKey = ByteUtils.subArray(derivedEcdhKey.getEncoded(), 0, keyLength);

            // Direct mode: no key is wrapped, and the first half of the derived key is used as the
            // content key.
            final JweHeader.Builder headerBuilder = new JweHeader.Builder(JweAlgorithm.DIRECT, keyType);
            final JweHeader header = headerBuilder.keyId(alg).build();

            final JWEObject jwe = new JWEObject(header, new Payload(payload));

            final A128CBCHS256Encrypter encrypter = new A128CBCHS256Encrypter(aesCekKey);
            encrypter.getJcaContext().setProvider(bcProvider);
            jwe.encrypt(encrypter);

            return jwe.serialize();
        } finally {
            removeProvider();
        }
    }

    /**
     * Mirrors encryptJwe but takes the second half of the derived key, so messages this class
     * decrypts and messages it encrypts use different keys from the same agreement. Here alg feeds
     * the key derivation's party V info.
     */
    public String decryptJwe(byte[] encryptedPayload, byte[] acsEphemPrivateKey, byte[] sdkEphemPubkey, String alg) throws JoseException, ParseException {
        try {
            registerProvider();

            final ECKey acsEphemPubKeyParsed = (ECKey) Jwk.parse(new String(acsEphemPrivateKey));
            final ECPublicKey ecAcsPubKey = acsEphemPubKeyParsed.toECPublicKey();
            final ECKey sdkEphemeralPrivateKey = (ECKey) Jwk.parse(new String(sdkEphemPubkey));
            final ECPrivateKey sdkEphemeralKey = sdkEphemeralPrivateKey.toECPrivateKey();
            final Key derivedEcdhKey = deriveEcdhKey(sdkEphemeralKey, ecAcsPubKey, alg);
            final int keyLength = derivedEcdhKey.getEncoded().length / 2;

            // Decryption uses the second half of the derived key
            final byte[] aesCekKey = ByteUtils.subArray(derivedEcdhKey.getEncoded(), keyLength, keyLength);

            final JWEObject jwe = JWEObject.parse(new String(encryptedPayload));

            final DirectDecrypter decrypter = new DirectDecrypter(aesCekKey);
            decrypter.getJcaContext().setContentEncryptionProvider(bcProvider);
            jwe.decrypt(decrypter);

            return jwe.getPayload().toString();
        } finally {
            removeProvider();
        }
    }

    /**
     * Checks the JWS certificate chain against the given CA certificate, checks every
     * certificate's validity period, then verifies the JWS signature with the first chain
     * certificate's key and returns the payload.
     */
    String verifySignature(String acsSignedContent, byte[] dsCaCertificatePem) {
        logger.log("Entered verifySignature, acsSignedContentStr: '" + acsSignedContent
                + "', dsCaCertificatePem: '" + new String(dsCaCertificatePem) + "'");
        try {
            registerProvider();

            final JWSObject jws = JWSObject.parse(acsSignedContent);
            // At least one x5c certificate is required in the JWS header.
            if (jws.getHeader().getX509CertChain() == null
                    || jws.getHeader().getX509CertChain().size() < 1) {
                throw new JweException("No x5c certificates found in AcsSignedContent");
            }

            final X509Certificate caCertificate = parseCertificate(new Base64Value(stripPemHeaders(new String(dsCaCertificatePem))).decode());
            final List<X509Certificate> certificates = new ArrayList<>();
            for (int i = 0; i < jws.getHeader().getX509CertChain().size(); i++) {
                certificates.add(parseCertificate(((Base64Value) jws.getHeader().getX509CertChain().get(i)).decode()));
            }
            // The CA certificate is appended so the chain ends at it; if x5c already contains it,
            // it is not added again.
            if (!certificates.contains(caCertificate)) {
                certificates.add(caCertificate);
            }

            // Validity periods of all certificates are checked before any signature, against the
            // current device time.
            final Date now = new Date();
            for (X509Certificate certificate : certificates) {
                if (now.before(certificate.getNotBefore())) {
                    final String message = String.format("Attempt to use certificate '%s' before %s",
                            certificate.getSerialNumber().toString(), certificate.getNotBefore().toString());
                    Log.e("MSJWE", message);
                    throw new JweException(message);
                }
                if (now.after(certificate.getNotAfter())) {
                    final String message = String.format("Attempt to use certificate '%s' after %s",
                            certificate.getSerialNumber().toString(), certificate.getNotAfter().toString());
                    Log.e("MSJWE", message);
                    throw new JweException(message);
                }
            }

            // Each certificate must be signed by the next one in the chain
            for (int i = 0; i < certificates.size() - 1; i++) {
                final X509Certificate signer = certificates.get(i + 1);
                // getBasicConstraints returns -1 for a non-CA certificate; every signer except the
                // supplied CA certificate must be a CA.
                if (!signer.equals(caCertificate) && signer.getBasicConstraints() < 0) {
                    throw new JweException("Certificate in chain is not a certificate authority");
                }
                certificates.get(i).verify(signer.getPublicKey());
            }

            // The first certificate's key type chooses the verifier; keys other than RSA and EC
            // are rejected.
            final PublicKey publicKey = certificates.get(0).getPublicKey();
            final SignatureVerifier verifier;
            if (publicKey instanceof RSAPublicKey) {
                verifier = new RsaSignatureVerifier((RSAPublicKey) publicKey);
            } else {
                if (!(publicKey instanceof ECPublicKey)) {
                    throw new IllegalArgumentException("Public key not supported, only RSAPublicKey and ECPublicKey allowed!");
                }
                verifier = new EcSignatureVerifier((ECPublicKey) publicKey);
            }
            if (!jws.verify(verifier)) {
                throw new JweException("Failed to verify JWS");
            }

            Log.e("MSJWE", "Signature verified! Payload:" + jws.getPayload().toString());
            return jws.getPayload().toString();
        } catch (Exception e) {
            Log.e("MSJWE", "Failed to parse/verify the signature", e);
            throw new JweException("Failed to parse/verify the signature", e);
        } finally {
            removeProvider();
        }
    }

    /**
     * Uses RSA encryption for an RSA directory server key and ECDH-ES with the SDK ephemeral key
     * for an EC key; returns null for any other key type.
     */
    String encryptForDirectoryServer(String payload, String partyInfo, String keyId, byte[] dsPublicKey, byte[] sdkEphemeralKey) throws CryptoException {
        try {
            registerProvider();

            final PublicKey dsKey = parseJwkPublicKey(new String(dsPublicKey));
            final JWEObject jwe;
            if (dsKey instanceof RSAPublicKey) {
                final JweHeader.Builder headerBuilder = new JweHeader.Builder(JweAlgorithm.RSA, keyType);
                // A kid header is added only when keyId has text.
                if (StringChecks.hasText(keyId)) {
                    headerBuilder.keyId(keyId);
                }
                final JweHeader header = headerBuilder.build();
                final Payload jwePayload = new Payload(payload);
                jwe = new JWEObject(header, jwePayload);

                final RsaEncrypter encrypter = new RsaEncrypter((RSAPublicKey) dsKey);
                ((JweJcaContext) encrypter.getJcaContext()).setProvider(bcProvider);
                jwe.encrypt(encrypter);
            } else {
                if (!(dsKey instanceof ECPublicKey)) {
                    return null;
                }
                // This JWK must include the private part, because the encrypter uses it for key
                // agreement; only its public half goes into the header so the receiver can derive
                // the same secret.
                final ECKey sdkEphemeralKeyPair = (ECKey) Jwk.parse(new String(sdkEphemeralKey));
                final JweHeader.Builder headerBuilder = new JweHeader.Builder(JweAlgorithm.ECDH_ES, keyType)
                        .ephemeralPublicKey(sdkEphemeralKeyPair.toPublicJwk());
                if (StringChecks.hasText(keyId)) {
                    headerBuilder.keyId(keyId);
                }
                final JweHeader header = headerBuilder.build();
                jwe = new JWEObject(header, new Payload(payload));

                // partyInfo is passed to the EC encrypter along with both keys.
                final EcdhEncrypter encrypter = new EcdhEncrypter(sdkEphemeralKeyPair, (ECPublicKey) dsKey, partyInfo);
                encrypter.getJcaContext().setProvider(bcProvider);
                jwe.encrypt(encrypter);
            }
            return jwe.serialize();
        } finally {
            removeProvider();
        }
    }

    private KeyPair generateEphemeralKeyPair() {
        // Use the first installed provider that can generate a P-256 key pair
        for (Provider provider : Security.getProviders()) {
            try {
                final KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", provider);
                generator.initialize(new ECGenParameterSpec("secp256r1"));
                return generator.generateKeyPair();
            } catch (Exception ignored) {
            }
        }
        // Reached only when every provider failed; the exceptions from the individual providers
        // are dropped.
        throw new RuntimeException("Neither of security providers were able to generate ephemeral key!");
    }

    private void registerProvider() {
        // Position 1 is the highest priority. If the provider is already installed,
        // insertProviderAt returns -1 and leaves the order unchanged.
        Security.insertProviderAt(bcProvider, 1);
    }

    /**
     * Returns the text from the newline after the BEGIN line up to the END marker. For example,
     * "-----BEGIN X-----\nAAA\n-----END X-----" gives "\nAAA\n". If BEGIN is present without a
     * newline or an END marker, substring throws StringIndexOutOfBoundsException.
     */
    private String stripPemHeaders(String pem) {
        final int beginIndex = pem.indexOf("-----BEGIN");
        if (beginIndex == -1) {
            return pem;
        }
        return pem.substring(pem.indexOf("\n", beginIndex), pem.indexOf("-----END"));
    }

    private void removeProvider() {
        Security.removeProvider("SC");
    }

    /**
     * Computes the ECDH shared secret, then derives a 256-bit key with SHA-256 Concat KDF: null
     * for algorithm id and party U info, partyVInfo as party V info, 256 as the key-length field,
     * and no extra info.
     */
    private SecretKey deriveEcdhKey(ECPrivateKey privateKey, ECPublicKey publicKey, String partyVInfo) {
        final ConcatKdf kdf = new ConcatKdf("SHA-256");
        SecretKey sharedSecret;
        // Before Android N every provider is tried in turn and failures are ignored; sharedSecret
        // keeps the result of the last provider that succeeded. From N onward a null provider is
        // passed to ECDH.deriveSharedSecret.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            sharedSecret = null;
            for (Provider provider : Security.getProviders()) {
                try {
                    sharedSecret = ECDH.deriveSharedSecret(publicKey, privateKey, provider);
                } catch (Exception ignored) {
                }
            }
        } else {
            sharedSecret = ECDH.deriveSharedSecret(publicKey, privateKey, null);
        }
        if (sharedSecret == null) {
            throw new RuntimeException("Neither of security providers were able to generate ECDHSecret!");
        }
        return kdf.deriveKey(sharedSecret, 256, ConcatKdf.encodeStringData(null),
                ConcatKdf.encodeDataWithLength(null),
                ConcatKdf.encodeDataWithLength(ByteConversions.fromString(partyVInfo)),
                ConcatKdf.encodeIntData(256),
                ConcatKdf.encodeNoData());
    }

    /**
     * Null or empty input is rejected at once. Otherwise the first provider that yields an
     * X509Certificate with a public key wins, and all per-provider errors are ignored.
     */
    private X509Certificate parseCertificate(byte[] encoded) {
        if (encoded == null || encoded.length == 0) {
            throw new RuntimeException("Failed to parse certificate!");
        }
        for (Provider provider : Security.getProviders()) {
            try {
                final java.security.cert.Certificate certificate = CertificateFactory.getInstance("X.509", provider.getName())
                        .generateCertificate(new ByteArrayInputStream(encoded));
                if (certificate instanceof X509Certificate && certificate.getPublicKey() != null) {
                    return (X509Certificate) certificate;
                }
            } catch (Exception ignored) {
            }
        }
        throw new JweException("Neither of security providers were able to parse certificate!");
    }

    /**
     * Tries four formats in turn: a JWK (RSA or EC), a Base64/PEM X.509 certificate, then the same
     * bytes as an encoded RSA public key, then as an EC public key. Each failure is logged at
     * debug level before the next attempt.
     */
    private PublicKey parseJwkPublicKey(String publicKey) {
        try {
            final Jwk jwk = Jwk.parse(publicKey);
            if (jwk instanceof RsaKey) {
                return ((RsaKey) jwk).toPublicKey();
            }
            // A JWK that parses but is neither RSA nor EC falls through to the PEM attempts below.
            if (jwk instanceof ECKey) {
                return ((ECKey) jwk).toECPublicKey();
            }
        } catch (Exception e) {
            Log.d("MSJWE", "DS Public Key is not in JWK format", e);
        }
        final byte[] encoded = new Base64Value(stripPemHeaders(publicKey)).decode();
        try {
            return parseCertificate(encoded).getPublicKey();
        } catch (Exception certificateError) {
            Log.d("MSJWE", "DS Public Key is not in X509 format", certificateError);
            // The decoded bytes are treated as an X.509 SubjectPublicKeyInfo structure; RSA is
            // tried before EC.
            final X509EncodedKeySpec spec = new X509EncodedKeySpec(encoded);
            try {
                return KeyFactory.getInstance("RSA").generatePublic(spec);
            } catch (Exception rsaError) {
                Log.d("MSJWE", "DS Public Key is not RSA key or is not in PEM format", rsaError);
                try {
                    return KeyFactory.getInstance("EC").generatePublic(spec);
                } catch (Exception ecError) {
                    Log.d("MSJWE", "DS Public Key is not EC key or is not in PEM format", ecError);
                    throw new RuntimeException("Can not parse directory server public key");
                }
            }
        }
    }

    /**
     * Non-static inner class, so each instance is bound to a JweCryptoHelper instance.
     */
    class JweException extends RuntimeException {
        JweException(String s, Throwable t) {
            super(s, t);
        }

        JweException(String m) {
            super(m);
        }
    }
}
