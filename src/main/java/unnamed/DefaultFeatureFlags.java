/*
 * Redeclares the three FeatureFlags methods as abstract, adding no behavior.
 */
package unnamed;

public interface DefaultFeatureFlags extends FeatureFlags {
    @Override
    boolean enabledByDefault();

    @Override
    boolean enabledIn(int i);

    @Override
    int getMask();
}
