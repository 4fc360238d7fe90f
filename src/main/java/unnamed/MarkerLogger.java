/*
 * Answers each marker-taking level check with the matching check that has no marker, so a marker
 * never changes whether a level is enabled.
 */
package unnamed;

public abstract class MarkerLogger extends BaseLogger {
	private static final long serialVersionUID = -7041884104854048950L;

	@Override
	public boolean isTraceEnabled(Marker marker) {
		return isTraceEnabled();
	}

	@Override
	public boolean isDebugEnabled(Marker marker) {
		return isDebugEnabled();
	}

	@Override
	public boolean isInfoEnabled(Marker marker) {
		return isInfoEnabled();
	}

	@Override
	public boolean isWarnEnabled(Marker marker) {
		return isWarnEnabled();
	}

	@Override
	public boolean isErrorEnabled(Marker marker) {
		return isErrorEnabled();
	}

}
