/*
 * Reads device, build, telephony, Wi-Fi, Bluetooth, display, locale, storage and system-setting
 * values and returns each one as a Boolean, String, Integer, int or List<String>, with one
 * collector method per attribute. Every collector is a private static method that takes a Context
 * and carries @AttrGatheringMethod, which pairs an attribute name and an index code with an
 * optional minimum or maximum OS level, a required permission and a return type. Nothing inside
 * the class calls the collectors, so outside code can reach them only through reflection. Private
 * helpers fetch the telephony, Wi-Fi and window services anew on each call, and the class keeps no
 * fields, so collectors share no cached state. Only three collectors synchronize on the class
 * object, so those three never overlap with one another.
 */
package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.brirara.android.AttrGatheringMethod;
import com.brirara.android.Attribute;

import java.lang.reflect.Field;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

// Device attributes collected through the methods marked with @AttrGatheringMethod.
final class DeviceAttributeGatherer {
    /**
     * Delegates to a new RootDetector on every call; the result is whatever its isRooted()
     * returns, and no instance is kept between calls.
     */
    @AttrGatheringMethod(
            attrName = "rooted",
            threeDsIndex = "SW01"
    )
    private static java.lang.Boolean isRooted(Context context) {
        return new RootDetector().isRooted();
    }

    /**
     * The annotation sets a minimum OS level of M (API 23) because the TelephonyManager method is
     * only available from that level.
     */
    @AttrGatheringMethod(
            attrName = "tm_is_hearing_aid_compatibility_supported",
            minOSVersion = android.os.Build.VERSION_CODES.M,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A022"
    )
    private static java.lang.Boolean isHearingAidCompatibilitySupported(Context context) {
        // getTelephonyManager casts the system service without a null check, so a null service
        // would make this call throw a NullPointerException.
        return getTelephonyManager(context).isHearingAidCompatibilitySupported();
    }

    @AttrGatheringMethod(
            attrName = "is_vibrate_when_ringing_enabled",
            minOSVersion = android.os.Build.VERSION_CODES.M,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A123"
    )
    private static java.lang.Boolean isVibrateWhenRingingEnabled(Context context) {
        // Comparing with "1" as the receiver handles a missing setting: null, "0" or any other
        // text gives false, and only the exact text "1" gives true. The key is a literal string,
        // not a Settings constant.
        return "1".equals(Settings.System.getString(context.getContentResolver(), "vibrate_when_ringing"));
    }

    @AttrGatheringMethod(
            attrName = "build_version_preview_sdk_int",
            minOSVersion = android.os.Build.VERSION_CODES.M,
            threeDsIndex = "A062"
    )
    private static String getPreviewSdkInt(Context context) {
        // The int is turned into its decimal text, so a value of 0 becomes "0" rather than an
        // empty string.
        return String.valueOf(Build.VERSION.PREVIEW_SDK_INT);
    }

    @AttrGatheringMethod(
            attrName = "invalid_os",
            threeDsIndex = "SW05"
    )
    private static java.lang.Boolean isInvalidOs(Context context) {
        return false;
    }

    /**
     * Unlike several other telephony collectors, no permission is listed in the annotation for
     * this call.
     */
    @AttrGatheringMethod(
            attrName = "tm_has_icc_card",
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A021"
    )
    private static java.lang.Boolean hasIccCard(Context context) {
        return getTelephonyManager(context).hasIccCard();
    }

    @AttrGatheringMethod(
            attrName = "is_usb_mass_storage_enabled",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A095"
    )
    private static java.lang.Boolean isUsbMassStorageEnabled(Context context) {
        // Reads from the Global settings table, which the JELLY_BEAN_MR1 (API 17) minimum in the
        // annotation matches; the same "1" test as the other boolean settings decides the result.
        return "1".equals(Settings.Global.getString(context.getContentResolver(), Settings.Global.USB_MASS_STORAGE_ENABLED));
    }

    @AttrGatheringMethod(
            attrName = "build_id",
            threeDsIndex = "A049"
    )
    private static String getBuildId(Context context) {
        return Build.ID;
    }

    @AttrGatheringMethod(
            attrName = "is_emulator",
            threeDsIndex = "SW03"
    )
    private static java.lang.Boolean isEmulator(Context context) {
        // Reads a static field of EmulatorDetector as it stands at call time; no detection work
        // runs here, so the value depends on whatever has set that field before.
        return EmulatorDetector.isEmulator;
    }

    @AttrGatheringMethod(
            attrName = "tm_gsm_group_id_level1",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR2,
            permission = Manifest.permission.READ_PHONE_STATE,
            threeDsIndex = "A004"
    )
    private static String getGroupIdLevel1(Context context) {
        // The READ_PHONE_STATE permission and the JELLY_BEAN_MR2 (API 18) minimum are both listed
        // in the annotation for this call; the value may be null when the SIM reports none.
        return getTelephonyManager(context).getGroupIdLevel1();
    }

    @AttrGatheringMethod(
            attrName = "is_text_show_password_enabled",
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A119"
    )
    private static java.lang.Boolean isTextShowPasswordEnabled(Context context) {
        // Same "1" test as the other System settings: a missing TEXT_SHOW_PASSWORD entry yields
        // false.
        return "1".equals(Settings.System.getString(context.getContentResolver(), Settings.System.TEXT_SHOW_PASSWORD));
    }

    @AttrGatheringMethod(
            attrName = "build_fingerprint_hash",
            threeDsIndex = "A047"
    )
    private static String getBuildFingerprintHash(Context context) {
        // The fingerprint is passed through AttributeValueUtils.hash, so the raw Build.FINGERPRINT
        // text is never returned by this collector.
        return AttributeValueUtils.hash(Build.FINGERPRINT);
    }

    @AttrGatheringMethod(
            attrName = "debugger",
            threeDsIndex = "SW04"
    )
    private static java.lang.Boolean isDebuggerConnected(Context context) {
        // Reports only whether a debugger is attached at the instant of the call; attaching later
        // does not change a value already collected.
        return Debug.isDebuggerConnected();
    }

    @AttrGatheringMethod(
            attrName = "tm_device_id",
            permission = Manifest.permission.READ_PHONE_STATE,
            threeDsIndex = "A001"
    )
    private static String getDeviceId(Context context) {
        // Locks on the class object, the same monitor used by getDisplayScaledDensity and
        // getCellularNetworkIpAddress, so these three collectors run one at a time.
        synchronized (DeviceAttributeGatherer.class) {
            String id = null;

            // Chooses the call by API level, where O is 26, Q is 29 and R is 30. At level 26 and
            // below the else branch uses getDeviceId. From 27 to 29 the phone type decides between
            // the two newer calls. Above 29 the method returns null without touching the
            // TelephonyManager.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                // From API 30 onward the early return hands back the still-null id.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    return id;
                }

                // A GSM phone type selects getImei; any other type, including CDMA or none,
                // selects getMeid. For example, at API 28 on a GSM device the result is the IMEI.
                if (getTelephonyManager(context).getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                    id = getTelephonyManager(context).getImei();
                } else {
                    id = getTelephonyManager(context).getMeid();
                }
            } else {
                // Reached for SDK_INT 26 and lower, since the outer test is a strict greater-than
                // against O.
                id = getTelephonyManager(context).getDeviceId();
            }

