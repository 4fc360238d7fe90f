/*
 * Holds a five-element sequence structure and converts it in both directions. Element 0 is a
 * setComplexProperty, or else a setOnTouchImageViewListener. Element 1 is a setComplexProperty.
 * Elements 2 and 3 are sequences of byte arrays, and element 4 is a one-element sequence holding a
 * byte array. The private constructor parses this layout from a BaseSequence, and toPrimitive
 * rebuilds the same order. The getters hand the byte arrays out as short arrays through
 * ArrayConverter.
 */
package unnamed;

public class RainbowPublicKeyStructure extends getEnterAnim {
   private setComplexProperty zeroValue;
   private setComplexProperty secondValue;
   private byte[][] thirdValues;
   private byte[][] fourthValues;
   private byte[] fifthValue;
   private setOnTouchImageViewListener fallbackValue;

   @Override
   public ErrorConstants toPrimitive() {
	  ElementVector builder = new ElementVector();
	  ErrorConstants zeroValue = this.zeroValue;
	  // Exactly one of zeroValue and fallbackValue is set by the parsing constructor, so slot 0
	  // gets whichever was parsed.
	  builder.isCompatVectorFromResourcesEnabled(zeroValue == null ? this.fallbackValue : zeroValue);
	  builder.isCompatVectorFromResourcesEnabled(this.secondValue);

	  // Each byte array becomes its own item, and the whole list is then wrapped as one nested
	  // element. Two arrays therefore give element 2 as a sequence of two items.
	  ElementVector thirdBuilder = new ElementVector();
	  for(int i = 0; i < this.thirdValues.length; ++i) {
		 thirdBuilder.isCompatVectorFromResourcesEnabled(new TimePickerDateItem(this.thirdValues[i]));
	  }

	  builder.isCompatVectorFromResourcesEnabled(new FLATBUFFERS_1_12_0(thirdBuilder));
	  ElementVector fourthBuilder = new ElementVector();

	  for(int i = 0; i < this.fourthValues.length; ++i) {
		 fourthBuilder.isCompatVectorFromResourcesEnabled(new TimePickerDateItem(this.fourthValues[i]));
	  }

	  builder.isCompatVectorFromResourcesEnabled(new FLATBUFFERS_1_12_0(fourthBuilder));
	  // The single array is wrapped in a one-element sequence, matching how the parsing
	  // constructor reads element 0 of element 4.
	  ElementVector fifthBuilder = new ElementVector();
	  fifthBuilder.isCompatVectorFromResourcesEnabled(new TimePickerDateItem(this.fifthValue));
	  builder.isCompatVectorFromResourcesEnabled(new FLATBUFFERS_1_12_0(fifthBuilder));
	  return new FLATBUFFERS_1_12_0(builder);
   }
   /**
    * Returns null when element 0 was parsed as the fallback type.
    */
   public setComplexProperty getJSHierarchy() {
	  return this.zeroValue;
   }
   public int getAuthRequestContext() {
	  return this.secondValue.getPercentDownloaded();
   }
   public short[][] getPercentDownloaded() {
	  return ArrayConverter.setCustomHttpHeaders(this.fourthValues);
   }
   public short[] isCompatVectorFromResourcesEnabled() {
	  return ArrayConverter.setCustomHttpHeaders(this.fifthValue);
   }
   public short[][] setCustomHttpHeaders() {
	  return ArrayConverter.setCustomHttpHeaders(this.thirdValues);
   }

   /**
    * Returns the argument itself if it already has this type, returns null for null, and otherwise
    * parses it through BaseSequence.
    */
   public static RainbowPublicKeyStructure isCompatVectorFromResourcesEnabled(Object object) {
	  if (object instanceof RainbowPublicKeyStructure) {
		 return (RainbowPublicKeyStructure)object;
	  } else {
		 return object != null ? new RainbowPublicKeyStructure(BaseSequence.setCustomHttpHeaders(object)) : null;
	  }
   }

   private RainbowPublicKeyStructure(BaseSequence source) {
	  // The runtime type of element 0 decides which field is filled; the other one stays null.
	  if (source.getPercentDownloaded(0) instanceof setComplexProperty) {
		 this.zeroValue = setComplexProperty.isCompatVectorFromResourcesEnabled(source.getPercentDownloaded(0));
	  } else {
		 this.fallbackValue = setOnTouchImageViewListener.getJSHierarchy(source.getPercentDownloaded(0));
	  }

	  this.secondValue = setComplexProperty.isCompatVectorFromResourcesEnabled(source.getPercentDownloaded(1));
	  BaseSequence thirdSource = BaseSequence.setCustomHttpHeaders(source.getPercentDownloaded(2));
	  this.thirdValues = new byte[thirdSource.dstDuration()][];

	  for(int i2 = 0; i2 < thirdSource.dstDuration(); i2++) {
		 this.thirdValues[i2] = getFilterPath.isCompatVectorFromResourcesEnabled(thirdSource.getPercentDownloaded(i2)).isCompatVectorFromResourcesEnabled();
	  }

	  // Unlike element 2, this is a direct cast, so an element that is not a BaseSequence throws
	  // ClassCastException here.
	  BaseSequence fourthSource = (BaseSequence)source.getPercentDownloaded(3);
	  this.fourthValues = new byte[fourthSource.dstDuration()][];

	  for(int i2 = 0; i2 < fourthSource.dstDuration(); i2++) {
		 this.fourthValues[i2] = getFilterPath.isCompatVectorFromResourcesEnabled(fourthSource.getPercentDownloaded(i2)).isCompatVectorFromResourcesEnabled();
	  }

	  // Only the first entry of element 4 is read; any further entries are ignored.
	  this.fifthValue = getFilterPath.isCompatVectorFromResourcesEnabled(((BaseSequence)source.getPercentDownloaded(4)).getPercentDownloaded(0)).isCompatVectorFromResourcesEnabled();
   }

   public RainbowPublicKeyStructure(int second, short[][] thirdArrays, short[][] fourthArrays, short[] fifthArray) {
	  // This constructor always sets slot 0 to zero, leaving fallbackValue null, so toPrimitive
	  // writes zeroValue.
	  this.zeroValue = new setComplexProperty(0L);
	  this.secondValue = new setComplexProperty(second);
	  this.thirdValues = ArrayConverter.setCustomHttpHeaders(thirdArrays);
	  this.fourthValues = ArrayConverter.setCustomHttpHeaders(fourthArrays);
	  this.fifthValue = ArrayConverter.getJSHierarchy(fifthArray);
   }
}
