/*
 * Three-way choice holding an octet string under tag 0, 1 or 2 and encoding it as an explicitly
 * tagged object. Each tag has one factory that takes raw bytes, passed through ArrayUtil.copyOf
 * and wrapped as a DefiniteOctetString, and one that takes existing OctetStringData. getInstance
 * returns an existing instance unchanged, returns null for null, and parses any other object as a
 * tagged object whose tag number is then checked.
 */
package unnamed;

public class TaggedChoice extends EncodableObject implements ChoiceType {
	public static final int CHOICE_1 = 1;
	public static final int CHOICE_2 = 2;
	public static final int CHOICE_0 = 0;

	private final int tag;
	private final OctetString value;

	public static TaggedChoice choice1(byte[] bytes) {
		return new TaggedChoice(1, new DefiniteOctetString(ArrayUtil.copyOf(bytes)));
	}

	public static TaggedChoice choice1(OctetStringData data) {
		return new TaggedChoice(1, data);
	}

	public static TaggedChoice choice0(byte[] bytes) {
		return new TaggedChoice(0, new DefiniteOctetString(ArrayUtil.copyOf(bytes)));
	}

	public static TaggedChoice choice0(OctetStringData data) {
		return new TaggedChoice(0, data);
	}

	public static TaggedChoice choice2(byte[] bytes) {
		return new TaggedChoice(2, new DefiniteOctetString(ArrayUtil.copyOf(bytes)));
	}

	public static TaggedChoice choice2(OctetStringData data) {
		return new TaggedChoice(2, data);
	}

	public static TaggedChoice getInstance(Object object) {
		if ((object instanceof TaggedChoice)) {
			return (TaggedChoice) object;
		} else {
			if ((object != null)) {
				// Non-null foreign objects go through TaggedObject.getInstance, and the private
				// constructor then checks the tag number.
				return new TaggedChoice(TaggedObject.getInstance(object, 128));
			}
		}
		return null;
	}

	@Override
	public PrimitiveObject toPrimitive() {
		// Encodes the stored value as an explicitly tagged object under the stored tag number.
		return new ExplicitTaggedObject(this.tag, this.value);
	}

	public OctetString getValue() {
		return this.value;
	}

	public int getTag() {
		return this.tag;
	}

	private TaggedChoice(TaggedObject taggedObject) {
		int tagNo = taggedObject.getTagNo();
		// Any tag number other than 0, 1 or 2 raises IllegalArgumentException naming the bad
		// value.
		if (((tagNo != 0) && (tagNo != 1) && (tagNo != 2))) {
			int invalidTagNo = taggedObject.getTagNo();
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("invalid choice value ");
			stringBuilder.append(invalidTagNo);
			throw new IllegalArgumentException(stringBuilder.toString());
		}
		this.tag = taggedObject.getTagNo();
		this.value = DefiniteOctetString.getInstance(taggedObject.getBaseObject());
	}

	/**
	 * Unlike the parsing constructor, this one stores tag and value exactly as given, with no
	 * range check.
	 */
	public TaggedChoice(int tag, OctetString value) {
		this.tag = tag;
		this.value = value;
	}
}
