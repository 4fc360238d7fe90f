/*
 * A two-part value made of an IntegerValue and a ComponentValue that converts to and from an
 * encoded sequence. toPrimitive writes the parts in first, second order, and the sequence
 * constructor reads them back from index 0 and index 1. Builder collects both parts and passes
 * them to the public constructor unchanged.
 */
package unnamed;

public class ValuePair  extends EncodableObject
{
    private final IntegerValue first;
    private final ComponentValue second;

    @Override
    public PrimitiveValue  toPrimitive ()
    {
        // The order here must match decoding, which expects the integer at index 0. The second
        // part is converted through ValueConverters.toEncodable before it is placed in the
        // sequence.
        return new EncodedSequence(new EncodableValue [] {this.first, ValueConverters.toEncodable(this.second)});
    }

    public static ValuePair fromObject(final Object obj) {
        // An existing instance is returned as it is, and null yields null. Anything else goes
        // through Sequence.fromObject and must decode to exactly two elements.
        if (obj instanceof ValuePair) {
            return (ValuePair)obj;
        }
        if (obj != null) {
            return new ValuePair (Sequence.fromObject(obj));
        }
        return null;
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    public ValuePair (final IntegerValue first, final ComponentValue second) {
        this.first = first;
        this.second = second;
    }
    
    private ValuePair (final Sequence sequence) {
        // Any size other than 2 is rejected. For example, a three-element sequence throws
        // IllegalArgumentException before either field is read.
        if (sequence.size() != 2) {
            throw new IllegalArgumentException("expected sequence size of 2");
        }
        this.first = IntegerValue.fromObject(sequence.getElement(0));
        this.second = ValueConverters.fromElement(ComponentValue.class, sequence.getElement(1));
    }
    
    public ComponentValue getSecond() {
        return this.second;
    }
    
    public IntegerValue getFirst() {
        return this.first;
    }
    
    /**
     * The fields start as null and build performs no checks, so any part left unset stays null in
     * the resulting pair.
     */
    public static class Builder
    {
        private IntegerValue first;
        private ComponentValue second;
        
        public Builder second(final ComponentValue second) {
            this.second = second;
            return this;
        }
        
        public Builder first(final IntegerValue first) {
            this.first = first;
            return this;
        }
        
        /**
         * This overload wraps a long in a new IntegerValue. Whichever first call comes last
         * decides the value.
         */
        public Builder first(final long long1) {
            this.first = new IntegerValue(long1);
            return this;
        }
        
        public ValuePair build() {
            return new ValuePair(this.first, this.second);
        }
    }
}
