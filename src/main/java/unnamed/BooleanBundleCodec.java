/*
 * Stores a Boolean in a Bundle under the fixed key "leb_ipc_value" and reads it back from that
 * same key.
 */
package unnamed;

import android.os.Bundle;

public class BooleanBundleCodec implements BundleCodec {
    @Override
    public boolean check(final Bundle bundle, final Object value) {
        // Any other type, null included, makes check return false and leaves the Bundle unchanged.
        if (value instanceof java.lang.Boolean) {
            bundle.putBoolean("leb_ipc_value", (java.lang.Boolean) value);
            return true;
        }
        return false;
    }

    @Override
    public Object read(final Bundle source) {
        return source.getBoolean("leb_ipc_value");
    }
}
