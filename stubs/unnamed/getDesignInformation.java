// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

import java.util.Collection;

/** An emulator check's report: the indicators found and the sensor details. */
public class getDesignInformation extends ThreatReport {
    private final Collection<String> indicators;
    private final Collection<String> sensorDetails;

    public getDesignInformation(int seed, Collection<String> indicators, Collection<String> sensorDetails) {
        super(seed, !indicators.isEmpty(), null);
        this.indicators = indicators;
        this.sensorDetails = sensorDetails;
    }

    public Collection<String> RemoteActionCompatParcelizer() { return indicators; }
    public Collection<String> write() { return sensorDetails; }
}
