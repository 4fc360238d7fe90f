/*
 * Presents an AssistChipTokens source as a StreamSource: openStream wraps it in a
 * TokensInputStream, asBody reads a whole stream into a DashMediaSourceIso8601Parser body, and
 * toBody does the same but rethrows any IOException as a WrappedException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import errors.WrappedException;

public class TokenStreamSource implements StreamSource {
    private AssistChipTokens source;

    TokenStreamSource(AssistChipTokens source) {
        this.source = source;
    }

    @Override // unnamed.StreamSource
    public StreamBody asBody() {
        // Opens a new stream for every call, so each body holds the whole source.
        return new DashMediaSourceIso8601Parser(StreamBytes.readAll(openStream()));
    }

    @Override // unnamed.StreamSource
    public InputStream openStream() {
        return new TokensInputStream(this.source);
    }

    @Override // unnamed.StreamSource
    public StreamBody toBody() {
        try {
            // Makes the IOException handler legal; asBody() does not declare it.
            if (false) {
                throw (IOException) null;
            }
            return asBody();
        } catch (IOException e) {
            // The wrapper keeps the original exception as its cause and copies its message.
            throw new WrappedException("IOException converting stream to byte array: " + e.getMessage(), e);
        }
    }
}
