/*
 * Lets callers register and remove no-argument callbacks that are notified through onEvent.
 */
package unnamed;

public interface ListenerRegistry {
      void addListener(Listener listener);

      void removeListener(Listener listener);



      public interface Listener {
            void onEvent();
      }
}
