/*
 * Interface extending getCurrentExpandedTextColor that adds one accessor returning
 * setOnTouchImageViewListener.
 */
package unnamed;

public interface ParameterizedTypeImplgetTypeName11 extends getCurrentExpandedTextColor {
  setOnTouchImageViewListener getJSHierarchy();
}
