/*
 * For a given string, supplies an object that runs PemCipherUtil with the stored password, or
 * throws PasswordException when no password was given.
 */
package unnamed;

import org.bouncycastle.openssl.PEMException;
import org.bouncycastle.openssl.PasswordException;

public class DefaultFrescoSystraceDefaultArgsBuilder implements ActualCanvas {
    private final char[] password;

    @Override
    public UnsignedInts getAuthRequestContext(final String str) {
        return new UnsignedInts() {
            @Override
            public byte[] setCustomHttpHeaders(byte[] bArr, byte[] bArr2) throws PEMException {
                // The null check runs on each call, not when the object is created, so a missing
                // password only shows up when it is used.
                if (password != null) {
                    return PemCipherUtil.setCustomHttpHeaders(false, bArr, password, str, bArr2);
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Password is null, but a password is required");
                throw new PasswordException(stringBuilder.toString());
            }
        };
    }

    /**
     * Keeps the caller's array itself, so later changes to its characters are seen by each call.
     */
    public DefaultFrescoSystraceDefaultArgsBuilder(char[] cArr) {
        this.password = cArr;
    }
}
