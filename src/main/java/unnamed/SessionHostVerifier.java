/*
 * Declares a check of a host name against an SSLSession.
 */
package unnamed;

import java.io.IOException;

import javax.net.ssl.SSLSession;

public interface SessionHostVerifier {
    boolean verify(String host, SSLSession session) throws IOException;
}
