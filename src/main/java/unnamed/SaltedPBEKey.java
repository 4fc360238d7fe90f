package unnamed;

import javax.crypto.interfaces.PBEKey;

/**
 * <p>
 * This subclass of {@link PasswordKey} implements the {@link PBEKey}
 * interface. It stores the salt and iteration count in order to allow the
 * effects of the key to be reproduced.
 * </p>
 */
public class SaltedPBEKey extends PasswordKey implements PBEKey {

    private final byte[] salt;
    private final int iterationCount;

    @Override
    public byte[] getSalt() {
        // This returns the stored array itself, so a caller that writes to it changes this key's
        // salt.
        return salt;
    }

    @Override
    public int getIterationCount() {
        return iterationCount;
    }

    /**
     * Constructs a key from the provided password.
     *
     * @param password       the password which forms the key material
     * @param salt           the salt used to generate the key
     * @param iterationCount the number of iterations to process the password with
     */
    public SaltedPBEKey(char[] password, byte[] salt, int iterationCount) {
        super(password);
        this.salt = ArrayUtils.clone(salt);
        // The count is stored as given, and zero or negative values are not rejected here.
        this.iterationCount = iterationCount;
    }

    /**
     * Same as the three-argument constructor, but doWeakMatching is passed on to PasswordKey.
     */
    public SaltedPBEKey(char[] password, boolean doWeakMatching, byte[] salt, int iterationCount) {
        super(password, doWeakMatching);
        this.salt = ArrayUtils.clone(salt);
        this.iterationCount = iterationCount;
    }
}
