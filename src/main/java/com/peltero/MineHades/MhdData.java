package com.peltero.MineHades;

/** A named item of the SDK's secure data storage: the key it is stored under and its data. */
public class MhdData {
    public String key;
    public byte[] data;

    public MhdData() {
    }

    public MhdData(String key, byte[] data) {
        this.key = key;
        this.data = data;
    }
}
