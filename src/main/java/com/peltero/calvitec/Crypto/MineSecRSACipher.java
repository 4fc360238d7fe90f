package com.peltero.calvitec.Crypto;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;

/** RSA signatures of the key store; cryptoType is the JCA algorithm name (e.g. SHA256withRSA). */
public final class MineSecRSACipher {
    private static final BigInteger PUBLIC_EXPONENT = BigInteger.valueOf(65537);

    private MineSecRSACipher() {
    }

    /** Signs with the PKCS#8 (DER) encoded private key. */
    public static byte[] rsa_genSign_data(byte[] privateKeyDer, byte[] data, String cryptoType) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(privateKeyDer));
        Signature signature = Signature.getInstance(cryptoType);
        signature.initSign(key);
        signature.update(data);
        return signature.sign();
    }

    /** Verifies with the public key of this modulus and exponent 65537. */
    public static boolean rsa_verifySign_data(byte[] modulus, byte[] signatureBytes, byte[] data, String cryptoType) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(new BigInteger(1, modulus), PUBLIC_EXPONENT));
        Signature signature = Signature.getInstance(cryptoType);
        signature.initVerify(key);
        signature.update(data);
        return signature.verify(signatureBytes);
    }
}
