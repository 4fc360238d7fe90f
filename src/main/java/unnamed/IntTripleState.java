/*
 * Holds three int values on top of the PackedState base and appends them to the base
 * serialization. Instances come only from Builder, whose chained setters default each value to 0;
 * build copies them into a new immutable object.
 */
package unnamed;

final class IntTripleState extends PackedState {

    private final int first;
    private final int second;
    private final int third;

    protected int third() {
        return this.third;
    }

    protected int second() {
        return this.second;
    }

    protected int first() {
        return this.first;
    }

    // The three values are written at fixed offsets after the base fields.
    @Override
    protected byte[] toByteArray() {
        final byte[] jsHierarchy = super.toByteArray();
        // Offsets 16, 20 and 24 are four bytes apart, the width of an int, so the values lie back
        // to back; the array from super.toByteArray must be long enough to hold them.
        ByteArrays.putInt(this.first, jsHierarchy, 16);
        ByteArrays.putInt(this.second, jsHierarchy, 20);
        ByteArrays.putInt(this.third, jsHierarchy, 24);
        return jsHierarchy;
    }

    /**
     * Private, so Builder.build is the only way to create an instance.
     */
    private IntTripleState(final Builder builder) {
        super(builder);
        this.first = builder.first;
        this.second = builder.second;
        this.third = builder.third;
    }

    protected static class Builder extends PackedState.Builder
    {
        private int first = 0;
        private int second = 0;
        private int third = 0;

        protected Builder setThird(final int third) {
            this.third = third;
            return this.self();
        }

        protected Builder setSecond(final int second) {
            this.second = second;
            return this.self();
        }

        protected Builder setFirst(final int first) {
            this.first = first;
            return this.self();
        }

        /**
         * Returns the base type, so callers cast to reach first, second and third.
         */
        protected PackedState build() {
            return new IntTripleState(this);
        }

        @Override
        protected PackedState.Builder getThis() {
            return this.self();
        }

        protected Builder() {
            super(1);
        }

        protected Builder self() {
            return this;
        }
    }
}
