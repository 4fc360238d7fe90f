/*
 * Wraps a value as an AnalyticsConnector. from returns an existing instance unchanged, wraps any
 * other non-null object through ValueWrapper.from, and returns null for null.
 */
package unnamed;

public class AnalyticsConnector extends ValueHolder {

	public static AnalyticsConnector from(Object object) {
		if (object instanceof AnalyticsConnector) {
			return (AnalyticsConnector) object;
		} else if (object != null) {
			return new AnalyticsConnector(ValueWrapper.from(object));
		} else {
			return null;
		}
	}

	public AnalyticsConnector(ValueSource source) {
		super(source);
	}

	protected AnalyticsConnector(ValueWrapper wrapper) {
		super(wrapper);
	}
}
