package unnamed;

/**
 * Structure built from a name or a sequence.
 */
public class DerivedStructure extends StructureBase {


	/**
	 * Converts the specified object to a structure.
	 *
	 * @param obj The object to convert, {@code null} is returned for a
	 *            {@code null} object.
	 *
	 * @return The corresponding structure.
	 */
	public static DerivedStructure from(final Object obj) {

		// An existing DerivedStructure is returned as the same instance, not copied.
		if (obj instanceof DerivedStructure)
			return (DerivedStructure)obj;

		// Any other non-null object must be convertible by StructureSequence.from.
		if (obj != null)
			return new DerivedStructure(StructureSequence.from(obj));

		return null;
	}


	/**
	 * Creates a new structure from the specified name.
	 *
	 * @param name The name.
	 */
	public DerivedStructure(final StructureName name) {

		super(name);
	}


	/**
	 * Creates a new structure from the specified sequence.
	 *
	 * @param name The sequence.
	 */
	protected DerivedStructure(final StructureSequence name) {

		super(name);
	}
}
