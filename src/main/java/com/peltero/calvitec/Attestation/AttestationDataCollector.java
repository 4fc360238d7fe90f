/*
 * Gathers attestation data about the app, device, runtime and SDK into one key/value map and hands
 * it back, either filled in place or converted to JSON. The full path, doAttestation(Context,
 * boolean), requests a Future from each component collector, all given the same timestamp string,
 * then waits on each in turn and merges its map into one shared result. The partial path instead
 * calls each component's synchronous collect on the caller's map, one after another. Both paths
 * end with filterWhenDebug, so its overrides replace whatever the collectors wrote for those keys.
 */
package com.peltero.calvitec.Attestation;

import android.content.Context;

import com.peltero.calvitec.Attestation.Components.AppInfoAttestation;
import com.peltero.calvitec.Attestation.Components.DeviceInfoAttestation;
import com.peltero.calvitec.Attestation.Components.DeviceKeyAttestation;
import com.peltero.calvitec.Attestation.Components.IntegrityApiAttestation;
import com.peltero.calvitec.Attestation.Components.RuntimeInfoAttestation;
import com.peltero.calvitec.Attestation.Components.SdkInfoAttestation;
import com.peltero.calvitec.Attestation.Components.SysIntegrityDetect;
import com.peltero.calvitec.Security.SdkContext;
import com.peltero.calvitec.Utils.PlatformUtils;
import timber.log.Timber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class AttestationDataCollector {
    private static final Logger log = LoggerFactory.getLogger("AMS");
    /**
     * Created eagerly when the class loads and returned by getInstance, so every caller of
     * getInstance shares this one instance and its fields.
     */
    private static final AttestationDataCollector sCollector = new AttestationDataCollector();
    /**
     * Set at the start of doAttestation(Context, boolean) to true only when the SDK debuggable
     * flag equals exactly 1.
     */
    private boolean enableSave = false;
    /**
     * Reassigned at the start of each full run and passed to the SysIntegrityDetect constructor
     * when the Harmony branch is taken.
     */
    String applicationId = "YOUR_APP_ID";

    public static  AttestationDataCollector getInstance() {
        return sCollector;
    }
    /**
     * Writes the JSON with an indent of 4 spaces to attestation.txt in the app's external "logs"
     * directory, replacing any earlier file; JSON and IO errors are caught and dropped without
     * logging.
     */
    private void saveRequest(Context context, JSONObject json){
        try {
            File file = new File(context.getExternalFilesDir("logs"), "attestation.txt");
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(json.toString(4).getBytes());
            fos.close();

            log.debug("get the file using command:\n adb pull " + context.getExternalFilesDir("logs")+"/attestation.txt");
        }catch (JSONException | IOException e){
        }
    }

    /**
     * When the SDK runs debuggable (e.g. launched from Android Studio), overrides
     * 1. the debug related fields,
     * 2. the installer package name (set to the Play Store),
     * so that the collected data looks like a release build.
     */
    private void filterWhenDebug(Map<String, Object> data){
        // Only an exact 0 skips the overrides, so any other value counts as debuggable here,
        // whereas doAttestation(Context, boolean) tests for exactly 1.
        if( SdkContext.getRt_ro_sdk_is_debuggable() == 0L) // not debuggable, keep the real values.
            return;

        // Map.put replaces existing entries, so these fixed values take the place of those the
        // collectors wrote, for example DebugVariant from AppInfoAttestation.
        data.put("Tracing", false);
        data.put("DebugVariant", false);
        data.put("SystemDebuggable", 0);
        data.put("JdwpDebuggerConnected", false);
        data.put("AdbEnabled", false);


        // The value, if present, must be a JSONObject for this cast to succeed; it is changed in
        // place, so the map entry sees the new installer name without another put.
        JSONObject BaselineInfo = (JSONObject) data.get("BaselineInfo");
        if( BaselineInfo == null) return;
        try {
            BaselineInfo.put("installerPackageName", "com.android.vending");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs the component collectors one after another on the caller's thread, each writing
     * straight into the given map, so if two of them write the same key the later collector's
     * value is kept.
     */
    public void partialAttestation(Context context, Map<String, Object> data) {
        String timeStamp = String.valueOf(PlatformUtils.getCurrentTimeStamp());
        data.put("TimeStamp", timeStamp);
        Timber.d("add TimeStamp %s ", timeStamp);

        String packageName  = context.getPackageName();
        data.put("ApkPackageName", packageName);
        Timber.d("add ApkPackageName %s", packageName);
        new AppInfoAttestation().collect(context, data);
        new DeviceInfoAttestation().collect(context, data);
        new DeviceKeyAttestation().collect(context,data);
        new RuntimeInfoAttestation().collect(context, data);
        new SdkInfoAttestation().collect(context, data);
        filterWhenDebug(data);
    }

    /**
     * Every component task is requested before the first get, so the waiting loop starts only once
     * all of them have been launched. When intergrity is false, no integrity task is added.
     */
    private  void conCallFullAttestation(Context context, Map<String, Object> data, boolean intergrity){
        List<Future<Map<String, Object>>> futureCollectionList  = new ArrayList<>();
        long start = System.currentTimeMillis();
        log.debug("conCallFullAttestation Start {}", start);


        applicationId = "YOUR_APP_ID";

        // One timestamp string is passed to every task and stored once here; the merge loop strips
        // each task's own TimeStamp so this value is the one that survives.
        String timeStamp = String.valueOf(PlatformUtils.getCurrentTimeStamp());
        data.put("TimeStamp", timeStamp);
        Timber.d("add TimeStamp %s", timeStamp);

        String packageName  = context.getPackageName();
        data.put("ApkPackageName", packageName);
        Timber.d("add ApkPackageName %s", packageName);

        futureCollectionList.add(new AppInfoAttestation().CollectAttestation( context, timeStamp));
        Timber.d("add AppInfoAttestation Task");

        futureCollectionList.add(new DeviceInfoAttestation().CollectAttestation( context, timeStamp));
        Timber.d("add deviceInfoAttestation Task");

        futureCollectionList.add(new DeviceKeyAttestation().CollectAttestation( context,  timeStamp));
        Timber.d("add deviceKeyAttestation Task");


        futureCollectionList.add(new RuntimeInfoAttestation().CollectAttestation( context, timeStamp));
        Timber.d("add runtimeInfoAttestation Task");

        futureCollectionList.add(new SdkInfoAttestation().CollectAttestation( context, timeStamp));
        Timber.d("add sdkInfoAttestation Task");

        if(intergrity) {
            // The comparison ignores case, so any spelling of "HARMONY" selects
            // SysIntegrityDetect; every other OS name selects IntegrityApiAttestation.
            if (SystemCapabilityCheck.getSystemOs().equalsIgnoreCase("HARMONY")) {
                futureCollectionList.add(new SysIntegrityDetect(applicationId).CollectAttestation(context, timeStamp));
                Timber.d("add Harmony SafetyDetect Task");
            } else {
                futureCollectionList.add(new IntegrityApiAttestation().CollectAttestation(context, timeStamp));
                Timber.d("add IntegrityAPI Task");
            }
        }

        // wait for all tasks and merge their results.

        for( Future<Map<String, Object>> future: futureCollectionList){
            // Results are merged in the order the tasks were added, so a key returned by two tasks
            // keeps the later task's value. A task that fails is logged and skipped, and the
            // results of the other tasks are still merged.
            try{
                Map<String, Object> result = future.get();
                result.remove("TimeStamp");
                data.putAll(result);
            }catch (ExecutionException | InterruptedException e) {
                // Restores the interrupt status that the catch cleared, so code further up the
                // call chain can still see the interruption.
                if (e instanceof InterruptedException) Thread.currentThread().interrupt();
                log.error("conCallFullAttestation", e);
                e.printStackTrace();
            }
        }

        // Runs after the merge so its overrides are not overwritten by task results.
        filterWhenDebug(data);

        long stop =  System.currentTimeMillis();
        log.debug("conCallFullAttestation stop {}  delta= {}ms", stop, (stop-start));

    }

    /**
     * Timed wrapper around partialAttestation; the integrity check is never run on this path.
     */
    public void doAttestation(Context context, Map<String, Object> data) {
        long start = System.currentTimeMillis();
        log.debug("doAttestation Start {}", start);

        partialAttestation(context, data);

        long stop =  System.currentTimeMillis();
        log.debug("doAttestation stop {}  delta= {}", stop, (stop-start));
    }



    /**
     * Entries with null values are left out. A value that JSONObject.put rejects is logged and
     * dropped, and the remaining keys are still copied.
     */
    private JSONObject JSONObjectFromMap(Map<String, Object> data) {
        JSONObject json = new JSONObject();
        for (String key: data.keySet()) {
            Timber.d("wrapp key<%s>", key);
            Object data_obj = data.get(key);
            if (data_obj == null) continue;

           try {
               Timber.d("wrapp key<%s> value<%s>", key, data_obj.toString());
               json.put(key, data_obj);
           } catch (JSONException e) {
               log.error("wrapp key {} exception in attestation", key, e);
               e.printStackTrace();
           }
        }

        return json;
    }

    /**
     * Each call starts from a new HashMap, so nothing is carried over from earlier calls.
     */
    public JSONObject doAttestation(Context context, boolean intergrity){
        this.enableSave =   SdkContext.getRt_ro_sdk_is_debuggable() == 1;
        Map<String, Object> data = new HashMap<String, Object>();
        conCallFullAttestation(context,data, intergrity);
        JSONObject payload = JSONObjectFromMap(data);
        return payload;
    }


}
