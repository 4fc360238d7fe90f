package unnamed;

import java.net.Socket;

/**
 * Decides per socket whether it is accepted, and supplies payload bytes for an alias.
 */
public interface SocketCallback {
    /**
     * Returns the payload for the given socket and alias.
     *
     * @param socket the socket.
     * @param alias  the alias.
     */
    byte[] getPayload(final Socket socket, final String alias);

    /**
     * Returns whether the given socket is accepted.
     *
     * @param socket the socket.
     */
    boolean isAccepted(final Socket socket);
}
