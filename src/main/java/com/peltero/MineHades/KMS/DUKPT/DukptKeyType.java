package com.peltero.MineHades.KMS.DUKPT;

/** Type of a DUKPT initial key (ANSI X9.24-3 key type numbering: 2TDEA 0 ... AES-256 4). */
public enum DukptKeyType {
    TDEA_2KEY(0),
    TDEA_3KEY(1),
    AES_128(2),
    AES_192(3),
    AES_256(4);

    private final int id;

    DukptKeyType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name();
    }
}
