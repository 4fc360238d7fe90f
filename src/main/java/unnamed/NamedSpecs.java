/*
 * Holds an ordered list of algorithm names, each paired with an optional parameter spec, collected
 * through a Builder and frozen as unmodifiable copies.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NamedSpecs implements AlgorithmParameterSpec {

    /**
     * Parallel to specs: the name at index i goes with the spec at index i.
     */
    private final List<String> names;
    private final List<AlgorithmParameterSpec> specs;

    public List<AlgorithmParameterSpec> getSpecs() {
        return specs;
    }

    public List<String> getNames() {
        return names;
    }

    public NamedSpecs(Builder builder) {
        // Copies the builder lists, so later additions to the builder do not change this object.
        names = Collections.unmodifiableList(new ArrayList<String>(builder.names));
        specs = Collections.unmodifiableList(new ArrayList<AlgorithmParameterSpec>(builder.specs));
    }

    public static class Builder {

        private List<String> names = new ArrayList<String>();
        private List<AlgorithmParameterSpec> specs = new ArrayList<AlgorithmParameterSpec>();

        public NamedSpecs build() {
            // An empty builder is rejected here, so any result of build holds at least one name.
            if (names.isEmpty()) {
                throw new IllegalStateException("cannot call build with no algorithm names added");
            }
            return new NamedSpecs(this);
        }

        public Builder addAlgorithm(String name, AlgorithmParameterSpec parameterSpec) {
            names.add(name);
            specs.add(parameterSpec);
            return Builder.this;
        }

        /**
         * Stores null as the spec to keep both lists the same length; for example
         * addAlgorithm("A", s).addAlgorithm("B") gives names [A, B] and specs [s, null].
         */
        public Builder addAlgorithm(String name) {
            names.add(name);
            specs.add(null);
            return Builder.this;
        }

    }
}
