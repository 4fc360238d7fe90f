/*
 * Fetches a URL over HTTP(S) and returns its body as a UTF-8 string together with the response
 * content type. Timeouts and an expected content length come from the base class, and the shorter
 * constructors pass zeros for them. When the length is positive, the stream is wrapped in
 * ProgressInputStream before reading. The status code is checked only after the body has been
 * read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

@DataSourceMarker
public class HttpFetcher extends BaseFetcher {
    public HttpFetcher() {
        this(0, 0);
    }

    public HttpFetcher(final int contentLength, final int connTimeout) {
        this(contentLength, connTimeout, 0);
    }

    public HttpFetcher(
        final int contentLength,
        final int connTimeout,
        final int readTimeout) {
        super(contentLength, connTimeout, readTimeout);
    }

    @Override
    public FetchResult fetch(final URL url) throws IOException {
        final HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) url.openConnection();
        } catch (final java.lang.ClassCastException e) {
            final String msg = e.getMessage();
            throw new IOException("Couldn't open HTTP(S) connection: " + msg, e);
        }
        connection.setConnectTimeout(getConnectTimeout());
        connection.setReadTimeout(getReadTimeout());
        final InputStream originalInputStream = connection.getInputStream();
        InputStream wrappedInputStream;
        if (this.getContentLength() > 0) {
            wrappedInputStream = new ProgressInputStream(
                originalInputStream,
                this.getContentLength());
        } else {
            wrappedInputStream = originalInputStream;
        }
        String result;
        try {
            result = StreamUtils.readString(wrappedInputStream, Charset.forName("UTF-8"));
        } finally {
            // Closing in finally releases the stream even if reading throws.
            wrappedInputStream.close();
        }

        final int responseCode = connection.getResponseCode();
        final String responseMessage = connection.getResponseMessage();
        // Any code outside 200 to 299 throws. For example, 204 passes, while 302 throws with its
        // code and message.
        if (responseCode > 299 || responseCode < 200) {
            throw new IOException("HTTP " + responseCode + ": " + responseMessage);
        }
        return new FetchResult(result, connection.getContentType());
    }
}
