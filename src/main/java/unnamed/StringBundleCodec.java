/*
 * Stores String values in a Bundle under one fixed key and reads them back; other values make
 * check return false.
 */
package unnamed;

import android.os.Bundle;

public class StringBundleCodec implements getStringInfo {

    @Override
    public boolean check(Bundle bundle, Object value) {
        if (!(value instanceof String)) return false;
        bundle.putString("leb_ipc_value", (String) value);
        return true;
    }

    @Override
    public Object read(Bundle bundle) {
        return bundle.getString("leb_ipc_value");
    }
}
