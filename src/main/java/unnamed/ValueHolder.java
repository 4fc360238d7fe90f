package unnamed;

public class ValueHolder {
	protected Object value;

	@Override
	public String toString() {
		return value.toString();
	}

	public Object getValue() {
		return value;
	}

	public ValueHolder(Object value) {
		this.value = value;
	}

}
