/*
 * Turns a binding index into an ElevationSet through one abstract lookup, with three strategies.
 * ConstantProvider hands out one fixed set for every index. IndexedProvider picks the slice at
 * that index from an array. DelegatingProvider forwards the index to another source.
 */
package unnamed;

public abstract class ElevationSetProvider {
    public abstract ElevationSet getElevationSet(int bindingIndex);

    public static class ConstantProvider extends ElevationSetProvider {

        private final ElevationSet elevationSet;

        public ConstantProvider(ElevationSet elevationSet) {
            this.elevationSet = elevationSet;
        }

        @Override
        public ElevationSet getElevationSet(int bindingIndex) {
            // Ignores bindingIndex, so every binding receives the same set instance.
            return elevationSet;
        }
    }

    public static class IndexedProvider extends ElevationSetProvider {

        private final ElevationSetArray elevationSlices;

        public IndexedProvider(ElevationSetArray elevationSlices) {
            this.elevationSlices = elevationSlices;
        }

        @Override
        public ElevationSet getElevationSet(int bindingIndex) {
            return elevationSlices.get(bindingIndex);
        }
    }

    public static class DelegatingProvider extends ElevationSetProvider {

        private final ElevationSetSource delegate;

        public DelegatingProvider(ElevationSetSource delegate) {
            this.delegate = delegate;
        }

        @Override
        public ElevationSet getElevationSet(int bindingIndex) {
            return delegate.getElevationSet(bindingIndex);
        }
    }
}
