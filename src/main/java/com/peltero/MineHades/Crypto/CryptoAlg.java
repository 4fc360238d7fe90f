package com.peltero.MineHades.Crypto;

/** Algorithm of a key loaded into the SDK's key store. */
public enum CryptoAlg {
    AES(1),
    TDES(2),
    CMAC(3),
    RSA(4),
    HMAC(5);

    private final int id;

    CryptoAlg(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
