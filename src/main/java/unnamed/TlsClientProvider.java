/*
 * Produces TLS-socket-backed client sources for EST requests. Each makeClientSource call asks the
 * socket-factory source for a fresh factory. It builds a TLS socket client from that factory plus
 * the stored target, port, configuration, name set, timestamp and hostname flag, then wraps the
 * client in a socket client source. isTrusted is answered by the socket-factory source.
 */
package unnamed;

import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

import org.bouncycastle.est.ESTException;

class TlsClientProvider
    implements ClientSourceProvider
{
    private final ConnectionTarget target;
    private final SocketFactorySource sslProvider;
    private final int port;
    private final ClientConfiguration configuration;
    private final Set<String> names;
    private final Long timestamp;
    private final boolean checkHostname;


    @Override
    public ClientSource makeClientSource()
        throws ESTException
    {
        try
        {
            SSLSocketFactory fact = sslProvider.createSocketFactory();
            TlsSocketClient tlsClient = new TlsSocketClient(fact, target, port, configuration, names, timestamp, checkHostname);
            return new SocketClientSource(tlsClient);
        }
        catch (Exception ex)
        {
            // Any exception, including runtime ones, is rethrown as an ESTException carrying the
            // original's message and cause.
            throw new ESTException(ex.getMessage(), ex.getCause());

        }
    }

    @Override
    public boolean isTrusted()
    {
        return sslProvider.isTrusted();
    }

    public TlsClientProvider(ConnectionTarget target, SocketFactorySource sslProvider, int port, ClientConfiguration configuration, Set<String> names, Long tlsUniqueValue, boolean forceSSLv3)
    {
        this.target = target;
        this.sslProvider = sslProvider;
        this.port = port;
        this.configuration = configuration;
        this.names = names;
        // Constructor parameters are stored by position: tlsUniqueValue goes into timestamp and
        // forceSSLv3 into checkHostname.
        this.timestamp = tlsUniqueValue;
        this.checkHostname = forceSSLv3;
    }
}
