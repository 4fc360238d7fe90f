/*
 * Supplies a shape's outline as an animated Path that is rebuilt lazily. The constructor registers
 * the shape's path animation with the layer and listens to it. setContents also registers this
 * object with each trim path that runs simultaneously. A path change clears the cache flag and
 * invalidates the drawable, so the next getPath rebuilds from the current animation value and
 * reapplies the trim.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class ShapePathContent implements PathContent, KeyframeAnimation.AnimationListener {
    private final AnimatedDrawable drawable;
    private final KeyframeAnimation<?, Path> pathAnimation;
    private final Path path = new Path();
    private final String name;
    private TrimPathContent trimContent;
    /**
     * True while path holds the result built since the last animation change; false forces a
     * rebuild.
     */
    private boolean dirty;

    public ShapePathContent(AnimatedDrawable drawable, AnimationLayer layer, ShapePathModel shapePath) {
        this.name = shapePath.getName();
        this.drawable = drawable;
        this.pathAnimation = shapePath.getShapePath().createAnimation();
        layer.addAnimation(this.pathAnimation);
        this.pathAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        this.onPathChanged();
    }

    private void onPathChanged() {
        this.dirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contents, List<Content> otherContents) {
        // Each qualifying trim path gets this listener, but if several match, only the last is
        // kept in trimContent.
        for (int i = 0; i < contents.size(); ++i) {
            Content content = contents.get(i);
            if (!(content instanceof TrimPathContent)) continue;
            TrimPathContent trimPath = (TrimPathContent) content;
            if (trimPath.getType() != ShapeTrimPath.Type.Simultaneously) continue;
            this.trimContent = trimPath;
            trimPath.addListener(this);
        }
    }

    @Override
    public Path getPath() {
        if (this.dirty) {
            return this.path;
        }
        this.path.reset();
        this.path.set(this.pathAnimation.getValue());
        // Set after path.set, because set copies the source's fill type and would overwrite an
        // earlier value.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        // The trim is applied to the cached copy, so the animation's own Path is not changed.
        PathTrimming.applyTrim(this.path, this.trimContent);
        this.dirty = true;
        return this.path;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
