/*
 * Derives a session key from an encapsulation and the private key by hashing the decrypted
 * candidate and a fallback hash of the key's seed and the ciphertext, then picking one by the
 * decryptor's failure flag without branching.
 */
package unnamed;

public class SharedSecretExtractor implements SecretExtractor {
    private final KemParameters engine;
    private final KemPrivateKey keySource;

    @Override // unnamed.SecretExtractor
    public int getEncapsulationLength() {
        return this.engine.settings.getCiphertextLength();
    }

    @Override // unnamed.SecretExtractor
    public byte[] extractSecret(byte[] encapsulation) {
        KemSettings settings = this.engine.settings;
        byte[] privateKeyBytes = this.keySource.keyBytes;
        int seedInputLength = settings.getSeedLength() + settings.getCiphertextLength();
        byte[] seedInput = new byte[seedInputLength];
        // Both hashes are computed whatever the flag says, so the work done does not reveal
        // whether decryption failed.
        DecryptionResult result = new KemDecryptor(settings).decrypt(encapsulation, this.keySource.keyBytes);
        byte[] candidate = result.secret;
        int failureFlag = result.failureFlag;
        HashDigest digest = new HashDigest(256);
        byte[] sharedSecret = new byte[digest.getDigestSize()];
        digest.update(candidate, 0, candidate.length);
        digest.doFinal(sharedSecret, 0);
        // seed taken from the private key, followed by the ciphertext
        for (int i = 0; i < settings.getSeedLength(); i++) {
            seedInput[i] = privateKeyBytes[settings.getSeedOffset() + i];
        }
        for (int i = 0; i < settings.getCiphertextLength(); i++) {
            // Reads exactly getCiphertextLength bytes, so a shorter encapsulation throws.
            seedInput[settings.getSeedLength() + i] = encapsulation[i];
        }
        digest.reset();
        digest.update(seedInput, 0, seedInputLength);
        // The candidate buffer receives the fallback hash, so it must hold a full digest.
        digest.doFinal(candidate, 0);
        // when the flag is set, the hash of seed and ciphertext replaces the secret
        conditionalCopy(sharedSecret, candidate, (byte) failureFlag);
        // The full digest buffer is zeroed after the returned prefix is copied out.
        byte[] sessionKey = ByteArrays.copyOfRange(sharedSecret, 0, settings.getSharedSecretLength());
        ByteArrays.clear(sharedSecret);
        return sessionKey;
    }

    // constant-time select: target becomes source when flag is 1, stays unchanged when 0
    private void conditionalCopy(byte[] target, byte[] source, byte flag) {
        // Mask is -flag, so 1 gives 0xFF and each byte becomes source[i], while 0 gives 0 and
        // keeps target.
        byte mask = (byte) ((flag ^ -1) + 1);
        for (int i = 0; i < target.length; i++) {
            byte current = target[i];
            target[i] = (byte) (current ^ (source[i] ^ current) & mask);
        }
    }

    public SharedSecretExtractor(KemPrivateKey privateKey) {
        this.engine = privateKey.getParameters();
        this.keySource = privateKey;
    }
}
