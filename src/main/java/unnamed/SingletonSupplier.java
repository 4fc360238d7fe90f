/*
 * Supplies a new Handle on each get, while the supplier itself is one lazily created instance.
 */
package unnamed;

public final class SingletonSupplier implements ValueSupplier {
   @Override
   public Object get() {
      return this.createHandle();
   }

   public Handle createHandle() {
      return newHandle();
   }

   public static SingletonSupplier getInstance() {
      return SingletonSupplier.Holder.INSTANCE;
   }

   public static Handle newHandle() {
      return new Handle();
   }

   /**
    * INSTANCE is created when Holder is first initialized, on the first getInstance call, and JVM
    * class initialization yields exactly one instance.
    */
   static final class Holder {
      private static final SingletonSupplier INSTANCE;

      static {
         INSTANCE = new SingletonSupplier();
      }

      private Holder() {
      }
   }
}
