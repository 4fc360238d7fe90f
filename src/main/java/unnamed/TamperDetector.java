package unnamed;

import android.content.Context;

/**
 * The SDK's integrity check (warning SW02). The reference it checks the app against (the
 * expected signing certificate) is not in the tree, so integrity is never confirmed: the check
 * stays in force and reports the SDK as tampered.
 */
final class TamperDetector {
    boolean isTampered(Context context) {
        return true;
    }
}
