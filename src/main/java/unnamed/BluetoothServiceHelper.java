/*
 * Fetches the platform BluetoothManager from a Context's system services, cast from the generic
 * lookup.
 */
package unnamed;

import android.bluetooth.BluetoothManager;
import android.content.Context;

final class BluetoothServiceHelper {

    static BluetoothManager getBluetoothManager(Context context) {
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }
}
