/*
 * Defines a controller that hands out entries for lists of label values, with a factory that
 * always returns a no-op version. The no-op controller keeps only the number of label keys it was
 * built with. For each list of values, it checks through Checks that the list is present and has
 * that many items. It then returns one shared entry whose update method does nothing.
 */
package unnamed;

import java.util.List;

public abstract class DefaultRemoteController {

    public static abstract class Entry {
        public abstract void setCustomHttpHeaders(long j);
    }

    public abstract Entry getAuthRequestContext(List<LabelValue> list);

    public abstract void getPercentDownloaded();

    public abstract void getPercentDownloaded(List<LabelValue> list);

    public abstract Entry setCustomHttpHeaders();

    static final class NoopController extends DefaultRemoteController {
        /**
         * Size of the key list at construction; each values list given to setCustomHttpHeaders
         * must match it.
         */
        private final int labelKeyCount;

        static final class NoopEntry extends Entry {
            private static final NoopEntry INSTANCE = new NoopEntry();

            private NoopEntry() {
            }

            @Override
            public final void setCustomHttpHeaders(long j) {
            }
        }

        /**
         * Every call returns the same shared NoopEntry instance.
         */
        public NoopEntry getJSHierarchy() {
            return NoopEntry.INSTANCE;
        }

        @Override
        public void getPercentDownloaded() {
        }

        @Override
        public Entry setCustomHttpHeaders() {
            return getJSHierarchy();
        }

        /**
         * Only validates the list through Checks and does nothing else.
         */
        @Override
        public void getPercentDownloaded(List<LabelValue> list) {
            Checks.isCompatVectorFromResourcesEnabled((Object) list, "labelValues");
        }

        /**
         * The three strings are accepted but not stored; only the key count is kept.
         */
        NoopController(String str, String str2, String str3, List<LabelKey> list) {
            this.labelKeyCount = list.size();
        }

        static NoopController getPercentDownloaded(String str, String str2, String str3, List<LabelKey> list) {
            return new NoopController(str, str2, str3, list);
        }

        @Override
        public Entry getAuthRequestContext(List<LabelValue> list) {
            return setCustomHttpHeaders(list);
        }

        public NoopEntry setCustomHttpHeaders(List<LabelValue> list) {
            Checks.isCompatVectorFromResourcesEnabled(Checks.isCompatVectorFromResourcesEnabled((Object) list, "labelValues"), "labelValue");
            // For example, a controller built with 3 keys fails this check, with the given
            // message, for a list of 2 values.
            Checks.getPercentDownloaded(this.labelKeyCount == list.size(), "Label Keys and Label Values don't have same size.");
            return NoopEntry.INSTANCE;
        }
    }

    static DefaultRemoteController getJSHierarchy(String str, String str2, String str3, List<LabelKey> list) {
        return NoopController.getPercentDownloaded(str, str2, str3, list);
    }
}
