package unnamed;

/**
 * Array of {@code GriverContainerImpl} elements backed by an {@code ElementArray}.
 */
public class ContainerImplArray extends ArrayHolder {


	private final ElementArray array;

	/**
	 * Converts the underlying elements to {@code GriverContainerImpl} instances.
	 *
	 * @return Java <code>GriverContainerImpl[]</code> built from the
	 * internal array content
	 */
	public GriverContainerImpl[] toImplArray() {
		final int size = this.array.size();
		final GriverContainerImpl[] impls = new GriverContainerImpl[size];
		for (int i = 0; i != size; i++) {
			// A fresh array is built on each call, so writing into it leaves the backing
			// ElementArray unchanged.
			impls[i] = GriverContainerImpl.setCustomHttpHeaders(this.array.get(i));
		}
		return impls;
	}

	/**
	 * Returns the array representation used internally to this implementation.
	 *
	 * @return the array representation used internally to this implementation
	 */
	@Override
	public ArrayRepresentation getArrayRepresentation() {
		// Hands out the backing array itself, not a copy.
		return this.array;
	}

	/**
	 * Creates the {@code ContainerImplArray} instance representing the specified value.
	 *
	 * @param value the value to convert
	 * @return the argument itself, if it is already an instance of <code>ContainerImplArray</code>,
	 * a newly built instance of <code>ContainerImplArray</code> built from <code>value</code>
	 * if it is not null, or null otherwise
	 */
	public static ContainerImplArray from(final Object value) {
		if (value instanceof ContainerImplArray) {
			// The same instance is returned without wrapping or copying.
			return (ContainerImplArray) value;
		} else if (value != null) {
			return new ContainerImplArray(ElementArray.from(value));
		}
		return null;
	}


	/**
	 * Creates an array from the given elements.
	 *
	 * @param values the elements
	 */
	public ContainerImplArray(final GriverContainerImpl[] values) {
		this.array = new DefaultElementArray(values);
	}

	/**
	 * Creates an array from a single element.
	 *
	 * @param value the element
	 */
	public ContainerImplArray(final GriverContainerImpl value) {
		this.array = new DefaultElementArray(value);
	}

	/**
	 * The constructor for delegation by derived classes.
	 *
	 * @param array delegate
	 */
	protected ContainerImplArray(final ElementArray array) {
		// Stores the reference as given, without copying.
		this.array = array;
	}
}
