/*
 * Single-method callback that receives a business id, a type, a status code and an md5sum.
 */
package com.bytedance.labcv.licenselibrary;

public interface LicenseCallback {
    void onResult(String businessId, int type, int statusCode, String md5sum);
}
