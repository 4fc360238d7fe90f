/*
 * Builds a TimedValue from four parts or from a parsed Sequence, passing both to the base class.
 * from reuses an existing instance, parses other non-null objects and maps null to null.
 */
package unnamed;

public class TimedValue extends BaseTimedValue {
     public static TimedValue from (final Object obj) {
          if (obj instanceof TimedValue) {
               return (TimedValue) obj;
          }
          if (obj != null) {
               return new TimedValue (Sequence.from (obj));
          }
          return null;
     }
     
     public TimedValue (final Identifier time, final Mapping mapping, final TimeUnit value, final Qualifier durationUnit) {
          super (time, mapping, value, durationUnit);
     }
     protected TimedValue (final Sequence _json) {
          super (_json);
     }
}
