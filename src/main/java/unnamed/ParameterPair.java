/*
 * Pairs a parameter algorithm with its parameter data and converts them to and from a two-element
 * ASN.1 sequence. getInstance passes existing pairs through, parses other non-null input and maps
 * null to null. The private constructor reads element 0 as the algorithm and element 1 as the
 * data, the same order in which toASN1Primitive hands them to ASN1Builder.create. The Builder
 * gathers both values for build.
 */
package unnamed;

public class ParameterPair extends ASN1Object {
    private final ParameterAlgorithm algorithm;

    private final ParameterData parameters;

    @Override
    public ASN1Primitive toASN1Primitive() {

        return ASN1Builder.create(algorithm, parameters);
    }

    public AlgorithmDescriptor getAlgorithm() {

        return algorithm;
    }

    public ParameterData getParameters() {

        return parameters;
    }

    public static ParameterPair getInstance(final Object instance) {

        if (instance instanceof ParameterPair) {

            return (ParameterPair) instance;
        }

        if (instance != null) {


            return new ParameterPair(ASN1Sequence.getInstance(instance));
        }

        return null;
    }

    public static Builder builder() {

        return new Builder();
    }

    /**
     * No null checks are made, so a Builder with unset fields produces a pair holding nulls.
     */
    public ParameterPair(final ParameterAlgorithm algorithm,
                         final ParameterData parameters) {

        super();
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    private ParameterPair(final ASN1Sequence sequence) {

        super();
        // The size is checked first so that getObjectAt(1) always has an element to read; both
        // shorter and longer sequences are rejected.
        if (sequence.size() != 2)
            throw new IllegalArgumentException("expected sequence size of 2");

        this.algorithm = ParameterAlgorithm.getInstance(sequence.getObjectAt(0));
        this.parameters = ParameterData.getInstance(sequence.getObjectAt(1));
    }

    public static class Builder {

        private ParameterAlgorithm algorithm;

        private ParameterData parameters;

        public Builder setAlgorithm(final ParameterAlgorithm algorithm) {

            this.algorithm = algorithm;

            return this;
        }

        public Builder setParameters(final ParameterData parameters) {

            this.parameters = parameters;

            return this;
        }

        public ParameterPair build() {

            return new ParameterPair(algorithm, parameters);
        }
    }
}
