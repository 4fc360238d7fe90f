/*
 * Abstract holder whose subclasses supply a getApplicableServices and a
 * FirstAvailableDataSourceSupplier.
 */
package unnamed;

public abstract class OnekeyEnhanceProcessConfig {

  public abstract getApplicableServices getServices();

  public abstract FirstAvailableDataSourceSupplier getDataSourceSupplier();
}
