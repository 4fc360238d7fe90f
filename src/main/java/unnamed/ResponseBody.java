/*
 * Holds a required identifier and an optional second element, converting to and from a sequence.
 * toPrimitive emits listener and then secondary only when it is set, and the private sequence
 * constructor reads them back in that order.
 */
package unnamed;

import java.util.Enumeration;

public class ResponseBody extends EncodableObject implements Encodable, AbsListViewBindingAdapter {
    ObjectIdentifier listener;
    ViewOscillatorElevationSet secondary;

    @Override
    public ErrorConstants toPrimitive() {
        ElementVector x = new ElementVector(2);
        x.add(listener);
        if (secondary != null) {
            x.add(secondary);
        }
        return new VectorSequence(x);
    }

    public ViewOscillatorElevationSet getSecondary() {
        return secondary;
    }

    public ObjectIdentifier getListener() {
        return listener;
    }

    /**
     * Returns the same instance for a ResponseBody and null for null, and otherwise parses obj as
     * a sequence.
     */
    public static ResponseBody wrap(Object obj) {
        if (obj instanceof ResponseBody) {
            return (ResponseBody) obj;
        }

        if (obj != null) {
            return new ResponseBody(SequenceValue.getInstance(obj));
        }

        return null;
    }

    private ResponseBody(SequenceValue seq) {
        Enumeration e = seq.getElements();
        this.listener = ObjectIdentifier.getInstance(e.nextElement());
        if (e.hasMoreElements()) {
            // The second element is cast, not converted, so it must already be a
            // ViewOscillatorElevationSet.
            this.secondary = (ViewOscillatorElevationSet) e.nextElement();
        }
    }

    public ResponseBody(ObjectIdentifier listener, ViewOscillatorElevationSet secondary) {
        this.listener = listener;
        this.secondary = secondary;
    }

    public ResponseBody(ObjectIdentifier listener) {
        this.listener = listener;
        this.secondary = null;
    }
}
