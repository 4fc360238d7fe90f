/*
 * Produces a new MapView on each call from the stored tokens' auth request context. get delegates
 * to create and wraps any IOException in WrappedException, so callers of the supplier interface
 * face no checked exception.
 */
package unnamed;

import java.io.IOException;

import exceptions.WrappedException;

public class MapViewFactory implements SourceSupplier, SourceFactory {
    private AssistChipTokens tokens;

    MapViewFactory(AssistChipTokens tokens) {
        this.tokens = tokens;
    }

    @Override
    public Source get() {
        try {
            // keeps the IOException handler reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            return create();
        } catch (IOException e) {
            throw new WrappedException(e.getMessage(), e);
        }
    }

    @Override
    public Source create() {
        return new MapView(this.tokens.getAuthRequestContext(), false);
    }
}
