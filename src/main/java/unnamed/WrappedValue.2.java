/*
 * Wraps one object reference that subclasses may replace through the protected field.
 */
package unnamed;

public class WrappedValue {
	
	protected Object value;
	
	@Override
	public String toString() {
	
		// A null value gives "null".
		return String.valueOf(value);
	}
	
	public Object getValue() {
	
		return value;
	}
	
	public WrappedValue(Object value) {
	
		this.value = value;
	}
	
}
