/*
 * Wraps one string for encoding: toPrimitive emits it as an EncodedString, and from turns other
 * objects into a holder through StringValue.from.
 */
package unnamed;

/**
 * Holds a single string value.
 */
 public class StringHolder extends EncodableObject {
     @Override
     public EncodedPrimitive toPrimitive () {
          return new EncodedString (this.value);
     }
     
     private final String value;
     public String value () {
          return this.value;
     }
     
     public static StringHolder from (final Object obj) {
          if (obj instanceof StringHolder) {
               return (StringHolder) obj;
          }
          // Input that is not a holder is read through StringValue, whose getString result becomes
          // the held value; null input gives null.
          if (obj != null) {
               return new StringHolder (StringValue.from (obj));
          }
          return null;
     }
     private StringHolder (final StringValue e) {
          this.value = e.getString ();
     }
     
     public StringHolder (final String value) {
          this.value = value;
     }
}
