package unnamed;

import android.text.method.MovementMethod;
import android.widget.TextView;

/**
 * The obfuscator's router into the text binding adapters (TextViewBindingAdapters), which the
 * bindings call with a and b adding up to the case; its own class did not survive. Only the cases
 * the bindings use are known.
 */
public final class TextBindingDispatcher {
    private TextBindingDispatcher() {
    }

    public static Object dispatch(Object[] args, int a, int b, int c) {
        switch (a + b) {
        case 1:
            // view, movement method
            TextViewBindingAdapters.bindMovementMethod((TextView) args[0], (MovementMethod) args[1]);
            return null;
        case 3:
            // view, drawable res id or url, width, height (dp; null keeps the intrinsic size)
            TextViewBindingAdapters.bindDrawableStart((TextView) args[0], args[1], (Integer) args[2], (Integer) args[3]);
            return null;
        case 5:
            // view, text, ellipsis suffix, max lines
            TextViewBindingAdapters.bindEllipsizeWithLines((TextView) args[0], (CharSequence) args[1], (String) args[2], (Integer) args[3]);
            return null;
        case 6:
            // view, corner radius, solid colour
            TextViewBindingAdapters.bindRoundedSolidBackground((TextView) args[0], (Float) args[1], (String) args[2]);
            return null;
        default:
            return null;
        }
    }
}
