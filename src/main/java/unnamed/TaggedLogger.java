/*
 * Logs through a single base-class method, log(feature, level, tags, throwable, msg, params),
 * reached by every overload. Shorter overloads fill in what is missing: feature 0, tags null,
 * throwable null. The level codes passed are 0 for verbose, 1 for debug, 2 for info, 3 for warn, 4
 * for error and 5 for fatal. getLogger returns what a LazySingleton supplies, and its create makes
 * a DefaultLogger.
 */
package unnamed;

import java.util.List;

public class TaggedLogger extends AbstractLogger {
	/**
	 * The arguments handed to create are ignored; a DefaultLogger is made either way.
	 */
	private static final LazySingleton<Logger> LOGGER_FACTORY = new LazySingleton() {
		@Override
		protected Object create(Object[] os) {
			return createLogger(os);
		}

		protected Logger createLogger(Object... os) {
			return new DefaultLogger();
		}
	};

	public static Logger getLogger() {
		return LOGGER_FACTORY.get();
	}

	public TaggedLogger() {
	}

	@Override
	public void verbose(String msg, Object... params) {
		// Example: verbose("x") goes to verbose(null tags), then to verbose(0, null), then to
		// log(0, 0, null, null, "x", params).
		this.verbose((List)null, msg, params);
	}

	@Override
	public void verbose(List<String> tags, String msg, Object... params) {
		this.verbose(0, tags, msg, params);
	}

	@Override
	public void verbose(int feature, String msg, Object... params) {
		this.verbose(feature, (List)null, msg, params);
	}

	@Override
	public void verbose(int feature, List<String> tags, String msg, Object... params) {
		this.log(feature, 0, tags, null, msg, params);
	}

	@Override
	public void info(String msg, Object... params) {
		this.info((List)null, msg, params);
	}

	@Override
	public void info(List<String> tags, String msg, Object... params) {
		this.info(0, tags, msg, params);
	}

	@Override
	public void info(int feature, String msg, Object... params) {
		this.info(feature, (List)null, msg, params);
	}

	@Override
	public void info(int feature, List<String> tags, String msg, Object... params) {
		this.log(feature, 2, tags, null, msg, params);
	}

	@Override
	public void debug(String msg, Object... params) {
		this.debug((List)null, msg, params);
	}

	@Override
	public void debug(List<String> tags, String msg, Object... params) {
		this.debug(0, tags, msg, params);
	}

	@Override
	public void debug(int feature, String msg, Object... params) {
		this.debug(feature, (List)null, msg, params);
	}

	@Override
	public void debug(int feature, List<String> tags, String msg, Object... params) {
		this.log(feature, 1, tags, null, msg, params);
	}

	@Override
	public void warn(String msg, Object... params) {
		this.warn((List)null, msg, params);
	}

	@Override
	public void warn(List<String> tags, String msg, Object... params) {
		this.warn(0, tags, msg, params);
	}

	@Override
	public void warn(int feature, String msg, Object... params) {
		this.warn(feature, (List)null, msg, params);
	}

	@Override
	public void warn(int feature, List<String> tags, String msg, Object... params) {
		this.log(feature, 3, tags, null, msg, params);
	}

	@Override
	public void error(String msg, Throwable throwable, Object... params) {
		this.error((List)null, msg, throwable, params);
	}

	@Override
	public void error(List<String> tags, String msg, Throwable throwable, Object... params) {
		this.error(0, tags, msg, throwable, params);
	}

	@Override
	public void error(int feature, String msg, Throwable throwable, Object... params) {
		this.error(feature, (List)null, msg, throwable, params);
	}

	@Override
	public void error(int feature, List<String> tags, String msg, Throwable throwable, Object... params) {
		this.log(feature, 4, tags, throwable, msg, params);
	}

	@Override
	public void error(String msg, Object... params) {
		// Casting null to Throwable picks the overload with a throwable parameter, so null is not
		// taken as the first param.
		this.error(msg, (Throwable)null, params);
	}

	@Override
	public void error(List<String> tags, String msg, Object... params) {
		this.error(tags, msg, (Throwable)null, params);
	}

	@Override
	public void error(int feature, String msg, Object... params) {
		// With no throwable argument this reaches the tags overload below, which then adds a null
		// throwable.
		this.error(feature, (List)null, msg, params);
	}

	@Override
	public void error(int feature, List<String> tags, String msg, Object... params) {
		this.error(feature, tags, msg, (Throwable)null, params);
	}

	@Override
	public void fatal(String msg, Throwable throwable, Object... params) {
		// Unlike the other levels, fatal has only this form, so feature is always 0 and tags
		// always null.
		this.log(0, 5, null, throwable, msg, params);
	}
}
