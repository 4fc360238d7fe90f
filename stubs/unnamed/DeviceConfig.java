// Stand-in for the video editor SDK's device configuration (not served by any registry).
package unnamed;

/**
 * Plain stand-in: holds the device and install ids that the host hands to the editor SDK at start.
 */
public final class DeviceConfig {
    public static final DeviceConfig INSTANCE = new DeviceConfig();

    private String deviceId;
    private String installId;

    private DeviceConfig() {}

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getInstallId() {
        return installId;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }
}
