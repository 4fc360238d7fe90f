/*
 * Holds a required sequence of action entries and an optional sequence of least entries, encoded
 * as a one- or two-element sequence in that order. The getters decode each stored element afresh
 * on every call. wrap accepts an existing instance or a raw sequence and rebuilds the fields by
 * position.
 */
package unnamed;

public class LightScrimAnnotations extends EncodableObject {
    EncodableSequence actionPart;
    EncodableSequence leastPart;

    @Override
    public EncodedPrimitive toPrimitive() {
        EncodableVector vector = new EncodableVector(2);
        vector.add(this.actionPart);
        if (this.leastPart != null) {
            vector.add(this.leastPart);
        }
        return new DefiniteSequence(vector);
    }

    public LeastEntry[] getLeasts() {
        // Returns null rather than an empty array when no least part was set.
        if (this.leastPart == null) {
            return null;
        }
        LeastEntry[] leasts = new LeastEntry[this.leastPart.size()];
        int i = 0;
        while (i != this.leastPart.size()) {
            leasts[i] = LeastEntry.fromObject(this.leastPart.getElementAt(i));
            ++i;
        }
        return leasts;
    }

    public ActionEntry[] getActions() {
        // Unlike getLeasts, this has no null check on actionPart; every constructor shown assigns
        // it.
        ActionEntry[] actions = new ActionEntry[this.actionPart.size()];
        for (int i = 0; i != this.actionPart.size(); ++i) {
            actions[i] = ActionEntry.fromObject(this.actionPart.getElementAt(i));
        }
        return actions;
    }

    public static LightScrimAnnotations wrap(Object obj) {
        // Null passes through as null. An object that is neither this type nor a sequence also
        // yields null rather than an exception.
        if (obj == null || (obj instanceof LightScrimAnnotations)) {
            return (LightScrimAnnotations)obj;
        }
        if ((obj instanceof EncodableSequence)) {
            return new LightScrimAnnotations(((EncodableSequence)obj));
        }
        return null;
    }

    public LightScrimAnnotations(ActionEntry[] actions, LeastEntry[] leasts) {
        this.actionPart = new DefiniteSequence(actions);
        // A null leasts array leaves the least part unset, so toPrimitive emits only the actions.
        if (leasts != null) {
            this.leastPart = new DefiniteSequence(leasts);
        }
    }

    public LightScrimAnnotations(ActionEntry[] actions) {
        this.actionPart = new DefiniteSequence(actions);
    }

    public LightScrimAnnotations(ActionEntry action) {
        this.actionPart = new DefiniteSequence(action);
    }

    private LightScrimAnnotations(EncodableSequence sequence) {
        // Rejects sizes outside 1 to 2. For example, an empty sequence or one with three elements
        // throws here.
        if (sequence.size() < 1 || sequence.size() > 2) {
            int size = sequence.size();
            throw new IllegalArgumentException("Bad sequence size: " + size);
        }
        this.actionPart = EncodableSequence.fromObject(sequence.getElementAt(0));
        if (sequence.size() > 1) {
            this.leastPart = EncodableSequence.fromObject(sequence.getElementAt(1));
        }
    }
}
