/*
 * Holds an unmodifiable list of ViewGesture values that can be read from a generic ValueSequence
 * and turned back into an encoded sequence. from returns an existing instance as is; any other
 * non-null input is converted element by element through ViewGesture.from. The Builder collects
 * gestures and passes its own list to the public constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewGestureList extends EncodableValue {
    private final List<ViewGesture> gestures;

    private ViewGestureList(final ValueSequence sequence) {
        final ArrayList<ViewGesture> list = new ArrayList<>();
        for (final Object next : sequence) {
            list.add(ViewGesture.from(next));
        }
        // The unmodifiable wrapper stops callers of getGestures from changing the list.
        this.gestures = Collections.unmodifiableList((List<? extends ViewGesture>) list);
    }

    public ViewGestureList(final List<ViewGesture> list) {
        // This wraps a view, not a copy, so later changes to the passed list, including a
        // Builder's list, still show through.
        this.gestures = Collections.unmodifiableList((List<? extends ViewGesture>) list);
    }

    public static ViewGestureList from(final Object o) {
        // An object that is already this type is returned without being converted again.
        if (o instanceof ViewGestureList) {
            return (ViewGestureList)o;
        }
        if (o != null) {
            return new ViewGestureList(ValueSequence.from(o));
        }
        // Null input gives null, not an empty list.
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<ViewGesture> getGestures() {
        return this.gestures;
    }

    @Override
    public EncodedValue toEncodedValue() {
        // The gestures are encoded in list order.
        return EncodedSequences.of(this.gestures);
    }

    public static class Builder
    {
        private List<ViewGesture> gestures;

        public Builder() {
            this.gestures = new ArrayList<>();
        }

        public Builder addGestures(final ViewGesture... array) {
            for (int i = 0; i != array.length; ++i) {
                this.gestures.add(array[i]);
            }
            return this;
        }

        public Builder setGestures(final List<ViewGesture> gestures) {
            // This replaces the collected list, so later addGestures calls add to the list the
            // caller supplied.
            this.gestures = gestures;
            return this;
        }

        public ViewGestureList build() {
            return new ViewGestureList(this.gestures);
        }
    }
}
