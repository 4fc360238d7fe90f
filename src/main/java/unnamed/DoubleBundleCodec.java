/*
 * Moves a Double into and out of a Bundle under one fixed key.
 */
package unnamed;

import android.os.Bundle;

public class DoubleBundleCodec implements BundleCodec {
    @Override
    public Object read(Bundle bundle) {
        // Yields 0.0 when the key is absent, as Bundle.getDouble does.
        return Double.valueOf(bundle.getDouble("leb_ipc_value"));
    }

    @Override
    public boolean check(Bundle bundle, Object obj) {
        if (!(obj instanceof Double)) {
            return false;
        }
        bundle.putDouble("leb_ipc_value", ((Double) obj).doubleValue());
        return true;
    }
}
