/*
 * Produces an Android key attestation certificate chain as PEM text for the report. collect hashes
 * the report's "TimeStamp" entry, which an earlier step must already have put, and uses the hash
 * as the attestation challenge. doKeyAttest picks a random alias and tries an EC P-256 key first;
 * if anything in that attempt throws, it retries with RSA-2048. KeyAttest clears the alias, has
 * genAttestKey generate a signing pair carrying the challenge, reads the chain and deletes the key
 * again. genKeyAttestCertificateArray wraps the PEM strings in a JSON array and inserts a
 * placeholder message when the array would otherwise be empty.
 */
package com.peltero.calvitec.Attestation.Components;

import android.content.Context;
import android.icu.util.Calendar;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.peltero.calvitec.Utils.GenericTools;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Base64;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class DeviceKeyAttestation extends AbstractAttestCollector {
    private static final Logger log = LoggerFactory.getLogger("AMS");

    /**
     * Generates a signing key pair in AndroidKeyStore under keyAlias, with the challenge embedded
     * so the keystore issues an attestation chain for it. The method is synchronized on this
     * instance, so generations on one collector do not interleave. Unsupported algorithms and
     * every generator failure surface as RuntimeException.
     */
    private void genAttestKey(boolean isStrongBox, String keyAlias, String challenge, String keyAlgorithm) {
        synchronized (this) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The validity window runs from 60 minutes before now to 60 minutes after it, e.g.
            // from 11:00 to 13:00 when called at 12:00.
            end.add(Calendar.MINUTE, 60);
            start.add(Calendar.MINUTE, -60);

            KeyPairGenerator kpg;
            try {
                kpg = KeyPairGenerator.getInstance(keyAlgorithm, "AndroidKeyStore");
            } catch (NoSuchAlgorithmException e) {
                log.error("Key Attestation KeyGen Exception", e);
                throw new RuntimeException("Key Attestation NoSuchAlgorithmException");
            } catch (NoSuchProviderException e) {
                log.error("Key Attestation KeyGen Exception", e);
                throw new RuntimeException("Key Attestation NoSuchProviderException");
            }
            final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyAlias,
                    KeyProperties.PURPOSE_SIGN)
                    .setKeyValidityStart(start.getTime())
                    .setKeyValidityEnd(end.getTime())
                    .setAttestationChallenge(challenge.getBytes())
                    .setDigests(KeyProperties.DIGEST_NONE, KeyProperties.DIGEST_SHA256);

            // Only RSA and EC are accepted. RSA uses a 2048-bit modulus with public exponent F4
            // (65537), and EC uses the secp256r1 curve.
            if (KeyProperties.KEY_ALGORITHM_RSA.equals(keyAlgorithm)) {
                builder.setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4));
            } else if (KeyProperties.KEY_ALGORITHM_EC.equals(keyAlgorithm)) {
                builder.setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"));
            } else {
                log.error("Key Attestation KeyGen Exception algorithm {} not supported", keyAlgorithm);
                throw new RuntimeException("Key Attestation Key Algorithm Not Supported " + keyAlgorithm);
            }
            // StrongBox backing is requested only when the caller found the feature and the API
            // level is above 28.
            if (isStrongBox && Build.VERSION.SDK_INT > 28) { // newer than Android 9
                builder.setIsStrongBoxBacked(true);
            }

            try {
                kpg.initialize(builder.build());
            } catch (InvalidAlgorithmParameterException e) {
                log.error("Key Attestation KeyGen Init Exception", e);
                throw new RuntimeException(
                        "Key Attestation InvalidAlgorithmParameterException " + " " + e.getMessage());
            }
            try {
                // The generated pair is not returned; it stays in the keystore under the alias,
                // and KeyAttest reads its chain from there.
                kpg.generateKeyPair();
            } catch (ProviderException e) {
                log.error("Key Attestation KeyGen Exception", e);
                throw new RuntimeException("Key Attestation ProviderException " + " " + e.getMessage());
            }
        }
    }
    /**
     * Deletes any existing entry under the alias first. This matters because doKeyAttest reuses
     * the alias for the RSA retry after a failed EC attempt. The chain comes back in KeyStore
     * order, leaf first. The finally block deletes the key whether or not reading the chain
     * succeeds.
     */
    private Certificate[] KeyAttest(Context context, String alias, String challenge, String keyAlgorithm) {
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias(alias))
                keyStore.deleteEntry(alias);

        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            log.error("Key Attestation KeyAttest get KeyStoreInstance Exception", e);
            throw new RuntimeException("KeyAttestation KeyStore Exception " + e.getMessage());
        }
        boolean isStrongBox = false;
        if (Build.VERSION.SDK_INT > 28)
            isStrongBox = context.getPackageManager().hasSystemFeature("android.hardware.strongbox_keystore");
        genAttestKey(isStrongBox, alias, challenge, keyAlgorithm);

        try {
            // getCertificateChain returns null when no chain is stored. doKeyAttest then throws on
            // certs.length, and genKeyAttestCertificateArray catches that and substitutes its
            // placeholder.
            Certificate[] certs = keyStore.getCertificateChain(alias);
            return certs;
        } catch (KeyStoreException e) {
            log.error("Key Attestation KeyAttest getCertificateChain Exception", e);
            throw new RuntimeException("KeyStore Get Certification Chain fails " + e.getMessage());
        } finally {
            try {
                keyStore.deleteEntry(alias);
            } catch (KeyStoreException e) {
                log.error("Key Attestation KeyAttest Exception", e);
                e.printStackTrace();
            }
        }

    }
    /**
     * Eight random bytes Base64-encode to a 12-character alias, which is shared by both attempts.
     * An exception from the RSA retry propagates to the caller. A certificate that fails PEM
     * conversion stores the exception name in its slot, so the array length always equals the
     * chain length.
     */
    public String[] doKeyAttest(Context context, String challenge) {
        SecureRandom random = new SecureRandom();
        byte[] mKeyAlias = new byte[8];
        random.nextBytes(mKeyAlias);
        String alias = Base64.getEncoder().encodeToString(mKeyAlias);

        Certificate[] certs;
        try {
            certs = KeyAttest(context, alias, challenge, KeyProperties.KEY_ALGORITHM_EC);
        } catch (Exception e) {
            certs = KeyAttest(context, alias, challenge, KeyProperties.KEY_ALGORITHM_RSA);
        }

        String[] KeyAttestation = new String[certs.length];
        for (int i = 0; i < certs.length; i++) {
            try {
                KeyAttestation[i] = GenericTools.convertCertToPem((X509Certificate) certs[i]);
            } catch (IOException e) {
                log.error("Key Attestation Error certificate convert", e);
                KeyAttestation[i] = "IOException";
            } catch (CertificateEncodingException e) {
                log.error("Key Attestation Error certificate convert", e);
                KeyAttestation[i] = "CertificateEncodingException";
            }
        }
        return KeyAttestation;
    }
    /**
     * Any exception from doKeyAttest is logged and leaves the array empty. An empty array is then
     * given one explanatory string, so the report never holds an empty array here.
     */
    public JSONArray genKeyAttestCertificateArray(Context context, String challenge) {

        JSONArray certificateArray = new JSONArray();

        try {
            String[] certArray = doKeyAttest(context, challenge);

            for (int i = 0; i < certArray.length; i++) {
                certificateArray.put(i, certArray[i]);
            }
        } catch (Exception e) {
            log.error("Key Attestation genKeyAttestCertificateArray Exception", e);
        }

        if (certificateArray.length() == 0) {
            try {
                certificateArray.put(0, "Key Attestation Certificate Array size = 0");
            } catch (JSONException ignore) {
            }
        }
        return certificateArray;

    }
    /**
     * Casts the report's "TimeStamp" entry to String and hashes it into the challenge before any
     * key work begins.
     */
    @Override
    public void collect(Context appContext, Map<String, Object> attestationReport){
        attestationReport.put("KeyAttestation", genKeyAttestCertificateArray(appContext,
                GenericTools.sha256String(((String) attestationReport.get("TimeStamp")))));
    }
}
