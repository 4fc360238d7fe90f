/*
 * Collects the settings for an SSLContext through chained setters: protocol, optional provider,
 * key managers, random source and the trust managers that the constructors require. build returns
 * a SocketFactorySource that reads these builder fields each time its methods run, so setter calls
 * made after build still affect it. createSocketFactory creates and initialises a new SSLContext
 * on every call. hasAcceptedIssuers reports whether any trust manager lists an accepted issuer.
 */
package unnamed;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

class TlsContextBuilder {
    /**
     * Protocol name passed to SSLContext.getInstance unless protocol(...) replaces it.
     */
    protected String protocol = "TLS";
    /**
     * Left null unless set; SSLContext.init then picks its default random source.
     */
    protected SecureRandom secureRandom;
    protected Provider provider;
    protected KeyManager[] keyManagers;
    protected X509TrustManager[] trustManagers;

    public TlsContextBuilder protocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public TlsContextBuilder secureRandom(SecureRandom secureRandom) {
        this.secureRandom = secureRandom;
        return this;
    }

    public TlsContextBuilder provider(Provider provider) {
        this.provider = provider;
        return this;
    }

    public TlsContextBuilder provider(String providerName) throws NoSuchProviderException {
        // A name with no installed provider ends in NoSuchProviderException instead of a returned
        // builder.
        this.provider = Security.getProvider(providerName);
        if (this.provider == null)
            throw new NoSuchProviderException("JSSE provider not found: " + providerName);

        return this;
    }

    public TlsContextBuilder keyManagers(KeyManager[] keyManagers) {
        this.keyManagers = keyManagers;
        return this;
    }

    public TlsContextBuilder keyManager(KeyManager keyManager) {
        // A null argument clears the key managers instead of storing a one-element array holding
        // null.
        if (keyManager == null) {
            keyManagers = null;
        } else {
            this.keyManagers = new KeyManager[]{keyManager};
        }
        return this;
    }

    public TlsContextBuilder(X509TrustManager[] trustManagers) {
        // Rejecting null here lets hasAcceptedIssuers and SSLContext.init use the array without
        // checking it.
        if (trustManagers == null) {
            throw new NullPointerException("Trust managers can not be null");
        }
        this.trustManagers = trustManagers;
    }

    public TlsContextBuilder(X509TrustManager trustManager) {
        if (trustManager == null) {
            throw new NullPointerException("Trust managers can not be null");
        }
        this.trustManagers = new X509TrustManager[] {trustManager};
    }

    public SocketFactorySource build() {
        return new SocketFactorySource() {
            @Override
            public boolean hasAcceptedIssuers() {
                // Stops at the first manager with a non-empty issuer list; a zero-length trust
                // manager array gives false.
                for (int i = 0; i != trustManagers.length; i++) {
                    X509TrustManager x509TrustManager = trustManagers[i];
                    if (x509TrustManager.getAcceptedIssuers().length > 0)
                        return true;
                }
                return false;
            }

            @Override
            public SSLSocketFactory createSocketFactory() throws NoSuchAlgorithmException, NoSuchProviderException,
                    KeyManagementException {

                SSLContext sslContext = null;
                // Without a provider, SSLContext.getInstance searches the installed providers for
                // the protocol.
                if (provider != null) {
                    sslContext = SSLContext.getInstance(protocol, provider);
                } else {
                    sslContext = SSLContext.getInstance(protocol);
                }
                // Null key managers or a null random source are passed through, leaving
                // SSLContext.init to use its defaults.
                sslContext.init(keyManagers, trustManagers, secureRandom);
                return sslContext.getSocketFactory();
            }
        };
    }
}
