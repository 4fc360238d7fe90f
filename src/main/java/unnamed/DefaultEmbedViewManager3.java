/*
 * Wraps an HttpEntityBase in one of two subclasses. wrapWithTag builds a TaggedEntity, whose
 * ReplayEntity is rebuilt with a new TagHolder. wrapEntity builds a DownloadEntity, whose toBytes
 * asks its source for the bytes under the tag "DL".
 */
package unnamed;

import java.io.IOException;

public class DefaultEmbedViewManager3 {
    public static HttpEntityBase wrapWithTag(HttpEntityBase httpEntityBase, TagHolder tagHolder) {
        return new TaggedEntity(httpEntityBase, tagHolder);
    }

    public static HttpEntityBase wrapEntity(HttpEntityBase httpEntityBase) {
        return new DownloadEntity(httpEntityBase);
    }

    static class DownloadEntity extends HttpEntityBase {
        @Override
        public byte[] toBytes() throws IOException {
            return this.source.tagged("DL");
        }

        protected DownloadEntity(HttpEntityBase httpEntityBase) {
            super(httpEntityBase);
        }
    }

    static class TaggedEntity extends HttpEntityBase {
        private static ReplayEntity wrapReplay(ReplayEntity imageEntity, TagHolder tagHolder) {
            // Passes the old entity's other five values through unchanged and puts the new
            // TagHolder in the fourth position.
            return new ReplayEntity(imageEntity.getAuthRequestContext(), imageEntity.getJSHierarchy(), imageEntity.getPercentDownloaded(), tagHolder, imageEntity.isCompatVectorFromResourcesEnabled(), imageEntity.getExtras());
        }

        protected TaggedEntity(HttpEntityBase httpEntityBase, TagHolder tagHolder) {
            super(httpEntityBase, wrapReplay(httpEntityBase.replayEntity, tagHolder));
        }
    }
}
