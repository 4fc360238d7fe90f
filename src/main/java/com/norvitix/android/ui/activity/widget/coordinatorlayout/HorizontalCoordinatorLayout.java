/*
 * Hosts views under CoordinatorLayout and gives their behaviors callbacks typed to this layout.
 * Behavior subclasses override the overloads that take a HorizontalCoordinatorLayout. The final
 * overrides of CoordinatorLayout's callbacks cast the parent and forward to those overloads, so
 * these behaviors work only inside this layout. Children always end up with the nested
 * LayoutParams: generateLayoutParams converts other params and copies their coordinator
 * attributes. When the params carry no behavior, onViewAdded takes one from a DefaultBehavior
 * annotation.
 */
package com.norvitix.android.ui.activity.widget.coordinatorlayout;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The CoordinatorLayout that hosts the horizontal header family (HorizontalAppBarLayout and the
 * behaviors of this package). The dependency graph, measuring, layout and nested scroll dispatch
 * are CoordinatorLayout's; this class adds the horizontal {@link Behavior} callbacks (typed with
 * this layout), its own {@link LayoutParams} and the {@link DefaultBehavior} annotation.
 */
public class HorizontalCoordinatorLayout extends CoordinatorLayout {

    /** The behavior a child view class gets when its layout params name none. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface DefaultBehavior {
        /**
         * The named class needs a no-argument constructor, because onViewAdded creates it through
         * getDeclaredConstructor() and turns any failure into a RuntimeException.
         */
        Class<? extends CoordinatorLayout.Behavior> value();
    }

    public HorizontalCoordinatorLayout(Context context) {
        super(context);
    }

    public HorizontalCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this type passes checkLayoutParams, so every child ends up holding one even when it was
     * added with plain params.
     */
    public static class LayoutParams extends CoordinatorLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        /** Copies the coordinator attributes as well as the margins. */
        public LayoutParams(CoordinatorLayout.LayoutParams source) {
            // The cast picks the MarginLayoutParams constructor, which brings the size and
            // margins, so the coordinator fields below are copied one by one after it.
            super((ViewGroup.MarginLayoutParams) source);
            gravity = source.gravity;
            anchorGravity = source.anchorGravity;
            keyline = source.keyline;
            insetEdge = source.insetEdge;
            dodgeInsetEdges = source.dodgeInsetEdges;
            setAnchorId(source.getAnchorId());
            // The behavior object itself is handed over rather than rebuilt, so whatever state it
            // holds carries across to the new params.
            setBehavior(source.getBehavior());
        }
    }

    /**
     * A behavior whose callbacks get the HorizontalCoordinatorLayout: CoordinatorLayout's calls are
     * passed on to them.
     */
    public abstract static class Behavior<V extends View> extends CoordinatorLayout.Behavior<V> {
        /**
         * Public and argument-free so that a DefaultBehavior annotation can instantiate it by
         * reflection.
         */
        public Behavior() {
        }

        /**
         * Used when a behavior is named in layout XML, where CoordinatorLayout builds it from the
         * view's Context and attributes.
         */
        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Each typed overload from here on starts as CoordinatorLayout's default for the same
         * call; subclasses override these rather than the final ones further down.
         */
        public boolean layoutDependsOn(HorizontalCoordinatorLayout parent, V child, View dependency) {
            return super.layoutDependsOn(parent, child, dependency);
        }

        public boolean onDependentViewChanged(HorizontalCoordinatorLayout parent, V child, View dependency) {
            return super.onDependentViewChanged(parent, child, dependency);
        }

        public boolean onMeasureChild(HorizontalCoordinatorLayout parent, V child, int parentWidthMeasureSpec,
                int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
            return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec,
                    heightUsed);
        }

        public boolean onLayoutChild(HorizontalCoordinatorLayout parent, V child, int layoutDirection) {
            return super.onLayoutChild(parent, child, layoutDirection);
        }

        public boolean onStartNestedScroll(HorizontalCoordinatorLayout parent, V child, View directTargetChild,
                View target, int nestedScrollAxes, int type) {
            return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
        }

        public void onNestedPreScroll(HorizontalCoordinatorLayout coordinatorLayout, V child, View target, int dx,
                int dy, int[] consumed, int type) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }

        /**
         * Unlike its neighbours, this overload does nothing by default, so scroll left over after
         * the target consumed its share has no effect unless a subclass acts on it.
         */
        public void onNestedScroll(HorizontalCoordinatorLayout coordinatorLayout, V child, View target,
                int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        }

        public void onStopNestedScroll(HorizontalCoordinatorLayout coordinatorLayout, V child, View target, int type) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }

        public boolean onRequestChildRectangleOnScreen(HorizontalCoordinatorLayout parent, V child, Rect rectangle,
                boolean immediate) {
            return super.onRequestChildRectangleOnScreen(parent, child, rectangle, immediate);
        }

        public Parcelable onSaveInstanceState(HorizontalCoordinatorLayout parent, V child) {
            return super.onSaveInstanceState(parent, child);
        }

        public void onRestoreInstanceState(HorizontalCoordinatorLayout parent, V child, Parcelable state) {
            super.onRestoreInstanceState(parent, child, state);
        }

        /**
         * Every final override casts parent before forwarding, so attaching one of these behaviors
         * to a plain CoordinatorLayout throws ClassCastException at the first callback.
         */
        @Override
        public final boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return layoutDependsOn((HorizontalCoordinatorLayout) parent, child, dependency);
        }

        @Override
        public final boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return onDependentViewChanged((HorizontalCoordinatorLayout) parent, child, dependency);
        }

        @Override
        public final boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec,
                int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
            return onMeasureChild((HorizontalCoordinatorLayout) parent, child, parentWidthMeasureSpec, widthUsed,
                    parentHeightMeasureSpec, heightUsed);
        }

        @Override
        public final boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return onLayoutChild((HorizontalCoordinatorLayout) parent, child, layoutDirection);
        }

        @Override
        public final boolean onStartNestedScroll(CoordinatorLayout parent, V child, View directTargetChild,
                View target, int axes, int type) {
            return onStartNestedScroll((HorizontalCoordinatorLayout) parent, child, directTargetChild, target, axes,
                    type);
        }

        @Override
        public final void onNestedPreScroll(CoordinatorLayout parent, V child, View target, int dx, int dy,
                int[] consumed, int type) {
            // dx, dy and the consumed array pass through unchanged; a subclass writes what it used
            // into consumed, and CoordinatorLayout reads that back.
            onNestedPreScroll((HorizontalCoordinatorLayout) parent, child, target, dx, dy, consumed, type);
        }

        @Override
        @SuppressWarnings("deprecation")
        public final void onNestedScroll(CoordinatorLayout parent, V child, View target, int dxConsumed,
                int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
            onNestedScroll((HorizontalCoordinatorLayout) parent, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                    dyUnconsumed, type);
        }

        @Override
        public final void onStopNestedScroll(CoordinatorLayout parent, V child, View target, int type) {
            onStopNestedScroll((HorizontalCoordinatorLayout) parent, child, target, type);
        }

        @Override
        public final boolean onRequestChildRectangleOnScreen(CoordinatorLayout parent, V child, Rect rectangle,
                boolean immediate) {
            return onRequestChildRectangleOnScreen((HorizontalCoordinatorLayout) parent, child, rectangle, immediate);
        }

        @Override
        public final Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
            return onSaveInstanceState((HorizontalCoordinatorLayout) parent, child);
        }

        @Override
        public final void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
            onRestoreInstanceState((HorizontalCoordinatorLayout) parent, child, state);
        }
    }

    /** A child class annotated with {@link DefaultBehavior} gets that behavior when it has none. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Params of another type have no behavior slot, so such a child is left as it is.
        if (!(child.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) {
            return;
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Walks up from the child's class through its superclasses, and the loop condition
        // re-checks getBehavior. The walk therefore stops at the first annotated class: if B
        // extends A and both are annotated, B's behavior is used. A behavior already set from XML
        // is never replaced, and with no annotation anywhere the walk ends after Object.
        for (Class<?> cls = child.getClass(); lp.getBehavior() == null && cls != null; cls = cls.getSuperclass()) {
            DefaultBehavior annotation = cls.getAnnotation(DefaultBehavior.class);
            if (annotation != null) {
                try {
                    // A reflection failure, such as a missing or inaccessible no-argument
                    // constructor, an abstract class or a constructor that throws, is rethrown
                    // unchecked, so adding the view fails.
                    lp.setBehavior(annotation.value().getDeclaredConstructor().newInstance());
                } catch (Exception e) {
                    throw new RuntimeException("Default behavior cannot be instantiated: " + annotation.value(), e);
                }
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // CoordinatorLayout parses inflated attributes such as layout_behavior first, and the copy
        // constructor then carries them into this class's params.
        return new LayoutParams(super.generateLayoutParams(attrs));
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Coordinator params keep their anchor, gravity, keyline, inset edges and behavior; any
        // other type goes through the constructor that takes ViewGroup.LayoutParams.
        return p instanceof CoordinatorLayout.LayoutParams
                ? new LayoutParams((CoordinatorLayout.LayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A child added without params gets wrap_content in both directions and no behavior until
        // onViewAdded looks for an annotation.
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Plain CoordinatorLayout params fail this check, which makes ViewGroup pass them through
        // generateLayoutParams(ViewGroup.LayoutParams) when a view is added.
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }
}
