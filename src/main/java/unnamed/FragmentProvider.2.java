/*
 * Supplies a PoiMapBaseFragment to callers through one accessor.
 */
package unnamed;

public interface FragmentProvider {
    PoiMapBaseFragment getFragment();
}
