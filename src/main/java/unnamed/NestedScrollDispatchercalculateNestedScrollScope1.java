/*
 * Fills the union of sibling paths with a linear or radial gradient shader driven by four animated
 * values: colors, opacity, start point and end point. The constructor takes these from the fill
 * model, passes this object to each animation's getPercentDownloaded and adds each animation to
 * the layer, and the no-argument getAuthRequestContext invalidates the drawable. Paths must first
 * be collected through getAuthRequestContext(List, List), because draw and getBounds rebuild the
 * shared path from pathContents on every call. Built shaders are cached per gradient type under a
 * hash of the animations' quantized progress.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public class NestedScrollDispatchercalculateNestedScrollScope1 implements  validateScopes, nativeGetQREncodedData.setCustomHttpHeaders, shouldUsePlaceholderSurface {
    private static final int CACHE_STEP_SIZE = 32;
    private final ClosingFutureClosingFunction layer;
    private final String tag;
    private final ScreenViewManagerCompanion lottieDrawable;
    private final com.airbnb.lottie.model.content.GradientType gradientType;
    private final nativeGetQREncodedData<VecNLECommitSPtrConst_delitem, VecNLECommitSPtrConst_delitem> gradientColorAnimation;
    private final nativeGetQREncodedData<Integer, Integer> opacityAnimation;
    private final nativeGetQREncodedData<PointF, PointF> endPointAnimation;
    private final nativeGetQREncodedData<PointF, PointF> startPointAnimation;
    /**
     * Both caches are keyed by the computeGradientHash result widened to long, and entries are
     * only added, never removed.
     */
    private final LongSparseArray<android.graphics.LinearGradient> linearGradientCache = new LongSparseArray<>();
    private final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, so edges are antialiased.
     */
    private final Paint paint = new Paint(1);
    private final RectF bounds = new RectF();
    /**
     * Filled only by getAuthRequestContext(List, List); duplicates are kept if it is called more
     * than once.
     */
    private final List<getLargestQueuedTimestampUs> pathContents = new ArrayList<>();
    /**
     * Composition value divided by 32 and truncated: 320 gives 10, and anything below 32 gives 0,
     * which rounds every progress to 0 so the hash is always 17 and one shader is reused.
     */
    private final int cacheSteps;
    @Nullable
    private nativeGetQREncodedData<ColorFilter, ColorFilter> colorFilterAnimation;

    public NestedScrollDispatchercalculateNestedScrollScope1(ScreenViewManagerCompanion lottieDrawable, ClosingFutureClosingFunction layer, onPelvarixPresentScreen fill) {
        this.layer = layer;
        this.tag = fill.resizeBeatTrackingNum();
        this.lottieDrawable = lottieDrawable;
        this.gradientType = fill.getPercentDownloaded();
        this.path.setFillType(fill.getFillType());
        this.cacheSteps = (int) (((float) lottieDrawable.getComposition().setCustomHttpHeaders()) / 32.0f);
        this.gradientColorAnimation = fill.getAuthRequestContext().getJSHierarchy();
        // The same three steps repeat for each animation: read it from the fill, register this
        // object with it, then add it to the layer.
        this.gradientColorAnimation.getPercentDownloaded(this);
        layer.getAuthRequestContext(this.gradientColorAnimation);
        this.opacityAnimation = fill.SeparatorsKtinsertEventSeparatorsseparatorState1().getJSHierarchy();
        this.opacityAnimation.getPercentDownloaded(this);
        layer.getAuthRequestContext(this.opacityAnimation);
        this.startPointAnimation = fill.dstDuration().getJSHierarchy();
        this.startPointAnimation.getPercentDownloaded(this);
        layer.getAuthRequestContext(this.startPointAnimation);
        this.endPointAnimation = fill.isCompatVectorFromResourcesEnabled().getJSHierarchy();
        this.endPointAnimation.getPercentDownloaded(this);
        layer.getAuthRequestContext(this.endPointAnimation);
    }

    @Override
    public void getAuthRequestContext() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void getAuthRequestContext(List<onCommonCallback> contentsBefore, List<onCommonCallback> contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); i++) {
            onCommonCallback content = contentsAfter.get(i);
            if (content instanceof getLargestQueuedTimestampUs) {
                this.pathContents.add((getLargestQueuedTimestampUs) content);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Paired with the closing call at the end of draw under the same label.
        startComposingruntime_release.getJSHierarchy("GradientFillContent#draw");
        this.path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            // The path is rebuilt from scratch in parent coordinates because getBounds also resets
            // and reuses the same Path object.
            this.path.addPath(this.pathContents.get(i).getPath(), parentMatrix);
        }
        this.path.computeBounds(this.bounds, false);
        // Any gradient type other than Linear gets a radial shader.
        Shader shader = this.gradientType == com.airbnb.lottie.model.content.GradientType.Linear ? createLinearGradient() : createRadialGradient();
        this.matrix.set(parentMatrix);
        // The shader's points are mapped through the same parent matrix as the path, so the
        // gradient lines up with the transformed shape.
        shader.setLocalMatrix(this.matrix);
        this.paint.setShader(shader);
        nativeGetQREncodedData<ColorFilter, ColorFilter> colorFilterAnimation2 = this.colorFilterAnimation;
        if (colorFilterAnimation2 != null) {
            this.paint.setColorFilter(colorFilterAnimation2.getJSHierarchy());
        }
        // Opacity is read as a percentage: parentAlpha 255 with opacity 50 gives
        // 255/255*50/100*255 = 127.5, truncated to 127 and passed with bounds 0 and 255.
        this.paint.setAlpha(InputTransformation.setCustomHttpHeaders((int) (parentAlpha / 255.0f * this.opacityAnimation.getJSHierarchy().intValue() / 100.0f * 255.0f), 0, 255));
        canvas.drawPath(this.path, this.paint);
        startComposingruntime_release.getPercentDownloaded("GradientFillContent#draw");
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        this.path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            this.path.addPath(this.pathContents.get(i).getPath(), parentMatrix);
        }
        this.path.computeBounds(outBounds, false);
        // Pads the bounds by one unit on every side, so left 10 and right 20 become 9 and 21.
        outBounds.set(outBounds.left - 1.0f, outBounds.top - 1.0f, outBounds.right + 1.0f, outBounds.bottom + 1.0f);
    }

    @Override
    public String getPercentDownloaded() {
        return this.tag;
    }

    private android.graphics.LinearGradient createLinearGradient() {
        // The cache is checked before any animation value is read, so states with equal hashes
        // share one shader.
        int gradientHash = computeGradientHash();
        android.graphics.LinearGradient gradient = this.linearGradientCache.get((long) gradientHash);
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = this.startPointAnimation.getJSHierarchy();
        PointF endPoint = this.endPointAnimation.getJSHierarchy();
        VecNLECommitSPtrConst_delitem gradientColor = this.gradientColorAnimation.getJSHierarchy();
        // CLAMP repeats the end colors beyond the start and end points.
        android.graphics.LinearGradient gradient2 = new android.graphics.LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, gradientColor.getAuthRequestContext(), gradientColor.getJSHierarchy(), Shader.TileMode.CLAMP);
        this.linearGradientCache.put((long) gradientHash, gradient2);
        return gradient2;
    }

    private RadialGradient createRadialGradient() {
        int gradientHash = computeGradientHash();
        RadialGradient gradient = this.radialGradientCache.get((long) gradientHash);
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = this.startPointAnimation.getJSHierarchy();
        PointF endPoint = this.endPointAnimation.getJSHierarchy();
        VecNLECommitSPtrConst_delitem gradientColor = this.gradientColorAnimation.getJSHierarchy();
        int[] colors = gradientColor.getAuthRequestContext();
        float[] positions = gradientColor.getJSHierarchy();
        float startX = startPoint.x;
        float startY = startPoint.y;
        // The radius is the distance from start to end; a start of (0,0) and an end of (3,4) give
        // 5.
        RadialGradient gradient2 = new RadialGradient(startX, startY, (float) Math.hypot(endPoint.x - startX, endPoint.y - startY), colors, positions, Shader.TileMode.CLAMP);
        this.radialGradientCache.put((long) gradientHash, gradient2);
        return gradient2;
    }

    private int computeGradientHash() {
        // Each animation's setCustomHttpHeaders value is scaled by cacheSteps and rounded, so
        // nearby values fall into the same bucket.
        int startPointProgress = Math.round(this.startPointAnimation.setCustomHttpHeaders() * ((float) this.cacheSteps));
        int endPointProgress = Math.round(this.endPointAnimation.setCustomHttpHeaders() * ((float) this.cacheSteps));
        int colorProgress = Math.round(this.gradientColorAnimation.setCustomHttpHeaders() * ((float) this.cacheSteps));
        int hash = 17;
        // Zero factors are skipped so that a single zero cannot collapse the hash to 0. With
        // cacheSteps 10 and values 0.5, 0.26 and 0, the factors are 5, 3 and 0: 17*31*5 = 2635,
        // then 2635*31*3 = 245055, and color is skipped. Large products wrap silently in int.
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            return hash * 31 * colorProgress;
        }
        return hash;
    }

    @Override
    public void setCustomHttpHeaders(isVerticalfoundation_release keyPath, int depth, List<isVerticalfoundation_release> accumulator, isVerticalfoundation_release currentPartialKeyPath) {
        // Key path matching is done entirely by InputTransformation, with this object passed as
        // the matched content.
        InputTransformation.isCompatVectorFromResourcesEnabled(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void getAuthRequestContext(T property, @Nullable getWarmth<T> callback) {
        // Only the notifyTakenPictureError.getPercentDownloaded property is handled; any other
        // property is ignored without error.
        if (property == notifyTakenPictureError.getPercentDownloaded) {
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            // The callback is wrapped and then registered and added to the layer, in the same
            // order the constructor uses for the other animations.
            this.colorFilterAnimation = new getSearch_eUduSuoannotations<>(callback);
            this.colorFilterAnimation.getPercentDownloaded(this);
            this.layer.getAuthRequestContext(this.colorFilterAnimation);
        }
    }
}
