// Stand-in for the video editor SDK's player engine start-up (not served by any registry).
package unnamed;

import android.content.Context;

/** Plain stand-in: the player engine is not here, so there is nothing to start. */
public final class PlayerInitializer {
    public static final PlayerInitializer INSTANCE = new PlayerInitializer();

    private PlayerInitializer() {}

    public void init(Context context) {}
}
