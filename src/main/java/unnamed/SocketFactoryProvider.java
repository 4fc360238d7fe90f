/*
 * Pairs an isSecure flag with an SSLSocketFactory getter that may throw any Exception.
 */
package unnamed;

import javax.net.ssl.SSLSocketFactory;

public interface SocketFactoryProvider {
    boolean isSecure();

    SSLSocketFactory getSocketFactory() throws Exception;
}
