/*
 * Request value with getters only, filled through its Builder. builder() starts a fresh Builder,
 * the named setters write straight into one DTO, and build hands that DTO back.
 */
package com.peltero.MineHades.vo;

/**
 * Input of MhdPay.EmvPerformTransaction / MhdCPOC.MhdEmv_PerformTransaction: amounts in minor units, the
 * transaction type (0, 9 or 32; others become 0), the transaction number (0: a random one), key derivation,
 * card data encryption mode ("CBC" or "GCM"), automatic PIN entry and PAN token.
 */
public class MhdEmvTransactionDto {
    /**
     * Amounts are in minor units; for example, 12.34 in a two-decimal currency is passed as 1234.
     * Unset amounts stay 0.
     */
    private long txnAmount;
    private long cashBackAmount;
    private int txnType;
    private long txnNo;
    private boolean deriveKeysFromIK;
    /**
     * Stays null when encryptMode is never called, since no default is given here.
     */
    private String encryptMode;
    private boolean autoPinEntry;
    private boolean enablePANToken;

    public long getTxnAmount() { return txnAmount; }
    public long getCashBackAmount() { return cashBackAmount; }
    public int getTxnType() { return txnType; }
    public long getTxnNo() { return txnNo; }
    public boolean isDeriveKeysFromIK() { return deriveKeysFromIK; }
    public String getEncryptMode() { return encryptMode; }
    public boolean isAutoPinEntry() { return autoPinEntry; }
    public boolean isEnablePANToken() { return enablePANToken; }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        /**
         * build returns this same DTO each time, so setters called after build change the object
         * already handed out, and two builds share one object.
         */
        private final MhdEmvTransactionDto dto = new MhdEmvTransactionDto();

        public Builder txnAmount(long v) { dto.txnAmount = v; return this; }
        public Builder cashBackAmount(long v) { dto.cashBackAmount = v; return this; }
        public Builder txnType(int v) { dto.txnType = v; return this; }
        public Builder txnNo(long v) { dto.txnNo = v; return this; }
        public Builder deriveKeysFromIK(boolean v) { dto.deriveKeysFromIK = v; return this; }
        public Builder encryptMode(String v) { dto.encryptMode = v; return this; }
        public Builder autoPinEntry(boolean v) { dto.autoPinEntry = v; return this; }
        public Builder enablePANToken(boolean v) { dto.enablePANToken = v; return this; }
        public MhdEmvTransactionDto build() { return dto; }
    }
}
