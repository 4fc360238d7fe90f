/*
 * Immutable description of a gradient-colored stroke: gradient type and colors, opacity, start and
 * end points, width, line cap and join, miter limit, and a dash pattern with its offset. The
 * constructor stores every argument as given, and the getters return those values unchanged.
 * toContent passes this spec, together with the animation host and the layer, to a
 * GradientStrokeDrawContent, which does the drawing work from these values.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

public class GriverEmptyMonitor implements ContentSpec {
    private final String name;
    private final GradientType gradientType;
    private final GradientColorValue gradientColor;
    private final IntegerValue opacity;
    private final PointValue startPoint;
    private final PointValue endPoint;
    private final FloatValue width;
    private final ShapeStroke.LineCapType lineCap;
    private final ShapeStroke.LineJoinType lineJoin;
    /**
     * A plain float, unlike width and dash offset, which are held as FloatValue wrappers.
     */
    private final float miterLimit;
    /**
     * The list is kept by reference and is not copied, so changes the caller makes to it after
     * construction show through getDashPattern.
     */
    private final List<FloatValue> dashPattern;
    private final FloatValue dashOffset;

    /**
     * No argument is checked for null, so whatever is passed, including null, is stored and later
     * returned by the getters.
     */
    public GriverEmptyMonitor(final String name, final GradientType gradientType, final GradientColorValue gradientColor, final IntegerValue opacity, final PointValue startPoint, final PointValue endPoint, final FloatValue width, final ShapeStroke.LineCapType lineCap, final ShapeStroke.LineJoinType lineJoin, final float miterLimit, final List<FloatValue> dashPattern, final FloatValue dashOffset) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.miterLimit = miterLimit;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
    }

    public String getName() {
        return this.name;
    }

    public GradientType getGradientType() {
        return this.gradientType;
    }

    public GradientColorValue getGradientColor() {
        return this.gradientColor;
    }

    public IntegerValue getOpacity() {
        return this.opacity;
    }

    public PointValue getStartPoint() {
        return this.startPoint;
    }

    public PointValue getEndPoint() {
        return this.endPoint;
    }

    public FloatValue getWidth() {
        return this.width;
    }

    public ShapeStroke.LineCapType getLineCap() {
        return this.lineCap;
    }

    public ShapeStroke.LineJoinType getLineJoin() {
        return this.lineJoin;
    }

    public List<FloatValue> getDashPattern() {
        return this.dashPattern;
    }

    public FloatValue getDashOffset() {
        return this.dashOffset;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    @Override
    public DrawContent toContent(AnimationHost host, RenderLayer layer) {
        // A new draw content object is created on each call, and this spec keeps no reference to
        // it.
        return new GradientStrokeDrawContent(host, layer, this);
    }
}
