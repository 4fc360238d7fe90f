/*
 * Holds a head and an optional tail, built either directly or from an item sequence whose first
 * item becomes the head and second, if present, the tail. Reading yields the head followed by the
 * tail entry.
 */
package unnamed;

public class HeadTailByteString extends ByteString {
	private Head head;
	private Tail tail;

	@Override
	public Reader newReader() {
		// Capacity 2 covers the head plus the optional tail.
		ReaderList readers = new ReaderList(2);
		readers.add(head);
		// the optional tail is written as an explicit entry tagged 0
		if (tail != null) {
			readers.add(new ListEntry(true, 0, tail));
		}
		return new SequenceReader(readers);
	}

	public Head getHead() {
		return head;
	}

	public Tail getTail() {
		return tail;
	}

	public static HeadTailByteString create(Model value, boolean breadcrumbs) {
		return of(Items.fromModels(value, breadcrumbs));
	}

	/**
	 * Returns an existing instance unchanged, null for null, otherwise wraps the value.
	 */
	public static HeadTailByteString of(Object any) {
		if (any instanceof HeadTailByteString) {
			return (HeadTailByteString) any;
		}
		if (any != null) {
			return new HeadTailByteString(Items.wrap(any));
		}
		return null;
	}

	private HeadTailByteString(Items items) {
		this.head = Head.create(items.getItem(0));
		// Items past index 1 are ignored; item 1 must be a Model or the cast throws.
		if (items.size() > 1) {
			this.tail = Tail.create(ModelUtils.fromModel((Model) items.getItem(1), true));
		}
	}

	public HeadTailByteString(Head head) {
		this(head, null);
	}

	public HeadTailByteString(Head head, Tail tail) {
		this.head = head;
		this.tail = tail;
	}
}
