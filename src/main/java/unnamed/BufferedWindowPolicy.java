/*
 * Adapts arbitrary objects to BufferedWindowPolicy and builds one either from five explicit parts
 * or from a parsed Sequence. Both forms are handed unchanged to the base class.
 */
package unnamed;

public class BufferedWindowPolicy extends BaseBufferedWindowPolicy {
     /**
      * An existing BufferedWindowPolicy is returned as is, any other non-null object is parsed
      * through Sequence.from, and null yields null rather than an exception.
      */
     public static BufferedWindowPolicy from (final Object obj) {
          if (obj instanceof BufferedWindowPolicy) {
               return (BufferedWindowPolicy) obj;
          }
          if (obj != null) {
               return new BufferedWindowPolicy (Sequence.from (obj));
          }
          return null;
     }
     
     public BufferedWindowPolicy (
          final Header recycler_executor,
          final Reference window_policy,
          final Content logger_queue,
          final Identifier background_executor,
          final Options queue
     ) {
          super (
               recycler_executor,
               window_policy,
               logger_queue,
               background_executor,
               queue
          );
     }
     protected BufferedWindowPolicy (final Sequence _json) {
          super (_json);
     }
}
