/*
 * Asks the platform SensorManager for a default light sensor; it only checks that one exists and
 * never reads or registers for sensor values.
 */
package com.peltero.calvitec.Crypto;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.peltero.calvitec.Utils.ContextUtils;

/** Whether the device has a light sensor (reported in the device attestation). */
public final class EntropyLight {
    private EntropyLight() {
    }

    public static boolean hasLightSensor() {
        Context context = ContextUtils.getApplicationContext();
        // No application context or sensor service gives false instead of an error.
        if (context == null) return false;
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return manager != null && manager.getDefaultSensor(Sensor.TYPE_LIGHT) != null;
    }
}
