/*
 * Holds an optional sequence record and an optional text record, and encodes them as a sequence of
 * whichever are present, in that order. from() rebuilds one from a decoded sequence of zero, one
 * or two elements. It tells a lone element apart by whether its primitive is a Sequence.
 */
package unnamed;

public class RecordPair extends EncodableBase  {

	private final SequenceRecord first;
	private final TextRecord second;
	
	public RecordPair(SequenceRecord first, String second) {
		this(first, new TextRecord(second));
	}
	
	public RecordPair(SequenceRecord first, TextRecord second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public EncodedPrimitive toPrimitive() {
		ElementVector d = new ElementVector(2);
		// Null parts are skipped, so the encoded sequence has 0, 1 or 2 elements, matching what
		// the private constructor accepts.
		if (null != this.first) {
			d.add(this.first);
		}
		if (null != this.second) {
			d.add(this.second);
		}
		return new EncodedSequence(d);
	}
	
	public SequenceRecord getFirst() {
		return this.first;
	}
	
	public TextRecord getSecond() {
		return this.second;
	}
	
	public static RecordPair from(Object obj) {
		if (obj instanceof RecordPair) {
			return (RecordPair)obj;
		} else if (null != obj) {
			return new RecordPair(Sequence.getInstance(obj));
		}
		return null;
	}
	
	private RecordPair(Sequence s) {
		if (s.size() == 2) {
			this.first = SequenceRecord.getInstance(s.getObjectAt(0));
			this.second = TextRecord.getInstance(s.getObjectAt(1));
		} else if (s.size() == 1) {
			final Encodable e = s.getObjectAt(0);
			if (e.getPrimitive() instanceof Sequence) {
				this.first = SequenceRecord.getInstance(e);
				this.second = null;
			} else {
				this.first = null;
				this.second = TextRecord.getInstance(e);
			}
		} else if (s.size() == 0) {
			this.first = null;
			this.second = null;
		} else {
			// A sequence of three or more elements is rejected here.
			throw new IllegalArgumentException("Bad sequence size: " + s.size());
		}
	}
}
