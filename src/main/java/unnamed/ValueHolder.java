/*
 * Wraps a single value; toString renders a null value as "null".
 */
package unnamed;

public class ValueHolder {
	protected Object value;

	@Override
	public String toString() {
		return String.valueOf(value);
	}

	public Object getValue() {
		return value;
	}

	public ValueHolder(Object value) {
		this.value = value;
	}

}
