package unnamed;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.ECDHEncrypter;
import com.nimbusds.jose.crypto.ECDSAVerifier;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.util.Base64;
import com.nimbusds.jose.util.X509CertUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.cert.X509Certificate;
import java.util.List;

/**
 * The 3-D Secure SDK's cryptography (EMVCo 3DS SDK spec): the transaction's ephemeral EC key pair,
 * device data encrypted for the directory server (JWE: RSA-OAEP-256 for an RSA key, ECDH-ES for
 * an EC key) and the ACS signed content (JWS) checked against the directory server's root
 * certificate through its x5c chain.
 */
class CryptoUtils {

    SdkKeyPair generateKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(Curve.P_256.toECParameterSpec());
        KeyPair keyPair = generator.generateKeyPair();
        String json = new ECKey.Builder(Curve.P_256, (ECPublicKey) keyPair.getPublic()).build().toJSONString();
        return new SdkKeyPair(keyPair, json.getBytes(StandardCharsets.UTF_8));
    }

    /** publicKey: the directory server's key as JWK JSON. */
    String encrypt(String data, String directoryServerId, String keyId, byte[] publicKey, KeyPair sdkKeyPair) throws Exception {
        JWK jwk = JWK.parse(new String(publicKey, StandardCharsets.UTF_8));
        JWEObject jwe;
        if (jwk.toPublicJWK() instanceof ECKey) {
            jwe = new JWEObject(new JWEHeader.Builder(JWEAlgorithm.ECDH_ES, EncryptionMethod.A128CBC_HS256)
                    .keyID(keyId).build(), new Payload(data));
            jwe.encrypt(new ECDHEncrypter(jwk.toECKey()));
        } else {
            jwe = new JWEObject(new JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A128CBC_HS256)
                    .keyID(keyId).build(), new Payload(data));
            jwe.encrypt(new RSAEncrypter(jwk.toRSAKey()));
        }
        return jwe.serialize();
    }

    /**
     * The payload of the ACS signed content once its x5c chain leads to rootCertificate (PEM) and
     * its signature checks with the first certificate of the chain; else an exception.
     */
    String verifySignedContent(String acsSignedContent, byte[] rootCertificate) throws Exception {
        JWSObject jws = JWSObject.parse(acsSignedContent);
        List<Base64> chain = jws.getHeader().getX509CertChain();
        if (chain == null || chain.isEmpty()) {
            throw new SecurityException("ACS signed content without x5c");
        }
        X509Certificate root = X509CertUtils.parse(new String(rootCertificate, StandardCharsets.UTF_8));
        if (root == null) {
            throw new SecurityException("Directory server root certificate unreadable");
        }
        X509Certificate signer = X509CertUtils.parse(chain.get(0).decode());
        X509Certificate previous = signer;
        for (int i = 1; i < chain.size(); i++) {
            X509Certificate next = X509CertUtils.parse(chain.get(i).decode());
            if (!next.equals(root) && next.getBasicConstraints() < 0) {
                throw new SecurityException("Certificate in chain is not a certificate authority");
            }
            previous.verify(next.getPublicKey());
            previous = next;
        }
        previous.verify(root.getPublicKey());
        boolean valid = signer.getPublicKey() instanceof RSAPublicKey
                ? jws.verify(new RSASSAVerifier((RSAPublicKey) signer.getPublicKey()))
                : jws.verify(new ECDSAVerifier((ECPublicKey) signer.getPublicKey()));
        if (!valid) {
            throw new SecurityException("ACS signed content signature invalid");
        }
        return jws.getPayload().toString();
    }
}
