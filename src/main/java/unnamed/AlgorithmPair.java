/*
 * Holds an algorithm entry and its parameters as a two-element ASN.1 value. It is built directly,
 * through the nested Builder, or by parsing a sequence in getInstance. toASN1Primitive hands both
 * fields to ASN1Builder.create, and the sequence constructor reads them back in the same order:
 * algorithm first, then parameters.
 */
package unnamed;

import java.util.Iterator;

public class AlgorithmPair extends ASN1Object {

	private final AlgorithmEntry algorithm;

	private final PairParameters parameters;

	@Override
	public ASN1Primitive toASN1Primitive() {

		return ASN1Builder.create(algorithm, parameters);
	}

	public AlgorithmEntry getAlgorithm() {

		return algorithm;
	}

	public PairParameters getParameters() {

		return parameters;
	}

	/**
	 * Returns an existing pair as is, parses any other non-null input as a sequence, and returns
	 * null for null.
	 */
	public static AlgorithmPair getInstance(final Object instance) {

		if (instance instanceof AlgorithmPair) {
			return (AlgorithmPair) instance;
		}

		if (instance != null) {
			return new AlgorithmPair(ASN1Sequence.getInstance(instance));
		}

		return null;
	}

	public static Builder builder() {

		return new Builder();
	}

	/**
	 * Neither argument is checked, so a Builder with unset fields yields a pair holding nulls.
	 */
	public AlgorithmPair(final AlgorithmEntry algorithm,
			final PairParameters parameters) {

		super();
		this.algorithm = algorithm;
		this.parameters = parameters;
	}

	protected AlgorithmPair(final ASN1Sequence sequence) {

		super();
		// The size is checked before reading, so the two next() calls cannot run past the end; a
		// three-element sequence is rejected rather than losing its third element.
		if (sequence.size() != 2)
			throw new IllegalArgumentException("expected sequence size of 2");

		final Iterator<ASN1Encodable> iterator = ASN1Sequence.getInstance(sequence).iterator();
		this.algorithm = AlgorithmEntry.getInstance(iterator.next());
		this.parameters = PairParameters.getInstance(iterator.next());
	}

	/**
	 * Every to* method and build read the fields when they are called, so the setters must run
	 * first; an unset field is passed on as null.
	 */
	public static class Builder {

		private AlgorithmEntry algorithm;

		private PairParameters parameters;

		public Builder setAlgorithm(final AlgorithmEntry algorithm) {

			this.algorithm = algorithm;

			return this;
		}

		public Builder setParameters(final PairParameters parameters) {

			this.parameters = parameters;

			return this;
		}

		public ParametersSequence toSequence() {

			return new ParametersSequence(parameters);
		}

		public AlgorithmPair build() {

			return new AlgorithmPair(algorithm, parameters);
		}

		public ParametersHolder toHolder() {

			return new ParametersHolder(parameters);
		}

		public ParametersView toView() {

			return new ParametersView(parameters);
		}

		public ParametersRecord toRecord() {

			return new ParametersRecord(parameters);
		}

		public ParametersEntry toEntry() {

			return new ParametersEntry(parameters);
		}

		public ParametersValue toValue() {

			return new ParametersValue(parameters);
		}

		public ParametersBlock toBlock() {

			return new ParametersBlock(parameters);
		}

		public ParametersNode toNode() {

			return new ParametersNode(parameters);
		}

		public AlgorithmBinding toBinding() {

			return new AlgorithmBinding(algorithm, parameters);
		}

		public AlgorithmAssociation toAssociation() {

			return new AlgorithmAssociation(algorithm, parameters);
		}
	}
}
