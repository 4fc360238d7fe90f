// Stand-in for the video editor SDK's effects engine start-up (not served by any registry).
package unnamed;

import android.content.Context;

/** Plain stand-in: the effects engine is not here, so there is nothing to start. */
public final class EffectsInitializer {
    public static final EffectsInitializer INSTANCE = new EffectsInitializer();

    private EffectsInitializer() {}

    public void init(Context context) {}
}
