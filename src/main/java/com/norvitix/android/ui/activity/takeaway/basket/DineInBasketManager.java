/*
 * Dine-in form of TakeAwayBasketManager, shared as one lazily created instance. It supplies the
 * "dinein" path segment and packs the held table code and service status into a
 * DineInOrderTableInfoModel.
 */
package com.norvitix.android.ui.activity.takeaway.basket;

import com.norvitix.android.network.models.DineInOrderTableInfoModel;

import unnamed.TakeAwayBasketManager;

public class DineInBasketManager extends TakeAwayBasketManager {

    public static DineInBasketManager instance = null;
    private static final Object syncLock = new Object();

    @Override
    protected String getPathSegment() {
        return "dinein";
    }

    public static DineInBasketManager getInstance() {
        // The lock is taken only while no instance exists, and the second test stops two threads
        // that both passed the first from each building one.
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new DineInBasketManager();
                }
            }
        }
        return instance;
    }

    /**
     * The table this session ordered at: the scanned code with the order status, or null when no
     * table code is held.
     */
    public DineInOrderTableInfoModel getTableInfo() {
        if (getDineQrCodeResult() == null) {
            return null;
        }
        DineInOrderTableInfoModel tableInfo = new DineInOrderTableInfoModel();
        tableInfo.orderStatus = getServiceStatus();
        // Stamped with the device clock at call time, so each call builds a fresh model.
        tableInfo.currentSystemTime = System.currentTimeMillis();
        tableInfo.decodeDineQrCodeResultModel = getDineQrCodeResult();
        return tableInfo;
    }

}
