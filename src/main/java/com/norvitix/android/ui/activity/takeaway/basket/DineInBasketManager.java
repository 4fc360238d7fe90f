package com.norvitix.android.ui.activity.takeaway.basket;

/**
 * Dine-in variant of the basket manager, differing only in its endpoint.
 */
public class DineInBasketManager extends TakeAwayBasketManager {

    public static DineInBasketManager instance = null;
    private static final Object syncLock = new Object();

    @Override
    protected String getEndPoint() {
        return "dinein";
    }

    /**
     * Double-checked locking, so only the first callers contend on syncLock.
     */
    public static DineInBasketManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new DineInBasketManager();
                }
            }
        }
        return instance;
    }

}
