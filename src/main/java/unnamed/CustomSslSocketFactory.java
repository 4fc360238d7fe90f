/*
 * Supplies an Apache HttpClient SSLSocketFactory whose sockets come from its own SSLContext
 * instead of the superclass's, with trust decisions handed to one custom X509TrustManager built
 * from either an Android Context or an input stream and string. getInstance builds a single shared
 * Context-based factory under double-checked locking. Each socket it creates goes through
 * SslSocketHelper's options and then its policy, and the layered overload also checks the host
 * name.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

@Deprecated
public class CustomSslSocketFactory extends SSLSocketFactory {

    public static final X509HostnameVerifier BROWSER_COMPAT_VERIFIER;
    public static final X509HostnameVerifier STRICT_VERIFIER;

    /**
     * Volatile so a thread that skips the lock in getInstance sees a fully constructed factory,
     * not a half-published reference.
     */
    private static volatile CustomSslSocketFactory instance = null;
    private Context context;
    private SSLContext sslContext;

    static {
        BROWSER_COMPAT_VERIFIER = new BrowserCompatHostnameVerifier();
        STRICT_VERIFIER = new StrictHostnameVerifier();
    }

    private CustomSslSocketFactory(KeyStore keyStore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(keyStore);
    }

    private CustomSslSocketFactory(KeyStore keyStore, Context context) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException, CertificateException, IOException, IllegalAccessException {
        super(keyStore);
        this.context = context;
        this.sslContext = SslSocketHelper.newSslContext();
        // Null key managers and a null SecureRandom make SSLContext fall back to the installed
        // providers' defaults, so only trust checking is customised here.
        this.sslContext.init(null, new X509TrustManager[]{new ContextTrustManager(this.context)}, null);
    }

    @Deprecated
    public CustomSslSocketFactory(KeyStore keyStore, InputStream inputStream, String str) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException, CertificateException, IOException {
        super(keyStore);
        this.sslContext = SslSocketHelper.newSslContext();
        // Same setup as the Context constructor, but the trust manager is built from the caller's
        // stream and string.
        this.sslContext.init(null, new X509TrustManager[]{new StreamTrustManager(inputStream, str)}, null);
    }

    /* Lazily creates the shared instance; arguments of later calls are ignored once it exists. */
    @Deprecated
    public static CustomSslSocketFactory getInstance(KeyStore keyStore, Context context) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException, CertificateException, IOException, IllegalAccessException {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each building a factory.
            synchronized (CustomSslSocketFactory.class) {
                if (instance == null) {
                    instance = new CustomSslSocketFactory(keyStore, context);
                }
            }
        }
        return instance;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Unconnected socket from the custom context; no host is known here, so unlike the layered
        // overload no hostname verification runs.
        Socket createSocket = this.sslContext.getSocketFactory().createSocket();
        configureSocket(createSocket);
        return createSocket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Socket createSocket = this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        configureSocket(createSocket);
        // Runs after configureSocket; X509HostnameVerifier.verify throws an IOException on a
        // mismatch, which propagates to the caller instead of the socket being returned.
        getHostnameVerifier().verify(host, (SSLSocket) createSocket);
        return createSocket;
    }

    private void configureSocket(Socket socket) {
        // The cast holds because both createSocket overloads pass in a socket made by the
        // SSLContext's own SSLSocketFactory.
        SSLSocket sslSocket = (SSLSocket) socket;
        SslSocketHelper.applySocketOptions(sslSocket);
        SslSocketHelper.applySocketPolicy(sslSocket);
    }
}
