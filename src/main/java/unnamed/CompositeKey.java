/*
 * Holds a key made of four typed parts and turns it into an ordered part list. A key can be made
 * three ways: the public constructor, the Builder's setters, or fromObject. fromObject returns an
 * existing key unchanged and wraps any other non-null input as a ValueArray. That array must hold
 * exactly four elements, read in the same order toPartList writes them.
 */
package unnamed;

public class CompositeKey extends KeyBase {
    private final PartOne partOne;
    private final PartTwo partTwo;
    private final PartThree partThree;
    private final PartFour partFour;


    @Override
    public EncodedValue toPartList() {
        // order of this list matters
        final KeyPart[] parts = new KeyPart[]{
                partOne,
                partTwo,
                partThree,
                partFour
        };
        // The private constructor reads elements back by index in this same order, so changing the
        // array order would assign decoded values to the wrong parts.
        return new PartList(parts);
    }

    public PartThree getPartThree() {
        return partThree;
    }

    public PartOne getPartOne() {
        return partOne;
    }

    public PartTwo getPartTwo() {
        return partTwo;
    }

    public PartFour getPartFour() {
        return partFour;
    }

    /**
     * Null input gives null, and a CompositeKey argument comes back as the same instance.
     */
    public static CompositeKey fromObject(Object input) {
        if (input instanceof CompositeKey) {
            return (CompositeKey) input;
        } else if (input != null) {
            return new CompositeKey(ValueArray.wrap(input));
        }

        return null;
    }

    public static CompositeKey.Builder builder() {
        return new CompositeKey.Builder();
    }

    public CompositeKey(
        final PartOne fieldOne,
        final PartTwo fieldTwo,
        final PartThree fieldThree,
        final PartFour fieldFour
    ) {
        this.partOne = fieldOne;
        this.partTwo = fieldTwo;
        this.partThree = fieldThree;
        this.partFour = fieldFour;
    }

    private CompositeKey(final ValueArray input) {
        // Any other length is rejected before a single part is read, so a three-element sequence
        // fails here.
        if (input.size() != 4) {
            throw new IllegalArgumentException("expected sequence size of 4");
        }

        // Each i++ steps through indices 0 to 3, matching toPartList's order.
        int i = 0;

        partOne = PartOne.from(input.get(i++));
        partTwo = PartTwo.from(input.get(i++));
        partThree = PartThree.from(input.get(i++));
        partFour = PartFour.from(input.get(i++));
    }

    public static class Builder {
        private PartOne partOne;
        private PartTwo partTwo;
        private PartThree partThree;
        private PartFour partFour;

        public CompositeKey.Builder setPartThree(final PartThree value) {
            this.partThree = value;
            return this;
        }

        public CompositeKey.Builder setPartOne(final PartOne value) {
            this.partOne = value;
            return this;
        }

        /**
         * Raw bytes are decoded and wrapped as a BytesPartTwo, while the overload below takes a
         * ready part.
         */
        public CompositeKey.Builder setPartTwo(final byte[] value) {
            this.partTwo = new BytesPartTwo(ByteDecoder.decode(value));
            return this;
        }

        public CompositeKey.Builder setPartTwo(final PartTwo part) {
            this.partTwo = part;
            return this;
        }

        public CompositeKey.Builder setPartFour(final PartFour value) {
            this.partFour = value;
            return this;
        }

        /**
         * Any part never set is passed to the constructor as null, since build makes no checks.
         */
        public CompositeKey build() {
            return new CompositeKey(
                partOne,
                partTwo,
                partThree,
                partFour
            );
        }
    }
}
