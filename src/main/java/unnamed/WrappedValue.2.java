package unnamed;

public class WrappedValue {
	
	protected Object value;
	
	@Override
	public String toString() {
	
		// A null value makes this throw NullPointerException.
		return value.toString();
	}
	
	public Object getValue() {
	
		return value;
	}
	
	public WrappedValue(Object value) {
	
		this.value = value;
	}
	
}
