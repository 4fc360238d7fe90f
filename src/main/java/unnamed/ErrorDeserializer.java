package unnamed;

import java.io.IOException;

/**
 * Deserializer that always rethrows the linkage error it was created with.
 */
public class ErrorDeserializer extends r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<java.lang.Object> {
    private final java.lang.Error error;

    public ErrorDeserializer(final java.lang.NoClassDefFoundError error) {
        this.error = error;
    }

    /**
     * Every call throws the stored error without reading the parser, so deserialization always
     * fails with the same instance.
     */
    @Override
    public java.lang.Object setCustomHttpHeaders(final com.fasterxml.jackson.core.JsonParser jsonParser, final cy deserializationContext) throws IOException {
        throw this.error;
    }
}
