/*
 * Bridges Java callers to native routines through mostly thin wrappers, and adds Java logic in one
 * place: kernel selection. getKernel first parses the PPSE response and scans its directory
 * entries for an eligible one. It copies that entry's tag-0x4F value into the caller's
 * EmvKernelAdfDto and maps it to an entry point. AMEX and DISCOVER entry points return fixed
 * names; every other outcome falls back to native getKernelEntry on the same bytes. zsstRpt passes
 * level, tag and object to a single StatusReport created when the class loads.
 */
package com.peltero.calvitec.Local;

import com.peltero.calvitec.EMV.EmvReader.EmvKernelEntryPoint;
import com.peltero.calvitec.EMV.EmvReader.model.EmvKernelAdfDto;
import com.peltero.calvitec.EMV.EmvReader.ppse.PPSEException;
import com.peltero.calvitec.EMV.EmvReader.ppse.PPSEMapper;
import com.peltero.calvitec.EMV.EmvReader.ppse.PPSETlvData;
import com.peltero.calvitec.Security.ReportBuilder;
import com.peltero.calvitec.Security.StatusReport;

public class nx {

    /**
     * Created once at class load and shared by every zsstRpt call.
     */
    private static final StatusReport report = ReportBuilder.getInstance("NotifyReport");
    public static int Check(Object[] cidOrigin) {
        return libcheck(cidOrigin);
    }
    public static int setLog(boolean true_or_false) {
        return setLogDebugMessages(true_or_false);
    }
    private static native int libcheck(Object[] cidOrigin);
    private static native int setLogDebugMessages(boolean true_or_false);

    public static boolean wasNativeLibraryLoaded() {
        return true;
    }

    public static native void imd();

    public static native int kc(int stage);

    public static int keycode(int stage){
        return kc(stage);
    }

    public static native byte[] opb(byte[] clean_data,String key,int len);

    public static byte[] rpb(byte[] clean_data,String key,int len){
        return opb(clean_data,key,len);
    }


    public static native int requestPinblockWithKey(byte[] pinblock, String priKey, int priKeyLen,byte[] key, byte[] iv);
    private static native int healthCheckDrbg(byte[] input,byte[] expected,int length);
    public static int heathCheck(byte[] input,byte[] expected,int length){
        return healthCheckDrbg(input,expected,length);
    }

    private static native void updateMessage(String msg,long ms);

    public static void message(String msg,long p){
        updateMessage(msg,p);
    }

    /**
     * Returns the same result as keycode, since both pass the stage straight to kc.
     */
    public static int message(int stage){
        return kc(stage);
    }


    private static native void nvdp(Object nonce, Object apdu, Object extraData, Object cardNfcCapability, Object cardInfo, Object selectAdfResponse, int cardType, boolean pinRequired);
    public static void nivDP(Object nonce, Object apdu, Object extraData, Object cardNfcCapability, Object cardInfo, Object selectAdfResponse, int cardType, boolean pinRequired){
        nvdp(nonce,  apdu,  extraData,  cardNfcCapability,  cardInfo,  selectAdfResponse,  cardType, pinRequired);
    }

    private static native void nvdp2(Object nonce, Object apdu, Object extraData, Object cardNfcCapability, Object cardInfo, Object selectAdfResponse, int cardType, boolean pinRequired, boolean signatureRequired);
    /**
     * This nine-argument form adds signatureRequired and goes to nvdp2, while the eight-argument
     * form above uses nvdp.
     */
    public static void nivDP(Object nonce, Object apdu, Object extraData, Object cardNfcCapability, Object cardInfo, Object selectAdfResponse, int cardType, boolean pinRequired, boolean signatureRequired){
        nvdp2( nonce,  apdu,  extraData,  cardNfcCapability,  cardInfo,  selectAdfResponse,  cardType,  pinRequired,  signatureRequired);
    }

    private static native String getKernelEntry(byte[] response_data);
    /**
     * Fills amexAdf as a side effect whenever an eligible directory entry carries tag 0x4F, even
     * when the result ends up being DISCOVER or the native fallback.
     */
    public static String getKernel(byte[] response_data, EmvKernelAdfDto amexAdf) {
        // Amex / Discover condition check
        EmvKernelEntryPoint entryPoint = getKernelEntryPoint(response_data, amexAdf);

        if (EmvKernelEntryPoint.AMEX_KERNEL_ENTRY == entryPoint) {
            return  "AMEX_KERNEL";
        } else if (EmvKernelEntryPoint.DISCOVER_KERNEL_ENTRY == entryPoint) {
            return "DISCOVER_KERNEL";
        }
        else {
            // Reached for NO_EXTERNAL_KERNEL_ENTRY or any other entry point, including when PPSE
            // validation threw; the unchanged raw bytes go to native code.
            return getKernelEntry(response_data);
        }
    }

    private static EmvKernelEntryPoint getKernelEntryPoint(byte[] response_data, EmvKernelAdfDto amexAdf) {
        try {
            for (PPSETlvData templatePPSE : PPSEMapper.validatePPSETemplate(response_data).moreTLVs) {

                // Tag 135 (0x87) gates each entry: only the first byte of its value counts, and an
                // entry without the tag is treated as value 1 and kept.
                PPSETlvData dirDiscoveryIndicatorData = templatePPSE.searchTag((short) 135);
                byte dirDiscoveryIndicator;
                if (dirDiscoveryIndicatorData != null) {
                    dirDiscoveryIndicator = dirDiscoveryIndicatorData.getValue()[0];
                } else {
                    dirDiscoveryIndicator = 1;
                }

                // Example: an entry whose tag-135 value starts with 0x02 is skipped, and the loop
                // moves on to the next entry.
                if (dirDiscoveryIndicator != 1) {
                    continue;
                }

                // The first kept entry that has tag 79 (0x4F) decides the result, and a kept entry
                // without it is passed over.
                PPSETlvData dfNameData = templatePPSE.searchTag((short) 79);
                if (dfNameData != null) {
                    amexAdf.setAdfName(dfNameData.getValue());
                    amexAdf.setAdfLength(dfNameData.getValue().length);
                    return PPSEMapper.matchCandidateAid(dfNameData.getValue());
                }

            }
        } catch (PPSEException e) {
            // A template that fails validation yields the same value as finding no eligible entry.
            return EmvKernelEntryPoint.NO_EXTERNAL_KERNEL_ENTRY;
        }
        return EmvKernelEntryPoint.NO_EXTERNAL_KERNEL_ENTRY;
    }

    private static boolean isAmexKernelEntry(byte[] response_data) {

        byte[] amexAid = new byte[] {(byte) 0xA0, 0x00, 0x00, 0x00, 0x25, 0x01};

        try {
            for (PPSETlvData templatePPSE : PPSEMapper.validatePPSETemplate(response_data).moreTLVs) {
                PPSETlvData dfNameData = templatePPSE.searchTag((short) 79);
                if (dfNameData != null) {
                    return PPSEMapper.matchCandidateAid(dfNameData.getValue(), amexAid);
                }
            }
        } catch (PPSEException e) {
        }
        return false;
    }

    public static void zsstRpt(int level,String tag,Object e){
        report.Report(level,tag,e);
    }
}
