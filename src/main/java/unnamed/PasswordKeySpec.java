/*
 * Carries the inputs for password-based key derivation: password, salt, iteration count, key
 * length, memory cost and parallelism. Each input is fixed at construction. The salt goes through
 * ByteArrays.copyOf both when stored and when read, while the password array is kept and handed
 * back as given.
 */
package unnamed;

import java.security.spec.KeySpec;

/**
 * Class for the key specification used by password based KDF
 *
 */
public class PasswordKeySpec
    implements KeySpec
{

    private final char[] password;
    private final byte[] salt;
    private final int iterationCount;
    private final int keyLength;
    private final int memoryCost;
    private final int parallelism;

    public byte[] getSalt() {
        return ByteArrays.copyOf(salt);
    }

    /**
     * Returns the same array the constructor received, so changes made through either reference
     * show up in the spec.
     */
    public char[] getPassword() {
        return password;
    }

    public int getMemoryCost() {
        return memoryCost;
    }

    public int getParallelism() {
        return parallelism;
    }

    public int getIterationCount() {
        return iterationCount;
    }

    public int getKeyLength() {
        return keyLength;
    }

    /**
     * Apart from the salt's copyOf call, no argument is checked, so zero or negative counts and
     * lengths are stored unchanged.
     */
    public PasswordKeySpec(
            char[] password,
            byte[] salt,
            int iterationCount,
            int keyLength,
            int memoryCost,
            int parallelism) {
        this.password = password;
        this.salt = ByteArrays.copyOf(salt);
        this.iterationCount = iterationCount;
        this.keyLength = keyLength;
        this.memoryCost = memoryCost;
        this.parallelism = parallelism;
    }

}
