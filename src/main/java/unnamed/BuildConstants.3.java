/*
 * Fixes build flags at compile time: debugging is off and the build type is release.
 */
package unnamed;

public final class BuildConstants {
	public static final boolean DEBUG = false;
	public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.libbytevc0enc";
	public static final String BUILD_TYPE = "release";
}
