/*
 * Keys with value equality and hashing that write their identity into a MessageDigest, plus shared
 * UTF-8 charset constants.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestKey
{
    public static final Charset UTF_8     = Charset.forName("UTF-8");
    public static final String UTF_8_NAME = "UTF-8";

    @Override
    boolean equals(Object p0);

    void updateDigest(MessageDigest p0);

    @Override
    int hashCode();
}
