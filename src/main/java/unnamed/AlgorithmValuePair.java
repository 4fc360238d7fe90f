/*
 * Holds an algorithm description paired with a parameter value, and converts the pair to and from
 * a two-element encoded sequence. The private constructor reads the algorithm from the first
 * element, with a separate path for SPECIAL_ALGORITHM, and the value from the second. toPrimitive
 * writes them back in that same order.
 */
package unnamed;

import java.util.Enumeration;

public class AlgorithmValuePair extends EncodableBase implements AlgorithmIds {
   private AlgorithmSpec algorithm;
   private ParameterValue value;

   @Override
   public PrimitiveValue toPrimitive() {
      ValueVector vector = new ValueVector(2);
      vector.add(this.algorithm);
      vector.add(this.value);
      return new EncodedSequence(vector);
   }

   public AlgorithmSpec getAlgorithm() {
      return this.algorithm;
   }

   public ParameterValue getValue() {
      return this.value;
   }

   /**
    * Returns the argument itself when it is already a pair, null for null, and otherwise parses it
    * as a sequence.
    */
   public static AlgorithmValuePair from(Object source) {
      if (source instanceof AlgorithmValuePair) {
         return (AlgorithmValuePair)source;
      } else {
         return source != null ? new AlgorithmValuePair(SequenceValue.from(source)) : null;
      }
   }

   public AlgorithmValuePair(AlgorithmSpec algorithm, ParameterValue value) {
      this.algorithm = algorithm;
      this.value = value;
   }

   private AlgorithmValuePair(SequenceValue sequence) {
      Enumeration elements = sequence.elements();
      // The first element is read again as a sequence so that its leading entry, the algorithm
      // identifier, can be compared.
      SequenceValue algorithmSequence = SequenceValue.from(((EncodableValue)elements.nextElement()).toPrimitive());
      // This algorithm carries its parameters in a dedicated form
      if (algorithmSequence.getElement(0).equals(SPECIAL_ALGORITHM)) {
         this.algorithm = new AlgorithmSpec(SPECIAL_ALGORITHM, ParameterData.from(algorithmSequence.getElement(1)));
      } else {
         this.algorithm = AlgorithmSpec.from(algorithmSequence);
      }

      this.value = ParameterValue.from(elements.nextElement());
   }
}
