/*
 * Passes a SecureRandom and a fixed size of 128 to the superclass, and keeps a site-info
 * interceptor that callers read back through its getter.
 */
package unnamed;

import java.security.SecureRandom;

public class SecureTokenSource extends TwoLine {
    private static final int DEFAULT_TOKEN_SIZE = 128;
    private Interceptor4getSiteInfo siteInfoInterceptor;

    public Interceptor4getSiteInfo getSiteInfoInterceptor() {
        return siteInfoInterceptor;
    }

    public SecureTokenSource(SecureRandom random, Interceptor4getSiteInfo siteInfoInterceptor) {
        super(random, DEFAULT_TOKEN_SIZE);
        this.siteInfoInterceptor = siteInfoInterceptor;
    }
}
