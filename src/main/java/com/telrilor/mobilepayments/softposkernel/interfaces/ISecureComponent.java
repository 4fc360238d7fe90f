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
}
