/*
 * Static wrapper that returns the given context's application package name.
 */
package unnamed;

import android.content.Context;

final class PackageNameProvider {
    private PackageNameProvider() {
    }

    static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
