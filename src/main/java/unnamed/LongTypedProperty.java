/*
 * Holds one long as a typed property and reports its type name as "long". When reading from JSON,
 * the superclass first reads its own fields from the object and then the "value" key is read. When
 * writing, the superclass writes first and then the value is written under the same key. Equality
 * and hashing extend the superclass results with the value.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class LongTypedProperty extends ServerApiBizHandler {
   public static final String TYPE = "long";
   private long value;

   public long isCompatVectorFromResourcesEnabled() {
	  return this.value;
   }

   public void getAuthRequestContext(long value) {
	  this.value = value;
   }

   @Override
   public void getAuthRequestContext(JSONObject object) throws JSONException {
	  super.getAuthRequestContext(object);
	  // getLong throws JSONException when "value" is absent or cannot be turned into a long.
	  this.getAuthRequestContext(object.getLong("value"));
   }

   @Override
   public void getPercentDownloaded(JSONStringer stringer) throws JSONException {
	  super.getPercentDownloaded(stringer);
	  stringer.key("value").value(this.isCompatVectorFromResourcesEnabled());
   }

   @Override
   public boolean equals(Object other) {
	  if (this == other) {
		 return true;
	  } else if (other != null && this.getClass() == other.getClass()) {
		 if (!super.equals(other)) {
			return false;
		 } else {
			LongTypedProperty options = (LongTypedProperty)other;
			return this.value != options.value ? false : true;
		 }
	  } else {
		 return false;
	  }
   }

   @Override
   public int hashCode() {
	  int hashCode = super.hashCode();
	  // Folds the 64-bit value into 32 bits by XORing its high half into its low half, the same
	  // mix Long.hashCode uses.
	  return hashCode * 31 + (int)(this.value ^ this.value >>> 32);
   }

   @Override
   public String getPercentDownloaded() {
	  return TYPE;
   }
}
