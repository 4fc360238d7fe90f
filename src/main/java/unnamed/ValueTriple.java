/*
 * Encodes and decodes a fixed three-element sequence of two TimedValue objects and a StringHolder.
 * toPrimitive writes second, first and third in that order, and the Sequence constructor reads the
 * same positions back, so the two must change together. Instances come from the public
 * constructor, from the Builder, or from conversion through from.
 */
package unnamed;

/**
 * Three-element sequence of two timed values and a string holder.
 */
public class ValueTriple extends EncodableObject {
     @Override
     public EncodedPrimitive toPrimitive () {
          // Element 0 is second, not first. Only the middle element passes through
          // EncodingUtil.toEncodable, and decoding matches it with fromEncodable.
          return new EncodedSequence (
               new Encodable[] {
                    this.second,
                    EncodingUtil.toEncodable (this.first),
                    this.third
               }
          );
     }
     
     private final TimedValue second;
     public TimedValue second () {
          return this.second;
     }
     
     private final TimedValue first;
     public TimedValue first () {
          return this.first;
     }
     
     private final StringHolder third;
     public StringHolder third () {
          return this.third;
     }
     
     public static ValueTriple from (final Object obj) {
          if (obj instanceof ValueTriple) {
               return (ValueTriple) obj;
          }
          if (obj != null) {
               return new ValueTriple (Sequence.from (obj));
          }
          return null;
     }
     
     public static Builder builder () {
          return new Builder ();
     }
     
     public ValueTriple (
          final TimedValue second,
          final TimedValue first,
          final StringHolder third
     ) {
          this.second = second;
          this.first = first;
          this.third = third;
     }
     private ValueTriple (final Sequence gen_params) {
          // Any other length is rejected before any field is read, so the three elementAt calls
          // below stay within the sequence.
          if (gen_params.size () != 3) {
               throw new IllegalArgumentException ("expected sequence size of 3");
          }
          // Position 0 fills second and position 1 fills first, mirroring the order in
          // toPrimitive.
          this.second = TimedValue.from (gen_params.elementAt (0));
          this.first = EncodingUtil.fromEncodable (TimedValue.class, gen_params.elementAt (1));
          this.third = StringHolder.from (gen_params.elementAt (2));
     }
     
     /**
      * Unset fields stay null, and build passes them through without checks.
      */
     public static class Builder {
          private TimedValue second;
          private TimedValue first;
          private StringHolder third;
          
          
          public Builder second (final TimedValue val) {
               this.second = val;
               return this;
          }
          
          
          public Builder first (final TimedValue val) {
               this.first = val;
               return this;
          }
          
          
          public Builder third (final StringHolder val) {
               this.third = val;
               return this;
          }
          
          
          
          public ValueTriple build () {
               return new ValueTriple (
                    this.second,
                    this.first,
                    this.third
               );
          }
     }
}
