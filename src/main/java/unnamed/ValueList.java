/*
 * Holds a read-only list of LocationCompatApi29Impl items and encodes them as an EncodedSequence.
 * Instances come from converting a ValueSequence element by element through from, from a supplied
 * list, or from a Builder that collects items before wrapping them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ValueList extends EncodableObject {

    private final List<LocationCompatApi29Impl> items;

    @Override
    public ErrorConstants createValue() {
        // The zero-length array makes toArray allocate a new ViewOscillatorElevationSet array, so
        // every item must be storable as that type.
        return new EncodedSequence(items.toArray(new ViewOscillatorElevationSet[]{}));
    }

    public List<LocationCompatApi29Impl> getItems() {
        return items;
    }
    
    public static ValueList from(Object value) {
        // Returns the argument itself if it is already a ValueList, null for null, and otherwise
        // converts it through ValueSequence.getInstance.
        return value instanceof ValueList ? (ValueList)value : value != null ? new ValueList(ValueSequence.getInstance(value)) : null;
    }

    public static Builder builder() {
        return new Builder();
    }

    private ValueList(ValueSequence values) {
        List tmp = new ArrayList();
        for (Object value : values) {
            tmp.add(LocationCompatApi29Impl.getInstance(value));
        }
        items = Collections.unmodifiableList(tmp);
    }

    public ValueList(List<LocationCompatApi29Impl> items) {
        // unmodifiableList wraps the given list as a view, so later changes by the list's owner
        // still show through. For example, items added to the same Builder after build appear in
        // the built ValueList.
        this.items = Collections.unmodifiableList(items);
    }

    public static class Builder {
        private final List<LocationCompatApi29Impl> items;

        public Builder() {
            this.items = new ArrayList();
        }

        public ValueList build() {
            return new ValueList(this.items);
        }

        public Builder add(LocationCompatApi29Impl... items) {
            this.items.addAll(Arrays.asList(items));
            return this;
        }
    }
}
