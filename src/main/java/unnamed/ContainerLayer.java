/*
 * Layer that builds an inner CompositionLayer in its constructor and hands drawing, bounds and
 * key-path resolution to it. The inner composition gets this layer as an argument and starts with
 * empty content lists.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.model.layer.Layer;

import java.util.Collections;
import java.util.List;

public class ContainerLayer extends BaseLayer {
    private final CompositionLayer compositionLayer;

    ContainerLayer(LottieDrawable lottieDrawable, Layer imageLayer) {
        super(lottieDrawable, imageLayer);
        // The inner model is named "__container" and takes the index that indexOfKeyframe()
        // reports for the wrapped layer.
        LayerModel preCompLayerModel = new LayerModel("__container", imageLayer.indexOfKeyframe());
        this.compositionLayer = new CompositionLayer(lottieDrawable, this, preCompLayerModel);
        this.compositionLayer.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        this.compositionLayer.drawLayer(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        super.getBounds(outBounds, parentMatrix);
        // The superclass fills outBounds first. The composition call then gets this layer's own
        // transform rather than parentMatrix.
        this.compositionLayer.getBounds(outBounds, this.transform);
    }

    @Override
    protected void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        this.compositionLayer.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
}
