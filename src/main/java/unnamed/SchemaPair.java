/*
 * Holds a SchemaNode and an ArrayNodeType and turns them into a SchemaEntry on build. Instances
 * come from the public constructor, from the builder, or from from(), which wraps any other
 * non-null object as a NodeSequence that must have exactly two elements.
 */
package unnamed;

/**
 * A pair of schema.
 */
public class SchemaPair extends AbstractSchema {

	private final SchemaNode first;
	private final ArrayNodeType second;

	@Override
	public SchemaEntry build() {
		return SchemaEntries.create(first, second);
	}

	public SchemaNode getFirst() {
		return first;
	}

	public ArrayNodeType getSecond() {
		return second;
	}

	/**
	 * Returns the same instance for a SchemaPair, null for null, and otherwise converts the
	 * object.
	 */
	public static SchemaPair from(Object o) {
		if (o instanceof SchemaPair) {
			return (SchemaPair) o;
		}
		if (o != null) {
			return new SchemaPair(NodeSequence.wrap(o));
		}
		return null;
	}

	public static SchemaPairBuilder builder() {
		return new SchemaPairBuilder();
	}

	public SchemaPair(SchemaNode first, ArrayNodeType second) {
		this.first = first;
		this.second = second;
	}

	private SchemaPair(NodeSequence node) {
		// A sequence of three elements, for example, fails here before either field is set.
		if (node.size() != 2) {
			throw new IllegalArgumentException("expected sequence size of 2");
		}
		this.first = SchemaNode.of(node.get(0));
		this.second = ArrayNodeType.parse(node.get(1));
	}

	public static class SchemaPairBuilder {

		private SchemaNode first;
		private ArrayNodeType second;

		public SchemaPairBuilder first(SchemaNode first) {
			this.first = first;
			return this;
		}

		public SchemaPairBuilder second(ArrayNodeType second) {
			this.second = second;
			return this;
		}

		/**
		 * Fields never set on the builder reach the constructor as null.
		 */
		public SchemaPair build() {
			return new SchemaPair(first, second);
		}

	}

}
