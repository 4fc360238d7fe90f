/*
 * Declares a feature settings source: typed key lookups that fall back to caller defaults,
 * readiness and status checks, a query over BTCFeature arrays with Bundle extras, and reading and
 * applying a BenchmarkState.
 */
package unnamed;

import android.os.Bundle;

import com.evnoza.port.BTCFeature;

public interface FeatureSettings {
    void init();

    long getLong(String key, long defaultValue);

    boolean isReady();

    boolean getBoolean(String key, boolean defaultValue);

    float getFloat(String key, float defaultValue);

    int getInt(String key, int defaultValue);

    BenchmarkState getState();

    java.lang.Boolean query(BTCFeature[] features, Bundle extras);

    int getStatus();

    int applyState(BenchmarkState state);

    String getString(String key, String defaultValue);

    boolean contains(String key);
}
