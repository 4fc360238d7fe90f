/*
 * Decides whether a browser described by a VelocityCompanion matches a fixed rule. The rule is a
 * package name, an exact set of signature strings, a required signed flag and a decodeUrlLinkFrame
 * check. Six ready-made rules cover three package names. Each comes in two forms: signed true,
 * with a check built by decodeUrlLinkFrame.getJSHierarchy from a ReflectorUtils value, or signed
 * false, with the shared decodeUrlLinkFrame.getPercentDownloaded check. getPercentDownloaded
 * passes only when all four conditions hold.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * Matches a browser by package name and signature set.
 */
public class PathNodeRelativeReflectiveQuadTo implements visit {


  /**
   * The signed and unsigned Chrome rules share package and signature; only the flag and the
   * certificate check differ.
   */
  public static final PathNodeRelativeReflectiveQuadTo CHROME_SIGNED =
      new PathNodeRelativeReflectiveQuadTo(
          "com.android.chrome",
          ReflectorUtils.isCompatVectorFromResourcesEnabled.isCompatVectorFromResourcesEnabled,
          true,
          decodeUrlLinkFrame.getJSHierarchy(ReflectorUtils.isCompatVectorFromResourcesEnabled.getAuthRequestContext));

  public static final PathNodeRelativeReflectiveQuadTo CHROME =
      new PathNodeRelativeReflectiveQuadTo(
          "com.android.chrome",
          ReflectorUtils.isCompatVectorFromResourcesEnabled.isCompatVectorFromResourcesEnabled,
          false,
          decodeUrlLinkFrame.getPercentDownloaded);

  public static final PathNodeRelativeReflectiveQuadTo FIREFOX_SIGNED =
      new PathNodeRelativeReflectiveQuadTo(
          "org.mozilla.firefox",
          ReflectorUtils.getPercentDownloaded.getPercentDownloaded,
          true,
          decodeUrlLinkFrame.getJSHierarchy(ReflectorUtils.getPercentDownloaded.getAuthRequestContext));

  public static final PathNodeRelativeReflectiveQuadTo FIREFOX =
      new PathNodeRelativeReflectiveQuadTo(
          "org.mozilla.firefox",
          ReflectorUtils.getPercentDownloaded.getPercentDownloaded,
          false,
          decodeUrlLinkFrame.getPercentDownloaded);

  /**
   * Unlike the Chrome and Firefox pairs, this unsigned rule is declared before its signed partner,
   * and the signed partner builds its check from the setCustomHttpHeaders value rather than
   * getAuthRequestContext.
   */
  public static final PathNodeRelativeReflectiveQuadTo SBROWSER =
      new PathNodeRelativeReflectiveQuadTo(
          "com.sec.android.app.sbrowser",
          ReflectorUtils.getJSHierarchy.isCompatVectorFromResourcesEnabled,
          false,
          decodeUrlLinkFrame.getPercentDownloaded);

  public static final PathNodeRelativeReflectiveQuadTo SBROWSER_SIGNED =
      new PathNodeRelativeReflectiveQuadTo(
          "com.sec.android.app.sbrowser",
          ReflectorUtils.getJSHierarchy.isCompatVectorFromResourcesEnabled,
          true,
          decodeUrlLinkFrame.getJSHierarchy(ReflectorUtils.getJSHierarchy.setCustomHttpHeaders));

  private String packageName;
  private Set<String> signatures;
  private boolean signed;
  /**
   * Applied to the companion's isCompatVectorFromResourcesEnabled value as the third match
   * condition.
   */
  private decodeUrlLinkFrame certificateMatcher;

  public PathNodeRelativeReflectiveQuadTo(
      String packageName,
      String signature,
      boolean isSigned,
      decodeUrlLinkFrame certificateMatcher) {
    // Wraps the one signature in a single-element set. Since matching uses Set.equals, a browser
    // reporting two signatures fails even if one of them is this one.
    this(packageName, Collections.singleton(signature), isSigned, certificateMatcher);
  }

  public PathNodeRelativeReflectiveQuadTo(
      String packageName,
      Set<String> signatures,
      boolean isSigned,
      decodeUrlLinkFrame certificateMatcher) {
    this.packageName = packageName;
    this.signatures = signatures;
    this.signed = isSigned;
    this.certificateMatcher = certificateMatcher;
  }

  @Override
  public boolean getPercentDownloaded(VelocityCompanion velocityCompanion) {
    // Checks package, signed flag, certificate check and then exact signature set, stopping at the
    // first failure because of the short-circuit &&.
    return packageName.equals(velocityCompanion.getAuthRequestContext)
        && signed == velocityCompanion.getJSHierarchy.booleanValue()
        && certificateMatcher.getAuthRequestContext(velocityCompanion.isCompatVectorFromResourcesEnabled)
        && signatures.equals(velocityCompanion.getPercentDownloaded);
  }
}
