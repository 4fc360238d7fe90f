/*
 * Finds the device's back-facing cameras and tries to open the first one, which tells the caller
 * whether that camera is free, and keeps each device that opens in hmap. pre_process_camera runs
 * the steps in order: the permission check, then getCameraList, then OccupyCamera. The open
 * request in OccupyCamera completes asynchronously through stateCallback on the main thread.
 * onOpened adds a device to hmap, while onDisconnected and onError remove it and close it, so
 * post_process_camera closes whatever devices are still recorded there.
 */
package com.peltero.calvitec.Security;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CameraDetection {
    private static final String TAG = "CameraDetection";
    /**
     * Back-facing camera ids. getCameraList clears and refills this same list on each call and
     * returns the field itself, not a copy.
     */
    private List<String> backcamera = new ArrayList<String>();

    /**
     * Maps each camera id to its opened device. Only onOpened fills it, and post_process_camera
     * reads it.
     */
    private HashMap<String,CameraDevice> hmap = new HashMap<String,CameraDevice>();
    /**
     * Bound to the main looper, so camera callbacks run on the main thread whichever thread calls
     * OccupyCamera.
     */
    private Handler osHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    @SuppressLint("MissingPermission")
    private boolean getPermissionsCheck(Context context){
        int cameraCheckResult = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (cameraCheckResult == PackageManager.PERMISSION_GRANTED){
            return true;
        }else {
            return false;
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private List<String> getCameraList(Context context){
        // Clearing first keeps ids from an earlier call from being returned again.
        backcamera.clear();
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);;
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            if(cameraIds == null) return backcamera;
            CameraCharacteristics cameraCharacteristics;
            for (String id: cameraIds) {
            cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
            // Only cameras whose lens faces away from the screen are kept; front and external
            // cameras are skipped.
            int facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
            if(CameraCharacteristics.LENS_FACING_BACK == facing){
                backcamera.add(id);
            }
        }
        } catch (CameraAccessException e) {
            // On an access error, the ids collected before the failure are still returned.
            e.printStackTrace();
        }
        return backcamera;
    }
    @SuppressLint("MissingPermission")
    public boolean OccupyCamera(String cameraid,Context context){
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);;
        int reason = 0;
        try {
            // openCamera returns before the device is open; success or failure arrives later
            // through stateCallback.
            cameraManager.openCamera(cameraid, stateCallback,osHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            reason = e.getReason();
            // Only these two reasons report the camera as taken and return false. Any other access
            // error, or an accepted request, returns true.
            if(reason == CameraAccessException.CAMERA_IN_USE){
                return false;
            }else if(reason == CameraAccessException.MAX_CAMERAS_IN_USE){
                return false;
            }
        }
        return true;
    }
    private CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback(){
        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
                String cameraid = cameraDevice.getId();
                hmap.put(cameraid,cameraDevice);
        }
        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            String cameraid = cameraDevice.getId();
            hmap.remove(cameraid);
            cameraDevice.close();
        }
        // An error closes the device here and drops it from hmap.
        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int i) {
            hmap.remove(cameraDevice.getId());
            cameraDevice.close();
        }
    };
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean pre_process_camera(Context context){
        // Without the CAMERA permission nothing is opened and the method returns false.
        if(getPermissionsCheck(context) == false){
            Timber.d("Camera Permission Error");
            return false;
        }
        // Drops devices recorded by a previous run before opening again.
        hmap.clear();
        List<String> cameraList = getCameraList(context);
        // Only the first back camera is tried. With no back camera the method returns true without
        // opening anything.
        if(cameraList.size()!=0){
            if(false == OccupyCamera(cameraList.get(0),context)){
                return false;
            }
        }else {
            return true;
        }
        return true;
    }
    /**
     * Closes every device in hmap and swallows any exception from close, so it always returns
     * true. The entries stay in hmap afterwards.
     */
    public boolean post_process_camera(Context context){
        Set<String> keys = hmap.keySet();
        Iterator<String> iterator = keys.iterator();
        while(iterator.hasNext()){
            String key = iterator.next();
            CameraDevice cd = hmap.get(key);
            try{
                cd.close();
            }catch (Exception e){ }
        }
        return true;
    }
}
