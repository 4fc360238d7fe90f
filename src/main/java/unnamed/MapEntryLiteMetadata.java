/*
 * Answers both interface methods by querying an AssistChipTokens source with a stored flag and
 * position.
 */
package unnamed;

import java.io.IOException;
import exceptions.WrappedException;

public class MapEntryLiteMetadata implements NavigationBarView1, ItemProvider {
    @Override
    public LangCollectorsExternalSyntheticLambda7 getPercentDownloaded() {
        try {
            // Keeps the catch clause legal for the checked IOException
            if (false) {
                throw (IOException) null;
            }
            return this.getItems();
        } catch (IOException e) {
            // Only the message is kept; the original exception is not attached as a cause.
            throw new WrappedException(e.getMessage());
        }
    }

    @Override
    public LangCollectorsExternalSyntheticLambda7 getItems() {
        // Each call queries the source again, and nothing is cached here.
        return this.source.getAuthRequestContext(this.enabled, this.position);
    }

    MapEntryLiteMetadata(boolean enabled, int position, AssistChipTokens source) {
        this.enabled = enabled;
        this.position = position;
        this.source = source;
    }

    private boolean enabled;
    private int position;
    private AssistChipTokens source;
}
