/*
 * Wraps a Kotlin no-argument function as an Animatable2 callback, so the function runs each time
 * the observed drawable's animation ends.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

public final class AnimationEndCallback extends Animatable2.AnimationCallback {
    public final Function0 endAction;

    public AnimationEndCallback(Function0 endAction) {
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        Function0 action = this.endAction;
        // A null action is accepted, and the end event is then ignored.
        if (action != null) {
            action.invoke();
        }
    }
}
