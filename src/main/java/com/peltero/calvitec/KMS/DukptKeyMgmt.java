/*
 * Drives a native AES DUKPT key context for one key alias. After construction, PrepareDukptKey
 * loads and prepares the context, generateWorkingKey derives named working keys, updateDukptKey
 * saves the context and DukptClose frees it. Each of these passes the same dukptHandler field to
 * native code. The KSN and the transaction counter are exposed read-only.
 */
package com.peltero.calvitec.KMS;

import com.peltero.MineHades.Crypto.MineSecKey;
import com.peltero.MineHades.KMS.DUKPT.DukptKeyType;
import com.peltero.MineHades.KMS.DUKPT.DukptKeyUsage;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DukptKeyMgmt {
    private static final Logger log = LoggerFactory.getLogger(DukptKeyMgmt.class);

    private MineSecKey provKey;
    private long dukptHandler;
    private String keyAlias;

    private String KSN;
    private long TransactionCounter;

    public String getKSN()
    {
        return KSN;
    }

    public long getTransactionCounter()
    {
        return TransactionCounter;
    }

    private void setKSN(long ksn)
    {
        // Stored as uppercase hex without padding, so 255 gives "FF" and leading zeros are not
        // kept.
        KSN = String.format("%X", ksn);
    }

    private void setTransactionCounter(long counter)
    {
        TransactionCounter = counter;
    }

    private void setHandler(long handler) {
        log.debug("DUKPT AES setHandler {}",handler);
        dukptHandler = handler;
    }

    public DukptKeyMgmt(String keyAlias) {
        this.keyAlias = keyAlias;
    }

    /**
     * Prepare DUKPT key, use this interface.
     */
    public int PrepareDukptKey(){
        int result;
        // A non-zero load result is returned at once and preparation is skipped; otherwise the
        // preparation result becomes the return value.
        if ((result=DukptAesLoadKeyContext(keyAlias))!=0)
        {
            log.error("DUKPT Key {} Preparation return {}",keyAlias,result);
            return result;
        }else{
            log.info("DUKPT Key {} Preparation return {}",keyAlias,result);
            return DukptAesPreparation(dukptHandler);
        }
    }

    public MineSecKey generateWorkingKey(DukptKeyUsage keyUsage, DukptKeyType keyType){
        // A random UUID with its dashes removed gives a 32-character hex name, so each call
        // requests a new key name.
        String keyName = UUID.randomUUID().toString().replaceAll("-","");
        log.debug("Generating working key name={} KeyUsage={} and keyType={}", keyName, keyUsage.getKeyUsageName(),keyType.getName());
        MineSecKey workkey = DukptAesGenWorkingKey(dukptHandler, keyUsage.getKeyUsageId(), keyType.getId(), keyName);
        // Failure is only logged; the caller receives null.
        if (workkey == null) {
            log.error("DUKPT Key {} generate working key fails",keyAlias);
        }else{
            log.info("DUKPT Key {} generate working key",keyAlias);
        }
        return workkey;
    }

    public int updateDukptKey(){
        return DukptAesUpdateAndSaveContext(dukptHandler);
    }

    /**
     * Release DUKPT resources.
     */
    public void DukptClose() {
        DukptAesFree(dukptHandler);
    }

    private native int DukptAesLoadKeyContext(String keyAlias);

    private native int DukptAesPreparation(long dukptHandler);

    private native MineSecKey DukptAesGenWorkingKey(long dukptHandler, int keyUsage, int keyMode, String keyName);

    private native int DukptAesUpdateAndSaveContext(long dukptHandler);

    private native int DukptAesFree(long dukptHandler);
}
