package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class ValuePair extends ValueHolder {
	
	@NonNull
	private final Value first;
	@NonNull
	private final Value second;
	
	/**
	 * The kind is recomputed from both values on each call rather than stored.
	 */
	@Override
	public ValueKind getKind() {
		return ValueKinds.combine(first, second);
	}

	@NonNull
	public Value getFirst() {
		return first;
	}

	@NonNull
	public Value getSecond() {
		return second;
	}

	/**
	 * If <code>object</code> is already a <code>ValuePair</code>,
	 * it is returned. Otherwise, if <code>object</code> is not
	 * <code>null</code>, a new <code>ValuePair</code> is instantiated
	 * from it. Otherwise, returns <code>null</code>.
	 */
	@SuppressWarnings("ConstantConditions")
	@Nullable
	public static ValuePair fromObject(@Nullable Object object) {
		if (object instanceof ValuePair) {
			return (ValuePair) object;
		}
		if (object != null) {
			// The object is converted to a sequence first. The private constructor then throws
			// IllegalArgumentException unless there are exactly two elements.
			return new ValuePair(ValueSequence.from(object));
		}
		return null;
	}

	@NonNull
	public static ValuePair.Builder builder() {
		return new Builder();
	}

	/**
	 * This creates a new value pair from the given <code>sequence</code>.
	 * The given <code>sequence</code> must have exactly 2 elements.
	 */
	private ValuePair(@NonNull ValueSequence sequence) {
		if (sequence.size() != 2) {
			throw new IllegalArgumentException("expected sequence size of 2");
		}
		Iterator<ValueElement> it = sequence.iterator();
		// Iteration order decides which element becomes first.
		first = Value.of(it.next());
		second = Value.of(it.next());
	}

	public ValuePair(@NonNull Value first, @NonNull Value second) {
		this.first = first;
		this.second = second;
	}


	/**
	 * A later call overwrites an earlier one for the same slot. For example, firstBytes followed
	 * by first keeps only the value passed to first. build does not check that both slots were
	 * set.
	 */
	public static class Builder {
		@NonNull
		private Value first;
		@NonNull
		private Value second;

		@NonNull
		public Builder firstBytes(@Nullable byte[] value) {
			this.first = new BytesValue(BytesDecoder.decode(value));
			return this;
		}

		@NonNull
		public Builder first(@Nullable Value value) {
			this.first = value;
			return this;
		}

		@NonNull
		public Builder secondBytes(@Nullable byte[] value) {
			this.second = new BytesValue(BytesDecoder.decode(value));
			return this;
		}

		@NonNull
		public Builder second(@Nullable Value value) {
			this.second = value;
			return this;
		}

		@NonNull
		public ValuePair build() {
			return new ValuePair(first, second);
		}

	}
}
