/*
 * Compile-time constants marking a non-debug release build and naming a texture-render package.
 */
package unnamed;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String TEXTURE_RENDER_PACKAGE = "com.bytedance.ttsdk.tttexturerender";
}
