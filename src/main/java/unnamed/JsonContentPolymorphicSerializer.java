/*
 * Singleton factory that makes a new extractCoordsForView on every call and empty lists sized to
 * hold them. The only instance is obtained through setCustomHttpHeaders().
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class JsonContentPolymorphicSerializer implements MediaParserChunkExtractorExternalSyntheticLambda0 {
    private static final JsonContentPolymorphicSerializer INSTANCE = new JsonContentPolymorphicSerializer();

    private JsonContentPolymorphicSerializer() {
    }

    public GriverSwipeRefreshLayoutWMLAScrollerInfo getPercentDownloaded() {
        return getJSHierarchy();
    }

    public extractCoordsForView getJSHierarchy() {
        return new extractCoordsForView();
    }

    /**
     * Returns a new empty list with initial capacity i; a negative i makes the ArrayList
     * constructor throw IllegalArgumentException.
     */
    public List<extractCoordsForView> getPercentDownloaded(int i) {
        return new ArrayList(i);
    }

    public static JsonContentPolymorphicSerializer setCustomHttpHeaders() {
        return INSTANCE;
    }
}
