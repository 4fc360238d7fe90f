/*
 * Keeps an EncodableItem array built from an array, from a single item, or from an ItemVector
 * converted element by element. elements() enumerates the array, and the static of and wrap
 * methods turn other inputs into instances.
 */
package unnamed;

public class EncodedItems extends ItemCollection {

	private final EncodableItem[] items;


	public int size() {
		return items.length;
	}


	public EncodedItems(EncodableItem[] items) {
		this.items = ItemArrays.copy(items);
	}

	public EncodedItems(EncodableItem item) {
		this.items = new EncodableItem[] { item };
	}

	private EncodedItems(ItemVector items) {
		this.items = new EncodableItem[items.size()];
		for (int i = 0; i != items.size(); ++i) {
			// Each vector element goes through EncodableItem.from, and the array length equals
			// items.size().
			this.items[i] = EncodableItem.from(items.get(i));
		}
	}

	public static EncodedItems of(TaggedItem items, boolean cancelOnNext) {
		return wrap(ItemVector.fromTagged(items, cancelOnNext));
	}

	@Override
	public ErrorConstants elements() {
		return new ItemEnumeration(items);
	}

	public EncodableItem[] getItems() {
		return ItemArrays.copy(items);
	}

	/**
	 * Returns the object itself if it already is an EncodedItems, wraps it otherwise,
	 * and returns null for null.
	 */
	public static EncodedItems wrap(Object items) {
		if (items instanceof EncodedItems) {
			return (EncodedItems) items;
		}
		// Any other non-null object is turned into an ItemVector first. Null input yields null
		// rather than an empty collection.
		return items != null ? new EncodedItems(ItemVector.fromObject(items)) : null;
	}

}
