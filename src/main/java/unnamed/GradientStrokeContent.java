/*
 * Draws a stroke whose paint shader is a linear or radial gradient built from three animated
 * inputs: colors with stop positions, a start point and an end point. The constructor passes the
 * stroke style values to the superclass, then registers this object with each input and hands each
 * to function.getAuthRequestContext. Each drawContent call refreshes the bounds, builds or reuses
 * a shader chosen by gradientType, sets it on paint and then defers to the superclass. Shaders are
 * cached separately per gradient type in LongSparseArray maps keyed by getCacheKey, so repeated
 * progress values reuse a shader instead of allocating a new one.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

public class GradientStrokeContent extends ThreadLocalKey {
    private static final int SCALE_DIVISOR = 32;
    private final String name;
    private final LongSparseArray<android.graphics.LinearGradient> linearGradientCache = new LongSparseArray<>();
    private final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    private final RectF bounds = new RectF();
    private final com.airbnb.lottie.model.content.GradientType gradientType;
    private final nativeGetQREncodedData<VecNLECommitSPtrConst_delitem, VecNLECommitSPtrConst_delitem> colorsAnim;
    private final nativeGetQREncodedData<PointF, PointF> startPointAnim;
    private final nativeGetQREncodedData<PointF, PointF> endPointAnim;
    /**
     * Steps per unit of animation progress used when quantizing the cache key.
     */
    private final int scale;

    public GradientStrokeContent(ScreenViewManagerCompanion companion, ClosingFutureClosingFunction function, GriverEmptyMonitor monitor) {
        super(companion, function, monitor.setCustomHttpHeaders().toPaintCap(), monitor.canKeepMediaPeriodHolder().toPaintJoin(), monitor.accessgetDefaultAlphaAndScaleSpringp(), monitor.getOpacity(), monitor.scheduleImpl(), monitor.dstDuration(), monitor.getAuthRequestContext());
        this.name = monitor.resizeBeatTrackingNum();
        this.gradientType = monitor.isCompatVectorFromResourcesEnabled();
        // Integer truncation applies: a value of 3200 gives scale 100, while anything under 32
        // gives 0, which makes every progress product zero so getCacheKey always returns 17.
        this.scale = (int)(companion.getComposition().setCustomHttpHeaders() / 32.0F);
        this.colorsAnim = monitor.getJSHierarchy().getJSHierarchy();
        // Each animated input gets this object passed to getPercentDownloaded and is then handed
        // to function.getAuthRequestContext; the same pair of steps repeats for the start and end
        // points.
        this.colorsAnim.getPercentDownloaded(this);
        function.getAuthRequestContext(this.colorsAnim);
        this.startPointAnim = monitor.delete_NLEAIMatting().getJSHierarchy();
        this.startPointAnim.getPercentDownloaded(this);
        function.getAuthRequestContext(this.startPointAnim);
        this.endPointAnim = monitor.getPercentDownloaded().getJSHierarchy();
        this.endPointAnim.getPercentDownloaded(this);
        function.getAuthRequestContext(this.endPointAnim);
    }

    @Override
    public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Bounds must be refreshed first because both gradient builders read this.bounds to place
        // their points.
        getBounds(this.bounds, parentMatrix);
        if (this.gradientType == com.airbnb.lottie.model.content.GradientType.Linear) {
            this.paint.setShader(this.createLinearGradient());
        } else {
            this.paint.setShader(this.createRadialGradient());
        }

        // The shader is already on paint when the superclass drawContent runs with the same
        // arguments.
        super.drawContent(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getPercentDownloaded() {
        // Returns the name read from the monitor in the constructor.
        return this.name;
    }

    private android.graphics.LinearGradient createLinearGradient() {
        int cacheKey = this.getCacheKey();
        // The key depends only on progress values, not on bounds, so a cached shader keeps the
        // coordinates computed from the bounds at the time it was created.
        android.graphics.LinearGradient gradient = this.linearGradientCache.get((long)cacheKey);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = this.startPointAnim.getJSHierarchy();
            PointF endPoint = this.endPointAnim.getJSHierarchy();
            VecNLECommitSPtrConst_delitem gradientColor = this.colorsAnim.getJSHierarchy();
            int[] colors = gradientColor.getAuthRequestContext();
            float[] positions = gradientColor.getJSHierarchy();
            // Points are offsets from the center of the bounds, truncated to int; with left 0,
            // width 100 and startPoint.x -50, x0 is 0.
            int x0 = (int)(this.bounds.left + this.bounds.width() / 2.0F + startPoint.x);
            int y0 = (int)(this.bounds.top + this.bounds.height() / 2.0F + startPoint.y);
            int x1 = (int)(this.bounds.left + this.bounds.width() / 2.0F + endPoint.x);
            int y1 = (int)(this.bounds.top + this.bounds.height() / 2.0F + endPoint.y);
            // CLAMP repeats the edge colors beyond the start and end points.
            gradient = new android.graphics.LinearGradient((float)x0, (float)y0, (float)x1, (float)y1, colors, positions, Shader.TileMode.CLAMP);
            this.linearGradientCache.put((long)cacheKey, gradient);
            return gradient;
        }
    }

    private RadialGradient createRadialGradient() {
        int cacheKey = this.getCacheKey();
        RadialGradient gradient = this.radialGradientCache.get((long)cacheKey);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = this.startPointAnim.getJSHierarchy();
            PointF endPoint = this.endPointAnim.getJSHierarchy();
            VecNLECommitSPtrConst_delitem gradientColor = this.colorsAnim.getJSHierarchy();
            int[] colors = gradientColor.getAuthRequestContext();
            float[] positions = gradientColor.getJSHierarchy();
            int x0 = (int)(this.bounds.left + this.bounds.width() / 2.0F + startPoint.x);
            int y0 = (int)(this.bounds.top + this.bounds.height() / 2.0F + startPoint.y);
            int x1 = (int)(this.bounds.left + this.bounds.width() / 2.0F + endPoint.x);
            int y1 = (int)(this.bounds.top + this.bounds.height() / 2.0F + endPoint.y);
            int dx = x1 - x0;
            int dy = y1 - y0;
            // The start point is the center and the distance to the end point is the radius; dx 30
            // and dy 40 give 50.
            float radius = (float) Math.hypot((double)dx, (double)dy);
            gradient = new RadialGradient((float)x0, (float)y0, radius, colors, positions, Shader.TileMode.CLAMP);
            this.radialGradientCache.put((long)cacheKey, gradient);
            return gradient;
        }
    }

    // Hash of the scaled animation progress values, used as the gradient cache key.
    private int getCacheKey() {
        // Progress is quantized by scale, so 0.5 with scale 100 becomes 50 and nearby progress
        // values share one cached shader.
        int startPointProgress = Math.round(this.startPointAnim.setCustomHttpHeaders() * (float)this.scale);
        int endPointProgress = Math.round(this.endPointAnim.setCustomHttpHeaders() * (float)this.scale);
        int colorProgress = Math.round(this.colorsAnim.setCustomHttpHeaders() * (float)this.scale);
        int seed = 17;
        int hash;
        // A zero component is skipped instead of zeroing the product; progress 50, 20, 0 gives
        // 17*31*50 = 26350, then 26350*31*20 = 16337000.
        if (startPointProgress != 0) {
            hash = seed * 31;
            hash *= startPointProgress;
        } else {
            hash = 17;
        }

        if (endPointProgress != 0) {
            hash *= 31;
            hash *= endPointProgress;
        }

        if (colorProgress != 0) {
            hash *= 31;
            hash *= colorProgress;
        }

        return hash;
    }
}
