/*
 * Collects facts about the running app from PackageManager and from its files: requested and
 * granted permissions, SHA-256 hashes of its signing certificates, its base APK, each native
 * library, and selected data files found under its private files directory, plus version numbers
 * and two manifest flags. collect is the entry point and writes each value under a fixed key into
 * the shared map. Every file hash goes through getFileSha256, which streams the file and turns the
 * digest into text with BytesUtils. When the package lookup fails, the helpers write a marker
 * string or value instead of throwing.
 */
package com.peltero.calvitec.Attestation.Components;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.peltero.calvitec.Utils.BytesUtils;
import com.peltero.calvitec.Utils.GenericTools;
import com.peltero.calvitec.Utils.MsJSONObject;
import timber.log.Timber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class AppInfoAttestation extends AbstractAttestCollector {
    private  static final Logger log = LoggerFactory.getLogger("AMS");

    /**
     * Names are compared in full and with case, and a match counts at any depth under the private
     * files directory.
     */
    private static final ArrayList<String> emvFiles = new ArrayList<String>() {{
        add("Emv_AppLst.dat");
        add("ApplistData.dat");
        add("ApplistAddData.dat");
        add("Emv_Capk.dat");
        add("CapkData.dat");
        add("record.data");
    }};

    /**
     * Always looks up the app's own package; the flag only selects which PackageInfo fields are
     * filled in.
     */
    private PackageInfo getPackageInfo(Context context, int flag) throws PackageManager.NameNotFoundException{
        return context.getPackageManager()
                .getPackageInfo(context.getPackageName(),
                   flag);
    }


    /**
     * Entries are written by index in declaration order. On an error a marker string is appended
     * after any entries already added, so the array can hold both permissions and the marker.
     */
    public JSONArray getApplicationPermissions(Context context) {
        JSONArray jsonArray = new JSONArray();
        try {
            String[] permissions;
            permissions = getPackageInfo(context, PackageManager.GET_PERMISSIONS).requestedPermissions;
            for (int i = 0; i < permissions.length; i++) {
                jsonArray.put(i, permissions[i]);
            }
        }catch (PackageManager.NameNotFoundException e) {
            jsonArray.put("Permission NameNotFoundException " + context.getPackageName());
            log.error("getApplication Permissions exception", e);
        } catch (JSONException ignored){
            jsonArray.put("Permission JSONException " + context.getPackageName());
            log.error("getApplication Permissions exception", ignored);
        }
        return jsonArray;
    }

    /**
     * requestedPermissionsFlags runs parallel to requestedPermissions. A permission is kept only
     * if its flag word has the REQUESTED_PERMISSION_GRANTED bit (2) set: a flag of 3 is kept, a
     * flag of 1 is skipped.
     */
    private JSONArray getApplicationGrantedPermissions(Context context) {
        JSONArray jsonArray = new JSONArray();
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageInfo(context, PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            int[] permissionFlags = packageInfo.requestedPermissionsFlags;
            for (int i = 0; i < permissions.length; i++) {
                if ((permissionFlags[i] &
                        PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0)
                    jsonArray.put(permissions[i]);
            }
        }catch (PackageManager.NameNotFoundException e) {
            jsonArray.put("NameNotFoundException");
            log.error("getApplication GrantedPermissions exception", e);
        }
        return jsonArray;
    }

    /**
     * Uses only the first entry of the signatures array and returns its character-string form, not
     * a hash.
     */
    private String getApplicationSignature(Context context) {

        PackageManager packageManager = context.getPackageManager();
        String packageNameSign;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            packageNameSign = packageInfo.signatures[0].toCharsString();
        }catch (PackageManager.NameNotFoundException e) {
            packageNameSign = "NameNotFoundException";
        }
        return packageNameSign;
    }

    /**
     *    Get single or multiple signature sha256 hash.
     */

    public JSONArray getApplicationCertificateSHA256(Context context) {
        String packageName = context.getPackageName();
        JSONArray jsonArray= new JSONArray();
        Signature[] rtSigns;
        String shaSignature;
        try {
            // Android P (API 28) and later read SigningInfo; older releases fall back to the
            // signatures array.
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES );
                SigningInfo signingInfo = packageInfo.signingInfo;
                // With several signers, the current APK content signers are used; with a single
                // signer, the signing history is used instead, so this array can hold more than
                // one certificate when the key was rotated.
                if(signingInfo.hasMultipleSigners()){
                    rtSigns = signingInfo.getApkContentsSigners();
                }else{
                    rtSigns = signingInfo.getSigningCertificateHistory();
                }
            }else{
                rtSigns = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }

            // Each certificate's encoded bytes are hashed separately, so the JSON array has one
            // string per certificate, in array order.
            for( int i=0; i < rtSigns.length; i++) {
                shaSignature = BytesUtils
                        .bytesToStringNoSpace(GenericTools.getByteArraySha256(rtSigns[i].toByteArray()));
                log.debug("signing certificate[{}] sha256:{}", i, shaSignature);
                jsonArray.put(shaSignature);
            }

        }catch (PackageManager.NameNotFoundException e) {
            log.error("getApplicationCertificateSHA256 exception", e);
            jsonArray.put("NameNotFoundException");
        } catch ( Exception e) {
            log.error("getApplicationCertificateSHA256 general exception", e);
        }
        return  jsonArray;
    }




    /**
     * Hashes only the base APK file at sourceDir; a read error gives the "IOException ..." text
     * from getFileSha256 instead of a hash.
     */
    private String getAPKSha256Hash(Context context)      {
        PackageManager manager =  context.getPackageManager();
        String packageName = context.getPackageName();
        String hashImage;
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(packageName, 0);
            String apkPath = info.applicationInfo.sourceDir;

            hashImage = getFileSha256(new File(apkPath));
        } catch (PackageManager.NameNotFoundException e) {
            log.error("getAPKSha256Hash exception", e);
            hashImage = "NameNotFoundException";
        }
        return hashImage;
    }


    private JSONObject getNativeLibsSha256Hash(Context context){
        PackageManager manager =  context.getPackageManager();
        String packageName = context.getPackageName();

        MsJSONObject sha256HashSoFilesList = new MsJSONObject();

        try {
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            final String nativeLibPath = info.applicationInfo.nativeLibraryDir;

            Timber.d("Native lib path= " + nativeLibPath);

            File f = new File(nativeLibPath);
            // Lists only the files directly inside nativeLibraryDir whose names end in ".so";
            // subdirectories are not searched.
            String[] soFilesList = f.list(

                    new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            return name.endsWith(".so");
                        }
                    }  );


            // File.list returns null when the directory is missing or cannot be read, and that
            // case gives an empty result object.
            for(String soFileName: soFilesList == null ? new String[0] : soFilesList){
                File soFile = new File(nativeLibPath +"/"+ soFileName );
                String soFwSha256Hash = getFileSha256(soFile);
                Timber.d(soFileName + "\t sha256:" + soFwSha256Hash);
                sha256HashSoFilesList.putOpts(soFileName, soFwSha256Hash);
            }
            Timber.d("*.so file hash list: " + sha256HashSoFilesList.toString());

        } catch (PackageManager.NameNotFoundException e) {
            log.error("getNativeLibsSha256Hash exception", e);
            sha256HashSoFilesList.putOpts("Exception", "Name Not Found Exception");
        }
        return sha256HashSoFilesList;
    }

    // support to sha256 only.
     private String getFileSha256(File file) {
        // Reads in 8 KiB chunks. n starts at 0, so the first pass only reads; each read of one or
        // more bytes is added to the digest before the next read, a read of 0 just reads again,
        // and -1 ends the loop.
        int size = 8 * 1024;
        byte[] readBytes = new byte[size];
        String rs = null;
        try {
            MessageDigest sha256Digest = MessageDigest.getInstance("SHA-256");
            InputStream fis = new FileInputStream(file);
            int n = 0;

            while (n != -1) { //instead of (n = fis.read(buf)) != -1) {

                if (!(n > 0)) {
                    n = fis.read(readBytes);

                } else {
                    sha256Digest.update(readBytes, 0, n);
                    n = fis.read(readBytes);
                }
            }
            rs = BytesUtils.bytesToStringNoSpace(sha256Digest.digest());
            fis.close();

        }catch (NoSuchAlgorithmException e) {
            rs = "SHA-256 Not Supported";
        } catch(IOException e){
            rs = "IOException " + e.getMessage();
        }
        return rs;
    }

    /**
     * Walks the directory tree depth-first, recursing into each subfolder. listFiles returns null
     * for a directory it cannot read, so that directory and everything under it are skipped.
     */
    private void collectFilesHash(String dirPath, MsJSONObject sensitiveFileList) {
        File f = new File(dirPath);
        File[] files = f.listFiles();
        if (files != null && files.length > 0)
        {
            for (File inFile : files) {
                if (inFile.isDirectory())
                {
                    String s= "Listing folder ";
                    Timber.d(s + inFile.getAbsolutePath());
                    collectFilesHash(inFile.getAbsolutePath(), sensitiveFileList);
                }
                else
                {
                    Timber.d(inFile.getName() + " (size in bytes: " + inFile.length() + ")");
                    if (emvFiles.contains(inFile.getName())) {
                        Timber.d("found file sensitive file: " + inFile.getName());
                        sensitiveFileList.putOpts(inFile.getName(), getFileSha256(inFile));
                    }
                }
            }
        }
    }

    /**
     * Returns -1 when the package lookup fails.
     */
    public int getAppVersionCode(Context context) {
        int versionCode = -1;
        try {
            PackageInfo packageInfo = getPackageInfo(context, 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            log.error("get Application Version Code exception ", e);
        }
        return versionCode;
    }

    /**
     * Returns the string "NameNotFound" when the package lookup fails.
     */
    public String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = getPackageInfo(context, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            log.error("getAppVersionName exception ", e);
        }
        return "NameNotFound";
    }


    private JSONObject getPrivateFilesHash( Context context ) {
        MsJSONObject sensitiveFileList = new MsJSONObject();
        File privateFolder = context.getFilesDir();
        String privateFolderPath = privateFolder.getPath();
        Timber.d("App's private folder = " + privateFolderPath);
        collectFilesHash(privateFolderPath, sensitiveFileList);
        return sensitiveFileList;
    }

    /**
     * True when FLAG_DEBUGGABLE is set in the app's ApplicationInfo flags, which reflects the
     * manifest debuggable setting.
     */
    private boolean isApkDebugBuild(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        return (0 != ( appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE ));
    }

    /**
     * True exactly when the FLAG_EXTRACT_NATIVE_LIBS bit is set in the app's ApplicationInfo
     * flags.
     */
    private boolean isNativeLibNotExtracted(Context context){
        ApplicationInfo appInfo = context.getApplicationInfo();
        return (0 != ( appInfo.flags & ApplicationInfo.FLAG_EXTRACT_NATIVE_LIBS));
    }

    @Override
    public void collect(Context context, Map<String, Object> data) {
        data.put("AppPermissionsGranted" , getApplicationGrantedPermissions(context));
        Timber.d("add AppPermissionsGranted");

        data.put("AppSignerCertificate", getApplicationCertificateSHA256(context));
        Timber.d("add AppSignerCertificate");

        data.put("ApkHash", getAPKSha256Hash(context));
        Timber.d("add ApkHash");

        data.put("AppVersionCode", getAppVersionCode(context));
        Timber.d("add AppVersionCode");

        data.put("AppVersionName", getAppVersionName(context) );
        Timber.d("add getAppVersionName");


        data.put("DebugVariant", isApkDebugBuild(context));
        Timber.d("add DebugVariant");


        data.put("nativeLibExplicitlyNotExtracted", isNativeLibNotExtracted(context));
        Timber.d("add nativeLibExplicitlyNotExtracted");


        data.put("NativeLibrarySha256Hash", getNativeLibsSha256Hash(context));
        Timber.d("add nativeLibExplicitlyNotExtracted");

        // Always written as the constant 0, separate from the privateFilesHash result that
        // follows.
        data.put("privateFilesHashUpdate", 0);
        Timber.d("add privateFilesHashUpdate");

        data.put("privateFilesHash", getPrivateFilesHash(context));
        Timber.d("add privateFilesHash");
    }
}
