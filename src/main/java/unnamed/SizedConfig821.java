/*
 * SizedConfig with fixed arguments, whose createInstance wraps this configuration in a
 * BoundConfigInstance.
 */
package unnamed;

public class SizedConfig821 extends SizedConfig {
   @Override
   public ConfigInstance createInstance() {
      return new BoundConfigInstance(this);
   }

   public SizedConfig821() {
      super(821, 12, 32, 32, 32);
   }
}
