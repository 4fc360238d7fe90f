/*
 * Maps lists of label values to subscribers that take size records and updates. create always
 * returns the no-op map. The no-op map checks label values against the number of entries it was
 * built with and hands back one shared subscriber that discards every call. It keeps no per-label
 * state, so removal and clear do nothing beyond argument checks.
 */
package unnamed;

import java.util.List;

public abstract class LabelMap {

    public abstract Subscriber getSubscriber(List<Value> labelValues);

    public abstract Subscriber getDefaultSubscriber();

    public abstract void removeSubscriber(List<Value> labelValues);

    public abstract void clear();

    static LabelMap create(String elementName, String jsonName, String jsonType, List<MapEntry> entries) {
        return NoopLabelMap.newInstance(elementName, jsonName, jsonType, entries);
    }

    static final class NoopLabelMap extends LabelMap {
        private final int labelKeyCount;

        @Override
        public Subscriber getSubscriber(List<Value> labelValues) {
            return lookupSubscriber(labelValues);
        }

        /**
         * Fails when the list or any element is null, or when the list length differs from the
         * entry count. For example, a map built from three entries rejects a two-value list, while
         * any three non-null values return the same shared subscriber.
         */
        public NoopSubscriber lookupSubscriber(List<Value> labelValues) {
            ArgumentChecks.checkElementsNotNull(ArgumentChecks.checkNotNull(labelValues, "labelValues"), "labelValue");
            ArgumentChecks.checkArgument(this.labelKeyCount == labelValues.size(), "Label Keys and Label Values don't have same size.");
            return NoopSubscriber.INSTANCE;
        }

        @Override
        public Subscriber getDefaultSubscriber() {
            return defaultSubscriber();
        }

        public NoopSubscriber defaultSubscriber() {
            return NoopSubscriber.INSTANCE;
        }

        @Override
        public void removeSubscriber(List<Value> labelValues) {
            ArgumentChecks.checkNotNull((Object)labelValues, "labelValues");
        }

        @Override
        public void clear() {
        }

        static LabelMap.NoopLabelMap newInstance(String elementName, String jsonName, String jsonType, List<MapEntry> entries) {
            return new LabelMap.NoopLabelMap(elementName, jsonName, jsonType, entries);
        }

        /**
         * Only the entry count is kept and the three names are ignored; a null entries list fails
         * here with a NullPointerException.
         */
        NoopLabelMap(String elementName, String jsonName, String jsonType, List<MapEntry> entries) {
            this.labelKeyCount = entries.size();
        }

        static final class NoopSubscriber extends Subscriber {
            private static final NoopSubscriber INSTANCE = new NoopSubscriber();

            private NoopSubscriber() {
            }

            @Override
            public void record(long size) {
            }

            @Override
            public void update(long size) {
            }
        }
    }

    public abstract static class Subscriber {
        public abstract void record(long size);

        public abstract void update(long size);
    }
}
