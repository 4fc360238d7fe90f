/*
 * Key–value state entry built directly, from an existing StatePair, or from a two-element
 * ValueArray, and turned back into a two-element container.
 */
package unnamed;

public class StatePair extends BaseState {
    private StateKey key;
    private StateValue value;

    public StatePair(StateKey key, StateValue value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns the same instance for a StatePair and null for null; anything else goes through
     * ValueArray.from and the private constructor.
     */
    public static StatePair from(Object value) {
        if (value instanceof StatePair) {
            return (StatePair)value;
        } else if (value != null) {
            return new StatePair(ValueArray.from(value));
        } else {
            return null;
        }
    }

    // Expects a two-element sequence: key first, then value
    private StatePair(ValueArray sequence) {
        // Any size other than two, such as a three-element sequence, is rejected with
        // IllegalArgumentException.
        if (sequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        this.key = StateKey.from(sequence.get(0));
        // Throws ClassCastException if the second element is not a StateValue.
        this.value = (StateValue)sequence.get(1);
    }

    public StateKey getKey() {
        return this.key;
    }

    public StateValue getValue() {
        return this.value;
    }

    @Override
    public ColorHolder getContainerColor() {
        // Key first, then value, matching the order the private constructor reads.
        ValueArrayBuilder list = new ValueArrayBuilder(2);
        list.add(this.key);
        list.add(this.value);
        return new ValueContainer(list);
    }
}
