/*
 * Builds TLS sockets from a private SSLContext whose single trust manager is either a
 * ContextTrustManager made from an Android Context or a KeyStoreTrustManager loaded from a
 * key-store stream. Every createSocket overload ends in one of two paths. Each path asks the
 * context's own factory for a socket and, when that socket is an SSLSocket, applies the SSLUtil
 * cipher and protocol settings. The Context-based form is a lazily created, process-wide
 * singleton.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

@Deprecated
public class CustomSSLSocketFactory extends SSLSocketFactory {

    public static final X509HostnameVerifier BROWSER_COMPAT_HOSTNAME_VERIFIER
            = new BrowserCompatHostnameVerifier();
    public static final X509HostnameVerifier STRICT_HOSTNAME_VERIFIER
            = new StrictHostnameVerifier();

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully constructed factory
     * to other threads.
     */
    private static volatile CustomSSLSocketFactory instance = null;

    private SSLContext sslContext = null;
    private Context context;

    private CustomSSLSocketFactory(final Context context
    ) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, KeyManagementException, IllegalAccessException {
        super();
        this.context = context;
        this.sslContext = SSLUtil.createSSLContext();
        // Null key managers and a null SecureRandom leave those choices to the installed
        // providers, so only the trust decision is customised.
        this.sslContext.init(null, new X509TrustManager[]{
                new ContextTrustManager(this.context)
        }, null);
    }

    @Deprecated
    public static CustomSSLSocketFactory getInstance(Context context) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException, KeyManagementException {
        // The context matters only on the first call; later calls return the existing instance
        // whatever context they pass.
        if (instance == null) {
            synchronized (CustomSSLSocketFactory.class) {
                // Rechecking inside the lock stops two racing threads from each constructing a
                // factory.
                if (instance == null) {
                    instance = new CustomSSLSocketFactory(context);
                }
            }
        }
        return instance;
    }

    /**
     * The caller must already have checked that the socket is an SSLSocket, or the cast throws
     * ClassCastException.
     */
    private void configureSocket(Socket socket) {
        SSLSocket sslSocket = (SSLSocket) socket;

        SSLUtil.applyCipherSettings(sslSocket);

        SSLUtil.applyProtocolSettings(sslSocket);
    }

    @Override
    public String[] getSupportedCipherSuites() {
        // Returns an empty list rather than the underlying factory's list. The suites actually
        // enabled on a socket come from SSLUtil.applyCipherSettings.
        return new String[0];
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket created = sslContext.getSocketFactory().createSocket(host, port);
        // Only SSLSocket instances get configured; any other socket type is returned unchanged.
        if (created instanceof  SSLSocket) {
            configureSocket(created);
        }
        return created;
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        // Converts the address to its textual IP and reuses the host-based path, so the same
        // settings are applied.
        return this.createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException, UnknownHostException {
        // The local address and port are not forwarded, so binding is left to the two-argument
        // overload.
        return createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return this.createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the existing socket s; autoClose controls whether closing the TLS socket
        // also closes s.
        Socket created = sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
        if (created instanceof  SSLSocket) {
            configureSocket(created);
        }
        return created;
    }

    /**
     * Unlike getInstance, this builds a new, unshared factory on each call and leaves context
     * null. Trust comes from the key store read from the stream with the given password.
     */
    @Deprecated
    public CustomSSLSocketFactory(InputStream keyStoreStream, String password)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, KeyManagementException {
        this.sslContext = SSLUtil.createSSLContext();
        this.sslContext.init(null, new X509TrustManager[] {
                new KeyStoreTrustManager(keyStoreStream, password)
        }, null);
    }
}
