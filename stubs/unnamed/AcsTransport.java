// Stand-in for the issuer's ACS (3-D Secure access control server, a payment service): see below.
package unnamed;

import java.io.IOException;

/**
 * Plain stand-in for the connection to the ACS (the issuer's 3-D Secure server, a payment service):
 * the host hands in an {@link Acs} that answers each request body; with none, sending fails as a
 * connection error. Requests are answered on the calling thread.
 */
public final class AcsTransport {
    public interface Callback {
        void onResponse(String content, String mediaType);

        void onError(Exception e);

        void onTimeout(Exception e);
    }

    /** Answers one request body with {content, media type}. */
    public interface Acs {
        String[] answer(String body) throws IOException;
    }

    private static volatile Acs acs;

    private AcsTransport() {
    }

    public static void setAcs(Acs value) {
        acs = value;
    }

    static void send(BaseMessage message, Callback callback) {
        Acs current = acs;
        String[] answer;
        try {
            if (current == null) {
                throw new IOException("No connection to the ACS");
            }
            answer = current.answer(message.encrypt());
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onResponse(answer[0], answer[1]);
    }

    /** An error message is sent without waiting for an answer. */
    static void sendError(BaseMessage message) {
        Acs current = acs;
        if (current != null) {
            try {
                current.answer(message.encrypt());
            } catch (Exception ignored) {
            }
        }
    }
}
