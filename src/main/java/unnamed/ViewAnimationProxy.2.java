/*
 * Keeps a proxy for each view and picks its concrete subclass from the platform API level the
 * first time the view is seen. Later calls for the same view reuse that proxy, so animation
 * settings made through it stay together. The abstract methods form the surface each subclass
 * implements, with setters returning a proxy so calls can be chained before start.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.WeakHashMap;

/**
 * Animates properties of a view, using an implementation chosen by the platform API level.
 */
public abstract class ViewAnimationProxy {

    /**
     * Weak keys let an entry be dropped once its view is no longer strongly reachable elsewhere.
     */
    private static final WeakHashMap<View, ViewAnimationProxy> instances = new WeakHashMap<View, ViewAnimationProxy>(0);

    /**
     * Returns the cached proxy when there is one, and otherwise builds and caches a new one.
     */
    public static ViewAnimationProxy forView(View view) {
        ViewAnimationProxy animationProxy = instances.get(view);
        if (animationProxy == null) {
            // Build.VERSION.SDK is a string, parsed here. "10" selects the pre-Honeycomb subclass,
            // "11" to "13" the Honeycomb one, and "14" or higher the ICS one.
            int version = Integer.valueOf(Build.VERSION.SDK);
            if (version >= 14) {
                animationProxy = new IcsViewAnimationProxy(view);
            } else if (version >= 11) {
                animationProxy = new HoneycombViewAnimationProxy(view);
            } else {
                animationProxy = new PreHoneycombViewAnimationProxy(view);
            }
            // Cached so that later lookups for the same view return this same instance.
            instances.put(view, animationProxy);
        }
        return animationProxy;
    }

    public abstract ViewAnimationProxy translationX(float value);
    public abstract ViewAnimationProxy translationY(float value);
    public abstract ViewAnimationProxy setInterpolator(Interpolator value);
    public abstract ViewAnimationProxy scaleX(float value);
    public abstract ViewAnimationProxy scaleY(float value);
    public abstract ViewAnimationProxy rotation(float value);
    public abstract ViewAnimationProxy rotationX(float value);
    public abstract ViewAnimationProxy rotationY(float value);
    public abstract long getDuration();
    /**
     * Both duration and start delay are offered as float and long overloads.
     */
    public abstract ViewAnimationProxy setDuration(float value);
    public abstract ViewAnimationProxy setDuration(long value);
    public abstract ViewAnimationProxy alpha(float value);
    public abstract ViewAnimationProxy setStartDelay(float start);
    public abstract ViewAnimationProxy setStartDelay(long start);
    public abstract ViewAnimationProxy setListener(PropertyAnimation.Listener listener);
    public abstract void start();
    public abstract long getStartDelay();

    public abstract ViewAnimationProxy translationZ(float value);
    public abstract ViewAnimationProxy translationXBy(float value);
    public abstract ViewAnimationProxy translationYBy(float value);
    public abstract ViewAnimationProxy rotationBy(float value);
    public abstract void cancel();
    public abstract ViewAnimationProxy rotationXBy(float value);
    public abstract ViewAnimationProxy rotationYBy(float value);
    public abstract ViewAnimationProxy scaleXBy(float value);
    public abstract ViewAnimationProxy scaleYBy(float value);
    public abstract ViewAnimationProxy alphaBy(float value);
    public abstract ViewAnimationProxy translationZBy(float value);
}
