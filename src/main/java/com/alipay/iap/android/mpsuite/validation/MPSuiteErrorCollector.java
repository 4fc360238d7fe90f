/*
 * Keeps one validator per concrete class in a shared singleton, runs the check a TYPE selects, and
 * writes any resulting Error to the Android log. A validator must be registered before checkError
 * is called for its class, or the check silently does nothing.
 */
package com.alipay.iap.android.mpsuite.validation;

import android.util.Log;

import com.alipay.iap.android.wallet.acl.base.Result;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the MPSuite helper (Alipay+ mini-program suite, copied into this tree without this
 * package), written from its callers: holds one validator per validator class, runs the check a
 * service asks for, and logs every error found or reported.
 */
public class MPSuiteErrorCollector {
    private static final String TAG = "MPSuiteErrorCollector";
    private static final MPSuiteErrorCollector INSTANCE = new MPSuiteErrorCollector();

    /**
     * Keyed by getClass(), so registering a second instance of the same class replaces the first.
     */
    private final Map<Class<?>, MPSuiteValidator> validators = new ConcurrentHashMap<>();

    public static MPSuiteErrorCollector getInstance() {
        return INSTANCE;
    }

    public void registerValidators(MPSuiteValidator validator) {
        if (validator != null) {
            validators.put(validator.getClass(), validator);
        }
    }

    public void checkError(Class<? extends MPSuiteValidator> validatorClass, MPSuiteValidator.TYPE type) {
        // A CALLBACK check through this overload gets a null result.
        checkError(validatorClass, type, null);
    }

    @SuppressWarnings("unchecked")
    public void checkError(Class<? extends MPSuiteValidator> validatorClass, MPSuiteValidator.TYPE type, Result result) {
        // The null guard is needed because ConcurrentHashMap.get throws on a null key.
        MPSuiteValidator validator = validatorClass == null ? null : validators.get(validatorClass);
        if (validator == null) {
            return;
        }
        MPSuiteValidator.Error error;
        switch (type) {
            case CALLBACK:
                error = validator.validatedCallback(result);
                break;
            case SERVICE_RESUMED:
                error = validator.validatedResumed();
                break;
            // SERVICE_ENDED lands here.
            default:
                error = validator.validateEnded();
                break;
        }
        if (error != null) {
            recordError(error);
        }
    }

    public void recordError(String code, String message) {
        recordError(new MPSuiteValidator.Error(code, message));
    }

    public void recordError(MPSuiteValidator.Error error) {
        // Code "E1", message "x" logs "E1: x", or "E1: x (y)" with solution "y".
        Log.e(TAG, error.code + ": " + error.message + (error.solution == null ? "" : " (" + error.solution + ")"));
    }
}
