package com.bytedance.ies.talnenor.util;

import com.ss.android.dalrivio.VECurveSpeedUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Template-side helpers around the VE engine.
 */
public class VEUtils {
    public static final VEUtils INSTANCE = new VEUtils();

    /**
     * Mean speed of a curve-speed config {"speed_points":[{"x":..,"y":..},..]}, read the way
     * VEEditorAdapter.adjustSpeed reads it; 1 when the JSON cannot be read.
     */
    public float calculateAveCurveSpeed(String curveParamJson) {
        try {
            JSONArray points = new JSONObject(curveParamJson).getJSONArray("speed_points");
            float[] xs = new float[points.length()];
            float[] ys = new float[points.length()];
            for (int i = 0; i < points.length(); i++) {
                xs[i] = (float) points.getJSONObject(i).getDouble("x");
                ys[i] = (float) points.getJSONObject(i).getDouble("y");
            }
            float[] seqXs = VECurveSpeedUtils.transferTrimPointXtoSeqPointX(xs, ys);
            return new VECurveSpeedUtils(seqXs, ys).getAveCurveSpeed();
        } catch (JSONException e) {
            return 1f;
        }
    }
}
