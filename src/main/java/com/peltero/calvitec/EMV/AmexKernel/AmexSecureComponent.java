package com.peltero.calvitec.EMV.AmexKernel;

import com.telrilor.mobilepayments.softposkernel.interfaces.ISecureComponent;

import java.security.SecureRandom;

/**
 * Stand-in for the secure element behind the Amex kernel (the native libminehades key store: it
 * encrypts the kernel configuration and recovers the card's public keys). There is no secure key
 * storage here, so every key operation refuses (-1): the kernel's configure() then fails and
 * AmexKernelEntry.setAmexConfigParam reports -101. Random bytes come from SecureRandom.
 */
public class AmexSecureComponent implements ISecureComponent {
    private static final int REFUSED = -1;

    @Override
    public int encryptData(byte[] input, byte[] output, int keyId) {
        return REFUSED;
    }

    @Override
    public int decryptData(byte[] input, byte[] output, int keyId) {
        return REFUSED;
    }

    @Override
    public void generateRandom(byte[] output) {
        new SecureRandom().nextBytes(output);
    }

    @Override
    public int validateIssuerCertAndRecoverKey(byte[] caKeyIndex, byte[] issuerCert, byte[] issuerRemainder,
                                               byte[] issuerExponent, byte[] caPublicKey) {
        return REFUSED;
    }

    @Override
    public int validateICCCertAndRecoverKey(byte[] iccCert, byte[] staticData, byte[] iccRemainder, byte[] iccExponent) {
        return REFUSED;
    }

    @Override
    public int recoverTransactionSignature(byte[] signedData, byte[] output) {
        return REFUSED;
    }
}
