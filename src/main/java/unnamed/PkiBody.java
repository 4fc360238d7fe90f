/*
 * Wraps the items of a PKI message body. fromMessage checks the body type, builds an ItemSequence
 * from the content and keeps its items as an array. That array can be turned back into a sequence
 * or wrapped element by element.
 */
package unnamed;

public class PkiBody {
	private final Element[] elements;

	public PkiBody(ItemSequence size) {
		this.elements = size.getItems();
	}

	public ItemSequence toSequence() {
		return new ItemSequence(this.elements);
	}

	public ElementWrapper[] getWrappers() {
		int length = this.elements.length;
		ElementWrapper[] result = new ElementWrapper[length];
		// Index i of the result always wraps elements[i], and an empty body gives an empty array.
		for (int i = 0; i != length; i++) {
			result[i] = new ElementWrapper(this.elements[i]);
		}
		return result;
	}

	public static PkiBody fromMessage(PkiMessage sync) {
		// For example, type 7 passes and type 8 throws before the content is read.
		if (!isValidBodyType(sync.getBodyType())) {
			throw new IllegalArgumentException(
				"content of PKIBody wrong type: " + sync.getBodyType());
		}

		return new PkiBody(
			ItemSequence.fromContent(sync.getContent()));
	}

	// Only these body types carry content this class can wrap.
	public static boolean isValidBodyType(int type) {
		if (type == 0 || type == 2
			|| type == 7 || type == 9
			|| type == 13) return true;
		return false;
	}

}
