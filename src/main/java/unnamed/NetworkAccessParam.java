/*
 * Device parameter named "Net" that puts one "access" entry into the given JSON object, using the
 * value returned by a helper call on the stored context; fill reports true unless put throws.
 */
package unnamed;

import android.content.Context;

import com.bytedance.bdtracker.s4;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkAccessParam extends DeviceParam {
    public final Context context;

    public NetworkAccessParam(Context context) {
        super(true, true);
        this.context = context;
    }

    @Override
    public String getName() {
        return "Net";
    }

    @Override
    public boolean fill(JSONObject jsonObject) throws JSONException {
        JsonHelper.put(jsonObject, "access", s4.setCustomHttpHeaders(context, true));
        return true;
    }
}
