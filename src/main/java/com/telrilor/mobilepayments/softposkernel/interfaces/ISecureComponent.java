package com.telrilor.mobilepayments.softposkernel.interfaces;

/**
 * The host's secure element for the kernel: encrypts and decrypts configuration and card data
 * under the key with the given id, and supplies random bytes. encryptData and decryptData return
 * the number of bytes written to the output, or a value of zero or less on failure.
 */
public interface ISecureComponent {
    int encryptData(byte[] input, byte[] output, int keyId);

    int decryptData(byte[] input, byte[] output, int keyId);

    void generateRandom(byte[] output);

    /**
     * Offline data authentication keys (EMV Book 2): recovers the issuer public key from its
     * certificate under the CA public key named by caKeyIndex (RID then key index), and keeps it.
     * Returns the key length, -10 when card data needed for it is missing, or another negative
     * value on failure.
     */
    int validateIssuerCertAndRecoverKey(byte[] caKeyIndex, byte[] issuerCert, byte[] issuerRemainder,
                                        byte[] issuerExponent, byte[] caPublicKey);

    /**
     * Recovers the ICC public key from its certificate under the kept issuer key, checking the
     * static data to be authenticated (null when there is none). Same results as above.
     */
    int validateICCCertAndRecoverKey(byte[] iccCert, byte[] staticData, byte[] iccRemainder, byte[] iccExponent);

    /**
     * Recovers signed application data (static under the issuer key, dynamic under the ICC key) into
     * output; returns the recovered length or a negative value.
     */
    int recoverTransactionSignature(byte[] signedData, byte[] output);
}
