/*
 * Exposes static Java entry points that forward to native routines for reading and updating
 * context values by key (as strings or byte arrays), for the two CSR routines, and for saving a
 * certificate. The read, update and sdknc_ctx_csrwithuuid wrappers hold the SdkContext class lock
 * during the native call, so no two of them overlap. sdknc_ctx_savecert and sdknc_ctx_getcsr call
 * straight through without that lock.
 */
package com.peltero.calvitec.Local;

import com.peltero.calvitec.Security.SdkContext;

public class ctx {

    // region sdknc_ctx_update
    public static int sdknc_ctx_update(String key,String value){
        // Locking on the SdkContext class object also excludes any other code that synchronizes on
        // that same class object.
        synchronized (SdkContext.class){
            return sdk_request_update_values(key,value);
        }
    }
    private static native int sdk_request_update_values(String key,String value);
    // endregion

    // region sdknc_ctx_readarr
    public static byte[] sdknc_ctx_readarr(String key){
        synchronized (SdkContext.class){
            return read_ctx_array(key);
        }
    }
    private static native byte[] read_ctx_array(String key);
    // endregion

    // region sdknc_ctx_csrwithuuid
    public static int sdknc_ctx_csrwithuuid(String csr){
        synchronized (SdkContext.class){
            return sdk_request_csr_with_uuid(csr);
        }
    }
    private static native int sdk_request_csr_with_uuid(String csr);
    // endregion

    // region sdknc_ctx_read
    public static String sdknc_ctx_read(String key){
        synchronized (SdkContext.class){
            return read_ctx_value(key);
        }
    }
    private static native String read_ctx_value(String key);
    // endregion

    // region sdknc_ctx_savecert
    public static int sdknc_ctx_savecert(String cert){
        // No lock is taken here, so this native call can run while a locked read or update is in
        // progress.
        return sdk_request_save_sdk_cert(cert);
    }
    private static native int sdk_request_save_sdk_cert(String cert);
    // endregion

    // region sdknc_ctx_getcsr
    public static String sdknc_ctx_getcsr(String dn){
        return sdk_request_get_csr(dn);
    }
    private static native String sdk_request_get_csr(String dn);
    // endregion

    // region sdknc_ctx_update_array
    public static int sdknc_ctx_update_array(String key,byte[] value){
        synchronized (SdkContext.class){
            return sdk_update_array(key,value);
        }
    }
    private static native int sdk_update_array(String key,byte[] value);
    // endregion
}
