// Stand-in for the Wear OS data layer's asset (play-services-wearable): bytes sent with a data item.
package com.google.android.gms.wearable;

public class Asset {
    private final byte[] data;

    private Asset(byte[] data) {
        this.data = data;
    }

    public static Asset createFromBytes(byte[] data) {
        return new Asset(data);
    }
}
