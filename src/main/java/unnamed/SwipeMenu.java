/*
 * Singleton that builds one draggabledefault in its private constructor, then returns that same
 * delegate and that class's name on every request.
 */
package unnamed;

public class SwipeMenu implements getOklab {
   /**
    * Created eagerly at class load, so getInstance always returns this object.
    */
   public static final SwipeMenu INSTANCE = new SwipeMenu();
   final accessgetNormalTextColorStylep delegate;

   @Override
   public String getAuthRequestContext() {
      return draggabledefault.class.getName();
   }

   @Override
   public accessgetNormalTextColorStylep getJSHierarchy() {
      return this.delegate;
   }

   public static SwipeMenu getInstance() {
      return INSTANCE;
   }

   private SwipeMenu() {
      this.delegate = new draggabledefault();
   }
}
