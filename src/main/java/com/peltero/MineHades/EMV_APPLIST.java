/*
 * Holds one application entry as fields, each with a getter and a setter. Array setters keep the
 * caller's array rather than a copy, and the getters hand out the internal array.
 */
package com.peltero.MineHades;

/**
 * One EMV application (AID) entry of the kernel's application list, as exchanged with the native
 * kernel (cMhdEmv_AddApp / GetApp). DOLs and risk data carry a leading length byte.
 */
public class EMV_APPLIST {
    /**
     * A seventeen-byte buffer with aidLen giving the used length: a 7-byte AID has aidLen 7 and
     * occupies bytes 0 to 6.
     */
    private byte[] aid = new byte[17];
    /**
     * Java bytes are signed, so any byte field above 127 reads negative, for example 0x80 as -128;
     * mask it with 0xFF to compare it as unsigned.
     */
    private byte aidLen;
    private byte[] version = new byte[2];
    /**
     * Unlike aid, version and the three TAC buffers, acquierId, dDOL, tDOL, riskManData and T_TTQ
     * start null, so their getters return null until set.
     */
    private byte[] acquierId;
    private byte[] dDOL;
    private byte[] tDOL;
    /**
     * Each TAC starts as five zero bytes.
     */
    private byte[] tacDenial = new byte[5];
    private byte[] tacOnline = new byte[5];
    private byte[] tacDefault = new byte[5];
    private byte selFlag;
    private byte priority;
    private byte randTransSel;
    private byte targetPer;
    private byte maxTargetPer;
    /**
     * Amounts and limits are longs with no unit fixed by this class, and all of them start at 0.
     */
    private long threshold;
    private byte velocityCheck;
    /**
     * velocityCheck and floorLimitCheck are byte flags stored as given; this class does not link
     * floorLimitCheck to floorLimit.
     */
    private byte floorLimitCheck;
    private long floorLimit;
    private byte CL_bStatusCheck;
    private long CL_FloorLimit;
    private long CL_TransLimit;
    private long CL_CVMLimit;
    private byte kernelConfig;
    private byte[] riskManData;
    private byte[] T_TTQ;

    public byte[] getAID() {
        return aid;
    }

    /**
     * setAID stores the array as given; its length is not checked against 17 or tied to aidLen.
     */
    public void setAID(byte[] aid) {
        this.aid = aid;
    }

    public byte getAidLen() {
        return aidLen;
    }

    public void setAidLen(byte aidLen) {
        this.aidLen = aidLen;
    }

    public byte[] getVersion() {
        return version;
    }

    public void setVersion(byte[] version) {
        this.version = version;
    }

    public byte[] getAcquierId() {
        return acquierId;
    }

    public void setAcquierId(byte[] acquierId) {
        this.acquierId = acquierId;
    }

    public byte[] getdDOL() {
        return dDOL;
    }

    public void setdDOL(byte[] dDOL) {
        this.dDOL = dDOL;
    }

    public byte[] gettDOL() {
        return tDOL;
    }

    public void settDOL(byte[] tDOL) {
        this.tDOL = tDOL;
    }

    public byte[] getTacDenial() {
        return tacDenial;
    }

    public void setTacDenial(byte[] tacDenial) {
        this.tacDenial = tacDenial;
    }

    public byte[] getTacOnline() {
        return tacOnline;
    }

    public void setTacOnline(byte[] tacOnline) {
        this.tacOnline = tacOnline;
    }

    public byte[] getTacDefault() {
        return tacDefault;
    }

    public void setTacDefault(byte[] tacDefault) {
        this.tacDefault = tacDefault;
    }

    public byte getSelFlag() {
        return selFlag;
    }

    public void setSelFlag(byte selFlag) {
        this.selFlag = selFlag;
    }

    public byte getPriority() {
        return priority;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public byte getRandTransSel() {
        return randTransSel;
    }

    public void setRandTransSel(byte randTransSel) {
        this.randTransSel = randTransSel;
    }

    public byte getTargetPer() {
        return targetPer;
    }

    public void setTargetPer(byte targetPer) {
        this.targetPer = targetPer;
    }

    public byte getMaxTargetPer() {
        return maxTargetPer;
    }

    public void setMaxTargetPer(byte maxTargetPer) {
        this.maxTargetPer = maxTargetPer;
    }

    public long getThreshold() {
        return threshold;
    }

    public void setThreshold(long threshold) {
        this.threshold = threshold;
    }

    public byte getVelocityCheck() {
        return velocityCheck;
    }

    public void setVelocityCheck(byte velocityCheck) {
        this.velocityCheck = velocityCheck;
    }

    public byte getFloorLimitCheck() {
        return floorLimitCheck;
    }

    public void setFloorLimitCheck(byte floorLimitCheck) {
        this.floorLimitCheck = floorLimitCheck;
    }

    public long getFloorLimit() {
        return floorLimit;
    }

    public void setFloorLimit(long floorLimit) {
        this.floorLimit = floorLimit;
    }

    public byte getCL_bStatusCheck() {
        return CL_bStatusCheck;
    }

    public void setCL_bStatusCheck(byte CL_bStatusCheck) {
        this.CL_bStatusCheck = CL_bStatusCheck;
    }

    public long getCL_FloorLimit() {
        return CL_FloorLimit;
    }

    public void setCL_FloorLimit(long CL_FloorLimit) {
        this.CL_FloorLimit = CL_FloorLimit;
    }

    public long getCL_TransLimit() {
        return CL_TransLimit;
    }

    public void setCL_TransLimit(long CL_TransLimit) {
        this.CL_TransLimit = CL_TransLimit;
    }

    public long getCL_CVMLimit() {
        return CL_CVMLimit;
    }

    public void setCL_CVMLimit(long CL_CVMLimit) {
        this.CL_CVMLimit = CL_CVMLimit;
    }

    public byte getKernelConfig() {
        return kernelConfig;
    }

    public void setKernelConfig(byte kernelConfig) {
        this.kernelConfig = kernelConfig;
    }

    public byte[] getRiskManData() {
        return riskManData;
    }

    public void setRiskManData(byte[] riskManData) {
        this.riskManData = riskManData;
    }

    public byte[] getT_TTQ() {
        return T_TTQ;
    }

    public void setT_TTQ(byte[] T_TTQ) {
        this.T_TTQ = T_TTQ;
    }

}