            return id;
        }
    }

    @AttrGatheringMethod(
            attrName = "is_text_auto_replace_enabled",
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A118"
    )
    private static java.lang.Boolean isTextAutoReplaceEnabled(Context context) {
        return "1".equals(Settings.System.getString(context.getContentResolver(), Settings.System.TEXT_AUTO_REPLACE));
    }

    @AttrGatheringMethod(
            attrName = "build_display",
            threeDsIndex = "A046"
    )
    private static String getBuildDisplay(Context context) {
        return Build.DISPLAY;
    }

    @AttrGatheringMethod(
            attrName = "isb_6ghz_band_supported",
            minOSVersion = android.os.Build.VERSION_CODES.R,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A146"
    )
    private static java.lang.Boolean is6GHzBandSupported(Context context) {
        // Requires API 30 (R) per the annotation, where WifiManager first offers the 6 GHz band
        // query.
        return getWifiManager(context).is6GHzBandSupported();
    }

    @AttrGatheringMethod(
            attrName = "time_zone",
            threeDsIndex = "C006"
    )
    private static String getTimeZoneOffsetHours(Context context) {
        // getOffset includes any daylight-saving shift in force now, and both divisions are
        // integer divisions that truncate toward zero. A zone at +5:30 gives 19,800,000 ms, then
        // 19,800 s, then "5"; a zone at -3:30 gives "-3", so half-hour parts are dropped.
        return String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 3600);
    }

    @AttrGatheringMethod(
            attrName = "is_text_auto_punctuate_enabled",
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A117"
    )
    private static java.lang.Boolean isTextAutoPunctuateEnabled(Context context) {
        // A missing setting and the value "0" both give false through the "1" comparison.
        return "1".equals(Settings.System.getString(context.getContentResolver(), Settings.System.TEXT_AUTO_PUNCTUATE));
    }

    @AttrGatheringMethod(
            attrName = "build_device",
            threeDsIndex = "A045"
    )
    private static String getBuildDevice(Context context) {
        return Build.DEVICE;
    }

    /**
     * Looks the Wi-Fi service up on the application context, not on the context passed in, so the
     * manager is tied to the application for every Wi-Fi collector.
     */
    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @AttrGatheringMethod(
            attrName = "time_12_24",
            threeDsIndex = "A120"
    )
    private static String getTime12_24(Context context) {
        // Returns the stored text unchanged, which may be "12", "24" or null when the user has
        // never set it.
        return Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
    }

    @AttrGatheringMethod(
            attrName = "is_text_auto_caps_enabled",
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A116"
    )
    private static java.lang.Boolean isTextAutoCapsEnabled(Context context) {
        return "1".equals(Settings.System.getString(context.getContentResolver(), Settings.System.TEXT_AUTO_CAPS));
    }

    @AttrGatheringMethod(
            attrName = "bt_is_enabled",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR2,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A041"
    )
    private static java.lang.Boolean isBluetoothEnabled(Context context) {
        // Goes through BluetoothManagerProvider for the manager and then the adapter; any null
        // adapter on the way would throw here, since the chain has no checks.
        return BluetoothManagerProvider.getBluetoothManager(context).getAdapter().isEnabled();
    }

    @AttrGatheringMethod(
            attrName = "wifi_mac_address",
            permission = Manifest.permission.ACCESS_WIFI_STATE,
            threeDsIndex = "A028"
    )
    private static String getWifiMacAddress(Context context) {
        // At API 31 (S) and above the result is null without any Wi-Fi call; below it, the MAC
        // address comes from the current connection info.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? null : getWifiManager(context).getConnectionInfo().getMacAddress();
    }

    /**
     * Unlike getWifiManager, this helper asks the given context directly for the telephony
     * service, and it is looked up again on every call.
     */
    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @AttrGatheringMethod(
            attrName = "is_sound_effects_enabled",
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A115"
    )
    private static java.lang.Boolean isSoundEffectsEnabled(Context context) {
        // "1" means sound effects are on; null or "0" both give false.
        return "1".equals(Settings.System.getString(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED));
    }

    @AttrGatheringMethod(
            attrName = "bt_bonded_devices_mac",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR2,
            returnType = Attribute.ReturnType.LIST,
            threeDsIndex = "A040"
    )
    private static List<String> getBondedDeviceMacs(Context context) {
        // Builds a new mutable list on each call; with no bonded devices the loop never runs and
        // the list is empty.
        List<String> devices = new ArrayList<>();

        // Iteration order follows the set returned by getBondedDevices, so the list order is not
        // fixed between calls.
        for (BluetoothDevice device : BluetoothManagerProvider.getBluetoothManager(context).getAdapter().getBondedDevices()) {
            devices.add(device.getAddress());
        }

        return devices;
    }

    @AttrGatheringMethod(
            attrName = "wifi_is_tdls_supported",
            minOSVersion = android.os.Build.VERSION_CODES.LOLLIPOP,
            permission = Manifest.permission.ACCESS_WIFI_STATE,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A038"
    )
    private static java.lang.Boolean isWifiTdlsSupported(Context context) {
        // The annotation lists ACCESS_WIFI_STATE and a LOLLIPOP (API 21) minimum for this query.
        return getWifiManager(context).isTdlsSupported();
    }

    @AttrGatheringMethod(
            attrName = "network_operator_name",
            threeDsIndex = "A010"
    )
    private static String getNetworkOperatorName(Context context) {
        // Returns the registered network operator name as the TelephonyManager reports it, which
        // can be an empty string when the device is not registered.
        return getTelephonyManager(context).getNetworkOperatorName();
    }

    @AttrGatheringMethod(
            attrName = "is_skip_first_use_hints_enabled",
            minOSVersion = android.os.Build.VERSION_CODES.LOLLIPOP,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A078"
    )
    private static java.lang.Boolean isSkipFirstUseHintsEnabled(Context context) {
        // Read from the Secure table; only the exact value "1" counts as enabled.
        return "1".equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.SKIP_FIRST_USE_HINTS));
    }

    @AttrGatheringMethod(
            attrName = "bt_adapter_address",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR2,
            threeDsIndex = "A039"
    )
    private static String getBluetoothAdapterAddress(Context context) {
        // Returns the local adapter address through the same provider chain as isBluetoothEnabled,
        // so it shares that chain's null behaviour.
        return BluetoothManagerProvider.getBluetoothManager(context).getAdapter().getAddress();
    }

    @AttrGatheringMethod(
            attrName = "wifi_is_scan_always_available",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR2,
            permission = Manifest.permission.ACCESS_WIFI_STATE,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A037"
    )
    private static java.lang.Boolean isWifiScanAlwaysAvailable(Context context) {
        // Part of the group of WifiManager capability queries that each fetch the manager anew
        // through getWifiManager.
        return getWifiManager(context).isScanAlwaysAvailable();
    }

    @AttrGatheringMethod(
            attrName = "system_shared_library_names_count",
            threeDsIndex = "A128"
    )
    private static String getSystemSharedLibraryCount(Context context) {
        // Only the array length is used: twelve shared library names give "12", and the names
        // themselves are not returned.
        return String.valueOf(context.getPackageManager().getSystemSharedLibraryNames().length);
    }

    @AttrGatheringMethod(
            attrName = "is_safe_mode_enabled",
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A124"
    )
    private static java.lang.Boolean isSafeModeEnabled(Context context) {
        // Asks the PackageManager whether the device booted in safe mode; no setting lookup is
        // involved.
        return context.getPackageManager().isSafeMode();
    }

    @AttrGatheringMethod(
            attrName = "build_brand",
            threeDsIndex = "A044"
    )
    private static String getBuildBrand(Context context) {
        return Build.BRAND;
    }

    @AttrGatheringMethod(
            attrName = "wifi_is_preferred_network_offload_supported",
            minOSVersion = android.os.Build.VERSION_CODES.LOLLIPOP,
            permission = Manifest.permission.ACCESS_WIFI_STATE,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A036"
    )
    private static java.lang.Boolean isWifiPreferredNetworkOffloadSupported(Context context) {
        // Capability flag read from WifiManager, gated by the annotation at LOLLIPOP (API 21) with
        // ACCESS_WIFI_STATE.
        return getWifiManager(context).isPreferredNetworkOffloadSupported();
    }

    @AttrGatheringMethod(
            attrName = "system_available_features_hash",
            threeDsIndex = "A127"
    )
    private static String getSystemAvailableFeaturesHash(Context context) {
        // The value is the decimal text of the feature count from getSystemAvailableFeatureCount,
        // so 85 features give "85".
        return String.valueOf(getSystemAvailableFeatureCount(context));
    }

    @AttrGatheringMethod(
            attrName = "is_install_non_market_apps_enabled",
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A076"
    )
    private static java.lang.Boolean isInstallNonMarketAppsEnabled(Context context) {
        // At API 26 (O) and above, the result is whether this app may request package installs;
        // below it, the legacy Secure setting is read with the "1" test. The two branches
        // therefore answer different questions depending on the OS level.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? context.getPackageManager().canRequestPackageInstalls() : "1".equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS));
    }

    @AttrGatheringMethod(
            attrName = "build_bootloader",
            threeDsIndex = "A043"
    )
    private static String getBuildBootloader(Context context) {
        // Returns Build.BOOTLOADER as reported by the system build properties.
        return Build.BOOTLOADER;
    }

    @AttrGatheringMethod(
            attrName = "wifi_is_p2p_supported",
            minOSVersion = android.os.Build.VERSION_CODES.LOLLIPOP,
            permission = Manifest.permission.ACCESS_WIFI_STATE,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A035"
    )
    private static java.lang.Boolean isWifiP2pSupported(Context context) {
        // Wi-Fi Direct support as reported by WifiManager.
        return getWifiManager(context).isP2pSupported();
    }

    /**
     * Counts entries in getSystemAvailableFeatures; shared by the features collector, which only
     * stringifies it.
     */
    private static int getSystemAvailableFeatureCount(Context context) {
        return context.getPackageManager().getSystemAvailableFeatures().length;
    }

    @AttrGatheringMethod(
            attrName = "is_haptic_feedback_enabled",
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A107"
    )
    private static java.lang.Boolean isHapticFeedbackEnabled(Context context) {
        // Missing or "0" gives false; "1" gives true.
        return "1".equals(Settings.System.getString(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED));
    }

    @AttrGatheringMethod(
            attrName = "bonded_devices_alias",
            minOSVersion = android.os.Build.VERSION_CODES.R,
            returnType = Attribute.ReturnType.LIST,
            threeDsIndex = "A149"
    )
    private static List<String> getBondedDeviceAliases(Context context) {
        // Same loop as getBondedDeviceMacs but collects aliases; an alias may be null and is added
        // to the list as a null element.
        List<String> devices = new ArrayList<>();

        for (BluetoothDevice device : BluetoothManagerProvider.getBluetoothManager(context).getAdapter().getBondedDevices()) {
            devices.add(device.getAlias());
        }

        return devices;
    }

    @AttrGatheringMethod(
            attrName = "wifi_is_enhanced_power_reporting_supported",
            minOSVersion = android.os.Build.VERSION_CODES.LOLLIPOP,
            permission = Manifest.permission.ACCESS_WIFI_STATE,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A034"
    )
    private static java.lang.Boolean isWifiEnhancedPowerReportingSupported(Context context) {
        // Enhanced power reporting support read straight from WifiManager.
        return getWifiManager(context).isEnhancedPowerReportingSupported();
    }

    /**
     * The annotation caps this collector at M (API 23) as its maximum OS level, and no minimum is
     * set.
     */
    @AttrGatheringMethod(
            attrName = "sys_prop_setting_version",
            maxOSVersion = android.os.Build.VERSION_CODES.M,
            threeDsIndex = "A079"
    )
    private static String getSysPropSettingVersion(Context context) {
        // Reads the Secure table with a literal key; the value is returned raw and may be null.
        return Settings.Secure.getString(context.getContentResolver(), "sys.settings_system_version");
    }

    @AttrGatheringMethod(
            attrName = "is_dtmf_tone_when_dialing_enabled",
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A104"
    )
    private static java.lang.Boolean isDtmfToneEnabled(Context context) {
        // Only "1" counts as enabled for the dial-pad tone setting.
        return "1".equals(Settings.System.getString(context.getContentResolver(), Settings.System.DTMF_TONE_WHEN_DIALING));
    }

    @AttrGatheringMethod(
            attrName = "build_board",
            threeDsIndex = "A042"
    )
    private static String getBuildBoard(Context context) {
        // Returns Build.BOARD unchanged.
        return Build.BOARD;
    }

    @AttrGatheringMethod(
            attrName = "wifi_is_device_to_ap_rtt_supported",
            minOSVersion = android.os.Build.VERSION_CODES.LOLLIPOP,
            permission = Manifest.permission.ACCESS_WIFI_STATE,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A033"
    )
    private static java.lang.Boolean isWifiDeviceToApRttSupported(Context context) {
        // From API 29 (Q) the answer comes from the package manager feature
        // "android.hardware.wifi.rtt"; below it, WifiManager is asked directly. The annotation's
        // LOLLIPOP minimum means the WifiManager branch covers levels 21 to 28.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? context.getPackageManager().hasSystemFeature("android.hardware.wifi.rtt") : getWifiManager(context).isDeviceToApRttSupported();
    }

    @AttrGatheringMethod(
            attrName = "subscription_id",
            minOSVersion = Build.VERSION_CODES.R,
            returnType = Attribute.ReturnType.STRING,
            threeDsIndex = "A145"
    )
    private static String getSubscriptionId(Context context) {
        // The int subscription id is stringified, so an invalid id such as -1 becomes "-1".
        return String.valueOf(getTelephonyManager(context).getSubscriptionId());
    }

    @AttrGatheringMethod(
            attrName = "is_development_settings_enabled",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A090"
    )
    private static java.lang.Boolean isDevelopmentSettingsEnabled(Context context) {
        // Read from the Global table; only the exact text "1" gives true.
        return "1".equals(Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED));
    }

    @AttrGatheringMethod(
            attrName = "bluetooth_discoverability_timeout",
            threeDsIndex = "A101"
    )
    private static String getBluetoothDiscoverabilityTimeout(Context context) {
        // Literal System key; the raw text, or null when absent, is returned.
        return Settings.System.getString(context.getContentResolver(), "bluetooth_discoverability_timeout");
    }

    @AttrGatheringMethod(
            attrName = "wifi_is_5ghz_band_supported",
            minOSVersion = android.os.Build.VERSION_CODES.LOLLIPOP,
            permission = Manifest.permission.ACCESS_WIFI_STATE,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A032"
    )
    private static java.lang.Boolean isWifi5GHzBandSupported(Context context) {
        // 5 GHz support, gated by the annotation at LOLLIPOP with ACCESS_WIFI_STATE.
        return getWifiManager(context).is5GHzBandSupported();
    }

    @AttrGatheringMethod(
            attrName = "stay_on_while_plugged_in",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            threeDsIndex = "A093"
    )
    private static String getStayOnWhilePluggedIn(Context context) {
        // Returns the raw Global value, which encodes the charging sources as a number in text
        // form, or null.
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.STAY_ON_WHILE_PLUGGED_IN);
    }

    @AttrGatheringMethod(
            attrName = "is_data_roaming_1",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A070"
    )
    private static java.lang.Boolean isDataRoaming(Context context) {
        // "1" means data roaming is allowed; anything else, including null, gives false.
        return "1".equals(Settings.Global.getString(context.getContentResolver(), Settings.Global.DATA_ROAMING));
    }

    @AttrGatheringMethod(
            attrName = "bluetooth_discoverability",
            threeDsIndex = "A100"
    )
    private static String getBluetoothDiscoverability(Context context) {
        // Literal System key returned as raw text.
        return Settings.System.getString(context.getContentResolver(), "bluetooth_discoverability");
    }

    @AttrGatheringMethod(
            attrName = "wifi_connection_info_ssid",
            permission = Manifest.permission.ACCESS_WIFI_STATE,
            threeDsIndex = "A030"
    )
    private static String getWifiConnectionInfoSsid(Context context) {
        // getWifiConnectionInfo is fetched anew on each call, so the SSID here and the BSSID or
        // network id from the sibling collectors may come from different snapshots.
        return getWifiConnectionInfo(context).getSSID();
    }

    @AttrGatheringMethod(
            attrName = "soc_model",
            minOSVersion = Build.VERSION_CODES.S,
            threeDsIndex = "A155"
    )
    private static String getSocModel(Context context) {
        // SOC fields exist only from API 31 (S), matching the annotation minimum.
        return Build.SOC_MODEL;
    }

    @AttrGatheringMethod(
            attrName = "is_auto_time_zone_enabled",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A089"
    )
    private static java.lang.Boolean isAutoTimeZoneEnabled(Context context) {
        // Automatic time zone flag from the Global table.
        return "1".equals(Settings.Global.getString(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE));
    }

    @AttrGatheringMethod(
            attrName = "available_locales_count",
            threeDsIndex = "A130"
    )
    private static String getAvailableLocalesCount(Context context) {
        // Counts the locales the runtime offers; only the number is returned, as decimal text.
        return String.valueOf(Locale.getAvailableLocales().length);
    }

    @AttrGatheringMethod(
            attrName = "wifi_connection_info_network_id",
            permission = Manifest.permission.ACCESS_WIFI_STATE,
            threeDsIndex = "A031"
    )
    private static String getWifiConnectionInfoNetworkId(Context context) {
        // The int network id is stringified, so a device that is not connected to a configured
        // network typically reports "-1".
        return String.valueOf(getWifiConnectionInfo(context).getNetworkId());
    }

    @AttrGatheringMethod(
            attrName = "soc_manufacturer",
            minOSVersion = Build.VERSION_CODES.S,
            threeDsIndex = "A154"
    )
    private static String getSocManufacturer(Context context) {
        // Companion to soc_model, also gated at API 31.
        return Build.SOC_MANUFACTURER;
    }

    @AttrGatheringMethod(
            attrName = "is_auto_time_enabled",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A088"
    )
    private static java.lang.Boolean isAutoTimeEnabled(Context context) {
        // Automatic time flag from the Global table with the "1" test.
        return "1".equals(Settings.Global.getString(context.getContentResolver(), Settings.Global.AUTO_TIME));
    }

    @AttrGatheringMethod(
            attrName = "apply_ramping_ringer",
            minOSVersion = Build.VERSION_CODES.Q,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A152"
    )
    private static java.lang.Boolean isRampingRingerEnabled(Context context) {
        // At API 33 (TIRAMISU) and above, AudioManager answers; below it, down to the Q minimum in
        // the annotation, the Global setting with a literal key is read and tested against "1".
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isRampingRingerEnabled() : "1".equals(Settings.Global.getString(context.getContentResolver(), "apply_ramping_ringer"));
    }

    @AttrGatheringMethod(
            attrName = "wifi_connection_info_bssid",
            permission = Manifest.permission.ACCESS_WIFI_STATE,
            threeDsIndex = "A029"
    )
    private static String getWifiConnectionInfoBssid(Context context) {
        // Same fresh connection info as the SSID and network id collectors.
        return getWifiConnectionInfo(context).getBSSID();
    }

    @AttrGatheringMethod(
            attrName = "sku",
            minOSVersion = Build.VERSION_CODES.S,
            threeDsIndex = "A153"
    )
    private static String getSku(Context context) {
        // Returns Build.SKU, available from API 31.
        return Build.SKU;
    }

    @AttrGatheringMethod(
            attrName = "is_always_finish_activities",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A086"
    )
    private static java.lang.Boolean isAlwaysFinishActivities(Context context) {
        // Developer option for finishing activities, read from the Global table.
        return "1".equals(Settings.Global.getString(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES));
    }

    @AttrGatheringMethod(
            attrName = "application_package_name",
            threeDsIndex = "C013"
    )
    private static String getApplicationPackageName(Context context) {
        // Delegates entirely to PackageNameProvider.
        return PackageNameProvider.getPackageName(context);
    }

    /**
     * Chains getWifiManager and getConnectionInfo without caching, so every caller receives the
     * connection state at its own moment of call.
     */
    private static WifiInfo getWifiConnectionInfo(Context context) {
        return getWifiManager(context).getConnectionInfo();
    }

    @AttrGatheringMethod(
            attrName = "sim_specific_carrier_id_name",
            minOSVersion = android.os.Build.VERSION_CODES.Q,
            returnType = Attribute.ReturnType.STRING,
            threeDsIndex = "A142"
    )
    private static String getSimCarrierIdName(Context context) {
        // String.valueOf on a null CharSequence returns the four-letter text "null", so a missing
        // carrier name reaches the caller as that text rather than as null.
        return String.valueOf(getTelephonyManager(context).getSimCarrierIdName());
    }

    @AttrGatheringMethod(
            attrName = "is_adb_enabled",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A084"
    )
    private static java.lang.Boolean isAdbEnabled(Context context) {
        return "1".equals(Settings.Global.getString(context.getContentResolver(), Settings.Global.ADB_ENABLED));
    }

    @AttrGatheringMethod(
            attrName = "apk_list_hash",
            returnType = Attribute.ReturnType.LIST,
            threeDsIndex = "A125"
    )
    private static List<String> getApkListHash(Context context) {
        // Returns the plain package names from getUserInstalledPackages; nothing is hashed at this
        // step.
        return getUserInstalledPackages(context);
    }

    @AttrGatheringMethod(
            attrName = "web_view_user_agent",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            threeDsIndex = "A137"
    )
    private static String getWebViewUserAgent(Context context) {
        // Asks WebSettings for the default WebView user agent for this context.
        return WebSettings.getDefaultUserAgent(context);
    }

    @AttrGatheringMethod(
            attrName = "sim_specific_carrier_id",
            minOSVersion = android.os.Build.VERSION_CODES.Q,
            returnType = Attribute.ReturnType.STRING,
            threeDsIndex = "A141"
    )
    private static String getSimSpecificCarrierId(Context context) {
        // Stringifies the int id; an unknown carrier reported as -1 becomes "-1".
        return String.valueOf(getTelephonyManager(context).getSimSpecificCarrierId());
    }

    @AttrGatheringMethod(
            attrName = "is_accelerometer_rotation_enabled",
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A099"
    )
    private static java.lang.Boolean isAccelerometerRotationEnabled(Context context) {
        // Auto-rotate is on only when the stored value is exactly "1".
        return "1".equals(Settings.System.getString(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));
    }

    @AttrGatheringMethod(
            attrName = "animator_duration_scale",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            threeDsIndex = "A087"
    )
    private static String getAnimatorDurationScale(Context context) {
        // getInt with a default of 0 returns 0 when the entry is absent or its text does not parse
        // as an integer, and the result is then stringified, for example "1" becomes "1".
        return String.valueOf(Settings.Global.getInt(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0));
    }

    @AttrGatheringMethod(
            attrName = "vibrate_on",
            threeDsIndex = "A122"
    )
    private static String getVibrateOn(Context context) {
        // Returns the System value unchanged, or null.
        return Settings.System.getString(context.getContentResolver(), Settings.System.VIBRATE_ON);
    }

    @AttrGatheringMethod(
            attrName = "sim_сarrier_name",
            minOSVersion = Build.VERSION_CODES.P,
            returnType = Attribute.ReturnType.STRING,
            threeDsIndex = "A139"
    )
    private static String getSimCarrierName(Context context) {
        // Uses the same TelephonyManager call as getSimCarrierIdName, so a null name again turns
        // into the text "null" through String.valueOf.
        return String.valueOf(getTelephonyManager(context).getSimCarrierIdName());
    }

    @AttrGatheringMethod(
            attrName = "installer_package_name",
            threeDsIndex = "A126"
    )
    private static String getInstallerPackageName(Context context) throws PackageManager.NameNotFoundException {
        // From API 30 (R) the installer comes from getInstallSourceInfo; below it, from
        // getInstallerPackageName. Both branches can throw NameNotFoundException, which the method
        // declares instead of catching, and the result is null when no installer was recorded.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName() : context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    @AttrGatheringMethod(
            attrName = "android_id",
            threeDsIndex = "A069"
    )
    private static String getAndroidId(Context context) {
        // The Secure ANDROID_ID value, returned without hashing.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @AttrGatheringMethod(
            attrName = "build_version_sdk",
            threeDsIndex = "A063"
    )
    private static int getBuildVersionSdk(Context context) {
        // Returns a primitive int, unlike most collectors here, which return text.
        return Build.VERSION.SDK_INT;
    }

    @AttrGatheringMethod(
            attrName = "sim_сarrier_id",
            minOSVersion = Build.VERSION_CODES.P,
            returnType = Attribute.ReturnType.STRING,
            threeDsIndex = "A138"
    )
    private static String getSimCarrierId(Context context) {
        // The int carrier id is stringified in the same way as the specific carrier id.
        return String.valueOf(getTelephonyManager(context).getSimCarrierId());
    }

    @AttrGatheringMethod(
            attrName = "input_method_selector_visibility",
            threeDsIndex = "A075"
    )
    private static String getInputMethodSelectorVisibility(Context context) {
        // Raw Secure value, or null when not set.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.INPUT_METHOD_SELECTOR_VISIBILITY);
    }

    @AttrGatheringMethod(
            attrName = "allowed_geolocation_origins",
            threeDsIndex = "A068"
    )
    private static String getAllowedGeolocationOrigins(Context context) {
        // Raw Secure value listing origins, or null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOWED_GEOLOCATION_ORIGINS);
    }

    @AttrGatheringMethod(
            attrName = "build_version_release",
            threeDsIndex = "C004"
    )
    private static String getBuildVersionRelease(Context context) {
        // User-visible release text such as "13", unchanged.
        return Build.VERSION.RELEASE;
    }

    @AttrGatheringMethod(
            attrName = "secure_frp_mode",
            minOSVersion = Build.VERSION_CODES.R,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A151"
    )
    private static java.lang.Boolean isSecureFrpMode(Context context) {
        // Literal Secure key; "1" gives true and anything else, including null, false.
        return "1".equals(Settings.Secure.getString(context.getContentResolver(), "secure_frp_mode"));
    }

    @AttrGatheringMethod(
            attrName = "imei_sv",
            permission = Manifest.permission.READ_PHONE_STATE,
            threeDsIndex = "A003"
    )
    private static String getImeiSv(Context context) {
        // Returns the software version number reported by TelephonyManager; the annotation lists
        // READ_PHONE_STATE.
        return getTelephonyManager(context).getDeviceSoftwareVersion();
    }

    @AttrGatheringMethod(
            attrName = "airplane_mode_radios",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            threeDsIndex = "A085"
    )
    private static String getAirplaneModeRadios(Context context) {
        // Raw Global text naming the radios that airplane mode turns off.
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_RADIOS);
    }

    @AttrGatheringMethod(
            attrName = "build_version_incremental",
            threeDsIndex = "A061"
    )
    private static String getBuildVersionIncremental(Context context) {
        // Build.VERSION.INCREMENTAL unchanged.
        return Build.VERSION.INCREMENTAL;
    }

    @AttrGatheringMethod(
            attrName = "sdk_version",
            threeDsIndex = "C015"
    )
    private static String getSdkVersion(Context context) {
        // A fixed string in the code, not read from the device.
        return "6.6.69";
    }

    @AttrGatheringMethod(
            attrName = "http_proxy",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            threeDsIndex = "A091"
    )
    private static String getHttpProxy(Context context) {
        // Raw Global proxy setting, typically host and port text, or null when no proxy is set.
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.HTTP_PROXY);
    }

    @AttrGatheringMethod(
            attrName = "is_accessibility_speak_password",
            maxOSVersion = android.os.Build.VERSION_CODES.O,
            minOSVersion = android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A067"
    )
    private static java.lang.Boolean isAccessibilitySpeakPassword(Context context) {
        // The annotation bounds this collector between ICE_CREAM_SANDWICH_MR1 and O; the key is a
        // literal, and the "1" test decides the result.
        return "1".equals(Settings.Secure.getString(context.getContentResolver(), "speak_password"));
    }

    @AttrGatheringMethod(
            attrName = "build_version_codename",
            threeDsIndex = "A060"
    )
    private static String getBuildVersionCodename(Context context) {
        // Build.VERSION.CODENAME unchanged.
        return Build.VERSION.CODENAME;
    }

    @AttrGatheringMethod(
            attrName = "sdk_trans_id",
            threeDsIndex = "C018"
    )
    private static String getSdkTransId(Context context) {
        return "sdk_trans_id_placeholder";
    }

    @AttrGatheringMethod(
            attrName = "build_hardware",
            threeDsIndex = "A048"
    )
    private static String getBuildHardware(Context context) {
        // Build.HARDWARE unchanged.
        return Build.HARDWARE;
    }

    @AttrGatheringMethod(
            attrName = "is_accessibility_enabled",
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A066"
    )
    private static java.lang.Boolean isAccessibilityEnabled(Context context) {
        // Only the exact Secure value "1" reports accessibility as enabled.
        return "1".equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED));
    }

    @AttrGatheringMethod(
            attrName = "user_rotation",
            threeDsIndex = "A121"
    )
    private static String getUserRotation(Context context) {
        // Raw System value for the fixed rotation, returned as text.
        return Settings.System.getString(context.getContentResolver(), Settings.System.USER_ROTATION);
    }

    @AttrGatheringMethod(
            attrName = "sdk_ref_number",
            threeDsIndex = "C016"
    )
    private static String getSdkRefNumber(Context context) {
        // A fixed string in the code, not read from the device.
        return "3DS_LOA_SDK_MSIG_020200_00790";
    }

    @AttrGatheringMethod(
            attrName = "total_bytes",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR2,
            threeDsIndex = "A136"
    )
    private static String getTotalBytes2(Context context) {
        // Environment.getRootDirectory() is the system root directory, so this is the total size
        // in bytes of that partition, stringified; StatFs.getTotalBytes needs API 18, matching the
        // annotation.
        return String.valueOf((new StatFs(Environment.getRootDirectory().getPath())).getTotalBytes());
    }

    @AttrGatheringMethod(
            attrName = "is_accessibility_display_inversion_enabled",
            minOSVersion = android.os.Build.VERSION_CODES.LOLLIPOP,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A065"
    )
    private static java.lang.Boolean isAccessibilityDisplayInversionEnabled(Context context) {
        // Literal Secure key; "1" gives true.
        return "1".equals(Settings.Secure.getString(context.getContentResolver(), "accessibility_display_inversion_enabled"));
    }

    @AttrGatheringMethod(
            attrName = "use_google_mail",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            threeDsIndex = "A096"
    )
    private static String getUseGoogleMail(Context context) {
        // Raw Global value, or null.
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.USE_GOOGLE_MAIL);
    }

    @AttrGatheringMethod(
            attrName = "sdk_app_id",
            threeDsIndex = "C014"
    )
    private static String getSdkAppId(Context context) {
        // Creates a new SdkAppIdProvider for every call and returns its getSdkAppId result.
        return new SdkAppIdProvider(context).getSdkAppId();
    }

    @AttrGatheringMethod(
            attrName = "font_scale",
            threeDsIndex = "A106"
    )
    private static String getFontScale(Context context) {
        // Like the animation scales, getInt defaults to 0 when the entry is absent or not an
        // integer, then the int is stringified.
        return String.valueOf(Settings.System.getInt(context.getContentResolver(), Settings.System.FONT_SCALE, 0));
    }

    // Package names of all installed non-system apps.
    private static List<String> getUserInstalledPackages(Context context) {
        List<String> result = new ArrayList<>();
        // Flags 0 asks for basic package data only, which is enough to read the application flags
        // and package name.
        List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);

        for (int x = 0; x < list.size(); ++x) {
            PackageInfo currentPackageInfo = list.get(x);
            // A package is kept only when the FLAG_SYSTEM bit is clear: flags 0x0 keep it, while
            // flags 0x81 drop it because bit 0x1 is set.
            if ((currentPackageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                result.add(currentPackageInfo.packageName);
            }
        }

        return result;
    }

    private static String getLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    @AttrGatheringMethod(
            attrName = "tts_default_synth",
            threeDsIndex = "A082"
    )
    private static String getTtsDefaultSynth(Context context) {
        // Raw Secure value naming the default text-to-speech engine, or null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.TTS_DEFAULT_SYNTH);
    }

    @AttrGatheringMethod(
            attrName = "screen_resolution",
            threeDsIndex = "C008"
    )
    private static String getScreenResolution(Context context) {
        Point size = new Point();
        Display display = getDefaultDisplay(context);
        // Both sides start at -1, so when no display is available the result is "-1x-1".
        int width = -1;
        int height = -1;

        if (display != null) {
            // getRealSize reports the full display size, including areas such as system bars,
            // rather than the app window.
            display.getRealSize(size);
            width = size.x;
            height = size.y;
        }

        // The longer side is always written first, so 1080 by 2400 in either orientation yields
        // "2400x1080"; equal sides give the same text either way.
        return width > height ? width + "x" + height : height + "x" + width;
    }

    @AttrGatheringMethod(
            attrName = "external_storage_state",
            threeDsIndex = "A129"
    )
    private static String getExternalStorageState(Context context) {
        // Returns the external storage state string, such as mounted or removed, from Environment.
        return Environment.getExternalStorageState();
    }

    @AttrGatheringMethod(
            attrName = "tts_default_rate",
            threeDsIndex = "A081"
    )
    private static String getTtsDefaultRate(Context context) {
        // Raw Secure speech rate, or null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.TTS_DEFAULT_RATE);
    }

    @AttrGatheringMethod(
            attrName = "screen_off_timeout",
            threeDsIndex = "A114"
    )
    private static String getScreenOffTimeout(Context context) {
        // Raw System timeout text in milliseconds, or null.
        return Settings.System.getString(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
    }

    @AttrGatheringMethod(
            attrName = "end_button_behavior",
            threeDsIndex = "A105"
    )
    private static String getEndButtonBehavior(Context context) {
        // Literal System key returned as raw text.
        return Settings.System.getString(context.getContentResolver(), "end_button_behavior");
    }

    @AttrGatheringMethod(
            attrName = "tts_enabled_plugins",
            threeDsIndex = "A083"
    )
    private static String getTtsEnabledPlugins(Context context) {
        // Raw Secure value, or null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.TTS_ENABLED_PLUGINS);
    }

    @AttrGatheringMethod(
            attrName = "screen_brightness_mode",
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A113"
    )
    private static java.lang.Boolean isScreenBrightnessModeAuto(Context context) {
        // A stored value of "1" is the automatic brightness mode, so true means automatic and "0"
        // or null give false.
        return "1".equals(Settings.System.getString(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
    }

    @AttrGatheringMethod(
            attrName = "enabled_input_methods_hash",
            returnType = Attribute.ReturnType.LIST,
            threeDsIndex = "A074"
    )
    private static List<String> getEnabledInputMethods(Context context) {
        // The Secure value is split on ":" and copied into a mutable list; "a/.X:b/.Y" gives two
        // entries. A null setting makes split throw a NullPointerException, and an empty string
        // gives a one-element list holding "".
        return new ArrayList<>(Arrays.asList(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS).split(":")));
    }

    @AttrGatheringMethod(
            attrName = "tts_default_pitch",
            threeDsIndex = "A080"
    )
    private static String getTtsDefaultPitch(Context context) {
        // Raw Secure pitch, or null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.TTS_DEFAULT_PITCH);
    }

    @AttrGatheringMethod(
            attrName = "screen_brightness",
            threeDsIndex = "A112"
    )
    private static String getScreenBrightness(Context context) {
        // Brightness is read as an int with 0 as the default for an absent or non-integer value,
        // then stringified.
        return String.valueOf(Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
    }

    @AttrGatheringMethod(
            attrName = "enabled_accessibility_services",
            returnType = Attribute.ReturnType.LIST,
            threeDsIndex = "A073"
    )
    private static List<String> getEnabledAccessibilityServices(Context context) {
        // Same split on ":" as the input-method list, with the same null and empty-string
        // outcomes.
        return new ArrayList<>(Arrays.asList(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES).split(":")));
    }

    @AttrGatheringMethod(
            attrName = "transition_animation_scale",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            threeDsIndex = "A094"
    )
    private static String getTransitionAnimationScale(Context context) {
        // Absent or non-integer text yields 0, so the result is "0" in those cases.
        return String.valueOf(Settings.Global.getInt(context.getContentResolver(), Settings.Global.TRANSITION_ANIMATION_SCALE, 0));
    }

    @AttrGatheringMethod(
            attrName = "rtt_calling_mode",
            minOSVersion = android.os.Build.VERSION_CODES.P,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A150"
    )
    private static java.lang.Boolean isRttCallingMode(Context context) {
        // Literal Secure key; "1" gives true.
        return "1".equals(Settings.Secure.getString(context.getContentResolver(), "rtt_calling_mode"));
    }

    @AttrGatheringMethod(
            attrName = "dtmf_tone_type_when_dialing",
            minOSVersion = android.os.Build.VERSION_CODES.M,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A103"
    )
    private static java.lang.Boolean isDtmfToneTypeWhenDialing(Context context) {
        // The stored type is tested only for "1"; any other value, or a missing one, gives false.
        return "1".equals(Settings.System.getString(context.getContentResolver(), Settings.System.DTMF_TONE_TYPE_WHEN_DIALING));
    }

    @AttrGatheringMethod(
            attrName = "tm_voice_mail_number",
            permission = Manifest.permission.READ_PHONE_STATE,
            threeDsIndex = "A020"
    )
    private static String getVoiceMailNumber(Context context) {
        // A null number gives the empty string; any non-null number, even an empty one, is passed
        // through hash.
        String number = getTelephonyManager(context).getVoiceMailNumber();
        return number != null ? AttributeValueUtils.hash(number) : "";
    }

    @AttrGatheringMethod(
            attrName = "ringtone",
            threeDsIndex = "A111"
    )
    private static String getRingtone(Context context) {
        // Raw System ringtone value, typically a URI string, or null.
        return Settings.System.getString(context.getContentResolver(), Settings.System.RINGTONE);
    }

    @AttrGatheringMethod(
            attrName = "display_ydpi",
            threeDsIndex = "A135"
    )
    private static String getDisplayYdpi(Context context) {
        // The float dpi is cast to int, which truncates: 409.43 becomes "409".
        return String.valueOf((int) getDisplayMetrics(context).ydpi);
    }

    @AttrGatheringMethod(
            attrName = "tm_voice_mail_alpha_tag",
            permission = Manifest.permission.READ_PHONE_STATE,
            threeDsIndex = "A019"
    )
    private static String getVoiceMailAlphaTag(Context context) {
        // The alpha tag is returned as reported, without hashing, unlike the voicemail number.
        return getTelephonyManager(context).getVoiceMailAlphaTag();
    }

    @AttrGatheringMethod(
            attrName = "build_product",
            threeDsIndex = "A051"
    )
    private static String getBuildProduct(Context context) {
        // Build.PRODUCT unchanged.
        return Build.PRODUCT;
    }

    @AttrGatheringMethod(
            attrName = "display_xdpi",
            threeDsIndex = "A134"
    )
    private static String getDisplayXdpi(Context context) {
        // Same truncation as the ydpi collector: 411.9 becomes "411".
        return String.valueOf((int) getDisplayMetrics(context).xdpi);
    }

    @AttrGatheringMethod(
            attrName = "platform",
            threeDsIndex = "C001"
    )
    private static String getPlatform(Context context) {
        // Fixed text, not read from the device.
        return "Android";
    }

    @AttrGatheringMethod(
            attrName = "display_scaled_density",
            threeDsIndex = "A133"
    )
    private static String getDisplayScaledDensity(Context context) {
        // Holds the class lock shared with getDeviceId and getCellularNetworkIpAddress while
        // reading metrics.
        synchronized (DeviceAttributeGatherer.class) {
            // Casting truncates the scaled density: 2.625 becomes "2" and 0.75 becomes "0".
            return String.valueOf((int) getDisplayMetrics(context).scaledDensity);
        }
    }

    @AttrGatheringMethod(
            attrName = "tm_sim_state",
            threeDsIndex = "A018"
    )
    private static String getSimState2(Context context) {
        // The int state is stringified, so a ready SIM reported as 5 becomes "5".
        return String.valueOf(getTelephonyManager(context).getSimState());
    }

    @AttrGatheringMethod(
            attrName = "passpoint_provider_friendly_name",
            minOSVersion = Build.VERSION_CODES.Q,
            returnType = Attribute.ReturnType.STRING,
            threeDsIndex = "A148"
    )
    private static String getPasspointProviderFriendlyName2(Context context) {
        // Fresh connection info, so the value reflects the network at call time and can be null
        // when not on Passpoint.
        return getWifiConnectionInfo(context).getPasspointProviderFriendlyName();
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // getDefaultDisplay returns null when no window service is found, and the call here then
        // throws a NullPointerException; getScreenResolution is the only caller that checks for
        // null first.
        getDefaultDisplay(context).getMetrics(displaymetrics);
        return displaymetrics;
    }

    @AttrGatheringMethod(
            attrName = "tm_sim_serial_number",
            permission = Manifest.permission.READ_PHONE_STATE,
            threeDsIndex = "A017"
    )
    private static String getSimSerialNumber2(Context context) {
        // Below API 29 (Q) the serial comes from TelephonyManager; from 29 on the result is null
        // without any call.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? getTelephonyManager(context).getSimSerialNumber() : null;
    }

    @AttrGatheringMethod(
            attrName = "passpoint_fqdn",
            minOSVersion = Build.VERSION_CODES.Q,
            returnType = Attribute.ReturnType.STRING,
            threeDsIndex = "A147"
    )
    private static String getPasspointFqdn(Context context) {
        // Fully qualified domain name of the Passpoint network from the same fresh connection
        // info.
        return getWifiConnectionInfo(context).getPasspointFqdn();
    }

    @AttrGatheringMethod(
            attrName = "display_density_dpi",
            threeDsIndex = "A132"
    )
    private static String getDisplayDensityDpi(Context context) {
        // densityDpi is already an int, so no truncation happens here, unlike density and
        // scaledDensity.
        return String.valueOf(getDisplayMetrics(context).densityDpi);
    }

    @AttrGatheringMethod(
            attrName = "tm_sim_operator_name",
            threeDsIndex = "A016"
    )
    private static String getSimOperatorName(Context context) {
        // Operator name as stored on the SIM, unchanged.
        return getTelephonyManager(context).getSimOperatorName();
    }

    @AttrGatheringMethod(
            attrName = "os_name",
            threeDsIndex = "C003"
    )
    private static String getOsName(Context context) {
        StringBuilder builder = new StringBuilder("Android ");
        // getFields returns only public fields of VERSION_CODES, so every code name is checked in
        // the loop.
        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;

            try {
                // The fields are static, so the object argument is ignored; a field that is not an
                // int throws IllegalArgumentException, which is swallowed and leaves fieldValue at
                // -1 so it never matches.
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException | IllegalAccessException | NullPointerException ignored) {
            }

            // The first field whose value equals SDK_INT wins and the loop stops, so at API 33
            // with release "13" the result is "Android TIRAMISU 13 API 33". With no match the code
            // name is skipped: "Android 13 API 33".
            if (fieldValue == Build.VERSION.SDK_INT) {
                builder.append(fieldName).append(" ");
                break;
            }
        }

        builder.append(Build.VERSION.RELEASE).append(" API ").append(Build.VERSION.SDK_INT);
        return builder.toString();
    }

    @AttrGatheringMethod(
            attrName = "display_density",
            threeDsIndex = "A131"
    )
    private static String getDisplayDensity(Context context) {
        // Casting truncates: 2.75 becomes "2" and 1.5 becomes "1".
        return String.valueOf((int) getDisplayMetrics(context).density);
    }

    @AttrGatheringMethod(
            attrName = "tm_sim_operator",
            threeDsIndex = "A015"
    )
    private static String getSimOperator2(Context context) {
        // The SIM operator code, the MCC and MNC digits joined, returned unchanged.
        return getTelephonyManager(context).getSimOperator();
    }

    @AttrGatheringMethod(
            attrName = "notification_sound",
            threeDsIndex = "A109"
    )
    private static String getNotificationSound(Context context) {
        // Raw System value, or null.
        return Settings.System.getString(context.getContentResolver(), Settings.System.NOTIFICATION_SOUND);
    }

    private static Display getDefaultDisplay(Context context) {
        // A missing window service yields null here instead of an exception; callers decide how to
        // handle it.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager != null ? windowManager.getDefaultDisplay() : null;
    }

    @AttrGatheringMethod(
            attrName = "tm_sim_country_iso",
            threeDsIndex = "A014"
    )
    private static String getSimCountryIso2(Context context) {
        // Country code of the SIM as reported, unchanged.
        return getTelephonyManager(context).getSimCountryIso();
    }

    @AttrGatheringMethod(
            attrName = "network_preference",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            threeDsIndex = "A092"
    )
    private static String getNetworkPreference(Context context) {
        // Raw Global value, or null.
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.NETWORK_PREFERENCE);
    }

    @AttrGatheringMethod(
            attrName = "is_device_provisioned_1",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A072"
    )
    private static java.lang.Boolean isDeviceProvisioned(Context context) {
        // "1" means setup has finished; null or other text give false.
        return "1".equals(Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_PROVISIONED));
    }

    @AttrGatheringMethod(
            attrName = "tm_phone_type",
            threeDsIndex = "A013"
    )
    private static String getPhoneType(Context context) {
        // The int phone type is stringified, so GSM reported as 1 becomes "1".
        return String.valueOf(getTelephonyManager(context).getPhoneType());
    }

    @AttrGatheringMethod(
            attrName = "mute_streams_affected",
            threeDsIndex = "A110"
    )
    private static String getMuteStreamsAffected(Context context) {
        // Raw System bitmask text, or null.
        return Settings.System.getString(context.getContentResolver(), Settings.System.MUTE_STREAMS_AFFECTED);
    }

    @AttrGatheringMethod(
            attrName = "device_name",
            permission = Manifest.permission.BLUETOOTH,
            threeDsIndex = "C009"
    )
    private static String getDeviceName(Context context) {
        // Uses the default adapter directly rather than BluetoothManagerProvider; if that adapter
        // were null, getName would throw. The name is passed through hash, so it is never returned
        // as plain text.
        return AttributeValueUtils.hash(BluetoothAdapter.getDefaultAdapter().getName());
    }

    @AttrGatheringMethod(
            attrName = "tm_phone_count",
            minOSVersion = android.os.Build.VERSION_CODES.M,
            threeDsIndex = "A012"
    )
    private static String getPhoneCount(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        TelephonyManager telephonyManager = getTelephonyManager(context);

        // Below API 30 (R) getPhoneCount is used; from 30 on, getActiveModemCount. Both ints are
        // stringified, so a dual-SIM device gives "2".
        if (sdkInt < Build.VERSION_CODES.R) {
            return String.valueOf(telephonyManager.getPhoneCount());
        }

        return String.valueOf(telephonyManager.getActiveModemCount());
    }

    @AttrGatheringMethod(
            attrName = "multi_sim_supported",
            minOSVersion = android.os.Build.VERSION_CODES.Q,
            returnType = Attribute.ReturnType.STRING,
            threeDsIndex = "A143"
    )
    private static String getMultiSimSupported(Context context) {
        // The boolean is stringified, so the STRING return type carries "true" or "false".
        return String.valueOf(getTelephonyManager(context).isMultiSimSupported());
    }

    @AttrGatheringMethod(
            attrName = "default_input_method",
            threeDsIndex = "A071"
    )
    private static String getDefaultInputMethod(Context context) {
        // Raw Secure value naming the current input method, or null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
    }

    @AttrGatheringMethod(
            attrName = "tm_network_type",
            threeDsIndex = "A011"
    )
    private static String getNetworkType(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        TelephonyManager telephonyManager = getTelephonyManager(context);

        // Below API 24 (N) the older getNetworkType is used; from 24 on getDataNetworkType. Either
        // int is stringified, so LTE reported as 13 becomes "13".
        if (sdkInt < Build.VERSION_CODES.N) {
            return String.valueOf(telephonyManager.getNetworkType());
        }

        return String.valueOf(telephonyManager.getDataNetworkType());
    }

    @AttrGatheringMethod(
            attrName = "build_model",
            threeDsIndex = "C002"
    )
    private static String getBuildModel(Context context) {
        // Manufacturer and model are joined by "||", for example "Maker||Model-1"; a null part
        // would appear as the text "null".
        return Build.MANUFACTURER + "||" + Build.MODEL;
    }

    @AttrGatheringMethod(
            attrName = "date_format",
            threeDsIndex = "A102"
    )
    private static String getDateFormat(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 31 (S) the TIME_12_24 entry is read instead of DATE_FORMAT, so on those levels
        // the value is "12", "24" or null.
        return Settings.System.getString(context.getContentResolver(), sdkInt >= Build.VERSION_CODES.S ? Settings.System.TIME_12_24 : Settings.System.DATE_FORMAT);
    }

    @AttrGatheringMethod(
            attrName = "tm_network_operator",
            threeDsIndex = "A009"
    )
    private static String getNetworkOperator(Context context) {
        // MCC and MNC of the network the device is registered on, unchanged.
        return getTelephonyManager(context).getNetworkOperator();
    }

    @AttrGatheringMethod(
            attrName = "mode_ringer_streams_affected",
            threeDsIndex = "A108"
    )
    private static String getModeRingerStreamsAffected(Context context) {
        // Raw System bitmask text, or null.
        return Settings.System.getString(context.getContentResolver(), Settings.System.MODE_RINGER_STREAMS_AFFECTED);
    }

    @AttrGatheringMethod(
            attrName = "cellular_network_ip_address",
            threeDsIndex = "C010"
    )
    private static String getCellularNetworkIpAddress(Context context) {
        // Takes the class lock shared with getDeviceId and getDisplayScaledDensity for the whole
        // interface scan.
        synchronized (DeviceAttributeGatherer.class) {
            String ipv4Address = null;
            String ipv6Address = null;

            try {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

                // Every interface and address is visited, so when several rmnet addresses of one
                // family exist, the last one seen overwrites the earlier ones.
                while (interfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = interfaces.nextElement();
                    Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();

                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        // Only mobile data interfaces are considered
                        if (!address.isLoopbackAddress() && networkInterface.getName().startsWith("rmnet")) {
                            if (address instanceof Inet6Address) {
                                // Any suffix after "/" and any scope after "%" are dropped, so
                                // "fe80::1%rmnet0" becomes "fe80::1".
                                ipv6Address = address.getHostAddress().split("/")[0].split("%")[0];
                            } else {
                                ipv4Address = address.getHostAddress().split("/")[0];
                            }
                        }
                    }
                }
            } catch (SocketException e) {
            }

            // IPv4 is preferred: an IPv4 address is returned whenever one was found, IPv6 only
            // otherwise, and the empty string when neither exists.
            if (ipv4Address != null) {
                return ipv4Address;
            } else {
                return ipv6Address != null ? ipv6Address : "";
            }
        }
    }

    @AttrGatheringMethod(
            attrName = "tm_network_country_iso",
            threeDsIndex = "A008"
    )
    private static String getNetworkCountryIso(Context context) {
        // Network country code as reported, unchanged.
        return getTelephonyManager(context).getNetworkCountryIso();
    }

    @AttrGatheringMethod(
            attrName = "manufacturer_code",
            minOSVersion = android.os.Build.VERSION_CODES.Q,
            returnType = Attribute.ReturnType.STRING,
            threeDsIndex = "A140"
    )
    private static String getManufacturerCode(Context context) {
        // Available from Q (API 29) per the annotation, and returned unchanged.
        return getTelephonyManager(context).getManufacturerCode();
    }

    @AttrGatheringMethod(
            attrName = "build_user",
            threeDsIndex = "A059"
    )
    private static String getBuildUser(Context context) {
        // Build.USER unchanged.
        return Build.USER;
    }

    @AttrGatheringMethod(
            attrName = "tm_mms_user_agent",
            minOSVersion = android.os.Build.VERSION_CODES.KITKAT,
            threeDsIndex = "A007"
    )
    private static String getMmsUserAgent(Context context) {
        // MMS user agent string as reported by TelephonyManager.
        return getTelephonyManager(context).getMmsUserAgent();
    }

    @AttrGatheringMethod(
            attrName = "build_manufacturer",
            threeDsIndex = "A050"
    )
    private static String getBuildManufacturer(Context context) {
        // Build.MANUFACTURER alone, unlike build_model, which joins manufacturer and model.
        return Build.MANUFACTURER;
    }

    @AttrGatheringMethod(
            attrName = "build_type",
            threeDsIndex = "A058"
    )
    private static String getBuildType(Context context) {
        // Build.TYPE unchanged.
        return Build.TYPE;
    }

    @AttrGatheringMethod(
            attrName = "tm_mms_user_agent_url",
            minOSVersion = android.os.Build.VERSION_CODES.KITKAT,
            threeDsIndex = "A006"
    )
    private static String getMmsUserAgentUrl(Context context) {
        // URL of the MMS user agent profile as reported.
        return getTelephonyManager(context).getMmsUAProfUrl();
    }

    @AttrGatheringMethod(
            attrName = "location_mode",
            threeDsIndex = "A077"
    )
    private static Integer getLocationMode(Context context) throws Settings.SettingNotFoundException {
        // From API 28 (P), LocationManager.isLocationEnabled maps true to 1 and false to 0. Below
        // it, LastLocationTracker.getLocationMode decides, and its SettingNotFoundException is
        // declared here rather than caught.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled() ? 1 : 0;
        }
        return LastLocationTracker.getLocationMode(context);
    }

    @AttrGatheringMethod(
            attrName = "build_time",
            threeDsIndex = "A057"
    )
    private static String getBuildTime(Context context) {
        // A fixed string in the code, not read from the device.
        return "1712305991332";
    }

    @AttrGatheringMethod(
            attrName = "tm_line1_number",
            permission = Manifest.permission.READ_PHONE_STATE,
            threeDsIndex = "A005"
    )
    private static String getLine1Number(Context context) {
        String number = getTelephonyManager(context).getLine1Number();
        // Empty or null numbers give "" and anything else is hashed, so the raw line number is
        // never returned.
        return AttributeValueUtils.isNotEmpty(number) ? AttributeValueUtils.hash(number) : "";
    }

    @AttrGatheringMethod(
            attrName = "location_longitude",
            permission = Manifest.permission.ACCESS_FINE_LOCATION,
            threeDsIndex = "C012"
    )
    private static String getLocationLongitude(Context context) {
        // Reads the last location held by the LastLocationTracker singleton; with none stored the
        // result is "", and otherwise formatCoordinate renders the longitude.
        Location location = LastLocationTracker.getInstance().getLastLocation();
        return location != null ? AttributeValueUtils.formatCoordinate(location.getLongitude()) : "";
    }

    @AttrGatheringMethod(
            attrName = "build_tags",
            threeDsIndex = "A056"
    )
    private static String getBuildTags(Context context) {
        // Build.TAGS unchanged.
        return Build.TAGS;
    }

    @AttrGatheringMethod(
            attrName = "tm_is_world_phone",
            minOSVersion = android.os.Build.VERSION_CODES.M,
            permission = Manifest.permission.READ_PHONE_STATE,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A027"
    )
    private static java.lang.Boolean isWorldPhone(Context context) {
        // The annotation lists READ_PHONE_STATE and an M minimum for this query.
        return getTelephonyManager(context).isWorldPhone();
    }

    @AttrGatheringMethod(
            attrName = "location_latitude",
            permission = Manifest.permission.ACCESS_FINE_LOCATION,
            threeDsIndex = "C011"
    )
    private static String getLocationLatitude(Context context) {
        Location location = LastLocationTracker.getInstance().getLastLocation();
        // Same null handling as the longitude collector, applied to latitude.
        return location != null ? AttributeValueUtils.formatCoordinate(location.getLatitude()) : "";
    }

    @AttrGatheringMethod(
            attrName = "build_supported_64_bit_abis",
            minOSVersion = android.os.Build.VERSION_CODES.LOLLIPOP,
            returnType = Attribute.ReturnType.LIST,
            threeDsIndex = "A055"
    )
    private static List<String> getBuildSupported64BitAbis(Context context) {
        // The ABI array is copied into a mutable list; a device without 64-bit ABIs gets an empty
        // list.
        return new ArrayList<>(Arrays.asList(Build.SUPPORTED_64_BIT_ABIS));
    }

    @AttrGatheringMethod(
            attrName = "tm_is_voice_capable",
            minOSVersion = android.os.Build.VERSION_CODES.LOLLIPOP_MR1,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A026"
    )
    private static java.lang.Boolean isVoiceCapable(Context context) {
        // Voice capability flag from TelephonyManager, gated at LOLLIPOP_MR1.
        return getTelephonyManager(context).isVoiceCapable();
    }

    @AttrGatheringMethod(
            attrName = "locale",
            threeDsIndex = "C005"
    )
    private static String getLocale(Context context) {
        Locale locale = Locale.getDefault();
        // Language and country are joined with "-", so English for the United States gives
        // "en-US", and a locale with no country gives "en-".
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    @AttrGatheringMethod(
            attrName = "build_supported_32_bit_abis",
            minOSVersion = android.os.Build.VERSION_CODES.LOLLIPOP,
            returnType = Attribute.ReturnType.LIST,
            threeDsIndex = "A054"
    )
    private static List<String> getBuildSupported32BitAbis(Context context) {
        // Same copy as the 64-bit list; an empty array gives an empty list.
        return new ArrayList<>(Arrays.asList(Build.SUPPORTED_32_BIT_ABIS));
    }

    @AttrGatheringMethod(
            attrName = "tm_is_tty_mode_supported",
            minOSVersion = android.os.Build.VERSION_CODES.M,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A025"
    )

    private static java.lang.Boolean isTtyModeSupported(Context context) {
        // From API 28 (P) TelecomManager answers the TTY question; from M up to 27,
        // TelephonyManager does.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? ((TelecomManager)context.getSystemService(Context.TELECOM_SERVICE)).isTtySupported() : getTelephonyManager(context).isTtyModeSupported();
    }

    @AttrGatheringMethod(
            attrName = "local_date_time",
            threeDsIndex = "C017"
    )
    private static String getLocalDateTime(Context context) {
        // The fourteen-digit pattern runs year, month, day, hour, minute and second with no
        // separators.
        DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        // The time zone is set to UTC, so the formatted time is the current UTC time, not the
        // device's zone.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date(System.currentTimeMillis()));
    }

    @AttrGatheringMethod(
            attrName = "build_serial",
            permission = Manifest.permission.READ_PHONE_STATE,
            threeDsIndex = "A053"
    )
    private static String getBuildSerial(Context context) {
        // Below API 26 (O) the static Build.SERIAL is read; from 26 to 29, Build.getSerial();
        // above 29 the result is null.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? Build.SERIAL : (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? null : Build.getSerial());
    }

    @AttrGatheringMethod(
            attrName = "tm_is_sms_capable",
            minOSVersion = android.os.Build.VERSION_CODES.LOLLIPOP,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A024"
    )
    private static java.lang.Boolean isSmsCapable(Context context) {
        // SMS capability flag from TelephonyManager.
        return getTelephonyManager(context).isSmsCapable();
    }

    @AttrGatheringMethod(
            attrName = "is_wifi_networks_available_notification_on",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A098"
    )
    private static java.lang.Boolean isWifiNetworksAvailableNotificationOn(Context context) {
        // "1" means the notification for available networks is on.
        return "1".equals(Settings.Global.getString(context.getContentResolver(), Settings.Global.WIFI_NETWORKS_AVAILABLE_NOTIFICATION_ON));
    }

    @AttrGatheringMethod(
            attrName = "build_version_security_patch",
            minOSVersion = android.os.Build.VERSION_CODES.M,
            threeDsIndex = "A064"
    )
    private static String getBuildVersionSecurityPatch(Context context) {
        // Security patch level text as built into the system, unchanged.
        return Build.VERSION.SECURITY_PATCH;
    }

    @AttrGatheringMethod(
            attrName = "tampered",
            threeDsIndex = "SW02"
    )
    private static java.lang.Boolean isTampered(Context context) {
        // A new TamperDetector is built on each call and given the context; its result is returned
        // directly.
        return (new TamperDetector()).isTampered(context);
    }

    @AttrGatheringMethod(
            attrName = "tm_is_network_roaming",
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A023"
    )
    private static java.lang.Boolean isNetworkRoaming(Context context) {
        // Roaming state as TelephonyManager reports it at call time.
        return getTelephonyManager(context).isNetworkRoaming();
    }

    @AttrGatheringMethod(
            attrName = "is_wait_for_debugger",
            minOSVersion = android.os.Build.VERSION_CODES.JELLY_BEAN_MR1,
            returnType = Attribute.ReturnType.BOOLEAN,
            threeDsIndex = "A097"
    )
    private static java.lang.Boolean isWaitForDebugger(Context context) {
        // "1" means the app waits for a debugger at launch; anything else gives false.
        return "1".equals(Settings.Global.getString(context.getContentResolver(), Settings.Global.WAIT_FOR_DEBUGGER));
    }

    @AttrGatheringMethod(
            attrName = "build_radio",
            threeDsIndex = "A052"
    )
    private static String getBuildRadio(Context context) {
        // getRadioVersion may be null when no radio version is known, and the value is then
        // returned as null.
        return Build.getRadioVersion();
    }

    @AttrGatheringMethod(
            attrName = "tm_subscriber_id",
            permission = Manifest.permission.READ_PHONE_STATE,
            threeDsIndex = "A002"
    )
    private static String getSubscriberId(Context context) {
        return null;
    }
}
