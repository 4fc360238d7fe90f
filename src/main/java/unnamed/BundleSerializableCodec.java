/*
 * Stores a value in a Bundle under a fixed key and reads it back from there. check stores the
 * value and returns true only when it is Serializable.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public class BundleSerializableCodec implements BundleCodec {
    @Override
    public Object read(Bundle bundle) {
        return bundle.getSerializable("leb_ipc_value");
    }

    @Override
    public boolean check(Bundle bundle, Object value) {
        if (!(value instanceof Serializable)) {
            return false;
        }
        bundle.putSerializable("leb_ipc_value", (Serializable) value);
        return true;
    }
}
