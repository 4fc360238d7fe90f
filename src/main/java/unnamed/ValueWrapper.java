/*
 * Wraps one shape element, which is either an untagged Curve or Shape or a tagged shape whose tag
 * number selects one of four variants. The typed constructors wrap their argument in a
 * non-explicit DefaultTaggedShape with tags 1 to 4. getElement and getValue dispatch on that tag
 * to rebuild the concrete element, and getInstance turns a ShapeList or TaggedShape into a
 * wrapper.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ValueWrapper extends BaseShapeElement implements ShapeChoice {

    ShapeElement delegate;

    @Override
    public Shape toShape() {
        return this.delegate.toShape();
    }

    public boolean isTagged() {
        return this.delegate instanceof TaggedShape;
    }

    public ShapeValue getValue() {
        // Tag 1 is read as ArcCircle, 2 as ArcConvexPolygon and 3 as ConvexQuadrilateral; any tag
        // outside 1 to 4 throws IllegalStateException.
        if (this.delegate instanceof TaggedShape) {
            TaggedShape tagged = (TaggedShape) this.delegate;
            switch (tagged.getTag()) {
                case 1:
                    return ArcCircle.fromTagged(tagged, false).getValue();
                case 2:
                    return this.toArcConvexPolygon(tagged).getValue();
                case 3:
                    return ConvexQuadrilateral.fromTagged(tagged, false).getValue();
                case 4:
                    // Tag 4 does not parse its content here and yields a ShapeValue of 0, while
                    // getElement builds a Cubic from it.
                    return new ShapeValue(0L);
                default:
                    throw new IllegalStateException("unknown tag");
            }
        }
        // Untagged delegates are interpreted as a Curve.
        return Curve.from(this.delegate).getValue();
    }

    public ShapeElement getElement() {
        ShapeElement result;
        if (this.delegate instanceof TaggedShape) {
            TaggedShape tagged = (TaggedShape) this.delegate;
            switch (tagged.getTag()) {
                case 1:
                    result = ArcCircle.fromTagged(tagged, false);
                    break;
                case 2:
                    result = this.toArcConvexPolygon(tagged);
                    break;
                case 3:
                    result = ConvexQuadrilateral.fromTagged(tagged, false);
                    break;
                case 4:
                    result = Cubic.fromTagged(tagged, false);
                    break;
                default:
                    throw new IllegalStateException("unknown tag");
            }
        } else {
            result = Curve.from(this.delegate);
        }

        return result;
    }

    private ArcConvexPolygon toArcConvexPolygon(@NonNull TaggedShape tagged) {
        // Only tag 2 passes the tag's own explicit flag; tags 1, 3 and 4 are parsed with explicit
        // set to false.
        return ArcConvexPolygon.fromTagged(tagged, tagged.isExplicit());
    }

    public static ValueWrapper getInstance(@Nullable Object obj) {
        Object result;
        // Null and existing wrappers come back unchanged, so getInstance(null) returns null.
        if (obj != null && !(obj instanceof ValueWrapper)) {
            if (obj instanceof ShapeList) {
                result = new ValueWrapper((ShapeList) obj);
            } else {
                if (!(obj instanceof TaggedShape)) {
                    // Any other type is rejected, with its class name in the message.
                    throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
                }

                result = new ValueWrapper((TaggedShape) obj);
            }
        } else {
            result = (ValueWrapper) obj;
        }

        return (ValueWrapper) result;
    }

    public ValueWrapper(ConvexQuadrilateral convexQuadrilateral) {
        this.delegate = new DefaultTaggedShape(false, 3, convexQuadrilateral);
    }

    public ValueWrapper(Cubic cubic) {
        this.delegate = new DefaultTaggedShape(false, 4, cubic);
    }

    /**
     * Curve and plain Shape are stored untagged, so the getters read them through Curve.from.
     */
    public ValueWrapper(Curve curve) {
        this.delegate = curve;
    }

    public ValueWrapper(ArcCircle arcCircle) {
        this.delegate = new DefaultTaggedShape(false, 1, arcCircle);
    }

    public ValueWrapper(ArcConvexPolygon arcConvexPolygon) {
        this.delegate = new DefaultTaggedShape(false, 2, arcConvexPolygon);
    }

    public ValueWrapper(Shape shape) {
        this.delegate = shape;
    }
}
