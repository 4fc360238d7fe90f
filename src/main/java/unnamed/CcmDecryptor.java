/*
 * Holds a key reference and, optionally, encrypted data. It decrypts by loading the referenced key
 * from a registry, decoding it, and passing it with the parsed nonce and tag to a supplied AES-CCM
 * cipher.
 */
package unnamed;

public class CcmDecryptor {
    private final KeyReference keyParams;
    private final EncryptedData encrypted;

    public KeyReference getKeyParams() {
        return keyParams;
    }

    public EncryptedData getEncrypted() {
        return encrypted;
    }

    public byte[] decrypt(AesCcmCipher cipher) {
        // Only algorithm code 0 is accepted; any other value throws before parameters or keys are
        // parsed.
        if(encrypted.getMetadata().getAlgorithm() != 0)
            throw new IllegalArgumentException("Encrypted data is no AES 128 CCM");

        CcmParameters tagUint32Array = CcmParameters.parseFrom(encrypted.getMetadata().getParameters());

        // The key id selects a registry entry whose key data bytes parse into key material with a
        // type and two components.
        KeyMaterial parameters = KeyMaterial.parseFrom(KeyRegistry.get(keyParams.getKeyId()).getKeyData().getBytes());

        return cipher.decrypt(KeyDecoder.decode(KeyTypeMapper.forType(parameters.getKeyType()).getAlgorithmName(),
                parameters.getFirstComponent().toByteArray(), parameters.getSecondComponent().toByteArray()),
                tagUint32Array.getNonce().getBytes(),
                tagUint32Array.getTag().toByteArray());
    }

    /**
     * Leaves encrypted null, so decrypt on such an instance throws NullPointerException when it
     * reads the metadata.
     */
    public CcmDecryptor(KeyReference keyParams) {
        this.keyParams = keyParams;
        encrypted = null;
    }

    public CcmDecryptor(EncryptedData encrypted, KeyReference keyParams) {
        this.keyParams = keyParams;
        this.encrypted = encrypted;
    }
}
