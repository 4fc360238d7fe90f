/*
 * Fetches the platform BluetoothManager from a Context's system services through one static,
 * non-instantiable helper.
 */
package unnamed;

import android.bluetooth.BluetoothManager;
import android.content.Context;

final class BluetoothManagerProvider {
    private BluetoothManagerProvider() {
    }

    /**
     * Casting a null service result yields null, so callers should check it.
     */
    static BluetoothManager getBluetoothManager(Context context) {
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }
}
