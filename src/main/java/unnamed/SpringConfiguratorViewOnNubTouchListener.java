/*
 * Turns collected device attributes and warnings into one JSON object through the shared Gson
 * instance. Builder copies the collector's attribute and warning map values into new lists, and
 * setDeviceInfo can add an SCA entry before toString() runs.
 */
package unnamed;

import com.brirara.android.Attribute;
import com.brirara.android.ScaDeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.emvco.threeds.core.Warning;

final class SpringConfiguratorViewOnNubTouchListener {

    private List<Attribute> attributes;

    private List<Warning> warnings;

    private ScaDeviceInfo deviceInfo;

    private SpringConfiguratorViewOnNubTouchListener(final List<Attribute> attributes, final List<Warning> warnings) {
        this.attributes = attributes;
        this.warnings = warnings;
    }

    void setDeviceInfo(final ScaDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public String toString() {
        final Map<String, Object> dd = new HashMap<>();
        final Map<String, String> dpna = new HashMap<>();
        for (final Attribute attribute : attributes) {
            // Attributes that hold a value go into DD by name, and the others go into DPNA with
            // their value cast to String.
            if (attribute.value().hasValue()) {
                dd.put(attribute.name(), attribute.value().getValue());
            } else {
                dpna.put(attribute.name(), (String) attribute.value().getValue());
            }
        }
        final List<String> sw = new ArrayList<>();
        // Only the warning IDs are kept, in the order the warning list gives them.
        for (final Warning warning : warnings) {
            sw.add(warning.getID());
        }
        final Map<String, Object> deviceInformation = new HashMap<>();
        // Empty groups are left out of the JSON, but DV is always written, so an empty collector
        // with no device info gives an object holding only DV.
        if (!dd.isEmpty()) {
            deviceInformation.put("DD", dd);
        }
        if (!dpna.isEmpty()) {
            deviceInformation.put("DPNA", dpna);
        }
        if (!sw.isEmpty()) {
            deviceInformation.put("SW", sw);
        }
        deviceInformation.put("DV", "1.6");
        if (deviceInfo != null) {
            deviceInformation.put("SCA", deviceInfo);
        }

        return GsonFactory.getGson()
                .toJson(deviceInformation);
    }

    static class Builder {
        private AttributeCollector tracker;
        private List<Attribute> attributes;
        private List<Warning> warnings;

        Builder(AttributeCollector tracker) {
            this.tracker = tracker;
        }

        /**
         * Each call makes new lists from the collector's current map values, so later additions to
         * or removals from those maps do not change a built instance.
         */
        SpringConfiguratorViewOnNubTouchListener build() {
            attributes = new ArrayList<>();
            warnings = new ArrayList<>();
            attributes.addAll(tracker.getAttributeMap().values());
            warnings.addAll(tracker.getWarningMap().values());
            return new SpringConfiguratorViewOnNubTouchListener(attributes, warnings);
        }
    }
}
