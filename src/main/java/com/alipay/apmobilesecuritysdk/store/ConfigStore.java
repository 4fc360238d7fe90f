/*
 * Keeps encrypted string values in two places. putConfig and getConfig work on a JSON object of
 * sections that is read through StoredConfigReader for a cache folder name. reportConfig and
 * readConfig work on preference maps through PreferenceStore. Every value is encrypted with
 * CryptoUtil.defaultKey() on the way in and decrypted with the same key on the way out. putConfig
 * and getConfig lock on the class so that section reads and merges do not interleave. Every method
 * catches its failures and returns null or nothing instead of throwing.
 */
package com.alipay.apmobilesecuritysdk.store;

import android.content.Context;
import android.os.Environment;

import com.alipay.security.mobile.module.storage.PreferenceStore;
import com.alipay.security.mobile.module.storage.StorageState;
import com.alipay.security.mobile.module.storage.StoredConfigReader;
import com.alipay.security.mobile.module.util.StringUtil;
import com.alipay.security.mobile.module.util.crypto.CryptoUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfigStore {
    /**
     * Merges the encrypted remoteServiceUrl into the section JSON read for cacheFolder. It then
     * clears the system property named cacheFolder and, when storage is available, deletes the
     * file .SystemConfig/<cacheFolder> under external storage. An empty cacheFolder or section
     * makes it do nothing, and any throwable is ignored.
     */
    public static void putConfig(String cacheFolder, String section, String remoteServiceUrl) {
        synchronized (ConfigStore.class) {
            if (!StringUtil.isEmpty(cacheFolder) && !StringUtil.isEmpty(section)) {
                JSONObject sectionData;
                try {
                    String existConfig = StoredConfigReader.read(cacheFolder);
                    sectionData = new JSONObject();

                    // If the existing content does not parse, the empty object from above is kept,
                    // so only this section is present in the merged result.
                    if (StringUtil.isNotEmpty(existConfig)) {
                        try {
                            sectionData = new JSONObject(existConfig);
                        } catch (Exception te) {
                        }
                    }

                    // Putting an existing key replaces that section's value. For example, sections
                    // {a, b} plus section b gives {a, b} with new ciphertext for b.
                    sectionData.put(section, CryptoUtil.encrypt(CryptoUtil.defaultKey(), remoteServiceUrl));
                    String updatedConfig = sectionData.toString();

                    try {
                        System.clearProperty(cacheFolder);
                    } catch (Throwable tex) {
                    }

                    if (StorageState.isAvailable()) {
                        String legacyPath = ".SystemConfig" + File.separator + cacheFolder;
                        try {
                            if (StorageState.isAvailable()) {
                                File legacyFile = new File(Environment.getExternalStorageDirectory(), legacyPath);
                                if (legacyFile.exists() && legacyFile.isFile()) {
                                    legacyFile.delete();
                                }
                            }
                        } catch (Exception fe) {
                        }
                    }
                } catch (Throwable tex) {
                }
            }
        }
    }

    /**
     * Encrypts remoteServiceUrl and passes PreferenceStore a one-entry map from cacheFolder to the
     * ciphertext under the confTag group. readConfig with the same tag and cacheFolder as key
     * decrypts it. A null context or an empty tag or folder skips the write.
     */
    public static void reportConfig(Context context, String confTag, String cacheFolder, String remoteServiceUrl) {
        if (!StringUtil.isEmpty(confTag) && !StringUtil.isEmpty(cacheFolder)) {
            if (context != null) {
                try {
                    String encrypted = CryptoUtil.encrypt(CryptoUtil.defaultKey(), remoteServiceUrl);
                    Map<String, String> configData = new HashMap();
                    configData.put(cacheFolder, encrypted);
                    PreferenceStore.write(context, confTag, configData);
                } catch (Throwable tex) {
                }
            }

        }
    }

    /**
     * Returns the decrypted value of section. It returns null when the arguments are empty,
     * nothing is stored, the section is missing (getString throws, which is caught below) or
     * decryption fails.
     */
    public static String getConfig(String cacheFolder, String section) {
        synchronized (ConfigStore.class) {
            if (!StringUtil.isEmpty(cacheFolder) && !StringUtil.isEmpty(section)) {
                try {
                    String sectionData = StoredConfigReader.read(cacheFolder);
                    if (StringUtil.isEmpty(sectionData)) {
                        return null;
                    }

                    JSONObject sectionObj = new JSONObject(sectionData);
                    String valueStr = sectionObj.getString(section);
                    if (StringUtil.isEmpty(valueStr)) {
                        return null;
                    }

                    return CryptoUtil.decrypt(CryptoUtil.defaultKey(), valueStr);
                } catch (Throwable te) {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Reads confKey under confTag with an empty-string default, so a missing key comes back as
     * null. Decryption or store errors also give null.
     */
    public static String readConfig(Context context, String confTag, String confKey) {
        if (context != null && !StringUtil.isEmpty(confTag) && !StringUtil.isEmpty(confKey)) {
            String pair = null;
            try {
                pair = PreferenceStore.read(context, confTag, confKey, "");
                if (StringUtil.isEmpty(pair)) {
                    return null;
                }

                String normalValue = CryptoUtil.decrypt(CryptoUtil.defaultKey(), pair);
                return normalValue;
            } catch (Throwable tex) {
                return null;
            }
        } else {
            return null;
        }
    }
}
