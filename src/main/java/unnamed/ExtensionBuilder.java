/*
 * Builds an extension whose value is a sequence wrapped in octets under a fixed identifier. The
 * sequence holds an optional tag-0 field, the required base field and an optional tag-2 field. The
 * setters chain and may be called in any order before build.
 */
package unnamed;

public class ExtensionBuilder {
   private final BaseField baseValue;
   private PrefixField firstValue;
   private SuffixField secondValue;

   public Extension build() {
      AccessorScope elements = new AccessorScope();
      if (this.firstValue != null) {
         elements.add(new TaggedValue(false, 0, this.firstValue));
      }

      // The base field is added unconditionally, between the optional tagged fields.
      elements.add(this.baseValue);
      if (this.secondValue != null) {
         elements.add(new TaggedValue(false, 2, this.secondValue));
      }

      return new Extension(new IdentifiedValue(new ObjectIdentifier("2.16.840.1.114027.80.6.2"), new EncodedOctets(new EncodedSequence(elements))));
   }

   public ExtensionBuilder setFirstValue(PrefixField firstValue) {
      this.firstValue = firstValue;
      return this;
   }

   public ExtensionBuilder setSecondValue(SuffixField secondValue) {
      this.secondValue = secondValue;
      return this;
   }

   public ExtensionBuilder(BaseField baseValue) {
      this.baseValue = baseValue;
   }
}
