// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

/** A virtual-environment check's report: the environment's name and what gave it away. */
public class VirtualEnvReport extends ThreatReport {
    private final String environmentName;
    private final String environmentDetail;

    public VirtualEnvReport(int seed, String environmentName, String environmentDetail) {
        super(seed, environmentName != null, environmentDetail);
        this.environmentName = environmentName;
        this.environmentDetail = environmentDetail;
    }

    public String getEnvironmentName() { return environmentName; }
    public String getEnvironmentDetail() { return environmentDetail; }
}
