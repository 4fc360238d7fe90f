/*
 * Wraps another SSL socket factory and forwards cipher suite queries and every socket creation to
 * it. Each resulting socket then passes through enableTls12, which limits SSL sockets to TLS 1.2
 * before returning them. Sockets that are not SSLSocket instances come back unchanged.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * 기존 SSLSocketFactory를 감싸서, 생성된 모든 SSL 소켓의 프로토콜을 TLS 1.2로 제한한다.
 */
public class Tls12SocketFactory extends SSLSocketFactory {

    /**
     * One shared array is passed to every socket, so changing its contents changes what every
     * later socket enables.
     */
    private static final String[] TLS_PROTOCOLS = { "TLSv1.2" };

    final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory wrap) {
        this.delegate = wrap;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an existing socket s; with autoClose true, closing the returned socket
        // also closes s.
        return enableTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTls12(Socket socket) {
        // setEnabledProtocols replaces the whole enabled list, so only TLS 1.2 can be negotiated
        // on this socket.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
        }
        return socket;
    }
}
