/*
 * Value type holding label values, data points and an optional Probability. Every factory and
 * append builds a NumberOptionsValue whose lists are unmodifiable copies, singleton lists or empty
 * lists. The constructor is package-private, so instances outside the package come from of or
 * append. append returns a new object with the point added at the end and leaves the receiver
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NumberOptions {

    NumberOptions() {}

    public static NumberOptions of(List<LabelValue> labelValues, List<DataPoint> points,
            @MayBeNull Probability prob) {
        Checks.checkNotNull(Checks.checkNotNull((Object) points, "points"), "point");
        // Copying first means later changes to the caller's list do not show up in this object.
        return create(labelValues, Collections.unmodifiableList(new ArrayList<DataPoint>(points)), prob);
    }

    public static NumberOptions of(List<LabelValue> labelValues) {
        return create(labelValues, Collections.emptyList(), null);
    }

    public static NumberOptions of(List<LabelValue> labelValues, DataPoint point,
            @MayBeNull Probability prob) {
        Checks.checkNotNull(point, "point");
        return create(labelValues, Collections.singletonList(point), prob);
    }

    public NumberOptions append(DataPoint point) {
        Checks.checkNotNull(point, "point");
        // Copies getPoints so the receiver's list is never modified; label values and prob are
        // shared with the new object.
        List<DataPoint> points = new ArrayList<DataPoint>(getPoints());
        points.add(point);
        return new NumberOptionsValue(
                getLabelValues(), Collections.unmodifiableList(points), getProb());
    }

    private static NumberOptions create(List<LabelValue> labelValues, List<DataPoint> points,
            @MayBeNull Probability prob) {
        Checks.checkNotNull(Checks.checkNotNull((Object) labelValues, "labelValues"), "labelValue");
        // Label values are always copied and wrapped here, but points are taken as given, so each
        // caller must pass a list that cannot change afterwards.
        final ArrayList<LabelValue> valueList = new ArrayList<LabelValue>(labelValues);
        return new NumberOptionsValue(
                        Collections.unmodifiableList(valueList), points,
                        prob);
    }

    public abstract List<LabelValue> getLabelValues();

    public abstract List<DataPoint> getPoints();

    @MayBeNull
    public abstract Probability getProb();
}
