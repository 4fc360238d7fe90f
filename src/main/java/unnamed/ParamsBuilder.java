package unnamed;

public abstract class ParamsBuilder {
	public abstract void write(Align align);

	public abstract void clear();

	public abstract ParamsBuilder set(Key.LongKey key, long value);

	public abstract ParamsBuilder set(Key.DoubleKey key, double value);

	/**
	 * @deprecated Use {@linkplain #put(String, Value)} instead.
	 */
	@Deprecated
	public ParamsBuilder put(String key, String value){
		// Wraps the string and delegates, so this form gets the same argument checks.
		return put(key, Value.StringValue.of(value));
	}

	public ParamsBuilder put(String key, Value value){    // only checks the arguments in the base
		Checks.checkNotNull(key, "key");
		Checks.checkNotNull(value, "value");
		return this;
	}
}
