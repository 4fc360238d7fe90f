package com.alipay.iap.android.mpsuite.scan;

import android.content.Context;
import android.content.Intent;

public class ScannerManager{

	private ScannerListener scannerListener;

	private static volatile ScannerManager instance;

	private ScannerManager(){

	}

	public static ScannerManager getInstance(){
		if(instance == null){
			synchronized (ScannerManager.class){
				if(instance == null){
					instance = new ScannerManager();
				}
			}
		}

		return instance;
	}

	/**
	 * Launch the Scan activity with a Listener to Handle the scan Callback.
	 * @param context The Activity Context
	 * @param listener The Listener to the Activity scan callback
	 */
	public void startScan(Context context, ScannerListener listener) {
		Intent i = new Intent();
		i.setClass(context, ScanActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
		registerScannerListener(listener);
	}


	private void registerScannerListener(ScannerListener listener) {
		synchronized (this){
			scannerListener = listener;
		}
	}

    public ScannerListener getScannerListener(){
        ScannerListener listener = scannerListener;
        scannerListener = null;
        return listener;
    }
}
