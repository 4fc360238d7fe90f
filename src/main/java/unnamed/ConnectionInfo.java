/*
 * Mutable pair of a host string and a port number, with no validation.
 */
package unnamed;

public class ConnectionInfo {
    public String host;
    public int port;
}
