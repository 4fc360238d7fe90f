/*
 * Stores a Float in a Bundle under the "leb_ipc_value" key and reads it back; check declines any
 * other type without writing.
 */
package unnamed;

import android.os.Bundle;

public class FloatIpcValueCodec implements IpcValueCodec {
	@Override
	public boolean check(Bundle data, Object value) {
		if (!(value instanceof Float))
			return false;
		data.putFloat("leb_ipc_value", (Float) value);
		return true;
	}

	@Override
	public Object read(Bundle data) {
		return data.getFloat("leb_ipc_value");
	}

}
