/*
 * Constants for one build: the version name and code, the library package name, the build type, an
 * empty flavor and a debug flag of false.
 */
package unnamed;

public final class BuildInfo {
	public static final String VERSION = "0.4.3";
	public static final String LIBRARY_PACKAGE_NAME = "com.timehop.stickyheadersrecyclerview";
	public static final int VERSION_CODE = 13;
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "";
	public static final boolean DEBUG = false;
}
