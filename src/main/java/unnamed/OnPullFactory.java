/*
 * Static factory that wraps a context and string list in a new StringListHolder.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class OnPullFactory {
    public static StringListHolder create(Context context, List<String> maps) {
        return new StringListHolder(context, maps);
    }
}
