/*
 * Gathers a snapshot of the device for an attestation report. collect writes five entries into the
 * shared report map: the Android ID, build fields, version fields, a baseline of security-relevant
 * capabilities, and the ro.debuggable system property. Build and version data come from
 * android.os.Build and go into JSON objects whose values are all text. The baseline adds Play
 * services presence, NFC state, a probe of a throwaway AndroidKeyStore key for hardware backing,
 * StrongBox support, light-sensor presence and the installer package. The CPU-frequency, memory,
 * storage and NFC-app helpers read sysfs, /proc/meminfo, StatFs and the package manager, and
 * return text that may be an exception name instead of a measurement.
 */
package com.peltero.calvitec.Attestation.Components;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.text.format.Formatter;

import com.peltero.calvitec.Attestation.SystemCapabilityCheck;
import com.peltero.calvitec.Crypto.EntropyLight;
import com.peltero.calvitec.Utils.PropertyUtils;
import timber.log.Timber;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

import org.json.JSONException;
import org.json.JSONObject;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class DeviceInfoAttestation extends AbstractAttestCollector {
    private static final Logger log = LoggerFactory.getLogger("AMS");
    /**
     * Returns the Settings.Secure ANDROID_ID string from the context's content resolver, which
     * collect stores unchanged under "AndroidID".
     */
    private String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
    /**
     * Copies nine static Build identifiers into a JSON object and never reads the context
     * parameter. A JSONException is logged, and the object is returned with whatever keys were put
     * before the failure.
     */
    private JSONObject getBuildInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("BOARD", Build.BOARD);
            json.put("BOOTLOADER", Build.BOOTLOADER);
            json.put("BRAND", Build.BRAND);
            json.put("DISPLAY", Build.DISPLAY);
            json.put("FINGERPRINT", Build.FINGERPRINT);
            json.put("MANUFACTURER", Build.MANUFACTURER);
            json.put("MODEL", Build.MODEL);
            json.put("PRODUCT", Build.PRODUCT);
            // If getRadioVersion returns null, JSONObject.put removes the key, so RADIO can be
            // absent from the object.
            json.put("RADIO", Build.getRadioVersion());
        } catch (JSONException ex) {
            log.error("getBuildinfo Exception", ex);
        }
        return json;
    }
    private JSONObject getBuildVersionInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("BASE_OS", Build.VERSION.BASE_OS);
            json.put("CODENAME", Build.VERSION.CODENAME);
            json.put("INCREMENTAL", Build.VERSION.INCREMENTAL);
            json.put("RELEASE", Build.VERSION.RELEASE);
            // SDK_INT is stored as a string so every value in this object is text, e.g. 33 becomes
            // "33".
            json.put("SDK_INT", String.valueOf(Build.VERSION.SDK_INT));
            json.put("SECURITY_PATCH", Build.VERSION.SECURITY_PATCH);
        } catch (JSONException ex) {
            log.error("getBuildVersionInfo Exception", ex);
        }

        // Runs after the standard fields, so when SystemCapabilityCheck reports "HARMONY" (case
        // ignored), "Harmony" replaces the BASE_OS value. Unlike the block above, a JSONException
        // here is rethrown unchecked, and collect's catch-all logs it.
        if (SystemCapabilityCheck.getSystemOs().equalsIgnoreCase("HARMONY")) {
            try {
                json.put("BASE_OS", "Harmony");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return json;
    }
    /**
     * Reads the first line of cpu0's scaling_cur_freq and trims it. On failure it returns the
     * exception's class name as text, so callers must treat the result as a free-form string.
     */
    private String getCurCpuFreq() {
        String result = "IOException";
        try {
            FileReader fr = new FileReader(
                    "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            BufferedReader br = new BufferedReader(fr);
            String text = br.readLine();
            result = text.trim();
        } catch (FileNotFoundException ex) {
            result = "FileNotFoundException";
        } catch (IOException ex) {
            // result keeps "IOException"
        }

        return result;
    }
    /**
     * Runs /system/bin/cat on cpu0's cpuinfo_max_freq and appends its output in 24-byte reads. The
     * final trim strips surrounding whitespace such as the trailing newline. It returns
     * "IOException" if the process cannot start or its stream fails.
     */
    private String getMaxCpuFreq() {
        String result = "";
        try {
            String[] cmd = { "/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" };
            ProcessBuilder pb = new ProcessBuilder(cmd);
            Process process = pb.start();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[24];
            while (in.read(buffer) != -1) {
                result = result + new String(buffer);
            }

            in.close();
        } catch (IOException e) {
            result = "IOException";
        }

        return result.trim();
    }
    /**
     * Uses the same approach as getMaxCpuFreq for cpuinfo_min_freq, but this variant also logs the
     * IOException.
     */
    private String getMinCpuFreq() {
        String result = "";
        try {
            String[] cmd = { "/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq" };
            ProcessBuilder pb = new ProcessBuilder(cmd);
            Process process = pb.start();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[24];
            while (in.read(buffer) != -1) {
                result = result + new String(buffer);
            }

            in.close();
        } catch (IOException ex) {
            log.error("getMinCpuFreq Exception", ex);
            result = "IOException";
        }

        return result.trim();
    }
    /**
     * Splits the first line of /proc/meminfo on whitespace and parses the second token, e.g.
     * "MemTotal: 3801234 kB" gives 3801234. Any other exception, such as NumberFormatException,
     * returns that exception's message instead of a size.
     */
    private String getTotalMemory(Context context) {
        long totalMemory;
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            String[] arrayOfString = br.readLine().split("\\s+");
            totalMemory = Long.parseLong(arrayOfString[1]);
            br.close();
        } catch (FileNotFoundException ex) {
            return "FileNotFoundException";
        } catch (IOException ex) {
            return "IOException";
        } catch (Exception ex) {
            return ex.getMessage();
        }

        // /proc/meminfo reports kB, and formatFileSize expects bytes, so the value is multiplied
        // by 1024 first, e.g. 3801234 × 1024 = 3892463616.
        totalMemory = totalMemory * 1024;

        String totalMemoryStr = Formatter.formatFileSize(context, totalMemory);
        return totalMemoryStr;
    }
    /**
     * Reads ActivityManager.MemoryInfo.availMem. If the service lookup returns null, the
     * MemoryInfo keeps its default availMem of 0, so the result formats zero bytes.
     */
    private String getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        if (am != null)
            am.getMemoryInfo(mi);

        String availableMemory = Formatter.formatFileSize(context, mi.availMem);
        return availableMemory;
    }
    /**
     * Computes free space on the data partition as available blocks × block size, e.g. 1,000,000 ×
     * 4096 = 4,096,000,000 bytes. Both values are held in longs before multiplying, so the product
     * does not overflow int.
     */
    private String getAvailableRomSpace(Context context) {
        File path = Environment.getDataDirectory(); // Get internal storage
        // directory
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();

        String availableRomSpace = Formatter.formatFileSize(context,
                availableBlocks * blockSize);
        return availableRomSpace;
    }
    /**
     * Uses the same calculation with getBlockCount to give the total capacity of the data
     * partition.
     */
    private String getTotalRomSpace(Context context) {
        File path = Environment.getDataDirectory(); // Get internal storage
        // directory
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();

        String totalRomSpace = Formatter.formatFileSize(context, totalBlocks
                * blockSize);
        return totalRomSpace;
    }
    /**
     * Lists installed packages that request NFC or NFC_TRANSACTION_EVENT. A package requesting
     * both is added twice, because the inner loop keeps scanning after a match. A package that
     * disappears between listing and lookup throws NameNotFoundException; the exception is printed
     * and the package is skipped.
     */
    private List<String> getNfcApps(Context context) {

        String permission = null;
        List<String> nfcApps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();

        List<ApplicationInfo> apps = pm
                .getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo appInfo : apps) {
            try {

                PackageInfo packageInfo = pm.getPackageInfo(appInfo.packageName,
                        PackageManager.GET_PERMISSIONS);
                // Get Permissions
                String[] requestedPermissions = packageInfo.requestedPermissions;
                if (requestedPermissions != null) {
                    for (String s : requestedPermissions) {
                        permission = s;
                        if (permission.equals("android.permission.NFC")
                                || permission
                                .equals("android.permission.NFC_TRANSACTION_EVENT")) {
                            nfcApps.add(appInfo.packageName);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return nfcApps;
    }
    /**
     * Creates an AES-CBC/PKCS7 key under a random 16-byte Base64 alias and returns
     * KeyInfo.isInsideSecureHardware for it. The finally block deletes the alias after both
     * success and key errors, so probe keys do not build up in the keystore. Keystore and key
     * errors are rethrown as RuntimeException, which aborts getBaselineInfo.
     */
    private boolean isKeyInSecureHardware() {
        // generate random alias and create key in keystore
        SecureRandom random = new SecureRandom();
        byte[] mKeyAlias = new byte[16];
        random.nextBytes(mKeyAlias);
        String keyAlias = Base64.getEncoder().encodeToString(mKeyAlias);
        KeyStore ks;
        try {
            ks = KeyStore.getInstance("AndroidKeyStore");
            // load(null) initialises the AndroidKeyStore. It must finish before the finally block
            // below can call deleteEntry on ks.
            ks.load(null);
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException ex) {
            log.error("isKeyInSecureHardware KeyStore Exception", ex);
            throw new RuntimeException(
                    "hardware secure check - KeyStore exception" + ex.getMessage());
        }
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            final KeyGenParameterSpec p = new KeyGenParameterSpec.Builder(keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build();

            keyGenerator.init(p);
            SecretKey secretKey = keyGenerator.generateKey();

            SecretKeyFactory factory = SecretKeyFactory
                    .getInstance(secretKey.getAlgorithm(), "AndroidKeyStore");
            // KeyInfo is obtained through the AndroidKeyStore SecretKeyFactory for the key's own
            // algorithm, not read from the key object itself.
            KeyInfo keyInfo = (KeyInfo) factory.getKeySpec(secretKey, KeyInfo.class);
            boolean isInsideHardware = keyInfo.isInsideSecureHardware();
            return isInsideHardware;

        } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException |
                InvalidKeySpecException | NoSuchProviderException ex) {
            log.error(keyAlias + " isKeyInSecureHardware KeyGenerator Exception ", ex);
            throw new RuntimeException(
                    "hardware secure check exception" + ex.getMessage());
        } finally {
            try {
                ks.deleteEntry(keyAlias);
            } catch (KeyStoreException ex) {
                log.error(keyAlias + " isKeyInSecureHardware Delete key Exception ", ex);
            }
        }
    }

    /**
     * Builds the baseline object with string values throughout, e.g. "Yes"/"No" for Play services
     * and "true"/"false" for the boolean checks.
     */
    private JSONObject getBaselineInfo(Context context) {
        JSONObject json = new JSONObject();
        boolean hassupport = SystemCapabilityCheck.isGmsSupported(context);
        try {
            if ( hassupport ) {
                json.put("isGooglePlayServicesAvailable", "Yes");
            } else {
                json.put("isGooglePlayServicesAvailable", "No");
            } 
            
            // Written as a fixed "No", whatever the device state.
            json.put("isGooglePlayServicesV13+", "No");

            // NFC has three states: an enabled adapter, a disabled adapter, or a null adapter,
            // which is reported as "NotSupported".
            NfcManager nfcManager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
            NfcAdapter mAdapter = nfcManager.getDefaultAdapter();
            if (mAdapter != null && mAdapter.isEnabled()) {
                json.put("NFC", "Enabled");
            } else if (mAdapter != null && !mAdapter.isEnabled()) {
                json.put("NFC", "Disabled");
            } else {
                json.put("NFC", "NotSupported");
            }

            json.put("RELEASE", Build.VERSION.RELEASE);
            json.put("SDK_INT", String.valueOf(Build.VERSION.SDK_INT));
            json.put("SECURITY_PATCH", Build.VERSION.SECURITY_PATCH);
            json.put("BOOTLOADER", Build.BOOTLOADER);
            json.put("RADIO", Build.getRadioVersion());
            // This call creates and deletes a keystore key. Its RuntimeException is not a
            // JSONException, so it escapes this method. collect then records neither BaselineInfo
            // nor SystemDebuggable.
            json.put("isKeyInSecureHardware", String.valueOf(this.isKeyInSecureHardware()));
            // StrongBox support is queried only above API 28; older versions always report
            // "false".
            if (Build.VERSION.SDK_INT > 28) { // newer than Android 9
                json.put("isStrongBox", String.valueOf(context.getPackageManager()
                        .hasSystemFeature("android.hardware.strongbox_keystore")));
            } else {
                json.put("isStrongBox", String.valueOf(false));
            }

            json.put("hasLightSensor", String.valueOf(EntropyLight.hasLightSensor()));

            // When no installer is recorded, the null becomes the literal string "null". Passing
            // null to put would drop the key, and this keeps it present.
            String installerPkg = context.getPackageManager().getInstallerPackageName(context.getPackageName()); // return null for ADB installed app
            log.debug("App installer: {}", installerPkg);
            json.put("installerPackageName", installerPkg == null ? "null" : installerPkg);
        } catch (JSONException ex) {
            log.error("getBaselineInfo Exception Exception ", ex);
        }
        return json;
    }
    /**
     * Returns the ro.debuggable system property as text, read through PropertyUtils.
     */
    private String isSystemDebuggable() {
        return PropertyUtils.getSystemProp("ro.debuggable");
    }
    /**
     * Entries are added in a fixed order, and one failure stops the rest. For example, an
     * exception in getBaselineInfo leaves AndroidID, BuildInfo and BuildVersionInfo in the report,
     * but no BaselineInfo or SystemDebuggable.
     */
    @Override
    public void collect(Context context, Map<String, Object> attestationReport) {
        try {
            attestationReport.put("AndroidID", getAndroidID(context));
            Timber.d("add AndroidID");
            attestationReport.put("BuildInfo", getBuildInfo(context));
            Timber.d("add BuildInfo");
            attestationReport.put("BuildVersionInfo", getBuildVersionInfo());
            Timber.d("add BuildVersionInfo");
            attestationReport.put("BaselineInfo", getBaselineInfo(context));
            Timber.d("add BaselineInfo");
            attestationReport.put("SystemDebuggable", isSystemDebuggable());
            Timber.d("add SystemDebuggable");
        }  catch(Exception ex){
            log.error("DeviceInfoAttestation collect exception ", ex);
            ex.printStackTrace();
        }
    }
}
