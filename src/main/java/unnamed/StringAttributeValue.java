/*
 * Immutable holder of a non-null string attribute value. Equality compares only that string, and
 * it accepts any StringAttribute, not just this class.
 */
package unnamed;

final class StringAttributeValue extends AttributeValueTypes.StringAttribute {
   private final String stringValue;

   StringAttributeValue(String stringValue) {
      if (stringValue == null) {
         throw new NullPointerException("Null stringValue");
      } else {
         this.stringValue = stringValue;
      }
   }

   @Override
   String getStringValue() {
      return this.stringValue;
   }

   public String toString() {
      return "AttributeValueString{stringValue=" + this.stringValue + "}";
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof AttributeValueTypes.StringAttribute) {
         AttributeValueTypes.StringAttribute that = (AttributeValueTypes.StringAttribute)o;
         return this.stringValue.equals(that.getStringValue());
      } else {
         return false;
      }
   }

   /**
    * Starts from 1 * 1000003 and XORs in the string's hash, so the result depends only on the
    * string, as equals does.
    */
   public int hashCode() {
      int h = 1;
      int result = h * 1000003;
      result ^= this.stringValue.hashCode();
      return result;
   }
}
